/*
 * Copies the bitmap's pixels into an array and averages each pixel with its neighbours within
 * radius. It does this along rows and then along columns, runs the pair twice, and writes the
 * result back.
 */
package app.util;

import android.graphics.Bitmap;

/**
 * A box blur, run twice in each direction.
 */
public class BlurUtils {

    /**
     * With canReuseInBitmap the source is blurred in place when it is mutable, or else copied and
     * recycled; without it the source is left as it is.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap out = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // The source is recycled only when reuse was allowed but a copy was needed, so in that
        // case the caller must not touch the source afterwards.
        if (canReuseInBitmap && out != source) source.recycle();
        int w = out.getWidth(), h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, tmp, w, h, radius, 1, w);
            // Columns are handled as h-long lines: one step moves w along a column, and the next
            // line starts one pixel over.
            boxBlur(tmp, pixels, h, w, radius, w, 1);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Blurs each of the lines of src into dst; step moves along a line, lineStep to the next line. */
    private static void boxBlur(int[] src, int[] dst, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so fewer pixels are averaged there: with r
                // 2, pixel 0 averages pixels 0 to 2, so n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = src[base + k * step];
                    a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
                }
                dst[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
