/*
 * Holds sharing settings parsed by Gson: a QQ app id, a WeChat app id with its key, and a share
 * image. The nested types map the qq and weixin JSON objects.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ShareConfig {

    @SerializedName("qq")
    public QqConfig qq;

    public static class QqConfig {

        @SerializedName("appid")
        public String appId;
    }

    @SerializedName("weixin")
    public WeixinConfig weixin;

    public static class WeixinConfig {
        @SerializedName("appid")
        public String appId;

        @SerializedName("secrect")
        public String secret;
    }

    @SerializedName("image")
    public String image;
}
