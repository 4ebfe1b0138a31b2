package app.log;

/** Holds global flags controlling whether logging is enabled or not */

public class LogFlags {
  /**
   * Turning this off disables every level in Logger at once.
   */
  public static final boolean enabled = true;
}
