/*
 * Collects feedback text and an optional contact and submits them. The title bar's right text acts
 * as the submit button, and its click reaches onClick. There the description is checked, a loading
 * dialog is shown, and ShopRepository.fetchToken is called with contact and description. On
 * success the screen closes; on error it stays open so the user can try again.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.call.api.ShopRepository;
import api.rx.SingleErrorObserver;
import api.rx.AppSingleton;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.editText_description)
    public EditText editTextDescription;
    @BindView(R.id.editText_contact)
    public EditText editTextContact;

    private LiveVideoController loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.user_feedback);
        // This activity is passed as the click listener, so the tap reaches onClick below, which
        // matches R.id.tv_title_right.
        setTitleRightText(getString(R.string.commit), this);

        loadingDialog = new LiveVideoController(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // The description is checked after trimming, so text of spaces alone is rejected,
                // but the untrimmed text is what gets sent.
                if ("".equals(editTextDescription.getText().toString().trim())) {
                    ToastUtil2.showToast(R.string.no_feedback_content);
                    return;
                }
                loadingDialog.show();
                // The contact goes first and the description second; the contact field is not
                // checked and may be empty.
                ShopRepository.fetchToken(editTextContact.getText().toString(), editTextDescription.getText().toString()).subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onSuccess(AppSingleton mAppSingleton) {
                        ToastUtil2.showToast(R.string.feedback_success);
                        loadingDialog.dismiss();
                        // The dialog is dismissed before finish, so it is not left on a closing
                        // window.
                        FeedbackActivity.this.finish();
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the dialog is dismissed and the form stays filled in for
                        // another try.
                        ToastUtil2.showToast(R.string.feedback_failed);
                        loadingDialog.dismiss();
                    }
                });
                break;
        }
    }
}
