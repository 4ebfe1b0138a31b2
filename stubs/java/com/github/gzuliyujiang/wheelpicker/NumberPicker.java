// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// a dialog with one wheel of numbers; confirm reports the number.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class NumberPicker extends OptionPicker {
    private OnNumberPickedListener onNumberPickedListener;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new NumberWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onNumberPickedListener != null) {
            WheelView wheel = getWheelView();
            onNumberPickedListener.onNumberPicked(wheel.getCurrentPosition(), wheel.getCurrentItem());
        }
    }

    public void setRange(int min, int max, int step) {
        getWheelLayout().setRange(min, max, step);
    }

    public void setFormatter(WheelFormatter formatter) {
        getWheelView().setFormatter(formatter);
    }

    @Override
    public NumberWheelLayout getWheelLayout() {
        return (NumberWheelLayout) wheelLayout;
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        onNumberPickedListener = listener;
    }
}
