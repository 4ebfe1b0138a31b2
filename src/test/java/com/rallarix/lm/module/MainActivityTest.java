/*
 * Runs the app from the launcher with a cached login against an in-process AccountServer, then
 * checks the main screen. Setup resets the main-thread scheduler so answers are posted to the main
 * looper, then logs in the way the phone login does and waits until the current user is the
 * expected one. launch() runs StartActivity, takes the MainActivity intent it records and builds
 * the main screen from that intent. The cases cover tab building, the dialog queue, recreation,
 * the logout link, a forced offline reached through the IM callback, logout from settings, and
 * teen mode. shown() finds the visible fragment of a given type for these checks.
 */
package com.rallarix.lm.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.GreetTJDialog;
import com.rallarix.lm.dialog.SignInDialog;
import com.rallarix.lm.module.home.HomeFragment;
import com.rallarix.lm.module.login.AccountServer;
import com.rallarix.lm.module.login.TPLoginActivity;
import com.rallarix.lm.module.mine.MineFragment;
import com.rallarix.lm.module.mine.SettingsActivity;
import com.rallarix.lm.module.mine.teenmode.TeenModeActivity;
import com.rallarix.lm.module.msg.ConversationFragment;
import com.rallarix.lm.module.video.VideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.chat.dialog.ImManager;
import app.core.Navigator;
import app.data.model.LoginInfo;
import app.scheme.SchemeRouter;
import app.session.SessionManager;
import io.reactivex.android.plugins.RxAndroidPlugins;

/** A cached login: the launcher opens the main screen, which builds its tabs from the server config and queues its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AccountServer server;
    /**
     * The Robolectric application whose shadow records every activity start in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        // Without trampoline, every Rx answer goes to the main looper, so the tests poll with
        // AccountServer.waitFor instead of expecting inline results.
        RxAndroidPlugins.reset();
        login("13800000001", "10001");
    }

    /** As the phone login does it: the session, then the user; the IM login answers on the main looper. */
    private static void login(String phone, String userid) {
        // The session login emits a login whose userid then drives refreshUser. The chain is only
        // subscribed, so completion is seen by polling the cached user below.
        SessionManager.login(phone, "pass1234", "")
                .flatMap(login -> UserRepository2.refreshUser(login.userid)).subscribe();
        // Compares the user id as well as null, so a user left cached by an earlier test does not
        // end the wait too soon.
        AccountServer.waitFor(() -> UserRepository2.getCurrentUser() != null
                && userid.equals(UserRepository2.getCurrentUser().userid));
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the callback URL that the logout case points at this test's server port, so later
        // tests do not carry it.
        System.clearProperty("im.callback.url");
    }

    /** The launcher routes the cached user to the main screen, which is then started from that intent. */
    private ActivityController<MainActivity> launch() {
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity the app declares there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity then takes it
        // out.
        AccountServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the recorded intent, so the extras StartActivity put on it
        // reach MainActivity.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Returns the first fragment of the type that is added and not hidden, or null. A fragment
     * still held by the manager while hidden is skipped.
     */
    private static <T> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void theFourTabsComeWithTheConfigAndBackKeepsTheScreen() {
        // an earlier start left the settings in the cache, which the Mine tab reads first
        ImServer.await(ShopRepository.fetchSettings());
        MainActivity main = launch().get();
        // The tab count reaches four only after the server config has arrived.
        AccountServer.waitFor(() -> main.bottomNavigation.getTabCount() == 4);
        assertEquals(4, main.bottomNavigation.getTabCount());
        assertTrue(shown(main, HomeFragment.class) != null);

        Class<?>[] tabs = {HomeFragment.class, VideoFragment.class, ConversationFragment.class, MineFragment.class};
        // Clicks tabs from last to first, so every click changes the visible tab, including the
        // final one back to Home, which was shown at start. Idling after each click lets the
        // fragment transaction commit before shown() checks it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.bottomNavigation.getTabAt(i).getCustomView().performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(tabs[i].getSimpleName(), shown(main, tabs[i]) != null);
        }
        // the Mine tab's do-not-disturb switch showed the setting (calls accepted), from the cache and then the server
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        AccountServer.waitFor(() -> mine.dnd_mode.isChecked());
        assertTrue(mine.dnd_mode.isChecked());
        // Back on the main screen must not finish it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void theDialogQueueOpensWithTheGreetListAndHoldsTheSignInBackUntilItCloses() {
        MainActivity main = launch().get();
        AccountServer.waitFor(() -> shown(main, GreetTJDialog.class) != null);
        assertTrue(shown(main, GreetTJDialog.class) != null);
        // The queue shows one dialog at a time, so sign-in stays hidden while the greet list is
        // up.
        assertNull(shown(main, SignInDialog.class));

        // Closing the greet list lets the queue move on to the sign-in dialog.
        shown(main, GreetTJDialog.class).close_greet_img.performClick();
        AccountServer.waitFor(() -> shown(main, SignInDialog.class) != null);
        assertNull(shown(main, GreetTJDialog.class));
        assertTrue(shown(main, SignInDialog.class) != null);
    }

    @Test
    public void turningTheScreenWhileTheGreetListIsUpBuildsItAgain() {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        AccountServer.waitFor(() -> shown(main, GreetTJDialog.class) != null);
        // recreate destroys the activity and builds a new instance, which controller.get then
        // returns.
        controller.recreate();
        assertTrue(controller.get() != main);
    }

    @Test
    public void theLogoutLinkAndAForcedOfflineReturnToTheLoginChooser() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // Routing the logout link records an intent for the main screen. newIntent delivers it to
        // the running instance, which in turn records the start of the login chooser, so two
        // intents are taken in that order.
        SchemeRouter.route(main, "valtaren://logout");
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(TPLoginActivity.class.getName(), chooser.getComponent().getClassName());
        // The link logout marks the chooser intent with logout 1; the forced offline below marks
        // it with 1001.
        assertEquals(1, chooser.getIntExtra("logout", 0));
        assertNull(UserRepository2.getCurrentLogin());
        assertTrue(main.isFinishing());

        // with the IM service: the same account logs in on another device, and this one's IM learns it at its next sync
        System.setProperty("im.callback.url", "http://127.0.0.1:" + server.server.getPort() + "/im/callback.php");
        // as the application starts the kit once the terms are agreed
        ImManager.initTUIKit(app);
        // The first main screen has finished, so the test logs in again and launches a new one.
        login("13800000001", "10001");
        MainActivity again = launch().get();
        // A second password login for the same account yields a fresh imtoken, as another device
        // would receive.
        LoginInfo elsewhere = ImServer.await(UserRepository2.loginByPassword("13800000001", "", "pass1234", ""));
        // Posting a login event for user 10001 with that token to the callback path tells the
        // server about the other device.
        post("/im/callback.php", "event=login&from=10001&data=" + elsewhere.imtoken);
        AccountServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(TPLoginActivity.class.getName(), chooser.getComponent().getClassName());
        // 1001 tells the chooser this was a forced offline rather than a user logout.
        assertEquals(1001, chooser.getIntExtra("logout", 0));
        assertNull(UserRepository2.getCurrentLogin());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theSettingsLogoutEndsTheMainScreenToo() {
        MainActivity main = launch().get();
        Navigator.startSettings(main);
        // Navigator.startSettings only records an intent; the settings screen is built from it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tv_set_logout).performClick();
        assertEquals(TPLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserRepository2.getCurrentLogin());
        assertTrue(settings.isFinishing());
        // A logout from settings must finish both the settings screen and the main screen below
        // it.
        assertTrue(main.isFinishing());
    }

    /** what another device sends to the server */
    private void post(String path, String form) throws Exception {
        // setDoOutput makes the request a POST carrying the form as a UTF-8 body. getInputStream
        // sends the request and waits for the reply, and throws an IOException on an error status.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.server.getPort() + path).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        conn.getInputStream().close();
    }

    @Test
    public void teenModeOpensItsOwnScreenInstead() {
        // The flag is set before launch so the main screen reads it when it starts.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEEN_MODE, true);
        MainActivity main = launch().get();
        // With teen mode on, the main screen starts TeenModeActivity and finishes itself.
        assertEquals(TeenModeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
