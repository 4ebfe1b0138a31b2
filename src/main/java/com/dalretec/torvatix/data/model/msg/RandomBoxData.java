/*
 * Holds one box entry read by Gson, with boxid, type and state each kept as a string rather than a
 * number.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RandomBoxData implements Serializable {
    @SerializedName("boxid")
    public String boxid;

    @SerializedName("type")
    public String type;

    @SerializedName("state")
    public String state;
}
