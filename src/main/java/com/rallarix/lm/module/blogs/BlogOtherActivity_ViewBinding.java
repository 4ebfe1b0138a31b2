/*
 * Binds the four views of BlogOtherActivity by id onto its public fields, and clears them again on
 * unbind. The one-argument constructor looks them up under the activity window's decor view.
 */
package com.rallarix.lm.module.blogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class BlogOtherActivity_ViewBinding implements Unbinder {
  private BlogOtherActivity target;

  @UiThread
  public BlogOtherActivity_ViewBinding(BlogOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogOtherActivity_ViewBinding(BlogOtherActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or the view has another type,
    // so the layout must contain all four ids.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvFailTips = Utils.findRequiredViewAsType(source, R.id.tv_fail_tips, "field 'tvFailTips'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_blog_send = Utils.findRequiredViewAsType(source, R.id.ll_blog_send, "field 'll_blog_send'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogOtherActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the fields below are reset through a local copy.
    this.target = null;

    target.rv_list = null;
    target.tvFailTips = null;
    target.refreshLayout = null;
    target.ll_blog_send = null;
  }
}
