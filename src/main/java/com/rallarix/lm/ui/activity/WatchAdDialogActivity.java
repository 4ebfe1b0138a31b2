/*
 * Shows a dialog-style screen built from an ErrorDialogInfo passed in the intent: a top image, an
 * optional title, the content text and one button per non-null ButtonInfo. Buttons with a positive
 * delay start dimmed and ignore clicks. countdownTask is posted once after all buttons are added;
 * it rewrites their labels every second with the seconds left and restores each button when
 * elapsed reaches its delay. A click on an unlocked button routes its tag through SchemeRouter,
 * unless the tag is null or contains "closepopup", and then closes the screen.
 */
package com.rallarix.lm.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.ButtonInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.scheme.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

public class WatchAdDialogActivity extends BaseActivity {
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.v_title_space)
    public View v_title_space;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.ll_option)
    public LinearLayout ll_option;

    private ErrorDialogInfo dialogInfo;

    /**
     * Buttons with a positive delay, in layout order. It stays null when no button is delayed, and
     * then countdownTask is never posted.
     */
    private List<Button> delayedButtons;
    /**
     * 所有按钮最大延迟时长
     */
    private int maxDelay = 0;
    /**
     * 当前流逝的时长
     */
    private int elapsed;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static WatchAdDialogActivity instance;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_error207;
    }

    @Override
    public void init() {
        dialogInfo = (ErrorDialogInfo) getIntent().getSerializableExtra("watch_ad_result");
        if (dialogInfo != null) {
            // Falls back to the bundled top background when no image URL is given; the image width
            // is the screen width minus 70dp.
            ImageLoader2.getInstance().loadBitmapFixedWidth(TextUtils.isEmpty(dialogInfo.bgimg_url) ? R.drawable.bg_dialog_top : dialogInfo.bgimg_url, iv_top, ScreenUtils.screenWidth - ScreenUtils.dp2px(70));

            tv_title.setText(TextUtils.isEmpty(dialogInfo.title) ? "" : dialogInfo.title);
            // An empty title hides both the title and its spacer, so neither takes up space.
            tv_title.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
            v_title_space.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
            tv_content.setText(TextUtils.isEmpty(dialogInfo.content) ? "" : dialogInfo.content);

            ll_option.removeAllViews();
            if (dialogInfo.button != null) {
                for (int i = 0; i < dialogInfo.button.size(); i++) {
                    ButtonInfo buttonInfo = dialogInfo.button.get(i);
                    if (buttonInfo == null) {
                        continue;
                    }
                    Button button = new Button(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(45));
                    layoutParams.leftMargin = layoutParams.rightMargin = ScreenUtils.dp2px(15);
                    layoutParams.bottomMargin = ScreenUtils.dp2px(10);
                    button.setLayoutParams(layoutParams);
                    try {
                        // An empty background color uses the pink drawable with 30dp corners.
                        // Otherwise the color string is parsed into a GradientDrawable with 30dp
                        // corners. A string that Color.parseColor rejects throws and lands in the
                        // catch, which uses the pink drawable with 10dp corners instead.
                        if (TextUtils.isEmpty(buttonInfo.realmGet$background_color())) {
                            button.setBackgroundResource(R.drawable.common_bg_pink_round30_sp);
                        } else {
                            int radius = ScreenUtils.dpToPx(this, 30);
                            int color = Color.parseColor(buttonInfo.realmGet$background_color());

                            GradientDrawable gd = new GradientDrawable();
                            gd.setColor(color);
                            gd.setCornerRadius(radius);
                            button.setBackground(gd);
                        }
                    } catch (Exception e) {
                        button.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                    }
                    try {
                        // Text color follows the same pattern: an empty or unparsable color gives
                        // white.
                        int textColor = TextUtils.isEmpty(buttonInfo.realmGet$text_color()) ? ContextCompat.getColor(this, R.color.white) : Color.parseColor(buttonInfo.realmGet$text_color());
                        button.setTextColor(textColor);
                    } catch (Exception e) {
                        button.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    setButtonHtml(buttonInfo.realmGet$text(), button);
                    button.setTextSize(16F);
                    //按钮延迟执行
                    registerDelayedButton(buttonInfo, button);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-null tag marks a button that is still counting down, so clicks
                            // are ignored until countdownTask clears the tag.
                            if (v.getTag() != null) {
                                return;
                            }
                            // A null tag, or one containing "closepopup", skips routing and only
                            // closes the screen.
                            if (buttonInfo.realmGet$tag() != null && !buttonInfo.realmGet$tag().contains("closepopup")) {
                                SchemeRouter.route(WatchAdDialogActivity.this, buttonInfo.realmGet$tag());
                                if ("1".equals(buttonInfo.realmGet$clickClose())) {
                                    finish();
                                }
                            }
                            finish();
                        }
                    });
                    ll_option.addView(button);
                }
                //按钮延迟显示
                if (delayedButtons != null && delayedButtons.size() > 0) {
                    // The first tick runs on a later pass of the main-thread queue with elapsed at
                    // 0, so each delayed label first shows its full delay.
                    ll_option.post(countdownTask);
                }
            }
        }
    }

    /**
     * Renders the label as HTML, using legacy mode from Android N on and the single-argument form
     * before that. A null text leaves the current label untouched.
     */
    private void setButtonHtml(String text, Button button) {
        if (text == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            button.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY));
        } else {
            button.setText(Html.fromHtml(text));
        }
    }

    /**
     * Public flag; once it is true, countdownTask stops rescheduling itself after its current run.
     */
    public boolean countdownStopped = false;

    //注册按钮，进行延迟显示
    private void registerDelayedButton(ButtonInfo buttonInfo, Button button) {
        // A zero or negative delay leaves the button usable immediately. The delay is stored as
        // the view's default tag, which serves both the countdown and the click lock, and the raw
        // label is stored under tag_text so the countdown can rebuild it. maxDelay tracks the
        // largest delay, which decides how long the task keeps ticking.
        int delay = buttonInfo.realmGet$delay();
        if (delay > 0) {
            if (delay > maxDelay) {
                maxDelay = delay;
            }
            //暂存延迟数据
            button.setTag(delay);
            button.setTag(R.id.tag_text, buttonInfo.realmGet$text());
            //执行透明度
            button.setAlpha(0.4F);
            //存储按钮对象
            if (delayedButtons == null) {
                delayedButtons = new ArrayList<>();
            }
            delayedButtons.add(button);

        }
    }

    /**
     * Each run updates every delayed button that is still locked, reschedules itself one second
     * later while elapsed is below maxDelay, and increments elapsed last. With one button of delay
     * 3 and label "Skip", the runs at elapsed 0, 1 and 2 show "Skip （3s）", "Skip （2s）" and "Skip
     * （1s）". The run at 3 clears the tag and restores full opacity and the plain label, and it
     * does not reschedule because 3 is not below 3.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (delayedButtons != null) {
                for (Button delayedBt : delayedButtons) {
                    if (delayedBt.getTag() == null) {
                        continue;
                    }
                    if (delayedBt.getTag(R.id.tag_text) == null) {
                        continue;
                    }
                    int delayTime = (int) delayedBt.getTag();
                    String text = (String) delayedBt.getTag(R.id.tag_text);
                    if (elapsed == delayTime) {
                        delayedBt.setTag(null);
                        delayedBt.setAlpha(1F);
                        setButtonHtml(text, delayedBt);
                    } else {
                        setButtonHtml(String.format("%s （%ss）", text, delayTime - elapsed), delayedBt);
                    }
                }
            }
            // ll_option becomes null once the view binding is cleared, which also ends the loop.
            if (elapsed < maxDelay && !countdownStopped && ll_option != null) {
                ll_option.postDelayed(this, 1000);
            }
            elapsed++;
        }
    };

    public void setDialogInfo(ErrorDialogInfo dialogInfo) {
        // init reads dialogInfo from the intent itself, so a value set here is replaced whenever
        // init runs afterwards.
        this.dialogInfo = dialogInfo;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不能被触摸关闭
        setFinishOnTouchOutside(false);
        //背景透明
        getWindow().setDimAmount(0F);
        instance = this;

    }

}
