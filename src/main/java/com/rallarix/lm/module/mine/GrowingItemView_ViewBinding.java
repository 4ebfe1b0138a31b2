/*
 * Binds GrowingItemView with Butter Knife. The image, value and label views are looked up inside
 * the custom view and stored in its public fields, and unbind nulls them. A second unbind call
 * fails.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class GrowingItemView_ViewBinding implements Unbinder {
    private GrowingItemView target;

    @UiThread
    public GrowingItemView_ViewBinding(GrowingItemView target) {
        // The view is its own search root, because its children were inflated straight into it.
        this(target, target);
    }

    @UiThread
    public GrowingItemView_ViewBinding(GrowingItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from growing_item or has another type.
        target.ivSrc = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'ivSrc'", ImageView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowingItemView target = this.target;
        // Clearing target first makes a repeat unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSrc = null;
        target.tvValue = null;
        target.tvLabel = null;
    }
}
