/*
 * Binds VideoFragment's layout views to its public fields and routes clicks on four of them to
 * onViewClicked, matching the fragment's BindView and OnClick annotations. The constructor finds
 * each view by id in source and throws when a required view is missing or has the wrong type.
 * Views that take clicks are also kept in private fields. unbind clears the fragment's view fields
 * and those listeners, and throws if it has already run once.
 */
package com.rallarix.lm.module.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.google.android.material.tabs.TabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that and throws.
   */
  private VideoFragment target;

  /**
   * This field and the three below it exist so unbind can remove the click listeners from the same
   * views.
   */
  private View tvFailTipsView;

  private View btnSrceenView;

  private View btnSendView;

  private View llNewsTipsView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is not found. This view
    // is kept as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.tv_fail_tips, "field 'tv_fail_tips' and method 'onViewClicked'");
    target.tv_fail_tips = view;
    tvFailTipsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onViewClicked'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", ImageView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_news_tips, "field 'll_news_tips' and method 'onViewClicked'");
    target.ll_news_tips = Utils.castView(view, R.id.ll_news_tips, "field 'll_news_tips'", LinearLayout.class);
    llNewsTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The view with id tv_unread goes to the field tv_top_unread, not to the fragment's private
    // tv_unread.
    target.tv_top_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_top_unread'", TextView.class);
    target.set_age_tip_lay = Utils.findRequiredViewAsType(source, R.id.set_age_tip_lay, "field 'set_age_tip_lay'", RelativeLayout.class);
    target.set_age_text = Utils.findRequiredViewAsType(source, R.id.set_age_text, "field 'set_age_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_srceen, "field 'btn_srceen' and method 'onViewClicked'");
    target.btn_srceen = Utils.castView(view, R.id.btn_srceen, "field 'btn_srceen'", ImageButton.class);
    btnSrceenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.tv_fail_tips = null;
    target.btn_send = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.ll_news_tips = null;
    target.iv_head = null;
    target.tv_tips = null;
    target.tv_top_unread = null;
    target.set_age_tip_lay = null;
    target.set_age_text = null;
    target.btn_srceen = null;

    // The stored view references are still needed here, because the fragment's fields were already
    // nulled above.
    tvFailTipsView.setOnClickListener(null);
    tvFailTipsView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    llNewsTipsView.setOnClickListener(null);
    llNewsTipsView = null;
    btnSrceenView.setOnClickListener(null);
    btnSrceenView = null;
  }
}
