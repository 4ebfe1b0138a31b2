/*
 * Base ViewHolder for RecyclerView items that also keeps a reference to an adapter.
 */
package com.rallarix.lm.module.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView item基类
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setAdapter or a direct assignment sets it.
     */
    public RecyclerView.Adapter adapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
