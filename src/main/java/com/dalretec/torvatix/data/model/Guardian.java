package com.dalretec.torvatix.data.model;

import com.dalretec.torvatix.data.model.gift.Gift;

import e.m.d.a.c_2;

import io.realm.RealmList;

import java.io.Serializable;

/**
 * Not a RealmObject itself, yet topgifts is held in a RealmList.
 */
public class Guardian implements Serializable {
    @c_2("is_angel")
    public int isAngel;
    @c_2("guardscore")
    public int guardscore;
    @c_2("topgifts")
    public RealmList<Gift> topgifts;
    /**
     * Kept as long, not int.
     */
    @c_2("freecall")
    public long freecall;
}
