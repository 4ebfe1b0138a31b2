/*
 * Assigns HintDialog's four TextView fields by id from a given view tree. findRequiredViewAsType
 * fails when a view is missing or has the wrong type. unbind clears those fields again and may run
 * only once.
 */
package com.rallarix.apppublicmodule.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;

public class HintDialog_ViewBinding implements Unbinder {
    private HintDialog target;

    @UiThread
    public HintDialog_ViewBinding(HintDialog target, View source) {
        this.target = target;

        // Uses R.id values, which correspond to the R2.id ids in HintDialog's @BindView
        // annotations.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HintDialog target = this.target;
        // The first call clears the target, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvOption = null;
        target.tvDismiss = null;
    }
}
