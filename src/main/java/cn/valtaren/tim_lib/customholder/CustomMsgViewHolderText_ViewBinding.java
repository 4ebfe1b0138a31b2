/*
 * Butter Knife view binding for CustomMsgViewHolderText. It finds message_item_notification_label
 * in the source view and assigns it to notificationTextView. unbind sets that field back to null
 * and throws if the binding was already cleared.
 */
package cn.valtaren.tim_lib.customholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class CustomMsgViewHolderText_ViewBinding implements Unbinder {
  private CustomMsgViewHolderText target;

  @UiThread
  public CustomMsgViewHolderText_ViewBinding(CustomMsgViewHolderText target) {
    // The holder is the view searched, so it is passed as both target and source.
    this(target, target);
  }

  @UiThread
  public CustomMsgViewHolderText_ViewBinding(CustomMsgViewHolderText target, View source) {
    this.target = target;

    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.message_item_notification_label, "field 'notificationTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomMsgViewHolderText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTextView = null;
  }
}
