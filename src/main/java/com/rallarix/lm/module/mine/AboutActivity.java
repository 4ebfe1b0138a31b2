/*
 * Shows the app version on an about screen and checks for updates. A tap on tv_update asks
 * ConfigPresenter to load the config, and the result arrives in showMessage. That callback opens
 * UpdateApkDialog or shows a no-update toast.
 */
package com.rallarix.lm.module.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.UpdateApkDialog;

import app.util.GsonUtils;
import app.util.ToastUtil2;
import app.view.MessageView;
import app.presenter.ConfigPresenter;
import app.data.model.UpgradeInfo;

public class AboutActivity extends BaseActivity implements MessageView {


    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @BindView(R.id.tv_update)
    public TextView tvUpdate;

    private ConfigPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void showMessage(UpgradeInfo data) {
        // The dialog opens only when data is non-null, its JSON differs from a freshly built
        // UpgradeInfo, and upgrade is non-zero. For example, upgrade 0 or an all-default object
        // falls through to the no-update toast.
        if (data != null && !GsonUtils.isJsonEqual(new UpgradeInfo(), data) && data.realmGet$upgrade() != 0) {
            UpdateApkDialog updateDialog = new UpdateApkDialog()
                    .setUpdateInfo(data);
            updateDialog.show(getSupportFragmentManager(), null);
        } else {
            ToastUtil2.showToast(R.string.no_update);
        }
    }

    @Override
    public void init() {
        presenter = new ConfigPresenter(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.about_us);

        // The version text is the literal "1.0.0" put into the format_version_name string.
        tvVersion.setText(getString(R.string.format_version_name, "1.0.0"));
    }

    @OnClick(R.id.tv_update)
    public void onViewClicked() {
        presenter.loadConfig();
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {
        // Messages from the presenter are shown as they are.
        ToastUtil2.showTextToast(msg);
    }
}
