/*
 * Callback with three hooks: ads loaded with an error log, output price and bid-ads origin; a load
 * error code; and an event with a message.
 */
package ad.banner;

import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.List;

/**
 * 广告业务层加载广告的回调
 */
public interface AdLoadListener2 {

    void onAdsLoaded(List<NativeAdsResponse> ads, AdErrorLog info,Float outPrice,boolean isLoadFromBidAds);  //加载完成

    void onError(int errorCode); //加载出错

    void onAdEvent(AdErrorLog info,String message);

}
