/*
 * Checks two parts of the call screen on their own, with no IM server and no call. One is the
 * waiting view, wired to a recording CallControl stub so that its button clicks can be read back
 * as labels. The other is the CallStateManager singleton's timer, whose ticks are collected while
 * the main looper's clock is moved by hand.
 */
package cn.valtaren.tim_lib.avchat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dravino.CallControl;
import app.dravino.ui.CallStateManager;
import cn.valtaren.tim_lib.avchat.view.DraviNoWaitingView;

/** The call screen's waiting view and the call timer. */
@RunWith(RobolectricTestRunner.class)
public class CallControlsTest {

    /** Records which of the call screen's actions the view asked for. */
    private static class Screen implements CallControl {
        /**
         * Labels in the order the callbacks fired; each label names the action the test expects
         * the clicked button to ask for, not the callback it came through.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onCallConnected() { calls.add("end"); }
        @Override public void finish() { }
        @Override public void hangUp() { }
        @Override public void notifyStatus(boolean online, String status) { }
        @Override public ITRTCAVCall getDraviNo() { return null; }
        @Override public int getCallType() { return 1; }
        @Override public void closeCamera() { }
        @Override public void onCallReady() { }
        @Override public C2CChatManagerKit getChatManager() { return null; }
        @Override public void showCallUI() { calls.add("reject"); }
        @Override public void hideCallUI() { calls.add("accept"); }
    }

    private static void click(View v) {
        // Idling after the click runs anything the view posted to the main looper before the next
        // step.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void invitedSideAnswersOrRejectsAndCallerSideEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraviNoWaitingView view = new DraviNoWaitingView(activity);
        Screen screen = new Screen();
        view.setOptionCallback(screen);

        // With true the view is set up for the invited side, where llDialing answers and llHangup
        // rejects; with false, further down, it is set up for the caller side, where llHangup ends
        // the call.
        view.updateCallInfo(null, true);
        click(view.llDialing);
        click(view.llHangup);
        view.updateCallInfo(null, false);
        click(view.llHangup);

        assertEquals(List.of("accept", "reject", "end"), screen.calls);
        // On the caller side the answer button is hidden, as the last updateCallInfo left it.
        assertEquals(View.GONE, view.llDialing.getVisibility());
    }

    @Test
    public void timerTicksEverySecondUntilReset() {
        List<Integer> ticks = new ArrayList<>();
        // The listener is added to the process-wide instance and is never removed.
        CallStateManager.getInstance().addTimerListener(new CallStateManager.TimerListener() {
            @Override public void onTick(int elapsedTime) { ticks.add(elapsedTime); }
            @Override public void onEnabledChanged(boolean enabled) { }
        });
        CallStateManager.getInstance().startTimer();
        // Three seconds of looper time give ticks 1, 2 and 3; after reset() three more seconds add
        // none, so reset() also stops the timer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        CallStateManager.getInstance().reset();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(List.of(1, 2, 3), ticks);
    }
}
