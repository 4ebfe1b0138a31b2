/*
 * Stores the login session in Realm: user id, username, token, mobile, password, gender, setinfo
 * flag, IM token and a nested InitConfig. Every instance starts with primary key 1, so Realm can
 * hold at most one LoginInfo row.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 登录信息
 */
public class LoginInfo extends RealmObject {

    @PrimaryKey
    public int _id;

    /**
     * Fixing the key at 1 means a lookup by primary key 1 finds the single stored session.
     */
    public LoginInfo() {
        _id = 1;
    }

    @SerializedName("userid")
    public String userid;
    @SerializedName("username")
    public String username;
    @SerializedName("token")
    public String token;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("password")
    public String password;
    @SerializedName("gender")
    public int gender;
    @SerializedName("setinfo")
    public int setinfo;
    @SerializedName("imtoken")
    public String imtoken;



    @SerializedName("sysinit")
    public InitConfig sysinit;

    public String realmGet$mobile() {
        return mobile;
    }

    public String realmGet$password() {
        return password;
    }

    public int realmGet$setinfo() {
        return setinfo;
    }

    public InitConfig realmGet$sysinit() {
        return sysinit;
    }

    public String realmGet$token() {
        return token;
    }

    public String realmGet$userid() {
        return userid;
    }
}
