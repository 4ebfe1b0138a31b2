/*
 * Binds the two TextView fields of TeenModeActivity by id and clears them again on unbind.
 */
package com.rallarix.lm.module.mine.teenmode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class TeenModeActivity_ViewBinding implements Unbinder {
  private TeenModeActivity target;

  @UiThread
  public TeenModeActivity_ViewBinding(TeenModeActivity target) {
    // The one-argument form looks the views up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenModeActivity_ViewBinding(TeenModeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.btn_open = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn_open'", TextView.class);
    target.teed_mode_text = Utils.findRequiredViewAsType(source, R.id.teed_mode_text, "field 'teed_mode_text'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TeenModeActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_open = null;
    target.teed_mode_text = null;
  }
}
