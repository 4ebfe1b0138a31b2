/*
 * Gson-mapped chat-room gift message, tagged "gift" through the BaseCustomMsg constructor. Its
 * static toGiftModel flattens the sender, receiver, gift and reward details into a GiftRecord.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;
import com.dalretec.torvatix.data.model.gift.GiftReward;

import app.util.GsonUtils;
import com.google.gson.annotations.SerializedName;
import e.v.a.b.d.gift.GiftRecord;

import java.util.List;

/**
 * 聊天室送礼
 *
 */
public class GiftChatMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;

    @SerializedName("from_userinfo")
    public MsgUserInfo msgUserInfo;

    /**
     * Recipient ids arrive as a JSON array, so one message can name several receivers; toGiftModel
     * writes this list, serialized by GsonUtils.toJson, into forwardText.
     */
    @SerializedName("to")
    public List<String> to;

    @SerializedName("number")
    public int number;

    @SerializedName("multi_amount")
    public int multi_amount;

    @SerializedName("forward")
    public String forward;

    @SerializedName("gift")
    public GiftInMsg gift;

    @SerializedName("streams_id")
    public String streams_id;

    @SerializedName("reward")
    public GiftReward reward;  //中奖信息
    /**
     * 未知 保留
     *
     * */
    @SerializedName("type")
    public int type;

    @SerializedName("to_userinfo")
    public MsgUserInfo toUserInfo;

    public GiftChatMsg() {
        super("gift");
    }

    /**
     * Returns null only when msg itself is null; from_userinfo, to_userinfo and gift are
     * dereferenced directly, so each must have been present in the JSON.
     */
    public static GiftRecord toGiftModel(GiftChatMsg msg) {
        if (msg == null) {
            return null;
        }
        GiftRecord model = new GiftRecord();
        model.sendUserId = msg.msgUserInfo.userid;
        model.sendUserName = msg.msgUserInfo.nickname;
        model.sendUserPicUrl = msg.msgUserInfo.avatar;
        model.receiveUserName = msg.toUserInfo.nickname;
        model.giftCount = msg.number;
        model.multiAmount=msg.multi_amount;
        model.imageUrl = msg.gift.src;
        model.forwardText = GsonUtils.toJson(msg.to);
        model.giftId = msg.gift.id;
        model.giftName = msg.gift.name;
        //中奖信息
        model.giftReward = msg.reward;
        // Stamped with the local clock at conversion time, since none of the decoded fields
        // carries a timestamp.
        model.receiveTime = System.currentTimeMillis();
        model.animType = msg.gift.animType;
        return model;
    }
}
