/*
 * Declares the HTTP calls the app makes for clubs, live rooms, mic connections, moderation,
 * search, follows, friends, blogs, sign-in and uploads, as one Retrofit interface with no logic of
 * its own. Retrofit builds the implementation and turns each annotated method into a request, with
 * the path and the parameters written into the annotations. Each call returns an RxJava Single
 * that wraps the server reply in ApiResponse, so callers unwrap that envelope to reach the typed
 * payload. Nothing is shared between the calls, and no call needs another to come first at this
 * layer. Any required order, such as a live init check before starting a broadcast, has to be kept
 * by the code that subscribes to these calls.
 */
package app.nearby.api;

import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;
import com.dalretec.torvatix.data.model.live.LiveInitResult;
import com.dalretec.torvatix.data.model.live.LiveRoomResult;
import com.dalretec.torvatix.data.model.live.StartLiveResult;

import api.rx.ApiResponse;
import api.rx.AppSingleton;

import app.data.model.CallLogItem;
import app.data.model.Friend;
import app.data.model.FriendInfo;
import app.data.model.FullscreenTarget;
import app.data.model.HomeTopData;
import app.data.model.ImageRandomList;
import app.data.model.JumpInfo;
import app.data.model.MenuGroup;
import app.data.model.MessageList;
import app.data.model.MessageListResult;
import app.data.model.StatusContent;
import app.data.model.ResultStatus;
import app.data.model.SearchResult;
import app.data.model.SignInInfo2;
import app.data.model.UserIdHolder;
import app.data.model.UserProfile2;
import app.data.model.UserSummary;

import app.data.model.dynamic.BlogContent;
import app.data.model.dynamic.BlogWrapper;
import app.data.model.dynamic.DynamicCount;
import app.data.model.dynamic.DynamicResult;

import app.live.model.club.ChatConfig;
import app.live.model.club.ClubBanner;
import app.live.model.club.ClubDetail;
import app.live.model.club.ConnectId;
import app.live.model.club.ConnectUser;
import app.live.model.club.InviteList;
import app.live.model.club.LiveMenuPage;
import app.live.model.club.RoomRecord;
import app.live.model.club.RoomSummary;

import app.live.model.room.RoomCard;
import app.live.model.room.RoomDetail;
import app.live.model.room.RoomTarget;

import app.live.model.club.ChatMessage;
import app.data.realm.team.LanguageData;

import e.v.a.b.d.live.LiveAnchorResponse;
import e.v.a.b.d.live.LiveRoomListResponse;
import e.v.a.b.d.live.LiveUserResponse;
import e.v.a.b.d.live.MicListResponse;
import e.v.a.b.d.live.MicUsersResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every endpoint is an absolute URL, so Retrofit sends each call to that URL and ignores the base
 * URL it was built with. Retrofit rejects a form-encoded method that has no fields. That is why
 * the parameterless POST methods here carry no FormUrlEncoded annotation. A null String passed as
 * a form field is left out of the body, while an int field is always sent, zero included. Some
 * paths are used by two methods with different parts, for example add_voice.php, blogs.php,
 * create_club.php, update_club.php and update_notice.php. Changing one of those methods leaves its
 * partner unchanged.
 */
public interface NearbyApi {
    /** 群/房间信息 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club.php")
    Single<ApiResponse<ChatConfig>> getClubDetail(@Field("roomid") String roomId,
                                                   @Field("timestamp") String timestamp,
                                                   @Field("s") String s);

    /** 群消息/弹幕发送 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/club_send.php")
    Single<ApiResponse<ChatMessage>> sendClubMessage(@Field("roomid") String roomid,
                                                      @Field("content") String content,
                                                      @Field("timestamp") String timestamp,
                                                      @Field("danmu") int danmu,
                                                      @Field("forcepushlist") String forcePushList,
                                                      @Field("s") String s);

    /** 群列表 */
    @GET("https://app-server.example/nearby/club/club_list.php")
    Single<ApiResponse<List<RoomSummary>>> getClubList();

    /** 获取群在线用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/active_users.php")
    Single<ApiResponse<List<MsgUserInfo>>> getActiveUsers(@Field("roomid") String roomid);

    /** 投诉 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/report.php")
    Single<ApiResponse<ResultStatus>> submitReport(@Field("userid") String userid,
                                                    @Field("type") String type,
                                                    @Field("content") String content,
                                                    @Field("pictures") String pictures);

    /** 举报用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/report.php")
    Single<ApiResponse<AppSingleton>> reportUser(@Field("userid") String userid,
                                                  @Field("type") int type);

    /** 群信息详情 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/get_club_info.php")
    Single<ApiResponse<ClubDetail>> getClubInfo(@Field("roomid") String roomId);

    /** 群成员列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/get_member_list.php")
    Single<ApiResponse<List<MsgUserInfo>>> getClubMembers(@Field("roomid") String roomid);

    /** 群成员解绑 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/club_member_unbind.php")
    Single<ApiResponse<AppSingleton>> unbindClubMember(@Field("roomid") String roomid,
                                                        @Field("userid") String userid);

    /** 群成员禁言 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/club_member_ban.php")
    Single<ApiResponse<AppSingleton>> banClubMember(@Field("roomid") String roomid,
                                                     @Field("userid") String userid);

    /** 安全员列表 */
    @GET("https://app-server.example/nearby/securitystaff.php")
    Single<ApiResponse<MicUsersResponse>> getSecurityStaff();

    /** 获取群连麦申请用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/connect_applys.php")
    Single<ApiResponse<List<ConnectUser>>> getConnectApplies(@Field("roomid") String roomId);

    /** 群申请连麦 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/connect_ask.php")
    Single<ApiResponse<AppSingleton>> askClubConnect(@Field("roomid") String roomid,
                                              @Field("connect_type") String connect_type,
                                              @Field("location") String location);

    /** live初始化 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/initcheck.php")
    Single<ApiResponse<LiveInitResult>> initLiveCheck(@Field("category") String category, @Field("party_roomid") String party_roomid);

    /** 开始直播 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/start.php")
    Single<ApiResponse<StartLiveResult>> startLive(@Field("roomname") String roomname,
                                                    @Field("party_roomid") String party_roomid,
                                                    @Field("category") String category);

    /** live结束直播 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/endbroadcast.php")
    Single<ApiResponse<LiveUserResponse>> endLiveBroadcast(@Field("roomid") String roomid, @Field("streams_id") String streams_id);

    /** live加入观众席 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/upjoinroom.php")
    Single<ApiResponse<AppSingleton>> upJoinLiveRoom(@Field("uid") int uid, @Field("streams_id") String stream_id);

    /** 待连接的推流用户列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/connect.php")
    Single<ApiResponse<MicUsersResponse>> getConnectedUsers(@Field("limit") int limit, @Field("offset") int offset);

    /** 圈子连麦请求 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/club_connect.php")
    Single<ApiResponse<ConnectId>> connectClub(@Field("roomid") String roomid,
                                                @Field("connect_type") String connect_type,
                                                @Field("location") String location);

    /** 直播连麦添加 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/add_voice.php")
    Single<ApiResponse<AppSingleton>> addLiveVoice(@Field("live_category") String live_category,
                                            @Field("channelid") String channelid,
                                            @Field("location") int location,
                                            @Field("live_userid") String live_userid,
                                            @Field("userid") String userid,
                                            @Field("voice_id") String voice_id,
                                            @Field("sign") String sign);

    /** 取消连麦 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/cancel_video.php")
    Single<ApiResponse<AppSingleton>> cancelVideo(@Field("live_userid") String live_userid,
                                           @Field("is_video_voice") int is_video_voice,
                                           @Field("userid") String userid,
                                           @Field("cancel") int cancel);

    /** 处理连麦请求 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/deal_ask.php")
    Single<ApiResponse<AppSingleton>> dealClubAsk(@Field("roomid") String roomid,
                                       @Field("connect_type") String connect_type,
                                       @Field("userid") String userid,
                                       @Field("deal") String deal);

    /** 群邀请列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/invite_list.php")
    Single<ApiResponse<InviteList>> getClubInviteList(@Field("roomid") String roomid);

    /** 群创建 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/create_club.php")
    Single<ApiResponse<RoomRecord>> createClub(@Field("room_name") String room_name);

    /** 查看公告 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/view_notice.php")
    Single<ApiResponse<RoomCard>> getClubNotice(@Field("roomid") String roomid);

    /** 接受或拒绝群邀请 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/choose_club.php")
    Single<ApiResponse<RoomTarget>> chooseClub(@Field("inviteid") String inviteid, @Field("status") String status);

    /** 群邀请 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/invite_club.php")
    Single<ApiResponse<AppSingleton>> inviteToClub(@Field("roomid") String roomid, @Field("userids") String userids);

    /** 群解散 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/disband_club.php")
    Single<ApiResponse<AppSingleton>> disbandClub(@Field("roomid") String roomid);

    /** 获取邀请 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/view_invite.php")
    Single<ApiResponse<ClubBanner>> getClubInvite(@Field("invite_id") String invite_id);

    /** 获取party */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/get_party.php")
    Single<ApiResponse<LiveMenuPage>> getClubParty(@Field("roomid") String roomid);

    /** 随机获取用户ID */
    @POST("https://app-server.example/user/viewinfo/rand_userid.php")
    Single<ApiResponse<UserIdHolder>> getRandomUser();

    /** 付费用户卖家信息 */
    @POST("https://app-server.example/user/viewinfo/pay_user_seller.php")
    Single<ApiResponse<StatusContent>> getPayUserSeller();

    /** 获取搜索推荐用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/search/index_top.php")
    Single<ApiResponse<List<Friend>>> getSearchTopUsers(@Field("offset") int offset, @Field("tab") String tab, @Field("limit") int limit);

    /** 按条件筛选用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/search/filter.php")
    Single<ApiResponse<List<Friend>>> searchFilter(@Field("max_age") int maxAge,
                                                    @Field("min_age") int minAge,
                                                    @Field("userid") String userid,
                                                    @Field("province") String province,
                                                    @Field("city") String city,
                                                    @Field("offset") int offset,
                                                    @Field("limit") int limit);

    /** 附近搜索 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/search.php")
    Single<ApiResponse<SearchResult>> searchNearby(@Field("tab") String tab,
                                            @Field("gender") int gender,
                                            @Field("verified") int verified,
                                            @Field("longitude") float longitude,
                                            @Field("latitude") float latitude,
                                            @Field("offset") int offset,
                                            @Field("timestamp") int timestamp,
                                            @Field("limit") int limit,
                                            @Field("age") String age,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("video_verify_status") String video_verify_status);

    /** 距离搜索 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/distance_search/index.php")
    Single<ApiResponse<ResultStatus>> distanceSearch(@Field("limit") int limit,
                                                      @Field("content") String content);

    /** 视频/声音聊天 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/video_room.php")
    Single<ApiResponse<ChatMessage>> getVideoRoom(@Field("live_category") String live_category,
                                                   @Field("live_userid") String live_userid,
                                                   @Field("userid") String userid);

    /** 修改群信息 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/update_club.php")
    Single<ApiResponse<AppSingleton>> updateClubInfo(@Field("roomid") String roomId,
                                              @Field("room_name") String room_name,
                                              @Field("notice") String notice);

    /** 添加安全员 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/add.php")
    Single<ApiResponse<AppSingleton>> addSecurityStaff(@Field("userid") String userid);

    /** 删除安全员 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/del.php")
    Single<ApiResponse<AppSingleton>> removeSecurityStaff(@Field("userid") String userid);

    /** 添加关注 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/addfollow.php")
    Single<ApiResponse<Map<String, Integer>>> addFollow(@Field("userid") String userid, @Field("roomid") String roomid);

    /** 取消关注 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/delfollow.php")
    Single<ApiResponse<AppSingleton>> removeFollow(@Field("userid") String userid);

    /** 移除粉丝 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/delfuns.php")
    Single<ApiResponse<AppSingleton>> removeFans(@Field("userid") String userid);

    /** 关注列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/followlist.php")
    Single<ApiResponse<List<UserProfile2>>> getFollowList(@Field("offset") int offset, @Field("limit") int limit);

    /** 打招呼列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/accost/sayhello_list.php")
    Single<ApiResponse<LanguageData>> getSayHelloList(@Field("mediatype") String mediatype);

    /** 添加打招呼内容 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/accost/sayhello_add.php")
    Single<ApiResponse<AppSingleton>> addSayHello(@Field("content") String content);

    /** 删除打招呼内容 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/accost/sayhello_delete.php")
    Single<ApiResponse<AppSingleton>> deleteSayHello(@Field("id") String id);

    /** 粉丝列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/funs.php")
    Single<ApiResponse<List<UserSummary>>> searchFans(@Field("keyword") String keyword,
                                                       @Field("offset") int offset,
                                                       @Field("limit") int limit,
                                                       @Field("lasttime") int lasttime);

    /** 拉黑用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blocked.php")
    Single<ApiResponse<AppSingleton>> blockUser(@Field("userid") String userid);

    /** 取消拉黑 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/unblock.php")
    Single<ApiResponse<AppSingleton>> unblockUser(@Field("userid") String userid);

    /** 直播音视频开关 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/toggle.php")
    Single<ApiResponse<AppSingleton>> toggleLiveMedia(@Field("voice_id") String voice_id,
                                               @Field("stream_id") String stream_id,
                                               @Field("isaudio") String isaudio,
                                               @Field("isvideo") String isvideo,
                                               @Field("s") String s);

    /** 进入直播房间 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/joinroom.php")
    Single<ApiResponse<LiveRoomResult>> joinLiveRoom(@Field("roomid") String roomid,
                                              @Field("streams_id") String streams_id,
                                              @Field("category") String category);

    /** 直播语音连麦房间 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/live_voice_room.php")
    Single<ApiResponse<AppSingleton>> openVoiceRoom(@Field("live_category") String live_category,
                                               @Field("live_userid") String live_userid,
                                               @Field("userid") String userid,
                                               @Field("location") int location,
                                               @Field("is_video_voice") int is_video_voice);

    /** 直播连麦添加（含音视频状态） */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/add_voice.php")
    Single<ApiResponse<AppSingleton>> addLiveVoiceWithMedia(@Field("live_category") String live_category,
                                                 @Field("location") int location,
                                                 @Field("channelid") String channelid,
                                                 @Field("live_userid") String live_userid,
                                                 @Field("userid") String userid,
                                                 @Field("voice_id") String voice_id,
                                                 @Field("is_video_voice") int is_video_voice,
                                                 @Field("isaudio") int isaudio,
                                                 @Field("isvideo") int isvideo,
                                                 @Field("sign") String sign);


    /** 聊天室初始化 */
    @GET("https://app-server.example/nearby/chatroom/init.php")
    Single<ApiResponse<ChatRequest>> initChatRoom(@Query("roomid") String roomid,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("s") String s);
    /** 群安全员踢人 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/kickout.php")
    Single<ApiResponse<AppSingleton>> kickoutUser(@Field("roomid") String roomid,
                                           @Field("streams_id") String streams_id,
                                           @Field("userid") String userid);

    /** 安全员踢下麦 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/kickout_voice.php")
    Single<ApiResponse<AppSingleton>> kickoutVoice(@Field("roomid") String roomid,
                                            @Field("voice_id") String voice_id,
                                            @Field("channelid") String channelid,
                                            @Field("streams_id") String streams_id,
                                            @Field("userid") String userid);

    /** 群安全员警告 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/warning.php")
    Single<ApiResponse<AppSingleton>> warnUser(@Field("streams_id") String streams_id,
                                        @Field("roomid") String roomid,
                                        @Field("userid") String userid,
                                        @Field("message") String message,
                                        @Field("s") String s);

    /** 群安全员禁言 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/freeze_user.php")
    Single<ApiResponse<AppSingleton>> freezeUser(@Field("userid") String userid,
                                           @Field("scene") int scene,
                                           @Field("roomid") String roomid,
                                           @Field("s") String s);

    /** 群安全员解除禁言 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/unfreeze_action.php")
    Single<ApiResponse<AppSingleton>> unfreezeAction(@Field("userid") String userid,
                                           @Field("roomid") String roomid);

    /** 安全员关闭直播 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/shut_down.php")
    Single<ApiResponse<AppSingleton>> shutDownStream(@Field("streams_id") String streams_id,
                                              @Field("roomid") String roomid,
                                              @Field("s") String s);

    /** 安全员/房间设置 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitymenu.php")
    Single<ApiResponse<MenuGroup>> getSecurityMenu(@Field("roomid") String roomid,
                                                   @Field("userid") String userid,
                                                   @Field("scene") String scene);

    /** 打招呼信息 */
    @GET("https://app-server.example/nearby/fullscreen/say_hello.php")
    Single<ApiResponse<JumpInfo>> getSayHelloInfo();

    /** 聊天室发送消息 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/chatroom/send.php")
    Single<ApiResponse<ChatMessage>> sendChatMessage(@Field("roomid") String roomid,
                                              @Field("content") String content,
                                              @Field("timestamp") String timestamp,
                                              @Field("danmu") int danmu,
                                              @Field("forcepushlist") String forcepushlist,
                                              @Field("s") String s);

    /** 群取消连麦申请 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/cancel_ask")
    Single<ApiResponse<AppSingleton>> cancelClubAsk(@Field("roomid") String roomid,
                                                    @Field("connect_type") String connect_type);

    /** 群断开连接 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/club_disconnect.php")
    Single<ApiResponse<AppSingleton>> disconnectClubConnect(@Field("roomid") String roomid,
                                              @Field("connect_id") String connect_id);

    /** 安全员解冻用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/unfreeze_user.php")
    Single<ApiResponse<AppSingleton>> unfreezeUser(@Field("userid") String userid);

    /** 房间在线用户 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/onlineusers.php")
    Single<ApiResponse<MicListResponse>> getOnlineUsers(@Field("offset") int offset,
                                                         @Field("limit") int limit,
                                                         @Field("roomid") String roomid,
                                                         @Field("streams_id") String streams_id);

    /** 聊天请求 */
    @GET("https://app-server.example/nearby/chatrequest.php")
    Single<ApiResponse<ChatRequest>> getChatRequest(@Query("userid") String userid);

    /** 通话记录 */
    @FormUrlEncoded
    @POST("https://app-server.example/video/cdr/history.php")
    Single<ApiResponse<List<CallLogItem>>> getCdrHistory(@Field("offset") int offset, @Field("limit") int limit);

    /** 安全员冻结操作 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/freeze_action.php")
    Single<ApiResponse<AppSingleton>> freezeAction(@Field("userid") String userid,
                                                   @Field("scene") int scene,
                                                   @Field("roomid") String roomid);

    /** 好友列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/friends/myfriend.php")
    Single<ApiResponse<List<FriendInfo>>> getMyFriends(@Field("offset") int offset,
                                               @Field("limit") int limit);

    /** 聊天房间首页 */
    @GET("https://app-server.example/nearby/chatroom/rooms.php")
    Single<ApiResponse<HomeTopData>> getChatRooms();

    /** 主页info */
    @GET("https://app-server.example/nearby/fullscreen.php")
    Single<ApiResponse<FullscreenTarget>> getFullscreenInfo();

    /** 退群 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/quit_club2.php")
    Single<ApiResponse<AppSingleton>> quitClubV2(@Field("roomid") String roomId);

    /** 退群 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/quit_club.php")
    Single<ApiResponse<AppSingleton>> quitClub(@Field("roomid") String roomid);

    /** 踢人 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/kick_club.php")
    Single<ApiResponse<AppSingleton>> kickClubMember(@Field("roomid") String roomid,
                                              @Field("userids") String userids);

    /** 禁止说话 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/ban_speak.php")
    Single<ApiResponse<AppSingleton>> banSpeak(@Field("voice_id") String voice_id,
                                        @Field("stream_id") String stream_id,
                                        @Field("ban_speak") int ban_speak,
                                        @Field("s") String s);


    /** 全屏消息列表 */
    @GET("https://app-server.example/nearby/fullscreen/messagelist.php")
    Single<ApiResponse<MessageListResult>> getFullscreenMessages();

    /** 全屏消息列表 */
    @POST("https://app-server.example/nearby/fullscreen/message_list.php")
    Single<ApiResponse<MessageList>> getFullscreenMessageList();

    /** 修改群公告 */
    @Multipart
    @POST("https://app-server.example/nearby/club/update_notice.php")
    Single<ApiResponse<AppSingleton>> updateClubNotice(@Part("roomid") RequestBody roomId,
                                                @Part("title") RequestBody title,
                                                @Part("descript") RequestBody description);

    /** 随机图片列表 */
    @POST("https://app-server.example/nearby/daily/image_rand_list.php")
    Single<ApiResponse<ImageRandomList>> getRandomImages();


    /** 直播列表 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/livelist.php")
    Single<ApiResponse<LiveRoomListResponse>> getLiveList(@Field("tab") String tab,
                                              @Field("offset") String offset,
                                              @Field("limit") String limit,
                                              @Field("timestamp") String timestamp);


    /** 签到信息 */
    @GET("https://app-server.example/nearby/sign/index.php")
    Single<ApiResponse<SignInInfo2>> getSignInIndex();

    /** 签到提交 */
    @POST("https://app-server.example/nearby/sign/ajax_sign_in.php")
    Single<ApiResponse<ResultStatus>> signIn();

    /** 上传直播认证 */
    @Multipart
    @POST("https://app-server.example/nearby/live/realnameauth.php")
    Single<ApiResponse<AppSingleton>> submitRealNameAuth(@Part("truename") RequestBody trueName,
                                                  @Part("idnumber") RequestBody idNumber,
                                                  @Part MultipartBody.Part realpersonpicup,
                                                  @Part MultipartBody.Part realpersonpicdown);


    /** 用户动态 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs.php")
    Single<ApiResponse<DynamicResult>> getBlogs(@Field("tab") String tab,
                                                 @Field("userid") String userid,
                                                 @Field("offset") int offset,
                                                 @Field("limit") int limit);

    /** 动态 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs.php")
    Single<ApiResponse<DynamicResult>> getBlogsByTab(@Field("tab") String tab,
                                                       @Field("offset") int offset,
                                                       @Field("limit") int limit);

    /** 动态详情 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/detail.php")
    Single<ApiResponse<BlogWrapper>> getBlogDetail(@Field("blogid") String blogid);

    /** 动态详情-解锁 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/unlock.php")
    Single<ApiResponse<BlogWrapper>> unlockBlog(@Field("blogid") String blogId);

    /** 收到的评论 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/new_comments.php")
    Single<ApiResponse<List<BlogContent>>> getNewComments(@Field("offset") int offset,
                                                            @Field("limit") int limit);

    /** 保存连麦信息 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/save_voice.php")
    Single<ApiResponse<AppSingleton>> saveLiveVoice(@Field("live_category") String category,
                                             @Field("channelid") String channelid,
                                             @Field("live_userid") String liveUserId,
                                             @Field("userid") String userId,
                                             @Field("streams_id") String streamsId,
                                             @Field("uid") int uid,
                                             @Field("is_video_voice") int isVideoVoice,
                                             @Field("sign") String sign);

    /** 直播间推荐 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/liveroomrecommend.php")
    Single<ApiResponse<LiveAnchorResponse>> getLiveRoomRecommend(@Field("roomid") String roomid,
                                                 @Field("streams_id") String streams_id);


    /** 群会话数据 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/club_session_data.php")
    Single<ApiResponse<RoomDetail>> getClubSessionData(@Field("roomid") String roomid);

    /** 直播间会话数据 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/sessiondata.php")
    Single<ApiResponse<LiveRoomResult>> getLiveSessionData(@Field("roomid") String roomid,
                                                            @Field("streams_id") String streams_id,
                                                            @Field("category") String category);

    /** 群连麦音视频开关 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/av_on_off.php")
    Single<ApiResponse<AppSingleton>> avOnOff(@Field("roomid") String roomid,
                                               @Field("connect_id") String connect_id,
                                               @Field("audio_status") String audio_status,
                                               @Field("vedio_status") String vedio_status);

    /** 群麦位锁定 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/location_lock.php")
    Single<ApiResponse<AppSingleton>> clubLocationLock(@Field("roomid") String roomid,
                                                         @Field("location") int location,
                                                         @Field("is_lock") int is_lock,
                                                         @Field("s") String s);

    /** 直播麦位锁定 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/location_lock.php")
    Single<ApiResponse<AppSingleton>> liveLocationLock(@Field("stream_id") String stream_id,
                                               @Field("location") int location,
                                               @Field("is_lock") int is_lock,
                                               @Field("s") String s);

    /** 创建群（带封面） */
    @Multipart
    @POST("https://app-server.example/nearby/club/create_club.php")
    Single<ApiResponse<RoomRecord>> createClubWithCover(@Part("room_name") RequestBody roomName,
                                                 @Part MultipartBody.Part coverPart);

    /** 修改群封面 */
    @Multipart
    @POST("https://app-server.example/nearby/club/update_club.php")
    Single<ApiResponse<AppSingleton>> updateClubImage(@Part("roomid") RequestBody roomId,
                                               @Part MultipartBody.Part coverPart);


    /** 修改群公告（带图片） */
    @Multipart
    @POST("https://app-server.example/nearby/club/update_notice.php")
    Single<ApiResponse<AppSingleton>> updateClubNoticeWithImage(@Part("roomid") RequestBody roomId,
                                                  @Part("title") RequestBody title,
                                                  @Part("descript") RequestBody description,
                                                  @Part MultipartBody.Part coverPart);

    /** 动态添加 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/add.php")
    Single<ApiResponse<AppSingleton>> addBlog(@Field("description") String description,
                                       @Field("pictures") String pictures,
                                       @Field("video_url") String video_url,
                                       @Field("locked") int locked);
    /** 动态图片上传 */
    @Multipart
    @POST("https://app-server.example/nearby/blogs/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part uploadFile);

    /** 举报图片上传 */
    @Multipart
    @POST("https://app-server.example/nearby/report/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadReportImage(@Part MultipartBody.Part uploadFile);

    /** 认证文件上传 */
    @Multipart
    @POST("https://app-server.example/user/dating_verify/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadDatingVerify(@Part MultipartBody.Part file);


    /** 动态评论 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/comments.php")
    Single<ApiResponse<List<BlogCommentInfo>>> getBlogComments(@Field("blogid") String blogId,
                                                                @Field("offset") int offset,
                                                                @Field("limit") int limit);

    /** 动态添加评论带回复 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/add_comments.php")
    Single<ApiResponse<AppSingleton>> addBlogComment(@Field("blogid") String blogid,
                                              @Field("replyto_id") String replyto_id,
                                              @Field("content") String content);

    /** 动态点赞 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/praise.php")
    Single<ApiResponse<AppSingleton>> praiseBlog(@Field("blogid") String blogid);

    /** 删除动态 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/blogs/delete.php")
    Single<ApiResponse<AppSingleton>> deleteBlog(@Field("blogid") String blogId);

    /** 新动态 */
    @GET("https://app-server.example/nearby/blogs/new_blogs")
    Single<ApiResponse<DynamicCount>> getNewBlogs();

    /** 聊天室列表 */
    @GET("https://app-server.example/nearby/chatroom/rooms.php")
    Single<ApiResponse<HomeTopData>> getChatRoomBriefs();

    /** 设置青少年模式 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/setyoung/set.php")
    Single<ApiResponse<AppSingleton>> setYoungMode(@Field("status") String status);

    /** 设置备注名 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/friends/addremarkname.php")
    Single<ApiResponse<ResultStatus>> setRemarkName(@Field("userid") String userid, @Field("remarkname") String remarkname);

    /** 删除好友 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/friends/del.php")
    Single<ApiResponse<ResultStatus>> deleteFriend(@Field("userid") String userid);

    /**
     * 获取备注名
     */
    @FormUrlEncoded
    @POST("https://app-server.example/user/friends/getremarkname.php")
    Single<ApiResponse<Map<String, String>>> getRemarkNames(@Field("userids") String userids);

    /**
     * 直播间发送消息
     */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/chatroom/live_send.php")
    Single<ApiResponse<ChatMessage>> sendLiveMessage(@Field("roomid") String roomid,
                                                       @Field("content") String content,
                                                       @Field("timestamp") String timestamp,
                                                       @Field("danmu") int danmu,
                                                       @Field("s") String s);

    /** 添加好友 */
    @FormUrlEncoded
    @POST("https://app-server.example/user/friends/add.php")
    Single<ApiResponse<ResultStatus>> addFriend(@Field("userid") String userid);

    /** 直播间排行 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/live/roomrank.php")
    Single<ApiResponse<MicUsersResponse>> getRoomRank(@Field("type") String type,
                                                         @Field("offset") int offset,
                                                         @Field("limit") int limit,
                                                         @Field("stream_id") String streamId,
                                                         @Field("userid") String userid,
                                                         @Field("isroom") int isroom);

    /** 排行列表 群 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/club/club_rank.php")
    Single<ApiResponse<MicUsersResponse>> getClubRank(@Field("roomid") String roomid,
                                                         @Field("rank_type") String rankType,
                                                        @Field("limit") int limit,
                                                        @Field("offset") int offset);

    /** 安全员禁用 */
    @FormUrlEncoded
    @POST("https://app-server.example/nearby/securitystaff/disabled.php")
    Single<ApiResponse<AppSingleton>> getSecurityStaffDisabled(@Field("streams_id") String streamsId,
                                                                @Field("roomid") String roomid,
                                                                @Field("s") String s);

}
