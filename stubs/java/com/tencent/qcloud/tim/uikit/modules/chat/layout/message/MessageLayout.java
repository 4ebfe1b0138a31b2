/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.againmsg.AgainSendMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The chat's message list: one row a message, own messages on the right; custom messages drawn by the app. */
public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener customDrawListener;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                holder.bind(messages.get(position), position);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDrawListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    /** Adds at the end (a message with the id of one shown replaces it) and scrolls there. */
    public void addMessage(MessageInfo info) {
        for (int i = 0; i < messages.size(); i++) {
            if (info.getId() != null && info.getId().equals(messages.get(i).getId())) {
                messages.set(i, info);
                getAdapter().notifyItemChanged(i);
                return;
            }
        }
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    public void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    /** The long-press menu: copy into the input (text only) and delete. position counts from 0. */
    public void showItemPopMenu(final int position, final MessageInfo info, View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) menu.getMenu().add(0, 1, 0, "编辑");
        menu.getMenu().add(0, 2, 0, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                AgainSendMsg.getInstance().sendAgain(String.valueOf(info.getExtra()));
            } else {
                messages.remove(info);
                refresh();
            }
            return true;
        });
        menu.show();
    }

    /** A message as text: a word for a media kind, else its text (the kit's extra). */
    public static String describe(MessageInfo info) {
        switch (info.getMsgType()) {
            case MessageInfo.MSG_TYPE_IMAGE:
                return "[图片]";
            case MessageInfo.MSG_TYPE_AUDIO:
                return "[语音]";
            case MessageInfo.MSG_TYPE_VIDEO:
                return "[视频]";
            case MessageInfo.MSG_TYPE_CUSTOM_FACE:
                return "[表情]";
            default:
                return String.valueOf(info.getExtra());
        }
    }

    private class RowHolder extends ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout row;
        final TextView icon;
        final LinearLayout content;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setPadding(16, 8, 16, 8);
            icon = new TextView(context);
            content = new LinearLayout(context);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            content.setPadding(pad, pad / 2, pad, pad / 2);
            icon.setPadding(pad, 0, pad, 0);
        }

        void bind(final MessageInfo info, final int position) {
            row.removeAllViews();
            content.removeAllViews();
            row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            content.setBackgroundColor(info.isSelf() ? 0xFFD6E4FF : 0xFFEEEEEE);
            // the sender's nickname as the IM service gives it, its id while it has none
            V2TIMMessage tim = info.getTimMessage();
            String name = tim != null && !TextUtils.isEmpty(tim.getNickName()) ? tim.getNickName() : info.getFromUser();
            icon.setText(name == null ? "" : name);
            icon.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onUserIconClick(v, position, info);
            });
            content.setOnLongClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onMessageLongClick(v, position + 1, info);
                return true;
            });
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && customDrawListener != null) {
                customDrawListener.onDraw(this, info);
                if (row.getChildCount() > 0) return;
            } else {
                TextView text = new TextView(getContext());
                String body = describe(info);
                FaceManager.handlerEmojiText(text, body, false);
                if (info.getMsgType() == MessageInfo.MSG_TYPE_AUDIO && info.getDataPath() != null) {
                    text.setOnClickListener(v -> AudioPlayer.getInstance().startPlay(info.getDataPath()));
                }
                content.addView(text);
            }
            if (info.isSelf()) {
                row.addView(content);
                row.addView(icon);
            } else {
                row.addView(icon);
                row.addView(content);
            }
        }

        @Override
        public Context getContext() {
            return itemView.getContext();
        }

        @Override
        public void addMessageItemView(View view) {
            row.removeAllViews();
            row.addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }
    }
}
