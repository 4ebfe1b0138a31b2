/*
 * Gson-mapped notice tagged "GIFT_MULTI_END" carrying the sender id and profile, the recipient id
 * list, the count, multi_amount and the gift of a gift combo. Unlike GiftChatMsg, it has no
 * reward, no receiver profile and no conversion method.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftComboEndMsg extends BaseCustomMsg {

    @SerializedName("forward")
    public String forward;

    @SerializedName("from")
    public String from;

    @SerializedName("to")
    public List<String> to;

    @SerializedName("number")
    public int number;

    @SerializedName("multi_amount")
    public int multi_amount;

    @SerializedName("gift")
    public GiftInMsg gift;

    @SerializedName("from_userinfo")
    public MsgUserInfo msgUserInfo;

    public GiftComboEndMsg(){
        super("GIFT_MULTI_END");
    }


}
