// Part of the JD ad SDK stand-in (an ad service not rebuilt here): what the stand-in ads share. A
// load answers on the main thread with a placeholder ad, a solid orange view that says "JD ad",
// priced at PRICE cents; the view is exposed once it is on screen, and a tap on it is a click.
package com.jd.ad.sdk.dl.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jd.ad.sdk.dl.addata.JADMaterialData;

import java.util.Collections;
import java.util.List;

public final class StandInJad {
    public static final int PRICE = 120;
    public static final long SPLASH_MILLIS = 5000;
    public static final JADExtra EXTRA = () -> PRICE;
    public static final JADMaterialData MATERIAL = new JADMaterialData() {
        @Override public String getTitle() { return "JD ad"; }
        @Override public String getDescription() { return "A placeholder ad"; }
        @Override public String getResource() { return "JD"; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public int getEventInteractionType() { return 0; }
    };
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInJad() {
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static void postDelayed(Runnable answer, long millis) {
        MAIN.postDelayed(answer, millis);
    }

    /** The placeholder: onShown runs once, when it is first on screen; a tap runs onClick. */
    public static View placeholder(Context context, Runnable onShown, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("JD ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xe6, 0x7e, 0x22));
        view.setMinimumHeight(100);
        view.setOnClickListener(v -> onClick.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
