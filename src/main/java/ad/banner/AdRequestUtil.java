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
}
