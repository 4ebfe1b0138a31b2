/*
 * Gson-mapped "TIPS_TEXT" message with text, a style name and an optional nested icon; Gson leaves
 * icon null when the key is absent.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class TipsTextMsg extends BaseCustomMsg {

    /**
     * 消息内容
     */
    @SerializedName("msg")
    public String msg;

    /**
     * 消息样式
     */
    @SerializedName("style")
    public String style;

    @SerializedName("icon")
    public TipsIcon icon;

    public TipsTextMsg() {
        super("TIPS_TEXT");

    }

    /**
     * Width and height arrive as strings under "w" and "h", so callers must parse them before
     * using them as sizes.
     */
    public static class TipsIcon {
        /**
         * 图像地址
         */
        @SerializedName("url")
        public String iconUrl;

        /**
         * 图像宽度
         */
        @SerializedName("w")
        public String iconWidth;

        /**
         * 图标高度
         */
        @SerializedName("h")
        public String iconHeight;

    }

}
