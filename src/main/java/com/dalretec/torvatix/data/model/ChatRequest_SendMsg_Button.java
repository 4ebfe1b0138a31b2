/*
 * Realm-stored button of a send-message payload with text and tag strings.
 * ChatRequest_SendMsg.cascadeDelete removes it along with its parent.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class ChatRequest_SendMsg_Button extends RealmObject implements Serializable {
    @SerializedName("text")
    public String text;
    @SerializedName("tag")
    public String tag;

}
