/*
 * Gson-mapped "TOOLTIP_TEXT" message carrying tooltip text and a position string, matching the
 * keys listed in the comment above.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * "type": "TOOLTIP_TEXT",   //消息类型
 * "msg": 消息内容
 * "position": 位置信息
 *
 */
public class TooltipText extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;

    @SerializedName("position")
    public String position;

    public TooltipText(String agree) {
        super("TOOLTIP_TEXT");

    }

}
