package e.v.a.b.d.live;

import e.m.d.a.c_2;

/**
 * Note that "username" maps to an int here, while other models read it as a String.
 */
public class UserProfile {

    @c_2(value = "gender")
    public int gender;
    @c_2(value = "avatar")
    public String avatarUrl;
    @c_2(value = "username")
    public int userName;
    @c_2(value = "nickname")
    public String nickName;
    @c_2(value = "userid")
    public String userId;
    @c_2(value = "xingguang_value")
    public String starLightValue;
}
