// Stand-in for the GDT ad SDK's error value (com.qq.e, an ad service): a code and a message.
package com.qq.e.comm.util;

public class AdError {
    /** What every stand-in load answers: the SDK is not here, so no ad is served. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static AdError noAd() {
        return new AdError(NO_AD, "no ad: the GDT SDK is a stand-in");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
