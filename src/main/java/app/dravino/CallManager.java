/*
 * Starts outgoing and incoming audio or video call screens and holds app-wide call state in one
 * lazily created instance. Outgoing calls go through startCallWithPermission, which builds a
 * UserModel, asks for the needed permission and launches the call activity with type 2 only when
 * it is granted. Incoming calls launch the same activities directly with type 1, passing the
 * inviter under a different extra key. Each public launch path first clears the
 * waiting-last-activity flag on the shared TRTCAVCallImpl. The floating call window is a service
 * that startFloatWindow binds and starts, and stopFloatWindow stops and unbinds.
 */
package app.dravino;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;
import cn.valtaren.tim_lib.avchat.floatwindow.AvFloatWindowService;

import com.rallarix.baselibs.base.BaseApplication;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import app.chat.dialog.NotifyPermissionHelper;

import app.AppContext;
import app.util.EventLogger;
import app.permission.PermissionHelper;
import app.log.AppLog;

import java.util.ArrayList;

public class CallManager {

    private static CallManager instance = null;
    private ServiceConnection floatConnection;
    private AvFloatWindowService floatService;

    private int callType;

    /**
     * Changed only through setFloatShown; startFloatWindow and stopFloatWindow never touch it, so
     * it does not track the service by itself.
     */
    private boolean floatShown = false;

    private boolean floatPaused = false;

    // A call screen is open (from init to onDestroy); an invite meanwhile is answered busy.
    private boolean inCall = false;

    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Outgoing screen: type 2 marks the caller side and the callee goes under user_model;
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
     */
    private void startAudioActivity(Context context, UserModel model) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("user_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startVideoActivity(Context context, UserModel model) {
        AppLog.log("startVideoCall");
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("user_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Incoming screen: type 1 and the beingcall_user_model key mark the callee side, unlike the
     * outgoing type 2 and user_model.
     */
    public void startBeingAudioCall(Context context, UserModel model) {
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as startBeingAudioCall, except that the UserModel is built from the inviter id through
     * buildUserModel.
     */
    public void startBeingAudioCallById(Context context, String inviter) {
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", buildUserModel(inviter));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startBeingVideoCall(Context context, UserModel model) {
        AppLog.log("beingVideoCall");
        // Debug mode is switched on and the incoming model recorded through EventLogger only when
        // the app is in the background and notification permission is missing; the activity is
        // started in every case.
        if (!BaseApplication.getInstance().isForeground() && !NotifyPermissionHelper.getInstance().isNotifyAllowed()) {
            BaseApplication.getInstance().setDebugMode(true);
            EventLogger.record(context, "beingcall_user_model", model);
        }
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startBeingVideoCallById(Context context, String inviter) {
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(context)).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", buildUserModel(inviter));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A callTypeAudio of 1 requests the microphone and opens the audio screen, and 2 requests
     * camera and microphone and opens the video screen. Any other value opens nothing, though the
     * call flag is still cleared. If permission is refused, no screen opens. Example: (a, 2, "u1")
     * builds a model for u1 and starts VideoCallActivity only after both grants.
     */
    public void startCallWithPermission(Activity activity, int callTypeAudio, String userTo) {
        UserModel model = buildUserModel(userTo);
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(activity)).setWaitingLastActivityFinished(false);
        if (callTypeAudio == 1) {
            PermissionHelper.requestMicrophone(activity, "", new PermissionHelper.PermissionGrantedListener() {
                @Override
                public void onRequestSuccess() {
                    startAudioActivity(activity, model);
                }
            });
        } else if (callTypeAudio == 2) {
            PermissionHelper.requestCameraAndMic(activity, new PermissionHelper.PermissionGrantedListener() {
                @Override
                public void onRequestSuccess() {
                    startVideoActivity(activity, model);
                }
            });
        }
    }

    /**
     * The signature is read from the TUIKit general config at each call, not derived from userTo;
     * userTo is stored as given, null included.
     */
    public UserModel buildUserModel(String userTo) {
        UserModel model = new UserModel();
        model.userId = userTo;
        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        return model;
    }

    public int getCallType() {
        return callType;
    }

    public AvFloatWindowService getFloatService() {
        return floatService;
    }

    public boolean getFloatShown() {
        return floatShown;
    }

    public boolean getFloatPaused() {
        return floatPaused;
    }

    public void setFloatShown(boolean isShown) {
        floatShown = isShown;
    }

    public void setCallType(int type) {
        callType = type;
    }

    public void setFloatPaused(boolean paused) {
        floatPaused = paused;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /**
     * Only the first 30 entries from getRunningServices are checked, so a matching service beyond
     * them yields false. className must be the fully qualified name, because it is compared with
     * ComponentName.getClassName.
     */
    public static boolean isServiceRunning(Context ctx, String className) {
        ActivityManager am = (ActivityManager) ctx.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> infos = (ArrayList) am.getRunningServices(30);
        for (int i = 0; i < infos.size(); i++) {
            ActivityManager.RunningServiceInfo serviceInfo = infos.get(i);
            ComponentName serviceName = serviceInfo.service;
            if (serviceName.getClassName().toString().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service and delivers its binder. Starting it as
     * well keeps it running until stopService, apart from the binding. floatService stays null
     * until onServiceConnected runs later on the main thread, so getFloatService right after this
     * call returns null. Each call replaces floatConnection, and stopFloatWindow can unbind only
     * the latest one.
     */
    public void startFloatWindow() {
        Intent intent = new Intent(AppContext.getContext(), AvFloatWindowService.class);
        floatConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                floatService = ((AvFloatWindowService.ServiceBinder) iBinder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                floatService = null;
            }
        };
        AppContext.getContext().bindService(intent, floatConnection, Context.BIND_AUTO_CREATE);
        AppContext.getContext().startService(intent);
    }

    /**
     * Stops the service, then unbinds. Any exception, such as unbinding a connection that is no
     * longer registered, is logged and swallowed; in that case floatService keeps its old value,
     * because it is cleared only after a successful unbind.
     */
    public void stopFloatWindow() {
        try {
            Intent intent = new Intent(AppContext.getContext(), AvFloatWindowService.class);
            AppContext.getContext().stopService(intent);
            if (floatConnection != null) {
                AppContext.getContext().unbindService(floatConnection);
            }
            floatService = null;
        } catch (Exception e) {
            Log.e("stopFloat: ", e.toString());
        }
    }
}
