/*
 * Custom message model that passes updateguardscore to BaseCustomMsg and maps the JSON keys userid
 * and guardscore onto fields.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.json.mapping.annotation.JsonField;

public class UpdateguardscoreMsg extends BaseCustomMsg {

    @JsonField("userid")
    public String userid;

    @JsonField("guardscore")
    public int guardscore;

    public UpdateguardscoreMsg() {
        super("updateguardscore");
    }

    @Override
    public String toString() {
        return "UpdateguardscoreMsg{" +
                "userid='" + userid + '\'' +
                ", guardscore=" + guardscore +
                '}';
    }
}
