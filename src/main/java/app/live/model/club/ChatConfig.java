/*
 * Gson model of a chat room's configuration: the room id, chat tip and input placeholder texts,
 * redpack display and input settings, a TeamMsgBody, screen, top and audit settings, and the room
 * type.
 */
package app.live.model.club;

import app.data.realm.team.TeamMsgBody;

import com.google.gson.annotations.SerializedName;

public class ChatConfig {
    @SerializedName(value = "roomid")
    public String roomId;     //房间id
    @SerializedName(value = "chat_tips")
    public String chatTips;

    @SerializedName(value = "chat_placeholder")
    public String chatPlaceholder;

    @SerializedName(value = "redpack_show")
    public String redpackShow;

    @SerializedName(value = "redpack_goldnum_placeholder")
    public String redpackGoldnumPlaceholder;

    @SerializedName(value = "redpack_num_placeholder")
    public String redpackNumPlaceholder;

    @SerializedName(value = "redpack_remark_placeholder")
    public String redpackRemarkPlaceholder;

    /**
     * Like every other redpack setting, this flag is held as a string rather than a boolean or
     * number, so whoever reads it must compare or parse the text.
     */
    @SerializedName(value = "redpack_num_double")
    public String redpackNumDouble;

    @SerializedName(value = "redpack_num_describe")
    public String redpackNumDescribe;

    @SerializedName(value = "redpack_num_default_describe")
    public String redpackNumDefaultDescribe;

    @SerializedName(value = "body")
    public TeamMsgBody body;

    /**
     * Like chat_top and new_audit, this setting is kept as a raw string.
     */
    @SerializedName(value = "chat_screen")
    public String chatScreen;

    @SerializedName(value = "chat_top")
    public String chatTop;

    @SerializedName(value = "new_audit")
    public String newAudit;

    @SerializedName(value = "club_type")
    public String clubType; //房间类型
}
