/*
 * Loads images into ImageViews through one Picasso instance built by init, adding placeholders,
 * sizing, crop or fit modes, or a blur. init must run before any load method, because they all use
 * the static picasso field directly. An empty URI, or a resource id that is not positive in
 * loadResource, sets the placeholder resource on the view instead of starting a request.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class PicassoUtils {
    private static final String EMPTY = "";
    private static final int PLACEHOLDER_COLOR = android.R.color.white;
    /**
     * RGB_565 uses two bytes per pixel and has no alpha channel, halving bitmap memory compared
     * with ARGB_8888 but losing transparency.
     */
    private static final Bitmap.Config BITMAP_CONFIG= Bitmap.Config.RGB_565;

    /**
     * Values for loadImage's mode: no extra scaling, center crop, or center inside.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CROP = 1;
    public static final int MODE_FIT = 2;

    private static Picasso picasso;
    private static Context appContext;
    private static int defaultPlaceholder;

    /**
     * The context and default placeholder are replaced on every call, but Picasso is built only on
     * the first one, and later calls keep that instance.
     */
    public static void init(Context ctx, int placeholderId) {
        appContext = ctx.getApplicationContext();
        defaultPlaceholder = placeholderId;
        if (picasso == null) {
            // The "image" subdirectory of the disk cache directory is created when it is missing.
            File diskCacheDir = new File(CacheDirs.getDiskCacheDir(ctx, "image"));
            if (!diskCacheDir.exists()) {
                diskCacheDir.mkdirs();
            }
            final OkHttpClient.Builder builder =
                HttpClientFactory.createBuilder();
            // 100 * 1024 * 1024 bytes sets a 100 MiB limit for the cache.
            builder.cache(new Cache(diskCacheDir, 100 * 1024 * 1024));
            Interceptor interceptor = InterceptorFactory.create();
            if (interceptor != null) {
                builder.addNetworkInterceptor(interceptor);
            }
            Picasso.Builder ctxBuilder = new Picasso.Builder(appContext)
                .defaultBitmapConfig(BITMAP_CONFIG)
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        // Each failed load is logged with its URI.
                        Log.e("PicassoUtils", uri.toString(), e);
                    }
                });
            picasso = ctxBuilder.build();
            // Makes Picasso's global accessor return this same instance; Picasso accepts this only
            // once per process.
            Picasso.setSingletonInstance(picasso);
        }
    }

    public static void loadImage(String imgUri, int resWidth, int resHeight, int placeholder, int mode, ImageView view) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(imgUri)) {
            // Only negative ids are replaced with the white color, so 0 is kept here, while
            // loadImageResized and loadBlurredImage also replace 0.
            if (placeholder < 0) {
                placeholder = PLACEHOLDER_COLOR;
            }
            // Placeholder and error share one drawable, so a failed load looks the same as one
            // still in progress.
            final RequestCreator creator = picasso.load(imgUri)
                .resize(resWidth, resHeight)
                .placeholder(placeholder)
                .error(placeholder);
            switch (mode) {
                // MODE_DEFAULT adds neither crop nor inside scaling, so the image is scaled to
                // exactly resWidth by resHeight.
                case PicassoUtils.MODE_CROP:
                    creator.centerCrop();
                    break;
                case PicassoUtils.MODE_FIT:
                    creator.centerInside();
                    break;
                default:
                    break;
            }
            creator.into(view);
        } else {
            // No request is made, and the placeholder id is set as given.
            view.setImageResource(placeholder);
        }
    }

    public static void loadImageWithPlaceholder(String imgUri, int resWidth, int resHeight, int placeholder, ImageView view) {
        loadImage(imgUri, resWidth, resHeight, placeholder, PicassoUtils.MODE_DEFAULT, view);
    }

    public static void loadImageWithDefault(String imgUri, int resWidth, int resHeight, ImageView view) {
        loadImage(imgUri, resWidth, resHeight, defaultPlaceholder, PicassoUtils.MODE_DEFAULT, view);
    }

    public static void loadFile(String imgUri, ImageView view) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(imgUri)) {
            int placeholder = PLACEHOLDER_COLOR;
            // The string is read as a file path, not as a URI; fit() waits until the view is
            // measured and scales the image to that size.
            picasso.load(new File(imgUri))
                .placeholder(placeholder)
                .error(placeholder)
                .fit()
                .into(view);
        } else {
            view.setImageResource(PLACEHOLDER_COLOR);
        }
    }

    public static void loadResource(int resId, int placeholder, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Zero and negative ids count as no image.
        if (resId > 0) {
            if (placeholder < 0) {
                placeholder = PLACEHOLDER_COLOR;
            }
            picasso.load(resId)
                .placeholder(placeholder)
                .error(placeholder)
                .fit()
                .into(imageView);
        } else {
            imageView.setImageResource(placeholder);
        }
    }

    public static void loadResourceWithDefault(int resId, ImageView imageView) {
        loadResource(resId, defaultPlaceholder, imageView);
    }

    public static void loadImageResized(String imgUri, int placeholder, ImageView imageView, int width, int height) {
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(imgUri)) {
            if (placeholder <= 0) {
                placeholder = PLACEHOLDER_COLOR;
            }
            final RequestCreator requestCreator = picasso.load(imgUri)
                .placeholder(placeholder)
                .error(placeholder);
            // resize needs both sizes; a 0 in either, as loadImageDefault passes, falls back to
            // fit and the view's measured size.
            if (width != 0 && height != 0) {
                requestCreator.resize(width, height);
            } else {
                requestCreator.fit();
            }
            requestCreator.into(imageView);
        } else {
            imageView.setImageResource(placeholder);
        }
    }

    public static void loadImageDefault(String imgUri, ImageView imageView) {
        loadImageResized(imgUri, defaultPlaceholder, imageView, 0, 0);
    }

    public static void loadImageSized(String imgUri, ImageView imageView, int width, int height) {
        loadImageResized(imgUri, defaultPlaceholder, imageView, width, height);
    }

    public static void loadBlurredImage(String imgUri, @NonNull ImageView view, int placeholder, int width, int height) {
        if (placeholder <= 0) {
            placeholder = PLACEHOLDER_COLOR;
        }
        if (!TextUtils.isEmpty(imgUri)) {
            picasso.load(imgUri)
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .resize(width, height)
                .transform(new BlurTransformation())
                .into(view);
        } else {
            view.setImageResource(placeholder);
        }
    }

    public static class BlurTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int radius = 30;
            Bitmap blurred = BlurUtils.blur(source, radius, true);
            return blurred;
        }

        @Override
        public String key() {
            // Picasso uses key() to tell transformed results apart in its cache; every
            // BlurTransformation returns the same key, which matches because they all use the same
            // radius.
            return "blur";
        }
    }
}
