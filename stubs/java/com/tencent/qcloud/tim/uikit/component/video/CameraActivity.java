/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * The kit's camera screen (photo or short video). A camera is a device: this stand-in records nothing,
 * reports that to the waiting callback and closes.
 */
public class CameraActivity extends Activity {
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IUIKitCallBack cb = mCallBack;
        mCallBack = null;
        if (cb != null) cb.onError("CameraActivity", -1, "no camera");
        finish();
    }
}
