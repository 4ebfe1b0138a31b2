/*
 * Fills VipCenterActivity's view fields from a root view and routes buy_ll clicks to
 * onViewClicked. The constructor looks up each required view by id, failing if it is missing or of
 * the wrong type. unbind nulls those fields, detaches the click listener and throws if it is
 * called a second time.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity activity;

  private View buyLlView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity activity) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity activity, View view) {
    this.activity = activity;

    activity.price_rv = Utils.findRequiredViewAsType(view, R.id.price_rv, "field 'price_rv'", RecyclerView.class);
    activity.action_rv = Utils.findRequiredViewAsType(view, R.id.action_rv, "field 'action_rv'", RecyclerView.class);
    activity.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    activity.nick_name_tv = Utils.findRequiredViewAsType(view, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
    activity.ic_vip = Utils.findRequiredViewAsType(view, R.id.ic_vip, "field 'ic_vip'", ImageView.class);
    activity.tip_tv = Utils.findRequiredViewAsType(view, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    activity.buy_tv = Utils.findRequiredViewAsType(view, R.id.buy_tv, "field 'buy_tv'", TextView.class);
    activity.price_tv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'price_tv'", TextView.class);
    activity.days_tv = Utils.findRequiredViewAsType(view, R.id.days_tv, "field 'days_tv'", TextView.class);
    activity.info_ll = Utils.findRequiredViewAsType(view, R.id.info_ll, "field 'info_ll'", RelativeLayout.class);
    activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.zsqy = Utils.findRequiredViewAsType(view, R.id.zsqy, "field 'zsqy'", TextView.class);
    // The description string names the target method, for the error raised when buy_ll is missing.
    view = Utils.findRequiredView(view, R.id.buy_ll, "method 'onViewClicked'");
    buyLlView = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps opens the buy
    // dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity activity = this.activity;
    // Clearing the activity reference first is what lets a second unbind be detected and rejected.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.price_rv = null;
    activity.action_rv = null;
    activity.iv_head = null;
    activity.nick_name_tv = null;
    activity.ic_vip = null;
    activity.tip_tv = null;
    activity.buy_tv = null;
    activity.price_tv = null;
    activity.days_tv = null;
    activity.info_ll = null;
    activity.tv_title = null;
    activity.zsqy = null;

    // Removing the listener stops the view from keeping a path back to the activity.
    buyLlView.setOnClickListener(null);
    buyLlView = null;
  }
}
