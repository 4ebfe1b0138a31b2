/*
 * Binds ChargeCoinActivity's views and click handlers: the constructor looks up eight fields in
 * the root view and attaches debouncing click listeners that route five views to click(View) and
 * the root itself to onClick(). The clickable views are also kept in private fields, so unbind can
 * detach their listeners as well as null every bound field. unbind may run only once; a second
 * call throws.
 */
package com.rallarix.apppublicmodule.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;

public class ChargeCoinActivity_ViewBinding implements Unbinder {
  private ChargeCoinActivity target;

  /**
   * Holds the account-detail view so unbind can remove its listener; the view fields below do the
   * same for VIP badge, upgrade prompt, back button and coupon row.
   */
  private View view2122;

  private View view1924;

  private View view2157;

  private View view2124;

  private View view1811;

  /**
   * Root view, kept so unbind can remove its catch-all click listener.
   */
  private View viewSource;

  @UiThread
  public ChargeCoinActivity_ViewBinding(ChargeCoinActivity target) {
    // Binding from the activity alone uses the window's decor view as root, so ids are searched
    // across the whole window and the root click handler covers it all.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCoinActivity_ViewBinding(final ChargeCoinActivity target, View source) {
    this.target = target;

    View view;
    target.tvRestMoney = Utils.findRequiredViewAsType(source, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
    target.rcyclvProduct = Utils.findRequiredViewAsType(source, R.id.rcyclv_product, "field 'rcyclvProduct'", RecyclerView.class);
    // Views that are both fields and click sources are found once, cast to the field type, then
    // given a listener; a missing or mistyped view throws during binding.
    view = Utils.findRequiredView(source, R.id.tv_account_detail, "field 'tv_account_detail' and method 'click'");
    target.tv_account_detail = Utils.castView(view, R.id.tv_account_detail, "field 'tv_account_detail'", TextView.class);
    view2122 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'click'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view1924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_vip, "field 'tvToVip' and method 'click'");
    target.tvToVip = Utils.castView(view, R.id.tv_to_vip, "field 'tvToVip'", TextView.class);
    view2157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    // tv_back and cl_coupon have no field on the activity; they are looked up only to receive a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'click'");
    view2124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_coupon, "method 'click'");
    view1811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewSource = source;
    // The root gets its own listener calling onClick, so taps that no child handles end there.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestMoney = null;
    target.rcyclvProduct = null;
    target.tv_account_detail = null;
    target.ivHead = null;
    target.tvNick = null;
    target.ivVip = null;
    target.tvToVip = null;
    target.tvCouponDesc = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2122.setOnClickListener(null);
    view2122 = null;
    view1924.setOnClickListener(null);
    view1924 = null;
    view2157.setOnClickListener(null);
    view2157 = null;
    view2124.setOnClickListener(null);
    view2124 = null;
    view1811.setOnClickListener(null);
    view1811 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
