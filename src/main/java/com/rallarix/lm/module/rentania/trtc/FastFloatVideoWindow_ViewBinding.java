/*
 * Butter Knife binding for `FastFloatVideoWindow`: it assigns the video container, the avatar
 * image and the time text from `source` to the window's public fields. `unbind` nulls them, and a
 * second call throws.
 */
package com.rallarix.lm.module.rentania.trtc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class FastFloatVideoWindow_ViewBinding implements Unbinder {
  private FastFloatVideoWindow target;

  /**
   * Only this two-argument form exists, so the caller must pass the inflated root as `source`.
   */
  @UiThread
  public FastFloatVideoWindow_ViewBinding(FastFloatVideoWindow target, View source) {
    this.target = target;

    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.trtc_tc_cloud_view, "field 'mTXCloudVideoView'", FrameLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastFloatVideoWindow target = this.target;
    // Clearing `target` first makes any later `unbind` fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.iv_head = null;
    target.tvTime = null;
  }
}
