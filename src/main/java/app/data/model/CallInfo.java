/*
 * Holds the state of one audio or video call as a plain Gson-mapped object that is not stored in
 * Realm. It bundles both parties' user info, the room join data, the start time and talk duration,
 * the direction and connection flags, and an int call state.
 */
package app.data.model;

import com.dalretec.torvatix.data.model.JoinInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 通话数据
 */
public class CallInfo {

    @SerializedName("callId")
    public String callId;

    @SerializedName("calledId")
    public String calledId;

    /**
     * 对方的用户信息
     */
    @SerializedName("otherUserInfo")
    public UserInfo2 otherUserInfo;

    /**
     * 自己的用户信息
     */
    @SerializedName("mUserInfo")
    public UserInfo2 userInfo;

    /**
     * 房间服务返回的数据
     */
    @SerializedName("joinInfo")
    public JoinInfo joinInfo;

    /**
     * 通话开始时间
     */
    @SerializedName("startTime")
    public long startTime;

    /**
     * 接通后通话时长
     */
    @SerializedName("callTime")
    public int callTime;

    /**
     * 主动拨出、被动接收
     */
    @SerializedName("isIncomingCall")
    public boolean incomingCall;


    /**
     * 音频/视频
     */
    @SerializedName("callType")
    public int callType;

    /**
     * 通话是否接通
     */
    @SerializedName("isCallEstablish")
    public boolean isCallEstablish;

    /**
     * 通话状态
     */
    @SerializedName("callState")
    public int callState;

    /**
     * 房间id
     */
    @SerializedName("chatId")
    public long chatId;

    /**
     * Only two states are defined: 0 for the initial or idle value, and 1, which every active
     * state shares. So callState cannot tell one active state from another.
     */
    public interface CallState {

        int VALUE_ZERO = 0;//初始值及无状态时的值

        int VALUE_ONE = 1;//有通话状态时（除去VALUE_ZERO）通用
    }
}
