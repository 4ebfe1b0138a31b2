/*
 * A view with two draggable thumbs that pick a low and a high value between minValue and maxValue.
 * The constructor reads attributes for colors, sizes, thumb bitmaps and bounds, then
 * prepareResources scales the bitmaps and builds the paints. measureWidth rebuilds the track
 * (trackStart, range, trackEnd) from padding and thumb width and places both thumbs from lowValue
 * and highValue. onTouchEvent moves the pixel positions, and notifyListener turns them back into
 * values. onDraw draws the selected segment between the thumbs, the unselected segments outside
 * them, both thumbs, and each value's text under its thumb.
 */
package com.rallarix.lm.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.rallarix.lm.R;

public class DoubleSlideSeekBar extends View {
    private Bitmap leftThumb;                       //左边滑块
    private int bitmapWidth;
    private int bitmapHeight;
    private Paint bitmapPaint;                      //滑块画笔

    private int strokeWidth;                        //Bar的宽度
    private int textColor;                          //文字颜色
    private int textSize;                           //文字大小
    private int selectedColor = 0xFF0000FF;         //选中区间颜色
    private Paint linePaint;                        //线条画笔
    private int unselectedColor = 0xFF0000FF;       //线条颜色
    private Paint textPaint;
    private float textHeight;
    private Bitmap rightThumb;
    private int thumbWidth;                         //滑块宽度
    private int thumbHeight;                        //滑块高度
    private int leftThumbColor = 0xFF0000FF;        //左边滑块颜色
    private int rightThumbColor = 0xFF0000FF;        //右边滑块颜色
    private boolean draggingLeft;                   //是否开始拖动左边滑块
    private boolean draggingRight;                  //是否开始拖动右边滑块

    /**
     * Track length in pixels. The initial 400, and the trackStart and trackEnd derived from it,
     * are replaced on every measure pass.
     */
    private int range = 400;
    private int paddingLeft =25;
    private int paddingRight=25;
    private int paddingTop =20;
    private int paddingBottom =20;
    private int centerY;

    /**
     * Thumb centers as x pixels. They stay 0 until setRange or a measure pass sets them.
     */
    private int leftPosition;
    private int rightPosition;

    private OnRangeListener rangeListener;          //数值改变监听
    private int textOffset = 20;                    //刻度和滑块距离
    private int trackStart = 25;                    //开始边界
    /**
     * Computed once from the initial fields, so any later change to range or trackStart needs
     * trackEnd recomputed, as measureWidth does.
     */
    private int trackEnd = trackStart + range;      //结束边界

    private int maxValue = 99;      //最大刻度
    private int minValue = 18;      //最小刻度
    /**
     * Held as floats, so dragging gives fractional values; onDraw rounds them only for display.
     */
    private float lowValue = minValue;  //当前左边刻度
    private float highValue = maxValue; //当前右边刻度

    private String unit ="";            //刻度单位

    //刻度值转像素坐标
    private float valueToPixel(float value) {
        // Linear map from [minValue, maxValue] onto [trackStart, trackStart + range]. With 18..99,
        // range 400 and trackStart 25, the value 58.5 gives 40.5*400/81 + 25 = 225. Equal bounds
        // make the divisor zero, which in float math yields infinity or NaN rather than an
        // exception.
        return (value - minValue) * range / (maxValue - minValue) + trackStart;
    }

    //像素坐标转刻度值
    private float pixelToValue(float pixel) {
        // Inverse of valueToPixel: with the same numbers, pixel 225 gives 200*81/400 + 18 = 58.5.
        return (pixel - trackStart) * (maxValue - minValue) / range + minValue;
    }

    /**
     * Stores the values and moves the thumbs at once, using the current track. Called before
     * layout, it uses the initial trackStart and range, and the next measure pass places the
     * thumbs again from the same values. Values are not clamped, so callers keep minValue ≤ low ≤
     * high ≤ maxValue.
     */
    public void setRange(float lowValue,float highValue){
        this.lowValue = lowValue;
        this.highValue = highValue;
        leftPosition = (int) valueToPixel(lowValue);
        rightPosition = (int) valueToPixel(highValue);
        postInvalidate();
    }

    //测量高
    private int measureHeight(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int result = 0;
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
            // The needed height is both paddings plus the thumb height, half the text height, 5,
            // and textOffset. Under EXACTLY the larger of the spec and the needed height is used,
            // so the view can exceed an exact size; otherwise the needed height is capped at the
            // spec size.
            result = (int) Math.max(result, paddingTop + paddingBottom + bitmapHeight + textHeight / 2 + 5 + textOffset);
        } else {
            result = (int) (paddingTop + paddingBottom + bitmapHeight + textHeight / 2 + 5 + textOffset);
            result = Math.min(result, specSize);
        }
        return result;
    }

    //测量宽
    private int measureWidth(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int result = 0;
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
            // The needed width covers both paddings, the stroke width and one thumb width, with
            // the same EXACTLY and cap rules as the height.
            result = (int) Math.max(result, paddingLeft + paddingRight + strokeWidth + bitmapWidth);
        } else {
            result = paddingLeft + paddingRight + strokeWidth + bitmapWidth;
            result = Math.min(result, specSize);
        }
        // The track leaves out padding and one thumb width, so half of a thumb can overhang at
        // each end. Example: width 500, padding 25 on each side and thumb 40 give range 410,
        // trackStart 45 and trackEnd 455.
        range = result - paddingLeft - paddingRight - bitmapWidth;
        trackStart = paddingLeft + bitmapWidth / 2;
        trackEnd = trackStart + range;
        // Every measure pass places both thumbs at the current values on the new track.
        leftPosition = (int) valueToPixel(lowValue);
        rightPosition = (int) valueToPixel(highValue);
        return result;
    }

    //初始化资源
    private void prepareResources() {
        // Thumb bitmaps already set from attributes are kept; only missing ones fall back to the
        // default drawable.
        if (leftThumb == null) {
            leftThumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_bar_seek);
        }
        if (rightThumb == null) {
            rightThumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_bar_seek);
        }

        // thumbWidth and thumbHeight come only from attributes. The bitmaps are scaled to exactly
        // that size; a size left at zero keeps the left thumb's own size.
        bitmapHeight = leftThumb.getHeight();
        bitmapWidth = leftThumb.getWidth();
        float scaleWidth = (thumbWidth > 0 ? thumbWidth : bitmapWidth) / (float) bitmapWidth;
        float scaleHeight = (thumbHeight > 0 ? thumbHeight : bitmapHeight) / (float) bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        leftThumb = Bitmap.createBitmap(leftThumb, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        Matrix rightMatrix = new Matrix();
        // The right bitmap is scaled to the left one's final size whatever its own size, so both
        // thumbs match. Example: a 60-wide left bitmap with thumbWidth 30 gets scale 0.5, and a
        // 90-wide right bitmap gets 60*0.5/90 ≈ 0.333, so it also ends 30 wide.
        rightMatrix.postScale(bitmapWidth * scaleWidth / rightThumb.getWidth(), bitmapHeight * scaleHeight / rightThumb.getHeight());
        rightThumb = Bitmap.createBitmap(rightThumb, 0, 0, rightThumb.getWidth(), rightThumb.getHeight(), rightMatrix, true);
        // Read again after scaling, so layout and hit tests use the drawn size.
        bitmapHeight = leftThumb.getHeight();
        bitmapWidth = leftThumb.getWidth();
        // 获取View的上下左右四边可以有的距离
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Full text line height from the font metrics. measureHeight and onDraw each use half of
        // it.
        textHeight = fontMetrics.bottom - fontMetrics.top;

        linePaint = new Paint();
        linePaint.setAntiAlias(true); //设置画笔的抗锯齿效果
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(selectedColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // Resets both current values to the full span. This runs at the end of the constructor,
        // after the min and max attributes have been read.
        lowValue = minValue;
        highValue = maxValue;

    }

    private void notifyListener() {
        // The values come from whole-pixel positions, so they move in steps of (max-min)/range:
        // with 18..99 over 400 px that is 0.2025 per pixel. The listener is called on every
        // change, including each move event during a drag.
        lowValue = pixelToValue(leftPosition);
        highValue = pixelToValue(rightPosition);
        if (rangeListener != null) {
            rangeListener.onRangeChanged(lowValue, highValue);
        }
    }

    /**
     *  根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes set on the view are visited. The numbers they are compared with are
        // positions in the R.styleable.DoubleSlideSeekBar array, so a change to that attribute set
        // can move them.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar, defStyleAttr, 0);
        //获取自定义属性的个数
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            //获取具体属性的下标
            int attr = typedArray.getIndex(i);
            //匹配好了每个属性
            if (attr == 7) {
                selectedColor = typedArray.getColor(attr, Color.BLACK);
            } else if (attr == 8) {
                strokeWidth = (int) typedArray.getDimension(attr, dipToPx(getContext(), 10));
            } else if (attr == 9) {
                unselectedColor = typedArray.getColor(attr, Color.YELLOW);
            } else if (attr == 16) {
                textColor = typedArray.getColor(attr, 0xFF0000FF);
            } else if (attr == 17) {
                textSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            } else if (attr == 4) {
                leftThumb = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));
            } else if (attr == 3) {
                rightThumb = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));
            } else if (attr == 5) {
                thumbHeight = (int) typedArray.getDimension(attr, dipToPx(getContext(), 20));
            } else if (attr == 6) {
                thumbWidth = (int) typedArray.getDimension(attr, dipToPx(getContext(), 20));
            } else if (attr == 10) {
                leftThumbColor = typedArray.getColor(attr, Color.BLUE);
            } else if (attr == 12) {
                rightThumbColor = typedArray.getColor(attr, Color.BLUE);
            } else if (attr == 18) {
                unit = typedArray.getString(attr);
            } else if (attr == 0){
                maxValue = typedArray.getInteger(attr, 100);
            } else if (attr == 15){
                minValue = typedArray.getInteger(attr, 100);
            }
        }
        typedArray.recycle();
        // Runs after every attribute has been read, so thumb sizes, text size and colors are known
        // when the bitmaps and paints are built.
        prepareResources();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track's center line sits half a thumb below the top padding. Touch hit tests reuse
        // this value, so touches before the first draw test against 0.
        centerY = paddingTop + bitmapHeight / 2;

        linePaint.setColor(selectedColor);

        // One paint draws all three segments by switching its color: the selected part first, then
        // trackStart to the left thumb and the right thumb to trackEnd. The thumbs are drawn
        // afterwards so they sit on top.
        canvas.drawLine(leftPosition, centerY, rightPosition, centerY, linePaint);

        linePaint.setColor(unselectedColor);

        canvas.drawLine(trackStart, centerY, leftPosition, centerY, linePaint);
        canvas.drawLine(rightPosition, centerY, trackEnd, centerY, linePaint);

        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
        }

        canvas.drawBitmap(leftThumb, leftPosition - bitmapWidth / 2, centerY - bitmapHeight / 2, bitmapPaint);
        canvas.drawBitmap(rightThumb, rightPosition - bitmapWidth / 2, centerY - bitmapHeight / 2, bitmapPaint);

        // %.0f rounds half up, so 58.5 is shown as 59. unit is appended to the formatted
        // text.
        String lowText = String.format("%.0f",lowValue)+unit;
        String highText = String.format("%.0f",highValue)+unit;
        // Each text is centered on its thumb, since textPaint is center-aligned. Its baseline sits
        // textOffset plus half the text height below the thumb's bottom edge.
        canvas.drawText(lowText, leftPosition, centerY + bitmapHeight / 2 + textOffset + textHeight / 2, textPaint); //绘制数据
        canvas.drawText(highText, rightPosition, centerY + bitmapHeight / 2 + textOffset + textHeight / 2, textPaint); //绘制数据
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured before width. measureWidth also rebuilds the track and the thumb
        // positions as a side effect.
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        setMeasuredDimension(width, height); // 设置控件大小
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base result is ignored and true is always returned, so this view keeps receiving the
        // rest of each gesture.
        super.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each hit box is one thumb in size, centered on its position, and the left thumb
                // wins when both boxes contain the touch. A touch on the track left of the left
                // thumb moves that thumb there, and one right of the right thumb moves that thumb.
                // A touch between the thumbs changes nothing.
                boolean inThumbYRange = Math.abs(y - centerY) < bitmapHeight / 2;
                boolean inThumbXRangeLeft = Math.abs(x - leftPosition) < bitmapWidth / 2;
                boolean inThumbXRangeRight = Math.abs(x - rightPosition) < bitmapWidth / 2;
                if (inThumbYRange && inThumbXRangeLeft) {
                    draggingLeft = true;
                } else if (inThumbYRange && inThumbXRangeRight) {
                    draggingRight = true;
                } else if ((x >= trackStart && x <= leftPosition - bitmapWidth / 2) && inThumbYRange) {
                    leftPosition = (int) x;
                    notifyListener();
                    postInvalidate();
                } else if (x <= trackEnd && x >= rightPosition + bitmapWidth / 2 && inThumbYRange) {
                    rightPosition = (int) x;
                    notifyListener();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // Moves outside the allowed span are dropped rather than clamped. The left
                    // thumb ignores x past the right thumb or more than half a thumb before
                    // trackStart; in between it is clamped to trackStart. It can reach the right
                    // thumb's position but not pass it.
                    if ((x > rightPosition) || (x < trackStart - bitmapWidth / 2)) {
                        break;
                    }
                    leftPosition = (int) x;
                    leftPosition = leftPosition > trackStart ? leftPosition : trackStart;
                    notifyListener();
                    postInvalidate();
                } else if (draggingRight) {
                    // Mirror of the left rule: x before the left thumb or more than half a thumb
                    // past trackEnd is ignored; otherwise x is clamped to trackEnd.
                    if ((x < leftPosition) || (x > trackEnd + bitmapWidth / 2)) {
                        break;
                    }
                    rightPosition = (int) x;
                    rightPosition = rightPosition < trackEnd ? rightPosition : trackEnd;
                    notifyListener();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing both flags ends any drag, so later moves change nothing until a new
                // down lands on a thumb.
                draggingLeft = false;
                draggingRight = false;
                break;
        }
        return true;
    }

    public void setOnRangeListener(OnRangeListener rangeListener){
        this.rangeListener = rangeListener;
    }

    public interface OnRangeListener{
        /**
         * Receives the unrounded float values, not the rounded text that onDraw shows.
         */
        void onRangeChanged(float lowValue, float hightValue);
    }
}
