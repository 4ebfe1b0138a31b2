/*
 * The layout supplies the spinner and the default text, and a message replaces the text. By
 * default the back key cancels the dialog, but a touch outside it never does.
 */
package app.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.rallarix.baselibs.R;

/**
 * A small modal dialog with a spinner and a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, null, true);
    }

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_loading);
        // A null message keeps the layout's own text.
        if (message != null) ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
