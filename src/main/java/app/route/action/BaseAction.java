/*
 * Defines the shared shape of route actions: each subclass is built with the Activity it acts on,
 * usually by a static create method that reads query parameters from a route Uri, and it does all
 * of its work when execute is called. The class also holds the string keys that name the kinds of
 * action.
 */
package app.route.action;

import android.app.Activity;

public abstract class BaseAction {

    /**
     * Host Activity for the action. It is public and not final, and subclasses read it when
     * execute runs. Some subclasses check it for null or finishing first, while others call it
     * directly, so a null here crashes those later.
     */
    public Activity activity;

    public BaseAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the action after construction, once every input is already stored in fields. Nothing is
     * returned, so any result, such as navigation, a dialog or a toast, is a side effect.
     */
    public abstract void execute();

    /**
     * Action keys as plain lowercase strings, each value distinct from the others. The trailing
     * notes give the meaning of each key.
     */
    public static final String HOME_PAGE = "homepage";//首页
    public static final String CLOSE = "close";//关闭当前页面
    public static final String CLOSE_POPUP = "closepopup";//关闭弹窗
    public static final String COPY = "copy";//复制
    public static final String SHARE = "share"; //分享
    public static final String VIDEO_VERIFY = "videoverify";//视频认证
    public static final String VIDEO_PLAYER = "videoplayer";//视频播放
    public static final String MAKE_PAYMENT = "makepayment";
    public static final String WATCH_AD = "watch_ad";   // 观看广告
    public static final String WATCH_AD_TWO = "watch_ad_two";//再次观看广告
    public static final String INFORMATION = "information";
    public static final String WEB_VIEW = "webview";//webview
    public static final String OPEN_BOX = "open_box";// 开箱
    public static final String PAYMENT = "payment"; //支付
    public static final String CHECKOUT = "checkout"; //结算
    public static final String SEND_MSG = "sendmsg"; //私聊
    public static final String PERSONAL_INFO_DIALOG = "personal_info_dialog"; //个人资料
    public static final String VIDEO_CALL = "videocall"; //视频聊天
    public static final String GOTO = "goto";   // 跳转
    public static final String VIEW_INVITE = "view_invite"; // 查看邀请
    public static final String CLUB_INVITE = "club_invite";
    public static final String FAST_AV = "fast_av"; //快速音视频呼叫
    public static final String CLUB = "club"; // 跳转俱乐部
    public static final String CLUB_APPLY_LIST = "club_apply_list"; // 俱乐部申请列表
    public static final String CHOOSE_CLUB = "choose_club"; // 选择俱乐部
    public static final String CLUB_LIST = "club_list"; // 俱乐部列表
    public static final String REAL_PEOPLE = "realpeople"; // 真人
    public static final String REAL_NAME = "realname"; // 实名
    public static final String MEMBERSHIP = "huiyuan";   // 会员
    public static final String VIP_SHOP = "vipshop";    // vip店铺
    public static final String BLOGS = "blogs";  // 动态
    public static final String USER_PHOTOS = "userphotos";  // 用户相册
    public static final String SET_SKIN = "setskin";    // 换肤
    public static final String MY_BLOG = "myblog";  // 我的动态
    public static final String MY_PHOTOS = "myphotos";   // 我的相册
    public static final String LIVE_JOIN_ROOM = "livejoinroom";   // 加入房间
    public static final String GET_PACKET_DETAILS = "getpacketdetails";  // 获取红包详情
    public static final String NIM_LOG_UPLOAD = "nim_log_upload";  // IM日志上传
    public static final String POPUP_SET_INFO = "popupsetinfo";  // 设置资料弹窗
    public static final String CSJ_AD = "csj";  // 穿山甲
    public static final String USER_INFO = "userinfo";  // 用户信息
    public static final String ADD_BLOG = "addblog";  // 发布动态
    public static final String LOGOUT = "logout";  // 登出
    public static final String SETTING = "setting";  // 设置
    public static final String FEEDBACK = "feedback";  // 反馈
    public static final String GUESS_SETTING = "guess_setting";  // 猜你喜欢设置
    public static final String SET_INFO = "setinfo";  // 设置信息
    public static final String SEND_GROUP_MSG = "sendgroupmsg";  // 群发
    public static final String GUARD = "guard";  // 守护

}
