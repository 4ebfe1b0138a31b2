// Stand-in for the GDT ad SDK's rewarded video (com.qq.e, an ad service not rebuilt here): a load
// loads a placeholder video on the main thread (loaded, cached); showAD plays it through: shown,
// exposure, complete, reward, closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAds;

import java.util.HashMap;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private DownloadConfirmListener downloadConfirmListener;
    private int bidEcpm = -1;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        this.listener = listener;
        // volumeOn is kept but never read, since no video plays, while the SDK uses it to decide
        // whether the video starts with sound.
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        if (listener != null) {
            StandInAds.post(() -> {
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            });
        }
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!isValid() || listener == null) {
            return;
        }
        shown = true;
        // The whole play-through is reported at once, with no video and no onADClick, while the
        // SDK spreads these events over real playback.
        StandInAds.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }
}
