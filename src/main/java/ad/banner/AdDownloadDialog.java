package ad.banner;

import android.app.AlertDialog;
import android.content.Context;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.download.DownLoadDialogCallback;

/**
 * Asks before an ad starts an app download; the answer goes back to the ad SDK's callback.
 */
public class AdDownloadDialog {
    public static void show(Context context, DownloadDialogInfo info, DownLoadDialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(info.getAppName())
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.confirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.cancel())
                .setOnCancelListener(d -> callback.cancel())
                .show();
    }
}
