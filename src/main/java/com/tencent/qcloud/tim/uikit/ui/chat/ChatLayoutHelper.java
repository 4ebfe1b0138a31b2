/*
 * Hooks a chat layout so its custom messages are drawn by a new CustomMsgDrawListener, one per
 * customizeChatLayout call.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import app.chat.dialog.CustomMsgDrawListener;

/** The app's customisation of the kit's chat layout, applied after initDefault: the app draws its custom messages. */
public class ChatLayoutHelper {
    private final Context context;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }

    public void customizeChatLayout(ChatLayout layout) {
        layout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMsgDrawListener());
    }
}
