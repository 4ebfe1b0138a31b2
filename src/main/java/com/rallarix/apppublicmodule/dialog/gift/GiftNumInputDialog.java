/*
 * Bottom-anchored, full-width input bar for typing a custom gift count. The caller seeds the count
 * with withNum. Then init attaches a watcher that reparses the text on every edit and refreshes
 * the effect-level icon, and it also focuses the field and opens the keyboard. Tapping OK returns
 * the count as a dialog result and closes the dialog.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.apppublicmodule.R;
import com.rallarix.baselibs.base.BaseDialogFragment;

import app.gift.effect.GiftEffectManager;
import app.util.ScreenUtils;

public class GiftNumInputDialog extends BaseDialogFragment {

    @BindView(R.id.iv_level)
    public ImageView ivLevel;
    @BindView(R.id.et_num)
    public EditText etNum;
    @BindView(R.id.btn_ok)
    public TextView btnOk;

    /**
     * Current count: it starts at whatever withNum set and is overwritten on each edit.
     */
    private int num;

    /**
     * Returns this so the call can be chained before showing.
     */
    public GiftNumInputDialog withNum(int num) {
        this.num = num;
        return this;
    }

    public void showKeyboard2() {
        // Delayed by 200 ms so the focus and keyboard requests come after the dialog's window is
        // shown.
        etNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                etNum.requestFocus();
                //显示软键盘
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etNum, 0);
            }
        }, 200);
    }


    @Override
    public int getDiaLogHeight() {
        // Height is fixed at 50 dp, converted to pixels.
        return ScreenUtils.dp2px(50.0F);
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gift_shop_num_input;
    }

    @Override
    public void init() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = etNum.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    // Text past the int range, such as 9999999999, makes parseInt throw.
                    num = Integer.parseInt(numStr);
                } else {
                    // Cleared text counts as 1 rather than 0.
                    num = 1;
                }
                ivLevel.setImageResource(GiftEffectManager.getEffectIconRes(num));
            }
        });
        showKeyboard2();
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Result code 2 carries the count under the key "data".
        setDialogResult(2, "data", num);
        dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

}
