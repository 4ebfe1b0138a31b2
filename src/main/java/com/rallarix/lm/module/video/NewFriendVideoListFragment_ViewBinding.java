/*
 * Looks up the refresh layout, list and floating ad view by id in the given root view and assigns
 * them to fields of a NewFriendVideoListFragment, then sets those fields back to null in unbind.
 * The constructor expects the inflated fragment layout, and unbind can run once per binding.
 */
package com.rallarix.lm.module.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.rallarix.lm.module.home.floatad.FloatAdView;

public class NewFriendVideoListFragment_ViewBinding implements Unbinder {
    private NewFriendVideoListFragment target;

    @UiThread
    public NewFriendVideoListFragment_ViewBinding(NewFriendVideoListFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent from source or the
        // view is not of the given class.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mFriendRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mFriendRecycleView'", RecyclerView.class);
        target.floatAdView = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'floatAdView'", FloatAdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFriendVideoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind call fails at the check
        // above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mFriendRecycleView = null;
        target.floatAdView = null;
    }
}
