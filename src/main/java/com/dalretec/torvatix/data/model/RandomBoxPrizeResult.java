/*
 * Gson-mapped prize result: a list of RandomBoxPrizeData entries plus one ButtonInfo, read from
 * the JSON key button into the field buttonInfo.
 */
package com.dalretec.torvatix.data.model;

import com.dalretec.torvatix.data.model.msg.RandomBoxPrizeData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RandomBoxPrizeResult implements Serializable {
    @SerializedName("list")
    public List<RandomBoxPrizeData> list;
    @SerializedName("button")
    public ButtonInfo buttonInfo;
}
