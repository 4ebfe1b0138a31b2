/*
 * Wraps a Realm list of PlistItem read from the "album" key. cascadeDelete removes the photos
 * first, because deleting only the album would leave its PlistItems in the database.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.call.model.delete.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A user's album, as the user info carries it.
 */
public class UserAlbum extends RealmObject implements Deletable {
    @SerializedName("album")
    public RealmList<PlistItem> album;

    public RealmList<PlistItem> realmGet$album() {
        return album;
    }

    /**
     * Deletes the photos, then the album itself.
     */
    @Override
    public void cascadeDelete() {
        // A null list, meaning the reply had no album, is skipped and only the album object itself
        // is removed.
        if (album != null) {
            album.deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
