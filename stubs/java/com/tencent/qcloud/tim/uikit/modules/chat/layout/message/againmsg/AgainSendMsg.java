/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.againmsg;

/** Puts a message's text back into the chat input (the message menu's "edit again"). */
public class AgainSendMsg {
    private static final AgainSendMsg instance = new AgainSendMsg();
    private AddText addText;

    public static AgainSendMsg getInstance() {
        return instance;
    }

    public interface AddText {
        void addText(String text);
    }

    public void setaddText(AddText addText) {
        this.addText = addText;
    }

    public void sendAgain(String text) {
        if (addText != null) addText.addText(text);
    }
}
