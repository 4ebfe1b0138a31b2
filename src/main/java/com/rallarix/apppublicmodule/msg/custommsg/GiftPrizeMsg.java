/*
 * Gson-mapped "GIFT_WINNING" message whose static toPrizeModel copies forward, from and reward
 * into a GiftSendInfo.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.gift.GiftReward;

import com.google.gson.annotations.SerializedName;
import e.v.a.b.d.gift.GiftSendInfo;

/**
 * 礼物中奖
 *
 */
public class GiftPrizeMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;

    @SerializedName("forward")
    public String forward;

    @SerializedName("reward")
    public GiftReward reward;

    public GiftPrizeMsg() {
        super("GIFT_WINNING");
    }

    /**
     * Returns null for a null msg; otherwise the three fields are copied as they are, with no null
     * checks on them.
     */
    public static GiftSendInfo toPrizeModel(GiftPrizeMsg msg) {
        if (msg == null) {
            return null;
        }

        GiftSendInfo model = new GiftSendInfo();
        model.forwardText = msg.forward;
        model.sender = msg.from;
        model.giftReward = msg.reward;
        return model;
    }

}
