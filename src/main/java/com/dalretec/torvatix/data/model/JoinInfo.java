/*
 * Gson-mapped trio of strings: a room id and two record values read from the JSON keys
 * caller_record and called_record.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JoinInfo implements Serializable {
    @SerializedName("roomid")
    public String roomid;
    @SerializedName("caller_record")
    public String caller_record;
    @SerializedName("called_record")
    public String called_record;

}
