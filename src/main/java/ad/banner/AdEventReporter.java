/*
 * Records ad lifecycle and SDK start-up events in a local log store and sends them to a log
 * endpoint in batches. Each report method checks the shared static context and builds a JSON
 * parameter object. It stores that object as an AdResponseInfo (event name as message, JSON text
 * as url, plus a timestamp) through LogDatabaseHelper, usually inside a Runnable handed to
 * ThreadUtils.execute. uploadEvents loads the stored records, wraps them in one JSON body and
 * posts it; uploadIdle lets only one post be pending. Uploads are started by init, by every
 * exposure, and by requests once more than 30 records are stored; setContext must be called first
 * or events are dropped.
 */
package ad.banner;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;

import androidx.annotation.NonNull;

import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.sdk.core.util.DeviceUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reached through getInstance, but the constructor is the default public one: other instances
 * would share the static context yet each keep their own uploadIdle flag.
 */
public class AdEventReporter {

    /**
     * Filled lazily by getInstance; being public and static, it can also be assigned directly.
     */
    public static AdEventReporter instance;
    /**
     * Shared by every instance and report. It stays null until setContext is called, and each
     * report, upload and material post returns early while it is null. It is also the context
     * handed to LogDatabaseHelper.getInstance.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AdEventReporter.context = context;
    }

    /**
     * Returns the same stored field as getContext, unchanged; the upload methods call
     * getApplicationContext on it themselves.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Double-checked creation: the lock is taken only while instance is null, and the inner check
     * stops a thread that waited on the lock from replacing the object the first thread created.
     */
    public static AdEventReporter getInstance() {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Only delegates; the init record is built, stored and uploaded inside the task that
     * reportInitEvent hands to ThreadUtils.
     */
    public void reportInitialize(String appId) {
        reportInitEvent(appId);
    }

    /**
     * Stores an ad_#_#_request record. It is the only report that checks the store size, so
     * repeated requests flush the backlog even when no exposure happens.
     */
    public void reportRequest(String slotId, String appId, int reqType, String adSlotScene, String reqId) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The null check sits inside the task, so it tests the static context as it is
                    // when the task runs, not when it was queued.
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    // The inner catch means a bad field, such as a non-numeric adSlotScene making
                    // Integer.parseInt throw, leaves url unset. The record is still stored with
                    // its timestamp and message, which were set before the JSON was built.
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_#_#_request");
                        JSONObject obj = new JSONObject();
                        obj.put("slotId", slotId);
                        obj.put("reqType", reqType);
                        obj.put("reqId", reqId);
                        obj.put("settleRate", PolyConfig.getSettleRate(context));
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            // The scene is sent as a number and left out when null or empty; "3"
                            // becomes 3.
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                    // Loads every stored record just to count them: with 31 records after this
                    // insert the upload runs, with 30 it does not.
                    List<AdResponseInfo> logs = LogDatabaseHelper.getInstance(context).loadLogs();
                    if (logs.size() > 30) {
                        // uploadEvents is synchronized and returns at once while an earlier post
                        // is pending, so many request tasks may reach this call.
                        uploadEvents(appId);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Same fields as the request record except reqType, under ad_#_#_reqsucc. It only stores and
     * never starts an upload itself.
     */
    public void reportRequestSuccess(String reqId, String slotId, String adSlotScene) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_#_#_reqsucc");
                        JSONObject obj = new JSONObject();
                        obj.put("slotId", slotId);
                        obj.put("reqId", reqId);
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        obj.put("settleRate", PolyConfig.getSettleRate(context));
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }


    /**
     * Adds the caller's error code and message as strings to the failure record; the record waits
     * in the store for the next batch.
     */
    public void reportRequestFailed(String reqId, String slotId, String adSlotScene, String code, String msg) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_#_#_reqfail");
                        JSONObject obj = new JSONObject();
                        obj.put("slotId", slotId);
                        obj.put("errorCode", code);
                        obj.put("errorMsg", msg);
                        obj.put("reqId", reqId);
                        obj.put("settleRate",PolyConfig.getSettleRate(context));
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public void reportTimeoutBean(AdConfig.AdItem adItem) {
        // Fills reportTimeout from the item with the fixed error code "40000" and the message
        // "超时", so every timeout record carries these two values.
        reportTimeout(adItem.getReqId(), adItem.getSourceSlotId(), adItem.getAdSlotScene(), adItem.getReqType(), adItem.getSlotId(), adItem.getChannel(), adItem.getPrice(), adItem.getCodeType(), adItem.getAdSlotType(), "40000", "超时");
    }

    /**
     * Stored only, under ad_#_#_timeout, with the full set of source fields: channel, price, code
     * type and slot type.
     */
    public void reportTimeout(String reqId, String sourceSlotId, String adSlotScene, int reqType, String adSlotId, int channel, float price, int codeType, int adSlotType, String code, String msg) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_#_#_timeout");
                        JSONObject obj = new JSONObject();
                        obj.put("reqId", reqId);
                        obj.put("slotId", adSlotId);
                        obj.put("reqType", reqType);
                        obj.put("sourceSlotId", sourceSlotId);
                        // The channel int is sent as a string, so 5 becomes "5"; the other event
                        // methods send it the same way.
                        obj.put("channel", channel + "");
                        // Price is sent in hundredths, truncated by the int cast: 1.25 becomes
                        // 125, while 0.999 gives 99.9 and becomes 99.
                        obj.put("price", (int) (price * 100));
                        obj.put("codeType", codeType);
                        obj.put("adSlotType", adSlotType);
                        obj.put("errorCode", code);
                        obj.put("errorMsg", msg);
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        obj.put("settleRate",PolyConfig.getSettleRate(context));
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public void reportSourceRequestBean(AdConfig.AdItem adItem) {
        // Goes through getInstance rather than this object, so the record is built by the
        // singleton.
        getInstance().reportSourceRequest(adItem.getReqId(), adItem.getSlotId(), adItem.getAdSlotScene(), adItem.getReqType(), adItem.getSourceSlotId(), adItem.getChannel(), adItem.getCodeType(), adItem.getAdSlotType(), adItem.getPrice());
    }

    /**
     * Unlike the other report methods, this one builds and inserts on the caller's thread with no
     * ThreadUtils task. The database insert therefore runs wherever the caller runs it.
     */
    public void reportSourceRequest(String reqId, String adSlotId, String adSlotScene, int reqType, String sourceSlotId, int channel, int codeType, int adSlotType, float price) {
        try {
            if (context == null) {
                return;
            }
            AdResponseInfo responseInfo = new AdResponseInfo();
            try {
                responseInfo.setTimestamp(System.currentTimeMillis());
                responseInfo.setMessage("ad_source_#_request");
                JSONObject obj = new JSONObject();
                obj.put("slotId", adSlotId);
                obj.put("reqType", reqType);
                obj.put("reqId", reqId);
                obj.put("codeType", codeType);
                obj.put("adSlotType", adSlotType);
                obj.put("sourceSlotId", sourceSlotId);
                obj.put("channel", channel + "");
                obj.put("price", (int) (price * 100));
                if (!TextUtils.isEmpty(adSlotScene)) {
                    obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                }

                obj.put("settleRate",PolyConfig.getSettleRate(context));

                responseInfo.setUrl(obj.toString());
            } catch (Throwable t) {
            }
            LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void reportSourceRequestSuccessBean(AdConfig.AdItem adItem) {
        // Argument order differs from reportSourceRequest: here sourceSlotId comes second and the
        // item's slot id fifth, matching this method's parameters.
        reportSourceRequestSuccess(adItem.getReqId(), adItem.getSourceSlotId(), adItem.getAdSlotScene(), adItem.getReqType(), adItem.getSlotId(), adItem.getChannel(), adItem.getCodeType(), adItem.getAdSlotType(), adItem.getPrice());
    }

    /**
     * Stores an ad_source_#_reqsucc record with the same fields as the source request record;
     * nothing is uploaded here.
     */
    public void reportSourceRequestSuccess(String reqId, String sourceSlotId, String adSlotScene, int reqType, String adSlotId, int
            channel, int codeType, int adSlotType, float price) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_source_#_reqsucc");
                        JSONObject obj = new JSONObject();
                        obj.put("reqId", reqId);
                        obj.put("slotId", adSlotId);
                        obj.put("reqType", reqType);
                        obj.put("codeType", codeType);
                        obj.put("adSlotType", adSlotType);
                        obj.put("sourceSlotId", sourceSlotId);
                        obj.put("channel", channel + "");
                        obj.put("price", (int) (price * 100));
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        obj.put("settleRate", PolyConfig.getSettleRate(context));
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }

                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public void reportSourceRequestFail(AdConfig.AdItem adItem, String code, String msg) {
        // Passes the caller's code and msg with the item's fields, through getInstance, to the
        // failure report below.
        getInstance().reportSourceRequestFailed(adItem.getReqId(), adItem.getSlotId(), adItem.getAdSlotScene(), adItem.getReqType(), adItem.getSourceSlotId(), adItem.getChannel(), adItem.getCodeType(), adItem.getAdSlotType(), adItem.getPrice(), code, msg);
    }

    /**
     * Like the source success record, plus errorCode and errorMsg, stored under
     * ad_source_#_reqfail.
     */
    public void reportSourceRequestFailed(String reqId, String slotId, String adSlotScene, int reqType, String sourceSlotId, int
            channel, int codeType, int adSlotType, float price, String code, String msg) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_source_#_reqfail");
                        JSONObject obj = new JSONObject();
                        obj.put("reqId", reqId);
                        obj.put("slotId", slotId);
                        obj.put("reqType", reqType);
                        obj.put("codeType", codeType);
                        obj.put("adSlotType", adSlotType);
                        obj.put("sourceSlotId", sourceSlotId);
                        obj.put("channel", channel + "");
                        obj.put("price", (int) (price * 100));
                        obj.put("errorCode", code);
                        obj.put("errorMsg", msg);
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        obj.put("settleRate", PolyConfig.getSettleRate(context));
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Order matters: the random id is written into the item before both the exposure event and
     * reportMaterial read it. reportClose and reportClick send the same id when later given this
     * same item.
     */
    public void reportExpose(AdConfig.AdItem adItem) {
        // Slot type 4 gets a random ad id before reporting
        if (adItem.getAdSlotType()==4){
            adItem.setAdId(AdUtil.randomAlphanumeric(10));
        }
        reportAdExpose(adItem.getReqId(), adItem.getAppId(), adItem.getSourceSlotId(), adItem.getAdSlotScene(), adItem.getReqType(), adItem.getSlotId(), adItem.getChannel(), adItem.getCodeType(),adItem.getAdSlotType(), adItem.getPrice(),adItem.getAdId());
        // Runs on the caller's thread and posts at once, separately from the exposure task queued
        // just above.
        reportMaterial(adItem);
    }

    public void reportAdExpose(String reqId, String appId, String sourceSlotId, String adSlotScene,
                               int reqType, String adSlotId, int channel, int codeType, int adSlotType, float price,String adId) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_#_#_adexpose");
                        JSONObject obj = new JSONObject();
                        obj.put("reqId", reqId);
                        obj.put("slotId", adSlotId);
                        obj.put("reqType", reqType);
                        // adId is included only for slot type 4, the type for which reportExpose
                        // assigns one.
                        if (adSlotType==4){
                            obj.put("adId",adId);
                        }
                        obj.put("codeType", codeType);
                        obj.put("adSlotType", adSlotType);
                        obj.put("sourceSlotId", sourceSlotId);
                        obj.put("channel", channel + "");
                        obj.put("price", (int) (price * 100));
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        obj.put("settleRate", PolyConfig.getSettleRate(context));
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                    // Each exposure attempts an upload right after its insert, so exposures go out
                    // promptly unless a previous post is still pending.
                    uploadEvents(appId);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public void reportClose(AdConfig.AdItem adItem) {
        // Takes the adId already stored on the item, so for slot type 4 it repeats the id given at
        // exposure.
        reportCloseEvent(adItem.getReqId(), adItem.getSlotId(), adItem.getAdSlotScene(), adItem.getReqType(), adItem.getSourceSlotId(), adItem.getChannel(), adItem.getCodeType(),adItem.getAdSlotType(), adItem.getPrice(),adItem.getAdId());
    }

    public void reportCloseEvent(String reqId, String adSlotId,
                                 String adSlotScene, int reqType, String sourceSlotId, int channel,
                                 int codeType, int adSlotType, float price,String adId) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_#_#_close");
                        JSONObject obj = new JSONObject();
                        obj.put("reqId", reqId);
                        obj.put("slotId", adSlotId);
                        // As with exposures, adId is sent only for slot type 4.
                        if (adSlotType==4){
                            obj.put("adId",adId);
                        }
                        obj.put("reqType", reqType);
                        obj.put("sourceSlotId", sourceSlotId);
                        obj.put("channel", channel + "");
                        obj.put("codeType", codeType);
                        obj.put("adSlotType", adSlotType);
                        obj.put("price", (int) (price * 100));
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        obj.put("settleRate",PolyConfig.getSettleRate(context));
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public void reportClick(AdConfig.AdItem adItem) {
        // Maps the item to reportAdClick; the item's slot id becomes adSlotId and is sent as
        // slotId.
        reportAdClick(adItem.getReqId(), adItem.getSourceSlotId(), adItem.getAdSlotScene(), adItem.getReqType(), adItem.getSlotId(), adItem.getChannel(), adItem.getCodeType(),adItem.getAdSlotType(), adItem.getPrice(),adItem.getAdId());
    }

    /**
     * Stored under ad_#_#_adclick with the same fields as the exposure record; unlike exposure it
     * does not upload.
     */
    public void reportAdClick(String reqId, String sourceSlotId, String adSlotScene,
                              int reqType, String adSlotId, int channel, int codeType, int adSlotType, float price,String adId) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    try {
                        responseInfo.setTimestamp(System.currentTimeMillis());
                        responseInfo.setMessage("ad_#_#_adclick");
                        JSONObject obj = new JSONObject();
                        obj.put("reqId", reqId);
                        obj.put("slotId", adSlotId);
                        if (adSlotType==4){
                            obj.put("adId",adId);
                        }
                        obj.put("reqType", reqType);
                        obj.put("codeType", codeType);
                        obj.put("adSlotType", adSlotType);
                        obj.put("sourceSlotId", sourceSlotId);
                        obj.put("channel", channel + "");
                        obj.put("price", (int) (price * 100));
                        if (!TextUtils.isEmpty(adSlotScene)) {
                            obj.put("adSlotScene", Integer.parseInt(adSlotScene));
                        }
                        obj.put("settleRate",PolyConfig.getSettleRate(context));
                        responseInfo.setUrl(obj.toString());
                    } catch (Throwable t) {
                    }
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * There is no inner try here. Any failure while collecting device data skips the insert and
     * upload entirely, whereas the other reports still store a record without url.
     */
    public void reportInitEvent(String appId) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    AdResponseInfo responseInfo = new AdResponseInfo();
                    responseInfo.setTimestamp(System.currentTimeMillis());
                    responseInfo.setMessage("initialize_#_sdk");
                    JSONObject obj = new JSONObject();
                    DisplayMetrics screenMetrics = DeviceUtils.getRealScreenMetrics(context);
                    // The pair's second element is sent as the string appVerCode and its first as
                    // appVersion.
                    Pair appVersion = DeviceUtils.getAppVersion(context);
                    obj.put("idfa", "");
                    obj.put("appVerCode", appVersion.second + "");
                    obj.put("appVersion", appVersion.first);
                    obj.put("brand", DeviceUtils.getBrand());
                    obj.put("packageName", context.getPackageName());
                    obj.put("packageChannel", ChannelUtils.getPackageChannel());
                    // Built as width*height from the real screen metrics: 1080 by 2400 pixels
                    // gives "1080*2400".
                    obj.put("resolution", screenMetrics.widthPixels + "*" + screenMetrics.heightPixels);
                    obj.put("osVer", Build.VERSION.RELEASE);
                    obj.put("os", "Android");
                    obj.put("webUa", AdRequestUtil.getWebUserAgent(context));
                    obj.put("sdkVersion", AdUtil.getSdkVersion());
                    obj.put("netEnv", AdRequestUtil.getNetEnv(context));
                    obj.put("deviceModel", DeviceUtils.getModel());
                    obj.put("imsi", DeviceUtils.getImsi(context));
                    obj.put("imei",  DeviceUtils.getImeiOrCached(context));
                    obj.put("mac", DeviceUtils.getMacAddress2(context));
                    obj.put("model", DeviceUtils.getModel());
                    obj.put("oaid",DeviceUtils.getOaidCached());
                    obj.put("androidId", DeviceUtils.getAndroidId(context));
                    responseInfo.setUrl(obj.toString());
                    LogDatabaseHelper.getInstance(context).insertLog(responseInfo);
                    // Uploads straight away, so the init record goes out together with any stored
                    // backlog.
                    uploadEvents(appId);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the whole store in one post. Being synchronized, together with uploadIdle it allows
     * one pending post per instance. While a post is pending, calls return and records stay stored
     * for a later call.
     */
    public synchronized void uploadEvents(final String appId) {
        if (context == null) {
            return;
        }
        if (!uploadIdle) {
            //上次请求未完成 ,不上报
            AdLog.log("日志上报----上次请求未完成 ,不上报");
            return;
        }

        // A null or empty result ends the call before uploadIdle is touched, so nothing is posted.
        List<AdResponseInfo> logs = LogDatabaseHelper.getInstance(context).loadLogs();
        if (logs == null || logs.size() <= 0) {
            AdLog.log("日志上报----NO Data ,不上报");
            return;
        }

        // Filled from each record's getStatus value in load order and captured for the response
        // callback, which passes them to deleteLogs. Records inserted after this load are not in
        // the array.
        final int[] ids = new int[logs.size()];
        JSONObject data = new JSONObject();
        try {
            data.put("ts", System.currentTimeMillis());
            data.put("appId", appId);
            data.put("sid", AdUtil.getDeviceId(context));
            // sid and rid come from AdUtil and identify the device and this batch in the body,
            // next to ts and appId.
            data.put("rid", AdUtil.generateRequestId(context));
            JSONArray arr = new JSONArray();
            for (int i = 0; i < logs.size(); i++) {
                AdResponseInfo responseInfo = logs.get(i);
                ids[i] = responseInfo.getStatus();
                JSONObject eventObject = new JSONObject();
                eventObject.put("eventid", responseInfo.getMessage());
                // params holds the stored JSON text as a string, so each event's parameters reach
                // the server as a string value, not a nested object.
                eventObject.put("params", responseInfo.getUrl());
                eventObject.put("ts", responseInfo.getTimestamp());
                arr.put(eventObject);
            }
            // The batch goes under the key "envents", spelled exactly so; renaming it changes the
            // body the endpoint receives.
            data.put("envents", arr);

        } catch (Throwable t) {
        }

        // If building failed partway, the partly filled body is still posted. The flag is cleared
        // before the call, so any uploadEvents call entered after this one returns sees a pending
        // post.
        uploadIdle = false;
        HttpClient.postJson(context.getApplicationContext(), ServerUrls.getLogUrl(), data.toString(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure reopens the guard without deleting, so the same records are sent again
                // by the next upload.
                uploadIdle = true;
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Any response, whatever its HTTP status, reopens the guard and deletes the sent
                // records; the context is read again at callback time through getContext.
                uploadIdle = true;
                LogDatabaseHelper.getInstance(getContext()).deleteLogs(ids);
            }
        });
    }

    /**
     * Starts true and is false from the moment uploadEvents posts until one of its callbacks runs.
     * It is an instance field, not static.
     */
    public boolean uploadIdle = true;//限定接口请求

    /**
     * Posts the item's creative details straight to the upload URL without storing them. It runs
     * only when context is set and the item has a non-empty picture or video; otherwise it just
     * logs.
     */
    public void reportMaterial(final AdConfig.AdItem adItem) {
        if (context != null && (!TextUtils.isEmpty(adItem.getPicture()) || !TextUtils.isEmpty(adItem.getVideo()))) {
            JSONObject entity = new JSONObject();
            try {
                entity.put("ts",System.currentTimeMillis());
                // appId and slotId must be numeric. A parse failure jumps to the catch and leaves
                // the later fields out, yet the partial entity is still posted: with a non-numeric
                // appId only ts is sent.
                entity.put("appId",Integer.parseInt(adItem.getAppId()));
                entity.put("reqId",adItem.getReqId());
                // The os field is the fixed number 1 here, while the init event sends "Android" as
                // text.
                entity.put("os",1);
                entity.put("slotId",Integer.parseInt(adItem.getSlotId()));
                entity.put("sourceSlotId",adItem.getSourceSlotId());
                entity.put("adSlotType",adItem.getAdSlotType());
                entity.put("channel",adItem.getChannel());
                entity.put("title",adItem.getTitle());
                entity.put("video",adItem.getVideo());
                entity.put("describe",adItem.getDescribe());
                entity.put("picture",adItem.getPicture());
                // ext carries the settle rate as text rather than a number.
                entity.put("ext",PolyConfig.getSettleRate(context)+"");
            } catch (Throwable throwable) {
            }

            // Both callbacks are empty: the result is ignored and the material is never sent
            // again.
            HttpClient.postJson(context.getApplicationContext(), ServerUrls.getUploadUrl(), entity.toString(), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {

                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {

                }
            });
            // The return keeps the skip log below for the case where nothing was posted.
            return;
        }
        AdLog.log("素材日志上报----无图片，不上报");
    }

    public void reportPlaceholder(final AdConfig.AdItem adItem, int adCount, long loadTime) {
    }
}
