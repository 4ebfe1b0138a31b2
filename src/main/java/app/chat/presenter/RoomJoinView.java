/*
 * View contract for RoomJoinPresenter, reporting user loading and room join outcomes.
 */
package app.chat.presenter;

import app.ui.lifecycle.mvp.MvpView;
import app.data.model.UserInfo2;

public interface RoomJoinView extends MvpView {
    void getUserSuccess(UserInfo2 userInfo2);

    void getUserFailed(String msg);

    void onJoinSuccess(int roomId, String callerRecord, String calledRecord);//加入元成功

    void onJoinFailed(String msg);//加入元失败
}
