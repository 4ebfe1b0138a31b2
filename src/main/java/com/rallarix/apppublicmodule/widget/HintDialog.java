/*
 * Wraps an Android Dialog inflated from dialog_limit_hint_layout, whose four TextViews ButterKnife
 * binds in setupDialog, which the constructor calls. The setters return this for chaining and
 * change text, listeners or visibility before show(). show only displays the dialog while the
 * context is still held. dismiss closes the dialog and drops the context, so a dismissed instance
 * cannot be shown again.
 */
package com.rallarix.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;

import app.util.ScreenUtils;

public class HintDialog {
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_content)
    public TextView tvContent;

    @BindView(R2.id.tv_option)
    public TextView tvOption;

    @BindView(R2.id.tv_dismiss)
    public TextView tvDismiss;

    private Dialog dialog;
    private Context context;

    public HintDialog(Context context) {
        this.context = context;
        setupDialog();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        context = null;
    }

    public void setupDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_limit_hint_layout, null);
        // Must run before any setter, since the TextView fields stay null until ButterKnife fills
        // them from this view.
        ButterKnife.bind(this, dialogView);
        dialog = new Dialog(context);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer arithmetic multiplies before dividing, so a screenWidth of 1080 gives 3240 / 4 =
        // 810.
        params.width = ScreenUtils.screenWidth * 3 / 4;
        dialog.getWindow().setAttributes(params);
        // Default behaviour closes the dialog; setDismissButton with a non-null listener replaces
        // it, and then the button closes nothing unless that listener calls dismiss.
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                dismiss();
            }
        });
    }

    public HintDialog setDismissButton(View.OnClickListener onClickListener, String dismissButton) {
        // A null listener keeps the current one, and an empty or null label keeps the current
        // text, but the button is made visible either way.
        if (onClickListener != null)
            tvDismiss.setOnClickListener(onClickListener);
        if (!TextUtils.isEmpty(dismissButton)) {
            tvDismiss.setText(dismissButton);
        }
        tvDismiss.setVisibility(View.VISIBLE);
        return this;
    }

    public HintDialog setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public HintDialog setContent(String str) {
        this.tvContent.setText(str);
        return this;
    }

    public HintDialog setOptionButton(View.OnClickListener onClickListener, String optionButton) {
        if (onClickListener != null) {
            tvOption.setOnClickListener(onClickListener);
        }
        // Unlike the dismiss button, an empty or null label here is replaced by the fixed default
        // text rather than kept; a null listener leaves the option button's listener unchanged.
        tvOption.setText(TextUtils.isEmpty(optionButton) ? "知道了" : optionButton);
        return this;
    }

    public HintDialog setTitle(String str) {
        this.tvTitle.setText(str);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        // Checking the context makes show() a no-op after dismiss(), even though the Dialog object
        // itself still exists.
        if (dialog != null && context != null) {
            dialog.show();
        }
    }

    public HintDialog showDismissButton() {
        tvDismiss.setVisibility(View.VISIBLE);
        return this;
    }
}
