/*
 * Sends log calls to android.util.Log at five levels, each call guarded by a per-level constant
 * built on the global LogFlags.enabled switch. Each level has a plain, a Throwable and a format
 * variant. The format variants use Locale.US, so numbers are formatted the same on every device.
 * The stack helpers print to standard error.
 */
package app.log;

import android.util.Log;

import java.util.Locale;

public class Logger {
  /**
   * Each flag is a compile-time constant. If LogFlags.enabled is false, no method below reaches
   * Log. The trailing "&& true" is where one level can be switched off alone.
   */
  public static final boolean debugEnabled = LogFlags.enabled && true;
  public static final boolean verboseEnabled = LogFlags.enabled && true;
  public static final boolean infoEnabled = LogFlags.enabled && true;
  public static final boolean warnEnabled = LogFlags.enabled && true;
  public static final boolean errorEnabled = LogFlags.enabled && true;

  public static void verbose(String tag, String text) {
    if (verboseEnabled) Log.v (tag, text);
  }

  public static void verbose(String tag, String text, Throwable t) {
    if (verboseEnabled) Log.v (tag, text, t);
  }

  public static void verboseFormat(String tag, String format, 
                                            Object ... args) {
    // The message is formatted only inside the guard, so a disabled level skips String.format.
    if (verboseEnabled) Log.v(tag, String.format(Locale.US, format, args));
  }

  public static void debug(String tag, String text) {
    if (debugEnabled) Log.d (tag, text);
  }

  public static void debug(String tag, String text, Throwable t) {
    if (debugEnabled) Log.d (tag, text, t);
  }

  public static void debugFormat(String tag, String format,
                                          Object ... args) {
    if (debugEnabled) Log.d(tag, String.format(Locale.US, format, args));
  }

  public static void info(String tag, String text) {
    if (infoEnabled) Log.i (tag, text);
  }

  public static void info(String tag, String text, Throwable t) {
    if (infoEnabled) Log.i (tag, text, t);
  }

  public static void infoFormat(String tag, String format, Object ... args) {
    if (infoEnabled) Log.i(tag, String.format(Locale.US, format, args));
  }

  public static void warn(String tag, String text) {
    if (warnEnabled) Log.w (tag, text);
  }

  public static void warn(String tag, String text, Throwable t) {
    if (warnEnabled) Log.w (tag, text, t);
  }

  public static void warnFormat(String tag, String format, Object ... args) {
    if (warnEnabled) Log.w(tag, String.format(Locale.US, format, args));
  }

  public static void error(String tag, String text) {
    if (errorEnabled) Log.e (tag, text);
  }

  public static void error(String tag, String text, Throwable t) {
    if (errorEnabled) Log.e (tag, text, t);
  }

  public static void errorFormat(String tag, String format, Object ... args) {
    if (errorEnabled) Log.e(tag, String.format(Locale.US, format, args));
  }


  public static void printStack (Throwable e) {
    if (debugEnabled || errorEnabled) {
      e.printStackTrace();
    }
  }

  /**
   * Unwraps just one level: for a wrapper around a wrapper around X, it prints the middle wrapper,
   * not X. A null e throws NullPointerException at getCause.
   */
  public static void printCauseOrSelf (Throwable e) {
    if (debugEnabled || errorEnabled) {
      Throwable cause = e.getCause();
      if (cause != null) {
        e = cause;
      }
      printStack(e);
    }
  }
}
