/*
 * Turns text with inline <tag url="...">label</tag> markup and [key] emoji codes into a
 * SpannableString. buildTextWithColor strips each tag down to its label, records where the label
 * lands, and optionally attaches a TagSpan there. Clicking that span passes its url to
 * SchemeRouter.route. Emoji codes are then covered with ImageSpans from the FaceManager bitmap
 * cache wherever a bitmap exists.
 */
package app.scheme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.view.View;

import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagTextHelper {
    /**
     * Both parts are non-greedy, so each match runs from <tag to the nearest </tag>.
     */
    private static Pattern tPattern = Pattern.compile("<tag.*?>.*?</tag>");
    private static LruCache<String, Bitmap> imageCache = new LruCache<>(1024);

    public static class TagSpan extends ClickableSpan {
        private String text;
        private String url;
        private int start;
        private int end;
        /**
         * Equals 0xFF0000FF, the same color that buildText passes.
         */
        private int linkColor = -16776961;

        public TagSpan(String text, String url, int linkColor) {
            this.text = text;
            this.url = url;
            this.linkColor = linkColor;
        }

        public TagSpan(String text, String url) {
            this.text = text;
            this.url = url;
        }

        public static int getStart(TagSpan span) {
            return span.start;
        }

        public static int getEnd(TagSpan span) {
            return span.end;
        }

        public String getText() {
            return text;
        }

        public void setRange(int s, int e) {
            start = s;
            end = e;
        }

        @Override
        public void onClick(View widget) {
            try {
                if (TextUtils.isEmpty(url)) return;

                // The cast needs the widget's context to be an Activity; otherwise the
                // ClassCastException lands in the catch and the click does nothing.
                SchemeRouter.route((Activity) widget.getContext(), url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            try {
                ds.setColor(linkColor);
            } catch (Exception e) {
                ds.setColor(-16776961);
            }
        }
    }

    /**
     * The url is the text between the first two double quotes, read only when "url" appears
     * anywhere in the tag in any letter case. The label is the text between the first > and the
     * next <. Example: <tag url="a">Go</tag> gives url a and label Go, and a tag without quotes
     * gives a null url.
     */
    private static TagSpan parseTag(String variable, int linkColor) {
        TagSpan span = null;
        String url = null;
        String content = null;
        if (variable.toLowerCase().contains("url")) {
            int e = variable.indexOf("\"");
            int f = variable.indexOf("\"", e + 1);
            if (f > e)
                url = variable.substring(e + 1, f);
        }

        // tag content
        int a = 0, b = variable.indexOf(">", a), c = variable.indexOf("<", b);
        if (c > b) {
            content = variable.substring(b + 1, c);
        }

        span = new TagSpan(content, url, linkColor);
        return span;
    }

    /**
     * Unlike buildText, this returns null for empty text; otherwise the whole string becomes one
     * span.
     */
    public static SpannableString createLink(String text, int linkColor, String url) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TagSpan(text, url, linkColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString buildText(Context context, String content, boolean clickable) {
        return buildTextWithColor(context, content, clickable, 0xFF0000FF);
    }

    public static SpannableString buildTextWithColor(Context context, String content, boolean clickable, int linkColor) {
        ArrayList<TagSpan> tagSpan = new ArrayList<>();
        // Null input is treated as empty and yields an empty SpannableString, never null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        Matcher m = tPattern.matcher(content);
        while (m.find()) {
            int s = m.start();
            int e = m.end();
            String variable = content.substring(s, e);
            TagSpan span = parseTag(variable, linkColor);
            content = content.substring(0, s) + span.getText() + content.substring(e);
            span.setRange(s, s + span.getText().length());
            tagSpan.add(span);
            // The search restarts on the rewritten string because the indexes after the tag have
            // shifted. Example: Hi <tag url="x">Bob</tag>! becomes Hi Bob! with a span from 3 to
            // 6.
            m = tPattern.matcher(content);
        }

        SpannableString spannableString = new SpannableString(content);
        // With clickable false the tags are still stripped, but no spans are attached.
        if (clickable) {
            for (TagSpan span : tagSpan) {
                spannableString.setSpan(span, TagSpan.getStart(span), TagSpan.getEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The emoji search runs on the stripped text, so codes inside tag labels are converted
        // too.
        Matcher matcher = Pattern.compile("\\[(\\S+?)\\]").matcher(content);
        while (matcher.find()) {
            //获取匹配成功的字符（就是 「[xxxx]」 ,「xxxx」就是对应的emoji的key了，）
            String key = matcher.group();
            //从表情缓存中取key对应的图片，没有则不显示
            Bitmap bitmap = FaceManager.getDrawableCache().get(key);
            if (bitmap != null) {
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                //设置span
                spannableString.setSpan(imageSpan, matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableString;
    }
}
