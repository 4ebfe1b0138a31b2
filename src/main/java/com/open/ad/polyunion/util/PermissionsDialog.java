/*
 * A full-screen dialog that shows the entries of a string map as numbered text rows in a
 * RecyclerView, under a close icon that dismisses it. The constructor calls buildLayout, which
 * first turns the map into the items list and then builds the view tree. The inner adapter reads
 * items and the outer context directly, so rows follow the map's own iteration order.
 */
package com.open.ad.polyunion.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.open.ad.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionsDialog extends Dialog {
    public Context context;
    public Map<String, String> permissions;
    public List<String> items = new ArrayList<>();
    /**
     * Running row number, starting from 0, so the first row gets 1.
     */
    public int index;

    public PermissionsDialog(@NonNull Context context, Map<String, String> permissions) {
        super(context);
        this.context = context;
        this.permissions = permissions;
        buildLayout();
    }

    /**
     * Each entry becomes "index.key: value"; for example, the map {camera=take photos} yields
     * "1.camera: take photos". Calling this again would append duplicate rows and continue
     * numbering from the last index.
     */
    public final void buildLayout() {
        Set<String> keys = permissions.keySet();
        for (String key : keys) {
            index++;
            items.add(index +"." + key + ": " + permissions.get(key));
        }

        // requestFeature must come before setContentView, because Android rejects feature requests
        // once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        // The close icon is sized in raw pixels (60x60, with 25 px top and left margins), not dp,
        // so its visible size varies with screen density.
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(60, 60);
        imageViewParams.topMargin = 25;
        imageViewParams.leftMargin = 25;
        imageView.setLayoutParams(imageViewParams);
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.c_union_ic_lp_title_close));
        linearLayout.addView(imageView);
        RecyclerView recyclerView = new RecyclerView(context);
        linearLayout.addView(recyclerView);

        setContentView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A transparent window background plus a MATCH_PARENT window layout let the white layout
        // cover the whole screen instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // items is already filled at this point, so every row appears on the first layout pass.
        recyclerView.setAdapter(new PAdapter());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public class PAdapter extends RecyclerView.Adapter<PAdapter.ViewHolder> {
        @NonNull
        @Override
        public PAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because RecyclerView attaches row views itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.permissions_list_item, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull PAdapter.ViewHolder holder, int position) {
            holder.titleView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // permissions_list_item must contain a view with the id feed_item_title; otherwise
                // titleView is null and onBindViewHolder throws.
                titleView = itemView.findViewById(R.id.feed_item_title);
            }
        }
    }
}
