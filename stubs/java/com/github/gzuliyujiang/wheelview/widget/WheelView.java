// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// a wheel of items, on the platform's NumberPicker; each item shows as its formatter's text.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends FrameLayout {
    /** The item under the wheel changed (by the user turning it). */
    public interface OnWheelSelectedListener {
        void onWheelSelected(int position);
    }

    private final NumberPicker wheel;
    private final List<Object> items = new ArrayList<>();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        super(context);
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnWheelSelectedListener(OnWheelSelectedListener listener) {
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> listener.onWheelSelected(newVal));
    }

    public void setSelectedPosition(int position) {
        wheel.setValue(Math.max(0, Math.min(position, wheel.getMaxValue())));
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        setData(new ArrayList<>(items), getCurrentPosition());
    }

    /** Replaces the items and selects position (clamped to the items). */
    public void setData(List<?> data, int position) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = formatItem(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        setSelectedPosition(position);
    }

    public void setData(List<?> data) {
        setData(data, 0);
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    public String formatItem(int position) {
        return formatItem(getItem(position));
    }

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getCurrentPosition() {
        return items.isEmpty() ? 0 : wheel.getValue();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return (T) getItem(getCurrentPosition());
    }

    /** The position of the item equal to value, or shown as value's text; -1 when none is. */
    public int findPosition(Object value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item.equals(value) || formatItem(item).equals(value.toString()) || item.toString().equals(value.toString())) {
                return i;
            }
        }
        return -1;
    }

    public void setDefaultValue(Object value) {
        int position = findPosition(value);
        if (position >= 0) {
            setSelectedPosition(position);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    /** The platform wheel keeps the look of its theme: a style is not applied. */
    public void setStyle(int style) {
    }
}
