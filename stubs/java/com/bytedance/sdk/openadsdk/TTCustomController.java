package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad network SDK's privacy controller: ads are a service not rebuilt
 * here. The app overrides the answers it decides; by default it allows what the SDK asks.
 */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
