/*
 * Lists selected tag strings as clickable text items in a RecyclerView. The adapter keeps the list
 * reference it is given, and setNewData swaps in another list and redraws every row. A tap reports
 * the row's position and tag text to the OnTagClickListener.
 */
package com.rallarix.lm.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;

import java.util.List;

/**
 * 已选标签适配器
 *
 */

public class TagCheckedAdapter extends RecyclerView.Adapter<TagCheckedAdapter.ViewHolder> {

    /**
     * Held by reference, so edits made through the caller's list appear only after a notify call.
     */
    private List<String> tags;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tagText;
        public ViewHolder(View view) {
            super(view);
            tagText = view.findViewById(R.id.item_content_text);
        }
    }

    public TagCheckedAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    public static List getTags(TagCheckedAdapter adapter) {
        return adapter.tags;
    }

    public static OnTagClickListener getListener(TagCheckedAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_has_checked_tag,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tagText.setText(tags.get(position));

        // The click handler is attached only if a listener is already set at bind time, so
        // setOnTagClickListener should come before rows are bound.
        if(listener != null){
            holder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed when the row is bound, while the tag text is read from the
                    // list at click time.
                    listener.onTagClick(position, tags.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    private Context context;

    /**
     * Replaces the whole list and rebinds every row, so there are no per-item animations.
     */
    public void setNewData(List<String> tags){
        this.tags = tags;
        notifyDataSetChanged();
    }

    /**
     * 标签操作监听
     */
    public interface OnTagClickListener {
        void onTagClick(int pos, String tag);
    }

    private OnTagClickListener listener;
    public void setOnTagClickListener(OnTagClickListener listener){
        this.listener = listener;
    }

}
