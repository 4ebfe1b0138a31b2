/*
 * Butter Knife view binding for NotifyPermissionDialog. It finds the button by id, which throws if
 * the id is missing, and stores it in btn_open. unbind clears the field and throws on a second
 * call.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class NotifyPermissionDialog_ViewBinding implements Unbinder {
  private NotifyPermissionDialog target;

  @UiThread
  public NotifyPermissionDialog_ViewBinding(NotifyPermissionDialog target, View source) {
    this.target = target;

    target.btn_open = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn_open'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyPermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_open = null;
  }
}
