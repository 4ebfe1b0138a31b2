/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The chat input's text field; knows the "@name " mentions typed in it. */
public class TIMMentionEditText extends AppCompatEditText {
    private static final Pattern MENTION = Pattern.compile("@([^\\s@]+)\\s");

    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The names mentioned in the text; excludeMentionCharacter: without the '@'. */
    public List<String> getMentionList(boolean excludeMentionCharacter) {
        List<String> list = new ArrayList<>();
        Matcher m = MENTION.matcher(getText() == null ? "" : getText().toString() + " ");
        while (m.find()) list.add(excludeMentionCharacter ? m.group(1) : "@" + m.group(1));
        return list;
    }
}
