/*
 * Callbacks for UserListPresenter: a list of message users, or an error message on failure.
 */
package app.product.view;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import app.ui.lifecycle.mvp.TipView;

import java.util.List;

public interface UserListView extends TipView {

    void showUserList(List<MsgUserInfo> list);

    void showError(String msg);
}
