/*
 * Gson wrapper that holds one UserUpdateResp.Redpacket under the JSON key redpacket, reusing that
 * nested type.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPacketInfo implements Serializable {

    @SerializedName("redpacket")
    public UserUpdateResp.Redpacket redpacket;

}
