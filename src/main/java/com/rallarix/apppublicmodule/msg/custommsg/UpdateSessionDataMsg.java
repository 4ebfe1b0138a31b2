/*
 * Custom message model that passes UPDATE_SESSION_DATA to BaseCustomMsg and maps a list of strings
 * from the JSON key targetUsers.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.json.mapping.annotation.JsonField;

import java.util.List;

public class UpdateSessionDataMsg extends BaseCustomMsg {
    @JsonField("targetUsers")
    public List<String> targetUsers;

    public UpdateSessionDataMsg() {
        super("UPDATE_SESSION_DATA");
    }
}
