/*
 * Keeps one C2CChatManagerKit per presenter: the constructor creates it, sendMessage passes each
 * message and its text to globSendMessage, and detachView destroys it.
 */
package app.chat.message;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import app.ui.lifecycle.mvp.RxPresenter;

public class ChatPresenter extends RxPresenter<ChatTipView> {

    private C2CChatManagerKit chatManager;

    public ChatPresenter(ChatTipView mView) {
        super(mView);
        chatManager = new C2CChatManagerKit();
    }

    public void sendMessage(MessageInfo info, String content) {
        chatManager.globSendMessage(info, content, 1);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing the field makes repeated detachView calls harmless, but sendMessage must not
        // run after detach.
        if (chatManager != null) {
            chatManager.destroyChat();
            chatManager = null;
        }
    }

}
