/*
 * Callback contract for native ad requests, delivering either the filled response list or a
 * failure type string.
 */
package com.open.ad.polyunion.listener;

import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.List;

public interface NativeAdsListener {
    /**
     * 广告填充回调
     */
    void onAdReady(List<NativeAdsResponse> ads);

    /**
     * 广告填充失败
     */
    void onAdFailed(String type);

}
