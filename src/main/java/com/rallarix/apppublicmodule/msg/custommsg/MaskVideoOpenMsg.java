/*
 * Gson-mapped "SCREENMASKON" message with a channel id, a user id and text.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class MaskVideoOpenMsg extends BaseCustomMsg {

    /**
     * 互联频道ID
     *
     */
    @SerializedName("channelid")
    public String channelid;

    /**
     * 开启用户ID
     *
     */
    @SerializedName("userid")
    public String userid;


    @SerializedName("msg")
    public String msg;

    public MaskVideoOpenMsg() {
        super("SCREENMASKON");
    }

    /**
     * Lets subclasses keep these fields under another tag, as MaskVideoCloseMsg does with
     * "SCREENMASKOFF".
     */
    public MaskVideoOpenMsg(String msgType) {
        super(msgType);
    }
}
