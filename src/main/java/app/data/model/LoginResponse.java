/*
 * Gson model of a login reply: a ret code and msg, an access_token with its expires_in lifetime,
 * openid, pay_token, pf and pfkey, and three cost timings; it does not extend RealmObject.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("ret")
    public int ret;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("openid")
    public String openId;
    @SerializedName("pay_token")
    public String payToken;
    @SerializedName("pf")
    public String pf;
    @SerializedName("pfkey")
    public String pfKey;
    @SerializedName("msg")
    public String msg;
    @SerializedName("login_cost")
    public int loginCost;
    /**
     * Only this cost is a long, while loginCost and authorityCost are int.
     */
    @SerializedName("query_authority_cost")
    public long queryAuthorityCost;
    @SerializedName("authority_cost")
    public int authorityCost;
}
