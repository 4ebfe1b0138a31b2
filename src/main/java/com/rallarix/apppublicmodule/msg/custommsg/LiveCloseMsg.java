/*
 * Gson-mapped "LIVE_END" message with text, a room id and a code; the code is kept as a String,
 * not a number.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 直播关闭通知
 *
 */
public class LiveCloseMsg extends BaseCustomMsg{

    @SerializedName("msg")
    public String msg;

    @SerializedName("roomid")
    public String roomid;

    @SerializedName("code")
    public String code ;

    public LiveCloseMsg() {
        super("LIVE_END");
    }

}
