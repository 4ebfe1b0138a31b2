/*
 * Wraps a JSON list of FullLanguge entries read from the "data" key.
 */
package app.data.realm.team;

import com.dalretec.torvatix.data.model.msg.FullLanguge;

import app.json.mapping.annotation.JsonField;

import java.util.List;

public class LanguageData {
    @JsonField(value = "data")
    public List<FullLanguge> data;
}
