/*
 * Binds ten view fields of a ConversationFragment to views looked up by resource id under a given
 * source view, and clears them again. The constructor does every lookup at once, and Butter
 * Knife's required lookups throw if an id is missing or the view has the wrong class. unbind nulls
 * the same ten fields and drops the stored target, so the binding can be cleared only once.
 */
package com.rallarix.lm.module.msg;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null after unbind marks the binding as cleared.
   */
  private ConversationFragment target;

  /**
   * Must run on the UI thread, and source must already hold the inflated layout that contains
   * every id below.
   */
  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    // rootView is looked up as a plain View with no class check, unlike the typed lookups after
    // it.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.coordinator_viewpager = Utils.findRequiredViewAsType(source, R.id.coordinator_viewpager, "field 'coordinator_viewpager'", ViewPager.class);
    target.page_title_right_icon = Utils.findRequiredViewAsType(source, R.id.page_title_right_icon, "field 'page_title_right_icon'", ImageButton.class);
    target.msg_layout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msg_layout'", RelativeLayout.class);
    target.mi_you_layout = Utils.findRequiredViewAsType(source, R.id.mi_you_layout, "field 'mi_you_layout'", RelativeLayout.class);
    target.tonghua_layout = Utils.findRequiredViewAsType(source, R.id.tonghua_layout, "field 'tonghua_layout'", RelativeLayout.class);
    target.vis_layout = Utils.findRequiredViewAsType(source, R.id.vis_layout, "field 'vis_layout'", RelativeLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind lands here because the first one set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked as used before the fragment's views are
    // released.
    this.target = null;

    target.rootView = null;
    target.mTitleBarLayout = null;
    target.tabLayout = null;
    target.coordinator_viewpager = null;
    target.page_title_right_icon = null;
    target.msg_layout = null;
    target.mi_you_layout = null;
    target.tonghua_layout = null;
    target.vis_layout = null;
    target.search_img = null;
  }
}
