/*
 * A floating window whose content view follows the finger and reports single taps. On ACTION_MOVE
 * the window's layout params shift by the raw-screen distance since the previous event and are
 * pushed to the window manager. ACTION_UP decides between a drag and a tap. Events not marked as a
 * drag go to a GestureDetector, whose confirmed single tap calls onFloatTap.
 */
package app.dravino.ui;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.util.ScreenUtils;
import app.ui.FloatWindow;

public class DraggableFloatView extends FloatWindow {

    private int downX;
    private int downY;

    public int screenWidth;
    public int screenHeight;
    private GestureDetector gestureDetector;
    private boolean moved = false;

    private int upX;
    private int upY;

    public DraggableFloatView(Context context) {
        super(context);
    }

    /**
     * Must run before any touch event, because onTouch uses the gesture detector created here; the
     * screen size is copied from ScreenUtils at this point and never refreshed.
     */
    @Override
    public void measureLayout(View contentView, WindowManager.LayoutParams layoutParams) {
        super.measureLayout(contentView, layoutParams);
        screenHeight = ScreenUtils.screenHeight ;
        screenWidth = ScreenUtils.screenWidth;
        gestureDetector = new GestureDetector(contentView.getContext(), new TapListener());
    }

    private int downRawX , downRawY;

    private int rawX,rawY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.d("onTouch", "rawX=" + event.getRawX() + ",rawY=" + event.getRawY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                downX = (int) event.getX();
                downY = (int) event.getY();

                break;
            // Updating downRawX/downRawY after each move makes every shift relative to the
            // previous event: raw x of 100, then 108, then 115 moves the window by 8 and then by 7
            // pixels.
            case MotionEvent.ACTION_MOVE:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                layoutParams.x += rawX - downRawX;
                layoutParams.y += rawY - downRawY;
               windowManager.updateViewLayout(v, layoutParams);
                downRawX = rawX;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                // a movement of 50px or more since the last position counts as a drag, not a tap
                if (Math.abs(rawX-downRawX) < 50 && Math.abs(rawY-downRawY)<50) {
                } else {
                    moved = true;
                }
                break;
        }
        // Once a drag is flagged, events are consumed without reaching the gesture detector.
        // Otherwise the detector sees them, including the DOWN that starts tap detection.
        return moved || gestureDetector.onTouchEvent(event);
    }

    public void onFloatDragEnd() {
    };

    /**
     * Does nothing here; it is reached only through TapListener on a confirmed single tap.
     */
    public void onFloatTap() {
    };

    public class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Suppresses the tap when the same touch was flagged as a drag on ACTION_UP.
            if (!moved) {
                onFloatTap();
            }
            return super.onSingleTapConfirmed(e);
        }

    }
}
