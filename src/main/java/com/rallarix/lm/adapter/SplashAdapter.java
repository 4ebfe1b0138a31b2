/*
 * Supplies a RecyclerView with an effectively endless run of identical item_splash rows.
 */
package com.rallarix.lm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;

import app.util.ScreenUtil;

public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.ViewHolder> {

    private int screenWidth;

    public SplashAdapter(Context context) {
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binding changes nothing, so every row shows the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows let the list scroll practically without end while only a few
        // views are created and recycled.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundView;

        public ViewHolder(View itemView) {
            super(itemView);
            backgroundView = itemView.findViewById(R.id.item_bg);
        }
    }
}
