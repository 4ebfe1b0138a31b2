/*
 * Every answer is an overridable method with a fixed default. The second group of methods only
 * forwards to the first, so overriding an is-can method or a getter changes the answer under both
 * names.
 */
package ad.banner.download.callback;

/**
 * The app's privacy answers to the ad layer and its networks: what device data may be read, and
 * the values to use instead when not. The app overrides what it decides; by default nothing
 * private may be read and no replacement value is given.
 */
public abstract class AppDownloadCallback {
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseAndroidId() { return false; }
    public boolean isCanUseWifiState() { return false; }
    public boolean isCanWriteExternal() { return false; }
    public boolean isCanReadAppList() { return false; }
    public boolean isCanRecordAudio() { return false; }
    public boolean isAllowPersonalRecommend() { return false; }
    public boolean isAllowPrivacyUse() { return false; }
    /**
     * Empty strings, not null, are the defaults, so callers need no null check.
     */
    public String getAppName() { return ""; }
    public String getDeviceId() { return ""; }
    public String getOaid() { return ""; }
    public String getImei() { return ""; }
    public String getMacAddress() { return ""; }
    public String getAndroidId() { return ""; }
    // The same answers under the names AdView's default callback overrides.
    public String getDeviceImei() { return getImei(); }
    public String getDeviceOaid() { return getOaid(); }
    public String getDeviceMac() { return getMacAddress(); }
    public String getDeviceAndroidId() { return getAndroidId(); }
    public boolean allowLocation() { return isCanUseLocation(); }
    public boolean allowPhoneState() { return isCanUsePhoneState(); }
    public boolean allowWifiState() { return isCanUseWifiState(); }
    public boolean allowWriteStorage() { return isCanWriteExternal(); }
    public boolean allowAndroidId() { return isCanUseAndroidId(); }
    /**
     * allowMacAddress and allowOaid do not forward to anything. They stay false, even when
     * getMacAddress or getOaid is overridden, unless they are overridden themselves.
     */
    public boolean allowMacAddress() { return false; }
    public boolean allowOaid() { return false; }
}
