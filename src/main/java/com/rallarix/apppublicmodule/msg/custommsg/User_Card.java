/*
 * Custom message model that passes send_card to BaseCustomMsg and maps a UserProfile from the JSON
 * key user_card.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.chat.msg.model.UserProfile;
import app.json.mapping.annotation.JsonField;

public class User_Card extends BaseCustomMsg {
    @JsonField("user_card")
    public UserProfile usercard;

    public User_Card() {
        super("send_card");
    }
}
