/*
 * Gson-mapped guardian data with an angel flag, a guard score, a long free-call value and top
 * gifts. It is not a RealmObject, yet it holds a RealmList of Gift.
 */
package com.dalretec.torvatix.data.model;

import com.dalretec.torvatix.data.model.gift.Gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.io.Serializable;

public class Guardian implements Serializable {
    @SerializedName("is_angel")
    public int isAngel;
    @SerializedName("guardscore")
    public int guardscore;
    @SerializedName("topgifts")
    public RealmList<Gift> topgifts;
    @SerializedName("freecall")
    public long freecall;
}
