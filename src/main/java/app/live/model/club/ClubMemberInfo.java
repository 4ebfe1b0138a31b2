/*
 * Gson model of a club member, with ids, profile fields and icon strings, plus a MemberType code
 * and a selected flag. The one-argument constructor builds an entry that carries only a type. The
 * empty constructor leaves every field at its default for Gson or callers to fill.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubMemberInfo {

    /**
     * A reply without type leaves 0, which is the same value as MEMBER_TYPE_0.
     */
    @SerializedName("type")
    public int type;

    /**
     * isowner arrives as a string, not a boolean.
     */
    @SerializedName("isowner")
    public String isOwner;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "gender")
    public String gender;
    @SerializedName(value = "age")
    public String age;
    @SerializedName(value = "signtext")
    public String signText;
    @SerializedName(value = "icons")
    public List<String> icons;

    /**
     * selected has a JSON mapping too, so Gson reads and writes it along with the member data.
     */
    @SerializedName("selected")
    public boolean selected;

    public ClubMemberInfo(int type) {
        this.type = type;
    }

    public ClubMemberInfo() {
    }

    public static interface MemberType {
        int MEMBER_TYPE_0 = 0;  //房主或公会长
        int MEMBER_TYPE_1 = 1;  //管理
        int MEMBER_TYPE_2 = 2;  //成员
    }
}
