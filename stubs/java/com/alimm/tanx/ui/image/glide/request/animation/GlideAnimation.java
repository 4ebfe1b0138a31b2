package com.alimm.tanx.ui.image.glide.request.animation;

/** Stand-in for the image library bundled in the Tanx ad SDK: only the members the app calls, loading through Glide. */
public interface GlideAnimation<R> {
}
