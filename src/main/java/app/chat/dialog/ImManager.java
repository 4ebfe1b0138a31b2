/*
 * Static helpers that link the app's session to the TUIKit chat SDK. initTUIKit builds the SDK
 * configuration, initialises TUIKit and then logs in any user whose login info is cached.
 * loginUser performs an explicit login wrapped in an RxJava Single. logout ends the chat session
 * and only logs the result.
 */
package app.chat.dialog;

import android.content.Context;
import android.os.Environment;

import com.dalretec.torvatix.net.ApiError;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import app.call.model.delete.DataCache;
import app.data.model.LoginInfo;

import app.log.AppLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.io.File;

/**
 * 保持和APP里面的im相关操作
 */
public class ImManager {

    // TIM SDK app id
    public static final int sdkAppId = 0;

    /**
     * Reads the cached login info and, if there is any, logs into the chat SDK with its userid and
     * imtoken; failures are only logged and success is ignored.
     */
    public static void loginCachedUser() {
        LoginInfo userInfo = DataCache.getInstance().getInitConfig();
        if (userInfo == null) {
            //未登录
            return;
        }
        IUIKitCallBack callBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                AppLog.error("", errCode);
            }
        };
        TUIKit.login(userInfo.userid, userInfo.imtoken, callBack);
    }

    /**
     * Each subscription calls TUIKit.login once; the Single emits true on success, or an ApiError
     * carrying the SDK error code and message on failure.
     */
    public static Single<Boolean> loginUser(final LoginInfo loginInfo) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                IUIKitCallBack callBack = new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        AppLog.error("im login failed, code: %s", errCode);
                        emitter.onError(new ApiError(errCode, "" + errMsg));
                    }
                };
                TUIKit.login(loginInfo.userid, loginInfo.imtoken, callBack);
                // The cancellable does nothing, so disposing the Single does not abort a login
                // already sent to the SDK.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {

                    }
                });
            }
        });
    }

    public static void initTUIKit(Context context) {
        TUIKitConfigs configs = TUIKit.getConfigs();
        V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();

        configs.setSdkConfig(sdkConfig);
        configs.setCustomFaceConfig(new CustomFaceConfig());

        // This GeneralConfig is replaced below by gconfig, which is the one TUIKit is initialised
        // with.
        configs.setGeneralConfig(new GeneralConfig());
        GeneralConfig gconfig = new GeneralConfig();
        gconfig.setShowRead(true);

        // The test-environment flag is set whenever the external storage directory exists on the
        // device.
        File file = new File(Environment.getExternalStorageDirectory() + "");
        if (file.exists()) {
            gconfig.setTestEnv(true);
        }
        configs.setGeneralConfig(gconfig);

        // Login is attempted only after init has applied these configs; with no cached login info
        // it returns without contacting the SDK.
        TUIKit.init(context, sdkAppId, configs);

        loginCachedUser();
    }

    public static void logout() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                AppLog.info("聊天服务器登出");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                AppLog.error("聊天服务器登出失败, code: %s", errCode);
            }
        });
    }

}
