/*
 * A button that draws its left compound drawable and its text as one block centered horizontally.
 * Gravity is forced to left and vertically centered, and onDraw shifts the canvas right by half
 * the free width before the normal drawing.
 */
package com.rallarix.baselibs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 *  <h1>centerButton drawable_left</h1><br/>
 */
public class LeftDrawableCenterButton extends AppCompatButton {
    {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    public LeftDrawableCenterButton(Context context) {
        this(context,null);
    }
    public LeftDrawableCenterButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public LeftDrawableCenterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawableLeft = getCompoundDrawables()[0];
        if (drawableLeft != null) {
            float textWidth = this.getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            drawableWidth = drawableLeft.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // With width 300, text 100, icon 24 and padding 8 the body is 132, so the content
            // shifts (300 - 132) / 2 = 84 pixels.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

}
