// Part of the Baidu ad network SDK stand-in (an ad service not rebuilt here): one template
// placeholder ad. render() fills its view (d() render success); the view is exposed (b()) once it
// is on screen, and a tap on it is a() the click. Its price is StandIn.ECPM_LEVEL.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

final class StandInExpressResponse implements ExpressResponse {
    private final TextView view;
    private final NativeResponse data = new StandInNativeResponse();
    private ExpressInteractionListener listener;
    private boolean exposed;

    StandInExpressResponse(Context context) {
        view = StandIn.placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) listener.a();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed && listener != null) {
                    exposed = true;
                    listener.b();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override public NativeResponse getAdData() { return data; }
    @Override public View getExpressAdView() { return view; }

    @Override
    public void render() {
        if (listener != null) {
            StandIn.post(() -> listener.d(view, -1f, -2f));
        }
    }

    @Override public void bindInteractionActivity(Activity activity) { }
    @Override public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }
    /**
     * In this stub the dislike and privacy listeners are dropped and never called; the Baidu SDK
     * calls them from its dislike and privacy dialogs.
     */
    @Override public void setAdDislikeListener(ExpressDislikeListener listener) { }
    @Override public void setAdPrivacyListener(ExpressAdDownloadWindowListener listener) { }
    @Override public String getECPMLevel() { return StandIn.ECPM_LEVEL; }
    @Override public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) { }
    @Override public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) { }
}
