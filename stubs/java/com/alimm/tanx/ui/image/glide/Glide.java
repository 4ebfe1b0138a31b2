package com.alimm.tanx.ui.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alimm.tanx.ui.image.glide.load.engine.DiskCacheStrategy;
import com.alimm.tanx.ui.image.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Stand-in for the image library bundled in the Tanx ad SDK: only the members the app calls, loading through Glide. */
public class Glide {
    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Request load(Object model) {
        return new Request(context, model);
    }

    public static class Request {
        private final Context context;
        private final Object model;
        private com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC;

        Request(Context context, Object model) {
            this.context = context;
            this.model = model;
        }

        /**
         * The argument is ignored here: every strategy maps to Glide's RESOURCE. The library
         * bundled in the Tanx SDK applies the strategy it is given.
         */
        public Request diskCacheStrategy(DiskCacheStrategy cache) {
            strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE;
            return this;
        }

        public BitmapRequest asBitmap() {
            return new BitmapRequest(this);
        }

        public void into(ImageView view) {
            com.bumptech.glide.Glide.with(context).load(model).diskCacheStrategy(strategy).into(view);
        }
    }

    public static class BitmapRequest {
        private final Request request;

        BitmapRequest(Request request) {
            this.request = request;
        }

        public void into(SimpleTarget<Bitmap> target) {
            com.bumptech.glide.Glide.with(request.context).asBitmap().load(request.model).diskCacheStrategy(request.strategy)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            target.c(resource, null);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            target.b(new Exception("image load failed: " + request.model), errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }
}
