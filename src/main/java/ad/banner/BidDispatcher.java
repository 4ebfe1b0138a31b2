/*
 * Sends one ad request out to a list of demand sources, starting a load for each item in list
 * order. dispatchBids raises each item's ratio to at least the floor price, builds an AdErrorLog
 * from the item and passes both to sendBid. sendBid initializes the item's ad source through
 * AdSdkInitializer when needed, then calls loadAdAsync on a per-item BidResponseHandler, which
 * reports back to the AdLoadListener2.
 */
package ad.banner;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.sdk.callback.AdItemReadyListener;
import app.ad.natives.NativeAdLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞价调度器
 * 负责向多个 DSP 发起竞价请求
 */
public class BidDispatcher {

    /**
     * 发起竞价请求
     *
     * @param context       上下文
     * @param requestConfig 请求配置
     * @param dspConfigs    DSP 配置列表
     * @param floorPrice    底价
     * @param requestType   请求类型
     * @param loadListener  加载监听器
     */
    public void dispatchBids(Context context,
                             AdRequestConfig requestConfig,
                             List<AdConfig.AdItem> dspConfigs,
                             float floorPrice,
                             int requestType,
                             AdLoadListener2 loadListener) {
        // A null or empty list and a null context return without any call to loadListener.
        if (dspConfigs == null || dspConfigs.size() == 0) return;
        if (context == null) return;

        for (int slotIdx = 0; slotIdx < dspConfigs.size(); slotIdx++) {
            BidResponseHandler bidHandler = new BidResponseHandler(loadListener, requestConfig, requestType, true);
            AdConfig.AdItem dspConfig = dspConfigs.get(slotIdx);
            if (dspConfig != null) {
                // The ratio becomes the larger of the floor and the item's own price, e.g. floor
                // 2.0 and price 1.5 give 2.0; getRatio is what InterstitialAdListener.onAdReady
                // compares bids against.
                dspConfig.setRatio(Math.max(floorPrice, dspConfig.getPrice()));
                AdErrorLog errorLog = new AdErrorLog(
                        dspConfig.getAppId(),
                        dspConfig.getSlotId(),
                        "",
                        "" + dspConfig.getSourceCode(),
                        dspConfig.getLevel(),
                        dspConfig.getStrategySort(),
                        dspConfig.getPrice());
                // slotIdx still counts null items that were skipped, so each index matches the
                // item's position in dspConfigs.
                sendBid(context, bidHandler, errorLog, dspConfig, slotIdx);
            }
        }
    }

    public void collectResults(int slotIdx,
                               List<AdErrorLog> errorList,
                               AdReportRecord errorReport,
                               float floor) {
        if (errorList == null) {
            errorList = new ArrayList<>();
        }
    }

    /**
     * 发送竞价请求
     */
    public final void sendBid(Context context, NativeAdLoader2 handler, AdErrorLog errorLog, AdConfig.AdItem dspConfig, int index) {
        if (dspConfig == null || context == null) return;
        // An uninitialized source is loaded only from the init-ready callback, not here, so the
        // load waits for initialization.
        if (!dspConfig.getAdSource().isInitialized()) {
            initAndSend(context, handler, dspConfig, errorLog, index);
            return;
        }
        handler.loadAdAsync(context, dspConfig, errorLog, index);
    }

    /**
     * 初始化并发送竞价请求
     */
    public final void initAndSend(Context context, NativeAdLoader2 handler, AdConfig.AdItem dspConfig, AdErrorLog errorLog, int index) {
        AdSdkInitializer.getInstance().initBySource(context, dspConfig, new AdItemReadyListener() {
            @Override
            public void onItemReady(AdConfig.AdItem config) {
                handler.loadAdAsync(context, dspConfig, errorLog, index);
            }

            @Override
            public void fail(int code, String msg) {
                // An init failure is reported to the handler with the same error log, so that
                // item's failure still reaches the handler.
                handler.onAdFailed(errorLog, msg);
            }
        });
    }
}
