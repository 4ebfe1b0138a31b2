package com.rallarix.lm.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import cn.valtaren.tim_lib.NetWorkStateReceiver;
import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;

import com.rallarix.apppublicmodule.anim.GlobalAnimView;
import com.rallarix.apppublicmodule.msg.custommsg.BarrageMsg;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GuessSet;
import com.rallarix.apppublicmodule.msg.custommsg.RedPacketMsg;
import com.rallarix.apppublicmodule.msg.custommsg.UpdateMenuMsg;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.GreetTJDialog;
import com.rallarix.lm.dialog.HeadTipsDialog;
import com.rallarix.lm.dialog.NotifyPermissionDialog;
import com.rallarix.lm.dialog.SignInDialog;
import com.rallarix.lm.dialog.UpdateApkDialog;
import com.rallarix.lm.module.video.VideoFragment;
import com.rallarix.lm.module.home.HomeFragment;
import com.rallarix.lm.module.mine.MineFragment;
import com.rallarix.lm.module.msg.ConversationFragment;
import com.rallarix.lm.web.BrowserView;
import com.google.android.material.tabs.TabLayout;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.luck.picture.lib.tools.DoubleUtils3;
import com.dalretec.torvatix.data.model.BarrageInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.thirdpush.OPPOPushImpl;
import com.tencent.qcloud.tim.thirdpush.ThirdPushTokenMgr;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.utils.BrandUtil;
import com.tencent.qcloud.tim.utils.HonorUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import app.dravino.CallManager;
import app.log.AppLog;
import io.reactivex.annotations.NonNull;
import app.AppContext;
import app.ui.ActivityStack;
import app.util.FragmentUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.presenter.ProfilePresenter;
import app.view.PaymentView;
import app.session.SessionManager;
import shared.app.common.util.AdsHelper;
import app.ads.CodeCountDownTimer;
import app.rentania.invite.FastVideoInviteManager;
import app.base.widget.dialog.ConfirmDialog;
import app.gift.effect.GiftChatCache;
import app.call.model.delete.DataCache;
import app.data.model.AppConfig;
import app.data.model.FullscreenTarget;
import app.data.model.InitConfig;
import app.data.model.JumpInfo;
import app.data.model.MessageListResult;
import app.data.model.SignInInfo2;
import app.data.model.UpgradeInfo;
import app.data.model.UserInfo2;
import app.badge.RequestHeaders;
import app.net.ApiEndpoints;
import api.rx.SafeSubscriber;
import user.presenter.UserInfoPresenter;
import app.call.api.ResourceRepository;
import app.call.api.UserRepository2;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ProfilePresenter> implements TabLayout.OnTabSelectedListener, BrowserView.LoadListener, PaymentView, BaseDialogFragment.DialogResultListener, ConversationManagerKit.MessageUnreadWatcher {

    private static final int CONTAINER_ID = R.id.container;

    @BindView(R.id.main_bottom_navigation)
    public TabLayout bottomNavigation;

    public TextView unreadBadgeView;

    @BindString(R.string.private_live)
    public String home;
    @BindString(R.string.live)
    public String live;
    @BindString(R.string.video_tab)
    public String video;
    @BindString(R.string.rank)
    public String rank;
    @BindString(R.string.msg)
    public String msg;
    @BindString(R.string.mine)
    public String mine;
    @BindString(R.string.dynamic)
    public String dynamic;

    @BindDrawable(R.drawable.selector_ic_bottom_tab_discover_male)
    public Drawable icBottomTabDiscoverMale;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_live)
    public Drawable icBottomTabLive;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_video)
    public Drawable icBottomTabVideo;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_rank)
    public Drawable icBottomTabRank;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_msg)
    public Drawable icBottomTabMsg;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_mine)
    public Drawable icBottomTabMine;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_dynamic)
    public Drawable icBottomTagDynamic;

    private Fragment currentFragment;

    private ErrorDialogInfo errorDialogInfo;
    private MessageListResult greetUserInfo;
    private SignInInfo2 signInInfo;
    private List<TabItem> tabItems;

    private int homeTabIndex = 0;
    private int videoTabIndex = 1;
    private int rankTabIndex = 2;
    private int msgTabIndex = 3;
    private int mineTabIndex = 4;
    private String webAdIds;
    private String webMessageAdId;
    private boolean isFirstLaunch = false;
    private long lastUserInfoRefreshTime = 0;
    private long lastMessageAdRefreshTime = 0;
    private UserInfo2 currentUser;
    private boolean showTipEnabled = false;

    public static final String EXTRA_TAB_POSITION = "tabPosition";
    public static final String EXTRA_ACTION = "action";
    public static final int NO_ACTION = -1;
    public static final int ACTION_EXIT = 1;

    @BindView(R.id.webView)
    public BrowserView webView;

    @BindView(R.id.rl_web)
    public RelativeLayout rl_web;

    @BindView(R.id.iv_hide)
    public ImageView iv_hide;

    @BindView(R.id.v_glob_anim)
    public GlobalAnimView v_glob_anim;
    private FullscreenTarget pendingAdInfo;
    private boolean greetDialogShown;

    private IMEventListener offlineListener;
    private IMEventListener customMsgListener;
    private NetWorkStateReceiver networkReceiver;
    private long daysSinceFirstNotify = 0;
    private int liveShowMode = 0;
    private String liveMode = null;

    private Handler handler;
    private int pendingRequestCode = -1;
    private boolean limited = false;

    private void selectTabFromIntent(Intent intent) {
        // Falls back to the home tab index when the intent carries no tab position; an index with
        // no tab is ignored entirely, including the exit action.
        int selectedTab = intent.getIntExtra(EXTRA_TAB_POSITION, homeTabIndex);
        if (bottomNavigation != null && bottomNavigation.getTabAt(selectedTab) != null) {
            bottomNavigation.getTabAt(selectedTab).select();
            // The message tab's fragment is switched in first, then the requested tab's, so the
            // conversation fragment exists in the fragment manager even when another tab is
            // opened; reordering these two calls changes which fragment ends up as
            // currentFragment.
            TabLayout.Tab tab = bottomNavigation.getTabAt(msgTabIndex);
            switchFragment((Class) tab.getTag(), msgTabIndex);
            TabLayout.Tab tab_temp = bottomNavigation.getTabAt(selectedTab);
            switchFragment((Class) tab_temp.getTag(), selectedTab);
            // ACTION_EXIT is only honoured when the tab lookup succeeded, and it goes through
            // confirmExit with code 1, so an ongoing call still triggers the confirmation dialog.
            if (intent.getIntExtra(EXTRA_ACTION, NO_ACTION) == ACTION_EXIT) {
                confirmExit(1);
            }
        }
    }

    /**
     * Builds the bottom tabs from tabItems; tab positions follow list order, so when limited is
     * true the blog tab is left out and every later tab shifts down by one, which is why
     * msgTabIndex is recomputed here instead of relying on its default.
     */
    private void initTabs() {
        UserInfo2 user = UserRepository2.getCurrentUser();

        tabItems = new ArrayList();
        tabItems.add(new TabItem(home, icBottomTabDiscoverMale, HomeFragment.class));
        if (!limited) {
            tabItems.add(new TabItem(dynamic, getResources().getDrawable(R.drawable.selector_ic_bottom_tab_dynamic), VideoFragment.class));
        }
        tabItems.add(new TabItem(msg, icBottomTabMsg, ConversationFragment.class));
        tabItems.add(new TabItem(mine, icBottomTabMine, MineFragment.class));
        // A one-element array so the lambda can increment a counter; locals captured by a lambda
        // must be effectively final.
        final int[] index = {0};
        tabItems.forEach((i) -> {
            TabLayout.Tab tab = bottomNavigation.newTab().setTag(i.fragmentClass)
                    .setCustomView(R.layout.bottom_navi_tab_item);

            View view = tab.getCustomView();
            TextView tabName = view.findViewById(R.id.tabName);
            ImageView tabIcon = view.findViewById(R.id.tabIcon);
            // Matching on the fragment class rather than a fixed position keeps the badge view and
            // msgTabIndex correct whether or not the blog tab was added.
            if (i.fragmentClass == ConversationFragment.class) {
                unreadBadgeView = view.findViewById(R.id.tv_unread);
                msgTabIndex = index[0];
            }

            // The view tag holds the tab position so tabClickListener can map a click back to the
            // tab; it must stay equal to the order of addTab calls.
            view.setTag(index[0]);
            view.setOnClickListener(tabClickListener);
            tabName.setText(i.title);
            tabIcon.setImageDrawable(i.icon);
            bottomNavigation.addTab(tab);

            index[0] = index[0] + 1;
        });

        // 配置显示内容
        bottomNavigation.addOnTabSelectedListener(this);
        // Paired with removeUnreadWatcher in onDestroy; calling initTabs a second time registers
        // the watcher and tab listener again and appends duplicate tabs.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    /**
     * Same as initTabs but always adds the blog tab regardless of limited, and swallows any
     * exception so a failure leaves a partially built tab bar.
     */
    private void initTabsWithGender() {
        try {
            UserInfo2 user = UserRepository2.getCurrentUser();

            tabItems = new ArrayList();
            tabItems.add(new TabItem(home, icBottomTabDiscoverMale, HomeFragment.class));
            boolean isBoy = user != null && user.realmGet$gender() == 1;
            tabItems.add(new TabItem(dynamic, getResources().getDrawable(R.drawable.selector_ic_bottom_tab_dynamic), VideoFragment.class));
            tabItems.add(new TabItem(msg, icBottomTabMsg, ConversationFragment.class));
            tabItems.add(new TabItem(mine, icBottomTabMine, MineFragment.class));
            final int[] index = {0};
            tabItems.forEach((i) -> {
                TabLayout.Tab tab = bottomNavigation.newTab().setTag(i.fragmentClass)
                        .setCustomView(R.layout.bottom_navi_tab_item);

                View view = tab.getCustomView();
                TextView tabName = view.findViewById(R.id.tabName);
                ImageView tabIcon = view.findViewById(R.id.tabIcon);
                if (i.fragmentClass == ConversationFragment.class) {
                    unreadBadgeView = view.findViewById(R.id.tv_unread);
                    msgTabIndex = index[0];
                }

                view.setTag(index[0]);
                view.setOnClickListener(tabClickListener);
                tabName.setText(i.title);
                tabIcon.setImageDrawable(i.icon);
                bottomNavigation.addTab(tab);

                index[0] = index[0] + 1;
            });

            // 配置显示内容
            bottomNavigation.addOnTabSelectedListener(this);
            ConversationManagerKit.getInstance().addUnreadWatcher(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onDialogResult(final int requestCode, final Intent result) {
        // Remembered so onResume can resume the dialog queue after request code 102 once the user
        // returns from elsewhere.
        pendingRequestCode = requestCode;
        if (requestCode == 103) {
            showNextDialog();
        } else if (requestCode == 104) {
            // 104 comes back from the greet dialog; the flag is reset before showNextDialog,
            // otherwise the queue would return early at its first check.
            greetDialogShown = false;
            showNextDialog();
        }
    }

    private void confirmExit(final int code) {
        // Code 1001 is the forced-offline path, which exits without asking even during a call; all
        // other codes ask first while the floating call window is shown.
        if (CallManager.getInstance().getFloatShown() && code != 1001) {
            ConfirmDialog.create(this, "", "当前正在通话中，确定要结束通话并退出吗？",
                    true, new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void doOkAction() {
                            exitApp(code);
                        }

                        @Override
                        public void doCancelAction() {
                        }
                    }).show();
        } else {
            exitApp(code);
        }
    }

    private void exitApp(int code) {
        // Finishes the call screen matching the call type (2 selects the video screen, anything
        // else the audio screen) before logging out.
        if (CallManager.getInstance().getFloatShown()) {
            // 如果在通话
            int type = CallManager.getInstance().getCallType();
            Activity activity = ActivityStack.getInstance().findActivity(type == 2 ? VideoCallActivity.class : AudioCallActivity.class);
            if (activity != null) {
                activity.finish();
            }
        }
        // Order matters: the crash-report user and session are cleared before the login screen
        // opens, and finishAll runs last so this activity is still alive to start it.
        CrashReport.setUserId("");
        SessionManager.logout();
        Navigator.startTpLoginWithLogout(this, code);
        ActivityStack.getInstance().finishAll();
    }

    private void setupPush() {
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        // Newer Honor devices are excluded from the HMS token path even though they may report the
        // Huawei brand.
        if (BrandUtil.isBrandHuawei() && !HonorUtil.isHonorNewDevice()) {
            // getToken blocks on a network call, so it runs on a plain background thread; the
            // presenter and token manager calls below therefore also run off the main thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                        AppLog.debug("huawei get token:" + token);

                        // An empty token is not reported to the server or to IM, leaving the
                        // previous push token in place.
                        if (!TextUtils.isEmpty(token)) {
                            UserInfoPresenter presenter = new UserInfoPresenter();
                            presenter.updateUser(token);
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        AppLog.logError("huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()) {
            Log.i("vivo push", "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush((new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // A state of 0 is treated as success; only then is the vivo registration id
                    // sent to the server and IM.
                    if (state == 0) {
                        String regId = PushClient.getInstance(MainActivity.this.getApplicationContext()).getRegId();
                        Log.i("vivo push", "vivopush open vivo push success regId = " + regId);

                        UserInfoPresenter presenter = new UserInfoPresenter();
                        presenter.updateUser(regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        Log.i("vivo push", "vivopush open vivo push fail state = " + state);
                    }
                }
            }));
        } else if (HeytapPushManager.isSupportPush()) {
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this);
            HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", oppoPush);
        }
    }

    private void loadUrlConfig() {
        // Overrides the compiled host with a stored one when present; the current value is the
        // fallback.
        ApiEndpoints.HOST_NAME = PropertiesUtil.d().i(PropertiesUtil.SpKey.URL_DM, ApiEndpoints.HOST_NAME);
    }

    /**
     * 队列显示弹窗，优先级：首页打招呼列表 > 签到 > 通知栏权限 > 异常恢复弹窗 > 广告图
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showNextDialog() {
        // Shows at most one dialog per call; each dialog's result listener calls back into
        // onDialogResult, which re-enters this method to show the next one.
        Log.d("wwwwdd", "showDialogByQueue: first");
        Log.d("wwwwdd", "showDialogByQueue: " + greetDialogShown);
        // While the greet dialog is open nothing else is queued; onDialogResult with 104 clears
        // this flag.
        if (greetDialogShown) return;
        if (greetUserInfo == null) {
            Log.d("wwwdd", "showDialogByQueue: greetUserInfo===null");
        } else if (greetUserInfo.list == null) {
            Log.d("wwwdd", "showDialogByQueue: greetUserInfo.list===null");
        }
        // Greet data is consumed (set to null) even when the user opted out of it, so the next
        // call falls through to sign-in.
        if (greetUserInfo != null && greetUserInfo.list != null && !greetUserInfo.list.isEmpty()) {
            //是否不再提示
            if (!PropertiesUtil.d().a(PropertiesUtil.SpKey.IS_CHECK_GREET, false)) {
                Log.d("wwwdd", "showDialogByQueue: 打招呼");
                new GreetTJDialog()
                        .setGreetData(greetUserInfo)
                        .setResultListener(this)
                        .show(getSupportFragmentManager(), null);
            }
            greetUserInfo = null;
        } else if (signInInfo != null && signInInfo.list != null && !signInInfo.list.isEmpty()) {
            SignInDialog dialog = new SignInDialog();
            dialog.setSignInData(signInInfo);
            dialog.show(getSupportFragmentManager(), null);
            signInInfo = null;
        } else {
            SimpleDateFormat dateText = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String startTime = PropertiesUtil.d().j("time", null);
            if (startTime != null) {
                // Days between the stored time and now, both in the same pattern; for example a
                // stored value of 1 March 10:00 and now 8 March 10:00 gives 7, which re-enables
                // the notification prompt below.
                daysSinceFirstNotify = CodeCountDownTimer.daysBetween(startTime, dateText.format(date), "yyyy年MM月dd日 HH:mm:ss");
            }
            //用户第一次登录app提示开启通知
            if ((PropertiesUtil.d().a(PropertiesUtil.SpKey.FIRST_NOTIFY, true) && !limited) || daysSinceFirstNotify >= 7) {
                PropertiesUtil.d().n(PropertiesUtil.SpKey.FIRST_NOTIFY, false);
                // 通知栏权限
                if (!NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled()) {
                    // The prompt time is stored only when the dialog is actually shown, restarting
                    // the 7-day count; return ends this call so the error and ad dialogs wait for
                    // the next one.
                    new NotifyPermissionDialog().setResultListener(this).show(getSupportFragmentManager(), null);
                    PropertiesUtil.d().u("time", dateText.format(date));
                    return;
                }
            }
            // The recovery dialog takes precedence over the ad; only one of the two is shown per
            // call and each is cleared after use.
            if (errorDialogInfo != null && errorDialogInfo.button != null && isActive) {
                //异常恢复弹窗
                new HeadTipsDialog()
                        .setErrorInfo(false, errorDialogInfo)
                        .setResultListener(this)
                        .show(getSupportFragmentManager(), null);
                errorDialogInfo = null;
            } else if (pendingAdInfo != null) {
                //广告弹窗
                showWebAd(pendingAdInfo);
                pendingAdInfo = null;
            }
        }
    }

    /**
     * Loads a message-page ad at most once per fullscreenId; the last shown id is kept in memory
     * and persisted so refreshMessageAdId can reload it later.
     */
    private void showMessageAd(JumpInfo jumpInfo) {
        if (jumpInfo == null) return;
        if (TextUtils.isEmpty(jumpInfo.fullscreenId)) return;
        // An id equal to the last shown one is skipped, so the same ad is not reloaded.
        if (jumpInfo.fullscreenId.equals(webMessageAdId)) return;
        if (TextUtils.isEmpty(jumpInfo.target)) return;
        webView.loadSonicUrl(jumpInfo.target);
        webMessageAdId = jumpInfo.fullscreenId;
        PropertiesUtil.d().t(PropertiesUtil.SpKey.WEB_MESSAGE_AD_ID, webMessageAdId);
    }

    /**
     * Same one-shot rule as showMessageAd, tracked separately through webAdIds and WEB_AD_IDS.
     */
    private void showWebAd(FullscreenTarget adInfo) {
        if (adInfo == null) return;
        if (TextUtils.isEmpty(adInfo.fullscreenId)) return;
        if (adInfo.fullscreenId.equals(webAdIds)) return;
        if (TextUtils.isEmpty(adInfo.target)) return;
        webView.loadSonicUrl(adInfo.target);
        webAdIds = adInfo.fullscreenId;
        PropertiesUtil.d().t(PropertiesUtil.SpKey.WEB_AD_IDS, webAdIds);
    }

    private void receiveNewMsg(BaseCustomMsg msg) {
        // Constant-first comparison here guards against a null cmd; the later branches call equals
        // on cmd directly and would throw on null.
        if ("DANMU_GIFT".equals(msg.cmd)) {
            BarrageMsg bmsg = (BarrageMsg) msg;
            BarrageInfo info = bmsg.barrage;
            v_glob_anim.addBarrage(info);
        } else if (msg.cmd.equals("firstPaySuccess")) {
            // 首充成功消息不做处理
        } else if (msg.cmd.equals("update_menu")) {
            UpdateMenuMsg updateMenuMsg = (UpdateMenuMsg) msg;
            if (getMineFragment() != null) {
                getMineFragment().onMenuUpdated(updateMenuMsg);
            }
        } else if (msg.cmd.equals("payment_vip")) {
            // Refetches the current user after a VIP payment message so the mine page shows the
            // new state; errors are ignored.
            UserRepository2.refreshUser(DataCache.getInstance().getUserInfo().realmGet$userid()).subscribe(new SingleObserver<UserInfo2>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onSuccess(@NonNull UserInfo2 user) {
                    if (getMineFragment() != null) {
                        getMineFragment().updateSuperVip(user);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }
            });
        } else if (msg.cmd.equals("redpacket_normal")) {
            UserInfo2 userInfo = DataCache.getInstance().getUserInfo();
            RedPacketMsg msg1 = (RedPacketMsg) msg;
            // Red packets addressed to another user are ignored; when there is no cached user the
            // message is still forwarded.
            if (userInfo != null && !userInfo.realmGet$userid().equals(msg1.userid)) {
                return;
            }
            // Drops a second red packet arriving in quick succession so it is not re-sent to the
            // group twice.
            if (DoubleUtils3.isFastDoubleClick()) {
                return;
            }
            MessageInfo info = MessageInfoUtil.buildCustomMessage(msg1.toJson());
            GroupChatManagerKit.getInstance().sendMessage(info, false, new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastLongMessage(errMsg);
                }

                @Override
                public void onSuccess(Object data) {
                }
            });
        }
    }

    /**
     * 切换Fragment
     *
     * @param clazz
     * @param index
     */
    private void switchFragment(Class clazz, int index) {
        AppLog.log("switchFragment: clazz=%s, index=%d", clazz, index);
        // FragmentUtils returns the fragment now shown, which is kept as currentFragment for the
        // next switch and for the home re-click check.
        currentFragment = FragmentUtils.switchFragment(this, getSupportFragmentManager(), currentFragment, CONTAINER_ID, clazz, index);
    }

    private void switchFragmentAndTrack(Class clazz, int index, boolean isShowTip) {
        AppLog.log("switchFragment: clazz=%s, index=%d", clazz, index);
        currentFragment = FragmentUtils.switchFragment(this, getSupportFragmentManager(), currentFragment, CONTAINER_ID, clazz, index);
        // Computed and never used; the only effect of this method matches switchFragment.
        boolean showGirlTip = isShowTip && currentFragment instanceof ConversationFragment;
    }

    /**
     * 切换底部栏Tab
     *
     * @param mTab
     */
    @Override
    public void onTabSelected(TabLayout.Tab mTab) {
        int i = mTab.getPosition();
        switchFragmentAndTrack((Class) mTab.getTag(), i, showTipEnabled);
    }

    /**
     * 重复选中底部栏Tab
     *
     * @param mTab
     */
    @Override
    public void onTabReselected(TabLayout.Tab mTab) {

    }

    /**
     * 未被选中的底部栏Tab
     *
     * @param mTab
     */
    @Override
    public void onTabUnselected(TabLayout.Tab mTab) {
    }

    /**
     * Looks up the mine fragment by the same class-and-position key used when switching, so the
     * index must come from tabItems order; returns null when tabs are not built yet or the
     * fragment was never shown.
     */
    public MineFragment getMineFragment() {
        try {
            List<TabItem> items = tabItems;
            if (items == null) return null;
            for (TabItem i : items) {
                if (i.fragmentClass == MineFragment.class) {
                    int tabIndex = items.indexOf(i);
                    MineFragment mineFragment = (MineFragment) FragmentUtils.findFragment(getSupportFragmentManager(), MineFragment.class, tabIndex);
                    return mineFragment;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int index = (int) v.getTag();
                // Tapping home while it is already showing is passed to the fragment instead of
                // re-selecting, since TabLayout would only call onTabReselected.
                if (index == 0) {
                    if (currentFragment instanceof HomeFragment) {
                        HomeFragment homeFragment = (HomeFragment) currentFragment;
                        homeFragment.refreshCurrentFriendList();
                    } else {
                        TabLayout.Tab tab = bottomNavigation.getTabAt(index);
                        if (tab != null) tab.select();
                    }
                } else {
                    TabLayout.Tab tab = bottomNavigation.getTabAt(index);
                    if (tab != null) tab.select();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private boolean badgeEnabled = true;

    private void updateBadge(int count) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", getPackageName());
            bundle.putString("class", StartActivity.class.getName());
            bundle.putInt("badgenumber", count);
            // Huawei launcher badge call; on other launchers it throws, and the first failure
            // turns badges off for the rest of this activity's life.
            AppContext.getContext().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
        } catch (Exception e) {
            badgeEnabled = false;
        }
    }

    /**
     * 未读消息数
     *
     * @param unreadMessage 未读消息数
     */
    @Override
    public void updateUnread(int unreadMessage) {
        if (unreadBadgeView == null) return;
        if (unreadMessage > 0) {
            unreadBadgeView.setVisibility(View.VISIBLE);
            // Capped for display: 150 unread shows as 99, while the launcher badge still receives
            // the uncapped count.
            unreadBadgeView.setText(String.valueOf(Math.min(unreadMessage, 99)));
        } else {
            unreadBadgeView.setVisibility(View.GONE);
        }
        if (badgeEnabled) updateBadge(unreadMessage);
    }

    @Override
    public void showPaymentRoom(InitConfig initConfig) {
        if (initConfig != null) {
            AppConfig config = initConfig.realmGet$config();
            if (config != null) {
                // The config is applied before initTabs because limited decides whether the blog
                // tab exists; tabs stay unbuilt until this callback arrives.
                limited = config.realmGet$limited() == 1;
                liveMode = config.realmGet$livemode();
                liveShowMode = config.realmGet$liveshow();
            }
        }
        initTabs();
        selectTabFromIntent(getIntent());
        // Stored after the tabs are built so other screens read the same limited value used here.
        PropertiesUtil.d().n(PropertiesUtil.SpKey.LIMITED, limited);
    }

    @Override
    public void showPaymentUser(UserInfo2 user) {
        if (user != null) {
            currentUser = user;
        }
    }

    @Override
    public void showPaymentInfo(FullscreenTarget info) {
        showWebAd(info);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void showPaymentError(MessageListResult message, ErrorDialogInfo info, FullscreenTarget adInfo, SignInInfo2 signInInfo) {
        Log.d("wwwwdd", "getDialogInfoSuccess: ");
        // Only non-null arguments overwrite the queue, so data from an earlier call survives a
        // later call that omits it.
        if (message != null) greetUserInfo = message;
        if (info != null) errorDialogInfo = info;
        if (adInfo != null) pendingAdInfo = adInfo;
        if ( signInInfo!= null) this.signInInfo = signInInfo;
        Log.d("wwwwdd", "getDialogInfoSuccess: show");
        showNextDialog();
    }

    @Override
    public void showPaymentResult(JumpInfo info) {
        showMessageAd(info);
    }

    @Override
    public void onTipMsg(int msgRes) {
    }

    @Override
    public void onTipMsg(String tipMsg) {
    }

    public static class TabItem {
        public String title;
        public Drawable icon;
        public Class<? extends Fragment> fragmentClass;

        public TabItem(String title, Drawable icon, Class<? extends Fragment> fragmentClass) {
            this.title = title;
            this.icon = icon;
            this.fragmentClass = fragmentClass;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing, keeping this activity and
        // its IM listeners alive.
        moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        if (presenter != null) presenter.detachView();
        GiftChatCache.getInstance().reset();
        if (webView != null) webView.release();

        TUIKit.removeIMEventListener(offlineListener);
        TUIKit.removeIMEventListener(customMsgListener);
        // Matches the registerReceiver in init; if init returned early for a missing user the
        // receiver is still registered, so this remains paired.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTabFromIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        // super is not called, so fragment and view state are not saved; only the exception-start
        // marker is written for the next creation.
        outState.putSerializable("isExceptionStart", Boolean.TRUE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onResume() {
        super.onResume();
        if (pendingRequestCode == 102) showNextDialog();
    }

    @Override
    public int getContentViewId() {
        // Teen mode opens its own screen and finishes this one, but the layout id is still
        // returned so creation can continue.
        if (PropertiesUtil.d().a(PropertiesUtil.SpKey.TEEN_MODE, false)) {
            Navigator.startTeenMode(this);
            finish();
        }
        isStatusBarTextBlack = false;
        try {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
            // 修改状态栏白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        //监听网络变化
        if (networkReceiver == null) {
            networkReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        currentUser = UserRepository2.getCurrentUser();
        // After a process restart the stored host is reloaded before any request; the missing-user
        // branch also reloads it before exiting with 1002.
        if (isExceptionStart) loadUrlConfig();
        if (currentUser == null) {
            loadUrlConfig();
            ToastUtil2.showToastRes(R.string.exception_login_relogin);
            exitApp(1002);
            return;
        }
        FastVideoInviteManager.getInstance().setEnabled(true);
        webView.setLoadListener(this);
        iv_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_web.setVisibility(View.GONE);
            }
        });
        String channel = RequestHeaders.getChannel();
        // The "qq" channel never reads cached data; every other channel does.
        boolean getCache = !"qq".equals(channel);
        PropertiesUtil.d().n(PropertiesUtil.SpKey.READ_CACHE, getCache);
        PropertiesUtil.d().n(PropertiesUtil.SpKey.LIVING, false);

        CrashReport.setUserId(currentUser.realmGet$userid());

        // Starts the 60-second throttle used by refreshWebAdIds.
        lastUserInfoRefreshTime = System.currentTimeMillis();
        presenter.loadBalance();
        presenter.loadOverview();

        presenter.loadUserRelations(currentUser.realmGet$userid());

        TUIKit.addIMEventListener(offlineListener = new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();
                // Forced offline uses 1001 so exit skips the in-call confirmation; an expired
                // signature uses 1002 and still asks.
                confirmExit(1001);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                confirmExit(1002);
            }
        });

        setupPush();
        TUIKit.addIMEventListener(customMsgListener = new IMEventListener() {
                                      @Override
                                      public void onNewCustomMessage(UserModel user, BaseCustomMsg msg) {
                                          super.onNewCustomMessage(user, msg);
                                          receiveNewMsg(msg);
                                      }

                                      @Override
                                      public void onRecNewNotifyMsg(UserModel user, BaseCustomMsg msg) {
                                          super.onRecNewNotifyMsg(user, msg);
                                          if (msg == null) return;

                                          // Guess settings are written into the cached config
                                          // before the message is passed on to the common handler.
                                          if (msg != null && msg.cmd.equals("guess_setting")) {
                                              GuessSet set = (GuessSet) msg;
                                              InitConfig initConfig = DataCache.getInstance().getMsgIconInfo();
                                              if (initConfig != null && set != null && !TextUtils.isEmpty(set.guess_set)) {
                                                  initConfig.realmGet$setting().realmSet$setting_guess(set.guess_set);
                                                  DataCache.getInstance().saveMsgIconInfo(initConfig);
                                              }
                                          }

                                          receiveNewMsg(msg);
                                      }
                                  }
        );

        showTipEnabled = PropertiesUtil.d().a(PropertiesUtil.SpKey.IS_SHOW_TIP, true);

        Log.d("hushwww", AdsHelper.getAdInfo(this) + "======");

        checkUpdate();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new ProfilePresenter(this);
    }

    @Override
    public void initView() {
        // After an exception restart, listeners are attached in init instead.
        if (isExceptionStart) return;
        webView.setLoadListener(this);
        iv_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_web.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onUrlChanged(String url) {
        rl_web.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCloseRequested() {
        rl_web.setVisibility(View.GONE);
        presenter.loadUserInfo();
    }

    public void refreshWebAdIds() {
        webAdIds = PropertiesUtil.d().i(PropertiesUtil.SpKey.WEB_AD_IDS, "");
        long ts = System.currentTimeMillis();
        // Seconds since the last refresh; for example 90 000 ms elapsed gives 90, above 60, so
        // user info is reloaded, while anything up to 60 only rereads the stored id.
        long delta = (ts - lastUserInfoRefreshTime) / 1000;
        if (delta <= 60) return;
        lastUserInfoRefreshTime = ts;
        presenter.loadUserInfo();
    }

    public void refreshMessageAdId() {
        webMessageAdId = PropertiesUtil.d().i(PropertiesUtil.SpKey.WEB_MESSAGE_AD_ID, "");
        long ts = System.currentTimeMillis();
        // Same 60-second throttle for settings; starting from 0 the first call always loads.
        long delta = (ts - lastMessageAdRefreshTime) / 1000;
        if (delta <= 60) return;
        lastMessageAdRefreshTime = ts;
        presenter.loadSettings();
    }

    public void refreshAgeHide() {
        try {
            int tabIndex;
            // Position must match the index used when the fragment was added, so the loop index is
            // passed rather than a fixed tab number.
            for (tabIndex = 0; tabIndex < tabItems.size(); tabIndex++) {
                TabItem item = tabItems.get(tabIndex);
                if (item.fragmentClass == HomeFragment.class) {
                    Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(), item.fragmentClass, tabIndex);
                    if (fragment != null) ((HomeFragment) fragment).setAgeHide();
                } else if (item.fragmentClass == VideoFragment.class) {
                    Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(), item.fragmentClass, tabIndex);
                    if (fragment != null) ((VideoFragment) fragment).setAgeHide();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkUpdate() {
        ResourceRepository.getCachedConfig().toFlowable().subscribeWith(new SafeSubscriber<InitConfig>() {
            @Override
            public void onNext(InitConfig info) {
                super.onNext(info);
                UpgradeInfo version = info.realmGet$versionInfo();
                if (version == null) return;
                // upgrade equal to 0 means no dialog; any other value shows it on the current top
                // activity.
                if (version != null && version.realmGet$upgrade() == 0) {
                    return;
                }
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                // The dialog is attached to the top activity, which is cast to FragmentActivity,
                // rather than to this one.
                if (topActivity == null || topActivity.isFinishing()) return;
                new UpdateApkDialog().setUpdateInfo(version)
                        .show(((FragmentActivity) topActivity).getSupportFragmentManager(), null);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil2.showToast("当前版本暂不支持该功能");
                super.onError(errorMessage);
            }
        });
    }

    public void loadWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Ignored while this activity is not active, so nothing loads into the hidden web
            // layer from the background.
            if (webView != null && isActive) webView.loadSonicUrl(url);
        }
    }
}
