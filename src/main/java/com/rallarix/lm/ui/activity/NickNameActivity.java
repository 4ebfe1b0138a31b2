/*
 * Lets the user edit the nickname and send it for review. init fills the field with the current
 * user's nickname, and a TextWatcher keeps the clear icon in step with the text. The save text in
 * the title bar triggers submitNickname, which shows a loading dialog during the update request.
 */
package com.rallarix.lm.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.util.ToastUtil2;
import app.ads.CommonUtils;
import app.base.widget.dialog.LiveVideoController;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;

///  昵称 -修改姓名
@SuppressLint("NonConstantResourceId")
public class NickNameActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_nickname)
    public EditText etNickname;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    private LiveVideoController loadingDialog;

    private void submitNickname() {
        String nickname = etNickname.getText().toString();
        // Emptiness is judged on the trimmed text, yet the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(nickname.trim())) {
            ToastUtil2.showToast(R.string.input_correct_nickname_please);
            return;
        }

        loadingDialog.show();

        UserRepository2.updateNickname(nickname).subscribe(new SingleErrorObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp resp) {
                ToastUtil2.showToast("提交成功，请耐心等待审核");
                // The dialog is dismissed in both outcomes, so it does not stay over the screen
                // after the request ends; only success closes the activity.
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil2.showToast(R.string.update_failed);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void init() {
        loadingDialog = new LiveVideoController(this);
        setBack();
        setTitle(R.string.nickname);
        setTitleRightText(getString(R.string.save), R.color.pink);
        // Hidden until the first text change; afterTextChanged then uses INVISIBLE rather than
        // GONE for blank text.
        ivDelete.setVisibility(View.GONE);
        // The watcher is added before the setText below, so a prefilled nickname triggers
        // afterTextChanged and shows the clear icon; with no current user the icon stays hidden.
        etNickname.addTextChangedListener(this);

        UserInfo2 me = UserRepository2.getCurrentUser();
        if (me == null) return;
        etNickname.setText(me.realmGet$nickname());
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        etNickname.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        ivDelete.setVisibility(CommonUtils.isBlank(text) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_title_right is the save text set up in init.
        if (v.getId() == R.id.tv_title_right) {
            submitNickname();
        }
    }
}
