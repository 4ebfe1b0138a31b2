/*
 * Binds AboutActivity with Butter Knife. It assigns tvVersion and tvUpdate from the activity
 * layout and routes a tap on tvUpdate to onViewClicked. unbind clears these fields and the
 * listener, and a second call fails.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Kept only so unbind can detach the click listener from tv_update.
     */
    private View viewUpdate;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_version is missing or is not a TextView.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // tv_update is looked up once and used both as the tvUpdate field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
        target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        viewUpdate = view;
        // The debouncing listener drops a quick second tap, so one burst of taps leads to a single
        // loadConfig call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // Guards against unbinding twice; the target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
        target.tvUpdate = null;

        // The listener is removed so the view no longer references the activity.
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
    }
}
