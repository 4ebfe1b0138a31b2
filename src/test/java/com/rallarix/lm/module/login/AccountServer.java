package com.rallarix.lm.module.login;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;
import app.net.ApiEndpoints;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/** The stand-in server on a free loopback port for the account tests, and a wait that runs the main looper. */
class AccountServer {
    private static final String HOST_NAME = ApiEndpoints.HOST_NAME;
    final StubServer server;

    AccountServer() throws Exception {
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        DataCache.getInstance().clearAll();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StubServer(0);
        ApiEndpoints.HOST_NAME = "127.0.0.1:" + server.getPort();
    }

    void stop() {
        server.stop();
        ApiEndpoints.HOST_NAME = HOST_NAME;
        RxAndroidPlugins.reset();
    }

    static void waitFor(Callable<Boolean> done) {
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
