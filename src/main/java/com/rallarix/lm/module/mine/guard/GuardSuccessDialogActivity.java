/*
 * Runs as a centered, window-sized activity that announces a successful guard. init reads a JSON
 * GuardMsg from the launching intent. It shows each of the two users' avatar and guard score,
 * their combined score, the message and tips. Views and clicks are bound through the matching
 * _ViewBinding class, and both clickable views are routed to onViewClicked.
 */
package com.rallarix.lm.module.mine.guard;

import android.content.Intent;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.apppublicmodule.msg.custommsg.GuardMsg;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.GsonUtils;
import app.util.PicassoUtils;
import app.util.ScreenUtils;

/**
 * 开通守护成功弹框
 */
public class GuardSuccessDialogActivity extends BaseActivity {
    /**
     * Extra name under which the launcher must put the GuardMsg JSON; init reads only this key.
     */
    public static final String KEY_GUARD_MSG = "guardMsg";
    @BindView(R.id.iv_user1)
    public RoundedImageView ivUser1;
    @BindView(R.id.tv_guard_score_user1)
    public TextView tvGuardScoreUser1;
    @BindView(R.id.iv_user2)
    public RoundedImageView ivUser;
    @BindView(R.id.tv_guard_score_user2)
    public TextView tvGuardScoreUser;
    @BindView(R.id.tv_guard_score)
    public TextView tvGuardScore;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_see_details)
    public TextView tvSeeDetails;
    @BindView(R.id.btn_close)
    public Button btnClose;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    private GuardMsg guardMsg;

    @Override
    public int getContentViewId() {
        isStatusBarTextBlack = false;
        return R.layout.dialog_guard_success;
    }


    @Override
    public void initView() {

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    @Override
    public void init() {
        getWindow().setBackgroundDrawable(null);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        this.getWindowManager();
        // Dialog width is 80 percent of the screen, e.g. 1080 px gives 864 px, centered.
        lp.width = (int) ((double) ScreenUtils.screenWidth * 0.8);//set dialog width
        lp.gravity = Gravity.CENTER;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra or JSON that does not parse leaves guardMsg null, and the activity
            // finishes before any view is filled.
            guardMsg = GsonUtils.fromJson(intent.getStringExtra(KEY_GUARD_MSG), GuardMsg.class);
        }
        if (guardMsg == null) {
            finish();
            return;
        }
        PicassoUtils.loadImageDefault(guardMsg.user1.avatar, ivUser1);
        tvGuardScoreUser1.setText(String.valueOf(guardMsg.user1.guardscore));
        PicassoUtils.loadImageDefault(guardMsg.user2.avatar, ivUser);
        tvGuardScoreUser.setText(String.valueOf(guardMsg.user2.guardscore));
        // Combined score is the sum of both users' scores, e.g. 120 plus 80 shows 200.
        tvGuardScore.setText(String.valueOf(guardMsg.user2.guardscore + guardMsg.user1.guardscore));
        tvMsg.setText(guardMsg.msg);
        tvTips.setText(guardMsg.tips);
        TextPaint paint = tvSeeDetails.getPaint();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setUnderlineText(true);//下划线
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so later getIntent calls return it; this method does not
        // re-read the message or refresh the views.
        setIntent(intent);
    }

    /**
     * Both bound views share this handler, and the view id picks the action: the details link
     * opens the help page, and close finishes the activity.
     */
    @OnClick({R.id.tv_see_details, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_details:
                ButtonActionHandler clickListener = ChatActionFactory.getHandler();
                if (clickListener != null) {
                    String url = "https://app.example/user/guardhelp.php";
                    clickListener.openWebPage(this, url, null, true, null);
                }
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }
}
