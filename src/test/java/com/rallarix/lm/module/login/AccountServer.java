package com.rallarix.lm.module.login;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;
import app.net.ApiEndpoints;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/** The stand-in server on a free loopback port for the account tests, and a wait that runs the main looper. */
public class AccountServer {
    private static final String HOST_NAME = ApiEndpoints.HOST_NAME;
    public final StubServer server;

    public AccountServer() throws Exception {
        // the bound click listeners' debounce flag is static: a test that ended right after a
        // click leaves it off, with the frame that turns it back on dropped
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        DataCache.getInstance().clearAll();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StubServer(0);
        ApiEndpoints.HOST_NAME = "127.0.0.1:" + server.getPort();
    }

    public void stop() {
        server.stop();
        ApiEndpoints.HOST_NAME = HOST_NAME;
        RxAndroidPlugins.reset();
    }

    public static void waitFor(Callable<Boolean> done) {
        app.presenter.LoggedInServer.waitFor(done);
    }
}
