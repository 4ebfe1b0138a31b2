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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Asks the house network (SSP) for a bid on one slot, on the calling (background) thread.
     * Returns null when the request fails or the answer can't be read.
     */
    public static com.open.ad.polyunion.AdConfig.BidResponse requestAdData(Context context, String url, String slotId,
                                                                           int adType, int width, int height) {
        try {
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
            try (okhttp3.Response response = HttpClient.getClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                org.json.JSONObject json = new org.json.JSONObject(response.body().string());
                org.json.JSONObject data = json.optJSONObject("data");
                return new com.open.ad.polyunion.AdConfig.BidResponse(data != null ? data : json);
            }
        } catch (Exception e) {
            CloudLog.error(e);
            return null;
        }
    }
}
