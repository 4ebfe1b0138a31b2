/*
 * Fields are filled by Gson from the server keys named in @SerializedName and stored by Realm as a
 * table. The realmGet$ methods return the same fields directly.
 */
package com.dalretec.torvatix.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A gift of the shop list, as the server sends it and as it is cached in Realm.
 */
public class Gift extends RealmObject {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    /**
     * price and multi_amount are ints, so a missing key leaves them at 0, while the string fields
     * stay null.
     */
    @SerializedName("price")
    public int price;

    @SerializedName("type")
    public String type;

    @SerializedName("tag")
    public String tag;

    @SerializedName("tips")
    public String tips;

    @SerializedName("desc")
    public String desc;

    /**
     * limit, multi and frame_num are kept as strings, so any numeric use has to parse them.
     */
    @SerializedName("limit")
    public String limit;

    @SerializedName("multi")
    public String multi;

    @SerializedName("multi_amount")
    public int multi_amount;

    @SerializedName("animType")
    public String animType;

    @SerializedName("frame_zip")
    public String frame_zip;

    @SerializedName("frame_zip_md5")
    public String frame_zip_md5;

    @SerializedName("frame_num")
    public String frame_num;

    @SerializedName("special_zip")
    public String special_zip;

    @SerializedName("special_zip_md5")
    public String special_zip_md5;

    public String realmGet$image() {
        return image;
    }

    public int realmGet$multi_amount() {
        return multi_amount;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$price() {
        return price;
    }
}
