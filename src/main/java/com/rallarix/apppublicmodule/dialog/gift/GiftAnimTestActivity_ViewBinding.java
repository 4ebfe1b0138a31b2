/*
 * Binds the test activity's combo layout and count field, and gives each of the seven count
 * buttons a click listener that forwards to the activity's onClick. Button references are held so
 * unbind can detach their listeners and release the activity, and unbind may run only once.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.anim.gift.GiftComboLayout;

public class GiftAnimTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private GiftAnimTestActivity target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View btn1;

  private View btn30;

  private View btn188;

  private View btn520;

  private View btn1314;

  private View btn3344;

  private View btn9999;

  @UiThread
  public GiftAnimTestActivity_ViewBinding(GiftAnimTestActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAnimTestActivity_ViewBinding(final GiftAnimTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception quoting the given field description if the id
    // is absent or has the wrong type.
    target.vGift = Utils.findRequiredViewAsType(source, R.id.v_gift, "field 'vGift'", GiftComboLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
    btn1 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_30, "method 'onClick'");
    btn30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_188, "method 'onClick'");
    btn188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_520, "method 'onClick'");
    btn520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1314, "method 'onClick'");
    btn1314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3344, "method 'onClick'");
    btn3344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_9999, "method 'onClick'");
    btn9999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAnimTestActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referencing the activity before the views are released.
    this.target = null;

    target.vGift = null;
    target.etNum = null;

    // Removing the listener drops the anonymous listener, which holds the activity, from the
    // button.
    btn1.setOnClickListener(null);
    btn1 = null;
    btn30.setOnClickListener(null);
    btn30 = null;
    btn188.setOnClickListener(null);
    btn188 = null;
    btn520.setOnClickListener(null);
    btn520 = null;
    btn1314.setOnClickListener(null);
    btn1314 = null;
    btn3344.setOnClickListener(null);
    btn3344 = null;
    btn9999.setOnClickListener(null);
    btn9999 = null;
  }
}
