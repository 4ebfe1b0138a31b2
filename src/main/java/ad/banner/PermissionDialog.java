/*
 * A dialog built in code with a details text and Download and Cancel buttons. Callers chain
 * setAppInfo and setAdData, then show it. Download hands the stored click data and record to
 * AdRequestUtil.handleDownloadClick, then closes. If setAdData was never called, Download only
 * closes the dialog.
 */
package ad.banner;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * The download confirmation of a house app ad: the app's details, line by line as the caller
 * gives them, with Download (which acts on the click) and Cancel.
 */
public class PermissionDialog extends Dialog {
    private final TextView details;
    private JSONObject clickData;
    private BidRecord record;

    public PermissionDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = AdRequestUtil.dpToPx(context, 16);
        box.setPadding(pad, pad, pad, pad);
        details = new TextView(context);
        box.addView(details);
        Button download = new Button(context);
        download.setText("Download");
        download.setOnClickListener(v -> {
            if (clickData != null) {
                // Runs before dismiss, while the dialog's context is still at hand.
                AdRequestUtil.handleDownloadClick(getContext(), clickData, record);
            }
            dismiss();
        });
        box.addView(download);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> dismiss());
        box.addView(cancel);
        setContentView(box);
    }

    /**
     * Blank lines are dropped without leaving gaps. For example ("App", "", "1.0") shows "App" and
     * "1.0" on two lines. With no arguments the text is empty.
     */
    public PermissionDialog setAppInfo(String... lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (AdRequestUtil.isNotBlank(line)) {
                sb.append(sb.length() > 0 ? "\n" : "").append(line);
            }
        }
        details.setText(sb);
        return this;
    }

    /**
     * Overwrites any earlier data; the last call before a Download click wins.
     */
    public PermissionDialog setAdData(JSONObject clickData, BidRecord record) {
        this.clickData = clickData;
        this.record = record;
        return this;
    }

    /**
     * Another name for setAdData with the same effect.
     */
    public PermissionDialog setClickData(JSONObject clickData, BidRecord record) {
        return setAdData(clickData, record);
    }
}
