/*
 * Holds a send-message response stored in Realm: status, content, two integer counters, a single
 * button and a list of buttons. cascadeDelete removes the linked single button before the object
 * itself.
 */
package com.dalretec.torvatix.data.model.msg;

import com.dalretec.torvatix.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;
import app.call.model.delete.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class SendMsgInfo extends RealmObject implements Serializable, Deletable {

    @SerializedName("status")
    public String status;

    @SerializedName("content")
    public String content;

    @SerializedName("limit")
    public int limit;

    @SerializedName("allowed")
    public int allowed;

    @SerializedName("button")
    public ButtonInfo button;

    @SerializedName("buttons")
    public RealmList<ButtonInfo> buttons;


    /**
     * Must run on a managed object inside a Realm write transaction. The button is read and
     * deleted before deleteFromRealm runs on this object, because fields of a deleted object can
     * no longer be accessed.
     */
    @Override
    public void cascadeDelete() {
        if (button != null) {
            button.deleteFromRealm();
        }
        deleteFromRealm();
    }
}
