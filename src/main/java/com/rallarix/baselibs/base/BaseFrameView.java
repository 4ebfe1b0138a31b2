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
public abstract class BaseFrameView extends FrameLayout {
    private Unbinder unbinder;

    public BaseFrameView(Context context) {
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getViewId(), this, true);
        unbinder = ButterKnife.bind(this);
        onViewReady();
    }

    public abstract int getViewId();

    public abstract void onViewReady();

    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
