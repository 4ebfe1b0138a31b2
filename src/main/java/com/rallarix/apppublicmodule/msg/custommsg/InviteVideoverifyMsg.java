/*
 * Gson-mapped "invite_videoverify" message whose only payload is the userid field read from JSON.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class InviteVideoverifyMsg extends BaseCustomMsg {

    @SerializedName("userid")
    public String userid;

    public InviteVideoverifyMsg() {
        super("invite_videoverify");
    }
}
