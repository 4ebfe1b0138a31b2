/*
 * Wires PostImgDynamicActivity's views into its fields and routes taps to its onClick. The
 * two-argument constructor looks up each view under the given root and casts the typed ones. It
 * attaches a debouncing click listener to the cancel, send, loading and root views, and the
 * one-argument form uses the window's decor view as that root. unbind reverses this once: it
 * clears the activity's fields, detaches the four listeners and drops its own references, and a
 * second call fails.
 */
package com.rallarix.lm.module.blogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class PostImgDynamicActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private PostImgDynamicActivity activity;

    /**
     * Kept so unbind can remove the listener from the exact view it was set on.
     */
    private View cancelView;
    private View sendView;
    private View loadingView;
    private View rootView;


    @UiThread
    public PostImgDynamicActivity_ViewBinding(PostImgDynamicActivity activity) {
        // Searches the whole window, so the activity's layout must already be set before this
        // runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PostImgDynamicActivity_ViewBinding(PostImgDynamicActivity activity, View view) {
        this.activity = activity;

        // Each required lookup fails with the quoted description if the id is absent from the
        // layout or the view has another type.
        activity.rv_pic = Utils.findRequiredViewAsType(view, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
        activity.et_content = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'et_content'", TextView.class);

        cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        activity.tv_cancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        sendView = Utils.findRequiredView(view, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        activity.tv_send = Utils.castView(sendView, R.id.tv_send, "field 'tv_send'", TextView.class);
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        loadingView = Utils.findRequiredView(view, R.id.image_rl_loading, "field 'image_rl_loading' and method 'onClick'");
        activity.image_rl_loading = Utils.castView(loadingView, R.id.image_rl_loading, "field 'image_rl_loading'", RelativeLayout.class);
        loadingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // The root layout gets only a click listener and no field, so taps on the background also
        // reach onClick.
        rootView = Utils.findRequiredView(view, R.id.rlRoot, "method 'onClick'");
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        PostImgDynamicActivity target = activity;
        // Guards against a second unbind, because the view references below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.rv_pic = null;
        target.et_content = null;
        target.tv_cancel = null;
        target.tv_send = null;
        target.image_rl_loading = null;

        // Detaching the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        loadingView.setOnClickListener(null);
        loadingView = null;
        rootView.setOnClickListener(null);
        rootView = null;

    }
}
