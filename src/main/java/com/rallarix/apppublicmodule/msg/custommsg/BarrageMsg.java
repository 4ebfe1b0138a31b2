/*
 * Message whose barrage info travels under the JSON key giftbarrage; the caller chooses the cmd.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.BarrageInfo;

import com.google.gson.annotations.SerializedName;

public class BarrageMsg extends BaseCustomMsg {
    @SerializedName("giftbarrage")
    public BarrageInfo barrage;

    public BarrageMsg(String cmd) {
        super(cmd);
    }
}
