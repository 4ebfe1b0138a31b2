/*
 * Wires the views of an EditInfoActivity layout into the activity's fields and click handling,
 * then tears that wiring down again. The constructor looks up each required view under a source
 * view, checks its type and stores it on the target. Eleven of those views also get a debounced
 * click listener that forwards to target.onViewClicked. Each clickable view is kept in a field
 * here as well, because unbind needs it to detach the listener after the target's own fields have
 * been cleared.
 */
package com.rallarix.lm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.rallarix.lm.utils.NestedRecyclerView;

/**
 * Implements Unbinder so the owner can release every binding through a single unbind call.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null value as proof that
   * the bindings were already released.
   */
  private EditInfoActivity target;

  /**
   * These fields keep the clickable views apart from the target's fields, because conste_layout
   * has no target field at all and unbind clears the target's fields before it removes the
   * listeners.
   */
  private View zhenRenLayoutView;

  private View phoneLayoutView;

  private View realNameLayoutView;

  private View headLayoutView;

  private View nickNameLayoutView;

  private View birthdayLayoutView;

  private View basicInfoLayoutView;

  private View characterLayoutView;

  private View interestLayoutView;

  private View signLayoutView;

  private View consteLayoutView;

  /**
   * Binds against the activity's decor view, so each id is looked up across the whole window; the
   * window must already hold the layout, or the required lookups throw.
   */
  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zhen_ren_layout, "field 'zhen_ren_layout' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws at bind time if the layout
    // declares another type, so the mismatch does not surface later in the activity.
    target.zhen_ren_layout = Utils.castView(view, R.id.zhen_ren_layout, "field 'zhen_ren_layout'", RelativeLayout.class);
    // Kept so unbind can clear this view's listener.
    zhenRenLayoutView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself after the
    // previous one, so a quick double tap does not run onViewClicked twice; the enabled flag is
    // shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to the same handler, so the activity must tell the
        // rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phone_layout' and method 'onViewClicked'");
    target.phone_layout = Utils.castView(view, R.id.phone_layout, "field 'phone_layout'", RelativeLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_layout, "field 'real_name_layout' and method 'onViewClicked'");
    target.real_name_layout = Utils.castView(view, R.id.real_name_layout, "field 'real_name_layout'", RelativeLayout.class);
    realNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'head_layout' and method 'onViewClicked'");
    target.head_layout = Utils.castView(view, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name_layout, "field 'nick_name_layout' and method 'onViewClicked'");
    // nick_name_layout, birthday_layout and sign_layout are cast to LinearLayout, unlike the
    // RelativeLayout rows, so the layout file must declare them with that type.
    target.nick_name_layout = Utils.castView(view, R.id.nick_name_layout, "field 'nick_name_layout'", LinearLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthday_layout' and method 'onViewClicked'");
    target.birthday_layout = Utils.castView(view, R.id.birthday_layout, "field 'birthday_layout'", LinearLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_info_layout, "field 'basic_info_layout' and method 'onViewClicked'");
    target.basic_info_layout = Utils.castView(view, R.id.basic_info_layout, "field 'basic_info_layout'", RelativeLayout.class);
    basicInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the type check in one step; views bound
    // this way get no listener and so need no field here.
    target.xxsp_icon = Utils.findRequiredViewAsType(source, R.id.xxsp_icon, "field 'xxsp_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.character_layout, "field 'character_layout' and method 'onViewClicked'");
    target.character_layout = Utils.castView(view, R.id.character_layout, "field 'character_layout'", RelativeLayout.class);
    characterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_layout, "field 'interest_layout' and method 'onViewClicked'");
    target.interest_layout = Utils.castView(view, R.id.interest_layout, "field 'interest_layout'", RelativeLayout.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_layout, "field 'sign_layout' and method 'onViewClicked'");
    target.sign_layout = Utils.castView(view, R.id.sign_layout, "field 'sign_layout'", LinearLayout.class);
    signLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthday_text = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthday_text'", TextView.class);
    target.cb_tv = Utils.findRequiredViewAsType(source, R.id.cb_tv, "field 'cb_tv'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.conste_text = Utils.findRequiredViewAsType(source, R.id.conste_text, "field 'conste_text'", TextView.class);
    target.zhen_ren_un_text = Utils.findRequiredViewAsType(source, R.id.zhen_ren_un_text, "field 'zhen_ren_un_text'", TextView.class);
    target.zhen_rem_img = Utils.findRequiredViewAsType(source, R.id.zhen_rem_img, "field 'zhen_rem_img'", ImageView.class);
    target.phone_un_text = Utils.findRequiredViewAsType(source, R.id.phone_un_text, "field 'phone_un_text'", TextView.class);
    target.phone_img = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phone_img'", ImageView.class);
    target.real_name_un_text = Utils.findRequiredViewAsType(source, R.id.real_name_un_text, "field 'real_name_un_text'", TextView.class);
    target.real_name_img = Utils.findRequiredViewAsType(source, R.id.real_name_img, "field 'real_name_img'", ImageView.class);
    target.nick_name_text = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nick_name_text'", TextView.class);
    target.gender_text = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'gender_text'", TextView.class);
    target.sign_text = Utils.findRequiredViewAsType(source, R.id.sign_text, "field 'sign_text'", TextView.class);
    target.sign_status = Utils.findRequiredViewAsType(source, R.id.sign_status, "field 'sign_status'", TextView.class);
    target.character_un_set_text = Utils.findRequiredViewAsType(source, R.id.character_un_set_text, "field 'character_un_set_text'", TextView.class);
    // rv_xq, rv_info and rv_hobby are bound as NestedRecyclerView while rv_photo is a plain
    // RecyclerView; each must match the type declared in the layout.
    target.rv_xq = Utils.findRequiredViewAsType(source, R.id.rv_xq, "field 'rv_xq'", NestedRecyclerView.class);
    target.xxsp_line = Utils.findRequiredViewAsType(source, R.id.xxsp_line, "field 'xxsp_line'", LinearLayout.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", NestedRecyclerView.class);
    target.basic_info_text = Utils.findRequiredViewAsType(source, R.id.basic_info_text, "field 'basic_info_text'", TextView.class);
    target.rv_hobby = Utils.findRequiredViewAsType(source, R.id.rv_hobby, "field 'rv_hobby'", NestedRecyclerView.class);
    target.hobby_unset_text = Utils.findRequiredViewAsType(source, R.id.hobby_unset_text, "field 'hobby_unset_text'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // cb_iv is bound as a TextView, so the layout must declare a TextView for that id.
    target.cb_iv = Utils.findRequiredViewAsType(source, R.id.cb_iv, "field 'cb_iv'", TextView.class);
    // conste_layout is only clickable: the description names just the method, no target field is
    // assigned, and consteLayoutView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.conste_layout, "method 'onViewClicked'");
    consteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call fails fast. It then nulls every bound field and
   * finally detaches the listeners, which capture target, so the views no longer reach the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind reaches this check, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhen_ren_layout = null;
    target.phone_layout = null;
    target.real_name_layout = null;
    target.head_layout = null;
    target.nick_name_layout = null;
    target.birthday_layout = null;
    target.basic_info_layout = null;
    target.xxsp_icon = null;
    target.character_layout = null;
    target.interest_layout = null;
    target.sign_layout = null;
    target.birthday_text = null;
    target.cb_tv = null;
    target.iv_head = null;
    target.rv_photo = null;
    target.conste_text = null;
    target.zhen_ren_un_text = null;
    target.zhen_rem_img = null;
    target.phone_un_text = null;
    target.phone_img = null;
    target.real_name_un_text = null;
    target.real_name_img = null;
    target.nick_name_text = null;
    target.gender_text = null;
    target.sign_text = null;
    target.sign_status = null;
    target.character_un_set_text = null;
    target.rv_xq = null;
    target.xxsp_line = null;
    target.rv_info = null;
    target.basic_info_text = null;
    target.rv_hobby = null;
    target.hobby_unset_text = null;
    target.scrollview = null;
    target.cb_iv = null;

    // The eleven listener views must still be non-null here; that holds because the constructor
    // assigns all of them and only this method clears them.
    zhenRenLayoutView.setOnClickListener(null);
    zhenRenLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    realNameLayoutView.setOnClickListener(null);
    realNameLayoutView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    basicInfoLayoutView.setOnClickListener(null);
    basicInfoLayoutView = null;
    characterLayoutView.setOnClickListener(null);
    characterLayoutView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    consteLayoutView.setOnClickListener(null);
    consteLayoutView = null;
  }
}
