/*
 * Gson-mapped chat payload stored in Realm, holding content text, a nested button, and the int
 * values read from the keys limit and allowed.
 */
package com.dalretec.torvatix.data.model;

import app.call.model.delete.Deletable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class ChatRequest_SendMsg extends RealmObject implements Deletable, Serializable {

    @SerializedName("button")
    public ChatRequest_SendMsg_Button button;
    @SerializedName("content")
    public String content;
    @SerializedName("limit")
    public int limit;
    @SerializedName("allowed")
    public int allowed;

    @Override
    public void cascadeDelete() {
        // The button is deleted first because a Realm object can no longer be read once it is
        // deleted, so its button link would be lost. A null button is skipped.
        if (button != null) button.deleteFromRealm();
        deleteFromRealm();
    }
}
