/*
 * Receives interstitial ad events from the ad view and turns them into reports and controller
 * callbacks. Click, dismiss, failure, ready and show each report to AdEventReporter with the
 * controller's ad config; the app-facing callbacks for click, dismiss, show and ready run as
 * Runnables on the UI thread. onAdFailed and onAdReady stop the controller's timer first, and both
 * skip the result callback once controller.cancelled is set. For bidding slots onAdReady also
 * decides whether the returned price wins.
 */
package ad.banner;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.listener.CAdViewListener;

import ad.report.util.AdLog;

import java.util.ArrayList;

/**
 * 插屏广告监听器
 * 处理广告的各种事件回调
 */
public class InterstitialAdListener implements CAdViewListener {
    public final InterstitialAdController controller;
    public final Context context;

    public InterstitialAdListener(InterstitialAdController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onAdClick(String pos) {
        AdEventReporter.getInstance().reportClick(controller.getAdConfigOf(controller));
        ThreadUtils.runOnUiThread(new ClickCallbackTask(this));
    }

    @Override
    public void onAdDismissed() {
        AdEventReporter.getInstance().reportClose(controller.getAdConfigOf(controller));
        ThreadUtils.runOnUiThread(new DismissCallbackTask(this));
    }

    @Override
    public void onAdFailed(String reason) {
        AdLog.debug("adx loadNimbusInterstialAd 请求失败: " + reason);
        controller.cancelTimer();
        // The failure is reported with code 40000 before the cancel check, so it is reported even
        // for a cancelled request.
        AdEventReporter.getInstance().reportSourceRequestFail(controller.getAdConfigOf(controller), "40000", "dspInfo null");
        if (controller.cancelled.get()) {
            return;
        }
        controller.recordResult(controller.getAdConfigOf(controller), reason);
        // The result callback gets a null ad and the reason, the current cancel flag and a new
        // sequence number from nextRequestSeq.
        if (controller.getCallback(controller) != null) {
            controller.getCallback(controller).onAdResult(controller.getAdConfigOf(controller), null, " Interstial " + reason,
                controller.cancelled.get(),controller.nextRequestSeq(controller));
        }
    }

    @Override
    public void onAdReady(final AdInfo adInfo) {
        // 单位 分
        AdLog.debug("adx loadNimbusInterstialAd 请求成功: " + adInfo.code);
        controller.cancelTimer();
        // Dividing by 100 converts the raw code into the config's price unit, e.g. 250 becomes
        // 2.5.
        controller.getAdConfigOf(controller).setPrice(adInfo.code / 100F);
        // Only items with position 2 and source kind 1 go through this bid check; all others
        // accept the fill at once.
        if (controller.getAdConfigOf(controller).getPosition() == 2 && controller.getAdConfigOf(controller).getSourceKind() == 1) {
            controller.getAdConfigOf(controller).setPrice(adInfo.code / 100F);
            // A bid wins only if strictly above both getPriceMode and getRatio, e.g. 2.5 against
            // 2.0 and 1.5 wins, but 2.0 against 2.0 loses.
            if (adInfo.code / 100F > controller.getAdConfigOf(controller).getPriceMode() && adInfo.code / 100F > controller.getAdConfigOf(controller).getRatio()) {
                controller.getAdConfigOf(controller).setVisible(true);
            } else {
                String s = "Bidding failure";
                // The low-price text is chosen only when the bid is below getPriceMode; losing to
                // the ratio, or tying the minimum, keeps the generic text.
                if (adInfo.code / 100F < controller.getAdConfigOf(controller).getPriceMode()) {
                    s = "Bidding failure :竞价价格小于最低价";
                }
                // When iconUrl is present, a losing bid still reports it through reportAll with
                // the raw code, e.g. "250".
                if (!TextUtils.isEmpty(adInfo.iconUrl)) {
                    BidRecord reportInfo4 = new BidRecord(adInfo.channel, 0, 0, 0, 0, 0, 0, 0, 0);
                    ArrayList<String> realUrls4 = new ArrayList<>();
                    realUrls4.add(adInfo.iconUrl);
                    AdRequestUtil.reportAll(context, realUrls4, String.valueOf(adInfo.code), reportInfo4);
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(controller.getAdConfigOf(controller));
                if (controller.cancelled.get()) {
                    return;
                }
                controller.recordResult(controller.getAdConfigOf(controller), s);
                AdLog.debug("Nimbus interstialAd onNoAD" + s);

                if (controller.getCallback(controller) != null) {
                    controller.getCallback(controller).onAdResult(controller.getAdConfigOf(controller), null, "Nimbus interstialAd onNoAD: " + s,
                        controller.cancelled.get(),controller.nextRequestSeq(controller));
                }
                return;
            }
        }
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(controller.getAdConfigOf(controller));
        // The fill's fields go into these setters as paired here; appName ends up holding the
        // clickUrl value, which onAdShow later reports.
        controller.getAdConfigOf(controller).setLandingUrl(adInfo.description);
        controller.getAdConfigOf(controller).setImageUrl(adInfo.title);
        controller.getAdConfigOf(controller).setExtraData(adInfo.imageUrl);
        controller.getAdConfigOf(controller).setAppName(adInfo.clickUrl);
        controller.getAdConfigOf(controller).setTitle(adInfo.iconUrl);
        controller.getAdConfigOf(controller).setAdId(adInfo.channel);
        // The cancel check comes after the fields are stored, so a cancelled request keeps the
        // fill data but gets no ready callback.
        if (controller.cancelled.get()) {
            return;
        }
        ThreadUtils.runOnUiThread(new InterstitialReadyTask(this));
    }

    @Override
    public void onAdShow() {
        if (!TextUtils.isEmpty(controller.getAdConfigOf(controller).getAppName())) {
            BidRecord reportInfo = new BidRecord(controller.getAdConfigOf(controller).getAdId(), 0, 0, 0, 0, 0, 0, 0, 0);
            ArrayList<String> realUrls = new ArrayList<>();
            realUrls.add(controller.getAdConfigOf(controller).getAppName());
            // The price is scaled back by 100 and formatted as a float, e.g. 2.5 becomes "250.0".
            AdRequestUtil.reportAll(context, realUrls, String.valueOf(controller.getAdConfigOf(controller).getPrice() * 100), reportInfo);
        }
        AdEventReporter.getInstance().reportExpose(controller.getAdConfigOf(controller));
        ThreadUtils.runOnUiThread(new ImpressionTask(this));
    }

    @Override
    public void onAdSkip() {

    }

    @Override
    public void onAdSwitch() {

    }

    @Override
    public void onPlayCompleted() {

    }
}
