/*
 * Gson-mapped "userblog" message that carries one VideoPost object read from the "blogdetail" key.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.chat.msg.model.VideoPost;
import com.google.gson.annotations.SerializedName;

public class SendBlog extends BaseCustomMsg {

    @SerializedName("blogdetail")
    public VideoPost blogdetail;

    public SendBlog(String tag) {
        super("userblog");
    }
}
