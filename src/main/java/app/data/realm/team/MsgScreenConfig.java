/*
 * Two string settings read from the JSON keys "chat_top" and "chat_screen".
 */
package app.data.realm.team;

import app.json.mapping.annotation.JsonField;

public class MsgScreenConfig {
    @JsonField(value = "chat_top")
    public String chatTop;
    @JsonField(value = "chat_screen")
    public String chatScreen;
}
