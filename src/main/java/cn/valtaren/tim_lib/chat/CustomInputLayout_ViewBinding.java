/*
 * Wires a CustomInputLayout to the child views of its layout, and later releases them. The
 * constructor looks up each child by resource id under a root view and stores it in a field of the
 * layout. For thirteen of these children it also attaches a debouncing click listener that
 * forwards to the layout's single onClick(View). The same thirteen views are kept in this object's
 * own fields so that unbind() can detach their listeners. The other views are only assigned to the
 * layout. The binding is built on the UI thread, and unbind() may run only once.
 */
package cn.valtaren.tim_lib.chat;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;

public class CustomInputLayout_ViewBinding implements Unbinder {
  /**
   * The layout being bound. unbind() sets it to null, and a second unbind() call detects that null
   * and fails.
   */
  private CustomInputLayout target;

  /**
   * Holds the clickable et_input view so unbind() can remove its listener. Each of the View fields
   * below does the same for one clickable child. Children without a listener get no field here.
   */
  private View etInputView;

  private View ivInputFaceView;

  private View ivInputTextView;

  private View btnSendView;

  private View ivInputCameraView;

  private View ivInputPicView;

  private View ivInputAvChatView;

  private View ivInputAvvideoView;

  private View ivInputGiftView;

  private View voiceInputSwitchView;

  private View ivSendCardView;

  private View redPacLayoutView;

  private View rlMoreView;

  /**
   * Uses the layout itself as the search root, since CustomInputLayout is a View. Its children
   * must therefore already be present, or the required lookups in the other constructor throw.
   */
  @UiThread
  public CustomInputLayout_ViewBinding(CustomInputLayout target) {
    this(target, target);
  }

  /**
   * Looks up each child under source, in order. ButterKnife's Utils throws an
   * IllegalStateException naming the field when an id is missing. A layout that drops any of these
   * ids fails here rather than later with a null field.
   */
  @UiThread
  public CustomInputLayout_ViewBinding(final CustomInputLayout target, View source) {
    this.target = target;

    View view;
    // Clickable children use findRequiredView followed by castView. The untyped view is needed to
    // attach the listener and to remember the view, and castView then checks that it is a
    // TIMMentionEditText, throwing if the layout declares another class.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onClick'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", TIMMentionEditText.class);
    etInputView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has been posted back on the main thread, so a fast double tap reaches target.onClick once.
    // The anonymous listener captures target, which is why unbind() has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_face, "field 'ivInputFace' and method 'onClick'");
    target.ivInputFace = Utils.castView(view, R.id.iv_input_face, "field 'ivInputFace'", ImageView.class);
    ivInputFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_text, "field 'ivInputText' and method 'onClick'");
    target.ivInputText = Utils.castView(view, R.id.iv_input_text, "field 'ivInputText'", ImageView.class);
    ivInputTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Children bound with findRequiredViewAsType, like ll_edit here, get no listener, so this
    // binding keeps no field for them. unbind() only nulls them on the target.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_input_camera, "field 'ivInputCamera' and method 'onClick'");
    target.ivInputCamera = Utils.castView(view, R.id.iv_input_camera, "field 'ivInputCamera'", ImageView.class);
    ivInputCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_pic, "field 'ivInputPic' and method 'onClick'");
    target.ivInputPic = Utils.castView(view, R.id.iv_input_pic, "field 'ivInputPic'", TextView.class);
    ivInputPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivInputMic = Utils.findRequiredViewAsType(source, R.id.iv_input_mic, "field 'ivInputMic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_input_av_chat, "field 'ivInputAvChat' and method 'onClick'");
    target.ivInputAvChat = Utils.castView(view, R.id.iv_input_av_chat, "field 'ivInputAvChat'", TextView.class);
    ivInputAvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field ivInputAvvideo reads the id iv_input_video, so it is renaming that id in the
    // layout that would break this lookup.
    view = Utils.findRequiredView(source, R.id.iv_input_video, "field 'ivInputAvvideo' and method 'onClick'");
    target.ivInputAvvideo = Utils.castView(view, R.id.iv_input_video, "field 'ivInputAvvideo'", TextView.class);
    ivInputAvvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_gift, "field 'ivInputGift' and method 'onClick'");
    target.ivInputGift = Utils.castView(view, R.id.iv_input_gift, "field 'ivInputGift'", TextView.class);
    ivInputGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.vFace = Utils.findRequiredViewAsType(source, R.id.v_face, "field 'vFace'", FrameLayout.class);
    // rl_av_call is taken as a plain View with no type check, so any view class under that id is
    // accepted.
    target.rl_av_call = Utils.findRequiredView(source, R.id.rl_av_call, "field 'rl_av_call'");
    view = Utils.findRequiredView(source, R.id.voice_input_switch, "field 'voice_input_switch' and method 'onClick'");
    target.voice_input_switch = Utils.castView(view, R.id.voice_input_switch, "field 'voice_input_switch'", ImageView.class);
    voiceInputSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chat_voice_input = Utils.findRequiredViewAsType(source, R.id.chat_voice_input, "field 'chat_voice_input'", Button.class);
    target.et_input_ll = Utils.findRequiredViewAsType(source, R.id.et_input_ll, "field 'et_input_ll'", LinearLayout.class);
    target.top_gift = Utils.findRequiredViewAsType(source, R.id.top_gift, "field 'top_gift'", RecyclerView.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    target.iv_input_rl_moret = Utils.findRequiredViewAsType(source, R.id.iv_input_rl_moret, "field 'iv_input_rl_moret'", TextView.class);
    target.more_img = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'more_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_card, "field 'iv_send_card' and method 'onClick'");
    target.iv_send_card = Utils.castView(view, R.id.iv_send_card, "field 'iv_send_card'", TextView.class);
    ivSendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chat_tag_lay = Utils.findRequiredViewAsType(source, R.id.chat_tag_lay, "field 'chat_tag_lay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.red_pac_layout, "field 'red_pac_layout' and method 'onClick'");
    target.red_pac_layout = Utils.castView(view, R.id.red_pac_layout, "field 'red_pac_layout'", RelativeLayout.class);
    redPacLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onClick'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
    target.pic_lay = Utils.findRequiredViewAsType(source, R.id.pic_lay, "field 'pic_lay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomInputLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.ivInputFace = null;
    target.ivInputText = null;
    target.btnSend = null;
    target.llEdit = null;
    target.ivInputCamera = null;
    target.ivInputPic = null;
    target.ivInputMic = null;
    target.ivInputAvChat = null;
    target.ivInputAvvideo = null;
    target.ivInputGift = null;
    target.llBottom = null;
    target.vFace = null;
    target.rl_av_call = null;
    target.voice_input_switch = null;
    target.chat_voice_input = null;
    target.et_input_ll = null;
    target.top_gift = null;
    target.ll_send = null;
    target.iv_input_rl_moret = null;
    target.more_img = null;
    target.iv_send_card = null;
    target.chat_tag_lay = null;
    target.red_pac_layout = null;
    target.rl_more = null;
    target.video_rl = null;
    target.pic_lay = null;

    // These view fields are set only by the constructor, so they are non-null only if construction
    // finished. Each listener is cleared before this object drops its reference to the view.
    etInputView.setOnClickListener(null);
    etInputView = null;
    ivInputFaceView.setOnClickListener(null);
    ivInputFaceView = null;
    ivInputTextView.setOnClickListener(null);
    ivInputTextView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivInputCameraView.setOnClickListener(null);
    ivInputCameraView = null;
    ivInputPicView.setOnClickListener(null);
    ivInputPicView = null;
    ivInputAvChatView.setOnClickListener(null);
    ivInputAvChatView = null;
    ivInputAvvideoView.setOnClickListener(null);
    ivInputAvvideoView = null;
    ivInputGiftView.setOnClickListener(null);
    ivInputGiftView = null;
    voiceInputSwitchView.setOnClickListener(null);
    voiceInputSwitchView = null;
    ivSendCardView.setOnClickListener(null);
    ivSendCardView = null;
    redPacLayoutView.setOnClickListener(null);
    redPacLayoutView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
