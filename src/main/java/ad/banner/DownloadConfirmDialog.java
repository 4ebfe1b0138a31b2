/*
 * Builds a vertical layout in code with the info URL as plain text and OK and Cancel buttons, then
 * sends the user's choice to the SDK callback. OK calls onConfirm. Cancel, the back key or any
 * other cancel of the dialog calls onCancel through the cancel listener. A null callback makes
 * every choice a plain close.
 */
package ad.banner;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks before a GDT ad downloads an app: shows the app's info link, and tells the SDK the answer.
 */
public class DownloadConfirmDialog extends Dialog {

    public DownloadConfirmDialog(Activity activity, String infoUrl, final DownloadConfirmCallBack callBack) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = AdRequestUtil.dpToPx(activity, 16);
        root.setPadding(pad, pad, pad, pad);
        TextView info = new TextView(activity);
        info.setText(infoUrl);
        root.addView(info);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // dismiss, unlike cancel, does not fire the cancel listener, so a confirm never also
            // sends onCancel.
            dismiss();
            if (callBack != null) {
                callBack.onConfirm();
            }
        });
        root.addView(confirm);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        // cancel() goes through the OnCancelListener below, the same path as the back key, so
        // every cancel route reports once.
        cancel.setOnClickListener(v -> cancel());
        root.addView(cancel);
        setContentView(root);
        setOnCancelListener(d -> {
            if (callBack != null) {
                callBack.onCancel();
            }
        });
    }
}
