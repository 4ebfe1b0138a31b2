package api.rx;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    @Test
    public void dispatchReachesTheHandlerOnlyOnceOneIsSet() {
        List<Integer> seen = new ArrayList<>();
        MessageDispatcher.setHandler(null);
        MessageDispatcher.dispatch(Message.obtain(null, 200));
        MessageDispatcher.setHandler(new Handler(Looper.getMainLooper(), msg -> seen.add(msg.what)));
        MessageDispatcher.dispatch(Message.obtain(null, 202));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(202), seen);
    }
}
