// Part of the Baidu ad network SDK stand-in (an ad service not rebuilt here): one self-render
// placeholder ad, an image ad with a title and no app. Registering it with a view exposes it
// (a()); a tap on a click view is d() the click. Its price is StandIn.ECPM_LEVEL.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

final class StandInNativeResponse implements XAdNativeResponse {
    private boolean exposed;

    @Override public String getTitle() { return "Baidu ad"; }
    @Override public String getDesc() { return "A placeholder ad"; }
    @Override public String getIconUrl() { return ""; }
    @Override public String getImageUrl() { return ""; }
    @Override public List<String> getMultiPicUrls() { return Collections.emptyList(); }
    @Override public String getVideoUrl() { return ""; }
    @Override public String getBaiduLogoUrl() { return ""; }
    @Override public String getBrandName() { return "Baidu"; }
    @Override public String getAppPackage() { return ""; }
    @Override public String getAppVersion() { return ""; }
    @Override public String getPublisher() { return ""; }
    @Override public String getAppPrivacyLink() { return ""; }
    @Override public String getAppPermissionLink() { return ""; }
    @Override public String getAdMaterialType() { return "normal"; }
    @Override public int getDownloadStatus() { return -1; }
    @Override public String getECPMLevel() { return StandIn.ECPM_LEVEL; }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (List<View> views : List.of(clickViews == null ? List.<View>of() : clickViews,
                creativeViews == null ? List.<View>of() : creativeViews)) {
            for (View view : views) {
                if (view != null) view.setOnClickListener(v -> listener.d());
            }
        }
        if (!exposed) {
            exposed = true;
            StandIn.post(listener::a);
        }
    }

    /**
     * In this stub the privacy and dislike listeners are dropped and never called; the Baidu SDK
     * calls them from its own dialogs.
     */
    @Override public void setAdPrivacyListener(AdPrivacyListener listener) { }
    @Override public void setAdDislikeListener(AdDislikeListener listener) { }
    @Override public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) { }
    @Override public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) { }
}
