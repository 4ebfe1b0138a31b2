package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.io.Serializable;

/**
 * Wraps the same Redpacket type used by UserUpdateResp.
 */
public class RedPacketInfo implements Serializable {

    @c_2("redpacket")
    public UserUpdateResp.Redpacket redpacket;

}
