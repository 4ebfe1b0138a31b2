package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped "REMIND_MSG" message with an icons string list, tip text and a single target id in
 * to, unlike the list-valued to of the gift messages.
 */
public class LiveRemindMsg extends BaseCustomMsg {
    @SerializedName("icons")
    public List<String> icons;

    @SerializedName("tipMsg")
    public String tipMsg;

    @SerializedName("to")
    public String to;

    public LiveRemindMsg() {
        super("REMIND_MSG");
    }
}
