/*
 * Tile size is computed once in the constructor from the screen width, and convert applies it to
 * each picture view. convert then chooses the image source from avatar_video, src and avatar, and
 * reports taps on the play icon and the picture through the adapter's child-click mechanism.
 * getVideoFrame and saveBitmap are separate helpers that convert does not call.
 */
package com.rallarix.lm.module.mine.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.luck.picture.lib.config.Constants;

import app.data.model.PlistItem;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Shows photo or video items in tiles one screen wide; items with no media at all are dropped from
 * the list once drawn.
 */
public class BlogPhotoVideoAdapter extends BaseQuickAdapter<PlistItem, BaseViewHolder> {


    /**
     * Fixed when the adapter is built, with height 1.1 times width; a 1080-pixel screen gives 1080
     * by 1188 after the int cast truncates.
     */
    private int itemHeight;
    private int itemWidth;

    public BlogPhotoVideoAdapter() {
        super(R.layout.list_blog_phonevideo_view);
        initItemSize();
    }

    private void initItemSize() {

        itemWidth = ScreenUtils.screenWidth;
        itemHeight = (int) (itemWidth * 1.1);


    }

    //参数为路徑及ImageView对象
    public Bitmap getVideoFrame(String uri, final ImageView imageView)
            throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri, new Hashtable<String, String>());
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Writes a JPEG at quality 80 into a pic folder under the picker's base folder, named by the
     * current time in milliseconds. The path string is returned even when the write threw and the
     * exception was only printed.
     */
    public String saveBitmap(Bitmap bmp) {
        String path = Constants.getBaseFolder() + "pic/";
        File file = new File(path);
        File imagePath = null;
        if (!file.exists()) {
            file.mkdir();
            imagePath = file;
        } else {
            imagePath = file;
        }


        String fileName = System.currentTimeMillis() + ".jpg";
        File realPath = new File(imagePath, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(realPath);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path + fileName;
    }

    @Override
    public void convert(BaseViewHolder helper, PlistItem item) {
        if (item == null) {
            return;
        }
        // The item is removed after this layout pass, through remove, which notifies the list, so
        // positions keep agreeing with what is drawn.
        if (item.realmGet$avatar_video() == null && item.realmGet$src() == null && item.realmGet$avatar() == null) {
            // The index is found by equality at run time because the item's position may have
            // moved before the posted task runs; -1 means it is already gone.
            helper.itemView.post(() -> {
                int index = getData().indexOf(item);
                if (index >= 0) {
                    remove(index);
                }
            });
            return;
        }
        ImageView iv_view_pic = helper.getView(R.id.iv_view_pic);
        ImageView iv_video_play = helper.getView(R.id.iv_video_play);


        // Layout params are replaced on every bind so recycled views always get the fixed tile
        // size.
        iv_view_pic.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        // Video with no src shows avatar_video, falling back to avatar; video with src shows src
        // centered; no video shows src.
        if (!TextUtils.isEmpty(item.realmGet$avatar_video())) {
            if (TextUtils.isEmpty(item.realmGet$src())) {
                //src没值 那么直接显示avatar_video
                ImageLoader2.getInstance().loadWithFallback(item.realmGet$avatar_video(), iv_view_pic, iv_view_pic.getContext(),item.realmGet$avatar());
            } else {//有src
                ImageLoader2.getInstance().loadWithScaleType(item.realmGet$src(), iv_view_pic, ImageView.ScaleType.CENTER);
            }
        } else {
            iv_view_pic.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadWithScaleType(item.realmGet$src(), iv_view_pic, ImageView.ScaleType.CENTER);
        }

        // Taps on these child ids reach whoever registered an item-child click listener on this
        // adapter.
        helper.addOnClickListener(R.id.iv_video_play);
        helper.addOnClickListener(R.id.iv_view_pic);
    }


}
