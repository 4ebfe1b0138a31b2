package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-stored tip holding its color and text as strings.
 */
public class Top_tips extends RealmObject implements Serializable {

    @c_2("color")
    public String color;
    @c_2("text")
    public String text;

}
