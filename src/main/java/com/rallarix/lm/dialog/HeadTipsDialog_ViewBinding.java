/*
 * Butter Knife view binding for HeadTipsDialog. It stores the four views the dialog fills in init,
 * each found by id and cast to its type, and a missing id throws. No click listeners are set here.
 * unbind nulls the fields and throws on a second call.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class HeadTipsDialog_ViewBinding implements Unbinder {
  private HeadTipsDialog target;

  @UiThread
  public HeadTipsDialog_ViewBinding(HeadTipsDialog target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_not_pass = Utils.findRequiredViewAsType(source, R.id.tv_not_pass, "field 'tv_not_pass'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadTipsDialog target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_not_pass = null;
    target.tv_content = null;
    target.ll_option = null;
  }
}
