/*
 * Holds compile-time build constants: a disabled debug flag, package name and build type.
 */
package app.fastcharge;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APP_PACKAGE = "com.rallarix.apppublicmodule";
    public static final String BUILD_TYPE = "release";
}
