/*
 * Single-choice list of AgeSearchConfig labels. A tap selects one item, or clears it if it is
 * already selected, then restyles the rows and reports the position to the registered listener.
 * The selection lives in checkedContent, which getCheckContent exposes and clearCheckContent
 * empties, and each bind takes a row's colours from it.
 */
package com.rallarix.lm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;

import app.data.model.AgeSearchConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchChooseAgeAdapter extends RecyclerView.Adapter<SearchChooseAgeAdapter.ViewHolder> {

    public interface OnReportItemClickListener {
        void onReportItemClick(int pos, View v);
    }

    private List<AgeSearchConfig> items;
    /**
     * The adapter itself keeps at most one entry here, because a selecting tap clears the list
     * before adding to it.
     */
    private List<AgeSearchConfig> checkedContent = new ArrayList<>();
    public OnReportItemClickListener listener;
    private Context context;

    public SearchChooseAgeAdapter(Context context, List<AgeSearchConfig> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Clearing refreshes every row, and the rebind restores the unchecked colours.
     */
    public void clearCheckContent() {
        this.checkedContent.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row colours follow the checked state on every bind.
        holder.contentText.setText(items.get(position).realmGet$label());
        // Matching uses List.contains, so the equals of AgeSearchConfig decides which row counts
        // as checked.
        if (checkedContent.contains(items.get(position))) {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.white));
            holder.contentText.setBackground(context.getResources().getDrawable(R.drawable.search_choose_age_checked_bg));
        } else {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.gray_666666));
            holder.contentText.setBackground(context.getResources().getDrawable(R.drawable.search_choose_age_bg));
        }
        // The click handler is attached only if a listener is set before the row is bound; rows
        // bound earlier stay unclickable until they are bound again.
        if (listener != null) {
            holder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the checked item unchecks it and leaves nothing selected. Tapping
                    // another item replaces the selection and refreshes the rows.
                    if (checkedContent.contains(items.get(position))) {
                        // Unchecking only restyles this row, because it was the only checked one,
                        // so no full refresh is needed.
                        checkedContent.clear();
                        holder.contentText.setTextColor(context.getResources().getColor(R.color.gray_666666));
                        holder.contentText.setBackground(context.getResources().getDrawable(R.drawable.search_choose_age_bg));
                    } else {
                        holder.contentText.setTextColor(context.getResources().getColor(R.color.white));
                        holder.contentText.setBackground(context.getResources().getDrawable(R.drawable.search_choose_age_checked_bg));
                        checkedContent.clear();
                        checkedContent.add(items.get(position));
                        notifyDataSetChanged();
                    }
                    // The listener is called in both branches after the selection has changed, so
                    // getCheckContent already reflects the tap; position is the value captured at
                    // bind time.
                    listener.onReportItemClick(position, v);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_* attributes on the root of item_search_age are
        // not applied.
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_age, null);
        return new ViewHolder(itemView);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter the adapter's
     * selection.
     */
    public List<AgeSearchConfig> getCheckContent() {
        return checkedContent;
    }

    public void setOnReportItemClickListener(OnReportItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.item_content_text);
        }
    }


}
