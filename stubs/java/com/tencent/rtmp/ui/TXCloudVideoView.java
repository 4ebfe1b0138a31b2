// Stand-in for the TRTC SDK's video view (a real-time media service with native libraries).
// A plain FrameLayout: it shows no camera or remote picture, it only marks where the video goes.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
