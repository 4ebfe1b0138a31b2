package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped "live_notice" message carrying notice text, a color string and an href link target,
 * all kept as raw strings.
 */
public class LiveNoticeMsg extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;

    @SerializedName("color")
    public String color;

    @SerializedName("href")
    public String href;


    public LiveNoticeMsg() {
        super("live_notice");
    }

}
