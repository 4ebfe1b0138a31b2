// Stand-in for the Qumeng ad SDK (an ad service, not rebuilt): sends one ad request.
package com.qumeng.advlib.core;

public interface IMultiAdRequest {
    void invokeADV(AdRequestParam param);
}
