/*
 * Looks up the five views that WatchAdDialogActivity fills from its dialog data and assigns them
 * to the activity's public fields. No click listeners are bound here, since the buttons are
 * created and wired in init. unbind nulls the fields once and throws on a second call. Clearing
 * ll_option also stops countdownTask from rescheduling, because it checks that field before
 * posting again.
 */
package com.rallarix.lm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class WatchAdDialogActivity_ViewBinding implements Unbinder {
    private WatchAdDialogActivity target;

    @UiThread
    public WatchAdDialogActivity_ViewBinding(WatchAdDialogActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchAdDialogActivity_ViewBinding(WatchAdDialogActivity target, View source) {
        this.target = target;

        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.v_title_space = Utils.findRequiredView(source, R.id.v_title_space, "field 'v_title_space'");
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchAdDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top = null;
        target.tv_title = null;
        target.v_title_space = null;
        target.tv_content = null;
        target.ll_option = null;

    }
}
