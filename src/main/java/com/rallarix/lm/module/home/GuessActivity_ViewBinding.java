/*
 * Binds the three views that GuessActivity marks with @BindView, looking each id up under the
 * given root and requiring the expected type. unbind nulls them on the activity; a second unbind
 * throws IllegalStateException, because the first one clears target.
 */
package com.rallarix.lm.module.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class GuessActivity_ViewBinding implements Unbinder {
    private GuessActivity target;

    @UiThread
    public GuessActivity_ViewBinding(GuessActivity target) {
        // With no root given, the window's decor view is used, so every id is searched in the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuessActivity_ViewBinding(GuessActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or has another type,
        // and the quoted field name goes into that message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(
                source,R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mFriendRecycleView = Utils.findRequiredViewAsType(
                source,R.id.rv_list, "field 'mFriendRecycleView'", RecyclerView.class);
        target.homenull_hint = Utils.findRequiredViewAsType(
                source, R.id.homenull_hint, "field 'homenull_hint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessActivity target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first is what makes a repeated unbind fail the null check.
        this.target = null;
        target.mRefreshLayout = null;
        target.mFriendRecycleView = null;
        target.homenull_hint = null;
    }
}
