/*
 * Message with cmd endmicrophone; the roomId field is written and read under the JSON key
 * channelid.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubCloseMicMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String roomId;
    @SerializedName("msg")
    public String msg;

    public ClubCloseMicMsg() {
        super("endmicrophone");
    }
}
