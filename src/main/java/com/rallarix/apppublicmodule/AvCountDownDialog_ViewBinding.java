/*
 * Binds and clears the four view fields of AvCountDownDialog for Butter Knife. The constructor
 * looks up each view by id in the inflated layout and casts it, failing if a view is missing or of
 * another type. unbind nulls the fields and may run only once.
 */
package com.rallarix.apppublicmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AvCountDownDialog_ViewBinding implements Unbinder {

  private AvCountDownDialog target;

  @UiThread
  public AvCountDownDialog_ViewBinding(AvCountDownDialog target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.btn_tips = Utils.findRequiredViewAsType(source, R.id.btn_tips, "field 'btn_tips'", Button.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvCountDownDialog target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_tips = null;
    target.btn_tips = null;
    target.btn_close = null;
    target.tv_count = null;
  }
}
