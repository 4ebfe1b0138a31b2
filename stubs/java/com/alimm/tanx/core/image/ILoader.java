package com.alimm.tanx.core.image;

import com.alimm.tanx.core.image.util.GifConfig;
import com.alimm.tanx.core.image.util.ImageConfig;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ILoader {
    void a(ImageConfig config, ImageConfig.ImageBitmapCallback callback);

    void b(GifConfig config, ImageConfig.GifCallback callback);
}
