/*
 * Routes every message to Logger at one of three levels: debug, info or error. Several method
 * names share each level. The fixed TAG is always used, except in the two-argument debug, which
 * takes the caller's tag.
 */
package app.log;

/**
 * The app's log front: every call goes to Logger under one tag, or under the tag given.
 */
public class AppLog {
    public static final String TAG = "AppLog";

    public static void log(String format, Object... args) {
        Logger.debug(TAG, format(format, args));
    }

    public static void debug(String msg) {
        Logger.debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void info(String msg) {
        Logger.info(TAG, msg);
    }

    public static void logInfo(String msg) {
        Logger.info(TAG, msg);
    }

    public static void e(String msg) {
        Logger.error(TAG, msg);
    }

    public static void error(String format, Object... args) {
        Logger.error(TAG, format(format, args));
    }

    public static void logError(String msg) {
        Logger.error(TAG, msg);
    }

    public static void json(String json) {
        Logger.debug(TAG, json);
    }

    public static void track(String event) {
        // For example, track("open") logs "track open" at info level.
        Logger.info(TAG, "track " + event);
    }

    /**
     * With no args, the text is not run through String.format, so a literal % is logged as
     * written. With args, a malformed format throws IllegalFormatException.
     */
    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }

    public static void saveToken(String token) {
        Logger.info(TAG, "push token " + token);
    }
}
