/*
 * Shows a gift's combo count as the letter x followed by the number.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The combo count of a gift lane ("x N").
 */
public class GiftNumberView extends AppCompatTextView {

    public GiftNumberView(Context context) {
        super(context);
    }

    public GiftNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        // For 5 the text is x5, with no space; zero and negative numbers are shown as given.
        setText("x" + number);
    }
}
