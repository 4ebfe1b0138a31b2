/*
 * Holds one barrage entry that Gson fills from the JSON keys named in each annotation, and has no
 * logic of its own. Java serialization of an instance also needs MsgUserInfo and GiftInMsg to be
 * serializable whenever those fields are non-null.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.gift.GiftInMsg;

import java.io.Serializable;

public class BarrageInfo implements Serializable {
    @SerializedName("url")
    public String url;

    @SerializedName("title")
    public String title;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("title_color")
    public String title_color;

    @SerializedName("subtitle_color")
    public String subtitle_color;

    @SerializedName("bgcolor")
    public String bgcolor;

    @SerializedName("number")
    public String number;

    @SerializedName("showTime")
    public long showTime;

    @SerializedName("from_userinfo")
    public MsgUserInfo from_userinfo;

    @SerializedName("to_userinfo")
    public MsgUserInfo to_userinfo;

    @SerializedName("ext_image")
    public String ext_image;

    /**
     * Stays 0 when the key is missing, as showTime does; isGift likewise stays false.
     */
    @SerializedName("opacity")
    public float opacity;

    @SerializedName("gift")
    public GiftInMsg gift;

    @SerializedName("isGift")
    public boolean isGift;


}
