package app.rentania.invite.call;

import android.graphics.Bitmap;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;

import java.util.List;
import java.util.Map;

/**
 * 底层 监听音视频变化
 */
public interface CallListener {
    //1、呼叫阶段回调

    /**
     * C2C音视频 没人应答 超过指定时间认定为超时
     */
    void onCallingTimeout();

    /**
     * 被叫侧会话 取消通话
     */
    void onCallingCancel();

    /**
     * 对方拒绝通话
     */
    void onReject(final String userId);

    /**
     * 收到邀请通知 展示界面
     */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    /**
     * C2C音视频 对方忙线
     */
    void onLineBusy(String userId);

    /**
     * C2C音视频 呼叫无响应
     */
    void onNoResp(String userId);

    /**
     * 邀请列表变化
     */
    void onGroupCallInviteeListUpdate(List<String> userIdList);


    //2、通话中回调

    /**
     * 收到取消通话信令
     */
    void onCallEnd();

    /**
     * 收到自定义指令消息
     */
    void onNewCmdMsg(BaseCustomMsg msg);

    /**
     * 收到满音量为100的音量大小通知
     */
    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    /**
     * 有用户进入当前通话（多人通话有效）
     */
    void onUserEnter(String userId);

    /**
     * 有用户离开当前通话（多人通话有效）
     */
    void onUserLeave(String userId);

    /**
     * 用户视频是否可用
     */
    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    /**
     * 用户音频是否可用
     */
    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    /**
     * 本地视频快照
     */
    void onSnapshotVideo(Bitmap bitmap);

    //3、异常回调

    /**
     * 错误通知
     */
    void onError(int code, String msg);
}
