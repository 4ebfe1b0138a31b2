package com.rallarix.lm.module.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.torvatix.data.model.QQUserInfo;
import com.dalretec.torvatix.data.model.TPUserInfo;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.RabbitApplication;
import com.rallarix.lm.adapter.ScollLinearLayoutManager;
import com.rallarix.lm.adapter.SplashAdapter;
import com.rallarix.lm.dialog.AgreementTipsDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.core.Navigator;
import app.presenter.LoginPresenter;
import app.sdk.core.init.LibraryInit;
import app.share.qq.QQApiManager;
import app.share.wechat.WXApiManager;
import app.view.UserInfoView;

/**
 * The login chooser over a slowly scrolling background: phone login and the WeChat and QQ
 * logins. A logout or a forced offline returns here with the reason in the "logout" extra. The
 * terms are asked once: FIRST_START, the consent, lets the application start the SDKs.
 */
public class TPLoginActivity extends AppCompatActivity implements UserInfoView, View.OnClickListener,
        BaseDialogFragment.DialogResultListener {

    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_login);
        RecyclerView background = findViewById(R.id.rv_splash);
        ScollLinearLayoutManager layoutManager = new ScollLinearLayoutManager(this);
        layoutManager.setScrollSpeed(20f);
        background.setLayoutManager(layoutManager);
        background.setAdapter(new SplashAdapter(this));
        background.smoothScrollToPosition(Integer.MAX_VALUE - 1);
        findViewById(R.id.tv_phone_login).setOnClickListener(this);
        findViewById(R.id.tv_wx_login).setOnClickListener(this);
        findViewById(R.id.tv_qq_login).setOnClickListener(this);
        if (getIntent().getIntExtra("logout", 0) != 0) {
            onTipMsg(R.string.logout_tip);
        }
        presenter = new LoginPresenter(this);
        presenter.loadAppConfig(this);
        if (!PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, false)) {
            askTerms();
        }
    }

    private void askTerms() {
        AgreementTipsDialog dialog = new AgreementTipsDialog();
        dialog.setResultListener(this);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onDialogResult(int code, android.content.Intent data) {
        if (code == AgreementTipsDialog.AGREE_RESULT_CODE) {
            PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_START, true);
            // the image loader, IM, push and sign-in services start now, as the application starts them at its next start
            LibraryInit.init(getApplication());
            if (getApplication() instanceof RabbitApplication) {
                ((RabbitApplication) getApplication()).initPush();
            }
            WXApiManager.init(getApplication());
            QQApiManager.init(getApplication());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_phone_login) {
            Navigator.startLoginPhone(this);
        } else if (!PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, false)) {
            // WeChat and QQ are set up on consent: without it the terms are asked first, as the phone login asks for its agreement
            askTerms();
        } else if (id == R.id.tv_wx_login) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = getPackageName();
            if (!WXApiManager.getApi().sendReq(req)) {
                onTipMsg(R.string.wx_not_installed);
            }
        } else if (id == R.id.tv_qq_login) {
            QQApiManager.getApi().login(this, "all", new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // QQ hands back the openid; the app server exchanges it for a session
                    QQUserInfo info = new QQUserInfo();
                    info.openid = ((org.json.JSONObject) response).optString("openid");
                    presenter.loginWithPhone(info, "qq", info.openid, "", "", 0, "", "");
                }

                @Override
                public void onError(UiError error) {
                    onTipMsg(error.errorMessage);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * setinfo 1: the profile is not complete yet, so the profile form opens with what the
     * third-party account gave.
     */
    @Override
    public void showUserInfoCard(int setinfo, TPUserInfo tpUserInfo) {
        if (setinfo == 1) {
            Navigator.startCompleteInfoWithUser(this, tpUserInfo);
        } else {
            Navigator.startMain(this);
        }
        finish();
    }

    @Override
    public void onUserInfoEmpty() {
    }

    @Override
    public void onTipMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTipMsg(int id) {
        onTipMsg(getString(id));
    }

    @Override
    protected void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }
}
