// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// year, month and day wheels kept inside a date range (months and days follow the year and month
// under the wheels). Date mode 0 shows all three wheels, 1 year and month, 2 month and day.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.today();

    public DateWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        yearWheel.setOnWheelSelectedListener(position -> select(getSelectedYear(), getSelectedMonth(), getSelectedDay()));
        monthWheel.setOnWheelSelectedListener(position -> select(getSelectedYear(), getSelectedMonth(), getSelectedDay()));
        setRange(start, end, end);
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == 2 ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(dateMode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheel.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheel.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    /** The wheels offer the dates from start to end and show defaultValue (clamped to them). */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        List<Integer> years = numbers(start.getYear(), end.getYear());
        yearWheel.setData(years, 0);
        DateEntity value = defaultValue == null ? end : defaultValue;
        select(value.getYear(), value.getMonth(), value.getDay());
    }

    private void select(int year, int month, int day) {
        year = Math.max(start.getYear(), Math.min(end.getYear(), year));
        yearWheel.setSelectedPosition(yearWheel.findPosition(year));
        int firstMonth = year == start.getYear() ? start.getMonth() : 1;
        int lastMonth = year == end.getYear() ? end.getMonth() : 12;
        month = Math.max(firstMonth, Math.min(lastMonth, month));
        monthWheel.setData(numbers(firstMonth, lastMonth), month - firstMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int firstDay = year == start.getYear() && month == start.getMonth() ? Math.max(1, start.getDay()) : 1;
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.getYear() && month == end.getMonth()) {
            lastDay = Math.min(lastDay, end.getDay());
        }
        day = Math.max(firstDay, Math.min(lastDay, day));
        dayWheel.setData(numbers(firstDay, lastDay), day - firstDay);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public int getSelectedYear() {
        Integer year = yearWheel.getCurrentItem();
        return year == null ? start.getYear() : year;
    }

    public int getSelectedMonth() {
        Integer month = monthWheel.getCurrentItem();
        return month == null ? 1 : month;
    }

    public int getSelectedDay() {
        Integer day = dayWheel.getCurrentItem();
        return day == null ? 1 : day;
    }

    /** The platform wheels draw their own selection band: the curtain is not drawn. */
    public void setCurtainEnabled(boolean enabled) {
    }

    /** The platform wheels draw their own selection lines: the indicator is not drawn. */
    public void setIndicatorEnabled(boolean enabled) {
    }
}
