package com.rallarix.lm.module;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.AgreementTipsDialog;

import app.core.Navigator;
import app.session.SessionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The launcher: shows the splash, asks for the terms on the first start, then opens the main
 * screen when a logged-in user is cached, else the login chooser.
 */
public class StartActivity extends AppCompatActivity implements BaseDialogFragment.DialogResultListener {

    private Disposable sessionCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // FIRST_START is the consent flag: the application starts the SDKs only once it is set.
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, false)) {
            checkSession();
        } else {
            AgreementTipsDialog dialog = new AgreementTipsDialog();
            dialog.setResultListener(this);
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onDialogResult(int code, android.content.Intent data) {
        if (code == AgreementTipsDialog.AGREE_RESULT_CODE) {
            PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_START, true);
            checkSession();
        }
    }

    private void checkSession() {
        sessionCheck = SessionManager.checkSession()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loggedIn -> route(loggedIn), error -> route(false));
    }

    private void route(boolean loggedIn) {
        if (loggedIn) {
            Navigator.startMain(this);
        } else {
            Navigator.startTpLogin(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (sessionCheck != null) {
            sessionCheck.dispose();
        }
        super.onDestroy();
    }
}
