// Stand-in for the Baidu ad network SDK's feed ad data as its own feed view takes it (an ad service).
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
    void setAdDislikeListener(AdDislikeListener listener);
}
