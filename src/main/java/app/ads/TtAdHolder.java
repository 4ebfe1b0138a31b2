/*
 * Starts TTAdSdk through the static init entry point, which calls initSdk. initSdk initializes the
 * SDK with the app ID and a custom controller, calls start with a callback that only logs, then
 * makes the INIT_AD_SUCESS call and sets sInit. getAdManager passes through the SDK's manager. The
 * controller from createCustomController refuses location and Android ID and returns an empty
 * OAID. It leaves MAC address, Wi-Fi state and external-write checks at the superclass defaults.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.rallarix.baselibs.utils.PropertiesUtil;

public class TtAdHolder {
    private static final String TAG = "TTAdManagerHolder";
    private static boolean sInit;
    private String appId;


    private static TTAdConfig buildAdConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .customController(createCustomController()).
                build();
    }

    /**
     * The appId argument is passed on; buildAdConfig is not called here.
     */
    private static void initSdk(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .customController(createCustomController())
                .build());
        // start is called after init, and its callback only writes to the log. The statements
        // after it do not depend on which callback method runs.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "success: " );
            }

            @Override
            public void fail(int i, String s) {
                Log.d(TAG, "success: "+s+"====="+ i);
            }
        });
        PropertiesUtil.d().n(PropertiesUtil.SpKey.INIT_AD_SUCESS, true);
        // Set unconditionally once initSdk reaches this point, whatever start reports.
        sInit=true;
    }

    /**
     * 获取TTAdManager对象
     */
    public static TTAdManager getAdManager() {
        // Returns whatever TTAdSdk holds, with no check of sInit.
        return TTAdSdk.getAdManager();
    }

    /**
     * 该函数返回一个自定义的TTCustomController实例。
     *
     * @return TTCustomController实例对象
     */
    private static TTCustomController createCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return "";
            }
        };
    }


    public static void init(Context context,String appId) {
        initSdk(context,appId);
    }

}
