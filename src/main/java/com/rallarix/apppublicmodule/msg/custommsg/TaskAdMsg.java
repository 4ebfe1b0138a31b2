/*
 * Gson-mapped "TaskAd" message with content text and a gold amount held as a String.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 任务系统 完成任务消息
 *
 */

public class TaskAdMsg extends BaseCustomMsg {
    @SerializedName("content")
    public String content;

    @SerializedName("gold")
    public String gold;

    public TaskAdMsg(String que_user) {
        super("TaskAd");
    }
}
