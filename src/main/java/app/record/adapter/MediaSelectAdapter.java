/*
 * Cursor-backed adapter for picking videos from MediaStore, with a check mark per item that
 * toggles selection. Selection lives in two parallel lists, content URI strings and file paths,
 * which the click handler adds to and removes from together and hands to the SelectionListener
 * after every toggle. bindView runs for each shown item, wiring a fresh click listener and
 * redrawing the check state from selectedPaths. An optional size cap in megabytes stops larger
 * files from being selected.
 */
package app.record.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.rallarix.record.R;
import com.rallarix.record.activity.MediaSelectVideoActivity;

import app.AppContext;
import app.util.ImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaSelectAdapter extends CursorAdapter {
    public List<String> selectedUris = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();
    public MediaSelectVideoActivity activity;
    public SelectionListener selectionListener;
    public int maxSizeMb=-1;


    public MediaSelectAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public MediaSelectAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public MediaSelectAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }


    /**
     * 获取视频的uri
     */
    public Uri getVideoUri(Cursor cursor) {
        // Builds the item URI by appending the row's _ID to the external video content URI, so id
        // 42 gives the base URI followed by /42.
        Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String id = cursor.getString(cursor
                .getColumnIndex(MediaStore.Video.Media._ID));
        Uri uri = Uri.withAppendedPath(baseUri, id);
        return uri;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final MediaViewHolder holder = (MediaViewHolder) view.getTag();
        //最终点击事件的获取路径--跟holder无关
        final Uri uri = getVideoUri(cursor);
        final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        holder.checkMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check runs before the toggle, so a file over the cap is never added,
                // and the toast states the cap in megabytes.
                if(isFileOverLimit(MediaSelectAdapter.this,path)){
                    Toast.makeText(AppContext.getContext(), "选择的视频不能超过" + maxSizeMb + "M~", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedUris.contains(uri.toString()) && selectedPaths.contains(path)) {
                    selectedUris.remove(uri.toString());
                    selectedPaths.remove(path);
                    holder.checkMark.setImageResource(R.mipmap.icon_choice_nor);
                } else {
                    selectedUris.add(uri.toString());
                    selectedPaths.add(path);
                    holder.checkMark.setImageResource(R.mipmap.icon_choice_selected);
                }
                if(selectionListener!=null){
                    selectionListener.onSelectionChanged(selectedPaths,selectedUris);
                }
            }
        });
        // Check state is derived from selectedPaths on every bind because the view may be a
        // recycled one that last showed another item.
        holder.checkMark.setImageResource(selectedPaths.contains(path) ? R.mipmap.icon_choice_selected : R.mipmap.icon_choice_nor);
        ImageLoader2.getInstance().load(uri, holder.thumbnail);
    }

    /**
     * Static entry that delegates to the given adapter's own limit check.
     */
    public static boolean isFileOverLimit(MediaSelectAdapter adapter, String src){
        return adapter.exceedsSizeLimit(src);
    }

    private boolean exceedsSizeLimit(String filePath){
        // -1, the field's default, means no cap at all.
        if(maxSizeMb==-1)
            return false;
        try{
            File file = new File(filePath);
            long sizeInBytes = file.length();
            // The cap is compared in bytes: maxSizeMb 10 gives 10 * 1024 * 1024 = 10,485,760, so a
            // file of 10,485,761 bytes is over. A missing file reports length 0 and passes.
            return sizeInBytes > maxSizeMb * 1024 * 1024;
        } catch (Exception e) {
        }
        // Any exception from the file check counts as within the limit.
        return false;
    }

    public void setMaxSizeMb(int maxSizeMb) {
        this.maxSizeMb = maxSizeMb;
    }

    public void setActivity(MediaSelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        MediaViewHolder viewHolder = new MediaViewHolder();
        // Inflated without a parent; CursorAdapter then calls bindView on it to fill in the row.
        View view = View.inflate(context, R.layout.item_media_video, null);
        viewHolder.thumbnail = (ImageView) view.findViewById(R.id.iv_media_video);
        viewHolder.checkMark = (ImageView) view.findViewById(R.id.is_true);
        view.setTag(viewHolder);
        return view;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(List<String> selectedPaths, List<String> selectedUris);
    }


    public class MediaViewHolder {
        public ImageView thumbnail;
        public ImageView checkMark;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

}
