/*
 * Shows the settings menu, where five rows share this activity's click handler. Four rows open
 * other screens through Navigator. Logout ends the session, starts the login chooser and finishes
 * every activity in ActivityStack.
 */
package com.rallarix.lm.module.mine;

import android.view.View;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import app.core.Navigator;
import app.session.SessionManager;
import app.ui.ActivityStack;

/**
 * Settings (Navigator.startSettings, from the mine tab and the settings link): notifications, teen
 * mode, feedback, about, and logout, which ends the session and every screen and returns to the login chooser.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.set_title);
        // The activity itself listens to all five rows, which onClick tells apart by view id.
        for (int id : new int[]{R.id.tv_set_notify, R.id.tv_set_teen_mode, R.id.tv_set_feedback, R.id.tv_set_about, R.id.tv_set_logout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_set_notify) {
            Navigator.startNotifySetting(this);
        } else if (id == R.id.tv_set_teen_mode) {
            Navigator.startTeenMode(this);
        } else if (id == R.id.tv_set_feedback) {
            Navigator.startFeedback(this);
        } else if (id == R.id.tv_set_about) {
            Navigator.startAbout(this);
        } else if (id == R.id.tv_set_logout) {
            // The session ends before the login screen is started, so that screen opens with no
            // session.
            SessionManager.logout();
            // The 0 is the logout value; TPLoginActivity shows its tip only for a non-zero
            // "logout" extra.
            Navigator.startTpLoginWithLogout(this, 0);
            // every screen of the account ends, the main screen and its IM listeners too, as MainActivity.exitApp does
            ActivityStack.getInstance().finishAll();
        }
    }
}
