/*
 * Realm object for the livemode_lower JSON object that holds only a video mode string; its
 * cascadeDelete deletes just this row.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.call.model.delete.Deletable;

import io.realm.RealmObject;

public class LiveModeSecondary extends RealmObject implements Deletable {
    @SerializedName("video")
    public String videoMode;

    public LiveModeSecondary() {
    }

    @Override
    public void cascadeDelete() {
        this.deleteFromRealm();
    }
}
