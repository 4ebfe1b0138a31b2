/*
 * Download-related helpers for ads: a confirm dialog whose buttons answer the SDK's download
 * callback, and a filter that keeps only native ads that start no download. It also finds the
 * package an ad would install, from a Baidu response or from a link's query.
 */
package ad.banner;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.download.DownLoadDialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks before an ad starts an app download (the answer goes back to the ad SDK's callback), and
 * tells download ads (interaction type 2) apart.
 */
public class AdDownloadDialog {
    public static void show(Context context, DownloadDialogInfo info, DownLoadDialogCallback callback) {
        // The cancel listener covers the back key and outside touches, so the callback gets cancel
        // then as well instead of no answer.
        new AlertDialog.Builder(context)
                .setTitle(info.getAppName())
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.confirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.cancel())
                .setOnCancelListener(d -> callback.cancel())
                .show();
    }

    /** The ads that start no app download. */
    public static List<NativeAdsResponse> filter(List<NativeAdsResponse> ads) {
        // Builds a new list in the same order and leaves the input untouched.
        List<NativeAdsResponse> kept = new ArrayList<>();
        for (NativeAdsResponse ad : ads) {
            if (ad.getInteractionType() != 2) {
                kept.add(ad);
            }
        }
        return kept;
    }

    /** A Baidu ad that names an app package is a download ad. */
    public static boolean isDownloadAd(NativeResponse response) {
        return response != null && ad.report.util.AdUtil.isNotBlank(response.getAppPackage());
    }

    /** The package named in an app info link's query (a parameter named like pkg or package). */
    public static String getPackageNameFromUrl(String url) {
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            // Names are lowercased, so appPkg or PackageName match too. The first matching name in
            // query order wins.
            String key = name.toLowerCase();
            if (key.contains("pkg") || key.contains("package")) {
                return uri.getQueryParameter(name);
            }
        }
        return null;
    }

    // native side: the CSJ surface the layer uses names no package, so none is known for its ads
    public static String getExpressPackageName(com.bytedance.sdk.openadsdk.TTNativeExpressAd ad) {
        return null;
    }

    public static String getFeedPackageName(com.bytedance.sdk.openadsdk.TTNativeAd ad) {
        return null;
    }
}
