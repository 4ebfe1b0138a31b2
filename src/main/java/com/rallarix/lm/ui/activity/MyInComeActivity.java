/*
 * Shows the signed-in user's coin balance and points in two text views, filled from the account
 * data that UserRepository.observeInfo emits. init looks the views up and initView subscribes.
 * Each emitted MyAccount overwrites both texts, while an error only shows a toast.
 */
package com.rallarix.lm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import api.rx.DefaultErrorSubscriber;
import app.call.api.UserRepository;
import app.data.model.MyAccount;
import app.util.ToastUtil2;

/**
 * 我的收益
 */

public class MyInComeActivity extends BaseActivity {


    /**
     * Both text views are looked up in init() and show the account's coins and points.
     */
    private TextView balanceText;

    private TextView integralText;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_in_come;
    }

    @Override
    public void init() {
        balanceText = (TextView) findViewById(R.id.tv_balance);
        integralText = (TextView) findViewById(R.id.tv_integral);
    }

    @Override
    public void initView() {
        // init must have run first, since onNext writes into the views it looked up.
        UserRepository.observeInfo().subscribe(new DefaultErrorSubscriber<MyAccount>() {
            @Override
            public void onNext(MyAccount account) {
                super.onNext(account);
                // Values go through String.valueOf, because an int passed straight to setText
                // would be read as a string resource id.
                balanceText.setText(String.valueOf(account.realmGet$gold()));
                integralText.setText(String.valueOf(account.realmGet$jifen()));
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack();
        setTitle("我的收益");
    }
}
