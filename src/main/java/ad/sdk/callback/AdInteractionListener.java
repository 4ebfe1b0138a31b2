/*
 * Callbacks a shown ad uses to report video readiness, display, exposure, click, dismissal,
 * failure and errors.
 */
package ad.sdk.callback;

import ad.banner.AdInfoContainer;

public interface AdInteractionListener {
  
    void onVideoReady(AdInfoContainer.AdEvent event);
   
    void onAdShow();
   
    void onAdExposed();
   
    void onAdClick();

    void onAdDismissed();
  
    void onAdFailed(String message);
   
    void onError(String message);
}
