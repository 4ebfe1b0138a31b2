// Stand-in for the Qumeng ad SDK (an ad service, not rebuilt). A request answers on the main
// thread with one placeholder ad: a grey "Ad" label, ECPM 150 (cents), shown, clicked when the
// view is tapped, a splash closed when its 5 s countdown ends; a rewarded video plays as shown,
// completed, rewarded, closed. Requests can be made only after init, as with the SDK.
package com.qumeng.advlib.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.qumeng.advlib.core.QMConfig;

import java.util.Collections;
import java.util.List;

public class AiClkAdManager {
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private QMConfig config;
    public boolean personalRecommendRefused;

    public static AiClkAdManager getInstance() {
        return INSTANCE;
    }

    public void init(QMConfig config) {
        this.config = config;
    }

    public void setPersonalRecommend(boolean refuse) {
        personalRecommendRefused = refuse;
    }

    public IMultiAdRequest createAdRequest() {
        if (config == null) {
            return null;
        }
        return param -> main.post(() -> {
            if (param.loadListener != null) {
                param.loadListener.a(new PlaceholderAd(param.slotId));
            }
        });
    }

    public void closeInteractionAd(IMultiAdObject ad) {
        if (ad instanceof PlaceholderAd) {
            ((PlaceholderAd) ad).close();
        }
    }

    static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    static final class PlaceholderAd implements IMultiAdObject {
        final String slotId;
        int winPrice = -1;
        AdRequestParam.ADInteractionListener interaction;

        PlaceholderAd(String slotId) {
            this.slotId = slotId;
        }

        @Override public int getECPM() { return 150; }
        @Override public void winNotice(int secondPrice) { winPrice = secondPrice; }
        @Override public String getTitle() { return "Qumeng ad " + slotId; }
        @Override public String getDesc() { return "Placeholder ad"; }
        /**
         * Always empty in this stub, so there are no pictures to load, unlike a real Qumeng ad,
         * which lists its image URLs.
         */
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public int getMaterialType() { return 0; }
        @Override public String getAppName() { return ""; }
        @Override public int getInteractionType() { return 0; }
        @Override public void setADStateListener(ADStateListener listener) { }

        @Override
        public void showSplashView(ViewGroup container, SplashEventListener listener) {
            View view = placeholder(container.getContext());
            view.setOnClickListener(v -> listener.a());
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            listener.b();
            INSTANCE.main.postDelayed(listener::c, 5000);
        }

        @Override
        public void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener listener) {
            interaction = listener;
            listener.a();
        }

        void close() {
            if (interaction != null) {
                interaction.c(new Bundle());
                interaction = null;
            }
        }

        @Override
        public void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener) {
            listener.c(new Bundle());
            listener.f(new Bundle());
            listener.d(new Bundle());
            listener.b(new Bundle());
        }

        @Override
        public void bindView(ViewGroup container, ADEventListener listener) {
            container.setOnClickListener(v -> listener.b());
            listener.a();
        }

        @Override
        public void bindEvent(ViewGroup container, List<View> clickViews, ADEventListener listener) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.b());
            }
            listener.a();
        }

        @Override public View getVideoView(Context context) { return placeholder(context); }
        @Override public void destroy() { }
    }
}
