/*
 * Shows a non-cancellable prompt whose button asks for camera and microphone permission and closes
 * the dialog at once. Every dismissal, by the button or otherwise, reports result code 103 with no
 * data to the result listener when one is set.
 */
package com.rallarix.lm.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;

import app.permission.PermissionHelper;

public class FastPermissionDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.btn_open)
    public Button btn_open;


    @Override
    public int getDialogWidth() {
        return super.getDialogWidth();
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_fast_permission;
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }

    @Override
    public void init() {
        btn_open.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The grant callback is empty and dismiss follows right away, so the dialog does not wait
        // for the permission outcome.
        PermissionHelper.requestCameraAndMic(getActivity(), new PermissionHelper.PermissionGrantedListener() {
            @Override
            public void onRequestSuccess() {

            }
        });
        dismiss();

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Reported before super.onDismiss, on each dismissal.
        if (resultListener != null) {
            resultListener.onDialogResult(103, null);
        }
        super.onDismiss(dialog);
    }
}
