/*
 * ApiResponse subclass that adds only a message string, which Gson reads from the key message.
 */
package com.dalretec.torvatix.data.model;

import api.rx.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReWard extends ApiResponse implements Serializable {

    @SerializedName("message")
    public String message;
}
