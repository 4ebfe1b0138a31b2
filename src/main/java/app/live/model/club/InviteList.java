/*
 * Gson wrapper for the invite_list array of InviteUser entries.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 邀请列表
 */
public class InviteList {
    @SerializedName(value = "invite_list")
    public List<InviteUser> inviteList;
}
