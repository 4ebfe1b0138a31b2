/*
 * Phone-and-password sign-in screen. initView builds the tappable agreement and policy links,
 * underlines the register and reset-password labels, wires the agreement toggle and reads the
 * stored device token. onLoginClicked then checks the toggle and both inputs, logs in with that
 * token, and routes to profile completion or the main screen. The agreementChecked flag is shared
 * by the toggle listener, updateAgreementView and the login guard. deviceToken must be read in
 * initView before any login call uses it.
 */
package com.rallarix.lm.module.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.ui.login.RegisterActivity;

import app.push.PushAliasHelper;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.session.SessionManager;
import app.call.api.ResourceRepository;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.InitConfig;
import app.data.model.UserInfo2;
import app.net.ErrorHandler;
import api.rx.SingleErrorObserver;
import app.badge.RequestHeaders;

import io.reactivex.Maybe;

public class LoginPhoneActivity extends BaseActivity{


    @BindView(R.id.tv_click_register)
    public TextView mTvClickRegister;
    @BindView(R.id.tv_click_resstpwd)
    public TextView mTvtvClickResstpwd;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_password)
    public EditText mEtPassword;
    @BindView(R.id.reg_layout)
    public RelativeLayout reg_layout ;
    @BindView(R.id.tv_agreement_check)
    public TextView tvAgreementCheck;
    @BindView(R.id.agreement_layout)
    public LinearLayout agreement_layout   ;
    /**
     * Created at the end of initView. onLoginClicked shows it, and every exit of the login chain
     * dismisses it: the profile-completion branch, success and error.
     */
    private LiveVideoController loadingDialog;
    /**
     * Read from PropertiesUtil in initView, defaulting to the empty string when nothing is stored.
     * It is passed to SessionManager.login and to the profile update in loginByToken.
     */
    private String deviceToken;
    @Override
    public void init() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.phone_login));
        // The text is a SpannableStringBuilder holding two ClickableSpans. Without
        // LinkMovementMethod the TextView would not deliver taps to those spans.
        TextView privacyPolicyTextView = findViewById(R.id.tv_agreement);
        SpannableStringBuilder spb = new SpannableStringBuilder();
        // Passed to both spans, which apply it in updateDrawState after the default link styling.
        int linkColor = Color.BLACK;
        appendAgreementLinks(spb, linkColor);
        privacyPolicyTextView.setText(spb);
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Uses the cached InitConfig when it carries a config; otherwise it subscribes to
        // ResourceRepository.fetchConfig, and a failed fetch is ignored.
        InitConfig msg = DataCache.getInstance().getMsgIconInfo();
        if (msg != null && msg.realmGet$config() != null ) {
            msg.realmGet$config().realmGet$limited();
            RequestHeaders.getChannel().equals("huawei");
        } else {
            ResourceRepository.fetchConfig()
                    .subscribe(new SingleErrorObserver<InitConfig>() {
                        @Override
                        public void onSuccess(InitConfig msg) {
                            if (msg != null && msg.realmGet$config() != null){
                                msg.realmGet$config().realmGet$limited();
                            }
                            RequestHeaders.getChannel().equals("huawei");
                        }
                        @Override
                        public void onError(String msg) {
                            
                        }
                    });
        }
        // setFlags replaces every existing paint flag with the underline flag, which is why
        // anti-aliasing is switched back on right after.
        mTvClickRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvClickRegister.getPaint().setAntiAlias(true);
        mTvtvClickResstpwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvtvClickResstpwd.getPaint().setAntiAlias(true);
        // Draws the unchecked icon first, since agreementChecked starts false.
        updateAgreementView();
        // A tap anywhere in the agreement row flips the flag and redraws the icon; onLoginClicked
        // reads the same flag.
        agreement_layout.setOnClickListener(v -> {
            agreementChecked = !agreementChecked;
            updateAgreementView();
        });
        loadingDialog = new LiveVideoController(this);
        // Read once here; later login calls use this copy.
        deviceToken = PropertiesUtil.d().i(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
    }

    /**
     * Opens the screen started by Navigator.startTpLogin before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        Navigator.startTpLogin(this);
        super.onBackPressed();
    }

    /**
     * Any click routed to this override behaves like the back key.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * Finishes this screen after starting registration, so it is not left underneath it.
     */
    public void onClickRegister(View v) {
        Navigator.startNewTask(this,RegisterActivity.class);
        finish();
    }
    /**
     * Unlike registration, this leaves the login screen in place under the password-reset screen.
     */
    public void onForgetPSClicked(View v) {
        Navigator.startNewTask(this, UpdatePwdActivity.class);
    }
    /**
     * Checks run in order: agreement, then phone, then password. Each failure shows a toast and
     * returns before the dialog appears. A phone field of 10 characters after trimming is
     * rejected, while any 11 or more pass, since digits are not checked. The password is not
     * trimmed, so six spaces pass.
     */
    @SuppressLint("CheckResult")
    public void onLoginClicked(View v) {


        if (!agreementChecked) {
            ToastUtil2.showText("请先阅读并同意隐私政策");
            return;
        }

        String phone  = mEtPhone.getText().toString().trim();
        if (phone.length() < 11) {
            ToastUtil2.showTextRes(R.string.input_correct_phone_please);
            return;
        }
        String password  = mEtPassword.getText().toString();
        if (password.length() < 6) {
            ToastUtil2.showTextRes(R.string.input_correct_password_please);
            return;
        }

        loadingDialog.show();

        Log.e("registerId", deviceToken);
        // When the logged-in user has setinfo 1, the profile-completion screen opens and the chain
        // ends empty. No subscriber callback runs then, so the dialog is dismissed here and this
        // activity is not finished. Other users are refreshed by user id first.
        SessionManager.login(phone, password,deviceToken)
                .flatMapMaybe(user -> {
                    if (user.realmGet$setinfo() == 1) {
                        Navigator.startCompleteInfo(this);
                        loadingDialog.dismiss();
                        return Maybe.empty();
                    } else {
                        return UserRepository2.refreshUser(user.realmGet$userid()).toMaybe();
                    }
                })
                .subscribe(aDouble -> {
                    // The refreshed user is checked again. setinfo 1 still leads to profile
                    // completion; otherwise PushAliasHelper binds the user id before the main
                    // screen opens. Both paths finish this activity.
                    if(aDouble.realmGet$setinfo() == 1){
                        Navigator.startCompleteInfo(this );
                    }else{
                        // 登录成功后再绑定别名
                        PushAliasHelper.addAlias(this, aDouble.realmGet$userid());
                        Navigator.startMain(this);
                    }
                    LoginPhoneActivity.this.finish();
                    loadingDialog.dismiss();
                }, throwable -> {
                     // Failures from both login and refresh arrive here. ErrorHandler turns the
                     // throwable into display text, and the screen stays open for another try.
                     ToastUtil2.showText(ErrorHandler.getErrorMessage(throwable));
                    loadingDialog.dismiss();
                });
    }

    /**
     * False until the user taps the agreement row; it gates onLoginClicked.
     */
    private boolean agreementChecked;
    /**
     * Sends a profile update carrying only deviceToken, with the other fields empty or 0, then
     * calls refreshUser with the given token. Success dismisses the dialog, adds the alias and
     * finishes. Failure still opens the main screen but leaves this activity running.
     */
    private void loginByToken(String token) {
        UserRepository2.updateUserProfile("", "", 0, "", deviceToken, "")
                .flatMap(resp -> UserRepository2.refreshUser(token))
                .subscribe(new SingleErrorObserver<UserInfo2>() {
                    @Override
                    public void onSuccess(UserInfo2 userInfo) {
                        loadingDialog.dismiss();
                        // 登录成功后再绑定别名
                        PushAliasHelper.addAlias(LoginPhoneActivity.this, userInfo.realmGet$userid());
                        Navigator.startMain(LoginPhoneActivity.this);
                        finish();
                    }
                    @Override
                    public void onError(String msg) {
                        Navigator.startMain(LoginPhoneActivity.this);
                        loadingDialog.dismiss();
                    }
                });
    }
    /**
     * A tap opens a fixed page through Navigator.startBrowser; updateDrawState keeps the default
     * link styling and only swaps the color.
     */
    @NonNull
    private ClickableSpan createUserAgreementSpan(@ColorInt int linkColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url ="https://service.example/help/policy";
                Navigator.startBrowser(LoginPhoneActivity.this, url, null, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        };
    }
    /**
     * The page address gets a _t query parameter holding the Base64 of the package name, an
     * underscore and the request channel: for package a.b on channel c, that is the Base64 of
     * "a.b_c". Any exception is logged instead of escaping the click handler.
     */
    @NonNull
    private ClickableSpan createPrivacyPolicySpan(@ColorInt int linkColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    String template = "%s?_t=%s";
                    String baseUrl = "https://service.example/help/privacy.php";
                    byte[] bs = (getPackageName() + "_" + RequestHeaders.getChannel()).getBytes();
                    String base64 = Base64.encodeToString(bs, Base64.DEFAULT);
                    String url = String.format(template, baseUrl, base64);
                    Navigator.startBrowser(LoginPhoneActivity.this, url, null, true);
                } catch (Exception e) {
                    Log.e(TPLoginActivity.class.getName(), e.getMessage());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        };
    }
    /**
     * The label text is fixed; only the leading drawable switches between ic_agreement_p and
     * ic_agreement_n with agreementChecked.
     */
    private void updateAgreementView() {
        tvAgreementCheck.setText("我已阅读并同意");
        tvAgreementCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
                agreementChecked ? R.drawable.ic_agreement_p : R.drawable.ic_agreement_n, 0, 0, 0);
    }   public void appendAgreementLinks(SpannableStringBuilder
                                                 spb, @ColorInt int linkColor) {
        // Each label is wholly covered by its span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
        // beside it, such as the closing bracket, outside the link. The result is appended to
        // whatever spb already holds, agreement link first.
        SpannableString uAgreement = new SpannableString("用户协议");
        SpannableString pPolicy = new SpannableString("隐私权政策");

        ClickableSpan uAgreementSpan = createUserAgreementSpan(linkColor);
        ClickableSpan pPolicySpan = createPrivacyPolicySpan(linkColor);

        uAgreement.setSpan(uAgreementSpan, 0, uAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pPolicy.setSpan(pPolicySpan, 0, pPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spb
                .append("《").append(uAgreement)
                .append("》与《").append(pPolicy).append("》");
    }

}
