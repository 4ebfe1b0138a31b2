package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.ImMessageUtils;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;

/**
 * Stand-in for the TUIKit conversation list: one row per conversation of ConversationManagerKit
 * (title and unread count, the last message and its time), with click and long-click listeners.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversation);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversation);
    }

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private final ListAdapter adapter = new ListAdapter();

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ConversationInfo getItem(int position) {
            java.util.List<ConversationInfo> data = ConversationManagerKit.getInstance().getDataSource();
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return ConversationManagerKit.getInstance().getDataSource().size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final ConversationInfo info = getItem(position);
            RowHolder row = (RowHolder) holder;
            row.title.setText(info.getTitle() + (info.getUnRead() > 0 ? " (" + info.getUnRead() + ")" : ""));
            MessageInfo last = info.getLastMessage();
            row.message.setText(last == null ? "" : summary(last));
            row.time.setText(last == null ? "" : DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) longClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                    return true;
                }
            });
        }
    }

    /** The last message as a row shows it: as its bubble does, but a custom one by the app's own summary. */
    private static String summary(MessageInfo last) {
        return last.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM
                ? ImMessageUtils.getV2TimMessageSummary(last.getTimMessage()) : MessageLayout.describe(last);
    }

    /** Title (with the unread count) and the last message's time above the last message. */
    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView message;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout top = new LinearLayout(context);
            title = new TextView(context);
            title.setTextSize(16);
            time = new TextView(context);
            time.setTextSize(12);
            time.setTextColor(Color.GRAY);
            top.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            top.addView(time);
            message = new TextView(context);
            message.setTextSize(14);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            row.addView(top);
            row.addView(message);
        }
    }
}
