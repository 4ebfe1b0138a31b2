/*
 * Maps a room's activity banner from JSON by the serialized names. Each text comes with a colour
 * string beside it, and two nested PkUserInfo records hold the PK sides when there is one.
 */
package com.dalretec.torvatix.data.model.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The activity banner of a live room, with an optional PK between our side and the enemy.
 */
public class LiveAdInfo extends RealmObject {
    @SerializedName("name")
    public String name;

    /**
     * Every *_color field holds the colour string for the text field of the same stem.
     */
    @SerializedName("name_color")
    public String name_color;

    @SerializedName("details")
    public String details;

    @SerializedName("details_color")
    public String details_color;

    @SerializedName("url")
    public String url;

    @SerializedName("type")
    public String type;

    @SerializedName("img")
    public String img;

    /**
     * A whole number that is shown with data_name as its label; it is 0 when absent.
     */
    @SerializedName("data")
    public int data;

    @SerializedName("data_name")
    public String data_name;

    @SerializedName("data_color")
    public String data_color;

    @SerializedName("data_name_color")
    public String data_name_color;

    @SerializedName("starttime_total")
    public String starttime_total;

    @SerializedName("endtime_total")
    public String endtime_total;

    @SerializedName("showtime")
    public String showtime;

    @SerializedName("results")
    public String results;

    @SerializedName("results_color")
    public String results_color;

    @SerializedName("rank_top")
    public String rank_top;

    @SerializedName("rank_top_color")
    public String rank_top_color;

    @SerializedName("rank_name")
    public String rank_name;

    @SerializedName("rank_color")
    public String rank_color;

    /**
     * The two PK sides; either may be null when the banner has no PK.
     */
    @SerializedName("our")
    public PkUserInfo our;

    @SerializedName("enemy")
    public PkUserInfo enemy;
}
