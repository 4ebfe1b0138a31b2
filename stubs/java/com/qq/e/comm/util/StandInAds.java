// Part of the GDT ad SDK stand-in (com.qq.e, an ad service not rebuilt here): what the stand-in ads
// share. A load answers on the main thread with a placeholder ad, a solid pale blue view that says
// "GDT ad", priced at ECPM cents; a splash closes itself after its countdown.
package com.qq.e.comm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAds {
    public static final int ECPM = 220;
    public static final long SPLASH_MILLIS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static void postDelayed(Runnable answer, long millis) {
        MAIN.postDelayed(answer, millis);
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("GDT ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.rgb(0x1e, 0x5a, 0xc8));
        view.setBackgroundColor(Color.rgb(0xd2, 0xe1, 0xf8));
        view.setMinimumHeight(100);
        return view;
    }

    /** Shows the placeholder in a dialog: a tap on it is a click, dismissing the dialog closes the ad. */
    public static Dialog showDialog(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        TextView view = placeholder(activity);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
