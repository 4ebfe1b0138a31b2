/*
 * Initializes the ad SDK behind AdView through the public init entry point, which forwards to
 * initAdView. initAdView builds an SdkConfig in buildAdConfig and passes it, together with an
 * InitListener, to AdView.initSdk. It then makes the INIT_AD_SUCESS call unconditionally. The
 * config carries a download callback from createAdCustomController. That callback refuses location
 * and Android ID and returns an empty device ID.
 */
package app.ads;

import android.app.Application;
import android.content.Context;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.open.ad.polyunion.view.AdView;

import ad.union.sdk.core.callback.api.InitListener;
import ad.banner.download.callback.AppDownloadCallback;
import app.ad.natives.SdkConfig;

public class AdViewHolder {

    private static SdkConfig buildAdConfig(Context context, String adSlot) {
        // Builds a fresh config on every call, using the slot passed in, with caching on, an ad
        // count of one and a new download callback each time.
        return new SdkConfig.Builder()
                .setAdSlot(adSlot)
                .setAppName("test")
                .setSceneId("\u91ce\u59b9")
                .setCacheEnabled(true)
                .setAdCount(1)
                .setDownloadListener(createAdCustomController())
                .build();
    }

    private static void initAdView(Application application, String appId) {
        // The given appId is used as the ad slot, and both callbacks are empty.
        AdView.initSdk(application, buildAdConfig(application, appId), new InitListener() {
            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed() {


            }
        });
        // Runs as soon as initSdk returns and does not depend on which of the two listener methods
        // is called.
        PropertiesUtil.d().n(PropertiesUtil.SpKey.INIT_AD_SUCESS, true);

    }


    /**
     * 该函数返回一个自定义的CustomController实例。
     *
     * @return CustomController实例对象
     */
    private static AppDownloadCallback createAdCustomController() {
        // The three methods that call super keep the superclass defaults, so only location,
        // Android ID and device ID are overridden here.
        return new AppDownloadCallback() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public String getAppName() {
                return super.getAppName();
            }

            @Override
            public boolean isAllowPersonalRecommend() {
                return super.isAllowPersonalRecommend();
            }

            @Override
            public boolean isAllowPrivacyUse() {
                return super.isAllowPrivacyUse();
            }

            @Override
            public String getDeviceId() {
                return "";
            }
        };
    }


    public static void init(Application application, String appId) {
        initAdView(application, appId);
    }

}
