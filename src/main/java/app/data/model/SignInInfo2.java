/*
 * Gson model that pairs a day_is_sign_in text flag with a list of SignInInfo entries.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInInfo2 {
    @SerializedName("day_is_sign_in")
    public String dayIsSignIn;
    
    @SerializedName("list")
    public List<SignInInfo> list;
}
