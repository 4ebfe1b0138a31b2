/*
 * Copies the content query parameter of a route Uri to the system clipboard as plain text under
 * the label content, then shows a success toast.
 */
package app.route.action;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import app.util.ToastUtil2;

public class CopyContentAction extends BaseAction {

    private String content;

    private CopyContentAction(Activity activity, String content) {
        super(activity);
        this.content = content;
    }

    public static CopyContentAction create(Activity activity, Uri uri) {
        String content = uri.getQueryParameter("content");
        return new CopyContentAction(activity, content);
    }

    @Override
    public void execute() {
        // Any exception from the clipboard service or the toast is caught and only printed. A
        // failed copy therefore shows no toast and never propagates to the caller.
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("content", content);
            clipboard.setPrimaryClip(clip);
            ToastUtil2.showToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
