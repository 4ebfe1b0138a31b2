/*
 * Connects GreetDialog's fields to its layout's views, and sends clicks on the greet button, skip
 * text, settings icon and close icon to GreetDialog.onClick. The constructor stores each clickable
 * view so that unbind can remove its listener after nulling the dialog's fields. A second unbind
 * throws.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class GreetDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding is already cleared.
   */
  private GreetDialog target;

  /**
   * Kept only so unbind can clear the listeners.
   */
  private View btnGreetView;

  private View tvNextView;

  private View todaySettingView;

  private View closeTodayView;

  @UiThread
  public GreetDialog_ViewBinding(GreetDialog target, View source) {
    this.target = target;

    target.sp_content = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'sp_content'", Spinner.class);
    // v_bg is bound as a plain View, so no cast is needed; init later resizes its height.
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.rv_greet = Utils.findRequiredViewAsType(source, R.id.rv_greet, "field 'rv_greet'", RecyclerView.class);
    View view;
    // Lookups throw when an id is absent from the layout, so a renamed id fails as soon as the
    // dialog is bound.
    view = Utils.findRequiredView(source, R.id.btn_greet, "field 'btn_greet' and method 'onClick'");
    target.btn_greet = Utils.castView(view, R.id.btn_greet, "field 'btn_greet'", Button.class);
    btnGreetView = view;
    // Every listener forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_setting_img, "field 'today_setting_img' and method 'onClick'");
    target.today_setting_img = Utils.castView(view, R.id.today_setting_img, "field 'today_setting_img'", ImageView.class);
    todaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_today_img, "field 'close_today_img' and method 'onClick'");
    target.close_today_img = Utils.castView(view, R.id.close_today_img, "field 'close_today_img'", ImageView.class);
    closeTodayView = view;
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
    GreetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.sp_content = null;
    target.v_bg = null;
    target.rv_greet = null;
    target.btn_greet = null;
    target.tv_next = null;
    target.today_setting_img = null;
    target.close_today_img = null;

    // Detaching the listeners drops the views' references to the dialog.
    btnGreetView.setOnClickListener(null);
    btnGreetView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    todaySettingView.setOnClickListener(null);
    todaySettingView = null;
    closeTodayView.setOnClickListener(null);
    closeTodayView = null;
  }
}
