/*
 * Realm-stored, Gson-mapped tip with a text string and a color string, both taken from the JSON as
 * they are.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Top_tips extends RealmObject implements Serializable {

    @SerializedName("color")
    public String color;
    @SerializedName("text")
    public String text;

}
