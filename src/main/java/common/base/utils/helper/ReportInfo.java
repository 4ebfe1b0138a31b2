/*
 * Registers itself on the activity's decor view in the constructor, so it reacts to every layout
 * pass from then on. Each pass compares the decor height with the bottom of the visible frame. It
 * forwards show and hide events to whichever of the two listeners is set. keyboardHeight holds the
 * last reported height, with 0 meaning hidden.
 */
package common.base.utils.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard of an activity (not the report model app.data.model.ReportInfo): when
 * the visible part of the window shrinks by more than a quarter of its height the keyboard is taken
 * as shown with that height, and hidden when the window grows back.
 */
public class ReportInfo implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Callback {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /** The same two events, as the call screen's controls take them. */
    public interface TimeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View root;
    private Callback callback;
    private TimeListener timeListener;
    private int keyboardHeight;

    public ReportInfo(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The part of the window covered from below. With a 2000 px decor and a visible bottom of
        // 1200, hidden is 800, which beats 2000 / 4 = 500, so the keyboard counts as shown.
        int hidden = root.getHeight() - visible.bottom;
        boolean shown = hidden > root.getHeight() / 4;
        // Fires only when the covered height changes. Repeated layouts with the same keyboard stay
        // silent, while a resize of an open keyboard reports show again with the new height.
        if (shown && hidden != keyboardHeight) {
            keyboardHeight = hidden;
            if (callback != null) callback.keyBoardShow(hidden);
            if (timeListener != null) timeListener.keyBoardShow(hidden);
        } else if (!shown && keyboardHeight != 0) {
            // The hide event carries the height that was last shown, read before the field is
            // cleared.
            int last = keyboardHeight;
            keyboardHeight = 0;
            if (callback != null) callback.keyBoardHide(last);
            if (timeListener != null) timeListener.keyBoardHide(last);
        }
    }
}
