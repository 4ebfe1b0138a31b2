/*
 * Realm-stored string lists read from the JSON keys profession, bodily and education, each
 * returned as-is by a plain getter. A list may be null when its key was missing from the reply.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The choices the init config offers for a profile: professions, body shapes, education levels.
 */
public class PersonProfile extends RealmObject {
    @SerializedName("profession")
    public RealmList<String> profession;

    @SerializedName("bodily")
    public RealmList<String> bodily;

    @SerializedName("education")
    public RealmList<String> education;

    public RealmList<String> getBodily() {
        return bodily;
    }

    public RealmList<String> getEducation() {
        return education;
    }

    public RealmList<String> getProfession() {
        return profession;
    }
}
