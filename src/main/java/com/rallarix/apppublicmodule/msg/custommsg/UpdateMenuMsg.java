/*
 * Custom message model that passes update_menu to BaseCustomMsg and maps one LinkCard from the
 * JSON key menu.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.chat.msg.model.LinkCard;
import app.json.mapping.annotation.JsonField;

public class UpdateMenuMsg extends BaseCustomMsg {
    @JsonField("menu")
    public LinkCard menu;

    public UpdateMenuMsg(String string) {
        super("update_menu");
    }
}
