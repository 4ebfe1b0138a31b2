// Stand-in for youth banner 1.4 (com.youth.banner), not served by Maven Central: the caller's way
// of putting one banner item (whatever object setImages was given) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
