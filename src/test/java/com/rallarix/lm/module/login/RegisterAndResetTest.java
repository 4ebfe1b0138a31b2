/*
 * Walks through the sign-up and password-reset screens as the phone login screen reaches them.
 * opened() clicks a link on that screen and passes the resulting intent to the target activity, so
 * the test uses the extras the app really sends. sendCode types a phone and requests a code, waits
 * until the server has stored the code and the screen has answered, then returns the code. Toasts
 * are reset before each step whose result is read from the latest toast, so an older toast cannot
 * satisfy a wait.
 */
package com.rallarix.lm.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rallarix.lm.R;
import com.rallarix.lm.ui.login.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository2;
import app.data.model.LoginInfo;

/** Sign-up and password reset by SMS code through the stand-in server (it keeps the code it "sent"). */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs: the bound click listeners take one click per frame. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen that a link of the phone login opens, as the app opens it. */
    private static Intent opened(int link) {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        click(login, link);
        // getNextStartedActivity removes the intent it returns, so each call of opened takes
        // exactly the one start that its click caused.
        return shadowOf(login).getNextStartedActivity();
    }

    private String sendCode(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        // Clearing toasts first makes the wait below depend on this request's answer rather than
        // an earlier toast.
        ShadowToast.reset();
        click(activity, R.id.tv_send_code);
        // the screen's answer to the request comes after the server kept the code
        AccountServer.waitFor(() -> server.server.store.smsCodes.containsKey(phone) && ShadowToast.getTextOfLatestToast() != null);
        // Returns null if the server kept no code for this phone; the caller asserts against that.
        return server.server.store.smsCodes.get(phone);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneSignsUpIntoProfileCompletion() {
        // RegisterActivity is built with the intent that the login screen's register link
        // produced.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, opened(R.id.tv_click_register)).setup().get();
        type(activity, R.id.et_phone, "1390000000");
        click(activity, R.id.tv_send_code);
        // A ten-digit phone is refused before any code is requested.
        assertEquals(activity.getString(R.string.input_correct_phone_please), ShadowToast.getTextOfLatestToast());

        String code = sendCode(activity, "13900000009");
        assertNotNull(code);
        // Appending a digit makes a code that is sure to differ from the stored one.
        type(activity, R.id.et_vert_code, code + "0");
        type(activity, R.id.et_password, "newpass1");
        ShadowToast.reset();
        activity.onRegisterClicked(null);
        // Because toasts were reset just before, only the server's refusal can end this wait.
        AccountServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserRepository2.getCurrentLogin());

        type(activity, R.id.et_vert_code, code);
        activity.onRegisterClicked(null);
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        AccountServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        LoginInfo login = UserRepository2.getCurrentLogin();
        // The new account has setinfo 1, which is why sign-up leads into profile completion.
        assertEquals(1, login.setinfo);
        // Logging in with the new password returns the same user id, which shows the account was
        // stored with that password.
        assertEquals(login.userid, UserRepository2.loginByPassword("13900000009", "", "newpass1", "").blockingGet().userid);
    }

    @Test
    public void theResetPasswordLogsOutAndTheNewPasswordLogsIn() {
        // The reset screen is built from the intent of the login screen's reset link.
        UpdatePwdActivity activity = Robolectric.buildActivity(UpdatePwdActivity.class, opened(R.id.tv_click_resstpwd)).setup().get();
        String code = sendCode(activity, "13800000002");
        type(activity, R.id.et_code, code);
        type(activity, R.id.et_pwd_new, "changed99");
        // The confirmation differs from the new password by one character, so the mismatch check
        // refuses it without sending a request.
        type(activity, R.id.et_pwd_sure, "changed9");
        click(activity, R.id.btn_commit);
        assertEquals(activity.getString(R.string.input_password_not_same), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_pwd_sure, "changed99");
        click(activity, R.id.btn_commit);
        // After the reset, the next screen is started through the application, so the test polls
        // the application's shadow and not the activity's.
        AccountServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.str_pwd_reset_success), ShadowToast.getTextOfLatestToast());

        // The changed password now logs in the existing account and keeps its id.
        LoginInfo login = UserRepository2.loginByPassword("13800000002", "", "changed99", "").blockingGet();
        assertEquals("10002", login.userid);
    }
}
