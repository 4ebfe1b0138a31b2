/*
 * Realm-persisted wrapper that stores a team message's TeamMsgInfo under the JSON key "info".
 */
package app.data.realm.team;

import io.realm.RealmObject;

import app.json.mapping.annotation.JsonField;

public class TeamMsgBody extends RealmObject {
    @JsonField(value = "info")
    public TeamMsgInfo info;
}
