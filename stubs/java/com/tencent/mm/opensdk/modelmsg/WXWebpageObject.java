package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK: a link to share. */
public class WXWebpageObject {
    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
