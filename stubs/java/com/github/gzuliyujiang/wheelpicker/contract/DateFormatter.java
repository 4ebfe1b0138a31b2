// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// the text of a year, month or day on the date wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
