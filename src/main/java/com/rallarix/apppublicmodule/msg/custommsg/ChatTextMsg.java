/*
 * Text message with cmd TEXT; refer is userhi unless the sender overwrites it.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ChatTextMsg extends BaseCustomMsg {

    @SerializedName("refer")
    public String refer = "userhi";

    @SerializedName("msg")
    public String msg;

    public ChatTextMsg() {
        super("TEXT");
    }
}
