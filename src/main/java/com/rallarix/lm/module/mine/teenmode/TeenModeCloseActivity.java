/*
 * Lets the user switch teen mode off by entering the code stored when it was turned on.
 * CodeEditView reports typing through a callback: it enables the confirm button once entry ends
 * and keeps the code in pwdInput. The confirm click compares that code with the one stored under
 * TEEN_PWD. On a match it asks TeenPwdPresenter to change the mode remotely, clears the local flag
 * and code, and restarts MainActivity. The forget link clears the same local state with no check
 * at all.
 */
package com.rallarix.lm.module.mine.teenmode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;

import guard.presenter.TeenPwdPresenter;
import guard.presenter.TeenPwdView;
import app.core.Navigator;
import app.data.model.ResultStatus;
import app.util.ToastUtil2;

public class TeenModeCloseActivity extends BaseActivity implements TeenPwdView {
    public static final String PWD_KEY = "pwd";
    private TextView titleView;
    private TextView idView;
    private TextView confirmBtn;
    private TextView forgetBtn;
    private CodeEditView codeEdit;
    private String pwdInput;
    private TeenPwdPresenter presenter;






    @Override
    public void init() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("请输入密码");
        idView = (TextView) findViewById(R.id.tv_id);
        confirmBtn = (TextView) findViewById(R.id.tv_btn);
        forgetBtn = (TextView) findViewById(R.id.tv_forget);
        codeEdit = (CodeEditView) findViewById(R.id.codeEditView);
        // The presenter gets this activity as its view, so its results arrive in onSetYoungSuccess
        // or onSetYoungFailed. onDestroy detaches it again.
        presenter=new TeenPwdPresenter(this);

        codeEdit.setOnInputEndCallBack(new CodeEditView.OnInputEndCallBack() {
            @Override
            public void onInputChange(String pwd) {
                // Below four characters the button is greyed and disabled. No branch here
                // re-enables it; only onInputEnd does that.
                if(pwd.length()<4){
                    confirmBtn.setBackgroundResource(R.drawable.common_bg_gray_round30_sp);
                    confirmBtn.setClickable(false);
                }
            }

            @Override
            public void onInputEnd(String pwd) {
                confirmBtn.setBackgroundResource(R.drawable.common_bg_pink_round30_sp);
                confirmBtn.setClickable(true);
                // Keeps the finished code for the confirm click to compare against the stored one.
                pwdInput = pwd;
            }
        });

        forgetBtn.setVisibility(View.VISIBLE);
        forgetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the teen-mode flag and the stored code without asking for the code, then
                // hands off to the main screen through Navigator.
                PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEEN_MODE,false);
                PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.TEEN_PWD,null);
                Navigator.startMainWithAction(TeenModeCloseActivity.this, 1);
            }
        });
        // The button starts disabled and becomes clickable only after onInputEnd fires.
        confirmBtn.setClickable(false);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd=PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.TEEN_PWD,null);
                // If no code has been entered yet, or no code is stored, the click does nothing at
                // all, not even a toast.
                if(pwdInput!=null&&pwd!=null){
                    if(!TextUtils.equals(pwdInput,pwd)){
                        ToastUtil2.show("密码错误！");
                    }else{

                        InputMethodManager imm = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);

                        // The remote request is only started here. The local state below is
                        // cleared and the app restarted without waiting for its result, and both
                        // presenter callbacks only log.
                        presenter.setYoungMode("0");

                        imm.hideSoftInputFromWindow(codeEdit.getWindowToken(),0); //隐藏键盘

                        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.TEEN_MODE,false);

                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.TEEN_PWD,null);

                        Intent mIntent = new Intent(TeenModeCloseActivity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK drops the whole back stack, so MainActivity
                        // starts fresh and no teen-mode screen stays behind it.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                        ToastUtil2.show("青少年模式已关闭，即将重启应用");
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void onSetYoungSuccess(ResultStatus resultStatus) {
        // The result is only logged; neither outcome changes the local state, which the confirm
        // click has already cleared.
        Log.d("wwwdd","setYoungSuccess: 1");
    }

    @Override
    public void onSetYoungFailed(String str) {
        Log.d("wwwdd","setYoungSuccess: 0");
    }

    @Override
    public void initView() {
        setBack();
        setTitle("关闭青少年模式");
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Releases the presenter's link to this view before the activity goes away; the null
            // check covers teardown before init ran.
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onTipMsg(String messages) {

    }

    @Override
    public void onTipMsg(int messsage) {

    }

    @Override
    public int getContentViewId() {
        // This layout is shared with TeenModePwdActivity; this screen additionally shows the
        // forget link.
        return R.layout.activity_teen_modepwd;
    }

}
