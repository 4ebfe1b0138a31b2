/*
 * First step of turning teen mode on: the user types a code, and the confirm button forwards it to
 * TeenModeCfPwdActivity under PWD_KEY for a second entry. Nothing is stored here. The code
 * callback enables the confirm button only once entry has ended, and the screen shows the current
 * user's username through the format_id string.
 */
package com.rallarix.lm.module.mine.teenmode;

import android.view.View;
import android.widget.TextView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;

import app.call.api.UserRepository2;
import app.core.Navigator;
import app.data.model.UserInfo2;

public class TeenModePwdActivity extends BaseActivity  {
    public static final String PWD_KEY = "pwd";
    private TextView titleView;
    private TextView idView;
    private TextView confirmBtn;
    private CodeEditView codeEdit;
    private String pwdInput;



    @Override
    public void init() {
        titleView = (TextView) findViewById(R.id.tv_title);
        idView = (TextView) findViewById(R.id.tv_id);
        confirmBtn = (TextView) findViewById(R.id.tv_btn);
        codeEdit = (CodeEditView) findViewById(R.id.codeEditView);

        // Reads the signed-in user from UserRepository2 only to fill the id line.
        UserInfo2 currUser = UserRepository2.getCurrentUser();

        idView.setText(getString(R.string.format_id, currUser.realmGet$username()));
        codeEdit.setOnInputEndCallBack(new CodeEditView.OnInputEndCallBack() {
            @Override
            public void onInputChange(String pwd) {
                // Fewer than four characters greys and disables the button; only onInputEnd
                // enables it again.
                if(pwd.length()<4){
                    confirmBtn.setBackgroundResource(R.drawable.common_bg_gray_round30_sp);
                    confirmBtn.setClickable(false);
                }
            }

            @Override
            public void onInputEnd(String pwd) {
                confirmBtn.setBackgroundResource(R.drawable.common_bg_pink_round30_sp);
                confirmBtn.setClickable(true);
                pwdInput = pwd;
            }
        });
        // The button stays disabled until the first complete entry.
        confirmBtn.setClickable(false);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pwdInput!=null){
                    // The entered code is passed as an extra to the confirmation screen, which
                    // receives it under PWD_KEY.
                    Navigator.startWithExtra(TeenModePwdActivity.this, TeenModeCfPwdActivity.class,  PWD_KEY, pwdInput);
                }

            }
        });
    }

    @Override
    public void initView() {
        setBack();
        setTitle("开启青少年模式");
    }



    @Override
    public int getContentViewId() {
        return R.layout.activity_teen_modepwd;
    }

}
