/*
 * A TipView combining gift results (a Gift, a UserIdHolder balance, an error, a sent notice), a
 * GiftInfo list with its own empty case, a loaded UserInfo2, and block and unblock confirmations.
 */
package app.view;

import app.data.model.GiftInfo;
import app.data.model.UserIdHolder;
import app.data.model.UserInfo2;
import app.ui.lifecycle.mvp.TipView;

import com.dalretec.torvatix.data.model.gift.Gift;

import java.util.List;

/**
 * 礼物用户页面
 */
public interface GiftUserView extends TipView {

    void showGift(Gift gift);

    void showGiftBalance(UserIdHolder userIdHolder);

    void showGiftError(String errorMsg);

    void onGiftSent();

    void showUserList(List<GiftInfo> giftList);

    void onGiftListEmpty();

    void getUserSuccess(UserInfo2 user);

    void blockedSuccess();

    void unBlockedSuccess();

}
