package e.v.a.b.d.live;

import e.m.d.a.c_2;

/**
 * Minimal user record for connected users in a room.
 */
public class LiveUserBrief {

    //用户id
    @c_2(value = "userid")
    public String userId;
    //头像
    @c_2(value = "avatar")
    public String avatarUrl;
}
