/*
 * Draws a circular countdown: a stroked ring that shrinks as time passes, with either the seconds
 * left or a skip label centred inside it. Style attributes set the ring and text look and the
 * length in seconds, and onLayout must run before onDraw because it builds the arcBounds that
 * drawing reads. startCountdown drives a ValueAnimator whose value becomes progressAngle and
 * triggers redraws, and the animator's end notifies the registered CountdownListener. If setting
 * up the animation throws, countdownTick takes over and counts skipCountdown down once per second
 * on the main thread instead.
 */
package com.open.ad.polyunion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.open.ad.R;

public class CountDownView extends TextView {

    public Context context;
    public Paint ringPaint;
    public int ringColor;
    public float ringWidth;
    public int countdownTime;
    /**
     * Elapsed time in degrees, from 0 at the start to 360 at the end, truncated to whole degrees
     * by the update listener.
     */
    public float progressAngle;
    public int textSize;
    public int textColor;
    public Paint textPaint = new Paint();
    public RectF arcBounds;
    public int viewWidth;
    public int viewHeight;
    public ValueAnimator ringAnimator;
    /**
     * Bound to the main looper, so countdownTick always runs on the UI thread wherever it is
     * posted from.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean isJump;
    /**
     * Seconds left for the fallback ticker; onDraw also uses it to decide whether the skip label
     * shows a number.
     */
    public int skipCountdown = 5;

    public CountdownListener countdownListener;

    public interface CountdownListener {
        void onCountdownFinish();
    }

    public CountDownView(Context context) {
        this(context,null);
        this.context = context;
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        this.context = context;
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Load attributes
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.Y_CountDownView);
        // Defaults apply when an attribute is absent: orange ring and text, ring width 3 (used
        // directly as a pixel stroke width), text 18sp, and 5 seconds.
        ringColor = a.getColor(R.styleable.Y_CountDownView_y_ringColor,
                context.getResources().getColor(android.R.color.holo_orange_dark));
        ringWidth = a.getFloat(R.styleable.Y_CountDownView_y_ringWidth, 3);
        textSize = a.getDimensionPixelSize(R.styleable.Y_CountDownView_y_progressTextSize, spToPx(18));
        textColor = a.getColor(R.styleable.Y_CountDownView_y_progressTextColor,
                context.getResources().getColor(android.R.color.holo_orange_dark));
        countdownTime = a.getInteger(R.styleable.Y_CountDownView_y_countdownTime, 5);
        a.recycle();
        // Set up the Paint used for the ring
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setAntiAlias(true);
        // Clears the will-not-draw flag so that onDraw is invoked for this view.
        setWillNotDraw(false);

    }

    public final int dipToPx(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Builds a one-shot linear animator from 0 to 100; callers scale that percentage to degrees.
     */
    public final ValueAnimator createRingAnimator(long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 100);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(0);
        return valueAnimator;
    }

    /**
     * The listeners are removed before cancel() because cancel also delivers an end event, which
     * would otherwise reach the end listener and report a finished countdown. Clearing
     * countdownListener also stops any later end or tick from notifying the old listener.
     */
    public void resetAnimation() {
        if (ringAnimator != null) {
            ringAnimator.removeAllUpdateListeners();
            ringAnimator.removeAllListeners();
            ringAnimator.cancel();
            ringAnimator = null;
        }
        countdownListener = null;
    }

    public final int spToPx(int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    public void startCountdown() {
        try {
            // countdownTime is in seconds, so the default 5 gives a 5000 ms animation.
            ringAnimator = createRingAnimator(countdownTime * 1000);
            ringAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float valueFormat = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                        // For example, an animated value of 50 gives (int)(0.5 * 360) = 180
                        // degrees, with half the ring gone.
                        progressAngle = (int) (valueFormat / 100 * 360);
                        invalidate();
                    } catch (Throwable e) {
                        uiHandler.post(countdownTick);
                    }
                }
            });
            ringAnimator.start();
            ringAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener is notified only if one is set at the moment the animation
                    // ends.
                    if (countdownListener != null)
                        countdownListener.onCountdownFinish();
                }
            });
        } catch (Throwable e) {
            // Fallback path: the ticker runs at once and then every second until skipCountdown
            // reaches zero.
            uiHandler.post(countdownTick);
        }
    }

    /**
     * Each run decrements skipCountdown. Starting from 5, the runs take it to 4, 3, 2, 1 and 0, so
     * the listener is notified on the fifth run, about four seconds after the first post.
     * removeCallbacks before each postDelayed keeps a single pending copy even if the runnable was
     * posted twice.
     */
    public Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            skipCountdown--;
            if (skipCountdown <= 0) {
                uiHandler.removeCallbacks(this);
                if (countdownListener != null)
                    countdownListener.onCountdownFinish();
            } else {
                invalidate();
                uiHandler.removeCallbacks(this);
                uiHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        // Starts at 12 o'clock (-90 degrees) with a sweep of progressAngle - 360, which is zero or
        // negative, so the remaining arc runs counter-clockwise: -360 draws the full ring at the
        // start and 0 draws nothing at the end.
        canvas.drawArc(arcBounds, -90, progressAngle - 360, false, ringPaint);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Whole seconds left; for example, countdownTime 5 and progressAngle 180 give 5 - (int)2.5
        // = 3.
        String text = "" + (countdownTime - (int) (progressAngle / 360 * countdownTime));
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text vertically in arcBounds by offsetting the middle of the font's top and
        // bottom metrics. The metrics come from textSize, before any switch to the smaller skip
        // size.
        int baseline = (int) ((arcBounds.bottom + arcBounds.top - fontMetrics.bottom - fontMetrics.top) / 2);
        if (isJump) {
            textPaint.setTextSize(spToPx(12));
            // Only the ticker changes skipCountdown, so a value below 5 means it has run at least
            // once and the count is appended to the label.
            if (skipCountdown < 5)
                canvas.drawText("跳过" + skipCountdown, arcBounds.centerX(), baseline - dipToPx(2), textPaint);
            else
                canvas.drawText("跳过", arcBounds.centerX(), baseline - dipToPx(2), textPaint);
        } else {
            canvas.drawText(text, arcBounds.centerX(), baseline, textPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        float xpad = ringWidth / 2;
        float ypad = ringWidth / 2;
        // The inset is half the stroke width because a stroke is centred on its path. With width 3
        // the path sits 1.5 px from each edge, so the whole stroke stays inside the view.
        arcBounds = new RectF(0 + xpad, 0 + ypad, viewWidth - xpad, viewHeight - ypad);
    }

    /**
     * Setters for interactions
     */
    public void setAddCountDownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    /**
     * The next startCountdown reads this for its duration, and every onDraw reads it for the
     * number shown.
     */
    public void setCountdownTime(int time) {
        this.countdownTime = time;
    }

    public void setIsJump(boolean isJump) {
        this.isJump = isJump;
    }
}
