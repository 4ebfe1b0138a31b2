/*
 * Sets up a single-line marquee text in its constructor and starts the scrolling when content is
 * set.
 */
package com.rallarix.baselibs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways when it is longer than the view.
 */
public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll without end.
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(CharSequence content) {
        setText(content);
        // A marquee runs only on a selected view, so setting the text also selects it.
        setSelected(true);
    }
}
