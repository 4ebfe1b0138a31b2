/*
 * Receives the TANX load result for a RewardAdManager and works directly on its fields. d()
 * cancels the manager's timer, keeps the first ad as tanxExpressAd and takes the price and
 * creative fields from its bid info. In bidding mode it then either rejects the ad or sends
 * bidding results through the manager's loader before calling onTanxAdLoaded. c() reports a load
 * error with the manager's timeout check, and e() and f() only log.
 */
package ad.banner;

import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxError;

import ad.report.util.AdLog;

import java.util.List;

public class TanxRewardLoadListener implements ITanxAdLoader.OnRewardAdLoadListener<ITanxRewardExpressAd> {
    /**
     * The manager whose slot, timer, flag, ad field, loader and ready callback this listener uses.
     */
    public final RewardAdManager manager;

    public TanxRewardLoadListener(RewardAdManager manager) {
        this.manager = manager;
    }

    // 取第一条广告直接展示，列表为空则按无广告处理
    private void onAdListLoaded(List<ITanxRewardExpressAd> adList) {
        if (adList != null && adList.size() != 0) {
            manager.getSlot().setVisible(true);
            manager.tanxExpressAd = adList.get(0);
            manager.onTanxAdLoaded(manager.tanxExpressAd);
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(manager.getSlot());
        manager.handleNoAd(0, "adList null");
    }

    /**
     * 广告加载成功，竞价模式下回传竞价结果
     */
    @Override
    public void d(List<ITanxRewardExpressAd> adList) {
        AdLog.info("iTanxAdLoader RewardVideoAd onADLoad");
        // An empty list is handled by handleNoAd, which does nothing after the timeout.
        manager.cancelTimer();
        if( adList == null || adList.size()==0 ){
            manager.handleNoAd(0, "adList null");
            return;
        }
        manager.tanxExpressAd = adList.get( 0 );
        if (manager.tanxExpressAd!=null&&manager.tanxExpressAd.getBidInfo()!=null){
            // The price is the bid price divided by 100; for example, 1800 gives 18.0. The
            // creative's title, image and description go into the slot's app name, image url and
            // extra data.
            manager.getSlot().setPrice(manager.tanxExpressAd.getBidInfo().getBidPrice()/100f);

            if (manager.tanxExpressAd.getBidInfo().getCreativeItem()!=null){
                manager.getSlot().setAppName(manager.tanxExpressAd.getBidInfo().getCreativeItem().getTitle());
                manager.getSlot().setImageUrl(manager.tanxExpressAd.getBidInfo().getCreativeItem().getImageUrl());
                manager.getSlot().setExtraData(manager.tanxExpressAd.getBidInfo().getCreativeItem().getDescription());
            }
        }
        // This path needs bid info. An ad with no bid info is treated as a bidding failure when the
        // slot is in bidding mode.
        if (manager.getSlot().getPosition() == 2 && manager.getSlot().getSourceKind() == 1 && manager.tanxExpressAd!=null){
            // In bidding mode the ad is rejected when bid info is missing or the price is below
            // the ratio or the price mode. The floor-price reason needs bid info and a price below
            // the price mode; a missing bid info gets the generic reason.
            if (manager.tanxExpressAd.getBidInfo() == null || manager.tanxExpressAd.getBidInfo().getBidPrice()/100f < manager.getSlot().getRatio() ||  manager.tanxExpressAd.getBidInfo().getBidPrice()/100f < manager.getSlot().getPriceMode()){
                String reason = manager.tanxExpressAd.getBidInfo() != null && manager.tanxExpressAd.getBidInfo().getBidPrice()/100f < manager.getSlot().getPriceMode() ? "Bidding failure :竞价价格小于最低价":"Bidding failure";
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(manager.getSlot());
                manager.handleNoAd(0,reason);
                return;
            }else{
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onADLoad For successful");
                // Every ad in the list gets a result. An ad is marked won only when it has bid
                // info and its bid price divided by 100 is at least the price mode; the ratio is
                // not checked here. onTanxAdLoaded then runs only from the biddingResult callback.
                for (ITanxRewardExpressAd ad:adList){
                    TanxBiddingInfo biddingResult = ad.getBiddingInfo();
                    //出价不低于底价则竞胜
                    if ( ad.getBidInfo() != null && ad.getBidInfo().getBidPrice()/100f >= manager.getSlot().getPriceMode() ) {
                        biddingResult.setBidResult(true);
                    }
                    //回传竞价结果
                    ad.setBiddingResult(biddingResult);
                }
                manager.tanxLoader.biddingResult(adList, result -> manager.onTanxAdLoaded(manager.tanxExpressAd));
            }
        }else {
            // Outside bidding mode the first ad is passed on without any price check.
            manager.onTanxAdLoaded(manager.tanxExpressAd);
        }

    }

    /**
     * 广告加载失败
     *
     * @param error
     */
    @Override
    public void c(TanxError error) {
        // Logs and calls back directly instead of through handleNoAd. The failure still reaches
        // the reporter after a timeout, but the log and callback are skipped.
        manager.cancelTimer();
        AdEventReporter.getInstance().reportSourceRequestFail(manager.getSlot(), "40000","onError: " + error.getMessage());
        if (manager.timedOut.get()) return;
        AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onError"+error.getMessage() );
        manager.reportResult( manager.getSlot(), "iTanxRewardVideoExpressAd RewardVideoAd onError" +error.getMessage());
        manager.callback.onAdReady(null, 0,"onError: " + error.getMessage(), manager.timedOut.get(), manager.requestIndex++);
    }

    @Override
    public void e(ITanxRewardExpressAd data) {
        AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onRewardVideoCached");
    }

    @Override
    public void f() {
        AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onTimeOut");
    }
}
