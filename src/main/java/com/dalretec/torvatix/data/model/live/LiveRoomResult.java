/*
 * Holds a live room response parsed by Gson. The top-level object wraps one LiveRoomInfo under the
 * JSON key "data", and that info carries stream addresses, share and red-packet data, ranking
 * users, seat lists and per-room flags. toCommonInfo then copies a subset of those fields into a
 * LiveCommonInfo: the user identity fields, the room ids, the notice, the red-packet placeholders
 * and both stream addresses. Both classes implement Serializable, so every non-transient type
 * reached from their fields must be serializable too for Java serialization to succeed.
 */
package com.dalretec.torvatix.data.model.live;

import com.dalretec.torvatix.data.model.UserUpdateResp;

import com.google.gson.annotations.SerializedName;
import e.v.a.b.d.live.RankingUser;
import e.v.a.b.d.live.MicSeatInfo;
import app.live.voice.VoiceSeat;
import app.live.member.SeatInfo;

import java.io.Serializable;
import java.util.List;

public class LiveRoomResult implements Serializable {

    /**
     * Stays null when the response has no "data" key, and toCommonInfo then returns null for it.
     */
    @SerializedName("data")
    public LiveRoomInfo roomInfo;

    public static class LiveRoomInfo implements Serializable {

        @SerializedName("playurl")
        public String playurl;
        @SerializedName("pushurl")
        public String pushurl;
        @SerializedName("pic")
        public String pic;
        @SerializedName("status")
        public String status;
        @SerializedName("usernum")
        public String usernum;
        @SerializedName("charm")
        public String charm;
        @SerializedName("notice")
        public String notice;
        @SerializedName("share")
        public LiveShareInfo share;
        @SerializedName("packets")
        public List<UserUpdateResp.Redpacket> packets;
        @SerializedName("list")
        public List<RankingUser> list;
        @SerializedName("xingguang")
        public AnchorInfo xingguang;

        /**
         * Gson matches keys case-sensitively, so only an upper-case "ID" key fills this field.
         */
        @SerializedName("ID")
        public String ID;

        /**
         * Gson fills this list from the JSON array "icons". The Java name differs from the key, so
         * renaming either one means checking the annotation.
         */
        @SerializedName("icons")
        public List<String> iconsKey;

        @SerializedName("msgroomid")
        public String msgroomid;

        @SerializedName("voice_id")
        public String voice_id;

        @SerializedName("redpack_goldnum_placeholder")
        public String redpack_goldnum_placeholder;
        @SerializedName("redpack_num_placeholder")
        public String redpack_num_placeholder;
        @SerializedName("redpack_remark_placeholder")
        public String redpack_remark_placeholder;
        @SerializedName("roomid")
        public String roomid;
        @SerializedName("msgroomname")
        public String msgRoomName;
        @SerializedName("nickname")
        public String nickname;//双方昵称(连麦)
        @SerializedName("avatar")
        public String avatar;//双方头像(连麦)
        @SerializedName("username")
        public String username;//双方账号(连麦)
        @SerializedName("userid")
        public String userid;//房间号(连麦)
        /**
         * Numeric flags such as role, isfollow, ispackets, liveConnection, up_audio, up_video and
         * shake are primitives, so a missing key leaves them at 0 rather than null.
         */
        @SerializedName("role")
        public int role;
        @SerializedName("isfollow")
        public int isfollow;
        @SerializedName("activity")
        public LiveAdInfo activity; // 活动
        @SerializedName("ispackets")
        public int ispackets;//是否显示红包入口
        @SerializedName("live_connection")
        public int liveConnection; // 连麦方式(0、关闭视频连麦，1开启视频连麦)
        @SerializedName("up_audio")
        public int up_audio; // 是否允许上去当副主播(1是,0否)
        @SerializedName("up_video")
        public int up_video; // 是否允许上去当主播(1是,0否)
        @SerializedName("live_category")
        public String live_category; //播客类型


        /**
         * vip_seats, host_location and fixed_location map to three lists of different seat types,
         * and each stays null when its key is absent.
         */
        @SerializedName("vip_seats")
        public List<MicSeatInfo> vipSeats;

        @SerializedName("host_location")
        public List<SeatInfo> videoSeats; // 房主视频坐标

        @SerializedName("fixed_location")
        public List<VoiceSeat> fixed_location; // 副主播坐标

        @SerializedName("shake")
        public int shake; // 震动效果开关 1开  0 关闭
    }

    /**
     * Returns null for a null argument, so callers must check the result. Otherwise it assigns
     * each listed field into a new LiveCommonInfo. Lists, seat data, share, activity and the other
     * flags are not carried over.
     */
    public static LiveCommonInfo toCommonInfo(LiveRoomInfo liveRoomInfo) {
        LiveCommonInfo liveCommonInfo = null;
        if (liveRoomInfo != null) {
            liveCommonInfo = new LiveCommonInfo();
            liveCommonInfo.avatar = liveRoomInfo.avatar;
            liveCommonInfo.nickname = liveRoomInfo.nickname;
            liveCommonInfo.userid = liveRoomInfo.userid;
            liveCommonInfo.username = liveRoomInfo.username;
            liveCommonInfo.isfollow = liveRoomInfo.isfollow;
            liveCommonInfo.ID = liveRoomInfo.ID;
            liveCommonInfo.msgroomId = liveRoomInfo.msgroomid;
            liveCommonInfo.roomId = liveRoomInfo.roomid;
            liveCommonInfo.notice = liveRoomInfo.notice;

            liveCommonInfo.redpack_goldnum_placeholder = liveRoomInfo.redpack_goldnum_placeholder;
            liveCommonInfo.redpack_num_placeholder = liveRoomInfo.redpack_num_placeholder;
            liveCommonInfo.redpack_remark_placeholder = liveRoomInfo.redpack_remark_placeholder;
            // Both addresses are taken as delivered. StartLiveInfo.toCommonInfo instead fills both
            // from the single push address.
            liveCommonInfo.playurl = liveRoomInfo.playurl;
            liveCommonInfo.pushurl = liveRoomInfo.pushurl;
        }

        return liveCommonInfo;
    }
}
