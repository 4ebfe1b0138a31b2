/*
 * Message with cmd endcamera carrying a string code, a message text and the channel id it applies
 * to.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class CloseCameraMsg extends BaseCustomMsg {
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("channelid")
    public String channelid;

    public CloseCameraMsg() {
        super("endcamera");
    }
}
