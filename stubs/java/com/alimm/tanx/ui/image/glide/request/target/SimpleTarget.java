package com.alimm.tanx.ui.image.glide.request.target;

import android.graphics.drawable.Drawable;

import com.alimm.tanx.ui.image.glide.request.animation.GlideAnimation;

/** Stand-in for the image library bundled in the Tanx ad SDK: only the members the app calls, loading through Glide. */
public abstract class SimpleTarget<Z> {
    /** The resource is ready. */
    public abstract void c(Z resource, GlideAnimation<? super Z> animation);

    /** The load failed. */
    public void b(Exception e, Drawable errorDrawable) {
        onLoadFailed(e, errorDrawable);
    }

    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }
}
