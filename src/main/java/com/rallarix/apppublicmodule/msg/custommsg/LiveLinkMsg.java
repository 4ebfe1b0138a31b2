/*
 * Gson-mapped link message whose default tag is "Living_PushVideo"; the String constructor lets
 * the same field set travel under any other tag.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 直播开始互联
 *
 */
public class LiveLinkMsg extends BaseCustomMsg {

    /**
     * 发起人ID
     */
    @SerializedName("from")
    public String from;

    /**
     * 发起人信息
     */
    @SerializedName("from_userinfo")
    public MsgUserInfo from_userinfo;

    /**
     * 接收人ID
     */
    @SerializedName("to")
    public String to;


    /**
     * 互联类型
     *
     */
    @SerializedName("linkType")
    public String linkType;


    /**
     * Integer slot read from JSON "position"; it stays 0 when the key is absent, because Gson
     * leaves primitives at their defaults.
     */
    @SerializedName("position")
    public int position;

    public LiveLinkMsg(String msgType) {
        super(msgType);
    }
    public LiveLinkMsg(){
        super("Living_PushVideo");
    }
}
