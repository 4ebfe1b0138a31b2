/*
 * Text view that swallows the finger-up event of any press longer than 500 ms, so that only short
 * taps reach the normal touch handling. This happens only while linkIsResponseLongClick is false
 * and the text holds clickable spans. Other events, and texts without spans, go straight to the
 * base TextView.
 */
package cn.valtaren.tim_lib.avchat.view;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 链接点击事件处理TextView
 */
public class ControlClickSpanTextView extends AppCompatTextView {


    /**
     * Wall-clock time of the last ACTION_DOWN; it starts at 0, so an ACTION_UP with no recorded
     * down yields a huge gap and is consumed.
     */
    private long lastDownTime;
    /**
     * When true, the timing check is skipped entirely and every event goes to the base class.
     */
    private boolean linkIsResponseLongClick = false;
    private static final String TAG = "AutoLinkTextView";


    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlClickSpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isLinkIsResponseLongClick() {
        return linkIsResponseLongClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text == null) {
            return super.onTouchEvent(event);
        }
        if (!linkIsResponseLongClick && text instanceof Spannable) {
            Spannable buffer = (Spannable) text;
            int length = text.length();
            ClickableSpan[] spans = buffer.getSpans(0, length, ClickableSpan.class);
            if (spans == null || spans.length == 0) {
                return super.onTouchEvent(event);
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastDownTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    long doTime = System.currentTimeMillis() - lastDownTime;
                    // Strictly greater: with down at 1000 ms, an up at 1600 ms (gap 600) is
                    // consumed, while an up at 1500 ms (gap 500) still goes to super.
                    if (doTime > 500) {
                        // a long press on a link is consumed here so the span's click does not fire
                        return true;
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public void setLinkIsResponseLongClick(boolean linkIsResponseLongClick) {
        this.linkIsResponseLongClick = linkIsResponseLongClick;
    }
}
