/*
 * Launches the app's screens and outside apps by building Intents and calling startActivity or
 * startActivityForResult. Each static method packs its arguments as extras under fixed keys, which
 * the target screen must read back with the same key and type. Many launches add
 * FLAG_ACTIVITY_NEW_TASK so that a non-Activity Context can start them. Those without it, and
 * every for-result launch, need an Activity or Fragment as the caller. No state is kept except a
 * shared request-code constant, so the calls can come in any order, and several overloads only
 * fill in defaults and delegate.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.rallarix.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.rallarix.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.rallarix.baselibs.web.GoBackCustomAction;
import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.blogs.BlogDetailActivity;
import com.rallarix.lm.module.blogs.BlogMineActivity;
import com.rallarix.lm.module.blogs.BlogOtherActivity;
import com.rallarix.lm.module.blogs.BlogVideoPreviewActivity;
import com.rallarix.lm.module.blogs.PostImgDynamicActivity;
import com.rallarix.lm.module.rentania.FastVideoActivity;
import com.rallarix.lm.module.home.FriendDetailsActivity;
import com.rallarix.lm.module.home.FriendVideoActivity;
import com.rallarix.lm.module.home.GuessActivity;
import com.rallarix.lm.module.home.SearchActivity;
import com.rallarix.lm.module.login.CompleteInfoActivity;
import com.rallarix.lm.module.login.LoginPhoneActivity;
import com.rallarix.lm.module.login.RedPacketDetailActivity;
import com.rallarix.lm.module.login.TPLoginActivity;
import com.rallarix.lm.module.mine.AboutActivity;
import com.rallarix.lm.module.mine.FeedbackActivity;
import com.rallarix.lm.module.mine.ImageVideoActivity;
import com.rallarix.lm.module.mine.ManagePhotoActivity;
import com.rallarix.lm.module.mine.NotifySettingActivity;
import com.rallarix.lm.module.mine.SettingsActivity;
import com.rallarix.lm.module.mine.VipCenterActivity;
import com.rallarix.lm.module.mine.recordvideo.VideoAuthPlayActivity;
import com.rallarix.lm.module.mine.recordvideo.VideoRecordActivity;
import com.rallarix.lm.module.mine.teenmode.TeenModeActivity;
import com.rallarix.lm.module.video.VideoPlayActivity;
import com.rallarix.lm.thirdparty.qq.QQActionActivity;
import com.rallarix.lm.thirdparty.wx.ShareInfo;
import com.rallarix.lm.thirdparty.wx.WXActionActivity;
import com.rallarix.lm.ui.activity.BindPhoneActivity;
import com.rallarix.lm.ui.activity.ChooseTagActivity;
import com.rallarix.lm.ui.activity.CoinChargeSsActivity;
import com.rallarix.lm.ui.activity.EditInfoActivity;
import com.rallarix.lm.ui.activity.EditInformationActivity;
import com.rallarix.lm.ui.activity.EditMainActivity;
import com.rallarix.lm.ui.activity.HobbySetActivity;
import com.rallarix.lm.ui.activity.IDCardBindActivity;
import com.rallarix.lm.ui.activity.MyInComeActivity;
import com.rallarix.lm.ui.activity.NameAuthActivity;
import com.rallarix.lm.ui.activity.PriceItemActivity;
import com.rallarix.lm.ui.activity.PriceSettingActivity;
import com.rallarix.lm.ui.activity.VideoNameAuthActivity;
import com.rallarix.lm.ui.activity.WatchAdDialogActivity;
import com.rallarix.lm.web.BrowserActivity;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.dalretec.torvatix.data.model.Product;
import com.dalretec.torvatix.data.model.TPUserInfo;
import com.dalretec.torvatix.data.model.WxpayArgs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.UpdateCardActivity;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.ui.chat.GroupChatActivity;

import app.AppContext;

public final class Navigator {

    /**
     * Request code shared by the bind-phone, ID-card, video name-auth, hobby, edit-information and
     * choose-tag for-result launches. The caller's onActivityResult sees 200 for all of them and
     * must tell them apart another way. startBlogVideoRecordForResult instead sends this value as
     * its jump_tag extra.
     */
    private static final int requestCode = 200;

    /**
     * hasNews is sent as useWebTitle, and goBackCustomAction travels as an extra, so its type has
     * to be one putExtra accepts (Serializable or Parcelable). NEW_TASK lets an application
     * Context open the browser.
     */
    public static void startBrowserWithAction(Context context, String url, String title, boolean hasNews, GoBackCustomAction goBackCustomAction) {
        context.startActivity(new Intent(context, BrowserActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("url", url).putExtra("title", title)
                .putExtra("useWebTitle", hasNews).putExtra("goBackCustomAction", goBackCustomAction));
    }

    /**
     * Passes a null custom action, which BrowserActivity reads back as null.
     */
    public static void startBrowser(Context context, String url, String title, boolean hasNews) {
        startBrowserWithAction(context, url, title, hasNews, null);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it. If no app matches, startActivity
     * throws ActivityNotFoundException, and unlike dial nothing here catches it.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * type is stored as an int, so PostImgDynamicActivity must read it with getIntExtra under
     * "type"; startPriceItem follows the same pattern for PriceItemActivity.
     */
    public static void startPostDynamic(Context context, int type) {
        context.startActivity(new Intent(context, PostImgDynamicActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type", type));
    }

    public static void startPriceItem(Context context, int type) {
        context.startActivity(new Intent(context, PriceItemActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type", type));
    }

    /**
     * Each int is stored as its decimal String, not as an int, so the target must read it with
     * getStringExtra and parse it. For example, value1 = 7 arrives as "7", and getIntExtra on that
     * key would return its default. If keys repeat, only the last value is kept.
     */
    public static void startWithFiveIntExtras(Context context, Class<? extends Activity> classs, String key1, int value1, String key2, int value2, String key3, int value3, String key4, int value4, String key5, int value5) {
        Intent intent = new Intent(context, classs);
        intent.putExtra(key1, String.valueOf(value1));
        intent.putExtra(key2, String.valueOf(value2));
        intent.putExtra(key3, String.valueOf(value3));
        intent.putExtra(key4, String.valueOf(value4));
        intent.putExtra(key5, String.valueOf(value5));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Two-value form of the same String-encoded scheme; value2 = -1 arrives as "-1".
     */
    public static void startWithTwoIntExtras(Context context, Class<? extends Activity> classs, String key1, int value1, String key2, int value2) {
        Intent intent = new Intent(context, classs);
        intent.putExtra(key1, String.valueOf(value1));
        intent.putExtra(key2, String.valueOf(value2));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Generic one-String-extra launch with NEW_TASK, usable from any Context.
     */
    public static void startNewTaskWithExtra(Context context, Class<? extends Activity> classs, String key1, String value1) {
        Intent intent = new Intent(context, classs);
        intent.putExtra(key1, value1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as startNewTaskWithExtra but without NEW_TASK, so the target joins the calling
     * Activity's task and back stack.
     */
    public static void startWithExtra(Activity activity, Class<? extends Activity> classs, String key1, String value1) {
        Intent intent = new Intent(activity, classs);
        intent.putExtra(key1, value1);
        activity.startActivity(intent);
    }

    /**
     * friendid names the profile to show; startFriendDetailsWithVideo uses the same key and adds
     * video and icon extras.
     */
    public static void startFriendDetails(Context context, String friendid) {
        context.startActivity(new Intent(context, FriendDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("friendid", friendid));
    }

    /**
     * overridePendingTransition must follow startActivity at once to apply to this transition. It
     * plays R.anim.activity_open on the new screen, and the 0 gives the leaving screen no
     * animation.
     */
    public static void startFriendDetailsAnimated(Activity activity, String friendid) {
        activity.startActivity(new Intent(activity, FriendDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("friendid", friendid));
        activity.overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * Equivalent to startVideoRecordWithOptions(context, 201, 0, false); startNameAuthVideoRecord
     * differs only in the name_auth flag.
     */
    public static void startDefaultVideoRecord(Context context) {
        startVideoRecordWithOptions(context, 201, 0, false);
    }

    public static void startVideoRecordWithTag(Context context, int jumptag, int type) {
        startVideoRecordWithOptions(context, jumptag, type, false);
    }

    /**
     * Shared body of the video-record launches: jump_tag and type go in as ints and name_auth as a
     * boolean, all under these keys.
     */
    public static void startVideoRecordWithOptions(Context context, int jumptag, int type, boolean nameauth) {
        context.startActivity(new Intent(context, VideoRecordActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("jump_tag", jumptag).putExtra("type", type).putExtra("name_auth", nameauth));
    }

    public static void startNameAuthVideoRecord(Context context,boolean nameauth) {
        startVideoRecordWithOptions(context, 201, 0, nameauth);
    }

    /**
     * Requests a result with code 100, not requestCode; the shared 200 goes in as the jump_tag
     * extra, and is_blog and RESULT are both true. NEW_TASK is left out because a for-result
     * launch into a new task returns a cancelled result immediately.
     */
    public static void startBlogVideoRecordForResult(Activity context, int type) {
        context.startActivityForResult(new Intent(context, VideoRecordActivity.class).putExtra("jump_tag", requestCode).putExtra("type", type).putExtra("is_blog", true).putExtra("RESULT", true), 100);
    }

    /**
     * There is no NEW_TASK here, so context must be an Activity; startEditInformation,
     * startIdCardBind and startUpdateCard follow the same rule.
     */
    public static void startMyIncome(Context context) {
        context.startActivity(new Intent(context, MyInComeActivity.class));
    }

    /**
     * @param requestCode(保持与onActivityResult跳转的携带的数据一致)
     */
    public static void pickImage(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT), requestCode);
    }

    public static void startEditInformation(Context context) {
        context.startActivity(new Intent(context, EditInformationActivity.class));
    }

    public static void startEditMain(Context context) {
        context.startActivity(new Intent(context, EditMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startEditInfo(Context context) {
        context.startActivity(new Intent(context, EditInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The result comes back to the caller's onActivityResult with code 200. jump_tag is a String
     * here, whereas the video-record launches send it as an int.
     */
    public static void startBindPhoneForResult(Activity context, String jumptag) {
        context.startActivityForResult(new Intent(context, BindPhoneActivity.class).putExtra("jump_tag", jumptag), requestCode);
    }

    public static void startIdCardBindForResult(Activity context, String jumptag) {
        context.startActivityForResult(new Intent(context, IDCardBindActivity.class).putExtra("jump_tag", jumptag), requestCode);
    }

    public static void startIdCardBind(Context context) {
        context.startActivity(new Intent(context, IDCardBindActivity.class));
    }

    public static void startVideoNameAuthForResult(Activity context, String jumptag) {
        context.startActivityForResult(new Intent(context, VideoNameAuthActivity.class).putExtra("jump_tag", jumptag), requestCode);
    }

    public static void startHobbySetForResult(Activity context, String jumptag) {
        context.startActivityForResult(new Intent(context, HobbySetActivity.class).putExtra("jump_tag", jumptag), requestCode);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
     * phone "123" becomes the URI tel:123. If no dialer exists, or a non-Activity Context is
     * passed without NEW_TASK, startActivity throws; the exception is printed and swallowed so the
     * caller carries on.
     */
    public static void dial(Context context, String phone) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CLEAR_TOP finishes any activities stacked above an existing ChargeCoinActivity in its task,
     * so that screen ends up on top with nothing over it.
     */
    public static void startChargeCoin(Context context) {
        context.startActivity(new Intent(context, ChargeCoinActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * product must be Serializable or Parcelable to fit putExtra, and it is read back under
     * "product".
     */
    public static void startSelectChargeWay(Context context, Product product) {
        context.startActivity(new Intent(context, SelectChargeWayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("product", product));
    }

    /**
     * The schc_id argument is stored under "success_tip", the same key
     * startChargeSuccessWithReturn uses, so CoinChargeSsActivity reads both alike. isReturn is
     * absent here and reads as its default.
     */
    public static void startChargeSuccess(Context context, String schc_id) {
        context.startActivity(new Intent(context, CoinChargeSsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("success_tip", schc_id));
    }

    public static void startChargeSuccessWithReturn(Context context, boolean isReturn, String success_tip) {
        context.startActivity(new Intent(context, CoinChargeSsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("isReturn", isReturn).putExtra("success_tip", success_tip));
    }

    public static void startLoginPhone(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startTpLogin(Context context) {
        context.startActivity(new Intent(context, TPLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * type goes under "logout" as an int; startTpLogin sends no such extra.
     */
    public static void startTpLoginWithLogout(Context context, int type) {
        context.startActivity(new Intent(context, TPLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("logout", type));
    }

    /**
     * NEW_TASK with CLEAR_TOP brings the task back to MainActivity and finishes every screen above
     * it; startMainWithAction does the same and adds an int "action" extra.
     */
    public static void startMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void startMainWithAction(Context context, int action) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("action", action));
    }

    public static void startUpdateCard(Context context) {
        context.startActivity(new Intent(context, UpdateCardActivity.class));
    }

    public static void startPriceSetting(Context context) {
        context.startActivity(new Intent(context, PriceSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * position is stored under the key VideoPlayposition, while tabname and offset use their own
     * names.
     */
    public static void startVideoPlay(Context context, int position, String tabname, int offset) {
        context.startActivity(new Intent(context, VideoPlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("VideoPlayposition", position).putExtra("tabname", tabname).putExtra
                ("offset", offset));
    }

    /**
     * from_tag here is the caller's tag, whereas startVideoAuthPlay fixes it to 1.
     */
    public static void startImageVideo(Context context, String path, int tag) {
        context.startActivity(new Intent(context, ImageVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("video_path", path).putExtra("from_tag", tag));
    }

    /**
     * note_state is sent as name_auth, and from_tag is always 1. startVideoAuthPreview opens the
     * same screen with only video_path, so the other two extras read as defaults there.
     */
    public static void startVideoAuthPlay(Context context, String path, boolean note_state) {
        context.startActivity(new Intent(context, VideoAuthPlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("video_path", path).putExtra("from_tag", 1).putExtra("name_auth", note_state));
    }

    public static void startVideoNameAuth(Context context) {
        context.startActivity(new Intent(context, VideoNameAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startVideoAuthPreview(Context context, String path) {
        context.startActivity(new Intent(context, VideoAuthPlayActivity.class).putExtra("video_path", path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Same extras as startDefaultVideoRecord (201, 0, false), but launched for a result with code
     * 100, the same code startBlogVideoRecordForResult uses, and without NEW_TASK.
     */
    public static void startVideoRecordForResult(Activity context) {
        context.startActivityForResult(new Intent(context, VideoRecordActivity.class).putExtra("jump_tag", 201).putExtra("type", 0).putExtra("name_auth", false), 100);
    }

    /**
     * Has no NEW_TASK, so it needs an Activity; dialogInfo travels under watch_ad_result.
     */
    public static void startWatchAdDialog(Context context, ErrorDialogInfo dialogInfo) {
        context.startActivity(new Intent(context, WatchAdDialogActivity.class).putExtra("watch_ad_result", dialogInfo));
    }

    /**
     * Delegates with a null app id, so WXActionActivity receives appId as null; shareToQQ does the
     * same for QQActionActivity.
     */
    public static void shareToWx(Context context, ShareInfo shareInfo, int action) {
        shareToWxWithAppId(context, null, shareInfo, action);
    }

    /**
     * SINGLE_TOP reuses BlogMineActivity when it is already on top and delivers the Intent to
     * onNewIntent rather than stacking a duplicate.
     */
    public static void startBlogMine(Context context) {
        context.startActivity(new Intent(context, BlogMineActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * mid is stored under "type" and fid under "data". Because of SINGLE_TOP, a reused instance
     * gets the new values only through onNewIntent.
     */
    public static void startBlogOther(Context context, String mid, String fid) {
        context.startActivity(new Intent(context, BlogOtherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("type", mid).putExtra("data", fid));
    }

    public static void startSettings(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Extra-free form of startNewTaskWithExtra.
     */
    public static void startNewTask(Context context, Class<? extends Activity> paramClass) {
        Intent intent = new Intent(context, paramClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startNotifySetting(Context context) {
        context.startActivity(new Intent(context, NotifySettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startFeedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareToQQ(Context context, ShareInfo shareInfo,int action) {
        shareToQQWithAppId(context, null, shareInfo, action);
    }

    /**
     * Unlike shareToWxWithAppId, this adds no NEW_TASK, so context must be an Activity.
     */
    public static void shareToQQWithAppId(Context context, String appId, ShareInfo shareInfo, int action) {
        context.startActivity(new Intent(context, QQActionActivity.class).putExtra("shareInfo",shareInfo).putExtra("action",action).putExtra("appId",appId));
    }

    public static void startGuess(Context context) {
        context.startActivity(new Intent(context, GuessActivity.class));
    }

    /**
     * Same screen as startEditInformation, but launched for a result with code 200 and a String
     * jump_tag.
     */
    public static void startEditInformationForResult(Activity context, String jumptag) {
        context.startActivityForResult(new Intent(context, EditInformationActivity.class).putExtra("jump_tag", jumptag), requestCode);
    }

    /**
     * userInfoBean goes under userInfo; startCompleteInfo opens the screen without it, so that
     * extra reads as null.
     */
    public static void startCompleteInfoWithUser(Context context, TPUserInfo userInfoBean) {
        context.startActivity(new Intent(context, CompleteInfoActivity.class).putExtra("userInfo", userInfoBean));
    }

    public static void startCompleteInfo(Context context) {
        context.startActivity(new Intent(context, CompleteInfoActivity.class));
    }

    public static void startChooseTagForResult(Activity context, String jumptag) {
        context.startActivityForResult(new Intent(context, ChooseTagActivity.class).putExtra("jump_tag", jumptag), requestCode);
    }

    /**
     * Builds a ChatInfo of type 2 and starts GroupChatActivity from AppContext.getContext() rather
     * than a caller Activity, so it adds NEW_TASK. A null or empty chatName falls back to the id:
     * ("g1", "") shows "g1", while ("g1", "Team") shows "Team".
     */
    public static void startGroupChat(String activityId, String chatName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId(activityId);
        if (TextUtils.isEmpty(chatName)) {
            chatInfo.setChatName(activityId);
        } else {
            chatInfo.setChatName(chatName);
        }
        Intent intent = new Intent(AppContext.getContext(), GroupChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public static void startRedPacketDetail(Context context, String detail) {
        context.startActivity(new Intent(context, RedPacketDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("data", detail));
    }

    /**
     * Uses the same friendid key as startFriendDetails, plus source under video_url and groupIcon
     * under icon_url.
     */
    public static void startFriendDetailsWithVideo(Context context, String friendid, String source, String groupIcon) {
        context.startActivity(new Intent(context, FriendDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("friendid", friendid).putExtra("video_url", source).putExtra("icon_url", groupIcon));
    }

    /**
     * Same as startGroupChat but with type 1 and ChatActivity; the fallback from name to id works
     * the same way.
     */
    public static void startChat(String activityId, String chatName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(activityId);
        if (TextUtils.isEmpty(chatName)) {
            chatInfo.setChatName(activityId);
        } else {
            chatInfo.setChatName(chatName);
        }
        Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * 跳转fast video音频
     */
    public static void startFastAudioInvite(Context context, boolean otherhasaccept, String accept_state, FastAudioInviteMsg inviteMsg) {
        // Sends otherhasaccept as other_accepted and fixes accepted_state to "1" and call_type to
        // 1. The accept_state argument goes under room_id, and the audio invite travels under
        // audio_caller, not caller.
        context.startActivity(new Intent(context, FastVideoActivity.class).putExtra("other_accepted", otherhasaccept).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("accepted_state", "1").putExtra("audio_caller", inviteMsg).putExtra("room_id",accept_state).putExtra("call_type",1));
    }

    /**
     * 跳转fast video
     */
    public static void startFastVideoInvite(Context context, boolean otherhasaccept, String accept_state, FastVideoInviteMsg inviteMsg) {
        // setFlags replaces rather than adds flags, leaving only NEW_TASK. The invite goes under
        // caller, and no call_type is sent, so the receiver sees its default.
        context.startActivity(new Intent(context, FastVideoActivity.class).putExtra("other_accepted", otherhasaccept).putExtra("accepted_state", "1").putExtra("caller", inviteMsg).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("room_id",accept_state));
    }

    /**
     * 跳转fast video
     */
    public static void startFastVideoRoom(Context context, String accept_state,String room_id) {
        // Has no NEW_TASK, so it needs an Activity. other_accepted is always false, and both
        // Strings pass through under accepted_state and room_id.
        context.startActivity(new Intent(context, FastVideoActivity.class).putExtra("other_accepted", false).putExtra("accepted_state", accept_state).putExtra("room_id",room_id));
    }

    /**
     * 跳转fast
     */
    public static void startFastVideoCall(Context context, String headIcon, String voice, int call_type) {
        // headIcon is stored under accepted_state and voice under room_id, the same keys the
        // invite launches use. SINGLE_TOP reuses FastVideoActivity if it is already on top.
        context.startActivity(new Intent(context, FastVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("other_accepted", false).putExtra("call_type",call_type).putExtra
                ("accepted_state", headIcon).putExtra("room_id",voice));
    }

    /**
     * 跳转视频预览
     */
    public static void startFriendVideo(Context context, String uid, String source) {
        // uid goes under friendid and source under preview.
        context.startActivity(new Intent(context, FriendVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("friendid", uid).putExtra("preview",source));
    }

    public static void startSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Launched from the Fragment so the result, with code 101, reaches the fragment's own
     * onActivityResult. getActivity() must be non-null, so the fragment has to be attached.
     */
    public static void startBlogDetailForResult(Fragment context, String at, int currentIndex) {
        context.startActivityForResult(new Intent(context.getActivity(), BlogDetailActivity.class).putExtra("data", at).putExtra("from_tag", currentIndex),101);
    }

    /**
     * path goes under data and sourceuri under datauri; SINGLE_TOP reuses an instance that is
     * already on top.
     */
    public static void startBlogVideoPreview(Context context, String path, String sourceuri) {
        context.startActivity(new Intent(context, BlogVideoPreviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("data", path).putExtra("datauri",
                sourceuri));
    }

    /**
     * Only sets result code 100 with the int type extra; the NameAuthActivity component is just a
     * carrier for the data. The result reaches the launcher only after this activity finishes.
     */
    public static void setNameAuthResult(Activity activity, int verifyIdentity) {
        activity.setResult(100, new Intent(activity, NameAuthActivity.class).putExtra("type", verifyIdentity));
    }

    public static void startNameAuth(Context context) {
        context.startActivity(new Intent(context, NameAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * appid may be null, as shareToWx passes it; NEW_TASK is added here but not in the QQ variant.
     */
    public static void shareToWxWithAppId(Context context, String appid, ShareInfo shareInfo, int action) {
        context.startActivity(new Intent(context, WXActionActivity.class).putExtra("shareInfo",shareInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("action",action).putExtra("appId",appid));
    }

    /**
     * 调起微信支付
     */
    public static void startWxPay(Context context, WxpayArgs wxpayArgs) {
        // Has no NEW_TASK, so it needs an Activity; the pay arguments travel under payargs.
        context.startActivity(new Intent(context, WXPayEntryActivity.class).putExtra("payargs",
                wxpayArgs));
    }

    public static void startVipCenter(Context context) {
        context.startActivity(new Intent(context, VipCenterActivity.class));
    }

    /**
     * createChooser shows the system picker every time, titled 分享, instead of letting a default
     * app take the text. There is no NEW_TASK, so context must be an Activity.
     */
    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);

        context.startActivity(Intent.createChooser(sendIntent, "分享"));
    }

    public static void startManagePhoto(Activity activity, String albumPhoto, boolean is_authen) {
        // albumPhoto goes under album_photo and is_authen under user_cae.
        activity.startActivity(new Intent(activity, ManagePhotoActivity.class).putExtra("album_photo", albumPhoto).putExtra("user_cae",is_authen));
    }

    public static void startTeenMode(Activity activity) {
        activity.startActivity(new Intent(activity, TeenModeActivity.class));
    }
}
