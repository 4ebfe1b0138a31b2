/*
 * Binds PlistItem entries into tiles holding a preview image, a FriendVideoView and a play icon.
 * convert picks the preview source from avatar_video, src and avatar, and reports taps on the
 * video view and play icon through the adapter's child-click mechanism. Unlike
 * BlogPhotoVideoAdapter, it neither resizes tiles nor removes empty items. getVideoFrame and
 * saveBitmap are helpers that convert does not call.
 */
package com.rallarix.lm.module.mine.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.rallarix.lm.module.friend.FriendVideoView;
import com.luck.picture.lib.config.Constants;

import app.data.model.PlistItem;
import app.util.ImageLoader2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class FriendPhotoVideoAdapter extends BaseQuickAdapter<PlistItem, BaseViewHolder> {


    public FriendPhotoVideoAdapter() {
        super(R.layout.list_phonevideo_view);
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
     * Saves the bitmap as a quality-80 JPEG named by the current milliseconds and returns that
     * path, even if writing threw and was only printed.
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
        // Null items leave the recycled view as it was.
        if (item == null) {
            return;
        }

        ImageView iv_view_pic = helper.getView(R.id.iv_view_pic);
        FriendVideoView vv_view = helper.getView(R.id.videoView);
        ImageView iv_video_play = helper.getView(R.id.iv_video_play);

        // Video with no src loads avatar_video with avatar as fallback; otherwise src is shown
        // scaled to fit inside the view.
        if (!TextUtils.isEmpty(item.realmGet$avatar_video())) {

            if (TextUtils.isEmpty(item.realmGet$src())) {
                ImageLoader2.getInstance().loadWithFallback(item.realmGet$avatar_video(), iv_view_pic, iv_view_pic.getContext(),item.realmGet$avatar());
            } else {
                ImageLoader2.getInstance().loadWithScaleType(item.realmGet$src(), iv_view_pic, ImageView.ScaleType.CENTER_INSIDE);
            }
        } else {
            iv_view_pic.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadWithScaleType(item.realmGet$src(), iv_view_pic, ImageView.ScaleType.CENTER_INSIDE);
        }


        // The video view and play icon both report child clicks, so a listener has to handle both
        // ids.
        helper.addOnClickListener(R.id.videoView);
        helper.addOnClickListener(R.id.iv_video_play);
    }

}
