/*
 * Gift view filled either fully by showGiftPanel, with items, banners, friends and a floating ad,
 * or by showGiftList alone; a selection ends in a Gift, an error text, or onGiftSelectDone with a
 * string and a boolean flag.
 */
package app.view;

import app.data.model.BannerInfo;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;
import e.v.a.b.d.multiitem.MultiItem;
import app.ui.lifecycle.mvp.TipView;

import com.dalretec.torvatix.data.model.gift.Gift;

import java.util.List;

/**
 * 礼物列表页面
 */
public interface GiftListView extends TipView {

    void showGiftPanel(List<MultiItem> giftItems, List<BannerInfo> bannerInfoList,
                       List<Friend> userFansList, FloatAdInfo floatAdInfo);

    void showGiftList(List<MultiItem> giftItems);

    void showSelectedGift(Gift gift);

    void showGiftSelectError(String errorMsg);

    void onGiftSelectDone(String giftEntity, boolean isFromBoot);

}
