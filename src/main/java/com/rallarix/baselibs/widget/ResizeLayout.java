/*
 * A LinearLayout that logs each layout, measure and size change and reports whether an input
 * method seems to be shown by watching its own height. When the height changes at unchanged width
 * after a first size, a shrink is read as the input method showing and growth as hidden; the
 * result is stored in a flag and passed to the listener. Callers can also set the flag directly.
 */
package com.rallarix.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * 输入法弹出时view大小变化的监听。<br/>
 */
public class ResizeLayout extends LinearLayout {
	private boolean inputMethodShowing = false;
	private OnInputMethodShowListener inputMethodListener;

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isInputMethodShowing() {
		return inputMethodShowing;
	}

	public OnInputMethodShowListener getOnInputMethodShowListener() {
		return inputMethodListener;
	}


	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		Log.e("ResizeLayout", "=>" + "OnLayout called! l=" + l + ", t=" + t
				+ ",r=" + r + ",b=" + b);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.e("ResizeLayout", "=>" + "onMeasure called! widthMeasureSpec="
				+ widthMeasureSpec + ", heightMeasureSpec=" + heightMeasureSpec);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.e("ResizeLayout", "=>" + "onSizeChanged called! w=" + w + ",h=" + h
				+ ",oldw=" + oldw + ",oldh=" + oldh);
		// Derives the state from the height change rather than the number of measure passes;
		// setInputMethodShowing can still resync it.
		if (inputMethodListener != null && oldh != 0 && w == oldw && h != oldh) {
			inputMethodShowing = h < oldh;
			inputMethodListener.onInputMethodShow(inputMethodShowing);
		}
	}

	/**
	 * 设置输入法是否显示。<br/>
	 * 
	 * @param inputMethodShowing
	 *            true inputMethod is showing
	 */
	public void setInputMethodShowing(boolean inputMethodShowing) {
		this.inputMethodShowing = inputMethodShowing;
	}

	public void setOnInputMethodShowListener(
			OnInputMethodShowListener inputMethodListener) {
		this.inputMethodListener = inputMethodListener;
	}

	public interface OnInputMethodShowListener {
		/**
		 * @param inputMethodShowing
		 *            true inputMethod is showing
		 */
		void onInputMethodShow(boolean inputMethodShowing);
	}
}
