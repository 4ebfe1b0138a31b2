/*
 * Exercises the phone-and-password screen against the local server. login() fills both fields and
 * calls the click handler directly, so the same checks run as on a tap. The first test shows that
 * the client checks refuse input before any request, by finding no stored login and an empty
 * session map on the server. The second test goes through a refused login and then an accepted one
 * that reaches MainActivity.
 */
package com.rallarix.lm.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository2;

/** Phone and password login against the stand-in server: the input checks first, then server login, IM login and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {
    private AccountServer server;
    private LoginPhoneActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call overwrites both fields, so a test can chain several attempts on one activity.
     */
    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.onLoginClicked(null);
    }

    @Test
    public void inputChecksStopTheLoginBeforeAnyRequest() {
        login("13800000001", "pass1234");
        // Until the agreement is ticked, even valid input is refused, and this check comes first.
        assertEquals("请先阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());

        // Tapping the agreement layout ticks it for the rest of the test.
        activity.findViewById(R.id.agreement_layout).performClick();
        login("", "pass1234");
        assertEquals(activity.getString(R.string.input_correct_phone_please), ShadowToast.getTextOfLatestToast());
        // Ten digits are refused just like an empty phone, so the phone check covers length as
        // well as emptiness.
        login("1380000000", "pass1234");
        assertEquals(activity.getString(R.string.input_correct_phone_please), ShadowToast.getTextOfLatestToast());
        // The phone is valid here, so the refusal comes from the five-character password.
        login("13800000001", "12345");
        assertEquals(activity.getString(R.string.input_correct_password_please), ShadowToast.getTextOfLatestToast());

        assertNull(UserRepository2.getCurrentLogin());
        // An empty session map shows that none of the refused attempts reached the server.
        assertTrue(server.server.store.sessions.isEmpty());
    }

    @Test
    public void aWrongPasswordStaysHereAndTheRightOneOpensTheMainScreen() {
        activity.findViewById(R.id.agreement_layout).performClick();
        login("13800000001", "wrong-pass");
        // The refusal toast appears only after the server answers, so the test waits for any toast
        // before comparing it.
        AccountServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserRepository2.getCurrentLogin());

        login("13800000001", "pass1234");
        // The activity finishes only when the whole login chain succeeds, so waiting for it covers
        // the server round trip.
        AccountServer.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The saved login and the refreshed user record must both carry the account's id.
        assertEquals("10001", UserRepository2.getCurrentLogin().userid);
        assertEquals("10001", UserRepository2.getCurrentUser().userid);
    }
}
