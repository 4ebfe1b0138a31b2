/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The face set: "[name]" codes in text shown as face pictures (placeholder: one coloured dot each). */
public class FaceManager {
    private static final String[] NAMES = {"smile", "laugh", "wink", "love", "cry", "angry", "shy", "cool",
            "kiss", "sad", "surprise", "sleep", "ok", "good", "heart", "rose"};
    private static final Pattern FACE = Pattern.compile("\\[[a-z]+\\]");
    private static final List<Emoji> emojiList = new ArrayList<>();
    private static final Map<String, Bitmap> drawableCache = new HashMap<>();

    static {
        for (int i = 0; i < NAMES.length; i++) {
            emojiList.add(new Emoji("[" + NAMES[i] + "]", 0xFF000000 | (0x3F51B5 + i * 0x0B1F07) & 0xFFFFFF));
        }
    }

    public static List<Emoji> getEmojiList() {
        return emojiList;
    }

    /** The face pictures by code, made on first use. */
    public static Map<String, Bitmap> getDrawableCache() {
        if (drawableCache.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            for (Emoji e : emojiList) {
                Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                paint.setColor(e.getColor());
                new Canvas(b).drawCircle(24, 24, 24, paint);
                drawableCache.put(e.getFilter(), b);
            }
        }
        return drawableCache;
    }

    private static Emoji find(String code) {
        for (Emoji e : emojiList) if (e.getFilter().equals(code)) return e;
        return null;
    }

    /** Whether the text ends with a whole face code (the delete key then removes the code at once). */
    public static boolean isFaceChar(String text) {
        int start = text.lastIndexOf('[');
        return text.endsWith("]") && start >= 0 && find(text.substring(start)) != null;
    }

    private static Drawable drawable(Emoji e, int size) {
        Drawable d = new BitmapDrawable(null, getDrawableCache().get(e.getFilter()));
        d.setBounds(0, 0, size, size);
        return d;
    }

    /** Shows the face codes in the text as pictures; typing: the cursor is kept at the end. */
    public static void handlerEmojiText(TextView view, String content, boolean typing) {
        SpannableString s = new SpannableString(content);
        int size = (int) (view.getTextSize() * 1.2f);
        Matcher m = FACE.matcher(content);
        boolean found = false;
        while (m.find()) {
            Emoji e = find(m.group());
            if (e == null) continue;
            found = true;
            s.setSpan(new ImageSpan(drawable(e, size)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!found && !typing) {
            view.setText(content);
            return;
        }
        view.setText(s);
        if (typing && view instanceof EditText) ((EditText) view).setSelection(s.length());
    }
}
