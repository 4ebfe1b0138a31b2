/*
 * Gson-mapped "SYSTEM_PROMPT" message carrying a numeric code, text content, a ButtonInfo, and an
 * ErrorDialogInfo read from "data_err".
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.ButtonInfo;
import com.dalretec.torvatix.data.model.ErrorDialogInfo;

import com.google.gson.annotations.SerializedName;

public class GlobalTipsMsg extends BaseCustomMsg {

    /**
     * Held as an int here, while LiveCloseMsg keeps its code as a String.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("content")
    public String content;

    @SerializedName("button")
    public ButtonInfo button;

    @SerializedName("data_err")
    public ErrorDialogInfo data_err;

    public GlobalTipsMsg() {
        super("SYSTEM_PROMPT");
    }
}
