/*
 * Holds a prize entry with a name and an img string, filled by Gson.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RandomBoxPrizeData implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("img")
    public String img;
}
