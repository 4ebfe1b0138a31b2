package com.shu.priory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class IFLYAdSDK {
    private static final Map<String, Object> PARAMETERS = new HashMap<>();
    private static Context appContext;
    static volatile boolean started;

    public static void setParameter(String key, Object value) {
        PARAMETERS.put(key, value);
    }

    public static void initWithoutStart(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Succeeds on the main thread once initWithoutStart has run. */
    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appContext == null) {
                listener.a(-1, "initWithoutStart not called");
                return;
            }
            started = true;
            listener.b();
        });
    }

    public interface OnStartListener {
        void b();

        void a(int code, String message);
    }
}
