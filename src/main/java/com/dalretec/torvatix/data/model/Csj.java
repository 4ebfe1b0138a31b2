/*
 * Realm-stored pair of id strings read from the JSON keys AdID and AppID. The annotation, not the
 * field name AppId, decides which key is read.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Csj extends RealmObject implements Serializable {
    @SerializedName("AdID")
    public String AdID;

    @SerializedName("AppID")
    public String AppId;
}
