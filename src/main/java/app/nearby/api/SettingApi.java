/*
 * Declares Retrofit calls that read and update system settings, send feedback, and read or set
 * audio and video chat fee rates, each returning an RxJava Single of one ApiResponse.
 */
package app.nearby.api;

import api.rx.ApiResponse;
import api.rx.AppSingleton;

import app.data.model.FeeRate;
import app.data.model.SystemSettings;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * updateSettings takes boxed Integer fields because Retrofit omits a null form field, so a caller
 * can send msgaccept alone with the other three null. Fee getters return lists; fee setters send
 * one cid query value.
 */
public interface SettingApi {
    /**
     * 获取系统设置
     */
    @GET("https://app-server.example/setting/get.php")
    Single<ApiResponse<SystemSettings>> get();

    /**
     * 更新系统设置
     */
    @FormUrlEncoded
    @POST("https://app-server.example/setting/set.php")
    Single<ApiResponse<AppSingleton>> updateSettings(@Field("msgaccept") Integer msgaccept, @Field("callaccept") Integer callaccept, @Field("msgcharge") Integer msgcharge, @Field("guess_set") Integer guess_set);

    /**
     * 发送意见反馈
     */
    @FormUrlEncoded
    @POST("https://app-server.example/setting/feedback.php")
    Single<ApiResponse<AppSingleton>> sendFeedback(@Field("contact") String qq, @Field("info") String desc);

    /**
     * 设置视频聊天收费
     */
    @GET("https://app-server.example/setting/setvideofee.php")
    Single<ApiResponse<AppSingleton>> setVideoFee(@Query("cid") String cid);

    /**
     * 获取音频聊天收费
     */
    @GET("https://app-server.example/setting/audiofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getAudioFeeRate();

    /**
     * 设置音频聊天收费
     */
    @GET("https://app-server.example/setting/setaudiofee.php")
    Single<ApiResponse<AppSingleton>> setAudioFee(@Query("cid") String cid);

    /**
     * 获取视频聊天收费
     */
    @GET("https://app-server.example/setting/videofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getVideoFeeRate();
}
