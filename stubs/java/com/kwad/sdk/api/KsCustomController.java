package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's privacy controller: ads are a service not rebuilt here. The app answers. */
public abstract class KsCustomController {
    public abstract boolean canReadLocation();

    public abstract boolean canUsePhoneState();

    public abstract boolean canUseOaid();

    public abstract boolean canUseMacAddress();

    public abstract boolean canReadInstalledPackages();

    public abstract boolean canUseStoragePermission();

    public abstract boolean canUseNetworkState();

    public abstract String getImei();

    public abstract String getAndroidId();

    public abstract String getMacAddress();
}
