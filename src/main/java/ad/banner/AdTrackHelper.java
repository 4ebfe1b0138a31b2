/*
 * Three static hooks, each one CloudLog.debug call tagged with the owner object; logMessage adds a
 * free-text detail between the start and end entries.
 */
package ad.banner;

/** Logs the steps of a background media download (start, failure, end) under its owner. */
public final class AdTrackHelper {
    public static void onStart(Object owner) {
        CloudLog.debug("download start", owner);
    }

    public static void logMessage(Object owner, String message) {
        CloudLog.debug("download", owner, message);
    }

    public static void onEnd(Object owner) {
        CloudLog.debug("download end", owner);
    }
}
