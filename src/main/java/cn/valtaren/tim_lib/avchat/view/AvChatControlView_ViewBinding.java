/*
 * Wires an AvChatControlView to the widgets of its layout. The constructor looks up each widget by
 * resource id inside a source view and stores it in a field of the target. For the clickable
 * widgets it also attaches a debouncing listener that forwards the click to target.onClick. Those
 * clickable views are kept in this object as well, so unbind can later detach the listeners and
 * clear every target field that was set.
 */
package cn.valtaren.tim_lib.avchat.view;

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

import com.rallarix.apppublicmodule.anim.GlobalAnimView;
import com.tencent.qcloud.tim.uikit.R;

public class AvChatControlView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared, which is what makes a
   * second unbind call fail.
   */
  private AvChatControlView target;

  /**
   * Each of these View fields keeps a clickable widget that had a listener attached, because
   * unbind must reach it again after the target's own field has been set to null.
   */
  private View btnMsgView;

  private View btnHandsFreeView;

  private View btnMuteView;

  private View btnCloseCameraView;

  private View btnSwitchCameraView;

  private View btnGiftView;

  private View etInputView;

  private View btnSendView;

  private View btnEndcallView;

  private View tvSmallView;

  /**
   * Clickable area with no matching target field; this binding holds the only reference used to
   * clear its listener.
   */
  private View emptyView;

  /**
   * Uses the target itself as the view tree to search, so the target must already contain the
   * layout with every id looked up below.
   */
  @UiThread
  public AvChatControlView_ViewBinding(AvChatControlView target) {
    this(target, target);
  }

  /**
   * Every lookup is a required one: an id absent from source, or a widget of a different class
   * than the field expects, makes ButterKnife throw with the quoted description in its message,
   * and fields bound before that point stay assigned.
   */
  @UiThread
  public AvChatControlView_ViewBinding(final AvChatControlView target, View source) {
    this.target = target;

    View view;
    // The widget is fetched once untyped so it can be kept in the matching View field for unbind,
    // then cast for the target's typed field.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", TextView.class);
    btnMsgView = view;
    // Every click handler here delegates to the single target.onClick, which receives the clicked
    // view p0 as its only way to tell the widgets apart; the debouncing base class drops repeat
    // clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hands_free, "field 'btnHandsFree' and method 'onClick'");
    target.btnHandsFree = Utils.castView(view, R.id.btn_hands_free, "field 'btnHandsFree'", ImageButton.class);
    btnHandsFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onClick'");
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", ImageButton.class);
    btnMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_camera, "field 'btnCloseCamera' and method 'onClick'");
    target.btnCloseCamera = Utils.castView(view, R.id.btn_close_camera, "field 'btnCloseCamera'", ImageButton.class);
    btnCloseCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onClick'");
    target.btnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageButton.class);
    btnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageButton.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only widgets are fetched already typed and get no listener, so unbind only has to
    // null their target fields.
    target.functionBar = Utils.findRequiredViewAsType(source, R.id.functionBar, "field 'functionBar'", RelativeLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    // The text field gets a click listener too, so taps on it also reach target.onClick.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClick'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.inputBar, "field 'inputBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_endcall, "field 'btnEndcall' and method 'onClick'");
    target.btnEndcall = Utils.castView(view, R.id.btn_endcall, "field 'btnEndcall'", ImageButton.class);
    btnEndcallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.avchat_video_time, "field 'chronometer'", TextView.class);
    target.v_glob_anim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'v_glob_anim'", GlobalAnimView.class);
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = Utils.castView(view, R.id.tv_small, "field 'tvSmall'", ImageView.class);
    tvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.av_intimacy = Utils.findRequiredViewAsType(source, R.id.av_intimacy, "field 'av_intimacy'", ScrollNumberView.class);
    target.top_gift = Utils.findRequiredViewAsType(source, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
    // The description names only the method because no target field receives this widget; it is
    // bound purely for its click.
    view = Utils.findRequiredView(source, R.id.empty_view, "method 'onClick'");
    emptyView = view;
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
    AvChatControlView target = this.target;
    // A second call finds target already null and throws instead of touching widgets that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener breaks the link from the widget back to target through the anonymous
    // class, so a widget kept elsewhere no longer calls into a released target.
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnHandsFreeView.setOnClickListener(null);
    btnHandsFreeView = null;
    btnMuteView.setOnClickListener(null);
    btnMuteView = null;
    btnCloseCameraView.setOnClickListener(null);
    btnCloseCameraView = null;
    btnSwitchCameraView.setOnClickListener(null);
    btnSwitchCameraView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    etInputView.setOnClickListener(null);
    etInputView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnEndcallView.setOnClickListener(null);
    btnEndcallView = null;
    tvSmallView.setOnClickListener(null);
    tvSmallView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
