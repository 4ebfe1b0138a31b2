/*
 * Shows a card built from an int id plus a TPUserInfo, or takes the onUserInfoEmpty path when
 * there is none.
 */
package app.view;

import app.ui.lifecycle.mvp.TipView;

import com.dalretec.torvatix.data.model.TPUserInfo;

/**
 * 用户信息卡片页面
 */
public interface UserInfoView extends TipView {

    void showUserInfoCard(int h5UserId, TPUserInfo tpUserInfo);

    void onUserInfoEmpty();

}
