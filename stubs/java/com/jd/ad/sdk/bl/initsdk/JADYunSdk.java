// Stand-in for the JD ad SDK's entry point (an ad service not rebuilt here): init keeps the config;
// the SDK's loads answer with placeholder ads (StandInJad).
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public final class JADYunSdk {
    private static JADYunSdkConfig config;

    private JADYunSdk() {
    }

    public static void init(Context context, JADYunSdkConfig sdkConfig) {
        config = sdkConfig;
    }
}
