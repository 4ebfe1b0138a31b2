/*
 * Shows the selected media as RecyclerView grid cells, plus one trailing add cell while fewer than
 * the maximum are selected. getItemCount and getItemViewType both work out the add cell from the
 * size of the media list. onBindViewHolder then either wires that cell to the add-picture listener
 * or fills a media cell with its thumbnail, duration label and delete button. A delete removes the
 * item from the same list object the caller passed to setList, then sends the row notifications
 * that keep the add cell in step. setList and setSelectMax send no notifications, so the caller
 * must refresh the adapter after them.
 */
package com.rallarix.lm.module.blogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import app.util.ImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder>  {
    /**
     * View types from getItemViewType: TYPE_ADD only for the slot just past the last media item,
     * TYPE_ITEM for every other position.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 2;
    private Context context;
    public OnItemClickListener2 mItemClickListener;
    private LayoutInflater mInflater;
    private OnAddPicClickListener addPicListener;
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Cap on selections; once medias reaches it, getItemCount drops the add cell. It stays 9 until
     * setSelectMax changes it.
     */
    private int maxSelectNum=9;


    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.addPicListener = onAddPicClickListener;
    }


    /**
     * True only for the index equal to the media count, e.g. position 3 with three items, which is
     * the slot after the last media cell.
     */
    private boolean isShowAddItem(int position) {
        int size = medias.size() == 0 ? 0 : medias.size();
        return position == size;
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_post_pic, viewGroup, false);
        return new GridImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            holder.ivPicture.setImageResource(R.mipmap.ic_blog_commit_add);
            holder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the adapter's own list to the listener, so the listener sees the
                    // current selection.
                    addPicListener.onAddPicClick(medias);
                }
            });
            // INVISIBLE hides the delete icon but keeps its space in the layout.
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the position this cell was bound
                    // with goes stale after earlier deletions.
                    int position = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (position != RecyclerView.NO_POSITION) {
                        medias.remove(position);
                        notifyItemRemoved(position);
                        // A full list showed no add cell; with one item fewer it comes back after the last.
                        if (medias.size() == maxSelectNum - 1) {
                            notifyItemInserted(medias.size());
                        }
                        //刷新从position到整个集合大小
                        notifyItemRangeChanged(position, medias.size());
                    }
                }
            });

            // Only reached for positions below medias.size(), because the add cell takes the last
            // index while below the cap.
            LocalMedia media = medias.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Picks the file to display: the crop path if cropped but not compressed, the
            // compressed path whenever compressed, otherwise the original; e.g. an item that is
            // both cropped and compressed shows its compressed file.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 裁剪过,也压缩过,或者没裁剪,但开启了压缩,才会进来这里
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logs the compressed size in kilobytes by integer division, so 2047 bytes shows as
            // 1k.
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The duration label shows only when isPictureType returns 2776; the audio branch
            // below can still override this.
            holder.tvDuration.setVisibility(pictureType == 2776
                    ? View.VISIBLE : View.GONE);
            // Audio items always show the duration label with an audio icon; other types keep the
            // visibility set above and get the video icon.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.tvDuration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.tvDuration, drawable, 0);
            }
            holder.tvDuration.setText(DateUtils.timeParse(duration));
            // Audio gets a fixed placeholder, and only non-audio items load their chosen path
            // through ImageLoader2.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.ivPicture.setImageResource(R.drawable.audio_placeholder);
            } else {


                ImageLoader2.getInstance().load2(path,holder.ivPicture);


            }
            //查看大图
            if (mItemClickListener != null) {
                // Attached only when a listener was set before this bind; cells bound earlier get
                // no click handler until they are bound again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time so the reported index matches the list after earlier
                        // removals.
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        // Set this before the adapter is attached so that the first binds already wire item
        // clicks.
        this.mItemClickListener = listener;

    }


    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while below the cap: 3 items with cap 9 give 4 rows,
        // while 9 items give 9 rows and no add cell.
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_ADD : TYPE_ITEM;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself, so later changes to it by either side are shared.
        this.medias = list;
    }

    public void setSelectMax(int maxSelectNum) {
        // Changes the cap that getItemCount uses; it takes effect on the next notify.
        this.maxSelectNum = maxSelectNum;
    }


    /**
     * Holds the thumbnail, delete icon and duration label, looked up once for each inflated
     * item_post_pic view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPicture,ivDelete;
        public TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            ivDelete = view.findViewById(R.id.iv_delete);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Called from the add cell with the adapter's current media list.
     */
    public interface OnAddPicClickListener {
        void onAddPicClick(List<LocalMedia> medias);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, View v);
    }


}
