/*
 * Wires AgreementTipsDialog to its inflated view. The constructor finds the clause TextView and
 * both buttons by id and routes their clicks to the dialog's onClick. unbind undoes each step and
 * may run only once per binding.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class AgreementTipsDialog_ViewBinding implements Unbinder {
    private AgreementTipsDialog target;

    private View disagreeView;
    private View agreeView;

    @UiThread
    public AgreementTipsDialog_ViewBinding(final AgreementTipsDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, and the string names the
        // field in that error.
        target.tv_clause_content = Utils.findRequiredViewAsType(source, R.id.tv_clause_content, "field 'tv_clause_content'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
        disagreeView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        agreeView = view;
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
        AgreementTipsDialog target = this.target;
        // A second unbind finds target already null and throws rather than clearing fields twice.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_clause_content = null;
        // Clearing the listeners drops the anonymous classes, which hold a reference to the
        // dialog.
        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
