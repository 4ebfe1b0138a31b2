// Stand-in for the Baidu ad network SDK's ready-made feed view (an ad service): an empty frame that
// holds the ad data and style set on it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedNativeView extends FrameLayout {
    private XAdNativeResponse adData;
    private StyleParams style;

    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse adData) {
        this.adData = adData;
    }

    public void changeViewLayoutParams(StyleParams style) {
        this.style = style;
    }
}
