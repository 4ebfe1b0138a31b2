package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-stored button owned by a ChatRequest_SendMsg and deleted along with it.
 */
public class ChatRequest_SendMsg_Button extends RealmObject implements Serializable {
    @c_2("text")
    public String text;
    @c_2("tag")
    public String tag;

}
