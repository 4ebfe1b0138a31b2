/*
 * One ranking entry read by Gson: id, name, role name, avatar, earnings info and a day ranking.
 */
package e.v.a.b.d.live;

import com.dalretec.torvatix.data.model.live.AnchorInfo;

import app.data.model.IconInfo;

import com.google.gson.annotations.SerializedName;

public class RankingUser {

    @SerializedName(value = "userid")
    public String userId;
    @SerializedName(value = "nickname")
    public String nickName;
    @SerializedName(value = "rolename")
    public String roleName;
    @SerializedName(value = "avatar")
    public String avatarUrl;
    @SerializedName(value = "xingguang")
    public AnchorInfo starLightInfo;
    /**
     * The day ranking arrives as an IconInfo object, not a number, and is null when "ranking_day"
     * is absent.
     */
    @SerializedName(value = "ranking_day")
    public IconInfo dayRanking;
}
