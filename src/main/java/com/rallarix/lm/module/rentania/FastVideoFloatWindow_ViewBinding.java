package com.rallarix.lm.module.rentania;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

/**
 * Binds the float window's views; both buttons route to the window's click method.
 */
public class FastVideoFloatWindow_ViewBinding implements Unbinder {

    private FastVideoFloatWindow target;

    private View acceptView;
    private View refuseView;

    @UiThread
    public FastVideoFloatWindow_ViewBinding(FastVideoFloatWindow target, View view) {
        this.target = target;

        target.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(view, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        // The accept button serves both as a field and a click source, so it is looked up once and
        // cast.
        acceptView = Utils.findRequiredView(view, R.id.btn_accept, "field 'btn_accept' and method 'click'");
        target.btn_accept = Utils.castView(acceptView, R.id.btn_accept, "field 'btn_accept'", Button.class);
        acceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        refuseView = Utils.findRequiredView(view, R.id.btn_refuse, "field 'btn_refuse' and method 'click'");
        target.btn_refuse = Utils.castView(refuseView, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
        refuseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        target.tv_tips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_count_down = Utils.findRequiredViewAsType(view, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw.
        FastVideoFloatWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tv_nick = null;
        target.btn_accept = null;
        target.btn_refuse = null;
        target.tv_tips = null;
        target.tv_count_down = null;

        // Listeners are detached so the views stop holding the window after unbinding.
        acceptView.setOnClickListener(null);
        acceptView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
    }
}
