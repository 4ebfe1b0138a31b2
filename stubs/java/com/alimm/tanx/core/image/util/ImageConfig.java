package com.alimm.tanx.core.image.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class ImageConfig {
    private final Context context;
    private final String url;

    public ImageConfig(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public interface ImageBitmapCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(String message);
    }

    public interface GifCallback {
        void onSuccess();

        void onFailure(String message);
    }
}
