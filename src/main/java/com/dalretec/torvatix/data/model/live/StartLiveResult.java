/*
 * Parses the start-live response: Gson fills StartLiveInfo from the "data" key with the push
 * address, room ids, notice, red-packet placeholders and share info. toCommonInfo turns that info
 * into the same LiveCommonInfo shape that LiveRoomResult.toCommonInfo builds, so later code can
 * handle a newly started room and a joined room alike.
 */
package com.dalretec.torvatix.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartLiveResult implements Serializable {

    @SerializedName("data")
    public StartLiveInfo data;

    public static class StartLiveInfo implements Serializable {
        @SerializedName("pushaddr")
        public String pushaddr;
        @SerializedName("ID")
        public String ID;
        @SerializedName("msgroomid")
        public String msgroomId;
        @SerializedName("roomid")
        public String roomId;
        @SerializedName("notice")
        public String notice;
        @SerializedName("redpack_goldnum_placeholder")
        public String redpack_goldnum_placeholder;
        @SerializedName("redpack_num_placeholder")
        public String redpack_num_placeholder;
        @SerializedName("redpack_remark_placeholder")
        public String redpack_remark_placeholder;
        @SerializedName("share")
        public LiveShareInfo share;

        /**
         * Returns null for a null argument. Otherwise it copies the ids, notice and placeholders;
         * avatar, nickname, userid, username and isfollow are not set here, and share is not
         * carried over.
         */
        public static LiveCommonInfo toCommonInfo(StartLiveInfo liveRoomInfo) {
            LiveCommonInfo liveCommonInfo = null;
            if (liveRoomInfo != null) {
                liveCommonInfo = new LiveCommonInfo();
                liveCommonInfo.ID = liveRoomInfo.ID;
                liveCommonInfo.msgroomId = liveRoomInfo.msgroomId;
                liveCommonInfo.roomId = liveRoomInfo.roomId;
                liveCommonInfo.notice = liveRoomInfo.notice;
                liveCommonInfo.redpack_goldnum_placeholder = liveRoomInfo.redpack_goldnum_placeholder;
                liveCommonInfo.redpack_num_placeholder = liveRoomInfo.redpack_num_placeholder;
                liveCommonInfo.redpack_remark_placeholder = liveRoomInfo.redpack_remark_placeholder;
                // The chained assignment runs right to left: playurl gets pushaddr first, then
                // pushurl gets the same value. For example, a push address A yields pushurl A and
                // playurl A.
                liveCommonInfo.pushurl = liveCommonInfo.playurl = liveRoomInfo.pushaddr;
            }

            return liveCommonInfo;
        }
    }
}
