package ad.banner;

import android.util.Log;

/**
 * Android 日志。
 */
public final class CloudLog {

    public static final String TAG = "cloooud_log";

    /**
     * Send a {@link Log#DEBUG} log message.
     *
     * @param msg The message you would like logged.
     */
    public static int debug(String msg) {
        // Level 2 maps to debug, 3 to info, 4 to warn and 5 to error. Calls below the threshold
        // return -1 without logging.
        if (!isLoggable(2)) return -1;
        return Log.d(TAG, msg);
    }

    /**
     * Send a {@link Log#DEBUG} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param t   An exception to log
     */
    public static int debug(String msg, Throwable t) {
        if (!isLoggable(2)) return -1;
        return Log.d(TAG, msg, t);
    }

    /**
     * Send a {@link Log#DEBUG} log message and log the exception.
     *
     * @param t An exception to log
     */
    public static int debug(Throwable t) {
        return debug("", t);
    }

    public static int debug(Object... msg) {
        if (!isLoggable(2)) return -1;
        // Routes through debug(String), so the level is checked again.
        return debug(joinArgs(msg));
    }

    /**
     * Checks whether a log at the specified level is printed, by comparing the level
     * with {@link ServerUrls#maxRetries}.
     */
    public static boolean isLoggable(int level) {
        // The minimum level is read from ServerUrls.maxRetries each time, so changing that field
        // changes which messages are printed.
        return level >= ServerUrls.maxRetries;
    }

    /**
     * Send an {@link Log#ERROR} log message, only when {@link ServerUrls#debugEnabled} is set.
     *
     * @param msg The message you would like logged.
     */
    public static int error(String msg) {
        if (!isLoggable(5)) return -1;
        // Only the single-string error form also needs debugEnabled. error with a Throwable skips
        // this check.
        if (!ServerUrls.debugEnabled) return -1;
        return Log.e(TAG, msg);
    }

    /**
     * Send a {@link Log#ERROR} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param t   An exception to log
     */
    public static int error(String msg, Throwable t) {
        if (!isLoggable(5)) return -1;
        return Log.e(TAG, msg, t);
    }

    /**
     * Send a {@link Log#ERROR} log message and log the exception.
     *
     * @param t An exception to log
     */
    public static int error(Throwable t) {
        return error("", t);
    }

    public static int error(Object... msg) {
        if (!isLoggable(5)) return -1;
        return error(joinArgs(msg));
    }

    public static int info(String msg) {
        if (!isLoggable(3)) return -1;
        return Log.i(TAG, msg);
    }

    /**
     * Send a {@link Log#WARN} log message and log the exception.
     *
     * @param msg The message you would like logged.
     * @param t   An exception to log
     */
    public static int warn(String msg, Throwable t) {
        if (!isLoggable(4)) return -1;
        return Log.w(TAG, msg, t);
    }

    /**
     * Send a {@link Log#WARN} log message and log the exception.
     *
     * @param t An exception to log
     */
    public static int warn(Throwable t) {
        return warn("", t);
    }

    public static int info(Object... msg) {
        if (!isLoggable(3)) return -1;
        return info(joinArgs(msg));
    }

    /**
     * Send a {@link Log#WARN} log message.
     *
     * @param msg The message you would like logged.
     */
    public static int warn(String msg) {
        if (!isLoggable(4)) return -1;
        return Log.w(TAG, msg);
    }

    public static String joinArgs(Object[] args) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            // Each argument is followed by a space, leaving a trailing space. Null arguments
            // appear as "null".
            builder.append(arg).append(' ');
        }
        return builder.toString();
    }

}
