/*
 * Asks the user to open notification settings. A tap on the button calls
 * PermissionUtil.openNotificationSettings, keeps its return value as the result code and closes.
 * onDismiss reports that code, or 103 if the button was never used.
 */
package com.rallarix.lm.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;

import app.util.PermissionUtil;

public class NotifyPermissionDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_open)
    public Button btn_open;

    private int resultCode = 103;


    @Override
    public int getLayoutID() {
        return R.layout.dialog_notify_permission;
    }

    @Override
    public void init() {
        btn_open.setOnClickListener(this);
    }

    @Override
    public boolean cancelOutside() {
        // Returns false to the base class's outside-cancel setting.
        return false;
    }

    @Override
    public void onClick(View v) {
        // With no activity attached, the tap is ignored and the dialog stays open.
        if (getActivity() == null) return;
        resultCode = PermissionUtil.openNotificationSettings(getActivity());
        dismiss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (resultListener != null) {
            resultListener.onDialogResult(resultCode, null);
        }
        super.onDismiss(dialog);
    }
}
