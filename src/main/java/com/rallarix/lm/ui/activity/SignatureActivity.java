/*
 * Edits the user's personal signature. init fills the field from the current user, and the
 * TextWatcher keeps tvNum showing how many of MAX_LENGTH characters remain. Tapping the right
 * title text submits through updateSignature. On success the activity returns RESULT_OK with a
 * "tag" extra of "sign" and finishes.
 */
package com.rallarix.lm.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.ads.CommonUtils;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;

public class SignatureActivity  extends BaseActivity implements TextWatcher {
  @BindView(R.id.et_signature)
  public EditText etSignature;
  @BindView(R.id.tv_num)
  public TextView tvNum;
  private LiveVideoController loadingDialog;

  /**
   * Rejects input that is empty after trimming, but sends the text untrimmed.
   */
  private void submitSignature() {
    String content = etSignature.getText().toString();
    if (TextUtils.isEmpty(content.trim())) {
      ToastUtil2.showToast(R.string.input_correct_signature_please);
      return;
    }
    loadingDialog.show();
    UserRepository2.updateSignature(content).subscribe(new SingleErrorObserver<UserUpdateResp>() {
      @Override
      public void onSuccess(UserUpdateResp userUpdateResp) {
        ToastUtil2.showText("提交成功，请耐心等待审核");
        loadingDialog.dismiss();
        //返回刷新
        Intent data = new Intent();
        // Lets the caller tell this result apart by its tag extra.
        data.putExtra("tag", "sign");
        setResult(RESULT_OK, data);
        finish();
      }

      @Override
      public void onError(String error) {
        ToastUtil2.showToast(R.string.update_failed);
        loadingDialog.dismiss();
      }
    });
  }

  /**
   * The base handler runs first; only the right title text then triggers a submit.
   */
  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.tv_title_right) {
      submitSignature();
    }
  }

  @Override
  public View getContentView() {
    return null;
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_signature;
  }

  @Override
  public void init() {
    loadingDialog = new LiveVideoController(this);
    setBack();
    setTitle(R.string.personal_signature);
    setTitleRightText(getString(R.string.save),R.color.pink);
    // The watcher is added before setText, so loading the saved signature also updates the
    // counter.
    etSignature.addTextChangedListener(this);
    UserInfo2 user = UserRepository2.getCurrentUser();
    // With no current user, the field is left unset.
    if (user == null) return;
    etSignature.setText(user.realmGet$signtext());
  }

  @Override
  public void initView() {

  }

  /**
   * Used only to compute the counter text.
   */
  private static final int MAX_LENGTH = 30;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * Shows MAX_LENGTH minus the current length. Example: "hello" (5 characters) shows 25, and blank
   * content shows 30.
   */
  @Override
  public void afterTextChanged(Editable s) {
    String content = s.toString();
    if (CommonUtils.isBlank(content)) {
      tvNum.setText(String.format("%s", MAX_LENGTH));
    } else {
      int length = content.length();
      tvNum.setText(String.format("%s",MAX_LENGTH - length));
    }
  }
}
