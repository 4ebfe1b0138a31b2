/*
 * Gson-mapped "guard" message pairing two users, each with an id, nickname, avatar and integer
 * guardscore, plus display text and tips.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 守护相关的属性
 *
 */

public class GuardMsg extends BaseCustomMsg implements Serializable {

    @SerializedName("user1")
    public UserInfo user1;

    @SerializedName("user2")
    public UserInfo user2;

    /**
     * 用于显示的消息内容
     */
    @SerializedName("msg")
    public String msg;

    /**
     * 提示
     */
    @SerializedName("tips")
    public String tips;

    public GuardMsg() {
        super("guard");
    }

    /**
     * Serializable like the enclosing message, so a GuardMsg stays Java-serializable; a
     * non-serializable nested field would make serialization throw.
     */
    public static class UserInfo implements Serializable {
        @SerializedName("userid")
        public String userid;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("guardscore")
        public int guardscore;
    }
}
