package com.shu.priory.config;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class AdError {
    private final int errorCode;
    private final String errorDescription;

    public AdError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getMessage() {
        return errorDescription;
    }
}
