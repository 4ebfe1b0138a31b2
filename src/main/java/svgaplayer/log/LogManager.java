/*
 * Keeps one shared Logger that forwards each level straight to the matching android.util.Log call,
 * doing no filtering of its own. isEnabled reads the tag's level afresh on every call, so a
 * setprop takes effect without a restart.
 */
package svgaplayer.log;

import android.util.Log;

/**
 * Holds SvgaLog's logger. Logging is on when the system's log level for the tag "SVGALog" is
 * DEBUG or lower (adb shell setprop log.tag.SVGALog DEBUG); it then goes to android.util.Log.
 */
public final class LogManager {
    /**
     * The only instance: the constructor is private.
     */
    public static final LogManager INSTANCE = new LogManager();

    private final Logger logger = new Logger() {
        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void error(String tag, String msg, Throwable error) {
            // Passing the throwable puts its stack trace in the log entry.
            Log.e(tag, msg, error);
        }
    };

    private LogManager() {
    }

    public boolean isEnabled() {
        return Log.isLoggable("SVGALog", Log.DEBUG);
    }

    public Logger getLogger() {
        return logger;
    }
}
