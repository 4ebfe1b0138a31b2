/*
 * Carries the same six string keys as FullLanguge: content, url, id, status, delete and mediatype.
 * As a separate type, it lets Gson target either class from identical JSON.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewFullLanguge implements Serializable {

    @SerializedName("content")
    public String content;

    @SerializedName("url")
    public String url;

    @SerializedName("id")
    public String id;

    @SerializedName("status")
    public String status;

    @SerializedName("delete")
    public String delete;

    @SerializedName("mediatype")
    public String mediatype;

}
