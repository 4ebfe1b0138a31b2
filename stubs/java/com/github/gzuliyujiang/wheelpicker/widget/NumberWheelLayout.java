// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// one wheel of numbers from min to max by step.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelLayout extends OptionWheelLayout {
    private OnNumberSelectedListener onNumberSelectedListener;

    public NumberWheelLayout(Context context) {
        super(context);
    }

    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int n = min; n <= max; n += Math.max(1, step)) {
            numbers.add(n);
        }
        wheelView.setData(numbers);
    }

    @Override
    protected void onSelected(int position) {
        super.onSelected(position);
        if (onNumberSelectedListener != null) {
            onNumberSelectedListener.onNumberSelected(position, (Number) wheelView.getItem(position));
        }
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        onNumberSelectedListener = listener;
    }
}
