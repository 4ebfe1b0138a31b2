/*
 * Lays the children one view-width apart on a horizontal strip and shows one by scrolling the
 * group itself. A drag moves the scroll offset directly, and on release a Scroller settles on the
 * nearest page, with computeScroll advancing it each frame. page holds the target page, so a new
 * layout can restore it.
 */
package cn.valtaren.tim_lib.avchat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, one screen wide each, that the user drags sideways (the in-call controls:
 * page 0 a clear screen, page 1 the controls, where it starts). Dragging can be switched off
 * (setSlide) while the keyboard is open; moveTo scrolls to a page.
 */
public class DragableLuncher extends ViewGroup {
    private static final int START_PAGE = 1;
    private final Scroller scroller;
    private final int touchSlop;
    private boolean slide = true;
    private int page = START_PAGE;
    private float downX;
    private float lastX;
    private boolean dragging;

    public DragableLuncher(Context context) {
        this(context, null);
    }

    public DragableLuncher(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    public void moveTo(int target) {
        // The target is clamped to the existing children; with no children it becomes 0.
        page = Math.max(0, Math.min(target, getChildCount() - 1));
        // The distance is measured from the current offset, so a move that interrupts a drag or
        // another scroll continues from where the view is.
        scroller.startScroll(getScrollX(), 0, page * getWidth() - getScrollX(), 0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is forced to the group's full width and height, whatever it measured.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        if (scroller.isFinished()) {
            // While a scroll runs, the Scroller owns the offset. Otherwise the offset is set
            // straight to the page, which keeps the page in place after a size change.
            scrollTo(Math.min(page, Math.max(0, getChildCount() - 1)) * width, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With sliding off, every touch passes to the children and this view takes none.
        if (!slide) {
            return false;
        }
        // Only a horizontal move beyond the touch slop takes the gesture from the children, so
        // taps still reach them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slide) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // max is the offset of the last page: three pages 1080 wide give 2160, so a drag
                // stays between 0 and 2160.
                int max = (getChildCount() - 1) * getWidth();
                scrollTo((int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Rounds to the nearest page: at width 1080, an offset of 1700 gives (1700 + 540)
                // / 1080 = 2, so the view settles on page 2.
                moveTo(getWidth() == 0 ? page : (getScrollX() + getWidth() / 2) / getWidth());
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
