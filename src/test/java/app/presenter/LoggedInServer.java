package app.presenter;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import api.rx.MessageDispatcher;
import butterknife.internal.DebouncingOnClickListener;
import com.luck.picture.lib.tools.DoubleUtils;
import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.chat.dialog.ImManager;
import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import app.net.ApiEndpoints;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/** The stand-in server on a free loopback port, with the first seeded account (13800000001) logged in, for the home, profile and post tests. */
public class LoggedInServer {
    private static final String HOST_NAME = ApiEndpoints.HOST_NAME;
    public final StubServer server;
    public final UserInfo2 me;

    public LoggedInServer() throws Exception {
        // ButterKnife's click debouncer turns itself on again by a post to the main looper; a test
        // that ended before that post ran left clicks off for the rest of the run
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the same for the double-tap guard: its last tap, on an earlier test's clock, lies ahead of this one's
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        DataCache.getInstance().clearAll();
        // the login's answer comes on the main thread: here, at once
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StubServer(0);
        ApiEndpoints.HOST_NAME = "127.0.0.1:" + server.getPort();
        LoginInfo login = UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet();
        UserRepository2.saveLogin(login);
        me = UserRepository2.refreshUser(login.userid).blockingGet();
        RxAndroidPlugins.reset();
    }

    /** logs the account into the IM service too, whose sends the server checks (and charges) first */
    public void loginIm() {
        System.setProperty("im.callback.url", "http://127.0.0.1:" + server.getPort() + "/im/callback.php");
        ImServer.await(ImManager.loginUser(UserRepository2.getCurrentLogin()));
    }

    public void stop() {
        server.stop();
        System.clearProperty("im.callback.url");
        ApiEndpoints.HOST_NAME = HOST_NAME;
        MessageDispatcher.setHandler(null);
    }

    /** the next thing a presenter handed to its view (on the main looper, which this runs) */
    public static Object next(BlockingQueue<Object> seen) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            Object value = seen.poll(20, TimeUnit.MILLISECONDS);
            if (value != null) {
                return value;
            }
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("the presenter told its view nothing");
    }

    /** runs the main looper until done holds (the server answers on other threads) */
    public static void waitFor(Callable<Boolean> done) {
        try {
            for (int i = 0; i < 250 && !done.call(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
