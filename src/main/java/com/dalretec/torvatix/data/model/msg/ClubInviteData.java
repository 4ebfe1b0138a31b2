/*
 * Holds a club invitation parsed by Gson: the club avatar, a title and description, a target
 * string, and a second title and description under the my_ keys.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClubInviteData implements Serializable{

    @SerializedName("club_avatar")
    public String club_avatar;

    @SerializedName("title")
    public String title;

    @SerializedName("describe")
    public String describe;

    @SerializedName("target")
    public String target;

    @SerializedName("my_title")
    public String my_title;

    @SerializedName("my_describe")
    public String my_describe;
}
