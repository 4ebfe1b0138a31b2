/*
 * Every public method ends in show(CharSequence). That method checks the calling thread and either
 * shows a short toast at once with the app context, or reposts itself through the app handler.
 */
package app.util;

import android.os.Looper;
import android.widget.Toast;

import app.AppContext;

/**
 * Short toasts from anywhere; a call off the main thread is posted to it. Callers spell the same
 * two calls (text or string resource) under several names.
 */
public class ToastUtil2 {

    public static void show(final CharSequence text) {
        // The loopers are compared: a background thread has no looper or a different one, so its
        // call is handed to the app handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The reposted call runs this same check again on the handler's thread before
                    // any toast is made.
                    show(text);
                }
            });
            return;
        }
        // Every variant uses LENGTH_SHORT, so the error and warning names look the same as the
        // plain ones.
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        // The resource id is resolved to text on the calling thread, before the thread check.
        // getText keeps any styling in the string.
        show(AppContext.getContext().getText(resId));
    }

    public static void showToast(CharSequence text) { show(text); }

    public static void showToast(int resId) { show(resId); }

    public static void showText(CharSequence text) { show(text); }

    public static void showTextToast(CharSequence text) { show(text); }

    public static void showShort(CharSequence text) { show(text); }

    public static void showMessage(CharSequence text) { show(text); }

    public static void showError(CharSequence text) { show(text); }

    public static void showErrorToast(CharSequence text) { show(text); }

    public static void showWarning(CharSequence text) { show(text); }

    public static void showRes(int resId) { show(resId); }

    public static void showResToast(int resId) { show(resId); }

    public static void showTextRes(int resId) { show(resId); }

    public static void showToastRes(int resId) { show(resId); }

    public static void showResource(int resId) { show(resId); }
}
