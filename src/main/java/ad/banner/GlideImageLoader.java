/*
 * Implements ILoader with Glide. Method a loads a URL as a Bitmap and hands it to an
 * ImageBitmapCallback. Method b shows a GIF from a URL or resource id in the configured view.
 * Callbacks are optional and are null-checked at every use.
 */
package ad.banner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alimm.tanx.core.image.ILoader;
import com.alimm.tanx.core.image.util.GifConfig;
import com.alimm.tanx.core.image.util.ImageConfig;
import com.alimm.tanx.core.utils.LogUtils;
import com.alimm.tanx.ui.image.glide.Glide;
import com.alimm.tanx.ui.image.glide.load.engine.DiskCacheStrategy;
import com.alimm.tanx.ui.image.glide.request.animation.GlideAnimation;
import com.alimm.tanx.ui.image.glide.request.target.SimpleTarget;

/**
 * @ClassName GlideImageLoader
 * @Description  图片加载
 */
public class GlideImageLoader implements ILoader {
    /**
     * 直接加载成bitmap
     */
    public void a(final ImageConfig configuration, final ImageConfig.ImageBitmapCallback callback) {

        // Loading is asynchronous: a returns at once, and the callback fires later from the
        // SimpleTarget.
        Glide  //上下文
                .with(configuration.getContext())
                //图片url
                .load(configuration.getUrl())
                //加载bitmap类型的图片
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    // Forwards the decoded bitmap unchanged to onSuccess.
                    @Override
                    public void c(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                if(callback!=null){
                                    callback.onSuccess(resource);
                                }

                    }
             
                    // Runs the parent onLoadFailed first, then passes the stack-trace text of e to
                    // onFailure.
                    public void b(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        if(callback!=null){
                            callback.onFailure(LogUtils.getStackTraceMessage(e));
                        }
                    }
                });
    }


   
    public void b(GifConfig config,final ImageConfig.GifCallback callback) {
     
        
        // A missing config or view fails immediately with a fixed message, before Glide is called.
        if(config==null || config.getGifView()==null){
            String errorMsg="imageView对象为空";
            if(callback!=null){
                callback.onFailure(errorMsg);
            }
            
            return;
        }


        if (!TextUtils.isEmpty(config.getGifUrl())) {

            // onSuccess fires once the request is handed to Glide, not after the image is
            // displayed. DiskCacheStrategy.RESULT makes Glide cache the transformed result.
            Glide.with(config.getGifView().getContext()).load(config.getGifUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(config.getGifView());
            
            if(callback!=null){
                callback.onSuccess();
            }
            
            return;

        } else if (config.getGifRes() != -1) {


            // -1 means no resource; a non-empty URL takes priority when both are set.
            Glide.with(config.getGifView().getContext()).load( config.getGifRes()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(config.getGifView());
            if(callback!=null){
                callback.onSuccess();
            }
          
            return;

        }


        // With neither a URL nor a resource, failure is reported with an empty message.
        String errorMsg = "";

        if(callback!=null){
            callback.onFailure(errorMsg);
        }


    }



}
