/*
 * Persists per-video download state in the private SharedPreferences file C_VIDEO_INFO, storing
 * each value under the caller's key plus a suffix: _len for total length, _breakpoint for the
 * resume offset, _isDowning for the downloading flag and _filepath for the saved file path. Writes
 * use commit, so each setter blocks until the value is written; getters return 0 or an empty
 * string when nothing was stored. resolveRedirect is separate and reads one redirect target over
 * HTTP.
 */
package ad.banner;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoDownloadStore {
    public static void setLength(Context context, String key, long size) {
        SharedPreferences sp = context.getSharedPreferences("C_VIDEO_INFO", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key + "_len", size);
        editor.commit();
    }

    public static void setDownloading(Context context, String key, int isDowning) {
        SharedPreferences sp = context.getSharedPreferences("C_VIDEO_INFO", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key + "_isDowning", isDowning);
        editor.commit();
    }

    public static long getBreakpoint(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("C_VIDEO_INFO", 0);
        long records = sp.getLong(key + "_breakpoint", 0);
        return records;
    }

    public static long getLength(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("C_VIDEO_INFO", 0);
        long records = sp.getLong(key + "_len", 0);
        return records;
    }


    public static void setFilePath(Context context, String key, String filePath, String ext) {
        SharedPreferences sp = context.getSharedPreferences("C_VIDEO_INFO", 0);
        SharedPreferences.Editor editor = sp.edit();
        // The stored path joins directory, key and extension, e.g. directory /data/v, key abc and
        // ext .mp4 store /data/v/abc.mp4.
        editor.putString(key + "_filepath", filePath + File.separator + key + ext);
        editor.commit();
    }

    public static String resolveRedirect(String url) {
        String location = null;
        try {
            URL targeturl = new URL(url);
            HttpURLConnection con = (HttpURLConnection) targeturl.openConnection();
            // Redirects are not followed, so the Location header of the first response is read; it
            // is null when that response has none or when an IOException occurs.
            con.setInstanceFollowRedirects(false);
            con.setConnectTimeout(5 * 1000);
            location = con.getHeaderField("Location");
            con.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return location;
    }

    public static void setBreakpoint(Context context, String key, long breakpoint) {
        SharedPreferences sp = context.getSharedPreferences("C_VIDEO_INFO", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key + "_breakpoint", breakpoint);
        editor.commit();
    }

    public static String getFilePath(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("C_VIDEO_INFO", 0);
        String jsonStr = sp.getString(key + "_filepath", "");
        return jsonStr;
    }
}
