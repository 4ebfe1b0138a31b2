/*
 * Registers a phone number. The user first requests a verification code, then submits the phone,
 * the code and a password, which go with the stored device token to SessionManager.bindPhone. The
 * send-code countdown starts only after the code request succeeds. One shared loading dialog is
 * shown before each request and dismissed on each outcome. After binding, a setinfo of 1 on the
 * login result or on the fetched user info leads to the complete-info screen; any other value
 * clears the stored "user_clip" preference and opens the main screen. The timer and the dialog are
 * created in init and initView, so the click handlers assume those hooks have already run.
 */
package com.rallarix.lm.ui.login;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.util.ToastUtil2;
import app.core.Navigator;
import app.session.SessionManager;
import app.ads.CodeCountDownTimer;
import app.base.widget.dialog.LiveVideoController;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import api.rx.AppSingleton;
import api.rx.SingleErrorObserver;
import app.call.api.UserRepository2;
import app.push.PushAliasHelper;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_vert_code)
    public EditText etVertCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_password)
    public EditText etPassword;

    private CodeCountDownTimer sendCodeTimer;//发送验证码计时器
    private LiveVideoController loadingDialog;
    /**
     * Read once in initView from preferences, with an empty string as the default, and sent with
     * both bindPhone and updateUserProfile.
     */
    public String deviceToken;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        // Built with a 60000 ms total, a 1000 ms step and the send-code view. start is called only
        // after a successful code request, and onFinish is called from onDestroy.
        sendCodeTimer = new CodeCountDownTimer(this, 60000, 1000, tvSendCode);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.register));
        loadingDialog = new LiveVideoController(this);
        deviceToken = PropertiesUtil.d().i(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
    }


    @Override
    public void onBackPressed() {
        // Opens the phone login screen before the default back handling runs, so leaving
        // registration always goes back to login.
        Navigator.startLoginPhone(this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every click delivered here is treated as a back press, so it also opens the login
        // screen.
        onBackPressed();
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.tv_send_code)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is checked, and no digit check is made. For example "138 0000"
        // trims to 8 characters and is rejected with a toast and no request.
        if (phone.length() < 11) {
            ToastUtil2.showToast(R.string.input_correct_phone_please);
            return;
        }

        loadingDialog.show();
        // The countdown starts only in onSuccess, so a failed request leaves the send button
        // available for another try. Both paths dismiss the dialog.
        UserRepository2.requestVerifyCode(1, phone)
                .subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onSuccess(AppSingleton appSingleton) {
                        sendCodeTimer.start();
                        ToastUtil2.showToast(R.string.send_success);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil2.showError(error);
                        loadingDialog.dismiss();
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void onRegisterClicked(View view) {
        // The checks run in the order phone, code, password and stop at the first failure, so at
        // most one toast is shown per tap.
        String phone = etPhone.getText().toString().trim();
        if (phone.length() < 11) {
            ToastUtil2.showToast(R.string.input_correct_phone_please);
            return;
        }

        String code = etVertCode.getText().toString().trim();
        // Any non-empty trimmed code passes.
        if (code.length() < 1) {
            ToastUtil2.showToast(R.string.input_correct_verifycode_please);
            return;
        }

        // The password is not trimmed, so spaces count toward the minimum of 6 characters.
        String password = etPassword.getText().toString();
        if (password.length() < 6) {
            ToastUtil2.showToast(R.string.input_correct_password_please);
            return;
        }

        loadingDialog.show();
        SessionManager.bindPhone(phone, code, password, deviceToken)
                .flatMapMaybe(new Function<LoginInfo, MaybeSource<UserInfo2>>() {
                    @Override
                    public MaybeSource<UserInfo2> apply(LoginInfo loginResp) throws Exception {
                        // With setinfo 1 the complete-info screen is opened here and Maybe.empty
                        // completes with no value. The success consumer below is then skipped, so
                        // the dialog is dismissed here, and this activity is not finished on this
                        // path.
                        if (loginResp.realmGet$setinfo() == 1) {
                            Navigator.startCompleteInfo(RegisterActivity.this);
                            loadingDialog.dismiss();
                            return Maybe.empty();
                        } else {
                            // The Single is turned into a Maybe to fit flatMapMaybe. Its value or
                            // error flows to the consumers below.
                            return UserRepository2.getUserInfo(loginResp.realmGet$userid()).toMaybe();
                        }
                    }
                })
                .subscribe(new Consumer<UserInfo2>() {
                    @Override
                    public void accept(UserInfo2 userInfo) throws Exception {
                        // The fetched info is checked for setinfo 1 again, so a login result that
                        // passed the first check can still lead to the complete-info screen.
                        if (userInfo.realmGet$setinfo() == 1) {
                            Navigator.startCompleteInfo(RegisterActivity.this);
                        } else {
                            // Clearing user_clip is guarded by a null check and a catch, so a
                            // failure in the preference store does not stop the main screen from
                            // opening.
                            try{
                                if (PropertiesUtil.d() != null){
                                    PropertiesUtil.d().u("user_clip","");
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            Navigator.startMain(RegisterActivity.this);
                            // finish is called only on the main-screen path. The complete-info
                            // paths leave this activity in place.
                            finish();
                        }
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from bindPhone or getUserInfo both end here. The message is shown
                        // and the dialog dismissed, so the form can be sent again.
                        ToastUtil2.showError(throwable.getMessage());
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Set only inside the flatMap of registerAndLogin, where it holds the latest profile-update
     * response.
     */
    private UserUpdateResp userUpdateResp;
    /**
     * Sends a profile update that carries only the device token, with empty or zero values for the
     * other fields, then fetches the info for UserId. On success it clears user_clip, registers
     * the push alias from the returned user id, opens the main screen and finishes.
     */
    private void registerAndLogin(final String UserId) {
        UserRepository2.updateUserProfile("", "", 0, "", deviceToken, "").
                flatMap(new Function<UserUpdateResp, SingleSource<? extends UserInfo2>>() {
                    @Override
                    public SingleSource<? extends UserInfo2> apply(UserUpdateResp userUpdateResp) throws Exception {
                        RegisterActivity.this.userUpdateResp = userUpdateResp;
                        return UserRepository2.getUserInfo(UserId);
                    }
                })
                .subscribe(new SingleErrorObserver<UserInfo2>() {
                    @Override
                    public void onSuccess(UserInfo2 resp) {
                        loadingDialog.dismiss();
                        try{
                            if (PropertiesUtil.d() != null){
                                PropertiesUtil.d().u("user_clip","");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        PushAliasHelper.addAlias(RegisterActivity.this, resp.realmGet$userid());
                        Navigator.startMain(RegisterActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the main screen still opens, but the push alias is not added
                        // and this activity is not finished.
                        Navigator.startMain(RegisterActivity.this);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        sendCodeTimer.onFinish();
        super.onDestroy();
    }
}
