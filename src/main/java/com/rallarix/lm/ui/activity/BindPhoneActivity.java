/*
 * Runs a two-step bind: tv_send_code asks the server for an SMS code for the typed number, and
 * tv_bind sends the number together with that code. Both buttons share onClick and the same number
 * check; failures are shown as toasts and leave the screen open, while a successful bind closes it
 * with RESULT_OK.
 */
package com.rallarix.lm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import api.rx.SingleErrorObserver;
import app.call.api.UserRepository2;
import app.util.ToastUtil2;

/**
 * Binds a phone number to the account with an SMS code (from the profile editor's phone row).
 * On success the result carries the caller's "jump_tag" back as "tag".
 */
public class BindPhoneActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.set_bind_phone);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        // The activity is the click listener for both buttons; onClick tells them apart by id.
        findViewById(R.id.tv_send_code).setOnClickListener(this);
        findViewById(R.id.tv_bind).setOnClickListener(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString().trim();
        // Only the length of the trimmed text is checked: fewer than 11 characters stops either
        // request before it is sent.
        if (phone.length() < 11) {
            ToastUtil2.showToast(R.string.input_correct_phone_please);
            return;
        }
        if (v.getId() == R.id.tv_send_code) {
            UserRepository2.requestVerifyCode(UserRepository2.SmsType.typeBindMobile, phone).subscribe(new SingleErrorObserver<Object>() {
                @Override
                public void onError(String message) {
                    ToastUtil2.showError(message);
                }

                @Override
                public void onSuccess(Object result) {
                    ToastUtil2.showToast(R.string.send_success);
                }
            });
        } else if (v.getId() == R.id.tv_bind) {
            String code = etCode.getText().toString().trim();
            // Only emptiness is checked here; whether the code is right is decided by the server's
            // answer.
            if (code.isEmpty()) {
                ToastUtil2.showToast(R.string.input_correct_verifycode_please);
                return;
            }
            UserRepository2.verifyMobile(phone, code).subscribe(new SingleErrorObserver<Object>() {
                @Override
                public void onError(String message) {
                    ToastUtil2.showError(message);
                }

                @Override
                public void onSuccess(Object result) {
                    // jump_tag is passed back unchanged, or null when the caller gave none.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("tag", getIntent().getStringExtra("jump_tag")));
                    finish();
                }
            });
        }
    }
}
