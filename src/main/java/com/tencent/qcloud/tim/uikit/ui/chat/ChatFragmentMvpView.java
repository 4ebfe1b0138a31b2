/*
 * Callbacks through which ChatFragmentPresenter reports block, unblock and friend outcomes to the
 * chat screen.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import app.ui.lifecycle.mvp.TipView;
import app.data.model.ResultStatus;

public interface ChatFragmentMvpView extends TipView {

    void blockedSuccess();

    void setFriendsSuccess(ResultStatus resultStatus);

    void setFriendsFail(String msg);

    void unBlockedSuccess();
}
