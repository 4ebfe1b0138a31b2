/*
 * Connects ImageVideoActivity's five view fields to views found by ID under a source view, and
 * clears them again on unbind. The single-argument constructor uses the activity's decor view as
 * the source, which is how ButterKnife.bind(this) in the activity reaches it. Lookups are
 * optional, so a missing ID leaves its field null instead of throwing.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class ImageVideoActivity_ViewBinding implements Unbinder {
    private ImageVideoActivity target;

    @UiThread
    public ImageVideoActivity_ViewBinding(ImageVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageVideoActivity_ViewBinding(ImageVideoActivity target, View source) {
        this.target = target;

        // The class argument checks that each found view has the field's type before it is
        // assigned.
        target.image_video_view = Utils.findOptionalViewAsType(source, R.id.image_video_view, "field 'image_video_view'", VideoView.class);
        target.image_back = Utils.findOptionalViewAsType(source, R.id.image_back, "field 'image_back'", TextView.class);
        target.image_btn_send = Utils.findOptionalViewAsType(source, R.id.image_btn_send, "field 'image_btn_send'", TextView.class);
        target.image_rl_loading = Utils.findOptionalViewAsType(source, R.id.image_rl_loading, "field 'image_rl_loading'", RelativeLayout.class);
        target.image_tipsLoading = Utils.findOptionalViewAsType(source, R.id.image_tipsLoading, "field 'image_tipsLoading'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageVideoActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_video_view = null;
        target.image_back = null;
        target.image_btn_send = null;
        target.image_rl_loading = null;
        target.image_tipsLoading = null;
    }
}
