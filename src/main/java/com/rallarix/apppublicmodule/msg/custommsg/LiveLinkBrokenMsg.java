/*
 * Gson-mapped "AUTO_SHUTDOWN" message with a channel id, display content, an integer code and a
 * ButtonInfo. The content, code and button follow the same shape GlobalTipsMsg uses.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 互联断开
 *
 */
public class LiveLinkBrokenMsg extends BaseCustomMsg {

    /**
     * 互联频道ID
     */
    @SerializedName("channelid")
    public String channelid;

    @SerializedName("content")
    public String content;

    @SerializedName("code")
    public int code;

    @SerializedName("button")
    public ButtonInfo button;

    public LiveLinkBrokenMsg() {
        super("AUTO_SHUTDOWN");
    }
}
