/*
 * create builds and returns the dialog without showing it, so the caller must call show. The
 * negative button calls doCancelAction and the positive button calls doOkAction.
 */
package app.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with a cancel and an OK button; each button tells the callback and closes the dialog.
 */
public class ConfirmDialog extends AlertDialog {

    protected ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog create(Context context, String title, String message, boolean cancelable, ConfirmCallback callback) {
        // Uses the platform's localized Cancel and OK labels.
        return create(context, title, message, cancelable, context.getString(android.R.string.cancel), context.getString(android.R.string.ok), callback);
    }

    public static ConfirmDialog create(Context context, String title, String message, boolean cancelable,
                                       String cancelText, String okText, final ConfirmCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        // A null title leaves the title unset.
        if (title != null) dialog.setTitle(title);
        dialog.setMessage(message);
        // Cancelling with back or by touch does not call doCancelAction; only the button does.
        // When cancelable is false, only the buttons close the dialog.
        dialog.setCancelable(cancelable);
        dialog.setButton(BUTTON_NEGATIVE, cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // With a null callback, both buttons just close the dialog.
                if (callback != null) callback.doCancelAction();
            }
        });
        dialog.setButton(BUTTON_POSITIVE, okText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (callback != null) callback.doOkAction();
            }
        });
        return dialog;
    }

    public interface ConfirmCallback {
        void doOkAction();

        void doCancelAction();
    }

    /** For callers that want only one of the two actions. */
    public static class CallbackAdapter implements ConfirmCallback {
        @Override
        public void doOkAction() {
        }

        @Override
        public void doCancelAction() {
        }
    }
}
