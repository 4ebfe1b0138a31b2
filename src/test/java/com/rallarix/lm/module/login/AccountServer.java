/*
 * Creates a LocalServer through the implicit super constructor, then makes main-thread Rx work run
 * on the calling thread; stop() undoes both, and waitFor hands the condition to LoggedInServer.
 */
package com.rallarix.lm.module.login;

import java.util.concurrent.Callable;

import app.net.LocalServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/** The stand-in server on a free loopback port for the account tests, and a wait that runs the main looper. */
public class AccountServer extends LocalServer {

    public AccountServer() throws Exception {
        // With trampoline, an emission meant for the main thread runs right away on the caller, so
        // a test sees results without a looper. Resetting in stop() keeps this from reaching later
        // tests.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    public void stop() {
        super.stop();
        RxAndroidPlugins.reset();
    }

    public static void waitFor(Callable<Boolean> done) {
        app.presenter.LoggedInServer.waitFor(done);
    }
}
