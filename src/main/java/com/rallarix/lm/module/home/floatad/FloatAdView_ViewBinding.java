/*
 * Connects FloatAdView's three image fields to the views in its layout and sends taps on the ad
 * and on the close button to its click method; unbind undoes both.
 */
package com.rallarix.lm.module.home.floatad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class FloatAdView_ViewBinding implements Unbinder {
  private FloatAdView target;

  private View adClickView;
  private View closeClickView;

  @UiThread
  public FloatAdView_ViewBinding(FloatAdView target) {
    // The view is its own source, so lookups search its own children.
    this(target, target);
  }

  @UiThread
  public FloatAdView_ViewBinding(final FloatAdView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'click'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // Kept, like closeClickView, so unbind can remove the listener later.
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_bg_ad = Utils.findRequiredViewAsType(source, R.id.iv_bg_ad, "field 'iv_bg_ad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'click'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatAdView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
    target.iv_bg_ad = null;
    target.iv_close = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the detached target.
    adClickView.setOnClickListener(null);
    adClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
