/*
 * Sets up Umeng push: it reads the app key, secret and channel, initializes UMConfigure, registers
 * the device and installs a message handler that drops notifications marked silent. The key and
 * secret come from manifest meta-data; the channel comes from b_2.a, falling back to meta-data. A
 * successful registration sets the static flag that isVendorPushSupported reports. That flag is
 * set from the asynchronous register callback, so it stays false until initialize has run and
 * registration succeeds.
 */
package app.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import app.AppContext;
import e.s.a.b.b_2;
import app.log.AppLog;

public class PushInitializer {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    public static final String APP_KEY_NAME = "UMENG_APPKEY";
    private static final String APP_SECRET_KEY = "UMENG_APPSECRET";

    /**
     * When b_2.a returns a non-empty channel it wins. Otherwise the manifest UMENG_CHANNEL value
     * is used, and "byl" only comes back if the meta-data bundle cannot be read at all.
     */
    public static String getChannel() {
        String channel = b_2.a(AppContext.getContext());
        if (TextUtils.isEmpty(channel)) {
            channel = getMetaData(CHANNEL_KEY, "byl");
        }
        return channel;
    }

    public static String getMetaData(String key, String defaultValue) {
        // result starts at defaultValue and is overwritten whenever the meta-data bundle exists,
        // so a missing key yields null rather than the default. The default survives only when the
        // package manager, application info or bundle is null, or when the package lookup throws
        // NameNotFoundException.
        String result = defaultValue;
        try {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo info = packageManager.getApplicationInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (info != null) {
                    Bundle metaData = info.metaData;
                    if (metaData != null) {
                        result = metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty("")) {
            result = "";
        }
        AppLog.log(key + " = " + result);
        return result;
    }

    private static boolean vendorPushSupported;

    /**
     * Whether Umeng push registered this device, in which case it also carries the vendor
     * channels.
     */
    public static boolean isVendorPushSupported() {
        return vendorPushSupported;
    }

    public static void initialize(Context context) {
        // 初始化友盟推送
        initUmengPush(context);
    }

    private static void initUmengPush(Context context) {
        String key = getMetaData(APP_KEY_NAME, "");
        UMConfigure.init(context,
                key,
                getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                getMetaData(APP_SECRET_KEY, "")
        );

        final PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.rallarix.lm");

        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                vendorPushSupported = true;
                AppLog.logInfo("umeng_push 注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String code, String msg) {
                AppLog.logError("umeng_push 注册失败：-------->  " + "s:" + code + "," + "s1:" + msg);
            }
        });

        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);

        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // A notification whose extra "silent" equals "1" is dropped without being shown or
                // logged. Any other value, such as "0", or an absent key goes to the default
                // handling and is logged.
                String value = msg.extra.get("silent");
                if (value != null && TextUtils.equals("1", value)) {
                    //do nothing due to silent
                } else {
                    super.dealWithNotificationMessage(context, msg);
                    AppLog.logInfo("umeng_push dealWithNotificationMessage：-------->  " + msg.toString());
                }

            }
        });
    }
}
