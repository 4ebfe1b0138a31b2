/*
 * Realm-persisted team message detail read from JSON: the sender, the text with its bubble and
 * content colors, and an integer residue_time. Field names keep the JSON key spelling.
 */
package app.data.realm.team;

import app.json.mapping.annotation.JsonField;
import app.data.model.SendUser;

import io.realm.RealmObject;

public class TeamMsgInfo extends RealmObject {
    @JsonField(value = "senduserinfo")
    public SendUser senduserinfo;
    @JsonField(value = "bubble_color")
    public String bubble_color;
    @JsonField(value = "content")
    public String content;
    @JsonField(value = "content_color")
    public String content_color;
    @JsonField(value = "residue_time")
    public int residue_time;
}
