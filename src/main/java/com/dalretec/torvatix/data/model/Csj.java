package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-stored pair of ids read from the "AdID" and "AppID" keys.
 */
public class Csj extends RealmObject implements Serializable {
    @c_2("AdID")
    public String AdID;

    /**
     * The field name differs in case from the key "AppID"; the annotation decides the mapping.
     */
    @c_2("AppID")
    public String AppId;
}
