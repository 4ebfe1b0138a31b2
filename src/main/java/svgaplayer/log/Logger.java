/*
 * Five logging levels, each with tag and message; only error carries a throwable.
 */
package svgaplayer.log;

/**
 * Where SvgaLog writes, once LogManager has logging on.
 */
public interface Logger {
    void verbose(String tag, String msg);

    void info(String tag, String msg);

    void debug(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg, Throwable error);
}
