/*
 * Stores a user's interest tags in Realm as six string lists, grouped as music, food, movie,
 * movement, books and personal. The accessors cover food, movement, music and personal, while
 * movie and books are reached only through their public fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Hobbies extends RealmObject {
    @SerializedName("music")
    public RealmList<String> music;

    @SerializedName("food")
    public RealmList<String> food;

    @SerializedName("movie")
    public RealmList<String> movie;

    @SerializedName("movement")
    public RealmList<String> movement;

    @SerializedName("books")
    public RealmList<String> books;

    @SerializedName("personal")
    public RealmList<String> personal;

    public Hobbies() {
    }

    public RealmList<String> realmGet$food() {
        return food;
    }

    public RealmList<String> realmGet$movement() {
        return movement;
    }

    public RealmList<String> realmGet$music() {
        return music;
    }

    public RealmList<String> realmGet$personal() {
        return personal;
    }

    /**
     * Each setter replaces the whole list reference rather than editing the existing list in
     * place.
     */
    public void realmSet$food(RealmList<String> food) {
        this.food = food;
    }

    public void realmSet$movement(RealmList<String> movement) {
        this.movement = movement;
    }

    public void realmSet$music(RealmList<String> music) {
        this.music = music;
    }

    public void realmSet$personal(RealmList<String> personal) {
        this.personal = personal;
    }
}
