/*
 * Picks server addresses for SSP requests, log upload, signal config and logging, returning test
 * addresses when EnvironmentFlags.testMode is true and production ones otherwise.
 */
package ad.banner;

import java.text.SimpleDateFormat;

public final class ServerUrls {
    public static String sspBaseUrl = "https://ssp.adnet.example/ydsdk";
    public static int maxItems = 20;
    public static int maxRetries = 3;
    /**
     * Formats timestamps to the minute.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static boolean debugEnabled = false;

    public static String getSspUrl() {
        if (EnvironmentFlags.testMode ) {
            return "https://demo.adnet.example/adx/ssptest";
        } else {
            // Only the production SSP address comes from a mutable field, so sspBaseUrl can be
            // changed at run time while the other addresses are fixed.
            return sspBaseUrl;
        }
    }

    public static String getUploadUrl() {
        if (EnvironmentFlags.testMode ) {
            return "http://test.adnet.example/jvhe_log/upload";
        } else {
            return "https://api.adnet.example/jvhe_log/upload";
        }
    }

    public static String getSignalUrl() {
        if (EnvironmentFlags.testMode ) {
            return "http://test.adnet.example/jvhe_data/appconfig/signal";
        } else {
            return "https://api.adnet.example/jvhe_data/appconfig/signal";
        }
    }

    public static String getLogUrl() {
        if (EnvironmentFlags.testMode ) {
            return "http://test.adnet.example/jvhe_log/log";
        } else {
            return "https://api.adnet.example/jvhe_log/log";
        }
    }
}
