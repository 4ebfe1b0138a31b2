/*
 * Looks up BlogMineActivity's list, refresh layout and post button under a root view and stores
 * them in its public fields. unbind() clears the same three fields.
 */
package com.rallarix.lm.module.blogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

/** The view lookups of BlogMineActivity (written in the form of the tree's other bindings, which it lacked). */
public class BlogMineActivity_ViewBinding implements Unbinder {
  private BlogMineActivity target;

  @UiThread
  public BlogMineActivity_ViewBinding(BlogMineActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogMineActivity_ViewBinding(BlogMineActivity target, View source) {
    this.target = target;
    // A missing id or a view of another type throws right away, naming the field in the message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_blog_send = Utils.findRequiredViewAsType(source, R.id.ll_blog_send, "field 'll_blog_send'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogMineActivity target = this.target;
    // Calling unbind() twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.ll_blog_send = null;
  }
}
