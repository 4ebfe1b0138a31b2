/*
 * Callback interface between a banner source loader and its BannerAd; besides the outcome
 * callbacks, onAdTimeLeft passes a remaining-time count as an int.
 */
package ad.banner;

import ad.banner.AdInfoContainer.AdEvent;

/**
 * What a banner source loader tells its BannerAd: shown (with the settled price), closed by the
 * user (with the reason), clicked, failed.
 */
public interface AdStateListener {
    void onAdLoaded(AdEvent event);

    void onAdTimeLeft(int timeLeft);

    void onAdClose(String reason);

    void onAdClick();

    void onAdFailed(String message);
}
