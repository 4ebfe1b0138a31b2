/*
 * Binds a HomeMenuHeadView's two team RelativeLayouts and two background ImageViews to views found
 * by id under a source view, and clears them again on unbind. The constructor fills the target's
 * fields at once, so the source must already contain all four ids; unbind then nulls the same four
 * fields and may run only once.
 */
package com.rallarix.lm.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class HomeMenuHeadView_ViewBinding implements Unbinder {
    private HomeMenuHeadView target;

    @UiThread
    public HomeMenuHeadView_ViewBinding(HomeMenuHeadView target) {
        // The target itself is the view tree searched for the ids.
        this(target, target);
    }

    @UiThread
    public HomeMenuHeadView_ViewBinding(HomeMenuHeadView target, View source) {
        this.target = target;

        target.rl_team_one = Utils.findRequiredViewAsType(source, R.id.rl_team_one, "field 'rl_team_one'", RelativeLayout.class);
        target.rl_team_two = Utils.findRequiredViewAsType(source, R.id.rl_team_two, "field 'rl_team_two'", RelativeLayout.class);

        target.iv_bg_one = Utils.findRequiredViewAsType(source, R.id.iv_bg_one, "field 'iv_bg_one'", ImageView.class);
        target.iv_bg_two = Utils.findRequiredViewAsType(source, R.id.iv_bg_two, "field 'iv_bg_two'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMenuHeadView target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_team_one = null;
        target.rl_team_two = null;

        target.iv_bg_one = null;
        target.iv_bg_two = null;
    }
}
