/*
 * Gson model of a user profile, not a Realm object. Userid, gender and isfollowed are ints, while
 * age, goldcoin, dateline, distance and lastlogin stay strings as the JSON gives them.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile2 {


    @SerializedName("userid")
    public int userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("age")
    public String age;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public int gender;
    @SerializedName("signtext")
    public String signText;
    @SerializedName("goldcoin")
    public String goldCoin;
    @SerializedName("isfollowed")
    public int isFollowed;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("distance")
    public String distance;
    @SerializedName("lastlogin")
    public String lastLogin;
}
