/*
 * Holds one process-wide reward-video listener and ad material, forwards playback events to that
 * listener and reports readiness from the material. The first listener and material set are kept
 * until clear runs.
 */
package ad.banner;

import com.open.ad.cloooud.api.listener.CRewardVideoListener;

 public class RewardVideoManager {
    public static RewardVideoManager instance;
    public CRewardVideoListener listener;
    public AdMaterial callback;

    /**
     * Created lazily on first call, with a second check under the class lock.
     */
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    public static boolean isReleased() {
        return instance == null;
    }
    /**
     * Drops only the static reference; the next getInstance builds a new, empty instance.
     */
    public static void release() {
        instance = null;
    }

    public void notifyDismiss() {
        if (listener != null) {
            listener.onAdDismiss();
        }
    }

    public void setListener(CRewardVideoListener listener) {
        // Ignored while a listener is set, so a second ad cannot replace it before clear.
        if (this.listener != null) return;
        this.listener = listener;
    }

    public void setCallback(AdMaterial callback) {
        if (this.callback != null) return;
        this.callback = callback;
    }

    public void notifyClick(String deeplink) {
        if (listener != null) {
            listener.onAdClick(deeplink);
        }
    }

    public void notifyCompleted() {
        if (listener != null) {
            listener.onPlayCompleted();
        }
    }

    public void notifyFailed(String e) {
        if (listener != null) {
            listener.onAdFailed(e);
        }
    }

    public void notifyShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /** Drops the listener and the material, so the next reward ad can set its own. */
    public void clear() {
        listener = null;
        callback = null;
    }

    public AdMaterial getCallback() {
        return callback;
    }

     public boolean isReady() {
         // False without material; otherwise follows the ad core's adReady flag.
         return callback != null && callback.getAdCore().adReady;
     }
}
