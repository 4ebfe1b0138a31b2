/*
 * Shows the teen-mode status screen, reading the TEEN_MODE preference once in initView to pick the
 * title, whether a back button appears, and the button label. The button opens TeenModePwdActivity
 * to set a password when the mode is off, or TeenModeCloseActivity when it is on, each through
 * Navigator.startNewTask.
 */
package com.rallarix.lm.module.mine.teenmode;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;

import app.core.Navigator;

public class TeenModeActivity extends BaseActivity {
    @BindView(R.id.btn_open)
    public TextView btn_open;
    @BindView(R.id.teed_mode_text)
    public TextView teed_mode_text;
    private boolean teenMode = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_teedmode;
    }

    @Override
    public void initView() {
        teenMode = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.TEEN_MODE, false);
        if (!teenMode) {
            // Only when the mode is off does the screen get a back button.
            setBack();
            setTitle("青少年模式未开启");
        } else {
            setTitle("青少年模式");
        }
    }

    @Override
    public void init() {

        teed_mode_text.setText("青少年模式中，"+getString(R.string.app_name) +"将不会为您提供服务，" +
                "需输入密码关闭青少年模式，才可以继续使用"+ getString(R.string.app_name) +"。" + getString(R.string.app_name) +
                "是聊天交友平台，" +
                "不适合未满18周岁的未成年人使用，若您是未成年人，请退出本应用，感谢您的配合！");


        // init relies on teenMode having been set by initView; the default false would show the
        // open label.
        btn_open.setText(teenMode ? "关闭青少年模式" : "开启青少年模式");
        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!teenMode) {
                    Navigator.startNewTask(TeenModeActivity.this, TeenModePwdActivity.class);
                } else {
                    Navigator.startNewTask(TeenModeActivity.this, TeenModeCloseActivity.class);
                }
            }
        });
    }
}
