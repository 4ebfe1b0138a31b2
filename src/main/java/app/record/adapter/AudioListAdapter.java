/*
 * Shows a list of AudioItem objects as rows in a list widget, one row per item. getView inflates
 * item_media_audio only when no recycled row is offered and keeps its four child views in a
 * ViewHolder stored as the view tag, so later calls only refill text and icon. Size text is shown
 * as given, the duration goes through TimeFormatter, and the icon is picked from the file
 * extension. The list is held by reference and can be swapped with setAudioList.
 */
package app.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarix.record.R;

import app.record.model.AudioItem;
import app.record.util.TimeFormatter;

import java.util.List;

public class AudioListAdapter extends BaseAdapter {

    private List<AudioItem> audioList;
    private Context context;

    public AudioListAdapter(Context context, List<AudioItem> audioList) {
        this.context = context;
        this.audioList = audioList;
    }

    /**
     * Replaces the backing list without notifying observers, so the caller must call
     * notifyDataSetChanged for visible rows to refresh.
     */
    public void setAudioList(List<AudioItem> audioList) {
        this.audioList = audioList;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the widget draws nothing instead of failing.
        if (audioList != null && audioList.size() > 0) {
            return audioList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return audioList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View itemView;
        ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_media_audio,
                    parent, false);
            viewholder.typeIcon = (ImageView) itemView.findViewById(R.id.audio_type);
            viewholder.nameView = (TextView) itemView.findViewById(R.id.audio_name);
            viewholder.sizeView = (TextView) itemView.findViewById(R.id.audio_size);
            viewholder.durationView = (TextView) itemView.findViewById(R.id.audio_duration);
            itemView.setTag(viewholder);
        } else {
            itemView = convertView;
            viewholder = (ViewHolder) itemView.getTag();
        }
        AudioItem audioItem = audioList.get(position);
        viewholder.nameView.setText(audioItem.getName());
        viewholder.sizeView.setText(audioItem.getSize());
        viewholder.durationView.setText(TimeFormatter.format(audioItem.getDuration()));

        // Extension matching is exact and case-sensitive: "mp3" gets the mp3 icon, but "MP3" or
        // any other type falls through to the launcher icon.
        if ("mp3".equals(audioItem.getExtension())) {
            viewholder.typeIcon.setImageResource(R.mipmap.img_mp3);
        } else if ("aac".equals(audioItem.getExtension())) {
            viewholder.typeIcon.setImageResource(R.mipmap.img_aac);
        } else if ("wma".equals(audioItem.getExtension())) {
            viewholder.typeIcon.setImageResource(R.mipmap.img_wma);
        } else {
            viewholder.typeIcon.setImageResource(R.mipmap.ic_app_launcher);
        }


        return itemView;
    }

    public class ViewHolder {
        public ImageView typeIcon;
        public TextView nameView;
        public TextView sizeView;
        public TextView durationView;
    }

}
