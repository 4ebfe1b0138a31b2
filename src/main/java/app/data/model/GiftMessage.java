/*
 * Gson model of a gift message: the gift itself, how many were given, title, subtitle and
 * description texts, and a guard score.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.gift.Gift;

public class GiftMessage {
    @SerializedName(value = "gift")
    public Gift gift;                       //礼物信息
    /**
     * Primitive int, so a reply without gift_num leaves the count at 0.
     */
    @SerializedName(value = "gift_num")
    public int giftNum;                    //礼物数量
    @SerializedName(value = "subtitle")
    public String subtitle;               //副标题

    @SerializedName(value = "title")
    public String title;               //标题

    @SerializedName(value = "description")
    public String description;        //描述

    /**
     * The guard score is held as a string and is not parsed to a number here.
     */
    @SerializedName(value = "guardscore")
    public String guardScore;
}
