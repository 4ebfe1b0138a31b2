/*
 * Binds a FriendBlogView's RecyclerView and LinearLayout fields to the views with matching ids
 * inside a source view, and clears them again on unbind. The constructors fill both fields at
 * once, and Utils.findRequiredViewAsType fails if a required view is missing.
 */
package com.rallarix.lm.module.blogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class FriendBlogView_ViewBinding implements Unbinder {
  private FriendBlogView target;

  @UiThread
  public FriendBlogView_ViewBinding(FriendBlogView target) {
    this(target, target);
  }

  @UiThread
  public FriendBlogView_ViewBinding(FriendBlogView target, View source) {
    this.target = target;

    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendBlogView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDynamic = null;
    target.root_layout = null;
  }
}
