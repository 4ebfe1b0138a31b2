/*
 * Builds a wheel DatePicker for the given Activity. Its range starts at a fixed date and ends at a
 * date parsed from the caller's dash-separated string, with today as the default selection. The
 * picker is returned without being shown, so the caller adds listeners and displays it.
 */
package app.ads;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;
import java.util.Date;

import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

public class DatePickerFactory {
    //选日期
    public static DatePicker createDatePicker(Activity activity, final String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so +1 converts them to 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String[] arr;
        int year1 = 1990;
        int month1 = 1;
        int day1 = 1;
        // The string must split on '-' into exactly three numeric parts; any other shape leaves
        // the end at the 1990, 1, 1 defaults. A part that is not a number throws
        // NumberFormatException from parseInt.
        if (date != null) {
            arr = date.split("-");
            if (arr != null && arr.length == 3) {
                year1 = Integer.parseInt(arr[0]);
                month1 = Integer.parseInt(arr[1]);
                day1 = Integer.parseInt(arr[2]);
            }
        }

        final DatePicker picker = new DatePicker(activity);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        DateEntity startData = new DateEntity();
        startData.setYear(1960);
        startData.setMonth(1);
        // The start day is pinned to 1 while the end day comes from the parsed date, so the range
        // is 1960-01-01 through year1-month1-day1.
        startData.setDay(1);
        // Today is passed as the default value between the start and end entities in setRange.
        DateEntity defaultValue = DateEntity.today();
        DateEntity endData = new DateEntity();
        endData.setYear(year1);
        endData.setMonth(month1);
        endData.setDay(day1);
        wheelLayout.setRange(startData, defaultValue, endData);
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setIndicatorEnabled(true);
        return picker;
    }
}
