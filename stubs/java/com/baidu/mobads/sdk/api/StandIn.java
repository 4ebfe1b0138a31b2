// Part of the Baidu ad network SDK stand-in (an ad service not rebuilt here): what the stand-in ads
// share. A load answers through the caller's listener, posted to the main thread as the SDK's own
// callbacks would be, with a placeholder ad: a solid red view that says "Baidu ad", at ECPM_LEVEL
// (cents, as a string); a splash closes itself after its countdown.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class StandIn {
    static final String ECPM_LEVEL = "180";
    static final long SPLASH_MILLIS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static void post(Runnable answer) {
        MAIN.post(answer);
    }

    static void postDelayed(Runnable answer, long millis) {
        MAIN.postDelayed(answer, millis);
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Baidu ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xc8, 0x32, 0x28));
        view.setMinimumHeight(100);
        return view;
    }

    /** Shows the placeholder in a dialog: a tap on it is a click, dismissing the dialog closes the ad. */
    static void showDialog(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        TextView view = placeholder(activity);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
