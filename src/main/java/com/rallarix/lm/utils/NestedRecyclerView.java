/*
 * Turns off nested scrolling in both constructors, the one-argument form going through the
 * attribute one with no attributes, so the list takes no part in its parent's nested scroll.
 */
package com.rallarix.lm.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView placed inside a scrolling page: it lets the page scroll instead of scrolling itself.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        this(context, null);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
