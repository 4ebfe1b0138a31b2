/*
 * Shows an upgrade prompt built from an UpgradeInfo, with an update button that opens the download
 * link and a dismiss button. setUpdateInfo must come before show, because it decides whether the
 * upgrade is forced. A forced prompt hides the dismiss button and cannot be cancelled by the back
 * key or an outside tap. Any close other than the update button reports result code 104 to the
 * result listener.
 */
package com.rallarix.lm.dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;

import app.data.model.UpgradeInfo;

public class UpdateApkDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_dismiss)
    public Button tvDismiss;
    private boolean forceUpgrade = false;
    private String versionName = "1.0.0";

    private UpgradeInfo updateInfo;
    private ProgressDialog progressDialog;
    /**
     * Set by the update button so that onDismiss can tell that path apart from every other close.
     */
    private boolean optionClicked;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_update_layout;
    }

    @Override
    public boolean cancelOutside() {
        return !forceUpgrade;
    }

    @Override
    public void init() {
        // Without info the views keep their layout text.
        if (updateInfo == null) return;
        tvTitle.setText(updateInfo.realmGet$title());
        tvContent.setText(updateInfo.realmGet$description());
        versionName = updateInfo.realmGet$version();
        tvDismiss.setVisibility(forceUpgrade ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_option, R.id.tv_dismiss})
    public void onClick(View v) {
        if (updateInfo == null) return;
        switch (v.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_option:
                optionClicked = true;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.realmGet$download())));
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (resultListener != null && !optionClicked) {
            resultListener.onDialogResult(104, null);
        }
        super.onDismiss(dialog);
    }

    public UpdateApkDialog setUpdateInfo(UpgradeInfo updateInfo) {
        this.updateInfo = updateInfo;
        // An upgrade value of 2 sets forceUpgrade. For 2, setCancelable(false) is called; any
        // other value keeps the prompt cancelable.
        forceUpgrade = updateInfo.realmGet$upgrade() == 2;
        setCancelable(!forceUpgrade);
        return this;
    }

}
