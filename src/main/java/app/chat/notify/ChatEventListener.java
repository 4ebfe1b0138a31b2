/*
 * Reacts to instant-messaging events from the chat UI kit: it caches gift messages that carry
 * effect packages, turns incoming messages from other users into a floating bubble, a system
 * notification and a rate-limited ring, and routes server notify messages by cmd or type to
 * payment, task, verification, prompt, room-invite and ad-reward handlers. Many branches depend on
 * the top activity from ActivityStack, such as whether a chat or call screen is in front. The only
 * state kept across calls is the last ring time and one lazily created MessageFloatWindow reused
 * for every bubble.
 */
package app.chat.notify;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import cn.valtaren.tim_lib.avchat.AVChatSoundPlayer;
import cn.valtaren.tim_lib.avchat.BaseDraviNoActivity;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GlobalTipsMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GuardMsg;
import com.rallarix.apppublicmodule.msg.custommsg.PaymentMsg;
import com.rallarix.apppublicmodule.msg.custommsg.PaymentVIPMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TaskAdMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TaskJumpMsg;
import com.rallarix.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.VideoVerifyMsg;
import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.rentania.FastVideoActivity;
import com.rallarix.lm.web.BrowserActivity;
import com.dalretec.torvatix.data.model.ErrorButtonInfo;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import app.chat.dialog.ImMessageUtils;
import app.chat.dialog.NotificationHelper;
import app.chat.dialog.NotifyPermissionHelper;
import app.dravino.CallManager;

import app.gift.effect.GiftChatCache;
import app.AppContext;
import app.ui.ActivityStack;
import app.util.EventLogger;
import app.core.Navigator;
import app.ui.dialog.WatchAdDialog;
import app.rentania.invite.FastAudioInviteManager;
import app.rentania.invite.FastVideoInviteManager;
import guard.launcher.GuardMsgHandler;
import app.data.model.MyAccount;
import app.data.model.UserInfo2;
import app.call.api.UserRepository2;
import app.call.api.UserRepository;
import api.rx.MessageDispatcher;

public class ChatEventListener extends IMEventListener {

    /**
     * Time in milliseconds of the last ring that actually played; a new ring needs more than 800
     * ms since then, so with a ring at 1000, a message at 1300 stays silent (300) and one at 1900
     * rings (900).
     */
    private long lastRingTime = 0;

    /**
     * Built on the first bubble and then reused, so later messages restart its countdown instead
     * of stacking new overlays.
     */
    private MessageFloatWindow floatWindow;

    @Override
    public void onForceOffline() {
        super.onForceOffline();
    }

    /**
     * Caches only gift messages with a non-empty special or frame zip checksum, and only when some
     * activity is on top; the cache is skipped when the top screen is a ChatActivity and
     * NotifyPermissionHelper reports this sender as the same target.
     */
    @Override
    public void onNewCustomMessage(UserModel model, BaseCustomMsg msg) {
        super.onNewCustomMessage(model, msg);
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (msg instanceof GiftChatMsg && activity != null) {
            GiftChatMsg giftMsg = (GiftChatMsg) msg;
            GiftInMsg gift = giftMsg.gift;
            // A gift message without a gift payload is ignored.
            if (gift == null) return;
            if (!TextUtils.isEmpty(gift.realmGet$special_zip_md5()) || !TextUtils.isEmpty(gift.realmGet$frame_zip_md5())) {
                if (activity instanceof ChatActivity && NotifyPermissionHelper.getInstance().isSameTarget(model.userId)) {
                    return;
                } else {
                    // 缓存带特效的礼物消息
                    GiftChatCache.getInstance().cacheGift(model.userId, giftMsg);
                }
            }
        }
    }

    /**
     * Decides bubble, notification and ring for one incoming message; tips need a sender other
     * than the logged-in user, a message that is not a TipsTextMsg and custom data not flagged as
     * online-ignored dialing. Any exception is printed and swallowed, so one bad message never
     * reaches the caller.
     */
    @Override
    public void onNewMessage(V2TIMMessage message) {
        super.onNewMessage(message);
        if (message != null) {
            try {
                UserModel model = ImMessageUtils.buildUserModel(message);
                // If getSender returns null, the exception here is caught by the outer handler and
                // nothing is shown for that message.
                boolean otherSide = !message.getSender().equals(V2TIMManager.getInstance().getLoginUser());
                boolean dialing = false;
                // Caught on its own so bad custom data only leaves dialing false instead of
                // aborting the whole message.
                try {
                    if (message.getCustomElem() != null) {
                        dialing = MessageInfoUtil.isOnlineIgnoredDialing(message.getCustomElem().getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 青少年模式，所有的对方发来消息都不提醒
                if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, false)) {
                    return;
                }
                boolean tipsMsg = false;
                BaseCustomMsg customMsg = ImMessageUtils.parseCustomMsg(message);
                if (customMsg != null && customMsg instanceof TipsTextMsg) {
                    tipsMsg = true;
                }
                // 气泡和铃声提醒
                boolean needShowTips = otherSide && !tipsMsg && !dialing;
                if (needShowTips) {
                    // When this sender may be notified in-app a bubble is used; otherwise a system
                    // notification is posted only while the app is in the background and
                    // isNotifyAllowed returns false.
                    if (NotifyPermissionHelper.getInstance().shouldNotify(message.getSender())) {
                        V2TIMSignalingInfo info = V2TIMManager.getSignalingManager().getSignalingInfo(message);
                        // Signaling messages with action type 1 to 5 get no bubble and, because
                        // this returns from the method, no ring either; types 0 or 6 fall through.
                        if (info != null && info.getActionType() > 0 && info.getActionType() <= 5) {
                            return;
                        }
                        if (floatWindow == null) {
                            // Application context, so the overlay does not hold on to any single
                            // activity.
                            floatWindow = new MessageFloatWindow(AppContext.getContext());
                        }
                        floatWindow.show(model, ImMessageUtils.getMessageSummary(message));
                    } else {
                        if (!BaseApplication.getInstance().isForeground()
                                && !NotifyPermissionHelper.getInstance().isNotifyAllowed()) {
                            new NotificationHelper(AppContext.getContext()).showNewMessage(message.getSender(), message, true);
                        }
                    }
                }
                // Ringing also needs isAvTeamChat to be false and a top activity that is none of
                // ChatActivity, BaseDraviNoActivity or FastVideoActivity.
                if (needShowTips && System.currentTimeMillis() - lastRingTime > 800
                        && !NotifyPermissionHelper.getInstance().isAvTeamChat()) {
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity != null
                            && !(activity instanceof ChatActivity)
                            && !(activity instanceof BaseDraviNoActivity)
                            && !(activity instanceof FastVideoActivity)) {
                        AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);
                        // Updated only after a ring plays, so suppressed messages do not extend
                        // the quiet period.
                        lastRingTime = System.currentTimeMillis();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks cmd strings and types in a fixed order and the first match wins; unmatched messages
     * are ignored. Branches keyed on cmd cast msg without a type check, so cmd and class must
     * agree.
     */
    @Override
    public void onRecNewNotifyMsg(UserModel model, BaseCustomMsg msg) {
        super.onRecNewNotifyMsg(model, msg);
        if ("guard".equals(msg.cmd)) {
            GuardMsgHandler.handle((GuardMsg) msg);
        } else if (msg instanceof PaymentMsg) { // 充值成功
            PaymentMsg payMsg = (PaymentMsg) msg;
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null && activity instanceof BrowserActivity) {
                Navigator.startChargeSuccess(activity, String.valueOf(payMsg.recharge));
                activity.finish();
            } else {
                EventLogger.logEvent("suc_tip", String.valueOf(payMsg.recharge));
            }
            MyAccount account = UserRepository.getCachedInfo();
            if (account != null) {
                // The cached balance is overwritten with the server's goldcoin, not incremented,
                // so delivering the same message twice leaves the same balance.
                account.realmSet$gold(payMsg.goldcoin);
                UserRepository.saveUserInfo(account);
            }
        } else if (msg instanceof TaskJumpMsg) {
            // Opens the task center in the browser and finishes whichever activity was on top.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                Navigator.startBrowser(activity, "https://app.example/user/task_center.php",
                        activity.getString(R.string.task_center), true);
                activity.finish();
            }
        } else if (msg instanceof PaymentVIPMsg) {
            PaymentVIPMsg payMsg = (PaymentVIPMsg) msg;
        } else if (msg instanceof VideoVerifyMsg) {
            VideoVerifyMsg payMsg = (VideoVerifyMsg) msg;
            UserInfo2 userInfo = UserRepository2.getCurrentUser();
            if (userInfo != null) {
                // Any status other than 1 is stored as 0, so status 2 saves 0.
                userInfo.realmSet$videoVerified(payMsg.status == 1 ? 1 : 0);
                UserRepository2.saveUser(userInfo);
            }
        } else if ("SYSTEM_PROMPT".equals(msg.cmd)) {
            GlobalTipsMsg tipsMsg = (GlobalTipsMsg) msg;
            Message cmsg = new Message();
            // what carries the prompt code; obj is an ErrorButtonInfo for 202, data_err for 207,
            // the plain content for 200 and 201, and stays null for any other code.
            cmsg.what = tipsMsg.code;
            if (tipsMsg.code == 202) {
                ErrorButtonInfo errorButtonInfo = new ErrorButtonInfo();
                errorButtonInfo.content = tipsMsg.content;
                errorButtonInfo.button = tipsMsg.button;
                cmsg.obj = errorButtonInfo;
            } else if (tipsMsg.code == 207) {
                cmsg.obj = tipsMsg.data_err;
            } else if (tipsMsg.code == 200
                    || tipsMsg.code == 201) {
                cmsg.obj = tipsMsg.content;
            }

            // Without a registered handler the prompt is dropped.
            if (MessageDispatcher.getHandler() != null) {
                MessageDispatcher.dispatch(cmsg);
            }
        } else if ("video_joinroom_invite".equals(msg.cmd)) { // 视频房间邀请
            // Room invites are dropped while CallManager reports its float window shown.
            if (!CallManager.getInstance().getFloatShown()) {
                FastVideoInviteManager.getInstance().showInvite((FastVideoInviteMsg) msg);
            }
        } else if ("audio_joinroom_invite".equals(msg.cmd)) { // 语聊房间邀请
            if (!CallManager.getInstance().getFloatShown()) {
                FastAudioInviteManager.getInstance().showInvite((FastAudioInviteMsg) msg);
            }
        } else if ("TaskAd".equals(msg.cmd)) { // 看视频广告奖励
            Activity activity = ActivityStack.getInstance().getTopActivity();

            // The reward dialog needs a live, non-finishing activity as its host; failures while
            // building or showing it are printed and swallowed.
            if (activity != null && !activity.isFinishing()) {
                if (!CallManager.getInstance().getFloatShown()) {
                    try {
                        WatchAdDialog dialog = new WatchAdDialog(activity, (TaskAdMsg) msg);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
