/*
 * Two string key constants, NEW_MSG_KEY and AV_RING_KEY.
 */
package app.notify;

public interface NotifyKeys {
    String NEW_MSG_KEY = "NEW_MSG";
    String AV_RING_KEY = "AV_RING";
}
