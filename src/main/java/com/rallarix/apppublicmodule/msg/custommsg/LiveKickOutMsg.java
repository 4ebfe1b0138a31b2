/*
 * Gson-mapped message tagged "LIVE_INTERACTIVE" that carries a prompt text, a status code held as
 * a String and a channel id; it has no methods.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 直播互动
 *
 */
public class LiveKickOutMsg extends BaseCustomMsg {

    /**
     * 提示信息
     */
    @SerializedName("msg")
    public String msg;

    /**
     * 互动状态码
     *
     */
    @SerializedName("code")
    public String code;

    /**
     * 互动频道id
     *
     */
    @SerializedName("channelid")
    public String channelid;

    public LiveKickOutMsg() {
        super("LIVE_INTERACTIVE");
    }
}
