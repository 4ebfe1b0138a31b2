package com.kwad.sdk.api.model;

/** Stand-in for the Kuaishou splash request options: ads are a service not rebuilt here. */
public class SplashAdExtraData {
    boolean disableShake;

    /** True turns the shake-to-open of the ad off. */
    public void setDisableShakeStatus(boolean disable) {
        disableShake = disable;
    }
}
