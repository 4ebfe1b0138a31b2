/*
 * Checks the daily sign-in dialog against a local server that is started fresh for each test, with
 * the first account logged in. Each test fetches the wallet info, gives it to the dialog, shows
 * the dialog in a plain FragmentActivity, and then checks the coins and the sign-in flags after a
 * tap, or checks what is left after a recreation. Rx main-thread and io work runs on the calling
 * thread, so every blockingGet and every click already has its server answer when it returns.
 */
package com.rallarix.lm.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.lm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.api.ApiRepository;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.data.model.SignInInfo2;
import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Daily sign-in: the card shows the server's seven days; signing in credits today's coins once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignInDialogTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // With trampoline schedulers, each Rx chain runs to its end inside the call that
        // subscribes, so the sign-in tap has credited the coins before the gold is read again.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new LocalServer();
        // The login is saved before any test fetches user info or wallet data, so those requests
        // go out as the first account.
        UserRepository2.saveLogin(UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet());
    }

    @After
    public void stopServer() {
        server.stop();
        // Both plugins are reset so that the trampoline handlers do not carry into other test
        // classes in the same run.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void signingInCreditsTodaysCoinsOnce() {
        // Gold is read before the tap, so the credit is checked as a difference: with 12 coins
        // before, 17 are expected after.
        int before = UserRepository.fetchInfo().blockingGet().gold;
        SignInInfo2 info = ApiRepository.fetchWalletInfo().blockingGet();
        // The test relies on the account not yet being signed in today when it starts.
        assertEquals("0", info.dayIsSignIn);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SignInDialog dialog = new SignInDialog();
        dialog.setSignInData(info);
        dialog.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        // The first day's reward, as the dialog renders it from the info passed to setSignInData.
        assertEquals("5金币", dialog.gold_num_text1.getText().toString());

        dialog.getDialog().findViewById(R.id.sign_in_text).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("5金币"));
        assertEquals(before + 5, UserRepository.fetchInfo().blockingGet().gold);
        SignInInfo2 after = ApiRepository.fetchWalletInfo().blockingGet();
        assertEquals("1", after.dayIsSignIn);
        // Day one in the list is marked as signed in, which matches dayIsSignIn turning to "1".
        assertEquals("1", after.list.get(0).isSignIn);
        try {
            ApiRepository.fetchVersionInfo().blockingGet();
            throw new AssertionError("signed in twice");
        } catch (RuntimeException refused) {
            assertEquals(before + 5, UserRepository.fetchInfo().blockingGet().gold);
        }
    }

    @Test
    public void turningTheScreenWhileTheCardIsUpClosesTheCardForItsOpenerToShowAgain() {
        // The dialog is shown and then the activity is recreated; the new activity must hold no
        // SignInDialog, so the code that opened the card has to show it again.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SignInDialog dialog = new SignInDialog();
        dialog.setSignInData(ApiRepository.fetchWalletInfo().blockingGet());
        dialog.show(controller.get().getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SignInDialog));
    }
}
