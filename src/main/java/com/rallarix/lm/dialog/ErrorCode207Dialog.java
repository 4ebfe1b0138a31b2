/*
 * Builds a non-cancellable dialog from an ErrorDialogInfo that setDialogInfo supplies before
 * showing: a top image, an optional title, content text and one generated button per non-null
 * entry. Buttons with a positive delay start dimmed and tagged with their delay and text. A
 * one-second countdown posted on the button row rewrites their labels with the remaining seconds
 * and enables each one when its time comes. An enabled button routes its tag through SchemeRouter
 * unless the tag contains closepopup, may finish the activity, and then dismisses the dialog.
 */
package com.rallarix.lm.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.ButtonInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.scheme.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

public class ErrorCode207Dialog extends BaseDialogFragment {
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
    private List<Button> delayButtons;
    /**
     * Largest delay among all buttons; the countdown reschedules itself until elapsedSeconds
     * reaches it.
     */
    private int maxDelay = 0;
    /**
     * Seconds since the countdown started. It begins at 0 and rises after each run.
     */
    private int elapsedSeconds;

    /**
     * Example with delays 2 and 3: at 0 the labels show 2s and 3s. At 2 the first button gets full
     * opacity, its plain label and a null tag. At 3 the second one does too, and since 3 is not
     * below maxDelay 3, no further run is posted.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (delayButtons != null) {
                // 遍历所有带delay的按钮，更新显示
                for (Button btn : delayButtons) {
                    // A null delay tag means the button is already enabled or never had a delay,
                    // so it is skipped.
                    if (btn.getTag() != null && btn.getTag(R.id.tag_text) != null) {
                        int delaySeconds = (int) btn.getTag();
                        String originalText = (String) btn.getTag(R.id.tag_text);

                        if (elapsedSeconds == delaySeconds) {
                            // 到达延时时间，启用按钮
                            btn.setTag(null);
                            btn.setAlpha(1.0f);
                            setButtonText(originalText, btn);
                        } else {
                            // 还在等待中，更新显示剩余时间
                            int remaining = delaySeconds - elapsedSeconds;
                            setButtonText(String.format("%s （%ss）", originalText, remaining), btn);
                        }
                    }
                }
            }

            // 如果还有未完成的延时，继续计时
            if (elapsedSeconds < maxDelay && !dismissed && ll_option != null) {
                // Stops rescheduling after the largest delay, after dismissal, or once the row
                // view has been unbound.
                ll_option.postDelayed(this, 1000);
            }
            elapsedSeconds++;
        }
    };

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth - ScreenUtils.dp2px(70.0F);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_error207;
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }

    @Override
    public void init() {
        // Without dialog info or a context nothing is filled in, so setDialogInfo must come before
        // showing.
        if (dialogInfo == null || getContext() == null) return;
        // Uses the bundled top image when no background URL is given, loaded at the dialog's own
        // width.
        ImageLoader2.getInstance().loadBitmapFixedWidth(TextUtils.isEmpty(dialogInfo.bgimg_url) ? R.drawable.bg_dialog_top : dialogInfo.bgimg_url, iv_top, ScreenUtils.screenWidth - ScreenUtils.dp2px(70.0F));
        tv_title.setText(TextUtils.isEmpty(dialogInfo.title) ? "" : dialogInfo.title);
        tv_title.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
        // The spacer follows the title, so an empty title leaves no gap above the content.
        v_title_space.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
        tv_content.setText(TextUtils.isEmpty(dialogInfo.content) ? "" : dialogInfo.content);
        // Clears the row before adding buttons, so running init again does not duplicate them.
        ll_option.removeAllViews();
        if (dialogInfo.button != null) {
            for (int i = 0; i < dialogInfo.button.size(); i++) {
                ButtonInfo buttonInfo = dialogInfo.button.get(i);
                // Null entries are skipped, so there can be fewer buttons than list entries.
                if (buttonInfo == null) continue;
                Button button = new Button(getContext());
                LinearLayout.LayoutParams params;
                // Text with a line break gets a taller 56dp button and 14sp font; single-line text
                // gets 46dp and 16sp.
                if (buttonInfo.realmGet$text() != null && buttonInfo.realmGet$text().contains("\n")) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(56.0F));
                } else {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(46.0F));
                }
                params.leftMargin = params.rightMargin = ScreenUtils.dp2px(15.0F);
                params.bottomMargin = ScreenUtils.dp2px(10.0F);
                button.setLayoutParams(params);
                button.setGravity(android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER_VERTICAL);

                try {
                    //背景色
                    if (TextUtils.isEmpty(buttonInfo.realmGet$background_color())) {
                        button.setBackgroundResource(R.drawable.common_bg_pink_round30_sp);
                    } else {
                        // 创建带圆角的背景
                        int radius = ScreenUtils.dip2px(getContext(), 30.0F);
                        int color = Color.parseColor(buttonInfo.realmGet$background_color());

                        // 创建 GradientDrawable
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(color);
                        drawable.setCornerRadius(radius);
                        button.setBackground(drawable);
                    }
                } catch (Exception e) {
                    // A string Color.parseColor cannot read lands here and uses a different
                    // drawable than the empty-color case.
                    button.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                }

                try {
                    //字体色
                    button.setTextColor(TextUtils.isEmpty(buttonInfo.realmGet$text_color()) ?
                            ContextCompat.getColor(getContext(), R.color.white) :
                            Color.parseColor(buttonInfo.realmGet$text_color()));
                } catch (Exception e) {
                    // Falls back to white when the text color string cannot be parsed.
                    button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }

                // 使用 Html.fromHtml 来支持 HTML 标签
                setButtonText(buttonInfo.realmGet$text(), button);

                if (buttonInfo.realmGet$text() != null && buttonInfo.realmGet$text().contains("\n")) {
                    button.setTextSize(14);
                } else {
                    button.setTextSize(16);
                }
                //用于处理倒计时
                setupDelayButton(buttonInfo, button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-null tag means the delay is still running, so the click is
                        // ignored.
                        if (v.getTag() == null && getActivity() != null) {
                            // A null tag, or one containing closepopup, only dismisses. Any other
                            // tag is routed, and clickClose "1" also finishes the activity.
                            if (buttonInfo.realmGet$tag() != null && !buttonInfo.realmGet$tag().contains("closepopup")) {
                                SchemeRouter.route(getActivity(), buttonInfo.realmGet$tag());
                                if ("1".equals(buttonInfo.realmGet$clickClose())) {
                                    getActivity().finish();
                                }
                            }
                            dismiss();
                        }
                    }
                });
                ll_option.addView(button);
            }
            // Every delayed button is registered by now, so maxDelay covers all of them. The first
            // run is posted without delay, so the remaining seconds appear at once.
            if (delayButtons != null && delayButtons.size() > 0) {
                ll_option.post(countdownTask);
            }
        }
    }

    private void setButtonText(String text, Button button) {
        // A null text leaves the button label unchanged.
        if (text == null) return;

        // 从字符转化为Spanned类型的富文本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 如果文本包含换行符，使用纯文本显示
            if (text != null && text.contains("\n")) {
                // Text with a line break is set as plain text, so the break is kept and any tags
                // show literally.
                button.setText(text);
            } else {
                // Other text is parsed as HTML, using the mode-taking overload from Android N on
                // and the older call below that.
                button.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            }
        } else {
            // Android 7.0 以下使用旧方法
            if (text != null && text.contains("\n")) {
                button.setText(text);
            } else {
                button.setText(Html.fromHtml(text));
            }
        }
    }

    private void setupDelayButton(ButtonInfo buttonInfo, Button button) {
        // A delay of zero or less leaves the button enabled with no countdown.
        int delay = buttonInfo.realmGet$delay();
        if (delay > 0) {
            // 记录最大延时时间
            if (delay > maxDelay) {
                maxDelay = delay;
            }
            // The untagged key holds the delay as an Integer, which countdownTask reads and the
            // click handler checks. The second tag keeps the raw label to restore later.
            button.setTag(delay);
            button.setTag(R.id.tag_text, buttonInfo.realmGet$text());
            button.setAlpha(0.4f);
            if (delayButtons == null) {
                delayButtons = new ArrayList<>();
            }
            delayButtons.add(button);
        }
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public ErrorCode207Dialog setDialogInfo(ErrorDialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
        return this;
    }
}
