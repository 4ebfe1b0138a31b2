/*
 * Second step of turning on teen mode: the user re-enters, through a CodeEditView, the password
 * passed in the "pwd" extra, and the confirm button becomes active only once input ends. On a
 * match it asks TeenPwdPresenter to set the mode to "1", finishes every activity on ActivityStack,
 * saves TEEN_MODE and TEEN_PWD to preferences and restarts TeenModeActivity in a fresh task. A
 * mismatch only shows a toast. The presenter's success and failure callbacks just log, and the
 * presenter is detached in onDestroy.
 */
package com.rallarix.lm.module.mine.teenmode;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;

import app.ui.ActivityStack;
import app.util.ToastUtil2;
import guard.presenter.TeenPwdView;
import guard.presenter.TeenPwdPresenter;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import app.data.model.ResultStatus;

public class TeenModeCfPwdActivity extends BaseActivity implements TeenPwdView {
    private TextView titleView;
    private TextView idView;
    private TextView confirmButton;
    private CodeEditView codeEditView;
    private String inputPassword;
    private TeenPwdPresenter presenter;

    @Override
    public void onSetYoungSuccess(ResultStatus status) {
        Log.d("wwwdd" , "setYoungSuccess: 1");

    }

    @Override
    public void onSetYoungFailed(String msg) {
        Log.d("wwwdd" , "setYoungSuccess: 0");

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teen_modepwd;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("开启青少年模式");
    }

    @Override
    public void init() {
        // pwd is the password from the previous screen; the click listener compares the new input
        // against it.
        String pwd = getIntent().getStringExtra("pwd");
        if (pwd == null) {
            finish();
        }
        titleView = findViewById(R.id.tv_title);
        titleView.setText("请确认密码");
        idView = findViewById(R.id.tv_id);
        confirmButton = findViewById(R.id.tv_btn);
        UserInfo2 userInfo2 = UserRepository2.getCurrentUser();
        // Shows the current user's username through the format_id string.
        idView.setText(getString(R.string.format_id, userInfo2.realmGet$username()));
        codeEditView = findViewById(R.id.codeEditView);
        presenter= new TeenPwdPresenter(this);
        codeEditView.setOnInputEndCallBack(new CodeEditView.OnInputEndCallBack() {
            @Override
            public void onInputChange(String password) {
                password.length();
                // Dropping below four characters disables the button again, but inputPassword
                // keeps its last completed value until the next onInputEnd replaces it.
                if (password.length() < 4) {
                    confirmButton.setBackgroundResource(R.drawable.common_bg_gray_round30_sp);
                    confirmButton.setClickable(false);
                }
            }
            @Override
            public void onInputEnd(final String password) {
                confirmButton.setBackgroundResource(R.drawable.common_bg_pink_round30_sp);
                confirmButton.setClickable(true);
                inputPassword = password;
            }
        });
        // The button starts disabled and is enabled only by onInputEnd.
        confirmButton.setClickable(false);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inputPassword stays null until the first completed input.
                if (inputPassword == null) {
                    return;
                }
                if (TextUtils.equals(inputPassword, pwd)) {
                    // The server request is fired without waiting for its result; the local state
                    // and navigation below proceed regardless.
                    presenter.setYoungMode("1");
                    ActivityStack.getInstance().finishAll();
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEEN_MODE, true);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.TEEN_PWD, inputPassword);
                    Intent intent = new Intent(TeenModeCfPwdActivity.this, TeenModeActivity.class);
                    // NEW_TASK with CLEAR_TASK starts TeenModeActivity as the only activity in a
                    // new task, after finishAll closed the rest.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil2.showText("与第一次输入的密码不一致");
                }
            }
        });
    }

    @Override
    public void onTipMsg(int str) {

    }

    @Override
    public void onTipMsg(String str) {

    }
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
