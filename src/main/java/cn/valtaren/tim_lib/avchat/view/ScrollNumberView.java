/*
 * Keeps the number in a field and shows it as text. increment and decrement change it by one and
 * play a short translate animation on the whole view.
 */
package cn.valtaren.tim_lib.avchat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number (the intimacy score in a call). A step up scrolls the new value in from below,
 * a step down from above.
 */
public class ScrollNumberView extends AppCompatTextView {
    private static final int SCROLL_MS = 200;
    private int number;

    public ScrollNumberView(Context context) {
        super(context);
    }

    public ScrollNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting the number directly shows it without any animation.
     */
    public void setNumber(int number) {
        this.number = number;
        setText(String.valueOf(number));
    }

    public void increment() {
        setNumber(number + 1);
        scroll(1);
    }

    public void decrement() {
        setNumber(number - 1);
        scroll(-1);
    }

    private void scroll(int direction) {
        // The view starts one height below for a step up, or above for a step down, and slides
        // into place over 200 ms. Before layout the height is 0, so nothing moves.
        TranslateAnimation anim = new TranslateAnimation(0, 0, direction * getHeight(), 0);
        anim.setDuration(SCROLL_MS);
        startAnimation(anim);
    }
}
