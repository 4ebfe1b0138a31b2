/*
 * Message with cmd update_notice carrying a RoomCard under the key notice_info.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.live.model.room.RoomCard;

import com.google.gson.annotations.SerializedName;

public class ClubNoticeMsg extends BaseCustomMsg {
    @SerializedName("notice_info")
    public RoomCard noticeInfo;

    public ClubNoticeMsg() {
        super("update_notice");
    }
}
