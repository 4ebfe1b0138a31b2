/*
 * Invite screen callbacks, extending MvpView rather than TipView. They deliver a user, an
 * InitConfig, a call record, incoming audio or video invite messages, join info, a RoomInfo status
 * and a FeeRateResponse result, plus argument-free notices for a cancelled invite and a failed
 * join.
 */
package app.view;

import app.data.model.CallRecord;
import app.data.model.FeeRateResponse;
import app.data.model.InitConfig;
import app.data.model.RoomInfo;
import app.data.model.UserInfo2;
import app.ui.lifecycle.mvp.MvpView;

import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.torvatix.data.model.JoinInfo;

/**
 * 邀请页面
 */
public interface InviteView extends MvpView {

    void showUserInfo(UserInfo2 userInfo2);

    void showRoomInfo(InitConfig initConfig);

    void showInviteInfo(CallRecord record);

    void onInviteCancelled();

    void showVideoInvite(FastVideoInviteMsg videoInviteMsg);

    void showAudioInvite(FastAudioInviteMsg audioInviteMsg);

    void showJoinInfo(JoinInfo joinInfo);

    void showInviteStatus(RoomInfo roomInfo);

    void showInviteResult(FeeRateResponse rateResponse);

    void onJoinFailed();

}
