/*
 * Holds process-wide ad request parameters as mutable static fields that the rest of the SDK reads
 * through static getters. Until applyConfig runs, strings are empty, versionCode is 0, adTypes is
 * {4}, fallbackAdTypes is {1} and platformType is 1. applyConfig replaces every field from one
 * SdkConfig, so it should run before requests are built. The int arrays are returned by reference,
 * so a caller that writes into them changes the shared config.
 */
package ad.banner;

import android.content.Context;

import com.open.ad.cloooud.api.listener.COaidProvider;

import ad.report.util.AdUtil;
import app.ad.natives.SdkConfig;

/**
 * 广告全局配置类
 * 存储广告请求相关的全局参数
 */
public class AdGlobalConfig {
    public static String appId = "";
    public static String mediaId = "";
    public static int versionCode;
    public static String versionName = "";
    public static String bundleId = "";
    public static String deviceId = "";
    public static String customId = "";
    public static String channelId = "";
    public static String appKey = "";
    public static String userAgent = "";
    public static String appName = "";
    public static boolean privacyAgreed = false;
    public static COaidProvider oaidProvider;
    public static int[] adTypes = {4};
    public static int[] fallbackAdTypes = {1};
    public static int platformType = 1;

    /**
     * Copies each SdkConfig getter into the field it is assigned to here, e.g. appId from
     * getAdSlot and versionCode from getTimeoutMs; go by these pairings, not by the getter names.
     * The arrays are stored as returned, so a null from getSizes leaves adTypes null.
     */
    public static void applyConfig(Context context, SdkConfig config) {
        appId = config.getAdSlot();
        mediaId = config.getSceneId();
        deviceId = config.getChannel();
        bundleId = config.getPageId();
        versionName = config.getSessionId();
        channelId = config.getPlacementId();
        appKey = config.getScene();
        versionCode = config.getTimeoutMs();
        adTypes = config.getSizes();
        fallbackAdTypes = config.getFallbackTypes();
        platformType = config.getAdCount();
        oaidProvider = config.getOaidProvider();
        appName = config.getAppName();
        customId = config.getAppId();
        privacyAgreed = config.isCacheEnabled();

        // userAgent is set to the install GUID, not to a browser user agent.
        userAgent = AdUtil.getDeviceId(context);

    }

    public static int[] getFallbackAdTypes() {
        return fallbackAdTypes;
    }

    public static int[] getAdTypes() {
        return adTypes;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getBundleId() {
        return bundleId;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getMediaId() {
        return mediaId;
    }

    public static String getCustomId() {
        // Any value AdUtil.isNotBlank rejects is normalized to an empty string; otherwise the
        // stored value comes back unchanged.
        if (AdUtil.isNotBlank(customId)) {
            return customId;
        }
        return "";
    }

    public static String getAppId() {
        return appId;
    }

    public static int getPlatformType() {
        return platformType;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

}
