/*
 * Loads images into views with Glide through a lazily created shared instance, which takes the
 * application context from AppContext on first use. Most ImageView methods only build
 * RequestOptions, such as an error drawable, scaling, a circle, rounded corners or a fixed size,
 * and then hand them to loadInto. loadInto skips the load when the view already shows the same
 * model. The bitmap methods instead receive the decoded Bitmap themselves, set the view's layout
 * size from it and then set it as the image or the background. When no context can be obtained,
 * the methods that check for one do nothing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rallarix.baselibs.R;

import app.AppContext;

public class ImageLoader2 {
    /**
     * Filled on first use by ensureContext; the callbacks read it through getContext.
     */
    private Context context;

    /**
     * Static accessor used by the anonymous targets below to read the context of the enclosing
     * instance.
     */
    public static Context getContext(ImageLoader2 imageLoader2) {
        return imageLoader2.context;
    }

    @SuppressLint({"StaticFieldLeak"})
    private static ImageLoader2 instance;

    /**
     * Returns false while AppContext has no context, and callers then skip the load entirely.
     */
    private boolean ensureContext() {
        if (this.context == null) {
            this.context = AppContext.getAppContext();
        }
        return this.context != null;
    }

    /**
     * Double-checked creation, so the lock is taken only while the instance is still missing.
     */
    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    private void loadInto(Object obj, ImageView imageView, RequestOptions options) {
        if (ensureContext() && imageView != null && obj != null) {
            // The tag holds the model last loaded into this view. A repeat call with an equal
            // model, such as the same URL string when a list item is bound again, starts no new
            // request.
            if (imageView.getTag(R.id.tag_glide_img) == null || !obj.equals(imageView.getTag(R.id.tag_glide_img))) {
                imageView.setTag(R.id.tag_glide_img, null);
                // The current drawable is used as placeholder, so the old picture stays visible
                // until the new one arrives; dontAnimate drops the transition between them.
                Glide.with(this.context)
                        .load(obj)
                        .placeholder(imageView.getDrawable())
                        .dontAnimate()
                        .apply(options)
                        .into(imageView);
                imageView.setTag(R.id.tag_glide_img, obj);
            }
        }
    }

    // Fixes one side to size (width when width is true, else height) and scales the other to keep the aspect ratio.
    private void loadBitmapIntoView(Object obj, final View view, final boolean width, final int size) {
        if (ensureContext() && view != null) {
            RequestOptions options = createRequestOptions();
            Glide.with(this.context)
                    .asBitmap()
                    .load(obj)
                    .apply(options)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap is used only while the loader still has a context;
                            // otherwise the result is ignored.
                            if (getContext(ImageLoader2.this) != null) {
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                // A size of 0 keeps the bitmap's own width and height. Otherwise a
                                // 200x100 bitmap with width true and size 400 gives h =
                                // 400*100/200 = 200 and w = 400, with integer division truncating
                                // any fraction.
                                if (size != 0) {
                                    if (width) {
                                        h = (size * h) / w;
                                        w = size;
                                    } else {
                                        w = (size * w) / h;
                                        h = size;
                                    }
                                }
                                // The view's current params object is changed in place, so the new
                                // size travels with whatever layout pass the image or background
                                // change triggers.
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                layoutParams.height = h;
                                layoutParams.width = w;
                                // An ImageView gets the bitmap as its image; any other view gets
                                // it as a background drawable built with the context's resources.
                                if (view instanceof ImageView) {
                                    ((ImageView) view).setImageBitmap(resource);
                                } else {
                                    view.setBackground(new BitmapDrawable(getContext(ImageLoader2.this).getResources(), resource));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Each load starts from a fresh options object, so settings from one request never carry over
     * to the next.
     */
    public RequestOptions createRequestOptions() {
        return new RequestOptions();
    }

    public void load2(Object obj, ImageView imageView) {
        loadWithScaleType(obj, imageView, ImageView.ScaleType.CENTER_CROP);
    }

    public void load(Object obj, ImageView imageView) {
        load2(obj, imageView);
    }

    public void loadImage(Object obj, ImageView imageView) {
        load2(obj, imageView);
    }

    public void loadResource(int resId, ImageView imageView) {
        load2(resId, imageView);
    }

    public void loadWithScaleType(Object obj, ImageView imageView, ImageView.ScaleType scaleType) {
        RequestOptions options = createRequestOptions();
        if (options != null) {
            // The error drawable is shown when the load fails, whatever the scale type.
            options.error(R.drawable.bg_placeholder_error);
            if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                options.fitCenter();
            } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                options.centerCrop();
            } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                options.centerInside();
            } else {
                // Scale types without a matching Glide option are set on the view itself, and
                // Glide adds no scaling transform.
                imageView.setScaleType(scaleType);
            }
        }
        // options may still be null if createRequestOptions is overridden, and the null is passed
        // on as is.
        loadInto(obj, imageView, options);
    }

    public void loadWithTransform(Object obj, ImageView imageView, Transformation<Bitmap> transform) {
        RequestOptions options = createRequestOptions();
        if (transform != null) {
            // A null transform means Glide applies none.
            options.transform(transform);
        }
        loadInto(obj, imageView, options);
    }

    public void loadBitmapScaled(Object obj, final View view, final int reqWidth, final int reqHeight) {
        if (ensureContext() && view != null) {
            RequestOptions options = createRequestOptions();
            Glide.with(this.context)
                    .asBitmap()
                    .load(obj)
                    .apply(options)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (getContext(ImageLoader2.this) != null) {
                                int srcWidth = resource.getWidth();
                                int srcHeight = resource.getHeight();
                                // Each positive requested size replaces the bitmap's own size in
                                // that direction, and the aspect ratio is not kept. A 300x150
                                // bitmap with reqWidth 100 and reqHeight 0 gives a 100x150 layout.
                                if (reqWidth > 0) {
                                    srcWidth = reqWidth;
                                }
                                if (reqHeight > 0) {
                                    srcHeight = reqHeight;
                                }
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                layoutParams.height = srcHeight;
                                layoutParams.width = srcWidth;
                                if (view instanceof ImageView) {
                                    ((ImageView) view).setImageBitmap(resource);
                                } else {
                                    view.setBackground(new BitmapDrawable(getContext(ImageLoader2.this).getResources(), resource));
                                }
                            }
                        }
                    });
        }
    }

    public void loadCircle(Object obj, ImageView imageView) {
        RequestOptions requestOptions = createRequestOptions();
        // The circle error drawable is used here instead of the one used by the rectangular loads.
        requestOptions.circleCrop();
        requestOptions.error(R.drawable.bg_circle_placeholder_error);
        loadInto(obj, imageView, requestOptions);
    }

    public void loadWithFallback(final String obj, final ImageView imageView, Context context, final String imgUrl) {
        // Uses the passed context rather than the shared one and has no tag check, so every call
        // starts a request.
        Glide.with(context)
                .asBitmap().apply(new RequestOptions()
                        .frame(1000000)
                        .centerInside())
                .load(obj)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure imgUrl is loaded through loadWithScaleType, so it gets the
                        // tag check and the error drawable.
                        ImageLoader2.this.loadWithScaleType(imgUrl, imageView, ImageView.ScaleType.CENTER_INSIDE);
                    }
                });
    }

    public void loadBitmapFixedHeight(Object obj, View view, int reqHeight) {
        // Height is fixed at reqHeight and the width follows the bitmap's aspect ratio.
        loadBitmapIntoView(obj, view, false, reqHeight);
    }

    public void loadRounded(Object obj, ImageView imageView, int cornerDp) {
        RequestOptions requestOptions = createRequestOptions();
        // The radius is given in dp and turned into pixels, so the corners look the same on
        // screens of different density.
        requestOptions.transform(new RoundedCorners(ScreenUtils.dpToPx(cornerDp)));
        requestOptions.error(R.drawable.bg_placeholder_error);
        loadInto(obj, imageView, requestOptions);
    }

    public void loadResized(Object obj, ImageView imageView, int targetHeight, int targetWidth) {
        RequestOptions requestOptions = createRequestOptions();
        // override takes width first, while this method takes height first, so the arguments are
        // swapped here.
        requestOptions.override(targetWidth, targetHeight);
        loadInto(obj, imageView, requestOptions);
    }

    public void loadSizedImage(Object obj, ImageView imageView, int targetHeight, int targetWidth) {
        loadResized(obj, imageView, targetHeight, targetWidth);
    }

    public void loadBitmapFixedWidth(Object obj, View view, int reqWidth) {
        // Width is fixed at reqWidth and the height follows the bitmap's aspect ratio.
        loadBitmapIntoView(obj, view, true, reqWidth);
    }
}
