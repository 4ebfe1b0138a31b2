/*
 * Two outcome callbacks; because they run off the main thread, any UI work must be posted.
 */
package ad.union.sdk.core.callback.api;

/**
 * Result of AdView.initSdk, called on the init worker thread.
 */
public interface InitListener {
    void onInitSuccess();

    void onInitFailed();
}
