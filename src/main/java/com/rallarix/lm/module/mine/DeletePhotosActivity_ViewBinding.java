/*
 * Binds DeletePhotosActivity with Butter Knife. It assigns the pager and the two text views from
 * the activity layout and sends clicks on the name, report and back views to the shared
 * onClick(View). unbind clears the fields and all three listeners, and a second call fails.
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
import com.rallarix.lm.module.blogs.VerticalRecyclerView;

public class DeletePhotosActivity_ViewBinding implements Unbinder {
    private DeletePhotosActivity target;

    /**
     * The three views are kept only so unbind can detach their listeners; tv_delete_back has no
     * field on the activity.
     */
    private View viewDeleteName;
    private View viewDeleteReport;
    private View viewDeleteBack;

    @UiThread
    public DeletePhotosActivity_ViewBinding(DeletePhotosActivity target) {
        // Lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeletePhotosActivity_ViewBinding(final DeletePhotosActivity target, View source) {
        this.target = target;

        View view;
        // The pager must be a VerticalRecyclerView, or the lookup throws.
        target.rv_delete_list = Utils.findRequiredViewAsType(source, R.id.rv_delete_list, "field 'rv_delete_list'", VerticalRecyclerView.class);
        // One lookup gives both the tv_delete_name field and the click source.
        view = Utils.findRequiredView(source, R.id.tv_delete_name, "field 'tv_delete_name' and method 'onClick'");
        target.tv_delete_name = Utils.castView(view, R.id.tv_delete_name, "field 'tv_delete_name'", TextView.class);
        viewDeleteName = view;
        // The clicked view is passed on so onClick can switch on its id; the debouncing listener
        // drops a quick repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the name view: one lookup fills tv_delete_report and wires it to
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_delete_report, "field 'tv_delete_report' and method 'onClick'");
        target.tv_delete_report = Utils.castView(view, R.id.tv_delete_report, "field 'tv_delete_report'", TextView.class);
        viewDeleteReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view is required only for its click; its only reference is kept in
        // viewDeleteBack.
        view = Utils.findRequiredView(source, R.id.tv_delete_back, "method 'onClick'");
        viewDeleteBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeletePhotosActivity target = this.target;
        // Guards against unbinding twice by clearing target before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_delete_list = null;
        target.tv_delete_name = null;
        target.tv_delete_report = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the activity.
        viewDeleteName.setOnClickListener(null);
        viewDeleteName = null;
        viewDeleteReport.setOnClickListener(null);
        viewDeleteReport = null;
        viewDeleteBack.setOnClickListener(null);
        viewDeleteBack = null;
    }
}
