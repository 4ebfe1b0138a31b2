package ad.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.open.ad.cloooud.api.listener.CAdViewListener;

import ad.report.util.AdLog;

import java.util.ArrayList;

/**
 * Adapts CAdView events to the wrapper. Load results are settled here, while the adListener
 * signals for click, close, skip, exposure and failure are posted as small Runnable tasks through
 * ThreadUtils.runOnUiThread. All state lives in the wrapper, and the context is kept for
 * notifyExposure and AdRequestUtil reporting.
 */
public class CloooudListener implements CAdViewListener {
    public final AdWrapper wrapper;
    public final Context context;

    public CloooudListener(AdWrapper wrapper, Context context) {
        this.wrapper = wrapper;
        this.context = context;
    }

    @Override
    public void onAdClick(String s) {
        AdEventReporter.getInstance().reportClick(wrapper.adInfo);
        ThreadUtils.runOnUiThread(new ClickTask(this));
    }

    @Override
    public void onAdDismissed() {
        AdEventReporter.getInstance().reportClose(wrapper.adInfo);
        ThreadUtils.runOnUiThread(new DismissTask(this));
    }

    /**
     * Failure path. The report is made even after a timeout. The timeout check runs before
     * FailTask is posted, and FailTask does not check again.
     */
    @Override
    public void onAdFailed(String s) {
        AdLog.info("adx loadCloooudSplashAd 请求失败: " + s);
        wrapper.cancelTimeout();

        AdEventReporter.getInstance().reportSourceRequestFail(wrapper.adInfo, "40000", "onError: " + s);
        if (wrapper.timedOut.get()) {
            return;
        }

        ThreadUtils.runOnUiThread(new FailTask(this, s));
    }


    @Override
    public void onAdReady(AdInfo adReadyInfo) {
        wrapper.cancelTimeout();
        AdLog.info("adx loadCloooudSplashAd 请求成功: " + adReadyInfo.code);
        // code is treated as cents for every item, bid or not, so 1250 sets the price to 12.5.
        wrapper.adInfo.setPrice(adReadyInfo.code / 100f);
        // 1. 竞价广告 小于竞价价格
        if (wrapper.adInfo.getPosition() == 2 && wrapper.adInfo.getSourceKind() == 1) {
            // A bid at or below the floor loses. If iconUrl is set, it is the only URL sent to
            // AdRequestUtil.reportAll, with the code as text.
            if (adReadyInfo.code / 100f <= wrapper.adInfo.getPriceMode()) {
                if (!TextUtils.isEmpty(adReadyInfo.iconUrl)) {
                    BidRecord reportInfo = new BidRecord(adReadyInfo.channel, 0, 0, 0,
                            0, 0, 0, 0L, 0L);
                    ArrayList<String> winUrls = new ArrayList<>();
                    winUrls.add(adReadyInfo.iconUrl);
                    AdRequestUtil.reportAll(context, winUrls, String.valueOf(adReadyInfo.code), reportInfo);
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(wrapper.adInfo);
                if (wrapper.timedOut.get()) {
                    return;
                }
                // 1. 同时添加结果到results列表
                wrapper.addResult(wrapper.adInfo, "Bidding failure :竞价价格小于最低价");
                // 2. 通过callback通知
                if (wrapper.callback != null) {
                    // 2. 通过callback通知
                    wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "onNoAD: Bidding failure :竞价价格小于最低价", wrapper.timedOut.get(), wrapper.reportCount++);
                }
                return;
            } else {
                wrapper.adInfo.setVisible(true);
            }
        }
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(wrapper.adInfo);

        // The ad's fields are stored on adInfo, with iconUrl kept as the landing URL and clickUrl
        // kept as the app name. onAdShow reads that app name back as the URL to report.
        wrapper.adInfo.setTitle(adReadyInfo.title);
        wrapper.adInfo.setImageUrl(adReadyInfo.imageUrl);
        wrapper.adInfo.setExtraData(adReadyInfo.description);
        wrapper.adInfo.setLandingUrl(adReadyInfo.iconUrl);
        wrapper.adInfo.setAppName(adReadyInfo.clickUrl);
        wrapper.adInfo.setAdId(adReadyInfo.channel);

        AdViewHolder holder = new AdViewHolder();
        holder.setData(wrapper.self);
        holder.setView(wrapper.splashContainer);
        holder.setTag(wrapper.cloooudView);

        // Success is called back even after a timeout, with the flag set. The holder's tag is the
        // CAdView.
        if (wrapper.callback != null) {
            wrapper.callback.onSlotLoaded(wrapper.adInfo, holder, "", wrapper.timedOut.get(), wrapper.reportCount++);
        }
    }

    @Override
    public void onAdSwitch() {
        //切换广告的时候会被调用
    }

    @Override
    public void onAdShow() {
        Log.e("CLOOOUD_", "url = " + wrapper.adInfo.getAppName() + "\n" + wrapper.adInfo.getTitle());
        // On show, the stored URL is reported with the price times 100 as text, so a price of 12.5
        // is sent as 1250.0. Nothing is sent when the stored value is empty.
        if (!TextUtils.isEmpty(wrapper.adInfo.getAppName())) {
            BidRecord reportInfo = new BidRecord(wrapper.adInfo.getAdId(), 0, 0, 0,
                    0, 0, 0, 0L, 0L);
            ArrayList<String> winUrls = new ArrayList<>();
            winUrls.add(wrapper.adInfo.getAppName());
            AdRequestUtil.reportAll(context, winUrls, String.valueOf(wrapper.adInfo.getPrice() * 100), reportInfo);
        }

        AdEventReporter.getInstance().reportExpose(wrapper.adInfo);

        ThreadUtils.runOnUiThread(new ExposeTask(this));
    }

    @Override
    public void onAdSkip() {
        AdEventReporter.getInstance().reportClose(wrapper.adInfo);
        ThreadUtils.runOnUiThread(new SkipTask(this));
    }

    @Override
    public void onPlayCompleted() {
    }
}
