/*
 * Produces coloured text in two ways. The span methods return a SpannableStringBuilder with
 * ForegroundColorSpan ranges over the text. The HTML methods wrap text in font tags and parse the
 * result with Html.fromHtml. Keyword and part arrays pair with colour arrays by index. Entries
 * without a matching colour stay uncoloured, except in htmlColorParts, where they are dropped. No
 * method keeps state between calls.
 */
package app.ads;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字着色的几种方法（变色）
 */
public class TextColorUtils {

    /**
     * 范围变色（从左侧）
     *
     * @param content    完整的文字
     * @param color      变色的值，Color.GREEN 或 0xff0000
     */
    public static SpannableStringBuilder spanColorRange(String content, int color, int start, int end) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // An invalid range returns the text uncoloured instead of throwing. On "abcdef", start 2
        // and end 5 colour "cde", while end 7 or end 2 leave it plain.
        if (start < 0) {
            return ssb;
        }
        if (end <= start) {
            return ssb;
        }

        if (end > content.length()) {
            return ssb;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * 根据关键字变色
     */
    public static SpannableStringBuilder spanColorKeywords(String content, String[] colorKeywords, int[] colorValueArray) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);

        if (colorKeywords != null) {
            // Null or empty keywords, keywords absent from content, and indexes with no colour
            // entry are skipped.
            for (int i = 0; i < colorKeywords.length; i++) {
                String keyword = colorKeywords[i];
                if (TextUtils.isEmpty(keyword)) {
                    continue;
                }

                if (!content.contains(keyword)) {
                    continue;
                }
                if (colorValueArray == null) {
                    continue;
                }
                if (colorValueArray.length <= i) {
                    continue;
                }

                //匹配上第一个关键字的颜色，开始点
                int start = content.indexOf(keyword);
                //匹配上第一个关键字的颜色，结束点
                int end = start + keyword.length();
                if (end <= start) {
                    continue;
                }

                if (end > content.length()) {
                    continue;

                }

                ForegroundColorSpan span = new ForegroundColorSpan(colorValueArray[i]);
                ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }


    /**
     * 根据字符串数组的组合分别变色
     *
     * @param colorValueArray 颜色数组Color.GREEN 或 0xff0000
     */
    public static SpannableStringBuilder spanColorParts(String[] parts, int[] colorValueArray) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (parts == null) {
            return ssb;
        }

        for (int i = 0; i < parts.length; i++) {
            //开始点
            int start = ssb.length();

            String content = parts[i];
            ssb.append(content);


            //颜色数组
            if (colorValueArray == null) {
                // Parts without a colour are still appended, so the full text is kept and only the
                // coloured parts get spans.
                continue;
            }
            if (colorValueArray.length <= i) {
                continue;
            }

            //结束点
            int end = ssb.length();

            ForegroundColorSpan span = new ForegroundColorSpan(colorValueArray[i]);
            ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;

    }



    /*
     *Html 的方式来变色 （全局变色， 局部）
     */


    //全局变色
    public static Spanned htmlColorWord(String content, String hilightStr, String colorValue) {
        //全局变色
        String newContent = content.replace(hilightStr, "<font color=" + colorValue + ">" + hilightStr + "</font>");
        // String.replace swaps every literal occurrence, so all matches are coloured. The colour
        // value goes into the attribute unquoted, for example "#ff0000". The whole content is then
        // parsed as HTML, so any '<' or '&' in it is read as markup.
        return Html.fromHtml(newContent);
    }


    //局部变色，根据关键字来实现
    public static Spanned htmlColorKeywords(String content, String[] colorKeywords, String[] colorValueArray) {
        String newContent = content;

        if (colorKeywords == null) {
            return Html.fromHtml(newContent);
        }

        if (colorValueArray == null) {
            return Html.fromHtml(newContent);
        }


        for (int i = 0; i < colorKeywords.length; i++) {
            if (colorValueArray.length <= i) {
                continue;
            }
            // Each replacement runs on the text produced by the earlier ones, so keywords are
            // matched against the inserted font tags as well as against the original words.
            newContent = newContent.replace(colorKeywords[i], "<font color=" + colorValueArray[i] + ">" + colorKeywords[i] + "</font>");
        }

        return Html.fromHtml(newContent);
    }


    //局部变色，根据字符串数组的组合来变色
    public static Spanned htmlColorParts(String[] parts, String[] colorValueArray) {
        StringBuffer sbf = new StringBuffer();

        if (parts == null) {
            return Html.fromHtml(sbf.toString());
        }
        if (colorValueArray == null) {
            return Html.fromHtml(sbf.toString());
        }


        for (int i = 0; i < parts.length; i++) {

            String content = parts[i];

            // Parts beyond the colour array are skipped rather than appended. Parts {"a", "b"}
            // with one colour therefore produce only a coloured "a".
            if (colorValueArray.length <= i) {
                continue;
            }
            sbf.append("<font color=" + colorValueArray[i] + ">" + content + "</font>");
        }

        return Html.fromHtml(sbf.toString());
    }


}
