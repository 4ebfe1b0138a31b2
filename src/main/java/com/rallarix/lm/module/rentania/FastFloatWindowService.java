/*
 * Owns one FastFloatVideoWindow for as long as the service lives: the window is built in onCreate,
 * shown again on every start request and dismissed in onDestroy. The service cannot be bound, so
 * it is driven only by start and stop requests.
 */
package com.rallarix.lm.module.rentania;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.rallarix.lm.module.rentania.trtc.FastFloatVideoWindow;

import app.AppContext;

/**
 * Keeps the fast matching call's float window while FastVideoActivity is in the background
 * (started and stopped through CallLauncher). The window shows the peer's video, or the head
 * image when there is none, and the call time; a tap brings the call screen back.
 */
public class FastFloatWindowService extends Service {

    private FastFloatVideoWindow window;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        window = new FastFloatVideoWindow(AppContext.getContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Shown on the UI thread, once per start request.
        AppContext.getHandler().post(() -> window.onFloatDragEnd());
        // The default start mode is kept, so the system may restart the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here removes the window whenever the service is stopped.
        window.dismiss();
    }
}
