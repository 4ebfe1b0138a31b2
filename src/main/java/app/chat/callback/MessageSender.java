/*
 * Callback that hands a built MessageInfo on to whatever sends it.
 */
package app.chat.callback;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface MessageSender {
    public void sendMessage(MessageInfo msg);
}
