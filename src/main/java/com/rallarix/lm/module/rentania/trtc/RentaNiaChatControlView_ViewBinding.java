/*
 * Butter Knife binding for `RentaNiaChatControlView`. It assigns 19 view fields from `source` and
 * routes clicks on 11 views to the target's single `onClick(View)` through debouncing listeners.
 * Each clickable view is also kept in a private field, so `unbind` can remove its listener even
 * after the target's field has been nulled. `unbind` first nulls the target fields, then detaches
 * and forgets the listeners, and it can run only once.
 */
package com.rallarix.lm.module.rentania.trtc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valtaren.tim_lib.avchat.view.ScrollNumberView;

import com.rallarix.apppublicmodule.anim.GlobalAnimView;
import com.rallarix.lm.R;

public class RentaNiaChatControlView_ViewBinding implements Unbinder {
  private RentaNiaChatControlView target;

  /**
   * The `view*` fields hold the clicked views separately from the target's fields, for use by
   * `unbind`.
   */
  private View viewBtnMsg;

  private View viewBtnHandsFree;

  private View viewBtnMute;

  private View viewBtnCloseCamera;

  private View viewBtnSwitchCamera;

  private View viewBtnGift;

  private View viewEtInput;

  private View viewBtnSend;

  private View viewBtnEndcall;

  private View viewTvSmall;

  /**
   * `empty_view` has no target field and is bound only so its clicks reach `onClick`.
   */
  private View viewEmpty;

  @UiThread
  public RentaNiaChatControlView_ViewBinding(RentaNiaChatControlView target) {
    // The target view serves as its own source.
    this(target, target);
  }

  @UiThread
  public RentaNiaChatControlView_ViewBinding(final RentaNiaChatControlView target, View source) {
    this.target = target;

    // Temporary view, reused for each lookup that also needs a click listener.
    View view;
    // The lookup and the cast are separate steps because the view is needed both as a plain View
    // for the listener and as a typed field. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", TextView.class);
    viewBtnMsg = view;
    // Every button calls the same `target.onClick` with the clicked view, so that method must tell
    // the buttons apart itself; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hands_free, "field 'btnHandsFree' and method 'onClick'");
    target.btnHandsFree = Utils.castView(view, R.id.btn_hands_free, "field 'btnHandsFree'", ImageButton.class);
    viewBtnHandsFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onClick'");
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", ImageButton.class);
    viewBtnMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_camera, "field 'btnCloseCamera' and method 'onClick'");
    target.btnCloseCamera = Utils.castView(view, R.id.btn_close_camera, "field 'btnCloseCamera'", ImageButton.class);
    viewBtnCloseCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onClick'");
    target.btnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageButton.class);
    viewBtnSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageButton.class);
    viewBtnGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use the single typed lookup.
    target.functionBar = Utils.findRequiredViewAsType(source, R.id.functionBar, "field 'functionBar'", RelativeLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    // The text input is routed to the same `onClick` handler as the buttons.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClick'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    viewEtInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.inputBar, "field 'inputBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_endcall, "field 'btnEndcall' and method 'onClick'");
    target.btnEndcall = Utils.castView(view, R.id.btn_endcall, "field 'btnEndcall'", ImageButton.class);
    viewBtnEndcall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The `chronometer` field is bound to the `avchat_video_time` id as a `TextView`.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.avchat_video_time, "field 'chronometer'", TextView.class);
    target.v_glob_anim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'v_glob_anim'", GlobalAnimView.class);
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = Utils.castView(view, R.id.tv_small, "field 'tvSmall'", ImageView.class);
    viewTvSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.av_intimacy = Utils.findRequiredViewAsType(source, R.id.av_intimacy, "field 'av_intimacy'", ScrollNumberView.class);
    target.top_gift = Utils.findRequiredViewAsType(source, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    // The error text names only the method, because this view has no field.
    view = Utils.findRequiredView(source, R.id.empty_view, "method 'onClick'");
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
    RentaNiaChatControlView target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same 19 fields assigned in the constructor are nulled here.
    target.btnMsg = null;
    target.btnHandsFree = null;
    target.btnMute = null;
    target.btnCloseCamera = null;
    target.btnSwitchCamera = null;
    target.btnGift = null;
    target.functionBar = null;
    target.rvMsg = null;
    target.etInput = null;
    target.btnSend = null;
    target.inputBar = null;
    target.btnEndcall = null;
    target.tvNickname = null;
    target.chronometer = null;
    target.v_glob_anim = null;
    target.tvSmall = null;
    target.av_intimacy = null;
    target.top_gift = null;
    target.head_iv = null;

    // The anonymous listeners capture `target`, so removing them stops the views from keeping the
    // control view reachable.
    viewBtnMsg.setOnClickListener(null);
    viewBtnMsg = null;
    viewBtnHandsFree.setOnClickListener(null);
    viewBtnHandsFree = null;
    viewBtnMute.setOnClickListener(null);
    viewBtnMute = null;
    viewBtnCloseCamera.setOnClickListener(null);
    viewBtnCloseCamera = null;
    viewBtnSwitchCamera.setOnClickListener(null);
    viewBtnSwitchCamera = null;
    viewBtnGift.setOnClickListener(null);
    viewBtnGift = null;
    viewEtInput.setOnClickListener(null);
    viewEtInput = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnEndcall.setOnClickListener(null);
    viewBtnEndcall = null;
    viewTvSmall.setOnClickListener(null);
    viewTvSmall = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
