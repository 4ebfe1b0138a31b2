/*
 * Stores a single setting_guess string in Realm, written through realmSet$setting_guess and read
 * through the public field.
 */
package app.data.model;

import io.realm.RealmObject;
import com.google.gson.annotations.SerializedName;

public class SettingGuess extends RealmObject {

    @SerializedName("setting_guess")
    public String setting_guess;

    public SettingGuess() {
    }

    public void realmSet$setting_guess(String setting_guess) {
        this.setting_guess = setting_guess;
    }
}
