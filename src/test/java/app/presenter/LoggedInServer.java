/*
 * Extends LocalServer by logging the first seeded account in by password during construction, so
 * presenters find a saved login and me holds the refreshed user. The static helpers next and
 * waitFor let tests wait for answers the server produces on other threads, idling the main looper
 * between polls so that posted callbacks run.
 */
package app.presenter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import api.rx.MessageDispatcher;
import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.chat.dialog.ImManager;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/** The stand-in server on a free loopback port, with the first seeded account (13800000001) logged in, for the home, profile and post tests. */
public class LoggedInServer extends LocalServer {
    public final UserInfo2 me;

    public LoggedInServer() throws Exception {
        // the login's answer comes on the main thread: here, at once
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        LoginInfo login = UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet();
        // saveLogin must come before loginIm, which reads the login back through getCurrentLogin.
        UserRepository2.saveLogin(login);
        me = UserRepository2.refreshUser(login.userid).blockingGet();
        // Reset so that presenters under test post to the main looper again, which next and
        // waitFor idle.
        RxAndroidPlugins.reset();
    }

    /** logs the account into the IM service too, whose sends the server checks (and charges) first */
    public void loginIm() {
        // Blocks until the IM login completes; it needs the login saved by the constructor.
        ImServer.await(ImManager.loginUser(UserRepository2.getCurrentLogin()));
    }

    @Override
    public void stop() {
        super.stop();
        // Clears any handler a test set on MessageDispatcher, so it does not outlive this server.
        MessageDispatcher.setHandler(null);
    }

    /** the next thing a presenter handed to its view (on the main looper, which this runs) */
    public static Object next(BlockingQueue<Object> seen) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            // Each poll waits up to 20 ms, with the looper idled between polls: 1500 polls give
            // about 30 seconds before failing.
            Object value = seen.poll(20, TimeUnit.MILLISECONDS);
            if (value != null) {
                return value;
            }
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("the presenter told its view nothing");
    }

    /**
     * runs the main looper until done holds (the server answers on other threads); the bound, 1500 real sleeps of
     * 20 ms (the sandbox's clock is the looper's), is one a loaded machine meets, and a passing wait ends at once
     */
    public static void waitFor(Callable<Boolean> done) {
        try {
            for (int i = 0; i < 1500 && !done.call(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // A final idle runs callbacks posted just as done became true, and also covers done
            // holding at once.
            ShadowLooper.idleMainLooper();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
