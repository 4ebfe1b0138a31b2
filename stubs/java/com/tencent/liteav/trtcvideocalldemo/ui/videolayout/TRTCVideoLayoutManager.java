// Stand-in for the TRTC calling demo's video area (the SDK and its demo UI are not in the tree).
// Holds one TRTCVideoLayout per user: the remote user fills the area, the own preview is a small
// cell in the top right corner.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCVideoLayoutManager extends RelativeLayout {
    private final Map<String, TRTCVideoLayout> layouts = new LinkedHashMap<>();
    private String selfUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        selfUserId = userId;
    }

    public TRTCVideoLayout allocCloudVideoView(String userId) {
        return allocCloudVideoView(userId, true);
    }

    /**
     * Returns the user's cell, making it on the first call; null for a null id. Once a second
     * user is there the own cell shrinks to the corner. showFull is kept for the callers.
     */
    public TRTCVideoLayout allocCloudVideoView(String userId, boolean showFull) {
        if (userId == null) {
            return null;
        }
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout == null) {
            layout = new TRTCVideoLayout(getContext());
            layouts.put(userId, layout);
            addView(layout, 0);
        }
        arrange();
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : layouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = layouts.remove(userId);
        if (layout != null) {
            removeView(layout);
            arrange();
        }
    }

    /** The stand-in draws no volume bars, so there is nothing to hide. */
    public void hideAllAudioVolumeProgressBar() {
    }

    private void arrange() {
        int small = (int) (getResources().getDisplayMetrics().density * 120);
        for (Map.Entry<String, TRTCVideoLayout> e : layouts.entrySet()) {
            boolean self = e.getKey().equals(selfUserId);
            LayoutParams lp;
            if (layouts.size() > 1 && self) {
                lp = new LayoutParams(small, small * 4 / 3);
                lp.addRule(ALIGN_PARENT_RIGHT);
                e.getValue().bringToFront();
            } else {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            e.getValue().setLayoutParams(lp);
        }
    }
}
