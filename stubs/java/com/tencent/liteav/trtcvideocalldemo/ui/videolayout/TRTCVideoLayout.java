// Stand-in for the TRTC calling demo's video cell (the SDK and its demo UI are not in the tree).
// A plain RelativeLayout: a video view, a mask with a head image, a name and a tip text.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayout extends RelativeLayout {
    private final TXCloudVideoView videoView;
    private final LinearLayout mask;
    private final ImageView headImg;
    private final TextView userNameTv;
    private final TextView tipTv;
    private boolean maskShow;
    private boolean videoAvailable;

    public TRTCVideoLayout(Context context) {
        super(context);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new LinearLayout(context);
        mask.setOrientation(LinearLayout.VERTICAL);
        mask.setGravity(Gravity.CENTER);
        mask.setBackgroundColor(Color.DKGRAY);
        headImg = new ImageView(context);
        userNameTv = new TextView(context);
        userNameTv.setTextColor(Color.WHITE);
        tipTv = new TextView(context);
        tipTv.setTextColor(Color.LTGRAY);
        mask.addView(headImg, new LinearLayout.LayoutParams(120, 120));
        mask.addView(userNameTv);
        mask.addView(tipTv);
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    /**
     * Shows the video when available, else the head image with the tip. The own preview
     * (isSelf) shows no name.
     */
    public void setVideoAvailable(boolean available, boolean isSelf, String tip) {
        videoAvailable = available;
        userNameTv.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        tipTv.setText(tip == null ? "" : tip);
        updateMask();
    }

    /** A mask set by the server (screen mask) covers the video whatever its state. */
    public void setMaskShow(boolean show) {
        maskShow = show;
        updateMask();
    }

    public boolean isShowingMask() {
        return mask.getVisibility() == View.VISIBLE;
    }

    private void updateMask() {
        mask.setVisibility(maskShow || !videoAvailable ? View.VISIBLE : View.GONE);
    }
}
