/*
 * Sends custom chat messages through a C2CChatManagerKit, which the presenter creates at
 * construction and destroys in detachView.
 */
package app.presenter;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import app.ui.lifecycle.mvp.RxPresenter;
import app.view.DataView;

/**
 * 界面控制层
 */
public class CustomMsgPresenter extends RxPresenter<DataView> {

    private C2CChatManagerKit chatManager = new C2CChatManagerKit();

    public CustomMsgPresenter(DataView view) {
        super(view);
    }

    public void init() {

    }

    public void sendCustomMessage(ChatInfo chatInfo, BaseCustomMsg msg) {
        // The message is serialized with toJson and wrapped as a custom MessageInfo. The chat info
        // is set on the manager before sending, so the message goes to that conversation.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(msg.toJson());
        chatManager.setCurrentChatInfo(chatInfo);
        chatManager.sendMessage(info, false, null);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Once detached, the manager is null, so sendCustomMessage may only be called before
        // detachView. This check keeps a second detach from throwing.
        if (chatManager != null) {
            chatManager.destroyChat();
            chatManager = null;
        }
    }
}
