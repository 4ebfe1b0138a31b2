/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** What an offline push carries to open its chat: who sent it and the chat type (1 one-to-one, 2 group). */
public class OfflineMessageBean {
    public String sender;
    public int chatType = 1;
}
