/*
 * Binds FastChargeDialog's list field to the rv_product view, failing when the layout lacks a
 * RecyclerView with that id, and clears the field on unbind. A second unbind throws because the
 * first one drops the target reference.
 */
package com.rallarix.apppublicmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FastChargeDialog_ViewBinding implements Unbinder {

  private FastChargeDialog target;

  @UiThread
  public FastChargeDialog_ViewBinding(FastChargeDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastChargeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
