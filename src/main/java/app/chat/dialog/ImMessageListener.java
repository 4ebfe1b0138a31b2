/*
 * Routes each incoming IM message to overridable hooks, which are empty here and meant to be
 * filled by subclasses. Messages from sender "1000" are handled as notifications and then removed
 * from local storage; all other messages reach onNewMessage and then either the custom or the
 * normal hook, depending on whether the payload parses as a custom message.
 */
package app.chat.dialog;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;

import java.util.ArrayList;
import java.util.List;

import app.util.GsonUtils;
import app.log.AppLog;

/**
 * IM消息监听器
 */
public class ImMessageListener extends V2TIMAdvancedMsgListener {
    /**
     * 收到新消息
     */
    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        try {
            AppLog.json(GsonUtils.toJson(msg));
            UserModel m = ImMessageUtils.buildUserModel(msg);
            BaseCustomMsg customMsg = ImMessageUtils.parseCustomMsg(msg);
            if ("1000".equals(msg.getSender())) {
                if (customMsg != null) {
                    onRecNewNotifyMsg(m, customMsg);
                }
                //删除消息
                V2TIMManager.getConversationManager().deleteConversation("c2c_1000", null);
                List<V2TIMMessage> list = new ArrayList<>();
                list.add(msg);
                V2TIMManager.getMessageManager().deleteMessages(list, null);
            } else {
                onNewMessage(msg);
                //解析是否是自定义消息
                if (customMsg != null) {
                    if ("TEXT".equals(customMsg.cmd)) {
                        ((CommonTextMsg) customMsg).from = msg.getSender();
                    }
                    onRecNewCustomMsg(m, customMsg);
                } else {
                    onRecNewNormalMsg(m, msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRecNewNotifyMsg(UserModel m, BaseCustomMsg customMsg) {

    }

    public void onNewMessage(V2TIMMessage msg) {

    }

    public void onRecNewCustomMsg(UserModel m, BaseCustomMsg customMsg) {

    }

    public void onRecNewNormalMsg(UserModel m, V2TIMMessage msg) {

    }


}
