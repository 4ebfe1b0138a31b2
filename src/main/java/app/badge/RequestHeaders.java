/*
 * Builds what the app adds to network requests: a header map with user agent, login identity and
 * optional referer, a user-agent string, XOR-plus-Base64 encoding, and hex signatures. The
 * signatures hash their input, then hash that digest with appKey appended. appKey is shared by the
 * XOR and signing helpers, so changing it changes every signature and encoded value together.
 */
package app.badge;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.google.gson.Gson;

import app.AppContext;
import app.util.AppVersionUtil;
import app.util.DigestUtils;
import app.util.ScreenUtil;
import app.util.XorCipher;
import app.call.api.UserRepository2;
import app.data.model.DeviceInfo;
import app.data.model.LoginInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 拼装header的工具类
 */

public class RequestHeaders {

    /**
     * Used both as the XOR key and as the suffix appended before the outer hash in every signature
     * method.
     */
    public static final String appKey = "YOUR_APP_KEY";

    /**
     * 获取默认的headers
     */
    public static Map<String, String> buildHeaders(String referer) {
        // UID and TOKEN appear only when a login is stored, and Referer only when one is given, so
        // callers cannot rely on those keys.
        Map<String, String> header = new HashMap<>();
        header.put("UA", getUserAgent());
        LoginInfo login = UserRepository2.getCurrentLogin();
        if (login != null) {
            header.put("UID", login.realmGet$userid());
            header.put("TOKEN", login.realmGet$token());
        }
        if (!TextUtils.isEmpty(referer)) {
            header.put("Referer", referer);
        }
        return header;
    }

    /**
     * The tested literal is never empty, so this always returns "1961".
     */
    private static String getDefaultVersion() {
        String version = "1802";
        if (!TextUtils.isEmpty("1961")) {
            version = "1961";
        }
        return version;
    }

    /**
     * 默认的UA
     */
    public static String getUserAgent() {
        Point point = ScreenUtil.getScreenSize(AppContext.getApplication());
        String ds = String.format("%sx%s", point.x, point.y);
        // Example result shape: "<package> (Android; OS/13; en; Branchs <model>;)
        // Version/<name>/1961 Device/1080x2400 Ca/<channel>".
        String ua = String.format("%s (Android; OS/%s; %s; Branchs %s;) Version/%s/%s Device/%s Ca/%s",
                AppContext.getApplication().getPackageName(),
                Build.VERSION.RELEASE,
                Locale.getDefault().getLanguage(),
                Build.MODEL,

                AppVersionUtil.getVersionName(AppContext.getApplication()),
                getDefaultVersion(),

                ds,
                getChannel());
        return ua;
    }

    /**
     * XOR is its own inverse, so this reverses encryptToBase64 once the caller has Base64-decoded
     * the text.
     */
    public static String decrypt(String content) {
        return new String(XorCipher.xorString(content, appKey));
    }

    public static String decryptBytes(byte[] bytes) {
        return new String(XorCipher.xorBytes(bytes, appKey));
    }

    /**
     * Xor 加密
     */
    public static String encryptToBase64(String value) {
        try {
            byte[] xorBytes = XorCipher.xorString(value, appKey);
            String base64 = Base64.encodeToString(xorBytes, Base64.DEFAULT);
            return base64;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 构建加密的参数
     */
    public static String buildEncryptedParams() {
        return encryptToBase64(new Gson().toJson(DeviceInfo.create()));
    }

    /**
     * Joins every argument in order with String.valueOf, so nulls become "null"; for ("a", 1) the
     * result is hash(hash("a1") + appKey).
     */
    public static String signConcat(@NonNull Object... objs) {
        StringBuilder builder = new StringBuilder();
        for (Object obj : objs) {
            builder.append(String.valueOf(obj));
        }
        return DigestUtils.hashStringHex(String.format("%s%s", DigestUtils.hashStringHex(builder.toString()), appKey));
    }

    /**
     * 传入参数时，需要按Key、Value的顺序传入
     */
    public static String signSorted(@NonNull Object... objs) {
        // TreeMap orders entries by key, which makes the signature independent of the order in
        // which pairs are passed.
        Map<String, String> params = new TreeMap<>();
        String key = "";
        // Odd positions are keys and even positions are values; a trailing key with no value is
        // dropped, and a repeated key keeps its last value.
        for (int i = 1; i <= objs.length; i++) {
            String value = String.valueOf(objs[i - 1]);
            if (i % 2 == 1) {
                key = value;
            } else {
                params.put(key, value);
            }
        }
        StringBuilder builder = new StringBuilder();
        // Only values are concatenated, in key order: ("b","2","a","1") yields "12", then
        // hash(hash("12") + appKey).
        for (String value : params.values()) {
            builder.append(value);
        }
        return DigestUtils.hashStringHex(String.format("%s%s", DigestUtils.hashStringHex(builder.toString()), appKey));
    }

    /**
     * 对ByteArray签名
     */
    public static String signBytes(byte[] bytes, String timestamp) {
        // Three hashing steps: hex digest of the bytes, then hash of that digest plus the
        // timestamp, then hash of the result plus appKey.
        return DigestUtils.hashStringHex(String.format("%s%s", DigestUtils.hashStringHex(String.format("%s%s", DigestUtils.hashBytesHex(bytes), timestamp)), RequestHeaders.appKey));
    }

    public static String getChannel() {
        String channel = "";
        // Tries three sources in turn, falling through whenever the result is empty: this call,
        // then a manifest meta-data entry, then a fixed default, so the result is never empty.
        channel = e.s.a.b.b_2.a(AppContext.getApplication());
        if (TextUtils.isEmpty(channel)) {
            channel = getMetaData("UMENG_CHANNEL");
        }

        if (TextUtils.isEmpty(channel)) {
            channel = "vivo";
        }
        return channel;
    }

    /**
     * The app's channel, shown to the privacy page after the package name.
     */
    public static String getPrivacyInfo() {
        return getChannel();
    }

    /**
     * 读取本地用户的剪切板字段
     * @return
     */
    public static String getSavedUserClip() {
        // Returns "" when nothing is stored or reading fails; a stored value is passed through
        // DigestUtils.xorString before returning.
        try {
            String relClip = PropertiesUtil.getInstance().getString("user_clip", "");
            if (!"".equals(relClip)) {
                return DigestUtils.xorString(relClip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null when the package info or its meta-data bundle is missing, which getChannel
     * treats the same as an empty value.
     */
    private static String getMetaData(String key) {
        try {
            PackageManager pm = AppContext.getApplication().getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(AppContext.getApplication().getPackageName(), PackageManager.GET_META_DATA);
                if (null != applicationInfo) {
                    Bundle metaData = applicationInfo.metaData;
                    if (null != metaData) {
                        return metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String nullToEmpty(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }
}
