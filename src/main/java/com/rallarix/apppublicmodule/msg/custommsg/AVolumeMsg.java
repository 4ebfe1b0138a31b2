/*
 * Custom message carrying a list of per-user volume reports with from and to fields; the caller
 * chooses the cmd.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.live.voice.VolumeInfo;

import java.util.List;

public class AVolumeMsg extends BaseCustomMsg {
    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;
    @SerializedName("usersReport")
    public List<VolumeInfo> usersReport;

    public AVolumeMsg(String cmd) {
        super(cmd);
    }
}
