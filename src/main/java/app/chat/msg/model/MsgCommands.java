/*
 * Holds the string values carried in the "cmd" field of custom chat messages, as implicitly public
 * static final constants. CustomMsgParser compares incoming commands against these with
 * case-sensitive equals, so each value must match the sender's spelling and casing exactly. Values
 * must also stay distinct: if two constants held the same string, the earlier branch in the
 * parser's chain would always win. Only some constants are tested by the parser, and a command
 * without a branch parses to null.
 */
package app.chat.msg.model;

/**
 * 自定义消息相关命令
 */

public interface MsgCommands {
    /**
     * Not tested in CustomMsgParser.parseMsg, so a message with this command parses to null there;
     * the same holds for several others here, such as LIVE_END and LIVING_LEAVE.
     */
    String CMD_QUIT_SCENE = "QUIT_SCENE";//离开
    String CMD_UPDATE_EX = "UPDATE_EX";
    String CMD_GIFT_MULTI_END = "GIFT_MULTI_END";
    String CMD_CHATROOM_JOIN= "CHATROOM_JOIN";
    String CMD_CHATROOM_QUIT= "CHATROOM_QUIT";
    /**
     * The mixed casing is part of the value: "living_like" or "LIVING_LIKE" would not match.
     */
    String CMD_LIVING_LIKE= "Living_Like";//点赞
    String CMD_LIVETEXT= "livetext";//公告
    String CMD_LIVE_WARNING= "LIVE_WARNING";//警告消息
    String CMD_LIVE_INTERACTIVE= "LIVE_INTERACTIVE";//踢人类型
    String CMD_LIVE_END= "LIVE_END";//结束
    String CMD_LIVING_LEAVE= "LIVING_LEAVE";//暂离
    String CMD_LIVING_BACK= "LIVING_BACK";//回来
    String CMD_LIVING_AGREE_CONNECT_VIDEO= "Living_AgreeConnectVideo";//同意上麦
    String CMD_LIVING_PUSH_VIDEO= "Living_PushVideo";//推视频
    String CMD_LIVING_SPEAKING_USERS_REPORT= "living_SpeakingUsersReport";
    String CMD_LIVING_SPEAKING_MASTER_REPORT= "living_SpeakingMasterReport";
    /**
     * Like CMD_LIVING_RECONNECT and CMD_NEW_AUDIT, this command is turned by CustomMsgParser into
     * a command-only message, with no fields read from the payload.
     */
    String CMD_JOIN_CONNECTION= "JOIN_CONNECTION";
    String CMD_SYSTEM_PROMPT= "SYSTEM_PROMPT";
    String CMD_COUNT_DOWN= "COUNT_DOWN";//视频通话,语音通话的倒计时
    String CMD_MSGROOMNAME = "MSGROOMNAME";
    String CMD_LIVING_RECONNECT= "Living_Reconnect";//重连

    String CMD_ENDCAMERA= "endcamera";//关闭摄像头广播
    String CMD_SCREENMASKON= "SCREENMASKON";
    String CMD_SCREENMASKOFF= "SCREENMASKOFF";
    String CMD_SETSHOTINTERVAL= "SETSHOTINTERVAL";

    String CMD_FULLSCREEN= "FULLSCREEN";//全屏动画
    /**
     * CustomMsgParser binds both this command and CMD_CUSTOM_BOX to the same common text message
     * class.
     */
    String CMD_TEXT= "TEXT";
    String CMD_UPDATE_SESSION_DATA= "UPDATE_SESSION_DATA";
    String CMD_RICH_TEXT= "RICH_TEXT";
    String CMD_LIVE_DICE= "LIVE_DICE";
    String CMD_GUARD= "guard";//成为本场守护
    String CMD_AUTO_SHUTDOWN= "AUTO_SHUTDOWN";
    String CMD_SWITCH= "switch";
    String CMD_REMIND_MSG= "REMIND_MSG";
    String CMD_TIPS_TEXT = "TIPS_TEXT";//房间提示消息
    String CMD_ROOM_ABNORMAL_OUT= "room_abnormal_out";
    String CMD_UPDATEGUARDSCORE= "updateguardscore";//守护亲密度更新
    String CMD_ROOM_ADMIN_OUT= "room_admin_out";
    String CMD_CHATCTRL = "chatctrl";
    String CMD_CUSTOM_BOX= "CUSTOM_BOX";
    String CMD_CHAT_PIC= "chat_pic";
    String CMD_CHATROOM_TOP= "chatroom_top";
    String CMD_ENDCALL= "endcall";//结束聊天
    String CMD_REFRESH_PARTY= "refresh_party";
    String CMD_VIDEO_VERIFY= "video_verify";//视频认证结果
    String CMD_NEW_AUDIT= "new_audit";
    String CMD_PAYMENT= "payment";
    String CMD_AUTO_DISCONNECT= "auto_disconnect";
    String CMD_USER_TASK_JUMP_HTML= "user_task_jump_html";//跳到web网页
    String CMD_VIDEO_JOINROOM_INVITE= "video_joinroom_invite";//快速视频邀请
    String CMD_PAYMENT_VIP= "payment_vip";
    String CMD_AUDIO_JOINROOM_INVITE= "audio_joinroom_invite";
    String CMD_LIVE_NOTICE= "live_notice";//文本提示消息
    String CMD_FAST_VIDEO_AGREE= "fast_video_agree";
    String CMD_GIFT= "gift";
    String CMD_ENDMICROPHONE= "endmicrophone";//关闭麦克风广播
    String CMD_INVITE_VIDEOVERIFY= "invite_videoverify";
    String CMD_LOCATION_LOCK= "location_lock";
    String CMD_STREAMSTART= "streamstart";
    String CMD_TOOLTIP_DOT= "TOOLTIP_DOT";
    String CMD_VIDEOTEXT= "videotext";
    String CMD_UPDATE_NOTICE= "update_notice";//club，修改了公告
    String CMD_REDPACKET_NORMAL= "redpacket_normal";
    String CMD_CLUB_REFRESH_LINK= "club_refresh_link";
    String CMD_GIFT_WINNING= "GIFT_WINNING";//礼物中奖消息
    String CMD_CONNECT_ASK= "CONNECT_ASK";//连麦申请对方收到的消息
    /**
     * Marks a barrage as a gift; CMD_DANMU_GENERAL builds the same barrage message with isGift set
     * to false.
     */
    String CMD_DANMU_GIFT= "DANMU_GIFT";//礼物弹幕消息
    String CMD_DEAL_CONNECT_ASK= "DEAL_CONNECT_ASK";//连麦申请被处理，对方收到的消息
    String CMD_FIRST_PAY_SUCCESS= "firstPaySuccess";
    String CMD_TOOLTIP_TEXT= "TOOLTIP_TEXT";
    String CMD_UPDATE_MENU= "update_menu";
    /**
     * Bound to the same tooltip class as CMD_TOOLTIP_TEXT, so only the command string tells them
     * apart.
     */
    String CMD_TOOLTIP_CLEAN= "TOOLTIP_CLEAN";
    String CMD_DANMU_GENERAL = "DANMU_GENERAL";//普通弹幕消息
    String CMD_USERBLOG = "userblog";//个人主页动态
    String CMD_ENTER_SCENE = "ENTER_SCENE";//进入
    String CMD_GUESS_SETTING = "guess_setting";//猜大小设置变更
    String CMD_TASK_AD = "TaskAd";
    String CMD_SEND_CARD= "send_card";//名片
}
