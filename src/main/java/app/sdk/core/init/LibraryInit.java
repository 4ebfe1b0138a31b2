/*
 * Passes the application and the start placeholder drawable to PicassoUtils.init, which is the
 * only setup step this entry point runs.
 */
package app.sdk.core.init;

import android.app.Application;

import com.rallarix.lm.R;

import app.util.PicassoUtils;

/**
 * The libraries that are set up off the main thread once the terms are accepted: the image
 * loader and its disk cache.
 */
public class LibraryInit {
    public static void init(Application application) {
        PicassoUtils.init(application, R.drawable.start_image_placeholder);
    }
}
