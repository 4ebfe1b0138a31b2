package app.presenter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import api.rx.MessageDispatcher;
import app.call.api.UserRepository2;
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
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        DataCache.getInstance().clearAll();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StubServer(0);
        ApiEndpoints.HOST_NAME = "127.0.0.1:" + server.getPort();
        LoginInfo login = UserRepository2.loginByPassword("13800000001", "", "pass1234", "").blockingGet();
        UserRepository2.saveLogin(login);
        me = UserRepository2.refreshUser(login.userid).blockingGet();
    }

    public void stop() {
        server.stop();
        ApiEndpoints.HOST_NAME = HOST_NAME;
        RxAndroidPlugins.reset();
        MessageDispatcher.setHandler(null);
    }

    /** the next thing a presenter handed to its view */
    public static Object next(BlockingQueue<Object> seen) throws InterruptedException {
        Object value = seen.poll(20, TimeUnit.SECONDS);
        if (value == null) {
            throw new AssertionError("the presenter told its view nothing");
        }
        return value;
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
