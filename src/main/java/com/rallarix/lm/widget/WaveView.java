/*
 * Draws rings that grow from the view's centre and fade out, paced by onDraw itself rather than by
 * an animator. start() turns spawning on and asks for a first frame. Each frame then adds a ring
 * once speed ms have passed, draws every live ring and schedules the next frame 16 ms later.
 * Frames keep coming while running is set or any ring is still fading. At most one ring is added
 * per frame, so a speed below about 16 ms still gives one ring per frame.
 */
package com.rallarix.lm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Rings that spread from the centre and fade while a match is searched: a new ring every speed ms, each lasting duration ms. */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> rings = new ArrayList<>();
    private long speed = 500;
    private long duration = 2000;
    private long lastRing;
    private boolean running;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        if (running) return;
        running = true;
        // Resetting lastRing to 0 makes the first frame after start() add a ring at once, because
        // the uptime clock is already far past speed.
        lastRing = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (running && now - lastRing >= speed) {
            rings.add(now);
            lastRing = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int alpha = paint.getAlpha();
        // Walks the list backwards so that removing an expired ring does not shift the rings not
        // yet visited.
        for (int i = rings.size() - 1; i >= 0; i--) {
            // Age as a fraction of duration. With duration 2000, a ring added 500 ms ago gives
            // 0.25: alpha 255 becomes 191 and the radius is a quarter of maxRadius.
            float progress = (now - rings.get(i)) / (float) duration;
            if (progress >= 1f) {
                rings.remove(i);
                continue;
            }
            paint.setAlpha((int) (alpha * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
        // Restores the base alpha so the next frame fades from the colour's own alpha and not from
        // the last ring's.
        paint.setAlpha(alpha);
        if (running || !rings.isEmpty()) postInvalidateDelayed(16);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }
}
