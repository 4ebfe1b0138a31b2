/*
 * Custom message model that passes UPDATE_EX to BaseCustomMsg and maps JSON keys target, userid,
 * top and delete_disabled onto public fields.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.json.mapping.annotation.JsonField;

public class UpdateExtMsg extends BaseCustomMsg {
    @JsonField("target")
    public String target;

    @JsonField("userid")
    public String userid;

    @JsonField("top")
    public int top;

    @JsonField("delete_disabled")
    public int delete_disabled;

    public UpdateExtMsg() {
        super("UPDATE_EX");
    }
}
