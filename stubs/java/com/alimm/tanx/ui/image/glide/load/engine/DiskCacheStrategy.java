package com.alimm.tanx.ui.image.glide.load.engine;

/** Stand-in for the image library bundled in the Tanx ad SDK: only the members the app calls, loading through Glide. */
public enum DiskCacheStrategy {
    /** Caches the transformed result. */
    RESULT
}
