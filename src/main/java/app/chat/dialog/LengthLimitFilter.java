/*
 * InputFilter that caps text at maxLength units, where characters below 128 count as one and all
 * others as two. filter measures the incoming text plus what will remain of the field, and either
 * accepts it unchanged, rejects it, or keeps the longest prefix that fits.
 */
package app.chat.dialog;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class LengthLimitFilter implements InputFilter {

    private int maxLength;

    public LengthLimitFilter(int maxLenth) {
        this.maxLength = maxLenth;
    }

    /**
     * 获取字符长度
     */
    private int getByteLength(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < 128) {
                length++;
            } else {
                length += 2;
            }
        }
        return length;
    }

    /**
     * 从text中截取maxBytes字节长度的字符
     */
    private CharSequence truncateToByteLength(CharSequence text, int maxByte) {
        // Stops at the first character that overshoots maxByte and drops it, or includes the one
        // that lands exactly on it; e.g. maxByte 2 with "中a" returns "中".
        int length = 0;
        for (int charCount = 0; charCount < text.length(); charCount++) {
            int c = text.charAt(charCount);
            if (c < 128) {
                length += 1;
            } else {
                length += 2;
            }
            if (maxByte < length) {
                return text.subSequence(0, charCount);
            }
            if (maxByte == length) {
                return text.subSequence(0, charCount + 1);
            }
        }
        return text;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        int sourceLen = getByteLength(source);
        // The range being replaced is not counted, so replacing selected text is judged
        // against what remains of dest.
        int destLen = dest.length() == 0 ? 0
                : getByteLength(dest) - getByteLength(dest.subSequence(dstart, dend));
        if (destLen >= maxLength) {
            // Returning an empty string blocks the insertion; returning null elsewhere keeps
            // source as typed.
            return "";
        }
        sourceLen += destLen;
        if (dest.length() == 0) {
            return sourceLen <= maxLength ? null : truncateToByteLength(source, maxLength);
        }
        // Example: maxLength 10, eight ASCII characters remaining and source "中文" give 12 > 10, so
        // source is cut to 2 units, leaving "中".
        return sourceLen > maxLength ? truncateToByteLength(source, maxLength - destLen) : null;
    }
}
