/*
 * Gson model of a VIP host entry: ids, names, avatar, gender, connect type, status, audio status
 * and ask status, all strings.
 */
package app.live.model.room;

import com.google.gson.annotations.SerializedName;

public class VipHost {
    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "userid")
    public String userId;
    @SerializedName(value = "username")
    public String username;         //用户名username
    @SerializedName(value = "nickname")
    public String nickname;         //昵称nickname
    @SerializedName(value = "avatar")
    public String avatar;        //头像avatar
    @SerializedName(value = "gender")
    public String gender;         //性别
    @SerializedName(value = "connect_type")
    public String connectType;        //连麦类型
    /**
     * status and ask_status are raw strings, and this class defines no values for them.
     */
    @SerializedName(value = "status")
    public String status;
    @SerializedName(value = "audio_status")
    public String audioStatus;      //音频状态
    @SerializedName(value = "ask_status")
    public String askStatus;
}
