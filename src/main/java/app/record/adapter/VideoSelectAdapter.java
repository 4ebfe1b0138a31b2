/*
 * Cursor-backed adapter listing MediaStore videos for single-tap selection. For each row, bindView
 * reads the file path and checks that the file exists. It then opens the file with a shared
 * MediaMetadataRetriever to read its duration in milliseconds. Only after that does it show the
 * formatted duration, load the thumbnail and wire a click that reports path and URI to the
 * OnVideoClickListener. Rows whose file is missing or cannot be opened get no click handler, so
 * they cannot be chosen.
 */
package app.record.adapter;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarix.record.R;
import com.rallarix.record.activity.VideoSelectActivityRecord;

import app.record.util.DurationFormatter;
import app.util.ImageLoader2;

import java.io.File;

public class VideoSelectAdapter extends CursorAdapter {

    /**
     * Shared by all rows: bindView points it at each file in turn, so it holds state from
     * whichever row was bound last.
     */
    public MediaMetadataRetriever retriever;
    public OnVideoClickListener listener;

    public VideoSelectAdapter(Context context, Cursor c) {
        super(context, c);
        // Only this constructor creates the retriever that bindView reads from.
        retriever = new MediaMetadataRetriever();
    }

    public VideoSelectAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public VideoSelectAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }


    /**
     * 获取视频的uri
     */
    public Uri getVideoUri(Cursor cursor) {
        Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String id = cursor.getString(cursor
                .getColumnIndex(MediaStore.Video.Media._ID));
        // Appends the row's _ID to the external video content URI to form the URI passed to the
        // listener and the image loader.
        return Uri.withAppendedPath(baseUri, id);
    }

    public VideoSelectActivityRecord activity;

    public void setActivity(VideoSelectActivityRecord activity){
        this.activity = activity;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        VideoViewHolder holder = (VideoViewHolder) view.getTag();
        //最终点击事件的获取路径--跟holder无关
        final Uri uri = getVideoUri(cursor);
        final String path = cursor.getString(cursor
                .getColumnIndex(MediaStore.Video.Media.DATA));
        // Rows whose file path is empty or missing clear what the recycled view last showed.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            view.setOnClickListener(null);
            holder.durationText.setText("");
            holder.thumbnail.setImageDrawable(null);
            return;
        }
        try {

            // setDataSource throws for paths the platform cannot open as media, and that case is
            // handled below.
            retriever.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
            //出异常的时候不要去响应点击
            view.setOnClickListener(null);
            return;//这里直接返回就不会执行到下面的逻辑
        }
        //获取Duration（时长）这个属性 单位毫秒
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // extractMetadata gives null when the key is absent, and the literal text "null" is
        // treated the same way.
        if (TextUtils.isEmpty(duration)||"null".equals(duration)) {
            //当前媒体不是音视频的
            return;
        }
        // Duration arrives as milliseconds in text, so "65000" is parsed to 65000 before
        // formatting.
        final String formatDuration = DurationFormatter.format(Integer.parseInt(duration));
        // A new listener on each bind replaces the one a recycled view held for its previous row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onVideoClick(path,uri.toString());
                }
            }
        });
        holder.durationText.setText(formatDuration);
        ImageLoader2.getInstance().load(uri,holder.thumbnail);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        VideoViewHolder viewHolder = new VideoViewHolder();
        View view = View.inflate(context, R.layout.item_video_select, null);
        viewHolder.itemView = view;
        viewHolder.thumbnail = (ImageView) view.findViewById(R.id.iv_media_video);
        viewHolder.durationText = (TextView) view.findViewById(R.id.tv_duration);
        view.setTag(viewHolder);
        return view;
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    public class VideoViewHolder {
        public View itemView;
        public ImageView thumbnail;
        public TextView durationText;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    public interface OnVideoClickListener{
        void onVideoClick(String data,String uri);
    }
}
