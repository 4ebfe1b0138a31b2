/*
 * Binds GiftShopDialog's views from the inflated layout and routes its six clickable views to the
 * dialog's single onClick handler. The constructor looks each view up by id, failing if a required
 * one is missing, assigns the dialog's fields and attaches a debouncing listener where a click is
 * handled. The clickable views are also kept here so unbind can detach their listeners, after
 * which every bound field on the dialog is nulled.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;
import com.google.android.material.tabs.TabLayout;

public class GiftShopDialog_ViewBinding implements Unbinder {
  private GiftShopDialog target;

  /**
   * Clickable views kept only so unbind can remove their listeners; btn_send and v_empty have no
   * field on the dialog and live only here.
   */
  private View viewBtnCombo;

  private View viewBtnSend;

  private View viewEmpty;

  private View viewRecUser;

  private View viewBtnNum;

  private View viewBalance;

  @UiThread
  public GiftShopDialog_ViewBinding(final GiftShopDialog target, View source) {
    this.target = target;

    View view;
    // The lookup description names both the field and the click method, used in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'onClick'");
    target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    viewBalance = view;
    // Debouncing drops a rapid second click, so a double tap does not send a gift twice through
    // one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as a plain View, so no type cast is needed.
    target.ll_send = Utils.findRequiredView(source, R.id.ll_send, "field 'll_send'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.iv_rec = Utils.findRequiredViewAsType(source, R.id.iv_rec, "field 'iv_rec'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_num, "field 'btn_num' and method 'onClick'");
    target.btn_num = Utils.castView(view, R.id.btn_num, "field 'btn_num'", TextView.class);
    viewBtnNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rec_user, "field 'll_rec_user' and method 'onClick'");
    target.ll_rec_user = Utils.castView(view, R.id.ll_rec_user, "field 'll_rec_user'", LinearLayout.class);
    viewRecUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_wrap = Utils.findRequiredViewAsType(source, R.id.rl_wrap, "field 'rl_wrap'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_combo, "field 'btn_combo' and method 'onClick'");
    target.btn_combo = view;
    viewBtnCombo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_gift_select = Utils.findRequiredViewAsType(source, R.id.iv_gift_select, "field 'iv_gift_select'", ImageView.class);
    // These two views only forward clicks to onClick; the dialog keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'onClick'");
    viewEmpty = view;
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
    GiftShopDialog target = this.target;
    // Unbinding twice throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.ll_send = null;
    target.pager = null;
    target.tl_tab = null;
    target.iv_rec = null;
    target.tv_nick = null;
    target.btn_num = null;
    target.ll_rec_user = null;
    target.rl_wrap = null;
    target.btn_combo = null;
    target.tv_time = null;
    target.iv_gift_select = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // dialog.
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewBtnNum.setOnClickListener(null);
    viewBtnNum = null;
    viewRecUser.setOnClickListener(null);
    viewRecUser = null;
    viewBtnCombo.setOnClickListener(null);
    viewBtnCombo = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
