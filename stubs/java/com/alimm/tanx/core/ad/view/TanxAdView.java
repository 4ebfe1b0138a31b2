package com.alimm.tanx.core.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class TanxAdView extends FrameLayout {
    public TanxAdView(Context context) {
        super(context);
    }
}
