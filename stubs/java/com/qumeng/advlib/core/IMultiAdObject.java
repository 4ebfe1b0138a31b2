// Stand-in for the Qumeng ad SDK (an ad service, not rebuilt): one loaded ad, shown as a plain
// placeholder view; its price (ECPM, in cents) and the show/click/reward callbacks.
package com.qumeng.advlib.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiAdObject {
    /** a: shown, b: clicked, c: error. */
    interface ADEventListener {
        void a();

        void b();

        void c(String errMessage);
    }

    interface ADStateListener {
        void a(int state, Bundle bundle);
    }

    /** a: clicked, b: shown, c: closed, d: skipped. */
    interface SplashEventListener {
        void a();

        void b();

        void c();

        void d();
    }

    int getECPM();

    void winNotice(int secondPrice);

    String getTitle();

    String getDesc();

    List<String> getImageUrls();

    int getMaterialType();

    String getAppName();

    /** 1 opens a page, 2 downloads an app, anything else does nothing. */
    int getInteractionType();

    void setADStateListener(ADStateListener listener);

    void showSplashView(ViewGroup container, SplashEventListener listener);

    void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener listener);

    void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener);

    void bindView(ViewGroup container, ADEventListener listener);

    void bindEvent(ViewGroup container, List<View> clickViews, ADEventListener listener);

    View getVideoView(Context context);

    void destroy();
}
