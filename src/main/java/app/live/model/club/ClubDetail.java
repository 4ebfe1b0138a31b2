/*
 * Gson model combining a club's ClubInfo with the list of ClubMemberInfo entries for its members.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubDetail {
    @SerializedName("club_info")
    public ClubInfo clubInfo;
    @SerializedName("members_info")
    public List<ClubMemberInfo> membersInfo;
}
