/*
 * Restricts typing to at most CODE_LENGTH digits shown as a password, and reports the text to the
 * registered callback after every change. onInputChange gets each new value, including shorter
 * ones after a deletion, and onInputEnd follows it whenever the value is exactly CODE_LENGTH long.
 */
package com.rallarix.lm.module.mine.teenmode;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The 4-digit password field of the teen-mode screens: digits only, at most 4; every change is
 * reported, and the full 4 digits once more as the end of the input.
 */
public class CodeEditView extends AppCompatEditText {
    public static final int CODE_LENGTH = 4;
    /**
     * Null until setOnInputEndCallBack is called; changes made before then are never reported, not
     * even later.
     */
    private OnInputEndCallBack callBack;

    public interface OnInputEndCallBack {
        void onInputChange(String pwd);

        void onInputEnd(String pwd);
    }

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callBack == null) return;
                String code = s.toString();
                callBack.onInputChange(code);
                // Fires again each time the length comes back to four: deleting one digit and
                // typing another calls onInputEnd a second time.
                if (code.length() == CODE_LENGTH) callBack.onInputEnd(code);
            }
        });
    }

    public void setOnInputEndCallBack(OnInputEndCallBack callBack) {
        this.callBack = callBack;
    }
}
