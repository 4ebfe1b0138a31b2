package com.rallarix.lm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

/**
 * 我的收益
 */

public class MyInComeActivity extends BaseActivity {


    /**
     * Both text views are looked up in init() and nothing in this class writes to them yet.
     */
    private TextView balanceText;

    private TextView integralText;

    @Override
    public View getContentView() {
        // Returning null here leaves the layout to come from getContentViewId().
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
