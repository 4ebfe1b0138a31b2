/*
 * Message with cmd FULLSCREEN carrying one string under the key target.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class FullScreenMsg extends BaseCustomMsg {
    @SerializedName("target")
    public String target;

    public FullScreenMsg() {
        super("FULLSCREEN");
    }
}
