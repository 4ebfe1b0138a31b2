/*
 * Connects PreFastVideoView's annotated fields to views found under a source view, and routes
 * clicks on close, start and stop to target.click through debouncing listeners. It keeps the three
 * clickable views so unbind can remove their listeners. unbind clears the target's fields and may
 * run only once.
 */
package com.rallarix.lm.module.rentania;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.rallarix.lm.widget.WaveView;

public class PreFastVideoView_ViewBinding implements Unbinder {
  private PreFastVideoView target;

  private View ivCloseView;

  private View btnStartView;

  private View btnStopView;

  @UiThread
  public PreFastVideoView_ViewBinding(PreFastVideoView target) {
    // The target serves as its own source, so every id is looked up inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public PreFastVideoView_ViewBinding(final PreFastVideoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.v_wave = Utils.findRequiredViewAsType(source, R.id.v_wave, "field 'v_wave'", WaveView.class);
    View view;
    // For clickable views, finding and casting are separate steps so the plain View can be stored
    // and its listener cleared in unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'click'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset is posted back, so a
    // quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvTipsDesc = Utils.findRequiredViewAsType(source, R.id.tv_tips_desc, "field 'tvTipsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'click'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'click'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.rgPrice = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreFastVideoView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.v_wave = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvTipsTitle = null;
    target.tvTipsDesc = null;
    target.btnStart = null;
    target.btnStop = null;
    target.rgPrice = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep it reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
  }
}
