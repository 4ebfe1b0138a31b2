/*
 * Holds a check result parsed by Gson: a status string and a msg string.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RandomBoxCheckInfo implements Serializable {

    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

}
