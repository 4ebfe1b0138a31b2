/*
 * Callbacks through which MemberListPresenter shows gift categories and the current account.
 */
package app.product.view;

import app.data.model.MyAccount;
import e.v.a.b.d.gift.GiftCategory;
import app.ui.lifecycle.mvp.TipView;

import java.util.List;

public interface MemberListView extends TipView {

    void showMembers(List<GiftCategory> models);

    void showUserInfo(MyAccount userInfo);
}
