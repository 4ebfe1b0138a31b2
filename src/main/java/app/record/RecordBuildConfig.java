/*
 * Fixed build constants for the record module, with the release build type and debug off.
 */
package app.record;

public final class RecordBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rallarix.record";
  public static final String BUILD_TYPE = "release";
}
