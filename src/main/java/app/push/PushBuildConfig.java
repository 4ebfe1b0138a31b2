/*
 * Fixed build constants for the push module: release build type, package name and debug turned
 * off.
 */
package app.push;

public final class PushBuildConfig {

    public static final String BUILD_TYPE = "release";

    public static final String APP_PACKAGE = "cn.valtaren.umeng_lib";

    public static final boolean DEBUG = false;
}
