/*
 * Static helpers for the ad layer's network and view work. requestAdData asks the house network
 * for a bid over OkHttp clients from HttpClient, on the caller's thread. The report methods fill
 * URL macros and pass each URL to sendGetRequest. The download methods save images, videos and
 * files. Click handling prefers a deep link some app can take and otherwise opens the click target
 * with its touch macros filled. The rest builds backgrounds and the reward video's leave prompt,
 * and holds the switch and network defaults set from outside.
 */
package ad.banner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import ad.report.util.AdUtil;

/**
 * Request-side helpers of the layer: permissions, the network kind and user agent sent with
 * events, and opening a landing or download URL.
 */
public final class AdRequestUtil {
    public static boolean isNotBlank(String s) {
        return AdUtil.isNotBlank(s);
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted; checkCallingOrSelfPermission also covers a calling
        // process during IPC.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getWebUserAgent(Context context) {
        return AdUtil.getUserAgent(context);
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetEnv(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // Any connected type other than Wi-Fi, such as Ethernet, is reported as mobile; a
            // missing service or any exception gives none.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "none";
        }
    }

    /** Opens the URL in the system's viewer; mode and extras are the caller's tracking hints. */
    public static void openUrl(Context context, String url, int mode, Object extras) {
        if (context == null || !isNotBlank(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed so an application or service context can start the viewer activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With no app able to take the URL, startActivity throws; the error is logged, not
            // passed on.
            context.startActivity(intent);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Same round-to-nearest as AdCacheUtil.dpToPx, for int dp values.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Asks the house network (SSP) for a bid on one slot, on the calling (background) thread.
     * Returns null when the request fails or the answer can't be read.
     */
    public static com.open.ad.polyunion.AdConfig.BidResponse requestAdData(Context context, String url, String slotId,
                                                                           int adType, int width, int height) {
        try {
            // The body carries a fresh request id, the slot and ad type, the wanted size, the
            // device id and the network kind from getNetEnv.
            org.json.JSONObject body = new org.json.JSONObject();
            body.put("id", AdUtil.generateRequestId(context));
            body.put("slotId", slotId);
            body.put("adType", adType);
            body.put("w", width);
            body.put("h", height);
            body.put("did", AdUtil.getDeviceId(context));
            body.put("net", getNetEnv(context));
            okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
            // execute blocks, so this must run off the main thread, where Android refuses network
            // calls. Try-with-resources closes the response on every path.
            try (okhttp3.Response response = HttpClient.getClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                org.json.JSONObject json = new org.json.JSONObject(response.body().string());
                // A data object, when present, is the bid; otherwise the whole answer is read as
                // the bid.
                org.json.JSONObject data = json.optJSONObject("data");
                return new com.open.ad.polyunion.AdConfig.BidResponse(data != null ? data : json);
            }
        } catch (Exception e) {
            CloudLog.error(e);
            return null;
        }
    }

    /** Off by CAdView.setSwitch; the allowed network kinds come from setAllowedNetworkType. */
    public static boolean enabled = true;
    /**
     * Null until set from outside this class.
     */
    public static int[] defaultNetworkTypes;
    private static String userAgent;

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String optStringOrEmpty(org.json.JSONObject json, String key) {
        // A missing key, a JSON null or a null object all yield an empty string, never the text
        // null.
        return json == null || json.isNull(key) ? "" : json.optString(key, "");
    }

    public static int nextSequence() {
        return AdUtil.nextSequence();
    }

    public static String decodeUrl(String url) {
        return AdUtil.decodeUrl(url);
    }

    public static String replaceUrlMacros(Context context, String url) {
        return AdUtil.replaceUrlMacros(context, url);
    }

    public static void sendGetRequest(Context context, String url, boolean withMacros) {
        AdUtil.sendGetRequest(context, url, withMacros);
    }

    public static void saveUserAgent(Context context, String ua) {
        userAgent = ua;
    }

    public static android.util.DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static double roundToTwoDecimals(double value) {
        // Rounds half up at the second decimal: 2.346 becomes 234.6, rounds to 235 and returns
        // 2.35.
        return Math.round(value * 100) / 100.0;
    }

    /** Fills the touch macros of a click or tracking URL from the touch record. */
    public static String replaceTouchMacros(Context context, String url, String price, BidRecord info) {
        // The general macros are filled first. Without a touch record only they are filled, and
        // the touch macros stay in the URL.
        String out = replaceUrlMacros(context, url);
        if (out == null || info == null) {
            return out;
        }
        // Each macro is replaced everywhere it occurs, and a null click id or price becomes an
        // empty string. A downX of 120 turns __DOWN_X__ into 120.
        return out.replace("__DOWN_X__", String.valueOf(info.downX)).replace("__DOWN_Y__", String.valueOf(info.downY))
                .replace("__UP_X__", String.valueOf(info.upX)).replace("__UP_Y__", String.valueOf(info.upY))
                .replace("__WIDTH__", String.valueOf(info.width)).replace("__HEIGHT__", String.valueOf(info.height))
                .replace("__CLICK_ID__", info.clickId == null ? "" : info.clickId)
                .replace("__PRICE__", price == null ? "" : price);
    }

    /** Sends each tracking URL with its macros filled. */
    public static void reportAll(Context context, java.util.List<String> urls, String price, BidRecord info) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            // Each URL goes through decodeUrl before its macros are filled. The URLs are sent one
            // by one in list order.
            sendGetRequest(context, replaceTouchMacros(context, decodeUrl(url), price, info), false);
        }
    }

    public static void reportClickUrls(Context context, java.util.List<String> urls, String displayType, BidRecord info) {
        reportAll(context, urls, displayType, info);
    }

    /** Sends impression URLs with the bid id, price and the shown size filled. */
    public static void reportMacroUrls(Context context, java.util.List<String> urls, String bidId, String price, int width, int height) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            // No touch record is used here: the given size goes into __WIDTH__ and __HEIGHT__
            // after the general macros, and a null bid id or price becomes empty.
            String filled = replaceUrlMacros(context, decodeUrl(url)).replace("__BID_ID__", bidId == null ? "" : bidId)
                    .replace("__PRICE__", price == null ? "" : price)
                    .replace("__WIDTH__", String.valueOf(width)).replace("__HEIGHT__", String.valueOf(height));
            sendGetRequest(context, filled, false);
        }
    }

    public static void reportExposure(Context context, java.util.List<String> urls, String adId, String displayType, int width, int height) {
        reportMacroUrls(context, urls, adId, displayType, width, height);
    }

    /** Fills a video monitor URL: duration, layout, end reason, click or auto, progress, sound. */
    public static String replaceVideoMacros(String url, int duration, int layoutType, int reason, int behavior, int progress, int sound) {
        // url must not be null. All six values are written as decimal numbers, so a progress of 50
        // turns __PROGRESS__ into 50.
        return url.replace("__DURATION__", String.valueOf(duration)).replace("__TYPE__", String.valueOf(layoutType))
                .replace("__REASON__", String.valueOf(reason)).replace("__BEHAVIOR__", String.valueOf(behavior))
                .replace("__PROGRESS__", String.valueOf(progress)).replace("__SOUND__", String.valueOf(sound));
    }

    /** The click target with its macros filled: a download address first, else the landing URL. */
    public static String replaceClickMacros(Context context, org.json.JSONObject clickData, String price, BidRecord info) {
        if (clickData == null) {
            return "";
        }
        // A non-blank appDownLoadUrl wins. Only when it is blank or missing does the url field
        // become the target, and with neither the target is empty.
        String target = optStringOrEmpty(clickData, "appDownLoadUrl");
        if (!isNotBlank(target)) {
            target = optStringOrEmpty(clickData, "url");
        }
        return replaceTouchMacros(context, target, price, info);
    }

    public static String replaceClickMacros(Context context, org.json.JSONObject clickData, BidRecord info) {
        // Same as the four-argument form with an empty price, so __PRICE__ is cleared.
        return replaceClickMacros(context, clickData, "", info);
    }

    /**
     * Acts on a click: opens the deep link when an app takes it, else the click target. Returns
     * the address opened, which the listeners get as the click's URL.
     */
    public static String handleAction(Context context, org.json.JSONObject clickData, String price, BidRecord info) {
        // A null clickData yields no deep link and, through replaceClickMacros, an empty target,
        // so nothing opens and an empty string is returned.
        String deeplink = optStringOrEmpty(clickData, "deeplink");
        if (isNotBlank(deeplink)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity checks that an installed app handles the link before launching.
                // If none does, or the launch throws, control falls through to the click target.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return deeplink;
                }
            } catch (Exception e) {
                CloudLog.error(e);
            }
        }
        // openUrl does nothing for a blank target, so the returned URL can be empty without
        // anything having opened.
        String url = replaceClickMacros(context, clickData, price, info);
        openUrl(context, url, 0, null);
        return url;
    }

    public static String handleClick(Context context, org.json.JSONObject clickData, String displayType, BidRecord info) {
        return handleAction(context, clickData, displayType, info);
    }

    public static String handleActionUrl(Context context, org.json.JSONObject clickData, BidRecord info) {
        // handleActionUrl and handleDownloadClick both go through handleAction with an empty
        // price, so __PRICE__ is cleared.
        return handleAction(context, clickData, "", info);
    }

    public static String handleDownloadClick(Context context, org.json.JSONObject clickData, BidRecord info) {
        return handleAction(context, clickData, "", info);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (!isNotBlank(packageName)) {
            return false;
        }
        try {
            // Flag 0 asks for no extra detail, and NameNotFoundException is the not-installed
            // answer; a blank name is answered false before any lookup.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isScreenOn(android.app.Activity activity) {
        android.os.PowerManager pm = (android.os.PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // Without a PowerManager the screen is taken as on.
        return pm == null || pm.isInteractive();
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, undefined included, counts as portrait.
        return context.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether an activity whose class name ends with name is declared in the app. */
    public static boolean hasActivity(android.app.Activity activity, String name) {
        try {
            android.content.pm.ActivityInfo[] infos = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (int i = 0; infos != null && i < infos.length; i++) {
                // A suffix match: name Foo also matches MyFoo in any package, so pass enough of
                // the class name to tell it apart. Lookup failures are logged and answered false.
                if (infos[i].name.endsWith(name)) {
                    return true;
                }
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
        return false;
    }

    /** Fetches an image on the calling (background) thread; null when it can't be had. */
    public static android.graphics.Bitmap downloadBitmap(String url, okhttp3.OkHttpClient client) {
        if (!isNotBlank(url)) {
            return null;
        }
        try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // The whole body is read into memory before decoding, and bytes that aren't an image
            // decode to null.
            byte[] bytes = response.body().bytes();
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            CloudLog.error(e);
            return null;
        }
    }

    public static android.graphics.Bitmap loadBitmap(String url) {
        return downloadBitmap(url, HttpClient.getPlainClient());
    }

    /** Saves url into dir/name; true when the whole file arrived. */
    public static boolean downloadVideo(String url, String dir, String name) {
        try (okhttp3.Response response = HttpClient.downloadClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            java.io.File file = new java.io.File(dir, name);
            // The target directory is created first, and an existing file of that name is
            // overwritten.
            file.getParentFile().mkdirs();
            try (java.io.InputStream in = response.body().byteStream(); java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            // Any network or file error is logged and reported as false.
            CloudLog.error(e);
            return false;
        }
    }

    /** Saves a GIF or other file into the app's cache; its path, or null. */
    public static String downloadFile(Context context, String url, okhttp3.OkHttpClient client) {
        // The file is named by HashUtil.hash of the URL and stored in the c.ad.files folder of the
        // app's cache directory; null comes back when the download fails.
        String name = HashUtil.hash(url);
        java.io.File dir = new java.io.File(context.getCacheDir(), "c.ad.files");
        return downloadVideo(url, dir.getAbsolutePath(), name) ? new java.io.File(dir, name).getAbsolutePath() : null;
    }

    public static android.graphics.Bitmap extractThumbnail(android.graphics.Bitmap bitmap, int width, int height) {
        // A null bitmap or a non-positive size returns the input unchanged. Otherwise
        // ThumbnailUtils centers and scales it to exactly width by height.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return android.media.ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    public static android.graphics.Bitmap roundBitmap(android.graphics.Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        // The new ARGB_8888 bitmap keeps the corners outside the rounded rectangle transparent.
        // The radius is in pixels, and the source bitmap is left unchanged.
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new android.graphics.BitmapShader(bitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new android.graphics.RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }

    private static android.graphics.drawable.GradientDrawable shape(int color, float radius) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    public static void setRoundBackground(Context context, android.view.View view, int color, int radiusDp) {
        // radiusDp is converted to pixels for the current density before the shape is built.
        view.setBackground(shape(color, dpToPx(context, radiusDp)));
    }

    public static void applyBlueBackground(Context context, android.view.View view) {
        // Each apply method sets a fresh GradientDrawable with a fixed color and a fixed corner
        // radius given in dp.
        view.setBackground(shape(0xFF2F7CF6, dpToPx(context, 20)));
    }

    public static void applyPressedBackground(Context context, android.view.View view) {
        view.setBackground(shape(0xFF1D5BC0, dpToPx(context, 20)));
    }

    public static void applyRoundedWhiteBackground(Context context, android.view.View view) {
        view.setBackground(shape(0xFFFFFFFF, dpToPx(context, 8)));
    }

    public static void applyTranslucentBackground(Context context, android.view.View view) {
        view.setBackground(shape(0x99000000, dpToPx(context, 8)));
    }

    public static void dimWindow(android.app.Activity activity) {
        android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole window and restoreWindow sets it back to 1, so calls
        // should come in pairs.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
    }

    public static void restoreWindow(android.app.Activity activity) {
        android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /** The leave-early prompt of the reward video: the message with Continue and Exit buttons. */
    public static android.widget.LinearLayout createTipView(android.app.Activity activity, final android.widget.PopupWindow popup,
                                                            String message, final com.open.ad.cloooud.view.CRewardVideoActivity.ExitPopupListener listener) {
        android.widget.LinearLayout box = new android.widget.LinearLayout(activity);
        box.setOrientation(android.widget.LinearLayout.VERTICAL);
        int pad = dpToPx(activity, 16);
        box.setPadding(pad, pad, pad, pad);
        applyRoundedWhiteBackground(activity, box);
        android.widget.TextView text = new android.widget.TextView(activity);
        text.setText(message);
        text.setTextColor(0xFF222222);
        box.addView(text);
        android.widget.Button resume = new android.widget.Button(activity);
        resume.setText("Continue");
        // Each button dismisses the popup before telling the listener, so the prompt is gone by
        // the time the listener runs.
        resume.setOnClickListener(v -> {
            popup.dismiss();
            listener.onContinue();
        });
        box.addView(resume);
        android.widget.Button exit = new android.widget.Button(activity);
        exit.setText("Exit");
        exit.setOnClickListener(v -> {
            popup.dismiss();
            listener.onExit();
        });
        box.addView(exit);
        // The caller sets this layout as the popup's content; this method only dismisses the popup
        // and never shows it.
        return box;
    }
}
