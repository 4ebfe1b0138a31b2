/*
 * Binds four view fields of an Intimate_fragment by resource id, covering its conversation list,
 * refresh layout, root view and empty-message hint, and unbind sets them back to null. The
 * one-argument constructor uses the fragment itself as the view to search.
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

public class Intimate_fragment_ViewBinding implements Unbinder {
  private Intimate_fragment target;

  @UiThread
  public Intimate_fragment_ViewBinding(Intimate_fragment target) {
    // Passes the fragment as its own source view, which compiles only because Intimate_fragment is
    // a View.
    this(target, target);
  }

  /**
   * Required lookups throw when an id is missing or has the wrong class, so every view must be
   * present once this returns.
   */
  @UiThread
  public Intimate_fragment_ViewBinding(Intimate_fragment target, View source) {
    this.target = target;

    target.mConversationList = Utils.findRequiredViewAsType(source, R.id.conversation_list, "field 'mConversationList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // rootView is fetched as a plain View with no class check.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.msgnull_hint = Utils.findRequiredViewAsType(source, R.id.msgnull_hint, "field 'msgnull_hint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Intimate_fragment target = this.target;
    // A second unbind throws because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked as used.
    this.target = null;

    target.mConversationList = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.msgnull_hint = null;
  }
}
