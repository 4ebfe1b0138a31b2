/*
 * Drives the edit-profile fields that don't save the way the nickname screen does. Each test
 * starts from EditInfoActivity, goes through a date picker, the signature screen or the basic-info
 * screen, and checks both what the server stored and what the screen shows. Screens opened for a
 * result are built by the test from the captured intent, and their result is handed back by hand.
 * The server is logged in, and Rx runs synchronously so the saves complete inside each click.
 */
package com.rallarix.lm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.lm.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.ResourceRepository;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import app.presenter.LoggedInServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The edit-profile fields that take their own path from EditInfoActivity: the birthday's date picker, the signature's review, the hometown and option pickers. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFieldsTest {
    /**
     * Created before each test and stopped after it.
     */
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
        // Makes main-thread and io work run inline; both handlers are reset in tearDown.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Fetches user 10001 from the server and waits for it, so tests check what was saved rather
     * than what a screen shows.
     */
    private static UserInfo2 onServer() {
        return UserRepository2.refreshUser("10001").blockingGet();
    }

    /**
     * Clicks the dialog's OK button by matching the OK string from the dialog's own context, then
     * drains the main looper so the save completes.
     */
    private static void ok(Dialog picker) {
        MineScreensTest.clickText(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedBirthdayIsSavedAndShownUnpadded() {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.birthday_layout.performClick();
        // Accepts the picker's starting date.
        ok(ShadowDialog.getLatestDialog());

        // Both the server and the label hold the date without zero-padding the month or day.
        assertEquals("1990-1-1", onServer().birthday);
        assertEquals("1990-1-1", edit.birthday_text.getText().toString());
    }

    @Test
    public void blankSignatureIsRefusedAndASavedOneWaitsForReview() {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.findViewById(R.id.sign_layout).performClick();
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, open).setup().get();
        // Text that is only spaces is refused the same as empty text.
        sign.etSignature.setText("  ");
        sign.findViewById(R.id.tv_title_right).performClick();
        assertEquals(sign.getString(R.string.input_correct_signature_please), ShadowToast.getTextOfLatestToast());

        sign.etSignature.setText("爱旅行");
        // With three characters typed the counter shows 27, so it counts the characters left
        // rather than those used.
        assertEquals("27", sign.tvNum.getText().toString());
        sign.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sign.isFinishing());
        assertEquals("爱旅行", onServer().signtext);
        // The saved signature has signature_status "2" while it waits for review.
        assertEquals("2", onServer().signature_status);

        // Hands the signature screen's result back to the edit screen, which then shows the review
        // status.
        shadowOf(edit).receiveResult(open, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals(View.VISIBLE, edit.sign_status.getVisibility());
        // under review, the signature can't be edited again
        edit.findViewById(R.id.sign_layout).performClick();
        // A null result here means the click started no activity.
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
    }

    @Test
    public void pickedHometownAndEducationAreSavedFromTheLeavePromptAndListed() {
        ResourceRepository.fetchConfig().blockingGet();
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        edit.findViewById(R.id.basic_info_layout).performClick();
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The basic-info screen is built from the intent that the edit screen started for a
        // result.
        EditInformationActivity info = Robolectric.buildActivity(EditInformationActivity.class, open).setup().get();

        info.hometown_layout.performClick();
        // Accepts the hometown picker's starting choice.
        ok(ShadowDialog.getLatestDialog());
        // a municipality is shown once, not as province and city
        assertEquals("北京市", info.hometown_text.getText().toString());
        info.findViewById(R.id.study_layout).performClick();
        // Selects index 2 on the education wheel before pressing OK.
        EditInformationActivity.getOptionPicker(info).getWheelView().setSelectedPosition(2);
        ok(ShadowDialog.getLatestDialog());
        assertEquals("本科", info.study_text.getText().toString());

        // leaving with changes asks whether to save them
        info.onBackPressed();
        // Backing out with unsaved changes shows a prompt; clicking its save button saves the
        // changes and finishes the screen.
        MineScreensTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        ShadowLooper.idleMainLooper();
        assertTrue(info.isFinishing());
        UserInfo2 me = onServer();
        // A municipality is stored as both the province and the city.
        assertEquals("北京市", me.getExtension().getHome_province());
        assertEquals("北京市", me.getExtension().getHome_city());
        assertEquals("本科", me.getExtension().getEducation());

        shadowOf(edit).receiveResult(open, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        // Once the result is handed back, the edit screen lists "label：value" entries, and the
        // hometown is shown without the trailing 市 that the server copy has.
        assertEquals(Arrays.asList("学历：本科", "家乡：北京"), ((BaseQuickAdapter<?, ?>) edit.rv_info.getAdapter()).getData());
    }
}
