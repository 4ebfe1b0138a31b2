package app.torvatix;

/**
 * Fixed build values for the torvatix module.
 */
public final class TorvaTixBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rallarix.torvatix";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1961";
}
