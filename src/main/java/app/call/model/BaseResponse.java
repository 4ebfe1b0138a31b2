/*
 * Gson-mapped server reply envelope holding a code, an info string and a MessageList payload.
 */
package app.call.model;

import com.google.gson.annotations.SerializedName;
import app.data.model.MessageList;

public class BaseResponse {
    @SerializedName("code")
    public String code;

    @SerializedName("info")
    public String info;

    @SerializedName("data")
    public MessageList data;
}
