/*
 * Static helpers for the ad layer: text checks, a circle crop, random and request ids, the install
 * id, file read and write, permission changes, tracking GETs with URL macros, and the waterfall
 * request. The only shared in-memory state is the SecureRandom and the atomic view-id counter. The
 * install id also lives in shared preferences, so a first call to getDeviceId may write it.
 * requestDspInfoDelayed posts a JSON body and answers through the listener: onAdShown for a usable
 * waterfall, otherwise reportEvent with a code.
 */
package ad.report.util;

import android.content.Context;
import android.text.TextUtils;

import ad.banner.AdConfig;
import ad.banner.HttpClient;
import ad.banner.PolyConfig;
import ad.banner.ServerUrls;
import ad.sdk.callback.AdReportListener;

import com.open.ad.polyunion.view.AdRequestConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The layer's string, file and request helpers, and the waterfall (placement strategy) request.
 */
public final class AdUtil {
    /**
     * Sent as sdkVersion in every waterfall request body.
     */
    public static final String SDK_VERSION = "5.80.8";
    /**
     * 62 characters, each equally likely in randomAlphanumeric.
     */
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isNotBlank(String s) {
        // Null never throws, and a string of only whitespace counts as blank.
        return s != null && s.trim().length() > 0;
    }

    public static boolean isBlank(String s) {
        return !isNotBlank(s);
    }

    /** Fetches an image on the calling (background) thread, giving up after timeoutMs. */
    public static android.graphics.Bitmap downloadBitmap(String url, int timeoutMs) {
        // Derives a client from the plain one, sharing its connection pool. Its call timeout
        // covers the whole request, including reading the body.
        return ad.banner.AdRequestUtil.downloadBitmap(url, HttpClient.getPlainClient().newBuilder()
                .callTimeout(timeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS).build());
    }

    /** The bitmap cut to the largest centred circle. */
    public static android.graphics.Bitmap cropToCircle(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: a 300x200 bitmap gives size 200. The circle has radius 100 and its centre at
        // (100,100), and the bitmap is drawn at x = -50, so its middle 200 columns fill the
        // square.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn; everything outside
        // stays transparent.
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return out;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String randomAlphanumeric(int count) {
        StringBuilder sb = new StringBuilder(count);
        // A count of zero gives an empty string.
        for (int i = 0; i < count; i++) {
            sb.append(ALNUM.charAt(RANDOM.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    /** The install's id: the stored guid, or a new one kept in the same preferences. */
    public static String getDeviceId(Context context) {
        String guid = PolyConfig.getGuid(context);
        if (TextUtils.isEmpty(guid)) {
            // A random UUID with its hyphens removed, which leaves 32 hex characters.
            guid = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background, so the id is returned before it reaches the disk.
            context.getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE).edit().putString("guid", guid).apply();
        }
        return guid;
    }

    public static String generateRequestId(Context context) {
        // Mixing the install id with nanoTime and 8 random characters makes ids from quick
        // successive calls on one device differ.
        return ad.banner.HashUtil.hash(getDeviceId(context) + System.nanoTime() + randomAlphanumeric(8));
    }

    public static String getUserAgent(Context context) {
        String ua = System.getProperty("http.agent");
        // Falls back to "Android" when the property is unset or empty.
        return TextUtils.isEmpty(ua) ? "Android" : ua;
    }

    /** A slot may skip the splash only when it has an id. */
    public static boolean isSlotEnabled(String slotId) {
        return isNotBlank(slotId);
    }

    public static String readFileToString(String path) {
        File file = new File(path);
        // A missing path or a directory gives "" instead of an exception.
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length when the file is opened, cast to int.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            // read may return fewer bytes than asked for, so the loop goes on until the buffer is
            // full or the stream ends. If the file shrank, only the bytes actually read are
            // decoded.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void writeStringToFile(String text, String path) {
        File file = new File(path);
        // Creates any missing parent directories first. The file itself is overwritten, not
        // appended to.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told.
            AdLog.e("write failed: " + path);
        }
    }

    public static void chmodRecursive(String path) {
        chmodRecursive(new File(path));
    }

    public static void chmodRecursive(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Passing false for ownerOnly grants read and write to every user, not only the app.
        file.setReadable(true, false);
        file.setWritable(true, false);
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, which ends the recursion there.
        if (children != null) {
            for (File child : children) {
                chmodRecursive(child);
            }
        }
    }

    /**
     * Asks the server for the placement's waterfall. A response code of 900011 (slot mismatch) or
     * one without ads goes to reportEvent with that code; a waterfall goes to onAdShown.
     */
    public static void requestDspInfoDelayed(Context context, final String reqId, final String channelId, final AdRequestConfig requestConfig, final String extra, int count, float ratio, final AdReportListener listener) {
        // Taken before the post, so the reported cost covers the whole round trip.
        final long start = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put("reqId", reqId);
            body.put("channel", channelId);
            body.put("slotId", requestConfig.getPlacementCode());
            // A null extra is sent as "".
            body.put("extra", extra == null ? "" : extra);
            body.put("version", requestConfig.getVersion());
            body.put("count", count);
            body.put("ratio", ratio);
            body.put("sdkVersion", SDK_VERSION);
        } catch (Exception ignored) {
        }
        HttpClient.postJson(context.getApplicationContext(), ServerUrls.getSignalUrl(), body.toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported with code 40001 and the elapsed milliseconds.
                listener.reportEvent(requestConfig.getPlacementCode(), "", 0, "40001", 0, (int) (System.currentTimeMillis() - start), 0, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                int cost = (int) (System.currentTimeMillis() - start);
                // 40001 stays the code when the body is not JSON or has no code.
                String code = "40001";
                try {
                    JSONObject json = new JSONObject(text);
                    code = json.optString("code", "40001");
                    JSONObject data = json.optJSONObject("data");
                    // Only code "0" with a data object is parsed; any other code goes to
                    // reportEvent as it came.
                    if ("0".equals(code) && data != null) {
                        AdConfig config = new AdConfig(requestConfig, data.optString("placement"), data.optString("appId"),
                                data.optString("slotId"), data.optString("slotType"), data.optInt("sceneId"),
                                data.optJSONArray("ads"), data.optJSONArray("groups"), data.optInt("width"),
                                data.optInt("position"), data.optInt("sourceType", 1), data.optInt("priceMethod"),
                                data.optString("dspId"), data.optInt("height"), data.optBoolean("expose"), data.optInt("sortWeight"));
                        // The server's maxCount replaces the config's own value only when the
                        // field is present.
                        config.setMaxCount(data.optInt("maxCount", config.getMaxCount()));
                        // A waterfall is usable with at least one flat item or one group;
                        // otherwise it is reported as 40001.
                        if ((config.getAdItems() != null && !config.getAdItems().isEmpty()) || !config.getGroupedItems().isEmpty()) {
                            listener.onAdShown(config, cost, "");
                            // Returning here keeps reportEvent from firing as well.
                            return;
                        }
                        code = "40001";
                    }
                } catch (Exception e) {
                    // A parse error keeps whatever code had been read before it.
                    AdLog.e("bad waterfall: " + e);
                }
                listener.reportEvent(requestConfig.getPlacementCode(), "", 0, code, 0, cost, 0, 0);
            }
        });
    }

    /**
     * Starts at 0x00f00000, so the first id is 0x00f00001. AtomicInteger keeps ids unique across
     * threads.
     */
    private static final java.util.concurrent.atomic.AtomicInteger SEQUENCE = new java.util.concurrent.atomic.AtomicInteger(0x00f00000);

    /** A fresh view id (the layer's own range, clear of aapt's 0x7f ids). */
    public static int nextSequence() {
        return SEQUENCE.incrementAndGet();
    }

    /** Fills the house network's URL macros: __TS__ (ms), __UA__ and __DID__ (install id). */
    public static String replaceUrlMacros(Context context, String url) {
        if (url == null) {
            return null;
        }
        // Each replace covers every occurrence, and the timestamp is read once per call. Only the
        // user agent is URI-encoded; the timestamp and the install id go in as they are.
        return url.replace("__TS__", String.valueOf(System.currentTimeMillis()))
                .replace("__UA__", android.net.Uri.encode(getUserAgent(context)))
                .replace("__DID__", getDeviceId(context));
    }

    /** A tracking URL as the response carries it (URL-encoded). */
    public static String decodeUrl(String url) {
        try {
            // Also turns '+' into a space. A malformed escape or a null input falls back to
            // returning the input.
            return java.net.URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    /** Fires a tracking GET in the background; withMacros fills the URL macros first. */
    public static void sendGetRequest(Context context, String url, boolean withMacros) {
        // Null or blank URLs are dropped without a log.
        if (!isNotBlank(url)) {
            return;
        }
        String target = withMacros ? replaceUrlMacros(context, url) : url;
        try {
            HttpClient.getClient().newCall(new okhttp3.Request.Builder().url(target).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AdLog.e("tracking failed: " + e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the unread response frees its connection for reuse.
                    response.close();
                }
            });
        } catch (IllegalArgumentException e) {
            // OkHttp rejects a malformed URL with IllegalArgumentException; it is logged here and
            // no request is sent.
            AdLog.e("bad tracking url: " + target);
        }
    }
}
