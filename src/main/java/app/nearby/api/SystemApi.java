/*
 * Declares Retrofit calls for device initialization, configuration and upgrade data, WeChat OAuth
 * endpoints, and streamed file downloads. Calls to the app server are wrapped in ApiResponse,
 * while WeChat calls map the provider's JSON straight into WechatToken or WXUserInfo. Under OAuth,
 * a code is exchanged through getWxAccessToken, refreshWxToken renews the token, and the token
 * with openid then feeds getWxUserInfo. downloadByUrl uses @Streaming so the body is not buffered
 * whole in memory.
 */
package app.nearby.api;

import com.dalretec.torvatix.data.model.WXUserInfo;

import api.rx.ApiResponse;
import api.rx.AppSingleton;

import app.data.model.DomainConfig;
import app.data.model.InitConfig;
import app.data.model.UpgradeInfo;
import app.data.model.WechatToken;

import io.reactivex.Flowable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * 系统相关 api
 */
public interface SystemApi {
    /**
     * 系统初始化
     */
    @FormUrlEncoded
    @POST("https://app-server.example/sys/init/abc.php")
    Single<ApiResponse<AppSingleton>> initDevice(@Field("device") String device, @Field("sign") String sign);

    /**
     * 系统初始化
     */
    @GET("https://app-server.example/sys/init.php")
    Single<ApiResponse<InitConfig>> init();

    @GET("https://app-server.example/sys/ext/get_new.php")
    Single<ApiResponse<UpgradeInfo>> getNewExt();

    /**
     * 获取微信用户信息
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Single<WXUserInfo> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * 微信刷新 accessToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Single<WechatToken> refreshWxToken(@Query("appid") String appid, @Query("refresh_token") String refresh_token, @Query("grant_type") String grant_type);

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Flowable<ResponseBody> downloadByUrl(@Url String fileUrl);

    /**
     * 微信获取 accessToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Single<WechatToken> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * Targets a fixed IP address rather than the app server host name, as a GET with no
     * parameters.
     */
    @GET("https://203.0.113.10/bkdm.php")
    Single<ApiResponse<DomainConfig>> getBkdm();
}
