/*
 * View contract for ChatPresenter: success and failure callbacks for the user, intimacy and room
 * info loads, plus a hint dialog shown when sending is not allowed.
 */
package app.chat.presenter;

import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.msg.SendMsgInfo;

import app.ui.lifecycle.mvp.MvpView;
import app.data.model.UserInfo2;

public interface ChatView extends MvpView {
    void getUserSuccess(UserInfo2 userInfo2);

    void getUserFailed(String msg);

    void getUsetIntimacy(ChatRequest userInfo2);

    /**
     * 加载房间信息成功
     */
    void requestRoomInfoSuccess(ChatRequest requestInfo);


    /**
     * 加载房间信息失败
     */
    void requestRoomInfoFail(String errorMsg);


    void showChatHintDialog(SendMsgInfo data);
}
