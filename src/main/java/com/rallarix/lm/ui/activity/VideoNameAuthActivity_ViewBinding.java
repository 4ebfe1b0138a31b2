/*
 * Connects VideoNameAuthActivity to its layout. Two ImageView fields are looked up and assigned.
 * The name_head, btn_commit and name_video views each get a debouncing click listener that
 * forwards to the activity's single onClick, which branches on the view id. The three clickable
 * views are kept in fields so unbind can detach their listeners and drop the references together
 * with the activity fields.
 */
package com.rallarix.lm.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class VideoNameAuthActivity_ViewBinding implements Unbinder {
    private VideoNameAuthActivity target;

    private View headView;

    private View commitView;

    private View videoView;

    @UiThread
    public VideoNameAuthActivity_ViewBinding(VideoNameAuthActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoNameAuthActivity_ViewBinding(final VideoNameAuthActivity target, View source) {
        this.target = target;

        target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        target.name_video_one = Utils.findRequiredViewAsType(source, R.id.name_video_one, "field 'name_video_one'", ImageView.class);
        View view;
        // findRequiredView throws when the id is absent from the layout, and its message names the
        // bound method.
        view = Utils.findRequiredView(source, R.id.name_head, "method 'onClick'");
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.name_video, "method 'onClick'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        VideoNameAuthActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic1 = null;
        target.name_video_one = null;

        headView.setOnClickListener(null);
        headView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        videoView.setOnClickListener(null);
        videoView = null;

    }
}
