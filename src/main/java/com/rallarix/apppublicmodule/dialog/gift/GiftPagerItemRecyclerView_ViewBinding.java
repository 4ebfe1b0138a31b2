/*
 * Binds the grid page's hint text and RecyclerView by id; unbind nulls both and may run only once.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;

public class GiftPagerItemRecyclerView_ViewBinding implements Unbinder {
  private GiftPagerItemRecyclerView target;

  @UiThread
  public GiftPagerItemRecyclerView_ViewBinding(GiftPagerItemRecyclerView target) {
    // Searches this view itself, so both ids must come from its own layout.
    this(target, target);
  }

  @UiThread
  public GiftPagerItemRecyclerView_ViewBinding(GiftPagerItemRecyclerView target, View source) {
    this.target = target;

    // Lookups throw, quoting the field description, when an id is missing or has another type.
    target.tv_gift_hint = Utils.findRequiredViewAsType(source, R.id.tv_gift_hint, "field 'tv_gift_hint'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPagerItemRecyclerView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gift_hint = null;
    target.rv_list = null;
  }
}
