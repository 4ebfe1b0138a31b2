package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) constants the app names: ads are a service not rebuilt here. */
public interface TTAdConstant {
    /** The interaction type of an ad that downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
