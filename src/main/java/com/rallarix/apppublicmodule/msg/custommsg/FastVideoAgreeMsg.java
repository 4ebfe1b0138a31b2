/*
 * Message with a caller-chosen cmd carrying one channel id under channelId.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class FastVideoAgreeMsg extends BaseCustomMsg {

    @SerializedName("channelId")
    public String channelId;

    public FastVideoAgreeMsg(String cmd) {
        super(cmd);
    }
}
