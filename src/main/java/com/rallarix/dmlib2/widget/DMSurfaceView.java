/*
 * Scrolls views across this frame as moving comments. Each item added through the controller
 * starts just past the right edge, slides left over six seconds until it is fully past the left
 * edge, and then removes itself. release() stops and drops all of them at once.
 */
package com.rallarix.dmlib2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Barrage (danmaku) area: the controller scrolls each added item from the right edge to the left
 * and drops it when it has left the view.
 */
public class DMSurfaceView extends FrameLayout {

    public class Controller {
        public void addItem(final View item) {
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // getWidth() is 0 before layout, so an item added then starts at the left edge instead
            // of off-screen.
            item.setTranslationX(getWidth());
            item.animate().translationX(-item.getMeasuredWidth()).setDuration(6000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeView(item);
                        }
                    }).start();
        }
    }

    private Controller controller = new Controller();

    public DMSurfaceView(Context context) {
        super(context);
    }

    public DMSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Controller getController() {
        return controller;
    }

    public void release() {
        // After this, getController() returns null, so no items can be added once the view is
        // released.
        controller = null;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).animate().cancel();
        removeAllViews();
    }
}
