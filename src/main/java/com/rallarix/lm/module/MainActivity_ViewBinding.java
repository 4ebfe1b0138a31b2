/*
 * Fills MainActivity's bottom-tab layout, web layer, hide button and global animation view from a
 * root view, and loads the tab icon selectors and tab titles from resources into the activity's
 * fields. The one-argument constructor uses the window's decor view as that root. unbind() then
 * clears only the view fields, leaves the drawables and strings in place, and may run only once
 * per binding.
 */
package com.rallarix.lm.module;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallarix.apppublicmodule.anim.GlobalAnimView;
import com.rallarix.lm.R;
import com.rallarix.lm.web.BrowserView;

/**
 * Binds MainActivity's bottom tabs, web ad layer, global animation view, tab titles and tab icons.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so a
    // layout change fails here at creation rather than later on a null field.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'bottomNavigation'", TabLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BrowserView.class);
    target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);
    target.iv_hide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    target.v_glob_anim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'v_glob_anim'", GlobalAnimView.class);

    // Resources are read through the source view's context, so they follow its configuration and
    // theme at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.icBottomTabDiscoverMale = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_discover_male);
    target.icBottomTabLive = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_live);
    target.icBottomTabVideo = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_video);
    target.icBottomTabRank = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_rank);
    target.icBottomTabMsg = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_msg);
    target.icBottomTabMine = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_mine);
    target.icBottomTagDynamic = ContextCompat.getDrawable(context, R.drawable.selector_ic_bottom_tab_dynamic);
    target.home = res.getString(R.string.private_live);
    target.live = res.getString(R.string.live);
    target.video = res.getString(R.string.video_tab);
    target.rank = res.getString(R.string.rank);
    target.msg = res.getString(R.string.msg);
    target.mine = res.getString(R.string.mine);
    target.dynamic = res.getString(R.string.dynamic);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.webView = null;
    target.rl_web = null;
    target.iv_hide = null;
    target.v_glob_anim = null;
  }
}
