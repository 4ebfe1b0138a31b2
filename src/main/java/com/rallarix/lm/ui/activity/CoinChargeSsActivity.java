/*
 * Shows the success message and one button; the button either returns to the caller or opens the
 * main screen, and in both cases closes this page.
 */
package com.rallarix.lm.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import app.core.Navigator;

/**
 * The recharge-success page (after a payment result or the server's payment message). It shows
 * "success_tip"; its button goes back to the caller when "isReturn" is set, else to the main screen.
 */
public class CoinChargeSsActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_coin_charge_ss;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.set_charge_success);
        String tip = getIntent().getStringExtra("success_tip");
        // An empty or missing tip keeps the text set in the layout.
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) findViewById(R.id.tv_success_tip)).setText(tip);
        }
        findViewById(R.id.tv_charge_ok).setOnClickListener(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_charge_ok) {
            // Without "isReturn" the default false sends the user to the main screen before
            // finishing.
            if (!getIntent().getBooleanExtra("isReturn", false)) {
                Navigator.startMain(this);
            }
            finish();
        }
    }
}
