package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped "TOOLTIP_DOT" message with a count, a position key, an avatar, a nickname and
 * content.
 */
public class ToolTipsMsg extends BaseCustomMsg {

    @SerializedName("number")
    public int number;

    /**
     * 位置信息
     */
    @SerializedName("position")
    public String position;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("content")
    public String content;


    public ToolTipsMsg() {
        super("TOOLTIP_DOT");
    }

    /**
     * String constants for blog tips; they are compared as exact, case-sensitive strings, so
     * callers must match them character for character.
     */
    public interface BlogTipType {
        /**
         * 最新博文数量
         */
        String NEW_BLOGS = "new_blogs";
        /**
         * 评论数量
         */
        String BLOG_COMMENT = "blog_comment";
    }
}
