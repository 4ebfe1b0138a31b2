/*
 * Gson-mapped "SETSHOTINTERVAL" message with a channel id and a screenshot interval; the interval
 * is kept as a String, so callers parse it themselves.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class SetShotVideoMsg extends BaseCustomMsg {

    /**
     * 互联频道ID
     *
     */
    @SerializedName("channelid")
    public String channelid;

    /**
     * 截图间隔
     */
    @SerializedName("shotinterval")
    public String shotinterval;

    public SetShotVideoMsg() {
        super("SETSHOTINTERVAL");
    }
}
