/*
 * Shows toasts on the main thread so that each new message replaces the one this class showed
 * before. showToast posts a task to a Handler bound to the main Looper. The task cancels the toast
 * stored in currentToast, then creates, stores and shows a new one. Because the posted tasks run
 * on the main thread, they touch the stored toast in the order they were posted.
 */
package ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Toast currentToast;

    public static Toast getToast() {
        return currentToast;
    }

    public static Toast setToast(Toast toast) {
        currentToast = toast;
        return toast;
    }

    public static void showToast(final Context context, final String message, final int duration) {
        // Only LENGTH_SHORT and LENGTH_LONG are accepted; any other duration is dropped silently.
        if (duration != Toast.LENGTH_LONG && duration != Toast.LENGTH_SHORT) {
            return;
        }

        try {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ToastUtils.getToast() != null) {
                        ToastUtils.getToast().cancel();
                    }
                    // The toast kept in the static field is built from the application context
                    // rather than the caller's context.
                    ToastUtils.setToast(Toast.makeText(context.getApplicationContext(), message, duration));
                    ToastUtils.getToast().show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
