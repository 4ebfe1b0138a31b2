/*
 * Wraps the AndPermission runtime-permission flow with app dialogs and with probes that try to
 * open the back camera and the microphone. Public entry points first check the shared chat action
 * handler and return early when it reports a prompt record component. They then either show an
 * explanatory ConfirmDialog whose OK starts a request, or build an AndPermission Request directly.
 * The request is passed to one of the callback wiring helpers (executeRequest,
 * requestWithCallbacks, requestCameraAndStorage's own chain), which attach a rationale dialog, a
 * granted action and a denied action before calling start(). Permanent denials lead to a dialog
 * that opens the system settings screen through SettingService.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

import com.rallarix.baselibs.R;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.Request;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.SettingService;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.base.widget.dialog.ConfirmDialog;
import app.base.widget.dialog.ConfirmDialog.CallbackAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state and every method is static; the request helpers build a fresh Request on
 * each call, so separate calls share nothing but the system services they query.
 */
@SuppressWarnings("unused")
public class PermissionHelper {
    /**
     * Names looked up by reflection on AppOpsManager in isNotificationAllowed.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";
    /**
     * The TYPE_ values select the hardware named in dialogs and the group requested after OK;
     * showSettingsAlert also reuses 0 and 1 as cancel and OK choice codes.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_CAMERA_AND_MIC = 1;
    public static final int TYPE_CAMERA = 2;
    public static final int TYPE_MICROPHONE = 3;

    /**
     * Returns true below API 23, and also for an empty list, because the loop then never finds a
     * missing grant; otherwise the first permission not granted to the caller or this app makes it
     * false.
     */
    public static boolean hasPermissions(Context context, List<String> perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            int result = context.checkCallingOrSelfPermission(perm);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
    }
        return true;
    }

    // 通过反射调用 checkOpNoThrow 判断通知是否被允许
    @SuppressLint("NewApi")
    public static boolean isNotificationAllowed(Context context) {

        // Stays false unless the reflective call succeeds and reports MODE_ALLOWED.
        boolean result = false;

        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;
        try {
            // The op code and checkOpNoThrow are reached by reflection, so a missing method or
            // field throws and lands in the catch below.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);

            Field opPostNotificationField = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);

            // OP_POST_NOTIFICATION is read as a static field, so the argument to get is ignored
            // and only the field's int value matters.
            int value = (Integer) opPostNotificationField.get(Integer.class);

            // The op is checked for this app's uid and package name; any mode other than
            // MODE_ALLOWED, such as ignored or default, counts as not allowed.
            result = ((Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection or invocation failure is reported as notification not allowed.
            return false;
        }

        return result;
    }

    /**
     * Probes camera and microphone before asking for both groups; the probes open and release real
     * hardware, so this should run where that work is acceptable.
     */
    public static void requestCaptureMedia(
            final Activity activity,
            final String dialogMsg, final PermissionHelper.PermissionGrantedListener listener) {

        ButtonActionHandler chatAction = ChatActionFactory.getHandler();
        // When the chat handler reports a prompt record component the call returns with no dialog
        // and the listener is never invoked.
        if (chatAction != null && chatAction.hasPromptRecordComp()) {
            return;
        }

        boolean nuCam = !isCameraAvailable();
        boolean nuMic = !isMicrophoneAvailable();
        String msg = "需要使用麦克风、相机权限，以正常使用拍摄等功能";
        // Example: the camera probe fails and the microphone probe succeeds, so nuCam is true and
        // nuMic false; the TYPE_CAMERA dialog is shown and its OK requests only the CAMERA group.
        if (nuCam && nuMic) {
            showHardwareDialog(activity, TYPE_CAMERA_AND_MIC,
                    msg, "", listener);
        } else if (nuCam && !nuMic) {
            showHardwareDialog(activity, TYPE_CAMERA,
                    "需要使用相机权限，以正常使用拍摄等功能", "", listener);
        } else if (!nuCam && nuMic) {
            showHardwareDialog(activity, TYPE_MICROPHONE,
                    "需要使用麦克风权限，以正常使用拍摄等功能", "", listener);
        } else {
            // Both probes passed, so both groups are requested at once; a null message makes the
            // rationale and settings dialogs fall back to the library's formatted permission text.
            executeRequest(
                    createVarargGroupRequest(activity, Permission.Group.CAMERA, Permission.Group.MICROPHONE),
                    activity, null, listener);
        }
    }

    /**
     * Unlike executeRequest, the denied path here reports TYPE_NONE to choiceListener, so
     * choiceListener must be non-null whenever a denial can happen.
     */
    public static void requestPermissions(final Activity activity,
                                          PermissionHelper.PermissionGrantedListener listener,
                                          PermissionHelper.DialogChoiceListener choiceListener, String[]... perms) {
        Request requestBuilder = createVarargGroupRequest(activity, perms);
        // Passes a null message, so every rationale shown uses the default permission text.
        requestWithCallbacks(requestBuilder, activity, null, listener, choiceListener);
    }

    @SuppressWarnings("unchecked")
    public static void requestStorage(
            final Activity activity,
            final String dialogMsg, final PermissionHelper.PermissionGrantedListener listener) {

        ButtonActionHandler chatAction = ChatActionFactory.getHandler();
        if (chatAction != null && chatAction.hasPromptRecordComp()) {
            return;
        }

        // Both storage permissions must be held; missing either one routes through the explanatory
        // dialog first.
        List<String> permsDeny = new ArrayList<>();
        permsDeny.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permsDeny.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The dialog's name argument is empty, so the request started after OK also uses default
        // rationale text; dialogMsg is only used when both permissions are already held.
        if (!hasPermissions(activity, permsDeny)) {
            showHardwareDialog(activity, TYPE_NONE,
                    "需要使用存储权限，以正常使用上传图片等功能", "", listener);
        } else {
            // Reached when both storage permissions are already granted; the request still runs
            // through executeRequest, so the listener fires from its granted callback.
            executeRequest(
                    createRequest(activity,
                            Permission.Group.STORAGE),
                    activity, dialogMsg, listener);
        }
    }

    @SuppressWarnings("unchecked")
    public static void requestMicrophone(final Activity innerActivity,
                                         final String dialogMsg, final PermissionHelper.PermissionGrantedListener listener) {

        ButtonActionHandler chatAction = ChatActionFactory.getHandler();
        if (chatAction != null && chatAction.hasPromptRecordComp()) {
            return;
        }

        // If the microphone cannot be opened right now, the user sees the explanatory dialog and
        // the MICROPHONE request starts only after OK, with dialogMsg as the rationale text.
        if (!isMicrophoneAvailable()) {
            showHardwareDialog(innerActivity, TYPE_MICROPHONE,
                    "需要使用麦克风权限、以正常使用语音聊天等功能", dialogMsg, listener);
        } else {
            executeRequest(
                    createRequest(innerActivity,
                            Permission.Group.MICROPHONE),
                    innerActivity, dialogMsg, listener);
        }
    }

    @SuppressWarnings("unchecked")
    public static void requestCamera(final Activity activity,
                                     final String dialogMsg, final PermissionHelper.PermissionGrantedListener listener) {

        ButtonActionHandler chatAction = ChatActionFactory.getHandler();
        if (chatAction != null && chatAction.hasPromptRecordComp()) {
            return;
        }

        // Same flow as requestMicrophone but probing the back camera and requesting the CAMERA
        // group.
        if (!isCameraAvailable()) {
            showHardwareDialog(activity, TYPE_CAMERA,
                    "需要使用相机权限、以正常使用拍照等功能", dialogMsg, listener);
        } else {
            executeRequest(
                    createRequest(activity,
                            Permission.Group.CAMERA),
                    activity, dialogMsg, listener);
        }
    }

    public static void requestCameraAndMic(final Activity activity, final PermissionHelper.PermissionGrantedListener listener) {

        ButtonActionHandler chatAction = ChatActionFactory.getHandler();
        if (chatAction != null && chatAction.hasPromptRecordComp()) {
            return;
        }

        // Same three-way choice as requestCaptureMedia; only the dialog texts differ.
        boolean nuCam = !isCameraAvailable();
        boolean nuMic = !isMicrophoneAvailable();
        String msg = "需要使用麦克风、相机权限，以正常使用语音视频聊天等功能";
        if (nuCam && nuMic) {
            showHardwareDialog(activity, TYPE_CAMERA_AND_MIC,
                    msg, "", listener);
        } else if (nuCam && !nuMic) {
            showHardwareDialog(activity, TYPE_CAMERA,
                    "需要使用相机权限，以正常使用视频聊天等功能", "", listener);
        } else if (!nuCam && nuMic) {
            showHardwareDialog(activity, TYPE_MICROPHONE,
                    "需要使用麦克风权限，以正常使用语音聊天等功能", "", listener);
        } else {
            executeRequest(
                    createVarargGroupRequest(activity, Permission.Group.CAMERA, Permission.Group.MICROPHONE),
                    activity, null, listener);
        }
    }

    /**
     * Requests every given group with dialogMsg as rationale; unlike the hardware helpers there is
     * no chat handler check or hardware probe.
     */
    @SuppressWarnings("unchecked")
    public static void requestPermissionsWithRationale(
            final Activity activity,
            final String dialogMsg, final PermissionHelper.PermissionGrantedListener listener, String[]... perms) {
        Request requestBuilder = createVarargGroupRequest(activity, perms);
        executeRequest(requestBuilder, activity, dialogMsg, listener);
    }

    /**
     * 请求存储权限，先弹出提示对话框
     * @param activity 当前activity
     * @param msg 权限说明文字
     * @param action 授权成功以后的方法
     */
    public static void requestStorageForChat(
            final Activity activity,
            final String msg, final PermissionHelper.PermissionGrantedListener action) {

        // The flag is passed through but requestWithHardwareCheckDialog does not use it; the
        // request made after OK always uses Permission.Group.STORAGE.
        requestWithHardwareCheckDialog(
                activity, TYPE_MICROPHONE,
                "需要使用存储权限，以正常使用语音聊天、缓存用户头像等功能", msg, action);
    }

    /**
     * Same as requestPermissionsWithRationale with a null message, so all dialogs use the default
     * permission text.
     */
    public static void requestAllPermissions(final Activity activity, final PermissionHelper.PermissionGrantedListener action, String[]... perms) {
        Request requestBuilder = createVarargGroupRequest(activity, perms);
        executeRequest(requestBuilder, activity, null, action);
    }

    public static void requestCameraAndStorage(
            final Activity activity,
            final String msg, final PermissionHelper.PermissionGrantedListener action) {

        ButtonActionHandler chatAction = ChatActionFactory.getHandler();
        if (chatAction != null && chatAction.hasPromptRecordComp()) {
            return;
        }

        // Requests camera and storage together with its own callback chain instead of
        // executeRequest.
        Request requestBuilder =
                createVarargGroupRequest(activity, Permission.Group.CAMERA, Permission.Group.STORAGE);

        // The rationale dialog resumes or cancels the pending request through the executor handed
        // in by AndPermission.
        requestBuilder.rationale(new Rationale() {

            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                PermissionHelper.showRationale(permissions, executor, activity, msg);
            }
        }).onGranted(new Action() {

            @Override
            public void onAction(List<String> permissions) {

                // Success additionally requires that the back camera can be opened now; if the
                // probe fails after the grant, nothing is shown and the action is not called.
                if (action != null && PermissionHelper.isCameraAvailable()) {
                    action.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {

            @Override
            public void onAction(List<String> permissions) {
                // 拒绝权限后，执行下面方法
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    // Only a permanent denial leads to the settings dialog; a one-time denial ends
                    // silently without calling action.
                    PermissionHelper.showSettingsDialog(permissions, msg, activity);
                }
            }
        }).start();
    }

    /**
     * Probes the microphone by really starting a recording rather than by checking the permission.
     */
    public static boolean isMicrophoneAvailable() {
        // 44100 Hz stereo 16-bit PCM is the format used both for sizing the buffer and for the
        // probe recording.
        int minBufferSize =
                AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);

        AudioRecord audioRecord =
                new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                        AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        try {
            // startRecording throws IllegalStateException when the AudioRecord failed to
            // initialise; the exception is swallowed and the state check below decides the result.
            audioRecord.startRecording();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        // A recorder that did not enter the recording state, for example when the source is held
        // elsewhere or access is refused, is released and reported as unavailable.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        }
        // The probe recording is stopped and released on success too, so the microphone is free
        // again for the caller.
        audioRecord.stop();
        audioRecord.release();

        return true;
    }

    /**
     * Probes the back camera by opening it; any exception from open or from setting the
     * orientation marks it unavailable.
     */
    public static boolean isCameraAvailable() {
        Camera mCamera = null;
        boolean canUse = true;
        try {
            mCamera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
            // Setting a 90-degree display orientation is part of the probe, so a camera that opens
            // but rejects this call also counts as unavailable.
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            canUse = false;
        }
        if (mCamera != null) {
            // Release whenever the open succeeded; on failure mCamera may be null, and otherwise
            // the camera would stay locked for every other user.
            mCamera.release();
        }
        return canUse;
    }

    /**
     * Called at most once per completed request path, only when the helpers decide the permissions
     * are held.
     */
    public interface PermissionGrantedListener {
        void onRequestSuccess();
    }

    /**
     * Receives 0 (TYPE_NONE) for cancel or denial and 1 (TYPE_CAMERA_AND_MIC) for OK in
     * showSettingsAlert.
     */
    public interface DialogChoiceListener {
        void onChoice(int choice);
    }

    /**
     * Shows a non-cancelable AlertDialog offering the system settings page; listener is called
     * without a null check on either button.
     */
    public static void showSettingsAlert(List<String> permissions,
                                         final String msg, Activity activity, DialogChoiceListener listener) {

        final SettingService executor = AndPermission.permissionSetting(activity);

        // An empty or null msg gives the library's format_no_permission text filled with readable
        // permission names; otherwise the app name is placed directly before msg with nothing
        // between them.
        final String message =
                TextUtils.isEmpty(msg) ? activity.getString(R.string.format_no_permission,
                        Permission.transformText(activity, permissions)) : String.format("%s%s",
                        activity.getString(R.string.app_name), msg);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.tip)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is reported before the executor is cancelled, so the listener
                        // runs before AndPermission learns of the cancellation.
                        listener.onChoice(TYPE_NONE);
                        executor.cancel();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports 1 and then opens the settings screen via the executor.
                        listener.onChoice(TYPE_CAMERA_AND_MIC);
                        executor.execute();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Same message rule as showSettingsAlert but uses ConfirmDialog and reports no choice; cancel
     * and OK only forward to the SettingService.
     */
    public static void showSettingsDialog(List<String> permissions,
                                          final String msg, Activity activity) {

        final SettingService executor = AndPermission.permissionSetting(activity);

        final String message =
                TextUtils.isEmpty(msg) ? activity.getString(R.string.format_no_permission,
                        Permission.transformText(activity, permissions)) : String.format("%s%s",
                        activity.getString(R.string.app_name), msg);

        ConfirmDialog.create(activity,
                activity.getString(R.string.tip),
                message,
                false,
                new CallbackAdapter() {

                    @Override
                    public void doCancelAction() {
                        executor.cancel();
                    }

                    @Override
                    public void doOkAction() {
                        executor.execute();
                    }
                }).show();
    }

    /**
     * AndPermission.with(activity) returns the request builder; the permissions are set on it and
     * the caller must still attach callbacks and call start().
     */
    private static Request createVarargRequest(Activity activity, String... perms) {
        Request request = AndPermission.with(activity);
        request.permission(perms);
        return request;
    }

    /**
     * Public form taking a single array, so callers can pass a Permission.Group constant such as
     * STORAGE.
     */
    public static Request createRequest(Activity activity, String[] perms) {
        return createVarargRequest(activity, perms);
    }

    /**
     * Takes whole permission groups, such as CAMERA plus MICROPHONE, and adds them all to one
     * request.
     */
    private static Request createVarargGroupRequest(Activity activity, String[]... perms) {
        Request request = AndPermission.with(activity);
        request.permission(perms);
        return request;
    }

    /**
     * Public form of createVarargGroupRequest taking the groups as a two-dimensional array.
     */
    public static Request createGroupRequest(Activity activity, String[][] perms) {
        return createVarargGroupRequest(activity, perms);
    }

    /**
     * Public entry to executeRequest for callers that built the Request themselves, as the dialog
     * helpers below do.
     */
    public static void startRequest(Request builder, final Activity activity,
                                    final String msg, final PermissionHelper.PermissionGrantedListener listener) {

        executeRequest(builder, activity, msg, listener);
    }

    /**
     * Shared callback chain used by most entry points; msg becomes the rationale and settings
     * text, and the listener is called only after a fresh check shows every reported permission
     * held.
     */
    private static void executeRequest(
            Request builder, final Activity activity,
            final String msg, final PermissionHelper.PermissionGrantedListener listener) {

        // When AndPermission wants a rationale it passes a RequestExecutor; the dialog's OK
        // continues the request and its cancel aborts it.
        builder.rationale(new Rationale() {

            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                PermissionHelper.showRationale(permissions, executor, activity, msg);
            }
        }).onGranted(new Action() {

            @Override
            public void onAction(List<String> permissions) {
                // The granted list is checked again through hasPermissions before the listener
                // runs; a null listener makes a grant a no-op.
                if (listener != null && PermissionHelper.hasPermissions(activity, permissions)) {
                    listener.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {

            @Override
            public void onAction(List<String> permissions) {
                // If every permission in the denied list actually checks as granted, the denial is
                // treated as success, but only when a listener exists; otherwise it falls through
                // to the always-denied check.
                if (PermissionHelper.hasPermissions(activity, permissions)) {
                    if (listener != null) {
                        listener.onRequestSuccess();
                        return;
                    }
                }
                // 拒绝权限后，执行下面方法
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    // Only permissions the user denied permanently lead to the settings dialog; an
                    // ordinary denial produces no further dialog and no callback.
                    PermissionHelper.showSettingsDialog(permissions, msg, activity);
                }
            }
        }).start();
    }

    /**
     * Variant of executeRequest whose granted path also probes the camera and microphone before
     * reporting success.
     */
    private static void requestWithHardwareCheck(
            Request builder, final Activity activity,
            final String msg, final PermissionHelper.PermissionGrantedListener listener) {

        builder.rationale(new Rationale() {

            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                PermissionHelper.showRationale(permissions, executor, activity, msg);
            }
        }).onGranted(new Action() {

            @Override
            public void onAction(List<String> permissions) {
                // Example: camera probe fails and microphone probe passes, so nCam is true and
                // nMic false, hardwareType becomes TYPE_CAMERA and the camera warning is shown
                // instead of calling the listener.
                int hardwareType = TYPE_NONE;
                boolean nCam = !isCameraAvailable();
                boolean nMic = !isMicrophoneAvailable();
                if (nCam && nMic) {
                    hardwareType = TYPE_CAMERA_AND_MIC;
                } else if (nCam) {
                    hardwareType = TYPE_CAMERA;
                } else if (nMic) {
                    hardwareType = TYPE_MICROPHONE;
                }

                // Any failed probe stops here, so the listener is only called when both devices
                // open, whichever permissions were requested.
                if (hardwareType != TYPE_NONE) {
                    showHardwareWarning(activity, hardwareType);
                    return;
                }

                if (listener != null) {
                    listener.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {

            @Override
            public void onAction(List<String> permissions) {

                // A denial still counts as success when checkHardware accepts the denied list;
                // otherwise only a permanent denial shows the settings dialog.
                if (listener != null && isHardwareReady(permissions)) {
                    listener.onRequestSuccess();
                } else if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    // 拒绝权限后，执行下面方法
                    showSettingsDialog(permissions, msg, activity);
                }
            }
        }).start();
    }

    /**
     * Returns true only if the list names CAMERA or RECORD_AUDIO, every named device probes as
     * usable, and nothing else is left in the list.
     */
    private static boolean checkHardware(List<String> permissions) {
        // Works on a copy so the caller's list is not changed by the removals below.
        List<String> tempPerms = new ArrayList<>(permissions);
        // A list with neither camera nor audio permission, including an empty list, is never
        // reported as hardware ready.
        if (!tempPerms.contains(Manifest.permission.CAMERA)
                && !tempPerms.contains(Manifest.permission.RECORD_AUDIO)) {
            return false;
        }

        // Example: [CAMERA, RECORD_AUDIO] with both probes passing ends with an empty copy and
        // returns true, while [CAMERA, READ_EXTERNAL_STORAGE] keeps the storage entry and returns
        // false.
        if (tempPerms.contains(Manifest.permission.CAMERA)) {
            if (!isCameraAvailable()) {
                return false;
            }
            // remove(Object) drops only the first match, so a list holding CAMERA twice still has
            // one entry left and returns false.
            tempPerms.remove(Manifest.permission.CAMERA);
        }

        if (tempPerms.contains(Manifest.permission.RECORD_AUDIO)) {
            if (!isMicrophoneAvailable()) {
                return false;
            }
            tempPerms.remove(Manifest.permission.RECORD_AUDIO);
        }
        return tempPerms.size() <= 0;
    }

    /**
     * Public name for checkHardware; it runs the real camera and microphone probes each time.
     */
    public static boolean isHardwareReady(List<String> permissions) {
        return checkHardware(permissions);
    }

    /**
     * Shows the hardware-unavailable dialog for a TYPE_ flag; TYPE_NONE shows nothing.
     */
    public static void showHardwareWarning(Context context, int flag) {
        showUnavailableDialog(context, flag);
    }

    /**
     * Fills the device name into the fixed template and shows it with showDenyDialog; any flag
     * other than the three hardware types falls through the switch with no dialog.
     */
    private static void showUnavailableDialog(Context context, int flag) {
        String format = "[%s]不可用，该功能被其他APP占用,或该权限被禁止，请关闭其他APP或检查权限状态";

        switch (flag) {
            case TYPE_CAMERA_AND_MIC: {
                String permDeny = "摄像头、麦克风";
                showDenyDialog(context, String.format(format, permDeny));
                break;
            }
            case TYPE_CAMERA: {
                String permDeny = "摄像头";
                showDenyDialog(context, String.format(format, permDeny));
                break;
            }
            case TYPE_MICROPHONE: {
                String permDeny = "麦克风";
                showDenyDialog(context,String.format(format, permDeny));
                break;
            }
        }
    }

    // 显示权限申请说明
    public static void showRationale(
            List<String> permissions, final RequestExecutor executor,
            final Activity activity, final String msg) {

        // Rationale dialogs always go through showPermissionDeniedDialog, so the executor passed
        // in here must be resumed or cancelled by the user's choice.
        showPermissionDeniedDialog(permissions, executor, activity, msg);
    }

    /**
     * Non-cancelable confirmation tied to a pending AndPermission request; the executor is
     * released only through its buttons.
     */
    private static void showPermissionDeniedDialog(List<String> permissions,
                                                   final RequestExecutor executor, Activity activity, final String msg) {

        // Same rule as the settings dialogs, except that the app name is wrapped in double quotes
        // before msg.
        final String message =
                TextUtils.isEmpty(msg) ? activity.getString(R.string.format_no_permission,
                        Permission.transformText(activity, permissions)) : String.format("\"%s\"%s",
                        activity.getString(R.string.app_name), msg);
        // OK calls execute so the system permission prompt proceeds; cancel calls cancel, after
        // which AndPermission reports the request as denied.
        ConfirmDialog.create(
                activity,
                activity.getString(R.string.tip),
                message,
                false,
                new CallbackAdapter() {

                    @Override
                    public void doCancelAction() {
                        executor.cancel();
                    }

                    @Override
                    public void doOkAction() {
                        executor.execute();
                    }
                }).show();

    }

    /**
     * 硬件不可用时给出提示
     */
    private static void showDenyDialog(Context context, String msg) {
        // The settings service comes from the given context, so OK opens the permission settings
        // and cancel abandons them.
        final SettingService executor = AndPermission.permissionSetting(context);

        // The title is empty and the dialog cannot be dismissed without choosing a button.
        ConfirmDialog.create(
                context,
                "",
                msg,
                false,
                new CallbackAdapter() {

                    // Cancel and OK only forward to the executor obtained from AndPermission.permissionSetting for this
                    // context.
                    @Override
                    public void doCancelAction() {
                        executor.cancel();
                    }

                    @Override
                    public void doOkAction() {
                        executor.execute();
                    }
                }).show();
    }

    /**
     * Unlike executeRequest, the granted path calls the listener without rechecking, and every
     * denial path reaches either the listener or choiceListener.
     */
    private static void requestWithCallbacks(
            Request builder,
            final Activity activity,
            final String msg, final PermissionHelper.PermissionGrantedListener listener, final DialogChoiceListener choiceListener) {

        builder.rationale(new Rationale() {

            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                PermissionHelper.showRationale(permissions, executor, activity, msg);
            }
        }).onGranted(new Action() {

            @Override
            public void onAction(List<String> permissions) {
                // No hasPermissions recheck here; a grant reported by AndPermission is trusted as
                // it stands.
                if (listener != null) {
                    listener.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {

            @Override
            public void onAction(List<String> permissions) {
                // 拒绝权限后，执行下面方法
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    // A permanent denial whose permissions nonetheless all check as granted is
                    // reported as success, and choiceListener is then not called.
                    if (hasPermissions(activity, permissions)) {
                        if (listener != null) {
                            listener.onRequestSuccess();
                        }
                        return;
                    }
                    // Permanent denial with some permission still missing reports TYPE_NONE; no
                    // settings dialog is shown on this path.
                    choiceListener.onChoice(TYPE_NONE);
                } else {
                    // An ordinary denial also reports TYPE_NONE, so callers cannot tell the two
                    // kinds of denial apart through this callback.
                    choiceListener.onChoice(TYPE_NONE);
                }
            }
        }).start();
    }

    // 先弹出提示，确认后申请存储权限
    private static void requestWithHardwareCheckDialog(
            final Activity activity,
            final int flag, String msg,
            final String name, final PermissionHelper.PermissionGrantedListener listener) {

        // msg is the body of this first dialog, while name is passed on as the rationale and
        // settings text for the storage request started after OK.
        ConfirmDialog.create(
                activity,
                "提示",
                msg,
                false,
                new CallbackAdapter() {

                    @Override
                    public void doOkAction() {
                        // OK always starts a STORAGE request through startRequest, so the result
                        // reaches the listener through executeRequest's rules.
                        PermissionHelper.startRequest(
                                PermissionHelper.createRequest(
                                        activity, Permission.Group.STORAGE), activity, name, listener);
                    }

                    @Override
                    public void doCancelAction() {
                    }
                }).show();
    }

    // 先弹出提示，确认后按类型申请对应权限
    private static void showHardwareDialog(
            final Activity activity,
            final int flag, String msg,
            final String name, final PermissionHelper.PermissionGrantedListener listener) {

        // msg is shown in this first dialog and name becomes the message for the later rationale
        // and settings dialogs; cancel does nothing, so the listener is never called on that path.
        ConfirmDialog.create(
                activity,
                "提示",
                msg,
                false,
                new CallbackAdapter() {

                    // The request chosen here runs through startRequest, so grants and denials
                    // follow executeRequest's recheck and settings-dialog rules.
                    @SuppressWarnings("unchecked")
                    @Override
                    public void doOkAction() {

                        // TYPE_NONE maps to Permission.Group.STORAGE, TYPE_MICROPHONE to Permission.Group.MICROPHONE, and
                        // TYPE_CAMERA to Permission.Group.CAMERA. Every other value, including
                        // TYPE_CAMERA_AND_MIC, requests CAMERA and MICROPHONE together.
                        if (flag == TYPE_NONE) {
                            PermissionHelper.startRequest(
                                    PermissionHelper.createRequest(
                                            activity, Permission.Group.STORAGE), activity, name, listener);
                        } else if (flag == TYPE_MICROPHONE) {
                            PermissionHelper.startRequest(
                                    PermissionHelper.createRequest(
                                            activity, Permission.Group.MICROPHONE), activity, name, listener);
                        } else if (flag == TYPE_CAMERA) {
                            PermissionHelper.startRequest(
                                    PermissionHelper.createRequest(
                                            activity, Permission.Group.CAMERA), activity, name, listener);
                        } else {
                            PermissionHelper.startRequest(
                                    PermissionHelper.createGroupRequest(
                                            activity, new String[][] { Permission.Group.CAMERA, Permission.Group.MICROPHONE }), activity, name, listener);
                        }
                    }

                    @Override
                    public void doCancelAction() {
                    }
                }).show();
    }
}
