package com.dalretec.torvatix.data.model;

import app.call.model.delete.Deletable;

import e.m.d.a.c_2;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-backed chat send rule; cascadeDelete removes the attached button first, then this object.
 */
public class ChatRequest_SendMsg extends RealmObject implements Deletable, Serializable {

    @c_2("button")
    public ChatRequest_SendMsg_Button button;
    @c_2("content")
    public String content;
    @c_2("limit")
    public int limit;
    @c_2("allowed")
    public int allowed;

    @Override
    public void cascadeDelete() {
        // Delete the child while this object is still managed; button may be null when the payload
        // had none.
        if (button != null) button.deleteFromRealm();
        deleteFromRealm();
    }
}
