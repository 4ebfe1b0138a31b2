/*
 * Binds the four views used by NewFriendListFragment: the constructor finds each one by id in the
 * source view and stores it in the fragment's field, and findRequiredViewAsType fails if a view is
 * missing or of the wrong type. unbind clears those fields and works only once.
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
import com.rallarix.lm.module.home.floatad.FloatAdView;

public class NewFriendListFragment_ViewBinding implements Unbinder {
  private NewFriendListFragment target;

  @UiThread
  public NewFriendListFragment_ViewBinding(NewFriendListFragment target, View source) {
    this.target = target;

    // All four lookups must succeed before the fragment can use the views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mFriendRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mFriendRecycleView'", RecyclerView.class);
    target.floatAdView = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'floatAdView'", FloatAdView.class);
    target.homenull_hint = Utils.findRequiredViewAsType(source, R.id.homenull_hint, "field 'homenull_hint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFriendRecycleView = null;
    target.floatAdView = null;
    target.homenull_hint = null;
  }
}
