package com.shu.priory.bean;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class DownloadDialogInfo {
    private final String appName;

    public DownloadDialogInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
