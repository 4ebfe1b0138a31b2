/*
 * Covers the two teen-mode password screens against local preferences. On the confirm screen, a
 * confirmation that differs from the first password, passed in as an extra, shows a toast and
 * leaves teen mode off, while a matching one turns teen mode on and stores the password. On the
 * close screen, a wrong password shows a toast and keeps teen mode on, while the stored password
 * turns it off, starts the main screen and finishes. Each test logs in against a local server with
 * synchronous Rx schedulers first.
 */
package com.rallarix.lm.module.mine.teenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository2;
import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Teen mode: the confirmed password must match the first one to switch it on, and the same one switches it off. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeCfPwdTest {
    /**
     * Created before each test and stopped after it.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Makes main-thread and io work run inline; both handlers are reset after each test.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
        // Fetches the logged-in user's record before any screen is built.
        UserRepository2.refreshUser("10001").blockingGet();
    }

    @After
    public void stopServer() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void mismatchedPasswordKeepsTeenModeOffAndMatchTurnsItOn() {
        // The first password arrives in the "pwd" extra, and the confirmation typed on this screen
        // is compared against it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenModeCfPwdActivity.class).putExtra("pwd", "1234");
        TeenModeCfPwdActivity activity = Robolectric.buildActivity(TeenModeCfPwdActivity.class, intent).setup().get();
        CodeEditView code = activity.findViewById(R.id.codeEditView);

        // A confirmation that differs from the first password.
        code.setText("5678");
        activity.findViewById(R.id.tv_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("与第一次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // With a default of false, this holds both when the flag is written false and when it was
        // never written.
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, false));

        // The matching confirmation stores TEEN_MODE as true and keeps the password under
        // TEEN_PWD.
        code.setText("1234");
        activity.findViewById(R.id.tv_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, false));
        assertEquals("1234", PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.TEEN_PWD, null));
    }

    @Test
    public void wrongPasswordKeepsTeenModeOnAndTheRightOneTurnsItOff() {
        // Presets the preferences so the close screen starts with teen mode on and a known
        // password.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEEN_MODE, true);
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.TEEN_PWD, "1234");
        TeenModeCloseActivity activity = Robolectric.buildActivity(TeenModeCloseActivity.class).setup().get();
        CodeEditView code = activity.findViewById(R.id.codeEditView);

        code.setText("4321");
        activity.findViewById(R.id.tv_btn).performClick();
        // There is no looper idle before this check, so the wrong-password toast is shown within
        // the click itself.
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, false));

        code.setText("1234");
        activity.findViewById(R.id.tv_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The default here is true, so the assertion passes only if the flag was actually written
        // as false, not merely left absent.
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, true));
        // Turning teen mode off starts the main screen and finishes this one.
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
