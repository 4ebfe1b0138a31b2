/*
 * Holds a gift as it travels inside a chat message. Realm stores it and Gson maps it by the
 * serialized names, and from() turns a shop Gift into this form for sending.
 */
package com.dalretec.torvatix.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import java.io.Serializable;

/**
 * The gift as a chat message carries it: its picture is src, where a shop gift has image.
 */
public class GiftInMsg extends RealmObject implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("src")
    public String src;

    @SerializedName("price")
    public int price;

    @SerializedName("animType")
    public String animType;

    @SerializedName("frame_zip")
    public String frame_zip;

    /**
     * The checksum that goes with frame_zip, as special_zip_md5 goes with special_zip; both are
     * carried as strings exactly as received.
     */
    @SerializedName("frame_zip_md5")
    public String frame_zip_md5;

    @SerializedName("frame_num")
    public String frame_num;

    @SerializedName("special_zip")
    public String special_zip;

    @SerializedName("special_zip_md5")
    public String special_zip_md5;

    /**
     * Copies field by field, so the message keeps the shop gift's values at the moment it is
     * built. The only renamed field is the picture, which moves from the gift's image to src.
     */
    public static GiftInMsg from(Gift gift) {
        GiftInMsg msg = new GiftInMsg();
        msg.id = gift.id;
        msg.name = gift.name;
        msg.src = gift.image;
        msg.price = gift.price;
        msg.animType = gift.animType;
        msg.frame_zip = gift.frame_zip;
        msg.frame_zip_md5 = gift.frame_zip_md5;
        msg.frame_num = gift.frame_num;
        msg.special_zip = gift.special_zip;
        msg.special_zip_md5 = gift.special_zip_md5;
        return msg;
    }

    /**
     * Plain getters that read the two checksum fields directly.
     */
    public String realmGet$frame_zip_md5() {
        return frame_zip_md5;
    }

    public String realmGet$special_zip_md5() {
        return special_zip_md5;
    }
}
