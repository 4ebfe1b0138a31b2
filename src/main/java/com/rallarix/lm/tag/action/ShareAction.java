/*
 * Builds one share text from a link's query and hands it to the system share sheet when executed;
 * the private constructor leaves fromUri as the only way to create one.
 */
package com.rallarix.lm.tag.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.core.Navigator;
import app.route.action.BaseAction;

/**
 * 分享: shares a page's text and link through the system share sheet.
 */
public class ShareAction extends BaseAction {

    private final String text;

    private ShareAction(Activity activity, String text) {
        super(activity);
        this.text = text;
    }

    public static ShareAction fromUri(Activity activity, Uri uri) {
        StringBuilder text = new StringBuilder();
        // The order is fixed and empty values are skipped: ?title=A&url=B gives "A", a newline,
        // then "B"; with none of the three present the text is empty.
        for (String key : new String[]{"title", "content", "url"}) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                text.append(text.length() > 0 ? "\n" : "").append(value);
            }
        }
        return new ShareAction(activity, text.toString());
    }

    @Override
    public void execute() {
        Navigator.shareText(activity, text);
    }
}
