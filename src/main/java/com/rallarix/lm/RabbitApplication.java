/*
 * Application entry point that sets up process-wide services and tracks when the app comes to the
 * foreground. onCreate sets static holders and Realm, then runs one-time SDK setup when the
 * FIRST_START check passes: library init on a background thread, plus IM push and the share SDKs
 * in the main process. Also in the main process, onCreate installs the button action handler, a
 * main-thread MessageDispatcher handler, the Sonic engine, an HTTP response cache and a
 * screen-state receiver. Dispatched messages become toasts, dialogs or navigation on the activity
 * at the top of ActivityStack. The activity start and stop callbacks count started activities and
 * ignore restarts caused by configuration changes.
 */
package com.rallarix.lm;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.HttpResponseCache;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.valtaren.tim_lib.avchat.BaseDraviNoActivity;

import com.rallarix.apppublicmodule.widget.HintDialog;
import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.dialog.ErrorCode207Dialog;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.dalretec.torvatix.data.model.ErrorButtonInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.utils.BrandUtil;
import com.tencent.qcloud.tim.utils.HonorUtil;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.log.AppLog;
import app.AppContext;
import app.ui.ActivityStack;
import app.util.AppVersionUtil;
import app.util.EventLogger;
import app.util.ToastUtil2;
import app.fastcharge.FastChargeLauncher;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.main.home.DefaultButtonActionHandler;
import app.core.Navigator;
import app.ads.AdViewHolder;
import app.ui.dialog.ChargeDialog;
import app.chat.notify.ChatEventListener;
import app.share.qq.QQApiManager;
import app.share.wechat.WXApiManager;
import app.sonic.SonicRuntimeImpl;
import app.call.model.delete.RealmManager;
import api.rx.MessageDispatcher;
import app.push.PushInitializer;
import app.sdk.core.init.LibraryInit;
import app.chat.dialog.ImManager;
import app.chat.dialog.NotificationCache;
import app.chat.dialog.NotifyPermissionHelper;
import app.dravino.CallManager;

import java.io.File;
import java.io.IOException;

public class RabbitApplication extends BaseApplication{

    private final String appTag2 = "PangrowthApplication";

    private int activityCount2 = 0;

    private final int appId2 = 5175152;

    public static RabbitApplication instance2;

    /**
     * Set when the last stopped activity was stopped for a configuration change such as rotation,
     * so the next start is not taken as a return to the foreground; every start clears it again.
     */
    private boolean isChangingConfig;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final int getAppId(){
        return 5175152;
    }

    private final void registerCallback(kotlin.jvm.functions.Function0 callback){};

    private final void initPlugins(){};

    private void initExtras() {
    }

    @Override
    public void initHooks() {
        super.initHooks();
        AdViewHolder.init(this, "YOUR_AD_APP_ID");
        initExtras();
    }

    private void cancelNotifications() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * The count reaches 1 only when the app returns to the foreground, e.g. stop A (1→0), then
     * start B (0→1); a rotation also stops and restarts the activity, which isChangingConfig
     * filters out.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        activityCount2++;
        //app 切换到前台的逻辑
        if (activityCount2 == 1 && !isChangingConfig) { // 横竖屏切换不触发此逻辑
            // With the inherited debugMode flag set, the first foreground entry reads the saved
            // beingcall_user_model object and passes it to CallManager.startBeingVideoCall;
            // clearing the flag means this happens only once.
            if (debugMode) {
                UserModel userModel = (UserModel) EventLogger.readObject(this, "beingcall_user_model");
                CallManager.getInstance().startBeingVideoCall(this, userModel);
                setDebugMode(false);
            }
            //取消通知
            V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // Notifications are cancelled only after the IM offline push manager confirms
                    // the foreground switch; on error they stay.
                    cancelNotifications();
                }
                @Override
                public void onError(int code, String desc) {}
            });
        }
        isChangingConfig = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        // Decrements the count, and isChangingConfig records whether this stop came from a
        // configuration change for the next onActivityStarted to read.
        activityCount2--;
        //app 切换到后台的逻辑
        isChangingConfig = activity.isChangingConfigurations();
    }

    /**
     * Seeds the push flag from the current screen state, true if the screen is on, before any
     * broadcast arrives.
     */
    private void reportScreenState() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        NotifyPermissionHelper.getInstance().setPushEnabled(powerManager.isScreenOn());
    }

    /**
     * Sets the push flag to true only for ACTION_USER_PRESENT; ACTION_SCREEN_ON and
     * ACTION_SCREEN_OFF both set it to false, so the flag becomes true after unlock rather than
     * when the screen lights up.
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isScreenOff = Intent.ACTION_USER_PRESENT.equals(intent.getAction());
            NotifyPermissionHelper.getInstance().setPushEnabled(isScreenOff);
        }
    }

    private ScreenStateReceiver screenReceiver;

    /**
     * reportScreenState runs before registration so the flag has a starting value; the receiver is
     * kept in screenReceiver.
     */
    private void registerScreenReceiver() {
        reportScreenState();
        screenReceiver = new ScreenStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, intentFilter);
    }

    /**
     * Initialises the IM UI kit, attaches the IM event listener and the shared push setup, then
     * turns on a vendor push channel for the device brand; onCreate calls it only in the main
     * process and only when the FIRST_START check passes.
     */
    public void initPush() {
        AppLog.log("initTim");
        ImManager.initTUIKit(this);
        TUIKit.addIMEventListener(new ChatEventListener());
        PushInitializer.initialize(this);

        // Huawei devices that HonorUtil does not class as new Honor devices use HMS push; the
        // completion result is not acted on.
        if (BrandUtil.isBrandHuawei() && !HonorUtil.isHonorNewDevice()) {
            // 开启华为推送服务
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    task.isSuccessful();
                }
            });
        } else {
            // Vivo and Xiaomi clients start here only when PushInitializer reports no vendor push
            // support; the Xiaomi registration id goes to AppLog.saveToken straight after
            // registering.
            if (!PushInitializer.isVendorPushSupported()) {
                if (BrandUtil.isBrandVivo()) {
                    PushClient.getInstance(getApplicationContext()).initialize();
                } else if (BrandUtil.isBrandXiaoMi()) {
                    MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                    AppLog.saveToken(MiPushClient.getRegId(this));
                }
            }
        }

    }

    /**
     * Shows a two-button hint dialog for a 202 message whose obj is an ErrorButtonInfo. Nothing is
     * shown for a null info, an info equal to a new ErrorButtonInfo(), or an info without a
     * button, and any exception raised while building the dialog is logged and swallowed.
     */
    private void showErrorDialog(final Activity activity, Message msg) {
        final ErrorButtonInfo buttonInfo = (ErrorButtonInfo) msg.obj;
        try {
            final boolean isDraviNo = activity instanceof BaseDraviNoActivity;
            if (buttonInfo != null && !buttonInfo.equals(new ErrorButtonInfo()) && buttonInfo.button != null) {
                final HintDialog dialog = new HintDialog(activity);
                // On a BaseDraviNoActivity the dialog cannot be cancelled, and both buttons also
                // finish the activity. The option button first passes the button's tag to the
                // handler from ChatActionFactory, which onCreate sets in the main process.
                dialog.setCancelable(!isDraviNo)
                        .setContent(buttonInfo.content)
                        .setOptionButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ButtonActionHandler actionHandler = ChatActionFactory.getHandler();
                                if (actionHandler != null) {
                                    actionHandler.handleAction(activity, buttonInfo.button.realmGet$tag());
                                }
                                if (isDraviNo) {
                                    activity.finish();
                                }
                                dialog.dismiss();
                            }
                        }, buttonInfo.button.realmGet$text())
                        .setDismissButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isDraviNo) {
                                    activity.finish();
                                }
                                dialog.dismiss();
                            }
                        }, "知道了")
                        .show();
            }
        } catch (Exception e) {
            Log.e("showErrorDialog", "RabbitApplication showErrorDialog fail");
        }
    }

    /**
     * Static holders and Realm are set up before the SDK and handler setup below, so that setup
     * can reach them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        NotificationCache.setContext(this);
        AppContext.init(this);
        RealmManager.initRealm(this);
        // One-time SDK setup runs only when the FIRST_START check passes: LibraryInit on a new
        // thread, and push plus the WeChat and QQ managers in the main process.
        if (PropertiesUtil.d().a(PropertiesUtil.SpKey.FIRST_START, false)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LibraryInit.init(BaseApplication.getInstance());
                }
            }).start();
            String packageName = getPackageName();
            String processName = AppVersionUtil.getProcessName(android.os.Process.myPid());
            if (processName == null || processName.equals(packageName)) { // 仅仅只在主进程内初始化推送能力
                initPush();
                WXApiManager.init(this);
                QQApiManager.init(this);
            }
        }

        String packageName = getPackageName();
        String processName = AppVersionUtil.getProcessName(android.os.Process.myPid());
        // Everything in this block runs only in the main process, meaning the process name equals
        // the package name or cannot be found.
        if (processName == null || processName.equals(packageName)) {
            ChatActionFactory.setActionHandler(new DefaultButtonActionHandler());

            // Main-thread handler where msg.what picks the action: 200 toast, 201 warning toast,
            // 202 button dialog, 207 charge or error dialog, 303 open main with action 1, 501 fast
            // charge; other codes are ignored.
            MessageDispatcher.setHandler(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg == null) {
                        return;
                    }
                    int msgType = msg.what;
                    Activity topActivity = ActivityStack.getInstance().getTopActivity();
                    // Every code, the toasts included, is dropped when there is no top activity or
                    // the top one is finishing.
                    if (topActivity == null || topActivity.isFinishing()) {
                        return;
                    }
                    switch (msgType) {
                        case 200:
                            String msgContent = (String) msg.obj;
                            ToastUtil2.showToast(msgContent);
                            break;
                        case 201:
                            String toastMsg = (String) msg.obj;
                            ToastUtil2.showWarning(toastMsg);
                            break;
                        case 202:
                            showErrorDialog(topActivity, msg);
                            break;
                        case 207:
                            ErrorDialogInfo dialogInfo = ((ErrorDialogInfo) msg.obj);
                            // Status new_open_goods opens a ChargeDialog instead; any other status
                            // shows ErrorCode207Dialog, which needs the top activity to be a
                            // FragmentActivity for its fragment manager.
                            if ("new_open_goods".equals(dialogInfo.status)) {
                                ChargeDialog dialog = new ChargeDialog();
                                dialog.init(topActivity);
                                break;
                            }
                            ErrorCode207Dialog errorCode207Dialog = new ErrorCode207Dialog();
                            errorCode207Dialog.setDialogInfo(dialogInfo).show(((FragmentActivity) topActivity).getSupportFragmentManager(), null);
                            break;
                        case 303:
                            Navigator.startMainWithAction(RabbitApplication.this, 1);
                            break;
                        case 501: //快充
                            FastChargeLauncher.getInstance().startFastChargeWith(topActivity, "", "", "");
                            break;
                    }

                }
            });

            // The Sonic engine is created only when isGetInstanceAllowed is false, so an existing
            // engine is not replaced.
            if (!SonicEngine.isGetInstanceAllowed()) {
                SonicEngine.createInstance(new SonicRuntimeImpl(RabbitApplication.this), new SonicConfig.Builder().build());
            }

            File httpCacheDir;
            try {
                httpCacheDir = new File(getCacheDir(), "http");
                // The cache lives in cacheDir/http and is capped at 128 × 1024 × 1024 =
                // 134,217,728 bytes (128 MiB).
                HttpResponseCache.install(httpCacheDir, 128 * 1024 * 1024);
            } catch (IOException e) {

            }
            //注册屏幕监听
            registerScreenReceiver();

        }


    }


}
