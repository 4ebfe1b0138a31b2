/*
 * Callbacks used by UserRelationPresenter for gift categories, the account, user lists and errors;
 * tip messages come from TipView.
 */
package app.product.view;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import app.data.model.MyAccount;
import e.v.a.b.d.gift.GiftCategory;
import app.ui.lifecycle.mvp.TipView;

import java.util.List;

public interface UserRelationView extends TipView {
    void showMembers(List<GiftCategory> models);

    void showUserInfo(MyAccount userInfo);

    void showUserList(List<MsgUserInfo> list);

    void showError(String msg);
}
