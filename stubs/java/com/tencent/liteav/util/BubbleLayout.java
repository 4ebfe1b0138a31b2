// Stand-in for the bubble view that the TRTC calling demo ships (not in the tree): a frame that
// draws a rounded box with a pointer ("look") on top, in the bubble colour.
package com.tencent.liteav.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lookLength;
    private int lookWidth;
    private int radius;
    private int lookCenterX = -1;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        paint.setShadowLayer(4, 0, 2, color);
    }

    public void setLookLength(int length) {
        lookLength = length;
        setPadding(radius, lookLength + radius, radius, radius);
    }

    public void setLookWidth(int width) {
        lookWidth = width;
    }

    public void setBubbleRadius(int r) {
        radius = r;
        setPadding(radius, lookLength + radius, radius, radius);
    }

    /** Where the pointer sits, in this view's x; -1 puts it in the middle. */
    public void setLookCenterX(int x) {
        lookCenterX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = lookCenterX < 0 ? getWidth() / 2 : lookCenterX;
        canvas.drawRoundRect(new RectF(0, lookLength, getWidth(), getHeight()), radius, radius, paint);
        Path look = new Path();
        look.moveTo(cx - lookWidth / 2f, lookLength);
        look.lineTo(cx, 0);
        look.lineTo(cx + lookWidth / 2f, lookLength);
        look.close();
        canvas.drawPath(look, paint);
        super.onDraw(canvas);
    }
}
