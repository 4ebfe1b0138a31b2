/*
 * RecyclerView adapter for the vertical video pager: every position uses one layout and one holder
 * type. Binding passes the holder this adapter, the position and the item's content. It reads the
 * list it was given directly, so items added to that list elsewhere count toward getItemCount.
 */
package com.rallarix.lm.module.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;

import e.v.a.b.d.multiitem.MultiItem;

import java.util.List;

public class VideoPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ViewPagerAdapter";
    private List<MultiItem> items = null;
    private Context context = null;


    public VideoPlayAdapter(Context context, List<MultiItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only RecyclerItemNormalHolder.
        RecyclerItemNormalHolder recyclerItemNormalHolder=  (RecyclerItemNormalHolder)holder;
        recyclerItemNormalHolder.setAdapter (this);
        recyclerItemNormalHolder.bindData(holder,position, items.get(position).content);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item, parent, false);

        return new RecyclerItemNormalHolder(context, itemView);
    }

    /**
     * Only replaces the list reference that getItemCount and onBindViewHolder read.
     */
    public void setNewData(List<MultiItem> videoList) {
        items = videoList;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
