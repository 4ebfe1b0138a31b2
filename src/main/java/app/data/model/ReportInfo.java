/*
 * Gson model of a report: the reported user's id, nickname and avatar in a nested ReportUser, an
 * unChecked flag and a target string.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ReportInfo {
    @SerializedName("userinfo")
    public ReportUser userInfo;
    @SerializedName("unChecked")
    public boolean unchecked;
    @SerializedName("target")
    public String target;

    public static class ReportUser {
        @SerializedName("userid")
        public String userId;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
    }
}
