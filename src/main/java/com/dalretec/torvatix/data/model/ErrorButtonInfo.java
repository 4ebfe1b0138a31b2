/*
 * Gson-mapped error payload pairing a content string with a single ButtonInfo. It is only
 * Serializable and is not a Realm object.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorButtonInfo implements Serializable {
    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
}
