/*
 * A RecyclerView view holder that also carries a public, settable adapter reference, stored in the
 * adapter field and returned as is by getAdapter.
 */
package com.rallarix.baselibs.videoplay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBaseHolder2 extends RecyclerView.ViewHolder {

    public RecyclerView.Adapter adapter;

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerItemBaseHolder2(View itemView) {
        super(itemView);
    }
}
