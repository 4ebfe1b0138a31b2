/*
 * Declares the Retrofit service methods for the app's user endpoints. These cover profile lookup
 * and edits, follows, red packets, greetings, matching rooms, ad rewards, media uploads, login and
 * verification codes, the message box and VIP pricing. Each annotated path is an absolute URL, so
 * Retrofit sends the request there whatever base URL the instance was built with. Most calls
 * return an RxJava Single of ApiResponse, and the request goes out when the Single is subscribed.
 * Any sign, encrypt or udid value is computed by the caller and passed through unchanged.
 */
package app.nearby.api;

import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.RandomBoxPrizeResult;
import com.dalretec.torvatix.data.model.ReWard;
import com.dalretec.torvatix.data.model.RedPacketInfo;
import com.dalretec.torvatix.data.model.UserUpdateResp;
import com.dalretec.torvatix.data.model.VipRecharge;
import com.dalretec.torvatix.data.model.msg.FullLanguge;
import com.dalretec.torvatix.data.model.msg.RandomBoxCheckInfo;

import app.data.model.BannerInfo;
import app.data.model.CallRecord;
import app.data.model.FeeRateResponse;
import app.data.model.Friend;
import app.data.model.GiftMessage;
import app.data.model.LoginInfo;
import app.data.model.MessageBox;
import app.data.model.PayInfo2;
import app.data.model.RandomNameResult;
import app.data.model.ItemListResponse;
import app.data.model.RoomInfo;
import app.data.model.ResultStatus;
import app.data.model.SocialCounts;
import app.data.model.TotalSummary;
import app.data.model.UserInfo2;
import app.data.model.UserListResult;
import e.v.a.b.d.gift.GiftWrapper;

import api.rx.ApiResponse;
import api.rx.AppSingleton;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.MultipartBody;

public interface UserApi {
    //-------- user ------------------------------------------------------------------------------
    @GET("https://api.app.example/user/banner.php")
    Single<ApiResponse<BannerInfo>> getBanners(@Query("pos") int pos);

    /**
     * The gender string is sent as a query parameter, and Retrofit leaves it out of the URL when
     * it is null. The result is an untyped string map, so callers read the value by key.
     */
    @GET("https://api.app.example/user/register/rand_nickname")
    Single<ApiResponse<Map<String,String>>> getRandomNickname(@Query("gender") String gender);

    @POST("https://api.app.example/user/rand/randName")
    Single<ApiResponse<RandomNameResult>> getRandomName();

    /**
     * Like getInviteCredit below, this is a parameterless POST; the two differ only in endpoint
     * and in the type the reply is parsed into.
     */
    @POST("https://api.app.example/user/mygrowth.php")
    Single<ApiResponse<SocialCounts>> getGrowth();

    @POST("https://api.app.example/user/mygrowth/invite_user_credit.php")
    Single<ApiResponse<TotalSummary>> getInviteCredit();

    //-------- get user status -------------------------------------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("https://api.app.example/user/viewinfo.php")
    Single<ApiResponse<UserInfo2>> getUserInfo(@Field("userid") String userId,
                                             @Field("username") String username,@Field("roomid") String roomid, @Field("club_roomid") String club_roomid,@Field("refer") String refer);

    /**
     * Posts to the same endpoint as getUserInfo above but sends only userid and username. The
     * roomid, club_roomid and refer fields are absent from the form, and both methods parse the
     * reply as UserInfo2.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/viewinfo.php")
    Single<ApiResponse<UserInfo2>> getUserInfoBrief(@Field("userid") String userId,
                                               @Field("username") String username);

    /**
     * type is a primitive int, so it is always in the form, even as 0. Any String argument passed
     * as null is dropped from the form instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/bindmobile/index.php")
    Single<ApiResponse<ResultStatus>> bindMobile(@Field("mobile") String mobile,
                                               @Field("code") String code,@Field("sign") String sign,@Field("areacode") String areacode,
                                             @Field("type") int type,@Field("udid") String udid);

    /**
     * Saves mobile, wx_number and qq_number together with a code in one form. Any of these strings
     * left null is omitted, while the int type field is always present.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/user_business_card/save_card.php")
    Single<ApiResponse<ResultStatus>> saveBusinessCard(@Field("id") String id,
                                               @Field("mobile") String mobile,@Field("code") String code,@Field("wx_number")
                                             String wx_number,@Field("qq_number") String qq_number,@Field("type") int type,
                                         @Field("udid") String udid,@Field("sign") String sign);

    /**
     * All four filters are Strings, so an unset filter passed as null is left out of the request.
     * The reply is parsed only as a ResultStatus, not as a list of users.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/nearby/index.php")
    Single<ApiResponse<ResultStatus>> getNearby(@Field("age") String age,
                                               @Field("province") String province,@Field("city") String city,@Field("video_verify_status")
                                             String video_verify_status);

    /**
     * Sends thirteen profile attributes in one form. Because each is a String, null leaves that
     * attribute out of the request, while an empty string still sends the field with no value.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/update/index.php")
    Single<ApiResponse<ResultStatus>> updateProfile(@Field("age") String age,
                                                 @Field("height") String height,@Field("weight") String weight,
                                                 @Field("min_annual_income") String min_annual_income,
                                                 @Field("annual_income") String annual_income,
                                                 @Field("education") String education,
                                                 @Field("drink") String drink,
                                                 @Field("smoking") String smoking,
                                                 @Field("charm_part") String charm_part,
                                                 @Field("bodily_form") String bodily_form,
                                                 @Field("profession") String profession,
                                                 @Field("home_province") String home_province,
                                                 @Field("home_city") String home_city);

    /**
     * type and content go out as two plain form fields, with no encoding beyond standard form URL
     * encoding.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/dating_update/set_label.php")
    Single<ApiResponse<ResultStatus>> setDatingLabel(@Field("type") String type,
                                                    @Field("content") String content);

    /**
     * The new password is sent twice, as passwd_one and passwd_two. Nothing in this interface
     * compares the two.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/login/reset_passwd.php")
    Single<ApiResponse<AppSingleton>> resetLoginPassword(@Field("passwd_one") String passwd_one,
                                                                     @Field("passwd_two") String passwd_two);

    /**
     * Unlike resetLoginPassword, this variant sends areacode, mobile and verifycode with the new
     * password. The password goes only once, as passwd_one, alongside the caller's encrypt and
     * sign values.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/dating_login/reset_passwd.php")
    Single<ApiResponse<AppSingleton>> resetDatingPassword(@Field("encrypt") String encrypt,
                                                       @Field("areacode") String areacode,
                                                       @Field("mobile") String mobile,@Field("verifycode") String verifycode,
                                                       @Field("passwd_one") String passwd_one,
                                                       @Field("sign") String sign);

    /**
     * openRedPacket and getRedPacket both send the packet id, a long timestamp encoded as decimal
     * text, and a sign. Only openRedPacket also sends scene; both parse the reply as PayInfo2.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/getredpacket/openpacket.php")
    Single<ApiResponse<PayInfo2>> openRedPacket(@Field("redpacket_id") String redpacket_id, @Field("timestamp") long timestamp,
                                   @Field("sign") String sign,@Field("scene") String scene);

    @FormUrlEncoded
    @POST("https://api.app.example/user/getredpacket.php")
    Single<ApiResponse<PayInfo2>> getRedPacket(@Field("redpacket_id") String redpacket_id, @Field("timestamp") long timestamp,
                                   @Field("sign") String sign);

    /**
     * goldnum and num are Strings and reach the form exactly as given, so the caller formats the
     * amounts. The reply is a RedPacketInfo for the new packet.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/putpackets.php")
    Single<ApiResponse<RedPacketInfo>> putRedPacket(@Field("roomid") String roomid, @Field("goldnum") String goldnum, @Field("num") String num,
                                    @Field("remark") String remark);

    /**
     * Here timestamp is a String rather than the long used by the two calls above, so the caller
     * chooses its textual form. The reply lists users as a UserListResult.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/getredpacket/getpacketdetails.php")
    Single<ApiResponse<UserListResult>> getRedPacketDetails(@Field("redpacket_id") String redPacketId,
                                      @Field("timestamp") String timestamp,
                                      @Field("sign") String sign);

    /**
     * Sends the target userid with a long timestamp and a sign, and parses the reply as a
     * GiftWrapper.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/accost.php")
    Single<ApiResponse<GiftWrapper>> getAccost(@Field("userid") String userid,
                                               @Field("timestamp") long timestamp,
                                               @Field("sign") String sign);


    /**
     * filesize is a primitive long, so it is always in the form, as 0 when no file accompanies the
     * content. content, mediatype and url are dropped when null. The reply is an untyped string
     * map.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/accost/sayhello_add.php")
    Single<ApiResponse<Map<String,String>>> addSayHello(@Field("content") String content,
                                                        @Field("mediatype") String mediatype,
                                                        @Field("filesize") long filesize,
                                                        @Field("url") String url);

    /**
     * Sends a single url field and gets back only a ResultStatus.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/accost/sayhelloimgsave.php")
    Single<ApiResponse<ResultStatus>> saveSayHelloImage(@Field("url") String url);

    /**
     * getSupeiIndex and getSupei are both parameterless GETs that parse their replies as RoomInfo.
     */
    @GET("https://api.app.example/user/supei/index.php")
    Single<ApiResponse<RoomInfo>> getSupeiIndex();

    @GET("https://api.app.example/user/supei/supei.php")
    Single<ApiResponse<RoomInfo>> getSupei();

    /**
     * All four values are posted as strings, with cmd and sign passed through untouched. The reply
     * is parsed as a FeeRateResponse.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/supei/start_supei.php")
    Single<ApiResponse<FeeRateResponse>> startSupei(@Field("supei_id") String supei_id,
                                               @Field("roomid") String roomid,
                                               @Field("cmd") String cmd,
                                               @Field("sign") String sign);



    /**
     * Unlike startSupei, which posts supei_id in a form body, this GET carries it in the query
     * string. The reply is a CallRecord.
     */
    @GET("https://api.app.example/user/supei/createroom.php")
    Single<ApiResponse<CallRecord>> createSupeiRoom(@Query("supei_id") String supei_id);

    /**
     * quitSupei and dealSupei both send roomid and cmd. They differ only in their third field,
     * quit or deal, and in endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/supei/quit_supei.php")
    Single<ApiResponse<AppSingleton>> quitSupei(@Field("roomid") String roomid,@Field("cmd") String cmd,
                                   @Field("quit") String quit);

    @FormUrlEncoded
    @POST("https://api.app.example/user/supei/deal_supei")
    Single<ApiResponse<AppSingleton>> dealSupei(@Field("roomid") String roomid,@Field("cmd") String cmd,
                                                @Field("deal") String deal);

    /**
     * getCsjReward and getAdReward are parameterless GETs with different result types. Neither
     * sends any identifier with the request.
     */
    @GET("https://api.app.example/ad/csj/getreward.php")
    Single<ApiResponse<ReWard>> getCsjReward();

    @GET("https://api.app.example/ad/task/adreward.php")
    Single<ApiResponse<ResultStatus>> getAdReward();

    /**
     * offset and limit are Strings, so paging numbers are formatted by the caller. tab and scene
     * travel in the same form, and any of the four is omitted when null.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/followlist/json.php")
    Single<ApiResponse<List<Friend>>> getFollowList(@Field("tab") String tab,@Field("offset") String offset
                                                                   ,@Field("scene") String scene,@Field("limit") String limit);

    /**
     * Posts to the same endpoint as getFollowList but without tab and scene, and parses each item
     * as MsgUserInfo instead of Friend.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/followlist/json.php")
    Single<ApiResponse<List<MsgUserInfo>>> getFollowListSimple(@Field("offset") String offset
                                                               ,@Field("limit") String limit);

    /**
     * addFollow and removeFollow change follow state through GET requests, with the target user id
     * in the query string.
     */
    @GET("https://api.app.example/user/addfollow.php")
    Single<ApiResponse<AppSingleton>> addFollow(@Query("userid") String userid);

    @GET("https://api.app.example/user/delfollow.php")
    Single<ApiResponse<AppSingleton>> removeFollow(@Query("userid") String userid);

    /**
     * Sends mediatype as the only field and parses the reply as a list of FullLanguge entries.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/accost/sayhello_list.php")
    Single<ApiResponse<List<FullLanguge>>> getSayHelloList(@Field("mediatype") String mediatype);

    /**
     * A GET with the user id as a query value, parsed into a GiftMessage.
     */
    @GET("https://api.app.example/user/guardquery.php")
    Single<ApiResponse<GiftMessage>> queryGuardian(@Query("userid") String userid);

    //-------- media config -------------------------------------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("https://api.app.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateMedia(@Field("video_pictures_url") String img_url,
                                                  @Field("image_video_url") String video_url);

    /**
     * Posts to the same endpoint as updateMedia above. gender is an Integer rather than an int, so
     * passing null leaves it out of the form and lets other fields be updated alone; every String
     * field is likewise omitted when null.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateUser(@Field("nickname") String nickname,
                                              @Field("birthday") String birthday,
                                              @Field("gender") Integer gender,
                                              @Field("signtext") String signtext,
                                              @Field("iconurl") String iconurl,
                                              @Field("devicetoken") String devicetoken,
                                              @Field("invite") String invite);

    @Multipart
    @POST("https://api.app.example/user/upload.php")
    Single<ApiResponse<Map<String,String>>> uploadImage(@Part MultipartBody.Part file);

    @Multipart
    @POST("https://api.app.example/user/upload/image_video.php")
    Single<ApiResponse<Map<String,String>>> uploadImageVideo(@Part MultipartBody.Part file);

    @Multipart
    @POST("https://api.app.example/user/dating_upload.php")
    Single<ApiResponse<Map<String,String>>> uploadDatingFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("https://api.app.example/user/accost/upload.php")
    Single<ApiResponse<Map<String,String>>> uploadAccostFile(@Part MultipartBody.Part file);

    @Multipart
    @POST("https://api.app.example/user/accost/update_video.php")
    Single<ApiResponse<Map<String,String>>> updateAccostVideo(@Part MultipartBody.Part file);

    /**
     * The whole album travels as one all_album string, so the caller serializes every image into
     * that single value. The reply is parsed as an ItemListResponse.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/dating_album_photo/set.php")
    Single<ApiResponse<ItemListResponse>> setAlbumPhotos(@Field("all_album") String albumImages);

    /**
     * The varargs let one request carry any number of files, and Retrofit adds each array element
     * as its own part. If no parts are passed, OkHttp refuses to build a multipart body with zero
     * parts, so the call fails instead of sending.
     */
    @Multipart
    @POST("https://api.app.example/user/upload/err_log.php")
    Single<ApiResponse<AppSingleton>> uploadErrorLog(@Part MultipartBody.Part... files);

    //-------- login ------------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("https://api.app.example/user/register.php")
    Single<ApiResponse<LoginInfo>> register(@Field("encrypt") String encrypt,
                                          @Field("areacode") String area_code,
                                          @Field("mobile") String mobile,@Field("verifycode") String verifycode,
                                          @Field("devicetoken") String userToken,@Field("password") String password
                                            ,@Field("sign") String sign
    );

    /**
     * mobile and userid are both posted whenever they are non-null, alongside the password,
     * devicetoken and device. The reply is the same LoginInfo as register returns.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/login.php")
    Single<ApiResponse<LoginInfo>> login(@Field("encrypt") String encrypt,
                                              @Field("areacode") String area_code,
                                              @Field("mobile") String mobile,@Field("userid") String userid,
                                              @Field("password") String password,@Field("devicetoken") String userToken
                                            ,@Field("device") String device
                                            ,@Field("sign") String sign);

    /**
     * name, gender and iconurl are posted with openid and unionid. gender is a primitive int, so
     * it is present even when 0.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/openid_login.php")
    Single<ApiResponse<LoginInfo>> loginByOpenId(@Field("type") String id_type,
                                                 @Field("openid") String openid,
                                                 @Field("unionid") String unionid,
                                                 @Field("name") String name,
                                                 @Field("gender") int gender,
                                                 @Field("iconurl") String iconurl,
                                                 @Field("devicetoken") String userToken
                                            ,@Field("device") String device
                                            ,@Field("sign") String sign);

    /**
     * Sends logintoken with the device details and sign. It returns the same LoginInfo type as the
     * password and openid logins, so callers can handle all three results alike.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/quicklogin.php")
    Single<ApiResponse<LoginInfo>> quickLogin(@Field("logintoken") String logintoken,
                                              @Field("devicetoken") String devicetoken
            , @Field("device") String device
            , @Field("sign") String sign
    );

    /**
     * type is an int and always present in the form. areacode and mobile are separate fields, so
     * the caller splits the phone number before calling.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/verifycode.php")
    Single<ApiResponse<AppSingleton>> sendVerifyCode(@Field("encrypt") String encrypt,
                                              @Field("type") int type,
                                              @Field("areacode") String area_code,
                                              @Field("mobile") String mobile, @Field("udid") String udid,
                                              @Field("sign") String sign
    );

    /**
     * Posts eleven fields in one form. The first five are truename, idno, identity_positive,
     * identity_back and alipayname. The rest are the same mobile, code, areacode, type, udid and
     * sign group that bindMobile sends.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/dating_verify/edit_bind.php")
    Single<ApiResponse<ResultStatus>> bindDatingVerify(@Field("truename") String truename,
                                                     @Field("idno") String idno,
                                                     @Field("identity_positive") String identity_positive,
                                                     @Field("identity_back") String identity_back,
                                                     @Field("alipayname") String alipayname,
                                                     @Field("mobile") String mobile,@Field("code") String code,@Field("areacode") String areacode,
                                                       @Field("type") int type,@Field("udid") String udid,@Field("sign") String sign);

    /**
     * checkRandomBox and openRandomBox send the same single boxid field and differ only in
     * endpoint and result type.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/box/boxIsOpen")
    Single<ApiResponse<RandomBoxCheckInfo>> checkRandomBox(@Field("boxid") String boxid);


    @FormUrlEncoded
    @POST("https://api.app.example/user/box/openBoxApi")
    Single<ApiResponse<RandomBoxPrizeResult>> openRandomBox(@Field("boxid") String boxid);

    //-------- messagebox -------------------------------------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("https://api.app.example/user/qingmi.php ")
    Single<ApiResponse<MessageBox>> getQingmiList(@Field("offset") int offset,
                                                  @Field("timestamp") int timestamp, @Field("limit") int limit);

    /**
     * Sends a single userid field and parses the reply as a RandomNameResult.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/user/qingmi/delete.php ")
    Single<ApiResponse<RandomNameResult>> deleteQingmi(@Field("userid") String userid);

    @GET("https://api.app.example/user/qingmi/clear_unreadmsgnum.php ")
    Single<ApiResponse<RandomNameResult>> clearUnreadCount();

    //-------- Vip ----------------------------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("https://api.app.example/pay/huiyuan.php?level= ")
    Single<ApiResponse<VipRecharge>> getVipRecharge(@Field("level") String level);


    @GET
    Flowable<AppSingleton> fetchUrl(@Url String url);
}
