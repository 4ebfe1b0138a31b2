/*
 * Grid adapter for the report screen. It shows the picked LocalMedia items and, while there are
 * fewer than selectMax of them, a trailing "add" cell. getItemCount and getItemViewType agree that
 * the position just past the last item is the add cell. The list is held by reference: setList
 * stores the caller's list, the add listener receives it, and the delete icon removes entries from
 * it in place. setList and setSelectMax trigger no refresh, so the caller must notify the adapter
 * after changing them.
 */
package com.tencent.qcloud.tim.uikit.ui;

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

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.tencent.qcloud.tim.uikit.R;

import app.util.ImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报 照片适配器
 */

public class GridReportImageAdapter extends RecyclerView.Adapter<GridReportImageAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA marks the add cell, and TYPE_PICTURE marks a media cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * setList replaces this with the caller's own list, so deletions made here change that list
     * too.
     */
    private List<LocalMedia> list = new ArrayList<>();
    public OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Defaults to 9. Once the list holds this many items, the add cell is dropped.
     */
    private int selectMax = 9;

    private Context context;


    /**
     * The add cell sits just after the last item, e.g. with 3 items it is at position 3. Both
     * branches of the conditional yield list.size().
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 4 items give 5 cells (one is the add cell), and 9 items give 9 cells
        // with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // At the limit getItemCount leaves out position list.size(), so this check can only match
        // while the add cell exists.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 点击添加图片
     */
    public interface onAddPicClickListener {
        void onAddPicClick(List<LocalMedia> medias);
    }

    /**
     * The add listener is called without a null check, so it must not be null.
     */
    public GridReportImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * The view is not notified here, and the caller refreshes it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.ic_blog_commit_add);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the current list so the caller knows what has already been
                    // picked.
                    mOnAddPicClickListener.onAddPicClick(list);
                }
            });
            // INVISIBLE keeps the delete icon's space, so the add cell stays laid out like the
            // media cells.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier deletions shift the rows,
                    // and the bound position could be stale.
                    int index = holder.getAdapterPosition();
                    // getAdapterPosition() 可能返回-1，需跳过以免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the cells after the removed one so their positions and the add
                        // cell are brought up to date.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            // position is below list.size() here, because the add cell was handled above.
            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // A cut-only item uses the cut path. Any compressed item uses the compressed path, so
            // compression wins over cutting. Anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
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
            holder.tv_duration.setVisibility(pictureType == 2776
                    ? View.VISIBLE : View.GONE);
            // Audio items always show the duration label with the audio drawable. All other items
            // get the video icon drawable, and their visibility is set by the line above.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.tv_duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.tv_duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.tv_duration, drawable, 0);
            }
            holder.tv_duration.setText(DateUtils.timeParse(duration));
            // Audio has no image to load, so a fixed placeholder is shown.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                ImageLoader2.getInstance().load2(path, holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is only attached if it was set before binding. adapterPosition is
                // passed on unchecked, so it can be RecyclerView.NO_POSITION.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition,v);
                    }
                });
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, and onBindViewHolder decides each cell's role.
        View view = mInflater.inflate(R.layout.item_report_post_pic, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;
        public ImageView ll_del;
        public TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_picture);
            ll_del = (ImageView) view.findViewById(R.id.iv_delete);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * This only affects rows bound after the call.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(int position,View view);
    }


}
