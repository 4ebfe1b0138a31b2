/*
 * Gson model for one user row in a list; gender, update time and gold count are kept as strings,
 * while isoptimal is read as an int.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo3 {
    @SerializedName("nickname")
    public String nickname;

    @SerializedName("userid")
    public String userId;

    @SerializedName("gender")
    public String gender;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("remark")
    public String remark;

    @SerializedName("pactext")
    public String pacText;

    @SerializedName("description")
    public String description;

    /**
     * Read as an int, so a non-numeric value in JSON makes Gson fail the parse.
     */
    @SerializedName("isoptimal")
    public int isOptimal;

    @SerializedName("updatetime")
    public String updateTime;

    @SerializedName("goldnum")
    public String goldNum;

}
