/*
 * Shows an avatar, a content text, an optional "not pass" label and a column of buttons built at
 * runtime from ErrorDialogInfo. The caller supplies the data with setErrorInfo before showing, and
 * init reads it. A button whose tag contains "closepopup" just closes and sets result 103. Any
 * other button routes its tag as a scheme and sets result 102. onDismiss passes the last result to
 * resultListener.
 */
package com.rallarix.lm.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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

import java.util.List;

public class HeadTipsDialog extends BaseDialogFragment {

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_not_pass)
    public TextView tv_not_pass;

    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.ll_option)
    public LinearLayout ll_option;


    private ErrorDialogInfo errorInfo;
    private boolean showNotPass;
    /**
     * Defaults to 103, so a close that did not come from a button also reports 103.
     */
    private int resultCode = 103;



    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth - ScreenUtils.dp2px(70f);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_head_tips;
    }

    @Override
    public void init() {

        // With no errorInfo, or with the dialog detached from a context, the layout is left as
        // inflated and has no buttons.
        if (errorInfo != null && getContext()!=null){

            ImageLoader2.getInstance().loadCircle(errorInfo.avatar,iv_head);
            tv_content.setText(errorInfo.content);
            tv_not_pass.setVisibility(showNotPass?View.VISIBLE:View.GONE);

            // Clears the container first, so running init again does not stack a second set of
            // buttons.
            ll_option.removeAllViews();
            List<ButtonInfo> buttonsList = errorInfo.button;
            if (buttonsList != null) {
                for (int i = 0; i < buttonsList.size(); i++) {
                    ButtonInfo info = buttonsList.get(i);
                    // Null entries are skipped, so the buttons shown can be fewer than the list
                    // size.
                    if(info == null){
                        continue;
                    }
                    Button mBtn = new Button(getContext());
                    // Each button fills the width, is 40dp tall and has a 10dp gap below it.
                    android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(40f));
                    params.bottomMargin = ScreenUtils.dp2px(10f);
                    mBtn.setLayoutParams(params);
                    try{
                        // An empty color uses the pink drawable. Otherwise the color becomes a
                        // solid shape with 25dp corners. Color.parseColor throws on text such as
                        // "abc", and the catch then falls back to the pink drawable.
                        if (TextUtils.isEmpty(info.realmGet$background_color())){
                            mBtn.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                        }else {
                            int defaultRadius=ScreenUtils.dp2px(25f);
                            int color = Color.parseColor(info.realmGet$background_color());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(color);
                            gradientDrawable.setCornerRadius(defaultRadius);//设置圆角
                            mBtn.setBackground(gradientDrawable);
                        }
                    }catch (Exception e){mBtn.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);}

                    try{
                        // The text color follows the same pattern: empty or unparseable means
                        // white, otherwise the parsed color.
                        mBtn.setTextColor(TextUtils.isEmpty(info.realmGet$text_color())? ContextCompat.getColor(getContext(), R.color.white):Color.parseColor(info.realmGet$text_color()));
                    }catch (Exception e){mBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));}

                    // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
                    // one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mBtn.setText(Html.fromHtml(info.realmGet$text(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        mBtn.setText(Html.fromHtml(info.realmGet$text()));
                    }

                    mBtn.setTextSize(16);
                    mBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The check matches "closepopup" anywhere in the tag. A null tag falls
                            // to the routing branch and still reports 102.
                            if (info.realmGet$tag() != null && info.realmGet$tag().contains("closepopup")){
                                resultCode = 103;
                                dismiss();
                            }else {
                                SchemeRouter.route(getActivity(), info.realmGet$tag());
                                resultCode = 102;
                                dismiss();
                            }
                        }
                    });
                    ll_option.addView(mBtn);
                }
            }
        }
    }

    public HeadTipsDialog setErrorInfo(boolean showNotPass,ErrorDialogInfo errorInfo) {
        this.errorInfo = errorInfo;
        this.showNotPass = showNotPass;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports whichever code the last button click set, or 103 if no button was clicked.
        if (resultListener != null) {
            resultListener.onDialogResult(resultCode, null);
        }
        super.onDismiss(dialog);
    }
}
