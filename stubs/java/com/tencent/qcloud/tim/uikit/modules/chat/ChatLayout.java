/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.rallarix.apppublicmodule.dialog.gift.GiftShopDialog;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.model.UserInfo2;
import app.module.common.callback.gift.GiftSendListener;
import cn.valtaren.tim_lib.chat.CustomInputLayout;

/** The chat screen's body: title bar, message list and the app's input; sends and receives over the chat kit. */
public class ChatLayout extends LinearLayout implements IChatLayout {
    /** The chats open now: a message sent from elsewhere in the app shows in its conversation's open chat. */
    private static final List<ChatLayout> open = new CopyOnWriteArrayList<>();
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final CustomInputLayout inputLayout;
    private ChatManagerKit manager;
    private ChatInfo chatInfo;
    private UserInfo2 chatUser;
    private final IMEventListener receiver = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || msg.isSelf()) return;
            boolean group = chatInfo.getType() == 2;
            String peer = group ? msg.getGroupID() : msg.getUserID();
            if (!TextUtils.equals(peer, chatInfo.getId()) || (group != (msg.getGroupID() != null))) return;
            MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
            if (info != null) post(() -> messageLayout.addMessage(info));
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new CustomInputLayout(context);
        addView(titleBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** A message sent to a user (receiver) or a group: each open chat of that conversation shows it, unless it shows it already. */
    static void showSent(V2TIMMessage msg, String receiver, String groupID) {
        for (final ChatLayout chat : open) {
            ChatInfo info = chat.chatInfo;
            if (info == null || !TextUtils.equals(info.getType() == 2 ? groupID : receiver, info.getId())) continue;
            boolean shown = false;
            for (MessageInfo m : chat.messageLayout.getMessages()) shown |= msg.getMsgID().equals(m.getId());
            final MessageInfo sent = shown ? null : MessageInfoUtil.createMessageInfo(msg);
            if (sent != null) chat.post(() -> chat.messageLayout.addMessage(sent));
        }
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public CustomInputLayout getCustomInputLayout() {
        return inputLayout;
    }

    /** Wires the input to this chat. */
    public void initDefault() {
        inputLayout.setChatLayout(this);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        inputLayout.setChatInputHandler(new CustomInputLayout.ChatInputHandler() {
            @Override
            public void onInputAreaClick() {
                messageLayout.scrollToPosition(Math.max(0, messageLayout.getMessages().size() - 1));
            }

            @Override
            public void onRecordStatusChanged(int status) {
            }
        });
    }

    /** type: 1 one-to-one, 2 group. */
    public void setChatUser(UserInfo2 user, int type) {
        chatUser = user;
    }

    @Override
    public UserInfo2 getChatUser() {
        return chatUser;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Opens the chat: title, input configuration, history, and what arrives from now on. */
    @SuppressWarnings("unchecked")
    public void setChatInfo(ChatInfo info, ChatRequest request) {
        chatInfo = info;
        titleBar.setTitle(info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        manager = info.getType() == 2 ? GroupChatManagerKit.getInstance() : new C2CChatManagerKit();
        manager.setCurrentChatInfo(info);
        List<Gift> gifts = info.getGifts() == null ? new ArrayList<>() : (List<Gift>) info.getGifts();
        inputLayout.setChatConfig(gifts, chatUser, info.getType(), info.getId(), request);
        if (chatUser != null && info.getQuickReply() != null && !info.getQuickReply().isEmpty()) {
            inputLayout.setQuickReplies(info.getQuickReply(), chatUser);
        }
        TUIKit.addIMEventListener(receiver);
        if (!open.contains(this)) open.add(this);
        manager.loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                for (MessageInfo m : (List<MessageInfo>) data) messageLayout.addMessage(m);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Shows a message made here (e.g. a tip) without sending it. */
    public void setMessagmeInfo(MessageInfo info) {
        messageLayout.addMessage(info);
    }

    public void sendMessage(final MessageInfo info, boolean retry) {
        if (manager == null || info == null) return;
        messageLayout.addMessage(info);
        manager.sendMessage(info, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                messageLayout.refresh();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                messageLayout.refresh();
            }
        });
    }

    @Override
    public void sendGift(GiftChatMsg msg) {
        sendMessage(MessageInfoUtil.buildCustomMessage(msg.toJson()), false);
    }

    /** The gift shop for the chat's peer; a gift it sends goes out in this chat as a custom message. */
    @Override
    public void showGiftDialog() {
        showGiftDialog(chatUser);
    }

    public void showGiftDialog(UserInfo2 receiver) {
        MsgUserInfo user = receiver == null ? null : MsgUserInfo.from(receiver);
        if (user == null || !(getContext() instanceof FragmentActivity)) return;
        new GiftShopDialog().setForward(receiver.userid).setFromScene("chat").setReceiver(user)
                .setListener(new GiftSendListener() {
                    @Override
                    public int getSpend() {
                        return 0;
                    }

                    @Override
                    public void onSendGiftMsg(GiftChatMsg msg) {
                        sendMessage(MessageInfoUtil.buildCustomMessage(msg.toJson()), false);
                    }

                    @Override
                    public void onGiftDismiss(GiftChatMsg msg) {
                    }
                }).show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
    }

    public void onFragmentResume() {
        if (chatInfo != null && manager != null) manager.setCurrentChatInfo(chatInfo);
    }

    public void exitChat() {
        TUIKit.removeIMEventListener(receiver);
        open.remove(this);
        if (manager != null) manager.destroyChat();
    }
}
