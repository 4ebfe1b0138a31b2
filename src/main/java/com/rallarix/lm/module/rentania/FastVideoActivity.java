/*
 * Runs the quick-match voice or video call screen. When the intent says the other side already
 * accepted, it joins the room at once from the invite message in the extras. Otherwise it shows a
 * preparation page, and the presenter's callbacks (onWarning, showInviteInfo, showInviteResult,
 * showVideoInvite/showAudioInvite) lead step by step to joining the room. After a user enters, the
 * presenter reply reaches showUserInfo, which starts a guardian lookup; GuardianObserver and
 * LayoutUpdateTask then build the local and peer layouts, using the static accessors below to
 * reach this activity's call object, chat manager, handler and call info. onDestroy restores the
 * shared state that init and the call changed: the invite managers, the float flags, the IM
 * listener and the shared call instance.
 */
package com.rallarix.lm.module.rentania;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.avchat.AVChatSoundPlayer;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.lm.R;
import com.rallarix.lm.module.rentania.trtc.RentaNiaChatControlView;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dalretec.torvatix.data.model.JoinInfo;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.chat.dialog.NotifyPermissionHelper;
import app.dravino.CallManager;
import app.dravino.ui.CallStateManager;
import app.presenter.CallInvitePresenter;
import app.view.InviteView;
import app.rentania.invite.FastAudioInviteManager;
import app.rentania.invite.FastVideoInviteManager;
import com.tencent.liteav.model.ITRTCAVCall;
import app.rentania.invite.call.CallLauncher;
import com.tencent.liteav.model.TRTCAVCallListener;
import app.rentania.invite.call.CallView;
import com.tencent.liteav.model.TRTCAVCallImpl;
import app.util.ImageLoader2;
import app.util.PermissionUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.ui.ActivityStack;
import app.base.widget.dialog.ConfirmDialog;
import app.base.widget.dialog.ConfirmDialog.ConfirmCallback;
import app.call.model.delete.DataCache;
import app.data.model.CallInfo;
import app.data.model.CallRecord;
import app.data.model.FeeRateResponse;
import app.data.model.InitConfig;
import app.data.model.PronConfig;
import app.data.model.RoomInfo;
import app.data.model.UserInfo2;
import app.call.api.CallRepository;
import app.call.api.UserRepository2;
import app.log.AppLog;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 视频/语音速配通话界面
 */
public class FastVideoActivity extends BaseActivity implements BaseFastView.FastViewListener, InviteView, CallView, TRTCAVCallListener {

    /**
     * Delay in milliseconds that serves as the heartbeat period and also as the pause before
     * joining the room after a matched invite arrives.
     */
    public static final int RETRY_INTERVAL_MS = 1000;

    /**
     * Intent 参数
     */
    public interface IntentKeys {
        String OTHER_ACCEPTED = "other_accepted"; // 对方是否已接受
        String ACCEPTED_STATE = "accepted_state";
        String ROOM_ID = "room_id";
        /**
         * Holds a serialized FastVideoInviteMsg; it is read only when OTHER_ACCEPTED is true and
         * the call type is video.
         */
        String CALLER = "caller";                 // 视频通话邀请人
        /**
         * Holds a serialized FastAudioInviteMsg; it is read only when OTHER_ACCEPTED is true and
         * the call type is not video.
         */
        String AUDIO_CALLER = "audio_caller";     // 语音通话邀请人
        /**
         * When the extra is absent, init falls back to 2, which is video.
         */
        String CALL_TYPE = "call_type";
    }

    @BindView(R.id.fl_content)
    public FrameLayout fl_content;// 预览页容器

    @BindView(R.id.trtc_layout_manager)
    public TRTCVideoLayoutManager mLayoutManagerTrtc;// 视频区域进行管理
    @BindView(R.id.v_control)
    public RentaNiaChatControlView v_control;//控制面板

    private MsgUserInfo caller;//呼叫者信息
    /**
     * startCall sets this to false. createVideoLayout ANDs it with the available flag, so a layout
     * built while it is false is allocated without video.
     */
    private boolean videoConnected;
    private boolean hasPermission;// 有相机和录音权限

    /**
     * Set from CallRecord.callerRecord in showInviteInfo, and used as the room record when the
     * current user's gender value is 1.
     */
    private String peerRecord;//对方Id
    /**
     * Taken from the invite's called_record, and used as the room record when the current user's
     * gender value is not 1.
     */
    private String calledRecord;//被叫Id
    private CallInfo callInfo;// 本端用户、对方用户和频道Id
    /**
     * Set to true when showConnectedView moves the task back behind the float window. onRestart
     * and onDestroy read it to stop the float service and, for video, to take the peer's view
     * back.
     */
    private boolean inBackground;// 转入后台
    private boolean backgroundPending;

    private TRTCAVCallImpl trtcCall;
    private C2CChatManagerKit chatManager;

    private int sdkAppId;// 腾讯云 SDKAppID
    private String userSig;//腾讯签名
    private String channelId;// 频道ID
    /**
     * Delivered by onWarning and passed with every startMatching request.
     */
    private String sessionKey;
    /**
     * Starts at "1". It is replaced by the room's keepSupei, by onInfo or by updateCallStatus, and
     * sendCancelSignal sends it when needNotifyEnd is false.
     */
    private String callStatus = "1";
    private PronConfig pronInfo;
    private CallInvitePresenter presenter;//业务处理的控制
    private IMEventListener imListener;// 监听消息通道的
    private FeeRateResponse authInfo;

    private int callType = 2; //1语音 2视频
    private boolean skipPreview;
    private PreFastVideoView preView; // 速配准备页
    private boolean accepted = false;// 已接收
    private boolean needNotifyEnd = false;//需要通知视频或语音结束标记
    /**
     * Makes sure startHeartbeat runs at most once per activity, even when startCall is reached
     * more than once.
     */
    private boolean autoJoinStarted = false;//自动进入

    /**
     * Removed in onDestroy, and also by GuardianObserver once the peer's call view is built.
     */
    private Runnable callTimeoutTask; // 心跳任务
    /**
     * Starts at 1 and is incremented before the modulo test. Runs happen at 0 s, 1 s, 2 s and so
     * on, so the count first reaches 8 on the seventh run, about 6 s after the start, and then
     * again every 8 s.
     */
    private int heartbeatCount = 1; //心跳计数
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public int callState = 1;

    /**
     * These static accessors give GuardianObserver and LayoutUpdateTask, which sit in the same
     * package, access to this activity's private state.
     */
    public static Handler getMainHandler(FastVideoActivity activity) {
        return activity.mainHandler;
    }

    public static int getCallType(FastVideoActivity activity) {
        return activity.callType;
    }

    public static boolean isVideoConnected(FastVideoActivity activity) {
        return activity.videoConnected;
    }

    public static CallInfo getCallInfo(FastVideoActivity activity) {
        return activity.callInfo;
    }

    public static TRTCAVCallImpl getTrtcCall(FastVideoActivity activity) {
        return activity.trtcCall;
    }

    public static C2CChatManagerKit getChatManager(FastVideoActivity activity) {
        return activity.chatManager;
    }

    public static TRTCVideoLayout allocLayoutFor(FastVideoActivity activity, UserInfo2 userInfo, boolean available) {
        return activity.createVideoLayout(userInfo, available);
    }

    public static Runnable getCallTimeoutTask(FastVideoActivity activity) {
        return activity.callTimeoutTask;
    }

    @Override
    public int getCallType() {
        return callType;
    }

    /**
     * Returns the call SDK object to the interface caller; the CallInfo data is reached only
     * through the static getCallInfo.
     */
    @Override
    public ITRTCAVCall getCallInfo() {
        return trtcCall;
    }

    @OnClick({R.id.btn_endcall, R.id.selfIdTv})
    public void click(View view) {
        // Only the end-call button acts here; a click on selfIdTv does nothing.
        if (view.getId() == R.id.btn_endcall) {
            onCancel();
        }
    }

    /**
     * 创建互动区域 TRTCVideoLayout
     *
     * @param userInfo
     * @param available
     * @return
     */
    private TRTCVideoLayout createVideoLayout(UserInfo2 userInfo, boolean available) {
        // The view shows video only when videoConnected and available are both true. A null result
        // means the manager gave no layout, and every caller must check for it.
        TRTCVideoLayout videoLayout = mLayoutManagerTrtc.allocCloudVideoView(userInfo.realmGet$userid(), videoConnected && available);
        if (videoLayout == null) {
            return null;
        }
        //昵称
        videoLayout.getUserNameTv().setText(userInfo.realmGet$nickname());
        //头像
        if (!TextUtils.isEmpty(userInfo.realmGet$avatar())) {
            ImageLoader2.getInstance().loadWithTransform(userInfo.realmGet$avatar(), videoLayout.getHeadImg(),
                    new CropCircleTransformation());
        }
        return videoLayout;
    }

    private TRTCVideoLayout allocLayoutById(String userID) {
        // Unlike createVideoLayout, this always asks for a video-enabled view and sets no name or
        // avatar.
        TRTCVideoLayout videoLayout = mLayoutManagerTrtc.allocCloudVideoView(userID, true);
        if (videoLayout == null) {
            return null;
        }
        return videoLayout;
    }

    private void addKeepScreenFlag() {
        // Together these flags keep the screen on and let the call window show over the lock
        // screen, waking the display.
        int mask = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        getWindow().addFlags(mask);
    }

    /**
     * 发送取消信号
     *
     * @param callStatus
     */
    private void sendCancelSignal(String callStatus) {
        // When needNotifyEnd is true and the channel is known, the status sent is always "0". When
        // needNotifyEnd is true but channelId is null, nothing is sent. When needNotifyEnd is
        // false, the given status is sent. For example, needNotifyEnd false, video, callStatus "1"
        // gives sendVideoInvite(channelId, "1", "video_joinroom_invite").
        if (presenter != null && needNotifyEnd && channelId != null) {
            if (callType == 2) { //1语音 2视频
                presenter.sendVideoInvite(channelId, "0", "video_joinroom_invite");
            } else {
                presenter.sendVideoInvite(channelId, "0", "audio_joinroom_invite");
            }
            return;
        }

        if (presenter != null && !needNotifyEnd) {
            if (callType == 2) { //1语音 2视频
                presenter.sendVideoInvite(channelId, callStatus, "video_joinroom_invite");
            } else {
                presenter.sendVideoInvite(channelId, callStatus, "audio_joinroom_invite");
            }
        }
    }


    /**
     * The folder is named by the Base64 of the current user id and sits beside the external
     * "snapshot" directory, under its parent. The file is named by the current millisecond time
     * plus ".jpg". A null result means an exception came before the File was built; if the save
     * itself throws, the path is still returned.
     */
    private File saveSnapshotFile(Bitmap bitmap) {
        File imgFile = null;
        try {
            File parent = getExternalFilesDir("snapshot");
            String md5 = Base64.encodeToString(callInfo.userInfo.realmGet$userid().getBytes(), Base64.NO_WRAP);
            File destDir = new File(parent.getParentFile(), md5);
            if (destDir.exists()) {
                destDir.delete();
            }

            destDir.mkdirs();
            imgFile = new File(destDir.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
            PictureFileUtils.saveBitmapFile(bitmap, imgFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imgFile;
    }

    /**
     * 开始心跳
     */
    private void startHeartbeat() {
        // The task reposts itself before doing any work, so it keeps ticking until removeCallbacks
        // is called. Matching requests are skipped while CallManager's float-paused flag is set,
        // and GuardianObserver sets that flag after the connection.
        callTimeoutTask = new Runnable() {
            @Override
            public void run() {
                heartbeatCount++;
                mainHandler.postDelayed(this, RETRY_INTERVAL_MS);
                AppLog.logError("startsupei");
                // 每 8 次心跳速配一次
                if (heartbeatCount % 8 == 0 && !CallManager.getInstance().getFloatPaused()) {
                    //1语音 2视频
                    if (callType == 2) {
                        presenter.startMatching(channelId, sessionKey, "video_joinroom_invite");
                    } else {
                        presenter.startMatching(channelId, sessionKey, "audio_joinroom_invite");
                    }
                }
            }
        };
        // The first run is posted with no delay; every run after that follows one second later.
        mainHandler.post(callTimeoutTask);
    }

    @Override
    public int getContentViewId() {
        isStatusBarTextBlack = false;
        StatusBarUtils.applyStatusBar(this);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);// 不允许截图的界面

        return R.layout.activity_fast_video;
    }

    @Override
    public void init() {
        // The call type must be read first, because setMode and every branch below depend on it.
        this.callType = getIntent().getIntExtra(IntentKeys.CALL_TYPE, 2);
        CallStateManager.getInstance().setMode(getCallType());
        trtcCall = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this);
        chatManager = new C2CChatManagerKit();

        boolean isOtherAccept = getIntent().getBooleanExtra(IntentKeys.OTHER_ACCEPTED, false);

        sdkAppId =  TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId();
        userSig = ProfileManager.getInstance().getUserModel().userSig;    //拿到签名

        // The SDK is initialised with the app id and the user signature before any call to
        // joinRoom or sendCallRequest.
        trtcCall.initSdk(sdkAppId, userSig);                              // 初始化腾讯 SDK
        v_control.setAvChatUICallback(this);                              // 控制页事件
        // 禁用视频邀约和语音邀约
        FastVideoInviteManager.getInstance().setEnabled(false);
        // Both invite managers are switched off so that no invite prompt appears while this screen
        // is open; onDestroy switches them back on.
        FastAudioInviteManager.getInstance().setEnabled(false);

        callInfo = new CallInfo();
        callInfo.userInfo = UserRepository2.getCurrentUser();             // 当前用户

        presenter = new CallInvitePresenter(this);                          // 控制器
        presenter.loadConfig();                                             // 拉取配置信息

        mLayoutManagerTrtc.hideAllAudioVolumeProgressBar();
        CallManager.getInstance().setCallType(2);                           // 速配类型

        // Accepted path: join the room now. Otherwise the preview page is shown and matching is
        // driven by the presenter callbacks.
        if (isOtherAccept) { // 对方已接受
            if (callType == 2) { //1语音 2视频
                FastVideoInviteMsg msg = (FastVideoInviteMsg) getIntent().getSerializableExtra(IntentKeys.CALLER);
                if (msg == null || FastVideoInviteManager.getInstance().isIgnoredChannel(msg.channelid)) {
                    ToastUtil2.show("当前通话已失效");
                    // Returning early closes the activity, and the IM listener is never
                    // registered.
                    finish();
                    return;
                }

                calledRecord = msg.called_record;
                hasPermission = PermissionUtils.checkPermission(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
                channelId = msg.channelid;
                needNotifyEnd = false;
                accepted = true;
                caller = msg.caller;
                // If channelid is not numeric, chatId keeps its earlier value, so the hang-up
                // check in the IM listener will not match this channel.
                try {
                    callInfo.chatId = Long.parseLong(channelId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                trtcCall.sendCallRequest(caller.userid, 7, null);
                // The room id is the channel id parsed as an int, and the record is the invite's
                // called_record.
                trtcCall.joinRoom(calledRecord, Integer.parseInt(msg.channelid), callInfo.userInfo.realmGet$userid()); // 加入房间

            } else {
                FastAudioInviteMsg msg = (FastAudioInviteMsg) getIntent().getSerializableExtra(IntentKeys.AUDIO_CALLER);
                if (msg == null || FastAudioInviteManager.getInstance().isEmptyChannelId(msg.channelid)) {
                    ToastUtil2.show("当前通话已失效");
                    return;
                }

                calledRecord = msg.called_record;
                hasPermission = PermissionUtils.checkPermission(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
                channelId = msg.channelid;
                needNotifyEnd = false;
                accepted = true;
                caller = msg.caller;
                try {
                    callInfo.chatId = Long.parseLong(channelId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                trtcCall.sendCallRequest(caller.userid, 7, null);
                trtcCall.joinRoom(calledRecord, Integer.parseInt(msg.channelid), callInfo.userInfo.realmGet$userid()); // 加入房间
            }
        } else {
            //否则
            preView = new PreFastVideoView(this);
            preView.setCallBack(this);
            fl_content.removeAllViews();
            fl_content.addView(preView);

            // The profile load starts the presenter chain that ends in onWarning.
            presenter.loadProfile();

            if (callType == 2) { //1语音 2视频
                preView.setAudioTitle("视频速配");
            } else {
                preView.setAudioTitle("语音速配");
            }
        }
        trtcCall.setCallListener(this); // 通话事件回调

        // For each notify message, the listener first overwrites channelId. A "valid" type accepts
        // the invite only if none was accepted yet. Any other type ends the screen when the
        // channel equals the current chatId; for example, chatId 12345 and channelid "12345" show
        // the hang-up toast and finish.
        imListener = new IMEventListener() {
            @Override
            public void onNewCustomMessage(UserModel userModel, BaseCustomMsg msg) {
                super.onNewCustomMessage(userModel, msg);
            }

            @Override
            public void onRecNewNotifyMsg(UserModel userModel, BaseCustomMsg msg) {
                super.onRecNewNotifyMsg(userModel, msg);
                if (msg == null) {
                    return;
                }

                // The cast assumes the cmd string identifies the message class; the video check
                // and the audio check are separate and each runs on its own.
                if ("video_joinroom_invite".equals(msg.cmd)) {
                    FastVideoInviteMsg msgInfo = (FastVideoInviteMsg) msg;
                    if (TextUtils.isEmpty(msgInfo.channelid)) {
                        return;
                    }
                    channelId = msgInfo.channelid;

                    if ("video_supei_valid".equals(msgInfo.type)) {

                        if (!accepted) {
                            presenter.acceptVideoInvite(msgInfo, "1");
                        }
                    } else {
                        if (msgInfo.channelid.equals(String.valueOf(callInfo.chatId))) {
                            ToastUtil2.show("对方已挂断");
                            finish();
                        }
                    }
                }

                if ("audio_joinroom_invite".equals(msg.cmd)) {
                    FastAudioInviteMsg msgInfo = (FastAudioInviteMsg) msg;
                    if (TextUtils.isEmpty(msgInfo.channelid)) {
                        return;
                    }
                    channelId = msgInfo.channelid;

                    if ("audio_supei_valid".equals(msgInfo.type)) {

                        if (!accepted) {
                            presenter.acceptAudioInvite(msgInfo, "1");
                        }
                    } else {
                        if (msgInfo.channelid.equals(String.valueOf(callInfo.chatId))) {
                            ToastUtil2.show("对方已挂断");
                            finish();
                        }
                    }
                }
            }
        };
        // Registered only when init reaches this point; onDestroy removes it.
        TUIKit.addIMEventListener(imListener);
    }

    @Override
    public void initView() {
        addKeepScreenFlag();
    }

    @Override
    public void onBackPressed() {
        // Either path ends in finish(). showConnectedView minimises first, while showCallingView
        // hangs up and also calls finish itself.
        if (backgroundPending) {
            showConnectedView();
        } else {
            showCallingView();
        }
        finish();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        BaseApplication.getInstance().setSecureFlag(false);
        ActivityStack.getInstance().clearSecureFlags();
        // The float window exists only after showConnectedView set inBackground, so it is stopped
        // only then.
        if (inBackground) {
            CallLauncher.getInstance().stopFloatService();// 停止浮窗服务
        }

        // The cancel signal is sent before presenter.detachView further down, while the presenter
        // is still attached.
        if (needNotifyEnd) {
            sendCancelSignal(callStatus);
        }

        //每次要移除
        mainHandler.removeCallbacks(callTimeoutTask);
        // After a connection GuardianObserver sets both float flags to true. Here both are
        // cleared, so the getFloatShown test below is false and CallStateManager is reset.
        if (CallManager.getInstance().getFloatPaused()) {
            CallManager.getInstance().setFloatShown(false);
            CallManager.getInstance().setFloatPaused(false);
        }
        // 停止提示音
        AVChatSoundPlayer.getInstance().stop();
        // 当前消息管理者清空
        if (chatManager != null) {
            chatManager.destroyChat();
            chatManager = null;
        }
        if (presenter != null) {
            presenter.detachView();   // 释放控制器
        }
        if (v_control != null) {
            v_control.release();      // 释放控制面板
        }
        if (!CallManager.getInstance().getFloatShown()) {
            CallStateManager.getInstance().reset();
        }
        ActivityStack.getInstance().removeSecondaryActivity(this);
        // 恢复邀约提醒
        FastVideoInviteManager.getInstance().setEnabled(true);
        FastAudioInviteManager.getInstance().setEnabled(true);
        //移除腾讯IM事件监听器
        TUIKit.removeIMEventListener(imListener);
        TRTCAVCallImpl.destroySharedInstance();
        super.onDestroy();
    }

    /**
     * 错误信息
     *
     * @param code
     * @param msg
     */
    @Override
    public void onError(int code, String msg) {
        // For -1301, only a toast is shown and the call goes on. For codes from 120200 to 130000,
        // msg is parsed as JSON and the screen finishes only when its inner code is 200 or 201;
        // for example, 120500 with {"code":201} finishes. Other inner codes, bad JSON or a
        // non-Integer value fall into the catch and are ignored. Every other code shows a toast
        // and finishes.
        if (code == -1301) {
            //打开摄像头失败，请检查摄像头权限是否开启
            ToastUtil.toastLongMessage("打开摄像头失败，请检查摄像头权限是否开启");
        } else if (code >= 120200 && code <= 130000) {
            try {
                JSONObject json = new JSONObject(msg);
                int realCode = (int) json.get("code");
                if (realCode == 201 || realCode == 200) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.toastLongMessage("通话错误[" + code + "]:" + msg);
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // For voice (type 1), only the float service and the secure flags are reset. For video,
        // the peer's video view is also taken back from the float window.
        if (callType == 1) {
            inBackground = false;
            BaseApplication.getInstance().setSecureFlag(false);
            ActivityStack.getInstance().clearSecureFlags();
            CallLauncher.getInstance().stopFloatService(); // 停止浮窗服务
        } else if (inBackground) {
            if (callInfo.otherUserInfo != null) {
                TRTCVideoLayout layout =
                        mLayoutManagerTrtc.findCloudViewView(callInfo.otherUserInfo.realmGet$userid());
                FrameLayout contentView = CallStateManager.getInstance().getLocalView();
                if (contentView != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView); // 从浮窗上取回视频画面
                }
                layout.addView(contentView);
                inBackground = false;
                BaseApplication.getInstance().setSecureFlag(false);
                ActivityStack.getInstance().clearSecureFlags();
                CallLauncher.getInstance().stopFloatService();// 停止浮窗服务
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notification target is "av_team" while this screen is in the foreground; onPause and
        // onStop set it back to "none".
        NotifyPermissionHelper.getInstance().setTarget("av_team", null);
    }

    /**
     * 截图
     *
     * @param bitmap
     */
    @Override
    public void onSnapshotVideo(Bitmap bitmap) {
        // The snapshot is saved locally and then handed to notifyVideoInvite together with the
        // address from the cached config. It stops silently when the bitmap is missing, the save
        // fails or the config is not cached.
        if (bitmap == null || isFinishing() || callInfo.userInfo == null) {
            return;
        }
        // 保存本地截图
        File imgFile = saveSnapshotFile(bitmap);
        if (imgFile == null) {
            return;
        }
        InitConfig initConfig = DataCache.getInstance().getMsgIconInfo();
        if (initConfig == null || initConfig.realmGet$config() == null) {
            return;
        }

        presenter.notifyVideoInvite(initConfig.realmGet$config().realmGet$pron().realmGet$addr(),
                imgFile.getAbsolutePath(), String.valueOf(channelId));
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.logError("addSingleInstanceActivity");
        // Paired with removeSecondaryActivity in onDestroy and in showConnectedView.
        ActivityStack.getInstance().addSecondaryActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        NotifyPermissionHelper.getInstance().setTarget("none", null);
    }

    /**
     * 用户进入
     *
     * @param userId
     */
    @Override
    public void onUserEnter(String userId) {
        // Only starts the presenter load for the entering user; the call layout is built later,
        // when showUserInfo and GuardianObserver complete.
        presenter.loadRoomInfo(userId);
    }

    /**
     * 用户离开
     *
     * @param userId
     */
    @Override
    public void onUserLeave(final String userId) {
        // The work is posted to the UI thread because it changes views. Any remote user leaving
        // ends this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                v_control.release();
                finish();
            }
        });
    }

    /**
     * 远端用户视频是否可用
     *
     * @param userId
     * @param available
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        // An existing layout simply switches between showing and stopping the remote video. With
        // no layout, a new one is made only when the video becomes available.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
        //1.已有画面layout
        if (layout != null) {
            layout.setVideoAvailable(available, false, available ? null : "对方摄像头已关闭");
            CallStateManager.getInstance().setEnabled(available);
            if (available) {
                trtcCall.startRemoteView(userId, layout.getVideoView()); // 远程视频开启
            } else {
                trtcCall.stopRemoteView(userId);//远程视频关闭
            }
        } else {
            //2.创建画面显示
            if (available) {
                layout = allocLayoutById(userId);// 为对端创建layout
                if (layout != null) {
                    layout.setVideoAvailable(available, false, available ? null : "对方摄像头已关闭");
                    CallStateManager.getInstance().setEnabled(available);
                    trtcCall.startRemoteView(userId, layout.getVideoView());
                    layout.setVideoAvailable(false, false, null);
                }
            }
        }
    }

    /**
     * 缩小为浮窗显示
     */
    @Override
    public void showConnectedView() {
        // Both call types need the overlay permission and a known peer. Voice only shows the
        // peer's info in the float window. Video also hands the peer's video view to
        // CallStateManager, and onRestart takes it back.
        if (callType == 1) {
            if (!NotifyPermissionHelper.getInstance().canDrawOverlays()) {
                showFloatWindowPermissionDialog();
                return;
            }
            if (callInfo == null || callInfo.otherUserInfo == null || mLayoutManagerTrtc == null) {
                return;
            }
            ActivityStack.getInstance().removeSecondaryActivity(this);
            inBackground = true;
            moveTaskToBack(true);
            CallStateManager.getInstance().setChatProvider(callInfo.otherUserInfo);// 浮窗上显示对方信息
            BaseApplication.getInstance().setSecureFlag(true);
            CallLauncher.getInstance().startFloatService(); // 开启浮窗
        } else {
            if (!NotifyPermissionHelper.getInstance().canDrawOverlays()) {
                showFloatWindowPermissionDialog();
                return;
            }
            if (callInfo == null || callInfo.otherUserInfo == null || mLayoutManagerTrtc == null) {
                return;
            }

            ActivityStack.getInstance().removeSecondaryActivity(this);
            inBackground = true;
            moveTaskToBack(true);
            CallStateManager.getInstance().setChatProvider(callInfo.otherUserInfo);

            TRTCVideoLayout videoLayout =
                    mLayoutManagerTrtc.findCloudViewView(callInfo.otherUserInfo.realmGet$userid());
            TXCloudVideoView videoView = videoLayout.getVideoView();
            // If the found layout has no video view, a fresh view is allocated for the peer and
            // used instead.
            if (videoView == null) {
                videoLayout = mLayoutManagerTrtc.allocCloudVideoView(callInfo.otherUserInfo.realmGet$userid());
                videoView = videoLayout.getVideoView();
            }

            CallStateManager.getInstance().setLocalView(videoView); // 浮窗中显示对方视频

            BaseApplication.getInstance().setSecureFlag(true);
            CallLauncher.getInstance().startFloatService();
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public C2CChatManagerKit getChatManager() {
        return chatManager;
    }

    /**
     * 浮窗提示
     */
    public void showFloatWindowPermissionDialog() {
        ConfirmDialog dialog = ConfirmDialog.create(this, null,
                "缩小画面悬浮展示，需要使用【悬浮窗】权限，是否前往设置？", false, new ConfirmCallback() {
                    @Override
                    public void doOkAction() {
                        // OK opens the overlay settings. Cancel does nothing, so the screen stays
                        // as it was.
                        PermissionUtil.openOverlaySettings(FastVideoActivity.this);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                });
        dialog.show();
    }

    public void startCall() {
        // A user with gender value 1 joins the room with peerRecord and the numeric channelId and
        // starts the heartbeat. Anyone else sends a match request for chatId and accepts any valid
        // invite that the manager was holding.
        if (callInfo.userInfo.realmGet$gender() == 1) {
            needNotifyEnd = true;
            trtcCall.joinRoom(peerRecord, Integer.parseInt(channelId), callInfo.userInfo.realmGet$userid()); // 加入房间

            videoConnected = false;
            if (!autoJoinStarted) {
                autoJoinStarted = true;
                startHeartbeat();
            }
        } else {
            needNotifyEnd = false;

            if (callType == 2) { //1语音 2视频
                presenter.startMatching(String.valueOf(callInfo.chatId), sessionKey, "video_joinroom_invite");
            } else {
                presenter.startMatching(String.valueOf(callInfo.chatId), sessionKey, "audio_joinroom_invite");
            }

            if (callType == 2) { //1语音 2视频
                // The held invite is accepted only when its type marks it valid; dismissAndTakeMsg
                // is called either way.
                FastVideoInviteMsg inviteMsg = FastVideoInviteManager.getInstance().dismissAndTakeMsg();
                if (inviteMsg != null && "video_supei_valid".equals(inviteMsg.type)) {
                    presenter.acceptVideoInvite(inviteMsg, "1");
                }
            } else {

                FastAudioInviteMsg inviteMsg = FastAudioInviteManager.getInstance().dismissAndTakeMsg();
                if (inviteMsg != null && "audio_supei_valid".equals(inviteMsg.type)) {
                    presenter.acceptAudioInvite(inviteMsg, "1");
                }
            }
        }
    }

    @Override
    public void showCallingView() {
        // The call is hung up before finish, so onDestroy's cleanup runs on a call that has
        // already ended.
        backgroundPending = false;
        if (trtcCall != null) {
            trtcCall.hangup();
        }
        finish();
    }


    @Override
    public void showInviteStatus(RoomInfo roomInfo) {
        if (roomInfo != null) {
            // The room's keepSupei becomes the status that the next cancel signal sends. The match
            // state on the preview is updated only when that status is "1".
            callStatus = roomInfo.keepSupei;

            PreFastVideoView preView = this.preView;
            if (preView != null) {
                preView.bindData(callInfo.userInfo, roomInfo);
                if (callStatus == null) {
                    return;
                }
                if (callStatus.equals("1")) {
                    this.preView.updateMatchState(false, callInfo.userInfo.realmGet$gender());
                }
            }
        }
    }

    @Override
    public void showInviteInfo(CallRecord callRecord) {
        // Both fields are assigned before the null check, so a null roomId also clears any earlier
        // channelId.
        channelId = callRecord.roomId;
        peerRecord = callRecord.callerRecord;
        if (channelId == null) {
            return;
        }

        if (callType == 2) {
            presenter.startMatching(channelId, sessionKey, "video_joinroom_invite");
        } else {
            presenter.startMatching(channelId, sessionKey, "audio_joinroom_invite");
        }
    }

    /**
     * 获取对方守护信息后进入通话
     *
     * @param otherUserInfo
     */
    @Override
    public void showUserInfo(final UserInfo2 otherUserInfo) {
        // Goes on only when both users are known. GuardianObserver finishes the switch to the call
        // view, and lookup errors are dropped.
        UserInfo2 currentUser = UserRepository2.getCurrentUser();
        if (currentUser != null && otherUserInfo != null) {

            CallRepository.getGuardian(otherUserInfo.realmGet$userid(),  currentUser.realmGet$userid(), channelId)
                    .subscribe(new GuardianObserver(this, otherUserInfo));
        }
    }

    /**
     * 打开本端摄像头
     */
    @Override
    public void hangUp() {
        // Opens the local camera into the current user's layout and does nothing when that layout
        // is missing.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(callInfo.userInfo.realmGet$userid());
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true, true, null);

        if (trtcCall != null) {
            trtcCall.openCamera(true, layout.getVideoView());
        }
    }

    @Override
    public void closeCamera() {
        // Marks the local layout with the camera-off text and then closes the camera; there is no
        // effect without a local layout.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(callInfo.userInfo.realmGet$userid());
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(false, true, "摄像头已关闭");

        if (trtcCall != null) {
            trtcCall.closeCamera();
        }
    }

    @Override
    public void showInviteResult(FeeRateResponse authInfo) {
        // The call starts only when a channel is already known. The preview, when present, plays
        // the waiting tone and updates its match state.
        this.authInfo = authInfo;
        if (channelId != null) {
            startCall();
        }
        PreFastVideoView preView = this.preView;
        if (preView != null) {
            AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_WAITING);
            preView.updateMatchState(false, callInfo.userInfo.realmGet$gender());
        }
    }

    @Override
    public void showVideoInvite(FastVideoInviteMsg inviteMsg) {
        // The invite is marked accepted at once, so the IM listener will not accept it a second
        // time. The join is delayed by RETRY_INTERVAL_MS and skipped if the screen is finishing by
        // then.
        accepted = true;
        caller = inviteMsg.caller;
        try {
            callInfo.chatId = Long.parseLong(inviteMsg.channelid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 播放速配成功提示音
        AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_CONNECTED);

        fl_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trtcCall != null && !isFinishing()) {
                    trtcCall.sendCallRequest(inviteMsg.caller.userid, 7, null);
                    if (inviteMsg != null) {
                        calledRecord = inviteMsg.called_record;
                    }
                    //进入房间
                    if (callInfo.userInfo.realmGet$gender() == 1) {
                        trtcCall.joinRoom(peerRecord, Integer.parseInt(inviteMsg.channelid), callInfo.userInfo.realmGet$userid());
                    } else {
                        trtcCall.joinRoom(calledRecord, Integer.parseInt(inviteMsg.channelid), callInfo.userInfo.realmGet$userid());
                    }
                }
            }
        }, RETRY_INTERVAL_MS);
    }

    @Override
    public void showAudioInvite(FastAudioInviteMsg inviteMsg) {
        accepted = true;
        caller = inviteMsg.caller;
        try {
            callInfo.chatId = Long.parseLong(inviteMsg.channelid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 播放速配成功提示音
        AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_CONNECTED);

        fl_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trtcCall != null && !isFinishing()) {
                    trtcCall.sendCallRequest(inviteMsg.caller.userid, 7, null);
                    if (inviteMsg != null) {
                        calledRecord = inviteMsg.called_record;
                    }
                    //进入房间
                    if (callInfo.userInfo.realmGet$gender() == 1) {
                        trtcCall.joinRoom(peerRecord, Integer.parseInt(inviteMsg.channelid), callInfo.userInfo.realmGet$userid());
                    } else {
                        trtcCall.joinRoom(calledRecord, Integer.parseInt(inviteMsg.channelid), callInfo.userInfo.realmGet$userid());
                    }
                }
            }
        }, RETRY_INTERVAL_MS);
    }

    /**
     * Timing is handled by CallStateManager.startTimer in LayoutUpdateTask, so these interface
     * hooks do nothing here.
     */
    @Override
    public void startTimer() {

    }

    @Override
    public void stopTimer() {

    }

    public void update(String value, String extra, String type) {

    }

    @Override
    public void showJoinInfo(JoinInfo info) {

    }

    /**
     * The value set here is what the next sendCancelSignal sends, unless needNotifyEnd forces "0".
     */
    public void updateCallStatus(String status) {
        callStatus = status;
    }

    public void showExitConfirm(String supei_id) {
        // Confirming goes through closeActivity, so the cancel signal is sent before the screen
        // closes.
        ConfirmDialog.create(this, null, "确定退出吗？", true, new ConfirmCallback() {
            @Override
            public void doOkAction() {
                closeActivity();
            }

            @Override
            public void doCancelAction() {
                //取消
            }
        }).show();
    }

    // The preview page sends no error or message texts through these two.
    @Override
    public void onError(String mess) {
    }

    @Override
    public void onMessage(String mess) {
    }

    @Override
    public void closeActivity() {
        sendCancelSignal(callStatus);
        finish();
    }

    @Override
    public void onInviteCancelled() {

        PreFastVideoView preView = this.preView;
        if (preView != null) {
            preView.updateMatchState(true, callInfo.userInfo.realmGet$gender());
        }
    }

    @Override
    public void showRoomInfo(InitConfig initConfig) {
        // Requires the config inside initConfig to be non-null, because it is read without a
        // check.
        if (initConfig != null) {
            pronInfo = initConfig.realmGet$config().realmGet$pron();
        }
    }

    @Override
    public void onWarning(String sessionKey) {
        this.sessionKey = sessionKey;

        needNotifyEnd = callInfo.userInfo.realmGet$gender() == 1 ? true : false;

        if (!skipPreview) {
            if (needNotifyEnd) {
                if (channelId == null) {
                    presenter.loadUserDetail(sessionKey);
                } else {

                    if (callType == 2) { //1语音 2视频
                        presenter.startMatching(channelId, sessionKey, "video_joinroom_invite");
                    } else {
                        presenter.startMatching(channelId, sessionKey, "audio_joinroom_invite");
                    }
                }
            } else {
                startCall();
            }
        }
    }

    @Override
    public void onInfo(String status) {
        // The server status replaces callStatus and is then sent by closeActivity before the
        // screen ends.
        callStatus = status;
        closeActivity();
    }

    /**
     * 重新显示速配准备页
     */
    @Override
    public void onJoinFailed() {
        // Resets the status to "1" and returns the preview to an empty, matching state, so the
        // user can try again.
        skipPreview = false;
        callStatus = "1";

        PreFastVideoView preView = this.preView;
        if (preView != null) {
            preView.bindData(callInfo.userInfo, null);
            preView.updateMatchState(true, callInfo.userInfo.realmGet$gender());
        }
    }

    /**
     * These SDK callbacks are not used by this screen and are left empty.
     */
    @Override
    public void onCallEnd() {

    }

    @Override
    public void onCallingTimeout() {

    }

    @Override
    public void onCallingCancel() {

    }

    @Override
    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {

    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {

    }

    @Override
    public void onReject(String userId) {

    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

    }

    /**
     * 用户语音
     *
     * @param userId
     * @param available
     */
    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }

    /**
     * 对方忙线中
     *
     * @param userId
     */
    @Override
    public void onLineBusy(final String userId) {
        // Only the busy user's view is recycled and a toast is shown; the screen stays open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方正在通话中");
            }
        });
    }

    /**
     * 对方无应答
     *
     * @param userId
     */
    @Override
    public void onNoResp(final String userId) {
        // Same handling as onLineBusy: the view is recycled and a toast is shown, but the screen
        // is not closed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方无应答");
            }
        });
    }

    @Override
    public void onNewCmdMsg(BaseCustomMsg msg) {
        // ignore
    }

    @Override
    public void onPause() {
        super.onPause();
        NotifyPermissionHelper.getInstance().setTarget("none", null);
    }
}
