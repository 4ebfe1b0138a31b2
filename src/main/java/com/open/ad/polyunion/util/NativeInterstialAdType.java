/*
 * Numbered native interstitial styles. Each constant carries an int from 1 to 6, which
 * AdRequestConfig.Builder.setInterval stores as the config's interval.
 */
package com.open.ad.polyunion.util;

public enum NativeInterstialAdType {
    TYPE1(1),
    TYPE2(2),
    TYPE3(3),
    TYPE4(4),
    TYPE5(5),
    TYPE6(6);
    public static NativeInterstialAdType[] getAllTypes() {
        return new NativeInterstialAdType[]{TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6};
    }

    public int value;

    NativeInterstialAdType(int i) {
        this.value = i;
    }

    public int getValue() {
        return value;
    }
}
