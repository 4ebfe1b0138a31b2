// Stand-in for the Baidu ad network SDK's self-render ad data (an ad service); StandInNativeResponse
// is the one the stand-in loader delivers. Listener names are the SDK's own short ones, as the app
// overrides them.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public interface NativeResponse {
    enum MaterialType {
        NORMAL, VIDEO, HTML;

        /** The SDK names the material "normal", "video" or "html"; anything else is NORMAL. */
        public static MaterialType parse(String type) {
            for (MaterialType t : values()) {
                if (t.name().equalsIgnoreCase(type)) {
                    return t;
                }
            }
            return NORMAL;
        }
    }

    interface AdInteractionListener {
        void a();

        void b(int reason);

        void c();

        void d();

        void e();
    }

    interface AdDislikeListener {
        void a(String reason);

        void b();

        void c();
    }

    interface AdPrivacyListener {
        void a();

        void b();

        void c();

        void d();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    String getBaiduLogoUrl();

    String getBrandName();

    String getAppPackage();

    String getAppVersion();

    String getPublisher();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    String getAdMaterialType();

    int getDownloadStatus();

    String getECPMLevel();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void setAdPrivacyListener(AdPrivacyListener listener);

    void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener);
}
