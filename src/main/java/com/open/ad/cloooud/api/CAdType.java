/*
 * Maps each ad kind to a fixed integer code; the codes do not follow declaration order, so
 * ordinal() cannot stand in for them.
 */
package com.open.ad.cloooud.api;

public enum CAdType {

    Banner(1), SplashAd(3), InterstitialAd(6), NativeAd(2), FloatAd(5),
    VideoAd(4), NativeBanner(7), NativeInterstial(8), NativeSplashAd(9);

    public static final int TEXT = 1;
    public static final int ICON_TEXT = 256;
    public static final int IMAGE = 16;

    private int value = 0;

    CAdType(int value) {    //必须是private的，否则编译错误
        this.value = value;
    }

    /**
     * CAdView stores this code in adSize and switches on it.
     */
    public int getValue() {
        return value;
    }
}
