/*
 * Runs a password reset screen in two steps: commit validates the phone number and then either
 * asks ActionPresenter for a verification code or submits the phone, code and new password.
 * Replies come back through the SimpleView callbacks. onSimpleDone treats the reply as a sent code
 * and starts the 60-second countdown on the send button. onSimpleEmpty treats it as a finished
 * reset and logs the user out. The loading dialog is shown before each request and dismissed by
 * onTipMsg(String) or onSimpleDone.
 */
package com.rallarix.lm.module.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.luck.picture.lib.widget.LoadingDialog;
import com.tencent.bugly.crashreport.CrashReport;

import app.dravino.CallManager;

import app.ui.ActivityStack;
import app.util.ToastUtil2;
import app.session.SessionManager;
import app.core.Navigator;
import app.view.SimpleView;
import app.presenter.ActionPresenter;
import app.ads.CodeCountDownTimer;

public class UpdatePwdActivity extends BaseActivity implements SimpleView {

    @BindView(R.id.et_phone)
    public
    EditText et_phone;

    @BindView(R.id.et_code)
    public
    EditText et_code;

    @BindView(R.id.et_pwd_new)
    public
    EditText et_pwd_new;

    @BindView(R.id.et_pwd_sure)
    public
    EditText et_pwd_sure;

    @BindView(R.id.tv_send_code)
    public
    TextView tv_send_code;

    /**
     * Counts down on tv_send_code after a code has been sent; it is created in init and started
     * only in onSimpleDone.
     */
    private CodeCountDownTimer countDownTimer;

    private LoadingDialog loadingDialog;

    private ActionPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, R.string.str_requesting);
        presenter = new ActionPresenter(this);
        // 60 * 1000L is 60000 ms in total with 1000 ms steps, which gives sixty ticks;
        // tv_send_code is passed in, so it must already be bound at this point.
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000L, 1000L, tv_send_code);
    }

    @Override
    public void initView() {
        getTitleBar().setTitleText("修改密码");
        setBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the countdown through its finish handler. The dialog is then dismissed and dropped
        // so it is not left on a window that is going away.
        countDownTimer.onFinish();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Both buttons share this handler, so the phone check runs before either action. Only the
     * trimmed length is tested: "1380013800" has 10 characters and is rejected, while any 11
     * characters pass.
     */
    @OnClick({R.id.tv_send_code, R.id.btn_commit})
    public void commit(View view) {
        String phone = et_phone.getText().toString().trim();
        if (phone.length() < 11) {
            ToastUtil2.showResToast(R.string.input_correct_phone_please);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_code:
                loadingDialog.show();
                presenter.sendVerifyCode(phone);
                break;
            case R.id.btn_commit:
                // The code is not trimmed; only an empty string is rejected, so a value of spaces
                // passes.
                String code = et_code.getText().toString();

                if (TextUtils.isEmpty(code)) {
                    ToastUtil2.showResToast(R.string.input_correct_verifycode_please);
                    return;
                }

                String pwd = et_pwd_new.getText().toString();
                // The password is not trimmed. "12345" is rejected and "123456" passes.
                if (pwd.length() < 6) {
                    ToastUtil2.showResToast(R.string.input_correct_password_please);
                    return;
                }

                String pwdSure = et_pwd_sure.getText().toString();
                // The confirmation has to match character for character, so a trailing space on
                // either field fails.
                if (!pwd.equals(pwdSure)) {
                    ToastUtil2.showResToast(R.string.input_password_not_same);
                    return;
                }
                // The dialog is shown before the request so it covers the wait until a callback
                // dismisses it.
                loadingDialog.show();
                presenter.submitBindInfo(phone, code, pwd);
                break;
        }
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {
        // The error path dismisses the dialog before the message is shown, for either request.
        loadingDialog.dismiss();
        ToastUtil2.showTextToast(msg);
    }

    @Override
    public void onSimpleDone() {
        loadingDialog.dismiss();
        // The countdown starts only after the presenter reports success, so a failed send leaves
        // the button as it was.
        countDownTimer.start();
        ToastUtil2.showResToast(R.string.send_success);
    }

    @Override
    public void onSimpleEmpty() {
        ToastUtil2.showResToast(R.string.str_pwd_reset_success);
        // 1 is passed through to Navigator.startTpLoginWithLogout as the open type.
        logout(1);
    }

    /**
     * If a call is shown as a floating window, its activity is finished first: call type 2 picks
     * VideoCallActivity and any other value picks AudioCallActivity. After that the crash-report
     * user id is cleared, the session is ended, the login screen is started and every activity on
     * the stack is finished.
     */
    private void logout(int openType) {
        if (CallManager.getInstance().getFloatShown()) {
            // 悬浮球后台
            int callType = CallManager.getInstance().getCallType();
            Class<?> calls;
            if (callType == 2) {
                // 视频中
                calls = VideoCallActivity.class;
            } else {
                // 语音中
                calls = AudioCallActivity.class;
            }
            Activity activity = ActivityStack.getInstance().findActivity(calls);
            // findActivity can return null when no such activity is on the stack, so finish is
            // called only on a found instance.
            if (activity != null) {
                activity.finish();
            }
        }
        CrashReport.setUserId("");
        SessionManager.logout();
        // The login screen is launched before finishAll, so the navigation call still has this
        // activity as its context.
        Navigator.startTpLoginWithLogout(this, openType);

        ActivityStack.getInstance().finishAll();
    }
}
