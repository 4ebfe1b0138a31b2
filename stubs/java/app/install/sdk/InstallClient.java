package app.install.sdk;

import android.content.Context;

import com.fm.openinstall.model.AppData;

import app.openinstall.callback.WakeUpListener;

/**
 * Stand-in for the OpenInstall SDK entry (install attribution, a server that can't be had here):
 * the app was not opened from an install link, so the wake-up data is empty.
 */
public class InstallClient {
    public static void init(Context context) {
    }

    public static void fetchWakeUp(WakeUpListener listener) {
        listener.onWakeUp(new AppData(), null);
    }
}
