/*
 * Finds the notification-setting checkboxes and text views under the activity's decor view and
 * assigns them to NotifySettingActivity's fields. Clicks on seven of them are routed to
 * target.onClick. unbind clears those fields and detaches the click listeners. It works once:
 * afterwards target is null and another call throws.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

/**
 * Binds the switches of the notification settings and sends their clicks to onClick(View).
 */
public class NotifySettingActivity_ViewBinding implements Unbinder {
    private NotifySettingActivity target;

    /**
     * The views whose listeners were set, kept so unbind can remove them. They are in wiring
     * order: five setting rows and two accept switches.
     */
    private View[] clickViews;

    @UiThread
    public NotifySettingActivity_ViewBinding(NotifySettingActivity target) {
        // The activity's whole window is searched, so its layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifySettingActivity_ViewBinding(final NotifySettingActivity target, View source) {
        this.target = target;

        target.checkboxAcceptMsg = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_msg, "field 'checkboxAcceptMsg'", CheckBox.class);
        target.cb_tv_msg = Utils.findRequiredViewAsType(source, R.id.cb_tv_msg, "field 'cb_tv_msg'", TextView.class);
        // Field and id names differ here: ring_msg reads checkbox_ring_msg. The same holds for the
        // next four, and each is bound as a TextView.
        target.ring_msg = Utils.findRequiredViewAsType(source, R.id.checkbox_ring_msg, "field 'ring_msg'", TextView.class);
        target.ring_call = Utils.findRequiredViewAsType(source, R.id.checkbox_ring_call, "field 'ring_call'", TextView.class);
        target.vibrate_msg = Utils.findRequiredViewAsType(source, R.id.checkbox_vibrate_msg, "field 'vibrate_msg'", TextView.class);
        target.vibrate_call = Utils.findRequiredViewAsType(source, R.id.checkbox_vibrate_call, "field 'vibrate_call'", TextView.class);
        target.msg_float = Utils.findRequiredViewAsType(source, R.id.checkbox_msg_float, "field 'msg_float'", TextView.class);
        target.ll_msg_float = Utils.findRequiredViewAsType(source, R.id.ll_msg_float, "field 'll_msg_float'", LinearLayout.class);
        target.checkboxAcceptVideo = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_video, "field 'checkboxAcceptVideo'", CheckBox.class);
        target.cb_tv_video = Utils.findRequiredViewAsType(source, R.id.cb_tv_video, "field 'cb_tv_video'", TextView.class);
        // Each id is looked up again, untyped, for the click list. A missing one throws with an
        // error naming onClick.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.checkbox_vibrate_call, "method 'onClick'"), Utils.findRequiredView(source, R.id.checkbox_vibrate_msg, "method 'onClick'"), Utils.findRequiredView(source, R.id.checkbox_ring_msg, "method 'onClick'"), Utils.findRequiredView(source, R.id.checkbox_ring_call, "method 'onClick'"), Utils.findRequiredView(source, R.id.checkbox_accept_msg, "method 'onClick'"), Utils.findRequiredView(source, R.id.checkbox_accept_video, "method 'onClick'"), Utils.findRequiredView(source, R.id.checkbox_msg_float, "method 'onClick'")};
        for (View view : clickViews) {
            // DebouncingOnClickListener drops repeat clicks that arrive before the first is
            // handled, so a quick double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The clicked view is passed on, so onClick tells the switches apart by its
                    // id.
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifySettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkboxAcceptMsg = null;
        target.cb_tv_msg = null;
        target.ring_msg = null;
        target.ring_call = null;
        target.vibrate_msg = null;
        target.vibrate_call = null;
        target.msg_float = null;
        target.ll_msg_float = null;
        target.checkboxAcceptVideo = null;
        target.cb_tv_video = null;

        // Listeners are removed before clickViews is dropped; otherwise the views would still
        // reach the activity through the anonymous listeners.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
