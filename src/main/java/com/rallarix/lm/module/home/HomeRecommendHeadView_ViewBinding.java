/*
 * Binds HomeRecommendHeadView's RecyclerView field and sends clicks on the tv_next view to its
 * onClick method, then undoes both on unbind. The clicked view is kept in nextView because the
 * target has no field for it, and unbind needs it to detach the listener.
 */
package com.rallarix.lm.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class HomeRecommendHeadView_ViewBinding implements Unbinder {
    private HomeRecommendHeadView target;

    private View nextView;

    @UiThread
    public HomeRecommendHeadView_ViewBinding(HomeRecommendHeadView target) {
        this(target, target);
    }

    @UiThread
    public HomeRecommendHeadView_ViewBinding(final HomeRecommendHeadView target, View source) {
        this.target = target;

        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        nextView = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick, which also
        // runs its own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recommend = null;

        // Removing the listener lets go of the anonymous class that holds a reference to the
        // target.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
