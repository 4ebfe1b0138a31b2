/*
 * Copies the five views of AudioCallActivity's layout into its public fields, and clears them
 * again in unbind. findRequiredViewAsType fails when an id is missing from the layout or the view
 * has another type.
 */
package cn.valtaren.tim_lib.avchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cn.valtaren.tim_lib.avchat.view.DraviNoWaitingView;
import cn.valtaren.tim_lib.avchat.view.AvChatControlView;

import com.tencent.qcloud.tim.uikit.R;

public class AudioCallActivity_ViewBinding implements Unbinder {
  private AudioCallActivity target;

  @UiThread
  public AudioCallActivity_ViewBinding(AudioCallActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioCallActivity_ViewBinding(AudioCallActivity target, View source) {
    this.target = target;

    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.vWaiting = Utils.findRequiredViewAsType(source, R.id.v_waiting, "field 'vWaiting'", DraviNoWaitingView.class);
    target.v_control = Utils.findRequiredViewAsType(source, R.id.v_control, "field 'v_control'", AvChatControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioCallActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgHead = null;
    target.ivHead = null;
    target.tvNick = null;
    target.vWaiting = null;
    target.v_control = null;
    
  }
}
