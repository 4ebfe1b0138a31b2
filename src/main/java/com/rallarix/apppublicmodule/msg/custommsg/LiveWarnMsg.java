package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped "LIVE_WARNING" message with text, foreground and background color strings, and a
 * float opacity that stays 0 when the key is missing.
 */
public class LiveWarnMsg extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;

    @SerializedName("color")
    public String color;

    @SerializedName("bgcolor")
    public String bgcolor;

    @SerializedName("opacity")
    public float opacity ;

    public LiveWarnMsg() {
        super("LIVE_WARNING");
    }


}
