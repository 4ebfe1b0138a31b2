/*
 * Handles a download started inside a WebView ad page by passing the download URL to
 * AdRequestUtil.openUrl, then posting empty message 0 to the supplied Handler so its owner learns
 * the download began.
 */
package ad.banner;

import android.content.Context;
import android.os.Handler;
import android.webkit.DownloadListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用下载监听器
 * 处理H5广告中触发的应用下载
 */
public class AppDownloadListener implements DownloadListener {
    public Context context;
    public JSONObject adInfo = new JSONObject();
    public Handler handler;

    public AppDownloadListener(Context context, JSONObject adInfo, Handler handler) {
        this.context = context;
        // A null adInfo keeps the empty JSONObject default, so the optString reads in
        // onDownloadStart never hit null; handler is not checked and must be non-null.
        if (adInfo != null) {
            this.adInfo = adInfo;
        }
        this.handler = handler;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        String title = adInfo.optString("title", "");
        String pkg = adInfo.optString("pkg", "");
        String adid = adInfo.optString("adid", "");
        boolean b3 = title.equals("");
        try {
            JSONArray an = new JSONArray(adInfo.optString("durl", "[]"));
            JSONArray iu = new JSONArray(adInfo.optString("iurl", "[]"));
            JSONArray au = new JSONArray(adInfo.optString("aurl", "[]"));
        } catch (Exception e) {
            CloudLog.error(e);
        }
        AdRequestUtil.openUrl(context, url, 2, null);
        handler.sendEmptyMessage(0);
    }
}
