/*
 * Turns a JSON chat message string into a typed custom message object. parseMsg reads the
 * top-level "info" object and takes its "cmd" string. It compares that string against MsgCommands
 * constants in an if-else chain. The matching branch has Gson bind that same "info" object to the
 * message class for the command, or builds the object by hand for barrage and command-only
 * messages. One static Gson instance is reused by every call and no other state is kept, so
 * callers get null both for a command the chain does not list and for any exception while reading
 * the JSON.
 */
package app.chat.msg;

import app.chat.msg.model.MsgCommands;
import com.rallarix.apppublicmodule.msg.custommsg.AvCountDownMsg;
import com.rallarix.apppublicmodule.msg.custommsg.BarrageMsg;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.ChatctrlMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CloseCameraMsg;
import com.rallarix.apppublicmodule.msg.custommsg.ClubLinkApplyDealMsg;
import com.rallarix.apppublicmodule.msg.custommsg.ClubLinkApplyMsg;
import com.rallarix.apppublicmodule.msg.custommsg.ClubNoticeMsg;
import com.rallarix.apppublicmodule.msg.custommsg.ClubRefreshLinkMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CustomCmdMsg;
import com.rallarix.apppublicmodule.msg.custommsg.EndcallMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FirstPayMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FullScreenMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GuardMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GuessSet;
import com.rallarix.apppublicmodule.msg.custommsg.LiveKickOutMsg;
import com.rallarix.apppublicmodule.msg.custommsg.LiveLikeMsg;
import com.rallarix.apppublicmodule.msg.custommsg.LiveNoticeMsg;
import com.rallarix.apppublicmodule.msg.custommsg.LiveTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.MaskVideoCloseMsg;
import com.rallarix.apppublicmodule.msg.custommsg.MaskVideoOpenMsg;
import com.rallarix.apppublicmodule.msg.custommsg.PaymentMsg;
import com.rallarix.apppublicmodule.msg.custommsg.PaymentVIPMsg;
import com.rallarix.apppublicmodule.msg.custommsg.PicChatMsg;
import com.rallarix.apppublicmodule.msg.custommsg.RedPacketMsg;
import com.rallarix.apppublicmodule.msg.custommsg.RichTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.SendBlog;
import com.rallarix.apppublicmodule.msg.custommsg.SetShotVideoMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TaskAdMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TaskJumpMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.ToolTipsMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TooltipText;
import com.rallarix.apppublicmodule.msg.custommsg.UpdateExtMsg;
import com.rallarix.apppublicmodule.msg.custommsg.UpdateMenuMsg;
import com.rallarix.apppublicmodule.msg.custommsg.UpdateguardscoreMsg;
import com.rallarix.apppublicmodule.msg.custommsg.User_Card;
import com.rallarix.apppublicmodule.msg.custommsg.VideoTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.VideoVerifyMsg;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalretec.torvatix.data.model.BarrageInfo;

/**
 * 自定义消息解析
 */

public class CustomMsgParser<K> {
    /**
     * Key inside the "info" object whose string value picks the message class; the top-level
     * object is never checked for it.
     */
    private static final String CMD_KEY = "cmd";
    /**
     * Static and shared by every parseMsg call, both for the first parse into a JsonObject tree
     * and for each per-command binding below.
     */
    private static Gson gson = new Gson();

    /**
     * 解析消息
     *
     * @param content 消息格式为json格式
     * @return 解析出的消息，无法解析时为null
     */
    public static BaseCustomMsg parseMsg(String content) {
        // Stays null unless a branch below matches, so an unlisted command returns null without
        // any exception being thrown.
        BaseCustomMsg baseCusMsg = null;
        try {
            // The whole payload must be a JSON object, for example {"info":{"cmd":"gift", ...}}; a
            // bare array or malformed text throws here and ends in the catch block.
            JsonObject jsonObject = gson.fromJson(content, JsonObject.class);
            // Only this nested object is bound to message classes, so other top-level fields are
            // dropped; if "info" is absent or not an object, the next line throws and the method
            // returns null.
            JsonObject jobj = jsonObject.getAsJsonObject("info");
            // Matching below is exact and case-sensitive, so "text" does not hit CMD_TEXT
            // ("TEXT"); a missing "cmd" key throws here and yields null.
            String cmd = jobj.get(CMD_KEY).getAsString();
            // Two commands share one class in this branch; the same pattern recurs for the
            // barrage, command-only and tooltip branches, so the returned type alone does not
            // always identify the command.
            if (MsgCommands.CMD_TEXT.equals(cmd) || MsgCommands.CMD_CUSTOM_BOX.equals(cmd)) {
                //通用文本消息
                baseCusMsg = gson.fromJson(jobj, CommonTextMsg.class);
            } else if (MsgCommands.CMD_GIFT.equals(cmd)) {
                //礼物消息
                baseCusMsg = gson.fromJson(jobj, GiftChatMsg.class);
            } else if (MsgCommands.CMD_PAYMENT.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, PaymentMsg.class);
            } else if (MsgCommands.CMD_USER_TASK_JUMP_HTML.equals(cmd)) {
                //跳转html页面
                baseCusMsg = gson.fromJson(jobj, TaskJumpMsg.class);
            } else if (MsgCommands.CMD_PAYMENT_VIP.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, PaymentVIPMsg.class);
            } else if (MsgCommands.CMD_ENDCALL.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, EndcallMsg.class);
            } else if (MsgCommands.CMD_CHAT_PIC.equals(cmd)) {
                //图片模板消息
                baseCusMsg = gson.fromJson(jobj, PicChatMsg.class);
            } else if (MsgCommands.CMD_COUNT_DOWN.equals(cmd)) {
                //视频语音倒计时消息
                baseCusMsg = gson.fromJson(jobj, AvCountDownMsg.class);
            } else if (MsgCommands.CMD_LIVE_NOTICE.equals(cmd)) {
                //文本提示消息
                baseCusMsg = gson.fromJson(jobj, LiveNoticeMsg.class);
            } else if (MsgCommands.CMD_VIDEO_VERIFY.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, VideoVerifyMsg.class);
            } else if (MsgCommands.CMD_TIPS_TEXT.equals(cmd)) {
                //房间提示消息
                baseCusMsg = gson.fromJson(jobj, TipsTextMsg.class);
            } else if (MsgCommands.CMD_CHATCTRL.equals(cmd)) {
                //聊天控制消息
                baseCusMsg = gson.fromJson(jobj, ChatctrlMsg.class);
            } else if (MsgCommands.CMD_RICH_TEXT.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, RichTextMsg.class);
            } else if (MsgCommands.CMD_FIRST_PAY_SUCCESS.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, FirstPayMsg.class);
            } else if (MsgCommands.CMD_UPDATE_MENU.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, UpdateMenuMsg.class);
            } else if (MsgCommands.CMD_UPDATEGUARDSCORE.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, UpdateguardscoreMsg.class);
            } else if (MsgCommands.CMD_GUARD.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, GuardMsg.class);
            } else if (MsgCommands.CMD_VIDEOTEXT.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, VideoTextMsg.class);
            } else if (MsgCommands.CMD_TASK_AD.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, TaskAdMsg.class);
            } else if (MsgCommands.CMD_REDPACKET_NORMAL.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, RedPacketMsg.class);
            } else if (MsgCommands.CMD_GIFT_WINNING.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, GiftPrizeMsg.class);
            } else if (MsgCommands.CMD_DANMU_GIFT.equals(cmd) || MsgCommands.CMD_DANMU_GENERAL.equals(cmd)) {
                // Barrage messages are built by hand: the command goes to the constructor, and the
                // payload fills a BarrageInfo held in the barrage field rather than the message
                // object itself.
                BarrageMsg barrageMsg = new BarrageMsg(cmd);
                // Gson binds the whole "info" object here, and keys that BarrageInfo has no field
                // for are ignored.
                barrageMsg.barrage = gson.fromJson(jobj, BarrageInfo.class);
                // Set after binding, so it overrides whatever the JSON put into isGift: true for
                // DANMU_GIFT and false for DANMU_GENERAL.
                barrageMsg.barrage.isGift = MsgCommands.CMD_DANMU_GIFT.equals(cmd);
                baseCusMsg = barrageMsg;
            } else if (MsgCommands.CMD_UPDATE_EX.equals(cmd)) {//ext 改变
                baseCusMsg = gson.fromJson(jobj, UpdateExtMsg.class);
            } else if (MsgCommands.CMD_CHATROOM_JOIN.equals(cmd)) {//聊天进入消息
                baseCusMsg = gson.fromJson(jobj, TeamJoinMsg.class);
            } else if (MsgCommands.CMD_LIVING_LIKE.equals(cmd)) {//点赞
                baseCusMsg = gson.fromJson(jobj, LiveLikeMsg.class);
            } else if (MsgCommands.CMD_LIVETEXT.equals(cmd)) {//公告
                baseCusMsg = gson.fromJson(jobj, LiveTextMsg.class);
            } else if (MsgCommands.CMD_LIVE_INTERACTIVE.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, LiveKickOutMsg.class);
            } else if (MsgCommands.CMD_FULLSCREEN.equals(cmd)) {//全屏动画
                baseCusMsg = gson.fromJson(jobj, FullScreenMsg.class);
            } else if (MsgCommands.CMD_TOOLTIP_DOT.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, ToolTipsMsg.class);
            } else if (MsgCommands.CMD_UPDATE_NOTICE.equals(cmd)) {//club，修改了公告
                baseCusMsg = gson.fromJson(jobj, ClubNoticeMsg.class);
            } else if (MsgCommands.CMD_CLUB_REFRESH_LINK.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, ClubRefreshLinkMsg.class);
            } else if (MsgCommands.CMD_CONNECT_ASK.equals(cmd)) {//连麦申请对方收到的消息
                baseCusMsg = gson.fromJson(jobj, ClubLinkApplyMsg.class);
            } else if (MsgCommands.CMD_DEAL_CONNECT_ASK.equals(cmd)) {//连麦申请被处理，对方收到的消息
                baseCusMsg = gson.fromJson(jobj, ClubLinkApplyDealMsg.class);
            } else if (MsgCommands.CMD_JOIN_CONNECTION.equals(cmd) || MsgCommands.CMD_LIVING_RECONNECT.equals(cmd) || MsgCommands.CMD_NEW_AUDIT.equals(cmd)) {
                //只带命令、不解析内容的消息
                baseCusMsg = new CustomCmdMsg(cmd);
            } else if (MsgCommands.CMD_ENDCAMERA.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, CloseCameraMsg.class);
            } else if (MsgCommands.CMD_VIDEO_JOINROOM_INVITE.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, FastVideoInviteMsg.class);
            } else if (MsgCommands.CMD_AUDIO_JOINROOM_INVITE.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, FastAudioInviteMsg.class);
            } else if (MsgCommands.CMD_SCREENMASKON.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, MaskVideoOpenMsg.class);
            } else if (MsgCommands.CMD_SCREENMASKOFF.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, MaskVideoCloseMsg.class);
            } else if (MsgCommands.CMD_SETSHOTINTERVAL.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, SetShotVideoMsg.class);
            } else if (MsgCommands.CMD_TOOLTIP_TEXT.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, TooltipText.class);
            } else if (MsgCommands.CMD_TOOLTIP_CLEAN.equals(cmd)) {
                // TOOLTIP_CLEAN binds to the same TooltipText class as TOOLTIP_TEXT, so the
                // result's type does not tell the two commands apart.
                baseCusMsg = gson.fromJson(jobj, TooltipText.class);
            } else if (MsgCommands.CMD_USERBLOG.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, SendBlog.class);
            } else if (MsgCommands.CMD_GUESS_SETTING.equals(cmd)) {
                baseCusMsg = gson.fromJson(jobj, GuessSet.class);
            } else if (MsgCommands.CMD_SEND_CARD.equals(cmd)) {
                // Last branch; commands that MsgCommands defines but this chain never tests, such
                // as QUIT_SCENE, LIVE_END or LIVING_LEAVE, fall through and return null.
                baseCusMsg = gson.fromJson(jobj, User_Card.class);
            }
        } catch (Exception e) {
            // The printed stack trace is the only record of the failure; the caller sees only the
            // null return.
            e.printStackTrace();
        }
        // Null here means either that no branch matched or that an exception was caught, and the
        // caller cannot tell which.
        return baseCusMsg;
    }
}
