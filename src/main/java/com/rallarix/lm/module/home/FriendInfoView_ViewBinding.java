/*
 * Injects FriendInfoView's view fields from a root view, wires the blog section's click to
 * onClick, and clears everything again on unbind. The one-argument constructor uses the target
 * itself as the lookup root. Every lookup is required, so a layout missing any of these ids fails
 * at construction rather than leaving a null field. unbind works once: it nulls every field and
 * the listener, and a second call throws.
 */
package com.rallarix.lm.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class FriendInfoView_ViewBinding implements Unbinder {
  private FriendInfoView target;

  /**
   * Kept so unbind can detach the click listener from the blog section.
   */
  private View blogsView;

  @UiThread
  public FriendInfoView_ViewBinding(FriendInfoView target) {
    this(target, target);
  }

  @UiThread
  public FriendInfoView_ViewBinding(final FriendInfoView target, View source) {
    this.target = target;

    View view;
    target.tvNumBlogs = Utils.findRequiredViewAsType(source, R.id.tv_num_blogs, "field 'tvNumBlogs'", TextView.class);
    target.rvBlogs = Utils.findRequiredViewAsType(source, R.id.rv_blogs, "field 'rvBlogs'", RecyclerView.class);
    // The blog section is found once as a plain View and then cast, because the same view serves
    // as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.ll_blogs, "field 'llBlogs' and method 'onClick'");
    target.llBlogs = Utils.castView(view, R.id.ll_blogs, "field 'llBlogs'", LinearLayout.class);
    blogsView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idBar = Utils.findRequiredViewAsType(source, R.id.id_bar, "field 'idBar'", RelativeLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // vipBar and its divider are declared as plain View, so no cast is needed.
    target.vipBar = Utils.findRequiredView(source, R.id.vip_bar, "field 'vipBar'");
    target.vipBarDivider = Utils.findRequiredView(source, R.id.vip_bar_divider, "field 'vipBarDivider'");
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", LinearLayout.class);
    target.medalTitle = Utils.findRequiredViewAsType(source, R.id.medal_title, "field 'medalTitle'", TextView.class);
    target.medalSubtitle = Utils.findRequiredViewAsType(source, R.id.medal_subtitle, "field 'medalSubtitle'", TextView.class);
    target.rvMedals = Utils.findRequiredViewAsType(source, R.id.rv_medals, "field 'rvMedals'", RecyclerView.class);
    target.ll_medal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'll_medal'", LinearLayout.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.tvGiftSum = Utils.findRequiredViewAsType(source, R.id.tv_gift_sum, "field 'tvGiftSum'", TextView.class);
    target.receive_gift_bar = Utils.findRequiredViewAsType(source, R.id.receive_gift_bar, "field 'receive_gift_bar'", RelativeLayout.class);
    target.ll_album = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'll_album'", RelativeLayout.class);
    target.tv_num_photo = Utils.findRequiredViewAsType(source, R.id.tv_num_photo, "field 'tv_num_photo'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendInfoView target = this.target;
    // Clearing target first makes a second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumBlogs = null;
    target.rvBlogs = null;
    target.llBlogs = null;
    target.idBar = null;
    target.tvId = null;
    target.tvSignature = null;
    target.vipBar = null;
    target.vipBarDivider = null;
    target.tvVip = null;
    target.medalTitle = null;
    target.medalSubtitle = null;
    target.rvMedals = null;
    target.ll_medal = null;
    target.rv_label = null;
    target.tvGiftSum = null;
    target.receive_gift_bar = null;
    target.ll_album = null;
    target.tv_num_photo = null;
    target.rv_photo = null;

    // Removing the listener means the blog view no longer refers to the target through it after
    // unbind.
    blogsView.setOnClickListener(null);
    blogsView = null;
  }
}
