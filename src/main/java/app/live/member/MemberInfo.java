/*
 * Builds the members shown for a live room from one of three sources: the room's LiveCommonInfo, a
 * Realm UserInfo2, or seat records. buildMemberList is the main path. It turns occupied seats into
 * entries through fromSeat and puts the first seat's occupant last as the host. When no seat is
 * occupied, it falls back to the room owner from ofLiveInfo. Each factory returns null for null
 * input instead of throwing.
 */
package app.live.member;

import android.text.TextUtils;

import com.dalretec.torvatix.data.model.live.LiveCommonInfo;

import app.json.mapping.annotation.JsonField;
import app.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 麦上成员 信息
 */
public class MemberInfo {

    @JsonField(value = "userid")
    public String userId;

    @JsonField(value = "nickname")
    public String nickname;
    @JsonField(value = "roleName")
    public String roleName;
    @JsonField(value = "avatar")
    public String avatar;

    @JsonField(value = "selected")
    public boolean selected;

    /**
     * Returns null for a null input; otherwise the owner entry is marked selected and gets the
     * fixed owner role label.
     */
    public static MemberInfo ofLiveInfo(LiveCommonInfo liveCommonInfo) {
        if (liveCommonInfo != null) {
            final MemberInfo memberInfo = new MemberInfo();
            memberInfo.avatar = liveCommonInfo.avatar;
            memberInfo.nickname = liveCommonInfo.nickname;
            memberInfo.userId = liveCommonInfo.userid;
            memberInfo.roleName = "房主";
            memberInfo.selected = true;
            return memberInfo;
        }
        return null;
    }

    public static MemberInfo fromRealm(UserInfo2 data, boolean hostPerson) {
        if (data == null) {
            return null;
        }
        final MemberInfo memberInfo = new MemberInfo();
        memberInfo.avatar = data.realmGet$avatar();
        memberInfo.nickname = data.realmGet$nickname();
        // When hostPerson is false, the role label falls back to the nickname itself.
        memberInfo.roleName = hostPerson ? "主持人" : data.realmGet$nickname();
        memberInfo.userId = data.realmGet$userid();
        memberInfo.selected = true;
        return memberInfo;
    }

    /**
     * Unlike the other factories, this one leaves selected false. It does not check uid or userId
     * emptiness, so buildMemberList filters those first.
     */
    public static MemberInfo fromSeat(SeatInfo seat, boolean isHost) {
        if (seat == null || seat.userInfo == null) {
            return null;
        }
        final MemberInfo memberInfo = new MemberInfo();
        memberInfo.avatar = seat.userInfo.avatarUrl;
        memberInfo.nickname = seat.userInfo.nickName;
        memberInfo.userId = seat.userId;
        memberInfo.roleName = isHost ? "主持人" : memberInfo.nickname;
        return memberInfo;
    }

    public static List<MemberInfo> listFromRealm(UserInfo2 data, boolean hostPerson) {
        final MemberInfo memberInfo = fromRealm(data, hostPerson);
        // Wraps one member in an immutable one-element list, or returns null rather than an empty
        // list.
        return memberInfo == null ? null : Collections.singletonList(memberInfo);
    }

    /**
     * For example, seats [A at index 0, empty, B] give [B, A]. All-empty seats with non-null room
     * info give [room owner]. A null seat list gives just the owner, or an empty list when the
     * room info is also null.
     */
    public static List<MemberInfo> buildMemberList(LiveCommonInfo liveCommonInfo, List<SeatInfo> seatInfoList) {
        final List<MemberInfo> memberInfoList = new ArrayList<>();
        final MemberInfo room = MemberInfo.ofLiveInfo(liveCommonInfo);
        if (seatInfoList != null) {
            MemberInfo hostUserInfo = null;
            for (int i = 0; i < seatInfoList.size(); i++) {
                final SeatInfo seatInfo = seatInfoList.get(i);
                if (seatInfo != null && seatInfo.userInfo != null && seatInfo.uid != 0 && !TextUtils.isEmpty(seatInfo.userId)//座位上有人
                ) {
                    // Only index 0 is the host seat, so an empty seat 0 means no host entry even
                    // when later seats are filled.
                    if (i == 0) {
                        hostUserInfo = MemberInfo.fromSeat(seatInfo, true);
                    } else {
                        final MemberInfo userInfo = MemberInfo.fromSeat(seatInfo, false);
                        if (userInfo != null) {
                            memberInfoList.add(userInfo);
                        }
                    }
                }
            }
            // The host is appended after every other occupant, so when present it ends up last.
            if (hostUserInfo != null) {
                memberInfoList.add(hostUserInfo);
            }
        }

        // The room owner is added only when no seat produced a member.
        if (memberInfoList.size() == 0 && room != null) {
            memberInfoList.add(room);
        }
        return memberInfoList;
    }


}
