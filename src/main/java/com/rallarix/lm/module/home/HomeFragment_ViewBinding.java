/*
 * Binds HomeFragment's views from a root view. Six clickable views are wired to its onViewClicked
 * through ButterKnife's DebouncingOnClickListener, and each is kept in a viewSource field so
 * unbind can remove its listener. unbind nulls every bound field on the fragment and detaches the
 * six listeners; if it is called again after target is cleared, it throws IllegalStateException.
 */
package com.rallarix.lm.module.home;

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

/**
 * Class:HomeFragment_ViewBinding
 * 首页 fragment 视图类
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * Click sources in binding order: viewSource is rl_video_setting, viewSource1
     * rl_alert_setting, viewSource2 btn_rank, viewSource3 tv_fail_tips, viewSource4 btn_srceen and
     * viewSource5 alert_setting_close_img.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(
                source,R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The view is looked up first and cast afterwards, because the raw View is also needed to
        // store it and attach its listener.
        View view = Utils.findRequiredView(
                source,R.id.rl_video_setting, "field 'rl_video_setting' and method 'onViewClicked'");
        // The debouncing listener passes one click through and drops repeat clicks until it
        // re-enables itself. Every wired view calls the same onViewClicked, which tells them apart
        // by the view it receives.
        target.rl_video_setting = Utils.castView(
                view, R.id.rl_video_setting, "field 'rl_video_setting'", RelativeLayout.class);this.viewSource = view;view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {target.onViewClicked(view);
            }
        });
        View view2 = Utils.findRequiredView(
                source,R.id.rl_alert_setting, "field 'rl_alert_setting' and method 'onViewClicked'");
        target.rl_alert_setting = Utils.castView(
                view2, R.id.rl_alert_setting, "field 'rl_alert_setting'", RelativeLayout.class);this.viewSource1 =
                view2;view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {target.onViewClicked(view);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(
                source,R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        View view3 = Utils.findRequiredView(
                source,R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
        // Assigned without a cast, so this field takes a plain View; tv_fail_tips below is handled
        // the same way.
        target.btnRank = view3;
        this.viewSource2 = view3;view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {target.onViewClicked(view);
            }
        });
        View view4 = Utils.findRequiredView(
                source,R.id.tv_fail_tips, "field 'tv_fail_tips' and method 'onViewClicked'");
        target.tv_fail_tips = view4;this.viewSource3 = view4;view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);}});
        // These three views only get a field and no click listener.
        target.set_age_tip_lay = Utils.findRequiredViewAsType(
                source,R.id.set_age_tip_lay, "field 'set_age_tip_lay'", RelativeLayout.class);
        target.set_age_text = Utils.findRequiredViewAsType(
                source,R.id.set_age_text, "field 'set_age_text'", TextView.class);
        target.tag_ll = Utils.findRequiredViewAsType(
                source,R.id.tag_ll, "field 'tag_ll'", LinearLayout.class);
        View view6 = Utils.findRequiredView(
                source,R.id.btn_srceen, "field 'btn_srceen' and method 'onViewClicked'");
        target.btn_srceen = Utils.castView(
                view6, R.id.btn_srceen, "field 'btn_srceen'", ImageButton.class);this.viewSource4 =
                view6;view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {target.onViewClicked(view);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.alert_setting_close_img,
                "field 'alert_setting_close_img' and method 'onViewClicked'");target.alert_setting_close_img =
                Utils.castView(view7, R.id.alert_setting_close_img,
                "field 'alert_setting_close_img'", ImageView.class);this.viewSource5 =
                view7;view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {target.onViewClicked(view);
            }
        });
        // The quick menu is a HomeMenuHeadView, so a layout that uses another type for this id
        // fails here.
        target.home_quick_lay = Utils.findRequiredViewAsType(
                source,R.id.home_quick_lay, "field 'home_quick_lay'", HomeMenuHeadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.viewPager = null;
        target.rl_video_setting = null;
        target.rl_alert_setting = null;
        target.tabLayout = null;
        target.btnRank = null;
        target.tv_fail_tips = null;
        target.set_age_tip_lay = null;
        target.set_age_text = null;
        target.tag_ll = null;
        target.btn_srceen = null;
        target.alert_setting_close_img = null;
        target.home_quick_lay = null;

        // Each anonymous listener holds target, so removing them stops the views from keeping the
        // fragment reachable after unbind.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
    }
}
