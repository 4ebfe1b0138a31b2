/*
 * Shows report reasons as tappable chips and keeps at most one chosen in checkList, which the
 * report screen reads through getCheckContent when committing. A tap toggles that reason, redraws
 * every chip so only the current choice looks selected, and then tells the listener.
 */
package com.tencent.qcloud.tim.uikit.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

import app.data.model.ReportReason;

import java.util.ArrayList;
import java.util.List;

public class ReportContentAdapter extends RecyclerView.Adapter<ReportContentAdapter.ViewHolder> {
    public OnReportItemClickListener mItemClickListener;
    private List<ReportReason> data;
    private Context context;

    public ReportContentAdapter(Context context, List<ReportReason> reportList) {
        this.context = context;
        this.data = reportList;
    }

    /**
     * Returns the live list itself: empty, or holding the one chosen reason.
     */
    public List<ReportReason> getCheckContent() {
        return checkList;
    }

    /**
     * Matched with contains, so ReportReason equality decides which chip is drawn as chosen.
     */
    private List<ReportReason> checkList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null reason list shows no chips.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnReportItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(data.get(position).content);
        // A recycled view takes this reason's own look.
        boolean checked = checkList.contains(data.get(position));
        holder.textView.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.report_content_item));
        holder.textView.setBackground(context.getResources().getDrawable(checked ? R.drawable.item_report_select : R.drawable.item_report_unselect));
        // Clicks are wired only if a listener was set before binding; without one no chip can be
        // chosen.
        if (mItemClickListener != null) {
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保证只有一项被选中
                    if (checkList.contains(data.get(position))) {
                        // Tapping the chosen reason again deselects it, leaving nothing chosen.
                        checkList.clear();
                        holder.textView.setTextColor(context.getResources().getColor(R.color.report_content_item));
                        holder.textView.setBackground(context.getResources().getDrawable(R.drawable.item_report_unselect));
                    } else {
                        holder.textView.setTextColor(context.getResources().getColor(R.color.white));
                        holder.textView.setBackground(context.getResources().getDrawable(R.drawable.item_report_select));
                        checkList.clear();
                        checkList.add(data.get(position));
                    }
                    // Redraws the other reasons, wherever their views now are, as unchosen.
                    notifyDataSetChanged();
                    // The listener gets the bound position and the chip view.
                    mItemClickListener.onReportItemClick(position, v);
                }
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_content, null);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;


        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.item_content_text);
        }
    }

    public interface OnReportItemClickListener {
        void onReportItemClick(int position, View v);
    }
}
