/*
 * Launch screen that shows a splash layout and asks the session manager whether a login is cached.
 * Then, on the main thread, it opens either the main screen or the login chooser and finishes
 * itself.
 */
package com.rallarix.lm.module;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rallarix.lm.R;

import app.core.Navigator;
import app.session.SessionManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The launcher: shows the splash while the cached session is checked, then opens the main
 * screen when a logged-in user is cached, else the login chooser.
 */
public class StartActivity extends AppCompatActivity {

    private Disposable sessionCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // A failed check counts as logged out, so an error still routes onward instead of leaving
        // the splash up.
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
            // Disposing stops route() from starting a screen after this activity is gone.
            sessionCheck.dispose();
        }
        super.onDestroy();
    }
}
