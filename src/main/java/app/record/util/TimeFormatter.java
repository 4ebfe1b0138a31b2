/*
 * Turns milliseconds into zero-padded minutes and seconds and drops leftover milliseconds: 125999
 * gives 125 s, shown as "02:05".
 */
package app.record.util;

import java.util.Locale;

/**
 * An audio duration in milliseconds as "mm:ss".
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
