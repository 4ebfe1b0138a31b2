/*
 * Holds one item parsed by Gson with content, url, id, status, delete and mediatype. All six are
 * kept as strings, so callers compare or convert those values themselves.
 */
package com.dalretec.torvatix.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FullLanguge implements Serializable {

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
