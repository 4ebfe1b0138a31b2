/*
 * Maps one won prize from JSON by the serialized names, so Realm can store it with its message.
 */
package com.dalretec.torvatix.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import java.io.Serializable;

/**
 * The prize a sent gift won.
 */
public class GiftReward extends RealmObject implements Serializable {
    @SerializedName("giftid")
    public String giftid;

    /**
     * The gold amount as a whole number; it is 0 when the key is absent from the JSON.
     */
    @SerializedName("gold")
    public int gold;

    @SerializedName("image")
    public String image;

    @SerializedName("style")
    public String style;

    @SerializedName("winning")
    public String winning;

    @SerializedName("sign")
    public String sign;
}
