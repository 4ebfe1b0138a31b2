package app.scheme;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.rallarix.lm.tag.action.ShareAction;

import app.route.action.ActivityCallAction;
import app.route.action.BaseAction;
import app.route.action.BeautySetAction;
import app.route.action.ClubInviteAction;
import app.route.action.CloseLiveRoomAction;
import app.route.action.CompleteInfoDialogAction;
import app.route.action.CompleteInfoOrLoginAction;
import app.route.action.CopyContentAction;
import app.route.action.DefaultTypeAction;
import app.route.action.EmptyUserAction;
import app.route.action.EnterRoomAction;
import app.route.action.ExitLiveAction;
import app.route.action.FastChargeAction;
import app.route.action.FinishActivityAction;
import app.route.action.InviteAction;
import app.route.action.LiveRoomAction;
import app.route.action.LiveVideoAction;
import app.route.action.MainPageAction;
import app.route.action.ManagePhotoAction;
import app.route.action.ManagePhotoAction2;
import app.route.action.MessageAction;
import app.route.action.ModeOneAction;
import app.route.action.OpenLoginAction;
import app.route.action.OpenMainAction;
import app.route.action.OpenRedPacketAction;
import app.route.action.OpenSettingAction;
import app.route.action.OpenTitledUrlAction;
import app.route.action.OpenUrlAction;
import app.route.action.OpenUserPageAction;
import app.route.action.OpenUserProfileAction;
import app.route.action.PayAction;
import app.route.action.PolyRewardAction;
import app.route.action.PreviewUserAction;
import app.route.action.RandomBoxAction;
import app.route.action.RewardVideoAction;
import app.route.action.ShoppingCartAction;
import app.route.action.SimpleActivityAction;
import app.route.action.StopLiveAction;
import app.route.action.StreamRoomAction;
import app.route.action.UserIdAction;
import app.route.action.VideoTypeAction;
import app.route.action.VipCenterAction;
import app.route.action.VipRechargeAction;

/**
 * homepage:主页
 * realname:实名
 * information:信息
 * blogs:图文
 * realpeople:真人验证
 * userphotos:用户相册
 * myphotos:我的照片
 * myblog:我的动态
 * logout:登出
 * setskin:磨皮
 * vipshop:VIP
 * <p>
 * watch_ad:看广告
 * watch_ad_two:看广告
 * feedback:意见反馈
 * goto:跳转web链接
 * setting:账号设置
 * guard:守护
 * payment:充值
 * sendmsg:发消息
 * copy:复制到剪切板
 * userinfo：打开个人主页
 */
public class SchemeRouter {

    /**
     * This is compared with Uri.getScheme using equals, so the same scheme in other letter case is
     * not routed.
     */
    public final static String SCHEME = "valtaren";

    /**
     * A null or empty url returns false before parsing; otherwise the activity is handed to
     * whichever factory matches.
     */
    public static boolean route(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Uri.parse does no validation, so malformed text still yields a Uri whose scheme just
        // fails the check below.
        Uri uri = Uri.parse(url);
        if (SCHEME.equals(uri.getScheme())) {
            BaseAction action = null;
            // getHost is null for a link without the // part, such as valtaren:copy. No branch
            // matches null, so nothing runs, but true is still returned.
            String key = uri.getHost();
            // Factories given the uri can read its query parameters, while those given only the
            // activity ignore everything after the host. addblog and blogs both build a
            // DefaultTypeAction.
            if ("userinfo".equals(key)) {
                // 用户主页
                action = OpenUserPageAction.create(activity, uri);
            } else if ("checkout".equals(key)) {
                action = ShoppingCartAction.create(activity, uri);
            } else if ("watch_ad".equals(key)) {
                // watch_ad and watch_ad_two build different actions: RewardVideoAction here,
                // PolyRewardAction below.
                action = RewardVideoAction.create(activity, uri);
            } else if ("vipshop".equals(key)) {
                // VIP开通
                action = VipCenterAction.create(activity);
            } else if ("watch_ad_two".equals(key)) {
                action = PolyRewardAction.create(activity, uri);
            } else if ("feedback".equals(key)) {
                // feedback builds OpenSettingAction from the activity alone, so no query
                // parameters reach it.
                action = OpenSettingAction.create(activity);
            } else if ("goto".equals(key)) {
                // 打开链接
                action = OpenUrlAction.create(activity, uri);
            } else if ("guard".equals(key)) {
                // 守护
                action = UserIdAction.create(activity, uri);
            } else if ("payment".equals(key)) {
                // 充值
                action = FastChargeAction.create(activity);
            } else if ("sendmsg".equals(key)) {
                // sendmsg hands the full link, query included, to OpenUserProfileAction.
                action = OpenUserProfileAction.create(activity, uri);
            } else if ("copy".equals(key)) {
                // 复制
                action = CopyContentAction.create(activity, uri);
            } else if ("setinfo".equals(key)) {
                // setinfo and popupsetinfo both take only the activity but build different
                // actions: CompleteInfoOrLoginAction here, CompleteInfoDialogAction further down.
                action = CompleteInfoOrLoginAction.create(activity);
            } else if ("setting".equals(key)) {
                // 设置
                action = OpenMainAction.create(activity, uri);
            } else if ("videocall".equals(key)) {
                // 通话聊天
                action = EmptyUserAction.create(activity, uri);
            } else if ("videoplayer".equals(key)) {
                // 预览
                action = PreviewUserAction.create(activity, uri);
            } else if ("videoverify".equals(key)) {
                // 视频认证
                action = LiveVideoAction.create(activity);
            } else if ("webview".equals(key)) {
                // H5页面
                action = OpenTitledUrlAction.create(activity, uri);
            } else if ("share".equals(key)) {
                // 分享
                action = ShareAction.fromUri(activity, uri);
            } else if ("close".equals(key)) {
                // 关闭
                action = FinishActivityAction.create(activity);
            } else if ("addblog".equals(key)) {
                // 发布动态
                action = DefaultTypeAction.create(activity);
            } else if ("sendgroupmsg".equals(key)) {
                // Group message links go to EnterRoomAction together with the full Uri.
                action = EnterRoomAction.create(activity, uri);
            } else if ("livejoinroom".equals(key)) {
                // 直播间
                action = StreamRoomAction.create(activity, uri);
            } else if ("makepayment".equals(key)) {
                // makepayment passes the Uri to PayAction, while payment above builds
                // FastChargeAction from the activity alone.
                action = PayAction.create(activity, uri);
            } else if ("getpacketdetails".equals(key)) {
                // 打开红包
                action = OpenRedPacketAction.create(activity, uri);
            } else if("club_list".equals(key)){
                // 俱乐部列表
                action = ExitLiveAction.create(activity);
            } else if("club".equals(key)){
                // 俱乐部
                action = LiveRoomAction.create(activity, uri);
            } else if("view_invite".equals(key)){
                // The club hosts view_invite, choose_club, club_apply_list and club_invite each
                // pass the Uri to their own action.
                action = InviteAction.create(activity, uri);
            } else if("choose_club".equals(key)){
                action = ClubInviteAction.create(activity, uri);
            } else if("club_apply_list".equals(key)){
                action = CloseLiveRoomAction.create(activity, uri);
            } else if("fast_av".equals(key)){
                // 视频直拨
                action = VideoTypeAction.create(activity, uri);
            } else if("club_invite".equals(key)){
                action = StopLiveAction.create(activity, uri);
            } else if("open_box".equals(key)){
                action = RandomBoxAction.create(activity, uri);
            } else if("huiyuan".equals(key)){
                // VIP充值
                action = VipRechargeAction.create(activity, uri);
            } else if("popupsetinfo".equals(key)){
                // 完善资料
                action = CompleteInfoDialogAction.create(activity);
            } else if("myphotos".equals(key)){
                // myphotos builds ManagePhotoAction2, while userphotos further down builds
                // ManagePhotoAction; neither receives the Uri.
                action = ManagePhotoAction2.create(activity);
            } else if("myblog".equals(key)){
                // 我的动态
                action = MessageAction.create(activity);
            } else if("logout".equals(key)){
                // 登出
                action = ModeOneAction.create(activity);
            } else if("setskin".equals(key)){
                // 磨皮
                action = BeautySetAction.create(activity);
            } else if("homepage".equals(key)){
                // 主页
                action = SimpleActivityAction.create(activity);
            } else if("realname".equals(key)){
                // 实名
                action = MainPageAction.create(activity);
            } else if("information".equals(key)){
                // 信息
                action = ActivityCallAction.create(activity);
            } else if("blogs".equals(key)){
                // 图文
                action = DefaultTypeAction.create(activity);
            } else if("realpeople".equals(key)){
                // 真人验证
                action = OpenLoginAction.create(activity);
            } else if("userphotos".equals(key)){
                // 用户相册
                action = ManagePhotoAction.create(activity);
            }

            // A host that matched no branch leaves action null and skips execution.
            if (action != null) {
                // Only execute is guarded here; an exception thrown by a factory's create above
                // reaches the caller.
                try {
                    action.execute();
                } catch (Exception e) {
                    // Execution failures are printed and swallowed, so the caller still gets true.
                    e.printStackTrace();
                }
            }
            // True means only that the link used this scheme, not that an action ran.
            return true;
        }

        // Links with other schemes, such as http, are left for the caller to handle.
        return false;
    }

}
