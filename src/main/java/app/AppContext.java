/*
 * A static holder filled by init. All three getters return the same Application, and all return
 * null until init has run. getHandler creates a single main-looper Handler on first use, under the
 * class lock, and reuses it after that.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the application for code that has no Context at hand; BaseApplication sets it when it is
 * created.
 */
public class AppContext {
    private static Application application;
    private static Handler handler;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
