/*
 * Serializable snapshot of a user's id, vip, wealth, gender and nickname, written by Gson under
 * the names userid, vip, wealth, gender and nickname.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.data.model.UserInfo2;

import java.io.Serializable;

public class FromUserinfo implements Serializable {

    @SerializedName("userid")
    public String userid;
    @SerializedName("vip")
    public int vip;
    @SerializedName("wealth")
    public int wealth;
    @SerializedName("gender")
    public int gender;
    @SerializedName("nickname")
    public String nickname;


    /**
     * Copies the fields from a UserInfo2; wealth takes tuhao.level when tuhao is set and otherwise
     * stays 0.
     */
    public static FromUserinfo from(UserInfo2 user) {
        FromUserinfo fromUserinfo = new FromUserinfo();
        fromUserinfo.gender = user.gender;
        fromUserinfo.nickname = user.nickname;
        fromUserinfo.userid = user.userid;
        fromUserinfo.vip = user.vip;
        if (user.tuhao != null) fromUserinfo.wealth = user.tuhao.level;
        return fromUserinfo;
    }

}
