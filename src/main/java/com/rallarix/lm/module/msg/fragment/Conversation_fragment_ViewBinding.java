/*
 * Binds the call list, refresh layout and empty hint of a Conversation_fragment by resource id,
 * and unbind releases them. The one-argument constructor searches the fragment itself, which is a
 * View here.
 */
package com.rallarix.lm.module.msg.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class Conversation_fragment_ViewBinding implements Unbinder {
  private Conversation_fragment target;

  @UiThread
  public Conversation_fragment_ViewBinding(Conversation_fragment target) {
    // Uses the fragment both as the object to fill and as the view tree to search.
    this(target, target);
  }

  /**
   * Each required lookup throws if its id is absent or the view is not of the requested class, so
   * all three views must exist in the layout.
   */
  @UiThread
  public Conversation_fragment_ViewBinding(Conversation_fragment target, View source) {
    this.target = target;

    target.call_log_list = Utils.findRequiredViewAsType(source, R.id.call_log_list, "field 'call_log_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.call_log_null_layout = Utils.findRequiredViewAsType(source, R.id.call_log_null_layout, "field 'call_log_null_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Conversation_fragment target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as used.
    this.target = null;

    target.call_log_list = null;
    target.refreshLayout = null;
    target.call_log_null_layout = null;
  }
}
