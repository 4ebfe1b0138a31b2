/*
 * Robolectric tests that feed raw MotionEvents to the age DoubleSlideSeekBar inflated from
 * dialog_srceen. setUp lays the bar out at 600x200 and draws it once. It records every low/high
 * pair the range listener reports into range, and fixes the touch height y on the thumbs' centre
 * line. touch sends events at that height. thumbSize gives the thumb width the x positions are
 * worked out from. One test checks the bounds of 18 and 99 and that the thumbs don't cross; the
 * other checks that a range set before a re-measure survives it.
 */
package com.rallarix.lm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.rallarix.lm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home filter's age range (dialog_srceen): the thumbs stay within 18..99 and never cross. */
@RunWith(RobolectricTestRunner.class)
public class DoubleSlideSeekBarTest {
    private DoubleSlideSeekBar bar;
    /**
     * Holds the last low and high the listener reported. It stays at 0 until the first callback.
     */
    private final float[] range = new float[2];
    private float y;

    @Before
    public void setUp() {
        View dialog = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_srceen, null);
        bar = dialog.findViewById(R.id.age_seek);
        bar.setOnRangeListener((low, high) -> {
            range[0] = low;
            range[1] = high;
        });
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 200);
        // drawing places the thumbs' centre line that touches are tested against
        bar.draw(new Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)));
        // Every touch is sent at this height, the vertical middle of a thumb below the top
        // padding.
        y = bar.getPaddingTop() + thumbSize() / 2f;
    }

    private int thumbSize() {
        // 20 dp in pixels, rounded to the nearest pixel. At density 1.5 that is 20*1.5+0.5 = 30.5,
        // which becomes 30.
        return (int) (20 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the meta state is 0, for every event.
        bar.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void draggingPastTheEndsKeepsTheBoundsAndTheThumbsDoNotCross() {
        // The centres of the thumbs at the two ends of the track. With no padding and 20 px thumbs
        // they would be 10 and 590.
        int start = bar.getPaddingLeft() + thumbSize() / 2;
        int end = 600 - bar.getPaddingRight() - thumbSize() / 2;

        touch(MotionEvent.ACTION_DOWN, start);
        // Halfway along the track lies near (18+99)/2 = 58.5, which is why the check allows the
        // range 50 to 70.
        touch(MotionEvent.ACTION_MOVE, start + (end - start) / 2f);
        assertTrue(range[0] > 50 && range[0] < 70);
        // A move a quarter thumb before the track's start must be clamped, so the value comes back
        // to exactly 18.
        touch(MotionEvent.ACTION_MOVE, start - thumbSize() / 4f);
        touch(MotionEvent.ACTION_UP, start);
        assertEquals(18f, range[0], 0.01f);

        touch(MotionEvent.ACTION_DOWN, end);
        touch(MotionEvent.ACTION_MOVE, end + thumbSize() / 4f);
        touch(MotionEvent.ACTION_UP, end);
        assertEquals(99f, range[1], 0.01f);

        // the right thumb can't be dragged below the left one: the move is ignored
        touch(MotionEvent.ACTION_DOWN, end);
        // One pixel left of the track's start is also left of the left thumb, which is at start by
        // now.
        touch(MotionEvent.ACTION_MOVE, start - 1);
        touch(MotionEvent.ACTION_UP, start);
        assertEquals(18f, range[0], 0.01f);
        assertEquals(99f, range[1], 0.01f);
    }

    @Test
    public void aRangeSetBeforeTheNextLayoutKeepsItsThumbs() {
        bar.setRange(30, 60);
        // forceLayout and measure without a layout check that the range from setRange survives a
        // re-measure.
        bar.forceLayout();
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // a tap at the track start moves only the left thumb there; the right one stays at 60
        int start = bar.getPaddingLeft() + thumbSize() / 2;
        touch(MotionEvent.ACTION_DOWN, start);
        touch(MotionEvent.ACTION_UP, start);
        // The tolerance of 0.5 allows for rounding between a value and its pixel position.
        assertEquals(18f, range[0], 0.5f);
        assertEquals(60f, range[1], 0.5f);
    }
}
