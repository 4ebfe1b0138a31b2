package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) constants the app names: ads are a service not rebuilt here. */
public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
