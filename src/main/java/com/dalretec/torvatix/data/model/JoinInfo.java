package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.io.Serializable;

/**
 * Room id plus a record value for each side of the call, all kept as strings.
 */
public class JoinInfo implements Serializable {
    @c_2("roomid")
    public String roomid;
    @c_2("caller_record")
    public String caller_record;
    @c_2("called_record")
    public String called_record;

}
