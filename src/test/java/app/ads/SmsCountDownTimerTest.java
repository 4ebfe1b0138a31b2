/*
 * Drives the SMS code button's countdown on Robolectric's main looper. While it counts, the button
 * shows the seconds left and cannot be clicked. When the time runs out, the button offers to
 * resend, is clickable again, and the listener has fired exactly once.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmsCountDownTimerTest {
    @Test
    public void theButtonCountsDownDisabledThenOffersToResend() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView button = new TextView(activity);
        AtomicInteger finished = new AtomicInteger();
        SmsCountDownTimer timer = new SmsCountDownTimer(activity, 60000, 1000, button);
        timer.setListener(finished::incrementAndGet);
        timer.start();
        // A second and a half into a 60 second countdown with 1 second ticks, at least one tick
        // has rewritten the label.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(button.getText().toString(), button.getText().toString().endsWith("秒后重发"));
        assertFalse(button.isClickable());
        // Idling a further full minute takes the timer past its end, so the finish handling has
        // run.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isClickable());
        assertEquals(1, finished.get());
    }
}
