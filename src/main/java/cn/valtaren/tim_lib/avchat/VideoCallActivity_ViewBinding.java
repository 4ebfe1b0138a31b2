/*
 * Looks up the activity's layout manager, waiting view and control view by id and assigns them to
 * its fields. unbind sets those fields back to null and may run only once per binding.
 */
package cn.valtaren.tim_lib.avchat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valtaren.tim_lib.avchat.view.DraviNoWaitingView;
import cn.valtaren.tim_lib.avchat.view.AvChatControlView;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, with the field
    // name in the message.
    target.mLayoutManagerTrtc = Utils.findRequiredViewAsType(source, R.id.trtc_layout_manager, "field 'mLayoutManagerTrtc'", TRTCVideoLayoutManager.class);
    target.vWaiting = Utils.findRequiredViewAsType(source, R.id.v_waiting, "field 'vWaiting'", DraviNoWaitingView.class);
    target.v_control = Utils.findRequiredViewAsType(source, R.id.v_control, "field 'v_control'", AvChatControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutManagerTrtc = null;
    target.vWaiting = null;
    target.v_control = null;
  }
}
