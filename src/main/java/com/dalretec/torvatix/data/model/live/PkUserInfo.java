/*
 * Holds one user's id, nickname, an integer value, and colour strings for the nickname and the
 * value. Extending RealmObject lets instances parsed by Gson also be stored in a Realm database.
 */
package com.dalretec.torvatix.data.model.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class PkUserInfo extends RealmObject implements Serializable {
    @SerializedName("userid")
    public String userid;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("nickname_color")
    public String nickname_color;

    @SerializedName("data ")
    public int data;

    @SerializedName("data_color")
    public String data_color;
}
