/*
 * Connects BlogDetailActivity's annotated view fields and its click handler to the inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id, casts it to the
 * field's type and assigns it on the activity. Seven views (iv_head, tv_praise, tv_comment,
 * tv_delete, tv_title_back, tv_video, tv_private) also get a debouncing listener that forwards to
 * click(View). Their references are kept so unbind can clear those listeners after nulling every
 * view field, and unbind can succeed only once.
 */
package com.rallarix.lm.module.blogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class BlogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind, and is null afterwards.
   */
  private BlogDetailActivity target;

  /**
   * Views that have click listeners, kept only so unbind can detach them.
   */
  private View ivHeadClickView;

  private View praiseClickView;

  private View commentClickView;

  private View deleteClickView;

  private View backClickView;

  private View videoClickView;

  private View privateClickView;

  /**
   * Binds against the activity's decor view, so every id is searched in the whole window's
   * content.
   */
  @UiThread
  public BlogDetailActivity_ViewBinding(BlogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogDetailActivity_ViewBinding(final BlogDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so every id bound here must
    // exist in the layout the activity inflates.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'click'");
    // castView fails when the found view is not an ImageView, so the layout type must match the
    // field.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one; this is separate from isClickAllowed, which only gates calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_more = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tv_praise' and method 'click'");
    target.tv_praise = Utils.castView(view, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    praiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'click'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'click'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.nl_wrap = Utils.findRequiredViewAsType(source, R.id.nl_wrap, "field 'nl_wrap'", NestedScrollView.class);
    target.ll_comment_wrap = Utils.findRequiredViewAsType(source, R.id.ll_comment_wrap, "field 'll_comment_wrap'", LinearLayout.class);
    // tv_title_back, tv_video and tv_private have no field on the activity, so only their
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'click'");
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'click'");
    privateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and the stored listeners in one pass; a second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BlogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call fails at the check above
    // rather than partway through.
    this.target = null;

    target.v_line = null;
    target.iv_head = null;
    target.tv_nick = null;
    target.tv_age = null;
    target.tv_desc = null;
    target.iv_label = null;
    target.iv_vip = null;
    target.ll_tags = null;
    target.tv_location = null;
    target.tv_time = null;
    target.rv_list = null;
    target.ll_comment = null;
    target.tv_comment_more = null;
    target.tv_praise = null;
    target.tv_comment = null;
    target.tv_delete = null;
    target.rv_comment = null;
    target.ll_root = null;
    target.nl_wrap = null;
    target.ll_comment_wrap = null;

    // Removing each listener drops its reference to the activity, which it captured through
    // target.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    praiseClickView.setOnClickListener(null);
    praiseClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;
  }
}
