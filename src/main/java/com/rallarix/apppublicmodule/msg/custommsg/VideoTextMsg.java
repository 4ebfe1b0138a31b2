/*
 * Custom message model that passes videotext to BaseCustomMsg and maps JSON keys msg,
 * from_userinfo, to and from onto public fields.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.dalretec.torvatix.data.model.MsgUserInfo;

import app.json.mapping.annotation.JsonField;

public class VideoTextMsg extends BaseCustomMsg {
    @JsonField("msg")
    public String msg;
    /**
     * The JSON key from_userinfo maps to a field with a different Java name, msgUserInfo.
     */
    @JsonField("from_userinfo")
    public MsgUserInfo msgUserInfo;

    @JsonField("to")
    public String to;

    @JsonField("from")
    public String from;

    public VideoTextMsg() {
        super("videotext");
    }
}
