/*
 * Turns milliseconds into zero-padded minutes and seconds.
 */
package app.record.util;

import java.util.Locale;

/**
 * A video duration in milliseconds as "mm:ss".
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(int millis) {
        // Integer division drops the remainder, so 125999 ms gives 125 s, or "02:05". Minutes are
        // not capped, so 3600000 ms gives "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
