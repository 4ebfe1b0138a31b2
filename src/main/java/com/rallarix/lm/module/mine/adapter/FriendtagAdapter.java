/*
 * Shows tag tiles for PlistItem entries, with the tile at selectedPosition drawn with a selected
 * background and the rest with an unselected one. setSelectedPosition changes the choice and
 * redraws every tile. Items with no media are removed after layout, and the selection is shifted
 * so it stays on the same item. The static getVideoFrame and saveBitmap helpers are not used by
 * convert.
 */
package com.rallarix.lm.module.mine.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;
import com.luck.picture.lib.config.Constants;

import app.data.model.PlistItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class FriendtagAdapter extends BaseQuickAdapter<PlistItem, BaseViewHolder> {


    /**
     * Starts at 0, so the first tile is highlighted until a caller sets another position.
     */
    private int selectedPosition = 0;

    public FriendtagAdapter() {
        super(R.layout.list_friend_photo_tag);
    }

    //参数为路徑及ImageView对象
    public static Bitmap getVideoFrame(String uri)
            throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {

            retriever.release();


        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Writes a quality-80 JPEG named by the current milliseconds and returns its path whether or
     * not the write succeeded.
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

    /**
     * A full refresh is used so both the old and the new tile pick up their backgrounds.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, PlistItem item) {
        if (item == null) {
            return;
        }
        // Items with no media are removed after this layout pass, through remove, which notifies
        // the list; a selection after the item moves up with its item.
        if (item.realmGet$avatar_video() == null && item.realmGet$src() == null && item.realmGet$avatar() == null) {
            helper.itemView.post(() -> {
                int index = getData().indexOf(item);
                if (index >= 0) {
                    // Example: with selectedPosition 3, removing index 1 makes it 2, the same
                    // item's new index. Removing the selected index itself leaves the value
                    // unchanged, so it then points at the following item.
                    if (index < selectedPosition) {
                        selectedPosition--;
                    }
                    remove(index);
                }
            });
            return;
        }
        ImageView imageView = helper.getView(R.id.img_tag);
        // Compared with the holder's adapter position at bind time, so the highlight follows
        // position rather than a particular item.
        if (selectedPosition == helper.getAdapterPosition()) {
            imageView.setBackgroundResource(R.drawable.item_friend_tag_bg);
        } else {
            imageView.setBackgroundResource(R.drawable.item_friend_tag_unselect_bg);
        }


    }


}
