/*
 * Drives profile completion for a new account. setUp signs up a fresh phone by SMS code through
 * the local server, so the login carries setinfo 1. The test then keeps the nickname the screen
 * generated and only picks a gender. Saving clears setinfo and adds a RedPacketDialog, and the
 * activity finishes and starts MainActivity only after that dialog is closed, so the order of
 * clicks matters.
 */
package com.rallarix.lm.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.UserRepository2;
import app.data.model.LoginInfo;
import app.session.SessionManager;

/** A new account completes its profile: a random nickname, the gender check, then the main screen and the new-user red packet. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        UserRepository2.requestVerifyCode(1, "13900000021").blockingGet();
        // The server keeps the code it generated for each phone, so the test reads it back from
        // the store instead of receiving a message.
        String code = server.server.store.smsCodes.get("13900000021");
        // A one-slot array lets the lambda hand out its result, and waitFor polls until bindPhone
        // has emitted.
        LoginInfo[] login = new LoginInfo[1];
        SessionManager.bindPhone("13900000021", code, "secret11", "").subscribe(l -> login[0] = l);
        AccountServer.waitFor(() -> login[0] != null);
        // A fresh account starts with setinfo 1; the test later expects 0 once the profile is
        // saved.
        assertEquals(1, login[0].setinfo);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRandomNicknameThenGenderIsAskedThenTheProfileIsSavedWithTheRedPacket() {
        CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        EditText nickname = activity.findViewById(R.id.nick_name_et);
        // The nickname is filled after setup, not during it, so the test waits for text before
        // reading it.
        AccountServer.waitFor(() -> nickname.getText().length() > 0);
        assertFalse(nickname.getText().toString().isEmpty());

        activity.findViewById(R.id.btn_start).performClick();
        // With no gender chosen, the save is refused with the gender hint; the looper run lets
        // that toast post before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.complete_sex_hint), ShadowToast.getTextOfLatestToast());

        activity.rb_female.setChecked(true);
        activity.findViewById(R.id.btn_start).performClick();
        // The dialog is added only after the save request returns, so its presence shows that the
        // profile was stored.
        AccountServer.waitFor(() -> redPacketOf(activity) != null);
        assertEquals(0, UserRepository2.getCurrentUser().setinfo);
        assertEquals(nickname.getText().toString(), UserRepository2.getCurrentUser().nickname);
        // the red packet stays up until it is closed; then the main screen opens
        assertFalse(activity.isFinishing());
        redPacketOf(activity).getDialog().findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Scans the activity's fragments for the dialog and returns null while none has been added,
     * which is the condition waitFor keeps polling on.
     */
    private static RedPacketDialog redPacketOf(CompleteInfoActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedPacketDialog) return (RedPacketDialog) f;
        }
        return null;
    }
}
