/*
 * Gives the app a layout class to host a self-render native ad. It adds nothing to FrameLayout
 * beyond being a distinct type usable from XML.
 */
package com.open.ad.polyunion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app's container for a self-render native ad; its first child is the ad's AdContainerView,
 * to which the network binds its clicks and exposure.
 */
public class NativeSelfRenderAdContainer extends FrameLayout {
    public NativeSelfRenderAdContainer(Context context, AttributeSet attrs) {
        // Only the XML-inflation constructor exists, so the view can be declared in a layout but
        // not created with a Context alone.
        super(context, attrs);
    }
}
