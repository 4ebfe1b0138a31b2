/*
 * Callbacks a friend dialog receives for the success or error of delete and add.
 */
package app.chat.dialog;

import app.ui.lifecycle.mvp.TipView;
import app.data.model.ResultStatus;

public interface FriendView extends TipView {
    void onDeleteFriendSuccess(ResultStatus result);

    void onDeleteFriendFail(String error);

    void setFriendsSuccess(ResultStatus result);

    void setFriendsFail(String error);
}
