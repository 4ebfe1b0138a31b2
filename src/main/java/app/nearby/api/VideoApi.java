/*
 * Declares Retrofit calls for video and audio sessions: creating or joining a room for a user,
 * opening a session between a caller and a called user on a channel, reporting and verifying call
 * records, and uploading media. Every method returns a Single of ApiResponse. All but
 * uploadVideoFile post to a fixed URL written in the annotation. channelid is sent by getSession,
 * reportCdr, verifyCdr and uploadVideoFile, and each sign value comes from the caller.
 */
package app.nearby.api;

import com.dalretec.torvatix.data.model.Guardian;
import com.dalretec.torvatix.data.model.JoinInfo;

import api.rx.ApiResponse;
import api.rx.AppSingleton;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface VideoApi {

    /**
     * createVideoRoom, joinVideoRoom and joinAudio each post a single userid and parse the reply
     * as JoinInfo.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/video/createroom.php")
    Single<ApiResponse<JoinInfo>> createVideoRoom(@Field("userid") String mUserid);

    @FormUrlEncoded
    @POST("https://api.app.example/video/join.php")
    Single<ApiResponse<JoinInfo>> joinVideoRoom(@Field("userid") String mUserid);

    @FormUrlEncoded
    @POST("https://api.app.example/video/joinaudio.php")
    Single<ApiResponse<JoinInfo>> joinAudio(@Field("userid") String mUserid);

    //-------- video -----------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("https://api.app.example/video/session.php")
    Single<ApiResponse<Guardian>> getSession(@Field("caller_userid") String caller_userid, @Field("called_userid") String called_userid,
                                           @Field("channelid") String channelid,
                                           @Field("sign") String sign);

    /**
     * Only the called user is sent here. status and type are plain strings passed through as
     * given.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/video/cdr.php")
    Single<ApiResponse<AppSingleton>> reportCdr(@Field("called_userid") String called_userid,
                                                     @Field("channelid") String channelid,
                                                     @Field("status") String status,
                                                @Field("type") String type,@Field("sign") String sign);
    /**
     * Unlike reportCdr, this call posts both the caller and called ids plus streamtype, and parses
     * the reply as JoinInfo.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/video/session/cdr_verify.php")
    Single<ApiResponse<JoinInfo>> verifyCdr(@Field("caller_userid") String caller_userid,
                                           @Field("called_userid") String called_userid,
                                           @Field("channelid") String channelid,
                                           @Field("streamtype") String streamtype,
                                           @Field("sign") String sign);

    @POST("https://api.app.examplesession.php")
    Single<ApiResponse<JoinInfo>> getVideoSession();

    @Multipart
    @POST
    Single<ApiResponse<AppSingleton>> uploadVideoFile(@Url String url, @Part MultipartBody.Part file,
                                         @Part("channelid") RequestBody channelid,
                                         @Part("streamsid") RequestBody streamsid,
                                         @Part("club_roomid") RequestBody club_roomid,
                                         @Part("s") RequestBody s);

    @Multipart
    @POST("https://api.app.example/video/videoverify.php")
    Single<ApiResponse<AppSingleton>> verifyVideo(@Part MultipartBody.Part file);
}
