/*
 * Gson-mapped "RICH_TEXT" message with text, an image reference, a MsgUserInfo2 profile under
 * "userinfo" and an href link. The profile type differs from the MsgUserInfo used by the live
 * messages.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.data.realm.team.MsgUserInfo2;

public class RichTextMsg extends BaseCustomMsg{

    /**
     * 消息
     */
    @SerializedName("msg")
    public String msg;

    @SerializedName("image")
    public String image;

    @SerializedName("userinfo")
    public MsgUserInfo2 userinfo;

    @SerializedName("href")
    public String href;

    public RichTextMsg() {
        super("RICH_TEXT");
    }
}
