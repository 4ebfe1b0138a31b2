/*
 * Builds its content in the constructor: the layout of getViewId is inflated straight into this
 * frame, the fields are bound, and onViewReady lets the subclass fill them. Because getViewId and
 * onViewReady are called from the constructor, a subclass override of them runs before the
 * subclass's own field initializers.
 */
package com.rallarix.baselibs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A view made from the layout of getViewId: built, bound with ButterKnife, then onViewReady.
 * unbindViews releases the bound views; the owner calls it when it is done with the view.
 */
public class BaseFrameView extends FrameLayout {
    private Unbinder unbinder;

    public BaseFrameView(Context context) {
        // Every constructor passes down to the three-argument one, so each way of building the
        // view runs the same setup.
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getViewId() != 0) LayoutInflater.from(context).inflate(getViewId(), this, true);
        unbinder = ButterKnife.bind(this);
        onViewReady();
    }

    /** The layout of the view; 0 for a view that adds its children itself. */
    public int getViewId() {
        return 0;
    }

    public void onViewReady() {
    }

    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second call does nothing instead of unbinding again.
            unbinder = null;
        }
    }
}
