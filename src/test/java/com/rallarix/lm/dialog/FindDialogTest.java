package com.rallarix.lm.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;

import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.lm.R;

import api.rx.MessageDispatcher;
import app.call.api.UserRepository2;
import app.data.model.LoginInfo;
import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One-key greeting (FindDialog): the lines come from the server, three nearby users are greeted with the chosen one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FindDialogTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        LoginInfo login = UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet();
        UserRepository2.saveLogin(login);
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.reset();
        MessageDispatcher.setHandler(null);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void greetsThreeWithALineFromTheServerThenCloses() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindDialog dialog = new FindDialog();
        dialog.show(activity.getSupportFragmentManager(), "find");
        ShadowLooper.idleMainLooper();
        Spinner lines = dialog.getView().findViewById(R.id.sp_content);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(3, lines.getAdapter().getCount());

        lines.setSelection(1);
        dialog.getView().findViewById(R.id.three_text).performClick();
        // past the dialog's double-click guard and the binding's click debouncer
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        dialog.getView().findViewById(R.id.find_text).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !dialog.isAdded());
        assertEquals(false, dialog.isAdded());
    }
}
