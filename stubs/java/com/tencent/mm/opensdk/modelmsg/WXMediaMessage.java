package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK: a message to share. */
public class WXMediaMessage {
    public String title;
    public String description;
    public WXWebpageObject mediaObject;

    /**
     * Takes only a WXWebpageObject, unlike the WeChat OpenSDK, whose constructor takes any
     * IMediaObject.
     */
    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
