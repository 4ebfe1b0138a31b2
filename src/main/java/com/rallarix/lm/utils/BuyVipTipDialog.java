/*
 * A bottom-anchored dialog that asks the user to agree to open a VIP service. setVipInfo has to be
 * called before the view is created, because vipName is built into the prompt in initViews and url
 * is read when the buy button is tapped. The prompt ends with a clickable agreement span that
 * opens a fixed page in the in-app browser. The buy button opens url and dismisses, and the close
 * icon only dismisses. Width, optional height and gravity come from overridable getters that are
 * applied in onActivityCreated.
 */
package com.rallarix.lm.utils;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarix.lm.R;

import app.util.ScreenUtils;
import app.core.Navigator;

public class BuyVipTipDialog extends DialogFragment {

    private String url;
    private String vipName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar while the dialog is being set up, before its content view is
        // placed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_buy_vip_tip, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        TextView tv_vip_content = view.findViewById(R.id.tv_vip_content);
        TextView buy_vip = view.findViewById(R.id.buy_vip);
        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        appendAgreementText(spannableStringBuilder, Color.BLACK);
        tv_vip_content.setText(spannableStringBuilder);
        // The transparent highlight hides the press flash on the link, and LinkMovementMethod is
        // what lets the ClickableSpan receive taps.
        tv_vip_content.setHighlightColor(Color.TRANSPARENT);
        tv_vip_content.setMovementMethod(LinkMovementMethod.getInstance());
        buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty url the tap does nothing and the dialog stays open.
                if (!TextUtils.isEmpty(url)){
                    Navigator.startBrowser(getActivity(), url,null,true);
                    dismiss();
                }
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void appendAgreementText(SpannableStringBuilder ssb, @ColorInt int color) {
        // Only the agreement-name part is clickable. A null vipName is joined as the text "null".
        SpannableString spannable = new SpannableString(vipName+"服务协议");
        spannable.setSpan(createAgreementSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("是否同意开通").append(vipName+"，")
                .append("开通"+vipName+"需支付相应费用，开通即代表同意")
                .append("《").append(spannable).append("》");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    /**
     * 设置Dialog的宽度（默认满屏）
     */
    public int getDialogWidth() {
        // Full screen width by default; subclasses can override this getter and the two below it.
        return ScreenUtils.screenWidth;
    }

    /**
     * 设置Dialog的高度（大于0时生效）
     */
    public int getDialogHeight() {
        // 0 leaves the window's own height in place, because onActivityCreated applies only a
        // positive value.
        return 0;
    }

    /**
     * 设置Dialog显示的位置（默认位于底部）
     */
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setVipInfo(String url, String vipName){
        this.url = url;
        this.vipName = vipName;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists. A null window skips all sizing and positioning.
        Window window = getDialog().getWindow();
        if (window != null) {
            //修改Dialog的宽高与位置
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getDialogWidth();
            if (getDialogHeight() > 0) {
                attributes.height = getDialogHeight();
            }
            attributes.gravity = getGravity();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // On API levels above 16, a destroyed FragmentManager returns quietly. Below that the
        // check is skipped, since isDestroyed is not available there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN &&
                manager.isDestroyed()) {
            return;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Commits a removal of this fragment before showing it again. An exception from either
            // step is printed and not rethrown.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private ClickableSpan createAgreementSpan(@ColorInt int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.startBrowser(getActivity(), "https://app.example/help/privacy/vip_pact.php",null,true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling from super and replaces only its color with the
                // one passed in, which is black from initViews.
                ds.setColor(color);
            }
        };
    }
}
