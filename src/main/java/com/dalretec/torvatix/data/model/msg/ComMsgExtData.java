/*
 * Holds extra message data: a type string, an integer dice point that defaults to 0 when missing,
 * and a nickname colour. It is storable in Realm.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class ComMsgExtData extends RealmObject implements Serializable {
    @SerializedName("msg_type")
    public String msg_type;

    @SerializedName("dicePoint")
    public int dicePoint;

    @SerializedName("nickname_color")
    public String nickname_color;

}
