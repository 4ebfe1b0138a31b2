/*
 * Gson model of one invited user: ids, profile fields, icons, description, invite status and a
 * list of ButtonInfo actions.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.ButtonInfo;

import java.util.List;

public class InviteUser {
    /**
     * id is a separate string from userid, and both are mapped.
     */
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "userid")
    public String userId;         //用户id
    @SerializedName(value = "nickname")
    public String nickname;         //昵称nickname
    @SerializedName(value = "avatar")
    public String avatar;        //头像avatar
    @SerializedName(value = "gender")
    public String gender;         //性别
    @SerializedName(value = "icons")
    public List<String> icons;     //勋章icon
    @SerializedName(value = "describe")
    public String describe;         //描述
    /**
     * The invite status is a raw string; its values are not checked here.
     */
    @SerializedName(value = "invite_status")
    public String inviteStatus;      //邀请状态
    @SerializedName(value = "button")
    public List<ButtonInfo> button;      //按钮列表
}
