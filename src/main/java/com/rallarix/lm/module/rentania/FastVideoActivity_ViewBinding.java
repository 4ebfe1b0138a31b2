/*
 * Fills three fields of a FastVideoActivity from its views and sends clicks on the end-call button
 * and the id label to the activity's click method, which must tell them apart by view id. The two
 * click sources have no fields; they are kept here only so unbind can take their listeners off.
 * unbind works once; a second call throws because target is already null.
 */
package com.rallarix.lm.module.rentania;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.rallarix.lm.module.rentania.trtc.RentaNiaChatControlView;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;

/**
 * Binds the preview container, the video area and the control panel to the activity fields, and
 * the end-call button and the id label to click.
 */
public class FastVideoActivity_ViewBinding implements Unbinder {
  private FastVideoActivity target;

  private View viewBtnEndcall;

  private View viewSelfIdTv;

  @UiThread
  public FastVideoActivity_ViewBinding(FastVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastVideoActivity_ViewBinding(final FastVideoActivity target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mLayoutManagerTrtc = Utils.findRequiredViewAsType(source, R.id.trtc_layout_manager, "field 'mLayoutManagerTrtc'", TRTCVideoLayoutManager.class);
    target.v_control = Utils.findRequiredViewAsType(source, R.id.v_control, "field 'v_control'", RentaNiaChatControlView.class);
    // A required lookup: a layout without this id makes the constructor throw.
    viewBtnEndcall = Utils.findRequiredView(source, R.id.btn_endcall, "method 'click'");
    viewBtnEndcall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewSelfIdTv = Utils.findRequiredView(source, R.id.selfIdTv, "method 'click'");
    viewSelfIdTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.mLayoutManagerTrtc = null;
    target.v_control = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewBtnEndcall.setOnClickListener(null);
    viewBtnEndcall = null;
    viewSelfIdTv.setOnClickListener(null);
    viewSelfIdTv = null;
  }
}
