/*
 * Shows a remote image inline in a TextView, scaled to the text size. The URL constructors give
 * ImageSpan a color resource as its first drawable. getDrawable starts a Glide load; when it
 * finishes, the image is scaled, written into ImageSpan's private drawable field by reflection,
 * and the TextView's text is set again so the line is measured and drawn anew. getSize reserves
 * width and font metrics from the current drawable's bounds, and draw places that drawable
 * vertically by the span's alignment.
 */
package app.chat.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.reflect.Field;

public class GlideImageSpan extends ImageSpan {

    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private TextView textView;

    public static final int ALIGN_CENTER = 2;

    /**
     * Set only after the downloaded drawable has been installed; until then every getDrawable call
     * with a non-empty URL issues a Glide request.
     */
    private boolean loaded;

    public GlideImageSpan(Context context, String url, TextView textView) {
        super(context, android.R.color.background_light, ALIGN_CENTER);
        imageUrl = url;
        this.textView = textView;
    }

    public GlideImageSpan(Context context, String url, TextView textView, int width, int height) {
        super(context, android.R.color.background_light, ALIGN_CENTER);
        imageUrl = url;
        this.textView = textView;
        imageWidth = width;
        imageHeight = height;
    }

    public GlideImageSpan(Drawable b) {
        super(b, ALIGN_CENTER);
    }

    public GlideImageSpan(Context context, Drawable drawable) {
        super(drawable, ALIGN_CENTER);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The default placement puts the drawable's bottom on the line bottom; the branches below
        // adjust it for baseline or center alignment.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fontMetricsInt.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Twice the midpoint between the descent and ascent lines. Example: baseline y 100,
            // ascent -40 and descent 10 give 170, midpoint 85; a 48-pixel-tall drawable gets
            // transY 85 - 24 = 61, so it spans 61 to 109.
            int size = y + fontMetricsInt.descent + y + fontMetricsInt.ascent;
            transY = size / 2 - b.getBounds().bottom / 2;

        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (!loaded && !TextUtils.isEmpty(imageUrl)) {
            Glide.with(textView.getContext()).load(imageUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource != null) {
                        // A zero width or height, as with the three-argument constructor, is taken
                        // from the downloaded image's intrinsic size.
                        if (imageWidth == 0) {
                            imageWidth = resource.getIntrinsicWidth();
                        }
                        if (imageHeight == 0) {
                            imageHeight = resource.getIntrinsicHeight();
                        }
                        // The text size is the target height, and the width keeps the aspect
                        // ratio: a 120x60 image with text size 48 gives scale 0.8 and bounds
                        // 96x48.
                        float textWidth = textView.getTextSize();
                        float scale = 1;
                        if (imageHeight != 0) {
                            // 宽度按高度的比例自适应
                            scale = textWidth / imageHeight;
                        }
                        resource.setBounds(0, 0, (int) (imageWidth * scale), (int) (imageHeight * scale));
                        try {
                            // ImageSpan returns its stored drawable when one is set, so writing
                            // mDrawable makes super.getDrawable return the downloaded image;
                            // clearing DynamicDrawableSpan's cached reference stops the earlier
                            // drawable from being reused.
                            Field drawable = ImageSpan.class.getDeclaredField("mDrawable");
                            drawable.setAccessible(true);
                            drawable.set(GlideImageSpan.this, resource);

                            Field drawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                            drawableRef.setAccessible(true);
                            drawableRef.set(GlideImageSpan.this, null);
                            loaded = true;
                            // Assigning the same text makes the TextView lay out again, so getSize
                            // and draw run with the new bounds.
                            textView.setText(textView.getText());
                        } catch (IllegalAccessException e) {
                            // If either field is missing or inaccessible, loaded stays false and
                            // the next getDrawable call requests the image again.
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        // For the URL constructors, until the load succeeds this is the drawable resolved from the
        // color resource; afterwards it is the downloaded image.
        return super.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // The line metrics are rebuilt around the drawable's vertical center: a 48-pixel drawable
        // and a 56-pixel font height give centerY 24 and a quarter font height of 14, so ascent
        // and top become -38 and descent and bottom become 10.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;

            int top = centerY - (fontHeight / 4);
            int bottom = centerY + (fontHeight / 4);
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The advance width is the drawable's right bound, which equals its width because its
        // bounds start at 0.
        return rect.right;
    }
}
