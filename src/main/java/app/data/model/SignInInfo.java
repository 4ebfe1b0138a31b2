/*
 * Carries one day's sign-in entry from Gson, with the day, an explanation, data and two flags, all
 * kept as strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 签到信息.
 */
public class SignInInfo {

    @SerializedName("day")
    public String day;

    @SerializedName("explain")
    public String explain;

    @SerializedName("data")
    public String data;

    @SerializedName("is_day")
    public String isDay;

    @SerializedName("is_sign_in")
    public String isSignIn;
}
