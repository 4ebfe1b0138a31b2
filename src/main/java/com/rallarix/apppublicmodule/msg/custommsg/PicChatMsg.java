/*
 * Gson-mapped message tagged "chat_pic" that carries a single picture address in pic_url.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 普通图片消息
 *
 */

public class PicChatMsg extends BaseCustomMsg {
    @SerializedName("pic_url")
    public String pic_url;

    public PicChatMsg(String que_user) {
        super("chat_pic");
    }
}
