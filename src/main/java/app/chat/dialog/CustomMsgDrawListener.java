/*
 * Renders custom IM messages in the chat list by turning the message's custom payload into a
 * BaseCustomMsg and picking a view holder from its cmd string. The holder gets the parsed message
 * and the sender side, then is attached to the parent either as a whole item view or as the
 * content of a normal bubble. Messages that are not custom, or whose payload does not parse, get
 * no custom view.
 */
package app.chat.dialog;

import android.content.Context;

import cn.valtaren.tim_lib.customholder.BaseCustomMsgHolder;
import cn.valtaren.tim_lib.customholder.CustomBlogMsgViewHolder;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderGift;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderRedPack;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderSendCard;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderText;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderTipsText;
import cn.valtaren.tim_lib.customholder.CustomPhotoMsgViewHolder;

import app.chat.msg.CustomMsgParser;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 自定义消息
 */
public class CustomMsgDrawListener implements IOnCustomMessageDrawListener {


    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        if (info == null || parent == null || parent.getContext() == null) {
            return;
        }
        // Only custom elements carry a payload for CustomMsgParser; text, image and other element
        // types return here.
        if (info.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
        // The raw bytes are decoded with the platform default charset before parsing; a null
        // result from parseMsg ends drawing at the check below.
        BaseCustomMsg baseCustomMsg = CustomMsgParser.parseMsg(new String(elem.getData()));
        // isSelf is passed to setRight, so messages sent by this user get the right-hand layout.
        boolean isRight = info.isSelf();
        Context context = parent.getContext();
        BaseCustomMsgHolder customHolder;
        // Stays false for cmds drawn inside the standard bubble; TIPS_TEXT and userblog set it so
        // their holder takes the whole row instead.
        boolean addMessageItemView = false;
        if (baseCustomMsg == null) {
            return;
        }
        try {
            if ("gift".equals(baseCustomMsg.cmd)) {
                customHolder = new CustomMsgViewHolderGift(context);
            } else if ("TEXT".equals(baseCustomMsg.cmd)) {
                customHolder = new CustomMsgViewHolderText(context);
            } else if ("TIPS_TEXT".equals(baseCustomMsg.cmd)) {
                customHolder = new CustomMsgViewHolderTipsText(context);
                addMessageItemView = true;
            } else if ("userblog".equals(baseCustomMsg.cmd)) {
                customHolder = new CustomBlogMsgViewHolder(context);
                addMessageItemView = true;
            } else if ("send_card".equals(baseCustomMsg.cmd)) {
                customHolder = new CustomMsgViewHolderSendCard(context);
            } else if ("redpacket_normal".equals(baseCustomMsg.cmd)) {
                customHolder = new CustomMsgViewHolderRedPack(context);
            } else if ("chat_pic".equals(baseCustomMsg.cmd)) {
                customHolder = new CustomPhotoMsgViewHolder(context);
            } else {
                customHolder = null;
            }
            customHolder.setRight(isRight).setData(baseCustomMsg);
            if (addMessageItemView) {
                parent.addMessageItemView(customHolder);
            } else {
                parent.addMessageContentView(customHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
