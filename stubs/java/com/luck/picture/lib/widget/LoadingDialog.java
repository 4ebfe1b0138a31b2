// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: a small modal dialog with a spinner and an optional message.
package com.luck.picture.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        this(context, null, false);
    }

    public LoadingDialog(Context context, int messageRes) {
        this(context, context.getString(messageRes), false);
    }

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        setContentView(layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
