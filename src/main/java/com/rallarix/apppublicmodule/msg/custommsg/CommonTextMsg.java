/*
 * Text message with cmd TEXT holding a sender and a message body.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonTextMsg extends BaseCustomMsg {

    /**
     * Gson honours these Expose flags only when built to require Expose; the plain Gson in toJson
     * still writes from.
     */
    @Expose(deserialize = false, serialize = false)
    @SerializedName("from")
    public String from;
    @SerializedName("msg")
    public String msg;

    public CommonTextMsg() {
        super("TEXT");
    }
}
