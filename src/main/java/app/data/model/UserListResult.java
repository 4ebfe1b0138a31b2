/*
 * Gson result pairing a list of users with one separate user record, both as UserInfo3.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResult {
    @SerializedName("list")
    public List<UserInfo3> userList;
    @SerializedName("userinfo")
    public UserInfo3 userInfo;
}
