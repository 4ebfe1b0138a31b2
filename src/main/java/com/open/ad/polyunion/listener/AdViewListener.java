/*
 * Callback contract for one ad view: a load event, numeric status codes, text messages, clicks,
 * and a failure type.
 */
package com.open.ad.polyunion.listener;

import ad.banner.AdInfoContainer.AdEvent;

/**
 * 广告事件监听
 */
public interface AdViewListener {

    /**
     * 广告加载成功
     */
    void onAdLoaded(AdEvent event);

    void onAdStatusCode(int code);

    //广告返回状态
    void onAdMessage(String message);

    //广告点击
    void onAdClick();

    /**
     * 广告加载失败
     */
    void onAdFailed(String type);

}
