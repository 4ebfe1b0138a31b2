/*
 * Gson model of a WeChat token reply with access and refresh tokens, expiry, openid, scope and
 * unionid, plus errcode and errmsg fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class WechatToken {
    /**
     * Starts at 0 and stays 0 when the reply carries no errcode.
     */
    @SerializedName("errcode")
    public int errorCode = 0;
    @SerializedName("errmsg")
    public String errorMessage;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("openid")
    public String openId;
    @SerializedName("scope")
    public String scope;
    @SerializedName("unionid")
    public String unionId;
}
