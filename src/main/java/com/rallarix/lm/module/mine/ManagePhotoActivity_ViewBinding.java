/*
 * Connects ManagePhotoActivity's list, empty-state and button fields to views found by ID under a
 * source view, which defaults to the activity's decor view, and nulls them on unbind. Lookups are
 * optional, so a missing ID leaves its field null.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class ManagePhotoActivity_ViewBinding implements Unbinder {
    private ManagePhotoActivity target;

    @UiThread
    public ManagePhotoActivity_ViewBinding(ManagePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagePhotoActivity_ViewBinding(ManagePhotoActivity target, View source) {
        this.target = target;

        target.rv_manage_list = Utils.findOptionalViewAsType(source, R.id.rv_manage_list, "field 'rv_manage_list'", RecyclerView.class);
        target.ll_photo_null = Utils.findOptionalViewAsType(source, R.id.ll_photo_null, "field 'll_photo_null'", RelativeLayout.class);
        target.btn_photo = Utils.findOptionalViewAsType(source, R.id.btn_photo, "field 'btn_photo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagePhotoActivity target = this.target;
        // Clearing target right after this check makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_manage_list = null;
        target.ll_photo_null = null;
        target.btn_photo = null;
    }
}
