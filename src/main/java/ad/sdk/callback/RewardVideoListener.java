/*
 * Callbacks for a rewarded video ad: readiness and caching, start, progress, completion, click,
 * close and failure, plus an optional reward hook.
 */
package ad.sdk.callback;

import ad.banner.AdInfoContainer;

public interface RewardVideoListener {
    void onAdFailed(String message);

    void onAdClick(String clickId);

    void onVideoCached();

    void onVideoStart();

    void onVideoComplete();

    void onProgress(int progress);

    void onRewardVideoReady(AdInfoContainer.AdEvent event);

    void onAdClose();

    /** The network verified the reward; the app may credit on onVideoComplete instead. */
    default void onReward() {
    }
}
