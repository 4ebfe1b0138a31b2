/*
 * Binds the outer page's ViewPager and page indicator by id; unbind clears both and may run only
 * once.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GiftPageItemView_ViewBinding implements Unbinder {
  private GiftPageItemView target;

  @UiThread
  public GiftPageItemView_ViewBinding(GiftPageItemView target) {
    // The view itself is the search root, so both ids must be inside this view's own layout.
    this(target, target);
  }

  @UiThread
  public GiftPageItemView_ViewBinding(GiftPageItemView target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an exception naming the field.
    target.pager_item = Utils.findRequiredViewAsType(source, R.id.pager_item, "field 'pager_item'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPageItemView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_item = null;
    target.indicator = null;
  }
}
