/*
 * Message envelope read from JSON, pairing a type string with its MsgContent payload.
 */
package app.data.realm.team;

import app.json.mapping.annotation.JsonField;

public class MsgEnvelope {
    @JsonField(value = "type")
    public String type;
    @JsonField(value = "info")
    public MsgContent info;
}
