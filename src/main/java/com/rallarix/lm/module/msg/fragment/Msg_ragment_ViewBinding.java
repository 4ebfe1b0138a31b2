/*
 * Connects the two views of Msg_ragment to its public fields by their ids, and clears those fields
 * again in unbind.
 */
package com.rallarix.lm.module.msg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class Msg_ragment_ViewBinding implements Unbinder {
  private Msg_ragment target;

  @UiThread
  public Msg_ragment_ViewBinding(Msg_ragment target) {
    // Uses the target itself as the root view that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public Msg_ragment_ViewBinding(Msg_ragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain both views.
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Msg_ragment target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
    target.rootView = null;
  }
}
