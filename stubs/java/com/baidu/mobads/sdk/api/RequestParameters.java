package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad network SDK's request options: ads are a service not rebuilt here.
 * Only the members the app calls.
 */
public class RequestParameters {
    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
