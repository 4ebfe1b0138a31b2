/*
 * Holds one shared GDT download-confirm listener for the SDK. On each confirm request it opens a
 * DownloadConfirmDialog on the given activity, and that dialog answers the SDK's callback.
 */
package ad.banner;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * The GDT download confirmation: before an ad starts an app download, the user is asked.
 */
public class DownloadConfirm {
    public static final DownloadConfirmListener LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            // With a null or finishing activity no dialog opens, so neither onConfirm nor onCancel
            // reaches the callback.
            if (activity != null && !activity.isFinishing()) {
                new DownloadConfirmDialog(activity, infoUrl, callBack).show();
            }
        }
    };
}
