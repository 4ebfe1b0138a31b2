package com.shu.priory;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.shu.priory.config.AdError;

/**
 * Stand-in for the iFly ad SDK (ads are a service not rebuilt here): what its ad kinds share, a
 * fixed quoted price, the main-thread callbacks and a plain placeholder view.
 */
final class StandInIfly {
    /** The price every stand-in ad quotes. */
    static final double PRICE = 1.0;
    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private StandInIfly() {
    }

    /** The error a load ends with, or null when it fills. */
    static AdError loadError(String adUnitId) {
        if (!IFLYAdSDK.started) {
            return new AdError(70200, "sdk not started");
        }
        return TextUtils.isEmpty(adUnitId) ? new AdError(70201, "ad unit id missing") : null;
    }

    static TextView placeholder(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(120);
        label.setBackgroundColor(Color.rgb(0x8a, 0x3b, 0x2e));
        return label;
    }
}
