/*
 * A TipView that receives a list of Friend items to display.
 */
package app.view;

import app.data.model.Friend;
import app.ui.lifecycle.mvp.TipView;

import java.util.List;

/**
 * 用户列表页面
 */
public interface UserListView extends TipView {

    void showUserItems(List<Friend> friends);

}
