/*
 * Holds a button's text and tag strings, parsed by Gson and storable in Realm as a RealmObject.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class SendMsgBtnInfo extends RealmObject implements Serializable {

    @SerializedName("text")
    public String text;


    @SerializedName("tag")
    public String tag;

}
