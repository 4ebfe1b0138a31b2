/*
 * Binds UpdatePwdActivity with Butter Knife. It finds each view in the activity layout, stores it
 * in the activity's public fields, and sends clicks on the send-code and commit buttons to
 * commit(View). unbind reverses this and may run only once.
 */
package com.rallarix.lm.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.lm.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners; btn_commit
     * has no field on the activity.
     */
    private View viewCommit;
    private View viewSendCode;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // The window's decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_pwd_new = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'et_pwd_new'", EditText.class);
        target.et_pwd_sure = Utils.findRequiredViewAsType(source, R.id.et_pwd_sure, "field 'et_pwd_sure'", EditText.class);
        // One lookup serves both the tv_send_code field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'commit'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        viewSendCode = view;
        // The debouncing listener drops a click that comes right after an earlier one. The clicked
        // view is passed on so commit can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_code = null;
        target.et_pwd_new = null;
        target.et_pwd_sure = null;
        target.tv_send_code = null;

        // Listeners are cleared so the views no longer hold the activity through the anonymous
        // classes.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
