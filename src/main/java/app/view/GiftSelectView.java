/*
 * A TipView listing friends to choose from, reporting a chosen Gift, and offering two separate
 * callbacks that each carry failure text.
 */
package app.view;

import app.data.model.Friend;
import app.ui.lifecycle.mvp.TipView;

import com.dalretec.torvatix.data.model.gift.Gift;

import java.util.List;

/**
 * 通用页面
 */
public interface GiftSelectView extends TipView {

    void showSelectItems(List<Friend> friendList);

    void showSelectGift(Gift gift);

    void showSelectError(String errorMsg);

    void onSelectFail(String errorMsg);

}
