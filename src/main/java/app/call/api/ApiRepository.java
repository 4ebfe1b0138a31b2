/*
 * Wraps the NearbyApi backend calls as RxJava Singles and Flowables. Each method gets the service
 * from ApiGenerator, calls one endpoint and composes the reply through ResponseTransformer into
 * the requested model type, sometimes a generic list or map described with a Gson TypeToken.
 * Several methods first compute a request signature with RequestHeaders from a chosen subset of
 * their arguments, and the upload methods turn a local path into multipart form parts. Three cache
 * pairs share the default Realm: a fetchAndCache method writes a fresh reply under a key field, a
 * queryCached method reads a detached copy of it, and a merged method concatenates the cached read
 * before the network read, so a subscriber can get stored data first and fresh data second. The
 * class has no fields; state it shares with other code lives in Realm and in DataCache.
 */
package app.call.api;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;
import com.dalretec.torvatix.data.model.live.LiveInitResult;
import com.dalretec.torvatix.data.model.live.LiveRoomResult;
import com.dalretec.torvatix.data.model.live.StartLiveResult;
import com.dalretec.torvatix.net.ApiGenerator;

import app.call.model.delete.DataCache;
import app.data.model.UserIdHolder;
import app.data.model.CallLogItem;
import app.data.model.Friend;
import app.data.model.FullscreenTarget;
import app.data.model.HomeTopData;
import app.data.model.ImageRandomList;
import app.data.model.JumpInfo;
import app.data.model.MenuGroup;
import app.data.model.MessageList;
import app.data.model.MessageListResult;
import app.data.model.SearchResult;
import app.data.model.ResultStatus;
import app.data.model.SignInInfo2;
import app.data.model.FriendInfo;
import app.data.model.StatusContent;
import app.data.model.UserIdHolder;
import app.live.model.club.ChatMessage;
import app.data.realm.team.LanguageData;
import app.live.model.club.ChatConfig;
import app.live.model.club.ClubBanner;
import app.live.model.club.ClubDetail;
import app.live.model.club.ConnectId;
import app.live.model.club.ConnectUser;
import app.live.model.club.InviteList;
import app.live.model.club.LiveMenuPage;

import app.live.model.club.RoomRecord;
import app.live.model.club.RoomSummary;
import app.data.model.dynamic.BlogContent;
import app.data.model.dynamic.BlogWrapper;
import app.data.model.dynamic.DynamicCount;
import app.data.model.dynamic.DynamicResult;
import e.v.a.b.d.live.LiveAnchorResponse;
import e.v.a.b.d.live.LiveRoomListResponse;
import e.v.a.b.d.live.LiveUserResponse;
import e.v.a.b.d.live.MicListResponse;
import e.v.a.b.d.live.MicUsersResponse;
import app.live.model.room.RoomCard;
import app.live.model.room.RoomDetail;
import app.live.model.room.RoomTarget;
import api.rx.AppSingleton;
import api.rx.ResponseTransformer;
import app.nearby.api.NearbyApi;
import app.badge.RequestHeaders;
import app.AppContext;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class ApiRepository {

    /**
     * Sends both ids and the token to askClubConnect exactly as given, with no signature, and
     * decodes the reply as AppSingleton.
     */
    public static Single<AppSingleton> fetchSession(String channelId, String streamId, String token) {
        return ApiGenerator.create(NearbyApi.class)
                .askClubConnect(channelId, streamId, token)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Takes no arguments; the getSecurityStaff reply is decoded into a MicUsersResponse.
     */
    public static Single<MicUsersResponse> fetchBannerList() {
        return ApiGenerator.create(NearbyApi.class)
                .getSecurityStaff()
                .compose(ResponseTransformer.getInstance(MicUsersResponse.class));
    }

    /**
     * The element type is handed to ResponseTransformer as a TypeToken Type because a class
     * literal cannot carry the MsgUserInfo type argument; toFlowable turns the Single into a
     * Flowable that emits one item and completes, or errors, for callers that compose Flowables.
     */
    public static Flowable<List<MsgUserInfo>> fetchMessageUsers(String blogId) {
        return ApiGenerator.create(NearbyApi.class)
                .getActiveUsers(blogId)
                .compose(ResponseTransformer.getInstance((new TypeToken<List<MsgUserInfo>>() {
                }).getType()))
                .toFlowable();
    }

    public static Single<AppSingleton> fetchUserProfile(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .addSecurityStaff(userId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Flowable<AppSingleton> fetchRelation(String followId, String friendUser) {
        return ApiGenerator.create(NearbyApi.class)
                .inviteToClub(followId, friendUser)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * signConcat receives secretKey and then userId, the same order in which they go to
     * shutDownStream, and the result is sent as the third argument; when the request arguments
     * change, keep the signing call in step.
     */
    public static Single<AppSingleton> submitSignedRequest(String userId, String secretKey) {
        String sign = RequestHeaders.signConcat(secretKey, userId);
        return ApiGenerator.create(NearbyApi.class)
                .shutDownStream(secretKey, userId, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<RoomCard> fetchProfileSummary(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubNotice(userId)
                .compose(ResponseTransformer.getInstance(RoomCard.class));
    }

    /**
     * Passes the secret and room id to initLiveCheck unchanged; no signature is computed for this
     * call.
     */
    public static Single<LiveInitResult> initLive(String liveSecret, String roomId) {
        return ApiGenerator.create(NearbyApi.class)
                .initLiveCheck(liveSecret, roomId)
                .compose(ResponseTransformer.getInstance(LiveInitResult.class));

    }

    /**
     * The page size is fixed at 20 in the third getClubRank argument; page is forwarded as given,
     * so which number is the first page is decided by the backend, not here.
     */
    public static Single<MicUsersResponse> fetchPagedItems(String liveId, String userId, int page) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubRank(liveId, userId, 20, page)
                .compose(ResponseTransformer.getInstance(MicUsersResponse.class));

    }

    public static Single<AppSingleton> submitFeedback(String liveId, String userId, String reason) {
        return ApiGenerator.create(NearbyApi.class)
                .kickoutUser(liveId, userId, reason)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Converted to a Flowable so the single RoomDetail can join Flowable chains; it emits one item
     * and completes, or errors.
     */
    public static Flowable<RoomDetail> fetchChatRecords(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubSessionData(userId)
                .compose(ResponseTransformer.getInstance(RoomDetail.class))
                .toFlowable();
    }

    /**
     * Delegates to submitRating with isReview fixed to 0; by position, reason fills submitRating's
     * blogId slot, type its comment slot, and i becomes the rate.
     */
    public static Single<AppSingleton> submitReport(String userId, String reason, String type, int i) {
        return submitRating(userId, reason, type, i, 0);
    }

    public static Flowable<AppSingleton> fetchCommentsFlow(String channelId,  String streamId) {
        return ApiGenerator.create(NearbyApi.class)
                .disconnectClubConnect(channelId, streamId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * All five values go to openVoiceRoom unchanged and unsigned; the two delegating callers above
     * set isReview to 0.
     */
    public static Single<AppSingleton> submitRating(String userId, String blogId, String comment, int rate, int isReview) {
        return ApiGenerator.create(NearbyApi.class)
                .openVoiceRoom(userId, blogId, comment, rate, isReview)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Picks one of two endpoints. With a non-empty coverPath the file is attached as a part named
     * image and sent to updateClubNoticeWithImage; otherwise only the three text fields go to
     * updateClubNotice. TextUtils.isEmpty is true for both null and "", so either value skips the
     * upload.
     */
    public static Single<AppSingleton> uploadCoverImage(String liveId, String channelId, String description, String coverPath) {
        if (!TextUtils.isEmpty(coverPath)) {
            File imageFile = new File(coverPath);
            // OkHttp reads the file only when the body is written, so a missing or unreadable path
            // fails when the request is sent rather than when this method runs.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
            // The multipart file name here is the full coverPath string, not File.getName() as in
            // the other upload helpers; for example, dir/cover.jpg is sent as-is rather than as
            // cover.jpg.
            MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", coverPath, requestFile);
            return ApiGenerator.create(NearbyApi.class)
                    .updateClubNoticeWithImage(RequestBody.create(MultipartBody.FORM, liveId),
                            RequestBody.create(MultipartBody.FORM, channelId),
                            RequestBody.create(MultipartBody.FORM, description),
                            logoPart)
                    .compose(ResponseTransformer.getInstance(AppSingleton.class));

        } else {
            return ApiGenerator.create(NearbyApi.class)
                    .updateClubNotice(RequestBody.create(MultipartBody.FORM, liveId),
                            RequestBody.create(MultipartBody.FORM, channelId),
                            RequestBody.create(MultipartBody.FORM, description))
                    .compose(ResponseTransformer.getInstance(AppSingleton.class));
        }
    }

    /**
     * Forwards to updateLiveRoom with coverLogo null and location and callType 0. The strings pass
     * by position: liveId fills updateLiveRoom's channelId slot, channelId its liveId slot,
     * description its token slot and coverPath its description slot.
     */
    public static Single<AppSingleton> uploadCover(String liveId, String channelId, String description, String coverPath) {
        return updateLiveRoom(liveId, channelId, description, coverPath, null, 0, 0);
    }

    public static Single<RoomRecord> fetchStatus(String liveId) {
        return ApiGenerator.create(NearbyApi.class)
                .createClub(liveId)
                .compose(ResponseTransformer.getInstance(RoomRecord.class));
    }

    /**
     * The signature covers three pairs only: live_userid maps to liveId, channelid to channelId
     * and userid to token. description, coverLogo, location and callType reach saveLiveVoice
     * outside it. saveLiveVoice takes description first, so its argument order differs from this
     * method's.
     */
    public static Single<AppSingleton> updateLiveRoom(String channelId, String liveId, String token,
                                                      String description, String coverLogo, int location, int callType) {
        String sign = RequestHeaders.signSorted("live_userid", liveId, "channelid", channelId,
                "userid", token);

        return ApiGenerator.create(NearbyApi.class)
                .saveLiveVoice(description, channelId, liveId, token, coverLogo, location, callType, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * liveCity is read as the local file path; the part is named image and carries the file's base
     * name, and liveId is sent as a form field beside it.
     */
    public static Single<RoomRecord> uploadAvatarFile(String liveId, String liveCity) {
        File imageFile = new File(liveCity);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

        return ApiGenerator.create(NearbyApi.class)
                .createClubWithCover(RequestBody.create(MultipartBody.FORM, liveId), logoPart)
                .compose(ResponseTransformer.getInstance(RoomRecord.class));

    }

    /**
     * Shortcut for fetchPageWithParams with areacode 0, cityname null and type 1.
     */
    public static Single<AppSingleton> fetchDefaultPage(String channelId) {
        return fetchPageWithParams(channelId, 0, null, 1);
    }

    public static Single<ResultStatus> fetchAccountInfo(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .deleteFriend(userId)
                .compose(ResponseTransformer.getInstance(ResultStatus.class));
    }

    /**
     * The four values go to cancelVideo in the same order, unsigned; the shortcut above supplies
     * 0, null and 1 for the last three.
     */
    public static Single<AppSingleton> fetchPageWithParams(String channelId, int areacode, String cityname, int type) {
        return ApiGenerator.create(NearbyApi.class)
                .cancelVideo(channelId, areacode, cityname, type)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<AppSingleton> fetchDetail(String channelId) {
        return ApiGenerator.create(NearbyApi.class)
                .deleteSayHello(channelId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<AppSingleton> submitForm(String streamId, String voiceId, String voiceKey, String callId, String coins) {
        return ApiGenerator.create(NearbyApi.class)
                .kickoutVoice(streamId, voiceId, voiceKey, callId, coins)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Flowable<AppSingleton> fetchBadges(String id) {
        return ApiGenerator.create(NearbyApi.class)
                .quitClubV2(id)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * The fixed page size 20 comes before the caller's page in the getConnectedUsers call.
     */
    public static Single<MicUsersResponse> fetchTopList(int page) {
        return ApiGenerator.create(NearbyApi.class)
                .getConnectedUsers(20, page)
                .compose(ResponseTransformer.getInstance(MicUsersResponse.class));

    }

    public static Single<ResultStatus> fetchGiftLog(int areacode, String cityname) {
        return ApiGenerator.create(NearbyApi.class)
                .distanceSearch(areacode, cityname)
                .compose(ResponseTransformer.getInstance(ResultStatus.class));
    }

    /**
     * Signs stream_id, location and is_lock. The two ints go to signSorted as ints, and the same
     * three values plus the sign go to liveLocationLock, so every field but the sign is covered.
     */
    public static Single<AppSingleton> setStreamLock(String streamId, int location, int status) {
        String sign = RequestHeaders.signSorted("stream_id", streamId, "location", location, "is_lock", status);

        return ApiGenerator.create(NearbyApi.class)
                .liveLocationLock(streamId, location, status, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<AppSingleton> submitVote(String userId, String toUserId, String prompt, int coins) {
        return ApiGenerator.create(NearbyApi.class)
                .addBlog(userId, toUserId, prompt, coins)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<ChatMessage> fetchVoiceInfo(String liveId, String token, String description) {
        return ApiGenerator.create(NearbyApi.class)
                .getVideoRoom(liveId, token, description)
                .compose(ResponseTransformer.getInstance(ChatMessage.class));
    }

    public static Single<AppSingleton> fetchRoomTags(String roomId) {
        return ApiGenerator.create(NearbyApi.class)
                .deleteBlog(roomId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * The signature pairs voice_id, stream_id and ban_speak match the three values sent to
     * banSpeak, so every request field other than the sign is covered.
     */
    public static Single<AppSingleton> setBanSpeak(String voiceId, String streamId, int banSpeak) {
        String sign = RequestHeaders.signSorted("voice_id", voiceId, "stream_id", streamId, "ban_speak", banSpeak);
        return ApiGenerator.create(NearbyApi.class)
                .banSpeak(voiceId, streamId, banSpeak, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<BlogWrapper> fetchLocalConfig(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .getBlogDetail(userId)
                .compose(ResponseTransformer.getInstance(BlogWrapper.class));
    }

    /**
     * Shortcut for createRoomWithOptions with location_status, is_locked and channel_open_type all
     * 0.
     */
    public static Single<AppSingleton> createLiveRoom(String channelId, String liveId, String voiceKey, String memberId, String myVoiceId, int type) {
        return createRoomWithOptions(channelId, liveId, voiceKey, memberId, myVoiceId, type, 0, 0, 0);
    }

    public static Single<AppSingleton> createRoomWithOptions(String channelId, String liveId, String voiceKey, String memberId,
                                                             String myVoiceId, int type, int location_status, int is_locked, int channel_open_type) {
        // The sign covers location_status and three ids: liveId under channelid, voiceKey under
        // live_userid and memberId under userid. channelId, myVoiceId, type, is_locked and
        // channel_open_type are sent unsigned.
        String sign = RequestHeaders.signSorted("location", location_status, "channelid", liveId, "live_userid", voiceKey, "userid", memberId);
        return ApiGenerator.create(NearbyApi.class)
                .addLiveVoiceWithMedia(channelId, location_status, liveId, voiceKey, memberId, myVoiceId, type, is_locked, channel_open_type, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<AppSingleton> praiseBlog(String blogId) {
        return ApiGenerator.create(NearbyApi.class)
                .praiseBlog(blogId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<BlogWrapper> fetchRecord(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .unlockBlog(userId)
                .compose(ResponseTransformer.getInstance(BlogWrapper.class));

    }

    /**
     * createTime is the current time in whole seconds through integer division; for example,
     * 12345678 ms becomes 12345, sent as the string "12345". callType and pageNum are also sent as
     * decimal strings.
     */
    public static Single<LiveRoomListResponse> fetchTimestampedResource(String liveId, int callType, int pageNum) {
        long l = System.currentTimeMillis() / 1000L;
        String createTime = String.valueOf(l);
        return ApiGenerator.create(NearbyApi.class)
                .getLiveList(liveId,
                        String.valueOf(callType), String.valueOf(pageNum),
                        createTime)
                .compose(ResponseTransformer.getInstance(LiveRoomListResponse.class));
    }

    /**
     * Only accessKey is signed; type and abstractX go to freezeUser outside the signature.
     */
    public static Single<AppSingleton> submitCode(String accessKey, int type, String abstractX) {
        String sign = RequestHeaders.signConcat(accessKey);
        return ApiGenerator.create(NearbyApi.class)
                .freezeUser(accessKey, type, abstractX, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * maxResults is sent first and the literal 20 second, so two separate size-like values reach
     * getOnlineUsers.
     */
    public static Single<MicListResponse> fetchPage(int maxResults, String nextPageToken, String fetchType) {
        return ApiGenerator.create(NearbyApi.class)
                .getOnlineUsers(maxResults, 20, nextPageToken, fetchType)
                .compose(ResponseTransformer.getInstance(MicListResponse.class));
    }

    public static Single<AppSingleton> deleteItem(String secret, int typeDelete, String streamId) {
        return ApiGenerator.create(NearbyApi.class)
                .freezeAction(secret, typeDelete, streamId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * The literal 20 sits in the third getRoomRank slot. The order there differs from this
     * method's: filter comes before liveRoom's neighbours and keyword comes after targetId.
     */
    public static Single<MicUsersResponse> fetchPagedSearch(String liveRoom, String keyword, int filter, String targetId, int sort) {
        return ApiGenerator.create(NearbyApi.class)
                .getRoomRank(liveRoom, filter, 20,
                        targetId, keyword, sort)
                .compose(ResponseTransformer.getInstance(MicUsersResponse.class));
    }

    public static Single<LanguageData> fetchCategory(String lang) {
        return ApiGenerator.create(NearbyApi.class)
                .getSayHelloList(lang)
                .compose(ResponseTransformer.getInstance(LanguageData.class));
    }

    /**
     * All four values go to signConcat in the same order as to warnUser, so every field but the
     * sign is covered.
     */
    public static Single<AppSingleton> updateSettings(String userId, String key, String pipeline, String templateId) {
        String sign = RequestHeaders.signConcat(userId, key, pipeline, templateId);
        return ApiGenerator.create(NearbyApi.class)
                .warnUser(userId, key, pipeline, templateId, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<FullscreenTarget> fetchHomeInfo() {
        return ApiGenerator.create(NearbyApi.class)
                .getFullscreenInfo()
                .compose(ResponseTransformer.getInstance(FullscreenTarget.class));
    }

    public static Single<MenuGroup> fetchUserCard(String userId, String id, String version) {
        return ApiGenerator.create(NearbyApi.class)
                .getSecurityMenu(userId, id, version)
                .compose(ResponseTransformer.getInstance(MenuGroup.class));
    }

    /**
     * The reply is a list, so the element type RoomSummary again needs a TypeToken rather than a
     * class literal.
     */
    public static Single<List<RoomSummary>> fetchAllLevels() {
        return ApiGenerator.create(NearbyApi.class)
                .getClubList()
                .compose(ResponseTransformer.getInstance((new TypeToken<List<RoomSummary>>() {
                }).getType()));
    }

    /**
     * The caller builds both multipart file parts; only blogId and voiceKey are wrapped here, as
     * form text bodies, before submitRealNameAuth.
     */
    public static Single<AppSingleton> uploadTwoParts(String blogId, String voiceKey, MultipartBody.Part audioPart, MultipartBody.Part videoPart) {
        return ApiGenerator.create(NearbyApi.class)
                .submitRealNameAuth(RequestBody.create(MultipartBody.FORM, blogId),
                        RequestBody.create(MultipartBody.FORM, voiceKey),
                        audioPart, videoPart)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));

    }

    /**
     * offset and limit are sent as given; the CallLogItem list type goes through a TypeToken, and
     * the result is exposed as a one-item Flowable.
     */
    public static Flowable<List<CallLogItem>> fetchFeed(int offset, int limit) {
        return ApiGenerator.create(NearbyApi.class)
                .getCdrHistory(offset, limit)
                .compose(ResponseTransformer.getInstance(
                        (new TypeToken<List<CallLogItem>>() {
                        }).getType()))
                .toFlowable();
    }

    public static Flowable<ClubBanner> fetchAlbums(String memberId) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubInvite(memberId)
                .compose(ResponseTransformer.getInstance(ClubBanner.class))
                .toFlowable();
    }

    public static Single<ClubDetail> fetchDetailCard(String liveId) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubInfo(liveId)
                .compose(ResponseTransformer.getInstance(ClubDetail.class));
    }

    public static Flowable<AppSingleton> fetchTags(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .removeFans(userId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * Uploads a local image and returns only the URL string from the reply. The MIME type is
     * looked up through the app ContentResolver for the file Uri; the reply is decoded as a
     * String-to-String map and reduced to its iconurl entry.
     */
    public static Single<String> uploadIconUrl(String iconUrl) {
        File imageFile = new File(iconUrl);
        Uri uri = Uri.fromFile(imageFile);
        ContentResolver cR = AppContext.getContext().getContentResolver();
        String mime = cR.getType(uri);
        if (mime == null) mime = "image/*";
        RequestBody requestFile = RequestBody.create(MediaType.parse(mime), imageFile);
        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

        return ApiGenerator.create(NearbyApi.class)
                .uploadBlogImage(logoPart)
                .compose(ResponseTransformer.getInstance((new TypeToken<Map<String, String>>() {
                }).getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        // If the reply has no iconurl key, map.get returns null; RxJava 2 does not
                        // allow a null from map, so the Single fails with a NullPointerException
                        // instead of emitting.
                        return map.get("iconurl");
                    }
                });

    }

    public static Single<LiveMenuPage> fetchLevelInfo(String level) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubParty(level)
                .compose(ResponseTransformer.getInstance(LiveMenuPage.class));
    }

    public static Flowable<AppSingleton> fetchNotices(String channelId) {
        return ApiGenerator.create(NearbyApi.class)
                .disbandClub(channelId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    public static Single<AppSingleton> fetchGroupInfo(String userId, String secret, String keys) {
        return ApiGenerator.create(NearbyApi.class)
                .addBlogComment(userId, secret, keys)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * The network stream is built first and returned alone when fetchDb is false. Otherwise concat
     * subscribes to the cached read, waits for it to finish, then subscribes to the network read.
     * With a cached entry for dim, a subscriber gets two items, stored then fresh; on a miss, only
     * the fresh one. The network result is written to Realm only when start is 0.
     */
    public static Flowable<DynamicResult> fetchMergedFeed(final String dim, final int start, final int limit, final boolean fetchDb) {

        Flowable<DynamicResult> fromRemote = fetchAndCacheTab(dim, start, limit);
        if (!fetchDb) {
            return fromRemote;
        }

        Flowable<DynamicResult> fromDb = queryCachedTab(dim);

        return Flowable.concat(fromDb, fromRemote);
    }

    public static Single<LiveRoomResult> fetchLiveRoom(String pushId, String rawMsg, String status) {
        return ApiGenerator.create(NearbyApi.class)
                .joinLiveRoom(pushId, rawMsg, status)
                .compose(ResponseTransformer.getInstance(LiveRoomResult.class));
    }

    public static Single<ResultStatus> fetchSubscription(String userId, String blogId) {
        return ApiGenerator.create(NearbyApi.class)
                .setRemarkName(userId, blogId)
                .compose(ResponseTransformer.getInstance(ResultStatus.class));
    }

    // Emits a detached copy of the cached entry for the tab, or completes empty.
    public static Flowable<DynamicResult> queryCachedTab(final String tab) {
        // The Realm is opened now, on the calling thread, and kept in a one-slot array so the
        // callbacks below can close it and clear the reference, which a final local could not
        // allow. Realm instances are confined to the thread that opened them, and findFirstAsync
        // needs a thread with a Looper.
        final Realm[] realm = {Realm.getDefaultInstance()};

        // findFirstAsync returns at once with an object that is not yet loaded; the query runs in
        // the background and the object is filled in later.
        DynamicResult results = realm[0].where(DynamicResult.class)
                .equalTo("tab", tab)
                .findFirstAsync();

        // asFlowable emits the object on each change, including the first unloaded state, so the
        // filter drops emissions until isLoaded is true and firstOrError keeps only the first
        // loaded one.
        return results.<DynamicResult>asFlowable()
                .filter(new Predicate<DynamicResult>() {
                    @Override
                    public boolean test( DynamicResult entity) throws Exception {
                        return entity.isLoaded();
                    }
                })
                .firstOrError()
                .toFlowable()
                .flatMap(new Function<DynamicResult, Publisher<DynamicResult>>() {
                    @Override
                    public Publisher<DynamicResult> apply(DynamicResult entity) throws Exception {
                        // A loaded query that matched nothing gives an object that is not valid,
                        // so a cache miss completes empty. A hit is copied out with copyFromRealm,
                        // so the emitted object stays usable after the Realm is closed below.
                        if (entity != null && entity.isValid()) {
                            return Flowable.just(realm[0].copyFromRealm(entity));
                        }
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.<DynamicResult>empty())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The Realm is closed on completion, error or cancellation; clearing the
                        // slot after closing makes a second callback skip the close.
                        if (realm[0] != null) {
                            realm[0].close();
                            realm[0] = null;
                        }
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realm[0] != null) {
                            realm[0].close();
                            realm[0] = null;
                        }
                    }
                });

    }

    public static Single<AppSingleton> queryCachedTabPage(String userId, int page) {
        return ApiGenerator.create(NearbyApi.class)
                .reportUser(userId, page)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<AppSingleton> fetchEntry(String blogId) {
        return ApiGenerator.create(NearbyApi.class)
                .quitClub(blogId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Fetches one page for a tab and, only when page is 0, replaces the cached entry for that tab
     * in Realm as a side effect of success. Later pages pass through unstored, so what this method
     * stores for a tab is only ever a first page.
     */
    public static Flowable<DynamicResult> fetchAndCacheTab(final String tab, final int page, final int perpage) {
        return ApiGenerator.create(NearbyApi.class)
                .getBlogsByTab(tab, page, perpage)
                .compose(ResponseTransformer.getInstance(DynamicResult.class))
                .doOnSuccess(new Consumer<DynamicResult>() {
                    @Override
                    public void accept(final DynamicResult dimension) throws Exception {
                        if (page == 0) {
                            // The tab is set on the reply before storing because both the delete
                            // below and queryCachedTab find the entry by that field.
                            dimension.realmSet$tab(tab);
                            // the first page replaces the cached entry for this tab
                            Realm realm = Realm.getDefaultInstance();
                            // executeTransactionAsync returns at once and runs the write on
                            // Realm's background thread, so the value goes downstream without
                            // waiting; a cache read subscribed right after may still see the older
                            // entry.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    DynamicResult old = realm.where(DynamicResult.class)
                                            .equalTo("tab", tab)
                                            .findFirst();
                                    // A tab seen for the first time has no old entry, so nothing
                                    // is deleted before the insert.
                                    if (old != null) {
                                        old.cascadeDelete();
                                    }
                                    realm.insertOrUpdate(dimension);
                                }
                            });
                            // This local instance is closed right after the write is scheduled;
                            // the transaction body works through the Realm passed to execute, not
                            // this one.
                            realm.close();
                        }
                    }
                }).toFlowable();
    }

    public static Single<ResultStatus> fetchOrder(String blogId, String userId, String remarks, String userName) {
        return ApiGenerator.create(NearbyApi.class)
                .submitReport(blogId, userId, remarks, userName)
                .compose(ResponseTransformer.getInstance(ResultStatus.class));
    }

    public static Single<AppSingleton> fetchCount(int provinceId, String cityId) {
        return ApiGenerator.create(NearbyApi.class)
                .upJoinLiveRoom(provinceId, cityId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Same shape as fetchMergedFeed but keyed on unionId: with enable_db_cache true, the cached
     * SearchResult for unionId is emitted before the network one. Arguments reach
     * fetchAndCacheRecord by position, so callType fills its voiceId slot and controls caching.
     * With callType 0 the fresh result replaces the stored one under unionId; any other value
     * leaves the cache unchanged.
     */
    public static Flowable<SearchResult> fetchCachedRecords(
            final String unionId, final int accountId, final int userId,
            final float latitude, final float longitude, final int callType,
            final int roomId, final int pageNum, boolean enable_db_cache, String userName,
            String type, String areaId, String callerUserId) {

        Flowable<SearchResult> remote = fetchAndCacheRecord(unionId, accountId, userId, latitude, longitude, callType,
                roomId, pageNum, userName, type, areaId, callerUserId);

        if (!enable_db_cache) {
            return remote;
        }

        Flowable<SearchResult> local = queryCachedEntry(unionId);

        return Flowable.concat(local, remote);
    }

    /**
     * Same flow as uploadIconUrl but posted to uploadReportImage; it returns the reply's iconurl
     * value and fails the same way when that key is absent.
     */
    public static Single<String> uploadPhotoIconUrl(String iconPath) {
        File imageFile = new File(iconPath);
        Uri uri = Uri.fromFile(imageFile);
        ContentResolver cR = AppContext.getContext().getContentResolver();
        String mime = cR.getType(uri);
        if (mime == null) mime = "image/*";
        RequestBody requestFile = RequestBody.create(MediaType.parse(mime), imageFile);
        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);
        return ApiGenerator.create(NearbyApi.class)
                .uploadReportImage(logoPart)
                .compose(ResponseTransformer.getInstance((new TypeToken<Map<String, String>>() {
                }).getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("iconurl");
                    }
                });

    }

    /**
     * isAudioReady and isVideoReady are signed as ints under isaudio and isvideo but sent to
     * toggleLiveMedia as decimal strings; for example, 1 is sent as "1".
     */
    public static Single<AppSingleton> setVoiceStatus(String liveId, String key, int isAudioReady, int isVideoReady) {
        String sign = RequestHeaders.signSorted("voice_id", liveId, "stream_id", key,
                "isaudio", isAudioReady, "isvideo", isVideoReady);
        return ApiGenerator.create(NearbyApi.class)
                .toggleLiveMedia(liveId, key, String.valueOf(isAudioReady),
                        String.valueOf(isVideoReady), sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    // Emits a detached copy of the cached record list for the tab, or completes empty.
    public static Flowable<SearchResult> queryCachedEntry(final String blogId) {
        // Same cache-read pattern as queryCachedTab, applied to the SearchResult whose tab field
        // equals blogId. A miss or error completes empty, and the Realm is closed on termination
        // or cancellation.
        final Realm[] realm = {Realm.getDefaultInstance()};

        SearchResult results = realm[0].where(SearchResult.class)
                .equalTo("tab", blogId)
                .findFirstAsync();

        return results.<SearchResult>asFlowable()
                .filter(new Predicate<SearchResult>() {
                    @Override
                    public boolean test( SearchResult dimensions) throws Exception {
                        return dimensions.isLoaded();
                    }
                })
                .firstOrError()
                .toFlowable()
                .flatMap(new Function<SearchResult, Publisher<SearchResult>>() {
                    @Override
                    public Publisher<SearchResult> apply(SearchResult entity) throws Exception {
                        if (entity != null && entity.isValid()) {
                            return Flowable.just(realm[0].copyFromRealm(entity));
                        }
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.<SearchResult>empty())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realm[0] != null) {
                            realm[0].close();
                            realm[0] = null;
                        }
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realm[0] != null) {
                            realm[0].close();
                            realm[0] = null;
                        }
                    }
                });

    }

    /**
     * The timestamp is in whole seconds. The same createTime string is both signed under timestamp
     * and sent as the request field, so the two always agree.
     */
    public static Single<ChatRequest> fetchChatToken(String userId) {
        long l = System.currentTimeMillis() / 1000L;
        String createTime = String.valueOf(l);
        String sign = RequestHeaders.signSorted("roomid", userId, "timestamp", createTime);
        return ApiGenerator.create(NearbyApi.class)
                .initChatRoom(userId, createTime, sign)
                .compose(ResponseTransformer.getInstance(ChatRequest.class));
    }

    /**
     * Signs location and three ids: liveId under channelid, publicKey under live_userid and
     * liveUserId under userid. channelId and pushId go to addLiveVoice unsigned.
     */
    public static Single<AppSingleton> updateLiveStatus(String channelId, String liveId, int locationStatus,
                                                        String publicKey, String liveUserId, String pushId) {
        String sign = RequestHeaders.signSorted("location", locationStatus, "channelid", liveId, "live_userid", publicKey, "userid", liveUserId);
        return ApiGenerator.create(NearbyApi.class)
                .addLiveVoice(channelId, liveId, locationStatus, publicKey, liveUserId, pushId, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Runs the search and, only when voiceId is 0, stores the result under tab, replacing any
     * earlier SearchResult with that tab. With any other voiceId the result is returned uncached.
     * All arguments go straight to searchNearby in the same order.
     */
    public static Flowable<SearchResult> fetchAndCacheRecord(final String tab, int callType, int roomId, final float latitude,
                                                             float longitude, final int voiceId, final int pageNum, int key, String circleId,
                                                             String type, String searchKey, String sort) {

        return ApiGenerator.create(NearbyApi.class)
                .searchNearby(tab,
                        callType, roomId,
                        latitude, longitude, voiceId,
                        pageNum, key,circleId,type,searchKey,sort)
                .compose(ResponseTransformer.getInstance(SearchResult.class))
                .doOnSuccess(new Consumer<SearchResult>() {
                    @Override
                    public void accept(final SearchResult dimension) throws Exception {
                        if (voiceId == 0) {
                            // tab is the lookup key for both the delete below and
                            // queryCachedEntry, so it must be set before the insert.
                            dimension.realmSet$tab(tab);
                            // this result replaces the cached entry for this tab
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    SearchResult old = realm.where(SearchResult.class)
                                            .equalTo("tab", tab)
                                            .findFirst();
                                    if (old != null) {
                                        old.cascadeDelete();
                                    }
                                    realm.insertOrUpdate(dimension);
                                }
                            });
                            realm.close();
                        }
                    }
                }).toFlowable();
    }

    public static Flowable<AppSingleton> fetchStateFlow(String liveId, String callerId) {
        return ApiGenerator.create(NearbyApi.class)
                .kickClubMember(liveId, callerId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    public static Single<AppSingleton> fetchDetailById(String liveId) {
        return ApiGenerator.create(NearbyApi.class)
                .blockUser(liveId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * offset and limit are split around a fixed string argument in the getSearchTopUsers call; the
     * Friend list type goes through a TypeToken.
     */
    public static Flowable<List<Friend>> fetchRankList(int offset, int limit) {
        return ApiGenerator.create(NearbyApi.class)
                .getSearchTopUsers(offset, "dbt", limit)
                .compose(ResponseTransformer.getInstance((new TypeToken<List<Friend>>() {
                }).getType()))
                .toFlowable();

    }

    /**
     * Unlike fetchChatToken, the timestamp here is in milliseconds; it is passed to signSorted as
     * a long and sent as its decimal string. comments is first encoded by encryptToBase64, and
     * that encoded form, not the raw text, is both signed and sent. type and message go out
     * unsigned.
     */
    public static Single<ChatMessage> sendMessage(String liveId, int type,
                                                  String message, String comments) {
        long l = System.currentTimeMillis();
        String contentEncry = RequestHeaders.encryptToBase64(comments);
        String sign = RequestHeaders.signSorted("roomid", liveId, "timestamp", l, "content", contentEncry);
        return ApiGenerator.create(NearbyApi.class)
                .sendClubMessage(liveId, contentEncry, String.valueOf(l), type, message, sign)
                .compose(ResponseTransformer.getInstance(ChatMessage.class));
    }

    public static Single<List<BlogCommentInfo>> fetchComments(String blogId, int page, int limit) {
        return ApiGenerator.create(NearbyApi.class)
                .getBlogComments(blogId, page, limit)
                .compose(ResponseTransformer.getInstance((new TypeToken<List<BlogCommentInfo>>() {
                }).getType()));
    }

    public static Single<MessageListResult> fetchConfigSettings() {
        return ApiGenerator.create(NearbyApi.class)
                .getFullscreenMessages()
                .compose(ResponseTransformer.getInstance(MessageListResult.class));
    }

    /**
     * The caller's liveType is signed under the timestamp key and sent in the matching position of
     * sendLiveMessage, so the caller supplies that value instead of the clock. isLiveVoice is sent
     * as 1 for true and 0 for false, outside the signature.
     */
    public static Single<ChatMessage> sendRoomMessage(String liveId, String comments, boolean isLiveVoice, String liveType) {
        String contentEncry = RequestHeaders.encryptToBase64(comments);
        String sign = RequestHeaders.signSorted("roomid", liveId, "content", contentEncry, "timestamp", liveType);
        return ApiGenerator.create(NearbyApi.class)
                .sendLiveMessage(liveId, contentEncry, liveType, isLiveVoice ? 1 : 0, sign)
                .compose(ResponseTransformer.getInstance(ChatMessage.class));
    }

    public static Single<DynamicCount> fetchRecommendations() {
        return ApiGenerator.create(NearbyApi.class)
                .getNewBlogs()
                .compose(ResponseTransformer.getInstance(DynamicCount.class));
    }

    public static Single<MessageList> fetchUserSettings() {
        return ApiGenerator.create(NearbyApi.class)
                .getFullscreenMessageList()
                .compose(ResponseTransformer.getInstance(MessageList.class));
    }

    /**
     * Same signing as sendRoomMessage: the encoded content plus liveType under timestamp. msgType
     * and message reach sendChatMessage unsigned.
     */
    public static Single<ChatMessage> sendCustomMessage(String liveId, int msgType, String message,
                                                        String comments, String liveType) {
        String contentEncry = RequestHeaders.encryptToBase64(comments);
        String sign = RequestHeaders.signSorted("roomid", liveId, "content", contentEncry, "timestamp", liveType);

        return ApiGenerator.create(NearbyApi.class)
                .sendChatMessage(liveId, contentEncry, liveType, msgType, message, sign)
                .compose(ResponseTransformer.getInstance(ChatMessage.class));

    }

    public static Single<List<BlogContent>> fetchNewsList(int offset, int limit) {
        return ApiGenerator.create(NearbyApi.class)
                .getNewComments(offset, limit)
                .compose(ResponseTransformer.getInstance((new TypeToken<List<BlogContent>>() {
                }).getType()));
    }

    public static Single<JumpInfo> fetchHomeData() {
        return ApiGenerator.create(NearbyApi.class)
                .getSayHelloInfo()
                .compose(ResponseTransformer.getInstance(JumpInfo.class));
    }

    public static Single<ResultStatus> fetchRoomDetail(String orderId) {
        return ApiGenerator.create(NearbyApi.class)
                .addFriend(orderId)
                .compose(ResponseTransformer.getInstance(ResultStatus.class));
    }

    public static Single<String> uploadAvatarIconUrl(String avatarUrl) {
        File imageFile = new File(avatarUrl);
        Uri uri = Uri.fromFile(imageFile);
        ContentResolver cR = AppContext.getContext().getContentResolver();
        String mime = cR.getType(uri);
        if (mime == null) mime = "image/*";
        RequestBody requestFile = RequestBody.create(MediaType.parse(mime), imageFile);
        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

        return ApiGenerator.create(NearbyApi.class)
                .uploadDatingVerify(logoPart)
                .compose(ResponseTransformer.getInstance((new TypeToken<Map<String, String>>() {
                }).getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("iconurl");
                    }
                });
    }

    public static Single<HomeTopData> fetchStartupConfig() {
        return ApiGenerator.create(NearbyApi.class)
                .getChatRooms()
                .compose(ResponseTransformer.getInstance(HomeTopData.class));
    }

    public static Single<AppSingleton> fetchLiveStatus(String liveStatus) {
        return ApiGenerator.create(NearbyApi.class)
                .setYoungMode(liveStatus)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Unlike the other two merged methods, there is no flag here: the cached ChatRequest for
     * userId is always read first, then the network one, whose reply always overwrites the cache.
     */
    public static Flowable<ChatRequest> fetchChatRequestMerged(String userId) {
        Flowable<ChatRequest> fromDb = queryCachedChatRequest(userId);
        Flowable<ChatRequest> fromRemote = fetchAndCacheChatRequest(userId).toFlowable();
        return Flowable.concat(fromDb, fromRemote);
    }

    public static Flowable<List<FriendInfo>> fetchVideos(int offset, int limit) {
        return ApiGenerator.create(NearbyApi.class)
                .getMyFriends(offset, limit)
                .compose(ResponseTransformer.getInstance((new TypeToken<List<FriendInfo>>() {
                }).getType()))
                .toFlowable();
    }

    /**
     * Sends roomId, secretKey and liveDescription unsigned to startLive and decodes a
     * StartLiveResult.
     */
    public static Single<StartLiveResult> startLive(String roomId, String secretKey, String liveDescription) {
        return ApiGenerator.create(NearbyApi.class)
                .startLive(roomId, secretKey, liveDescription)
                .compose(ResponseTransformer.getInstance(StartLiveResult.class));
    }

    // Emits a detached copy of the cached chat request for the user, or completes empty.
    public static Flowable<ChatRequest> queryCachedChatRequest(final String userId) {
        // Same Realm read pattern as queryCachedTab, matching ChatRequest on its userid field. The
        // copy from copyFromRealm is detached, so subscribers may keep it after the instance is
        // closed.
        final Realm[] realm = {Realm.getDefaultInstance()};

        ChatRequest results = realm[0].where(ChatRequest.class)
                .equalTo("userid", userId)
                .findFirstAsync();

        return results.<ChatRequest>asFlowable()
                .filter(new Predicate<ChatRequest>() {
                    @Override
                    public boolean test( ChatRequest result) throws Exception {
                        return result.isLoaded();
                    }
                })
                .firstOrError()
                .toFlowable()
                .flatMap(new Function<ChatRequest, Publisher<ChatRequest>>() {
                    @Override
                    public Publisher<ChatRequest> apply(ChatRequest entity) throws Exception {
                        if (entity != null && entity.isValid()) {
                            return Flowable.just(realm[0].copyFromRealm(entity));
                        }
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.<ChatRequest>empty())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realm[0] != null) {
                            realm[0].close();
                            realm[0] = null;
                        }
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (realm[0] != null) {
                            realm[0].close();
                            realm[0] = null;
                        }
                    }
                });

    }

    public static Single<StatusContent> fetchTopicList() {
        return ApiGenerator.create(NearbyApi.class)
                .getPayUserSeller()
                .compose(ResponseTransformer.getInstance(StatusContent.class));
    }

    public static Single<AppSingleton> fetchLiveRoomInfo(String viewId) {
        return ApiGenerator.create(NearbyApi.class)
                .unblockUser(viewId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Caches every successful reply, with no page condition. The userid field is set to the
     * requested id so queryCachedChatRequest can find it; the old row is removed through
     * cascadeDelete and the new one is inserted in an async transaction.
     */
    public static Single<ChatRequest> fetchAndCacheChatRequest(final String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .getChatRequest(userId)
                .compose(ResponseTransformer.getInstance(ChatRequest.class))
                .doOnSuccess(new Consumer<ChatRequest>() {
                    @Override
                    public void accept(final ChatRequest matchingList) throws Exception {
                        matchingList.realmSet$userid(userId);
                        // replace the cached chat request for this user
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                ChatRequest old = realm.where(ChatRequest.class)
                                        .equalTo("userid", userId)
                                        .findFirst();
                                if (old != null) {
                                    old.cascadeDelete();
                                }
                                realm.insertOrUpdate(matchingList);
                            }
                        });
                        // Closed right after the write is scheduled, as in fetchAndCacheTab; the
                        // transaction uses its own Realm argument.
                        realm.close();
                    }
                });
    }

    public static Single<UserIdHolder> fetchBalance() {
        return ApiGenerator.create(NearbyApi.class)
                .getRandomUser()
                .compose(ResponseTransformer.getInstance(UserIdHolder.class));
    }

    public static Single<AppSingleton> fetchTopicDetail(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .removeSecurityStaff(userId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * All four strings go to avOnOff unchanged and unsigned; the reply is exposed as a one-item
     * Flowable.
     */
    public static Flowable<AppSingleton> fetchPagedRecords(
            String primaryKey, String callType, String userTypePriv, String provinceName) {
        return ApiGenerator.create(NearbyApi.class)
                .avOnOff(primaryKey, callType, userTypePriv, provinceName)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * The reply is decoded with the raw Map class. Because Java generics are erased, the declared
     * String value type is not checked when the map is built, and a non-string value fails only
     * where a caller reads it as a String.
     */
    public static Single<Map<String, String>> fetchMap(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .getRemarkNames(userId)
                .compose(ResponseTransformer.getInstance(Map.class));
    }

    public static Single<AppSingleton> fetchStatusDetail(String blogId, String type) {
        return ApiGenerator.create(NearbyApi.class)
                .cancelClubAsk(blogId, type)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Flowable<List<MsgUserInfo>> fetchFollowers(String viewId) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubMembers(viewId)
                .compose(ResponseTransformer.getInstance((new TypeToken<List<MsgUserInfo>>() {
                }).getType()))
                .toFlowable();
    }

    public static Single<SignInInfo2> fetchWalletInfo() {
        return ApiGenerator.create(NearbyApi.class)
                .getSignInIndex()
                .compose(ResponseTransformer.getInstance(SignInInfo2.class));
    }

    /**
     * imagePath is read as a local file and sent as an octet-stream part named image with its base
     * name, with userId as a form field beside it.
     */
    public static Flowable<AppSingleton> uploadFileFlow(String userId, String imagePath) {
        File imageFile = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

        return ApiGenerator.create(NearbyApi.class)
                .updateClubImage(RequestBody.create(MultipartBody.FORM, userId), logoPart)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();

    }

    public static Flowable<InviteList> fetchCharacters(String unionId) {
        return ApiGenerator.create(NearbyApi.class)
                .getClubInviteList(unionId)
                .compose(ResponseTransformer.getInstance(InviteList.class))
                .toFlowable();
    }

    public static Single<ResultStatus> fetchVersionInfo() {
        return ApiGenerator.create(NearbyApi.class)
                .signIn()
                .compose(ResponseTransformer.getInstance(ResultStatus.class));
    }

    public static Flowable<AppSingleton> fetchRoomFlow(String acRoomGUID, String acp, String acrs) {
        return ApiGenerator.create(NearbyApi.class)
                .updateClubInfo(acRoomGUID, acp, acrs)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    public static Flowable<ConnectId> fetchEventsFlow(String unionId, String taskId, String taskProject) {
        return ApiGenerator.create(NearbyApi.class)
                .connectClub(unionId, taskId, taskProject)
                .compose(ResponseTransformer.getInstance(ConnectId.class))
                .toFlowable();
    }

    /**
     * Decodes into the same HomeTopData type as fetchStartupConfig, but from getChatRoomBriefs
     * instead of getChatRooms.
     */
    public static Single<HomeTopData> fetchAppConfig() {
        return ApiGenerator.create(NearbyApi.class)
                .getChatRoomBriefs()
                .compose(ResponseTransformer.getInstance(HomeTopData.class));
    }

    public static Flowable<AppSingleton> fetchStatsFlow(String sessionId, String stId) {
        return ApiGenerator.create(NearbyApi.class)
                .unfreezeAction(sessionId, stId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * Each successful result is also saved through DataCache.saveUserSetting; doOnSuccess runs
     * that save before downstream subscribers receive the value.
     */
    public static Flowable<ImageRandomList> fetchCurrentUser() {
        return ApiGenerator.create(NearbyApi.class)
                .getRandomImages()
                .compose(ResponseTransformer.getInstance(ImageRandomList.class))
                .doOnSuccess(new Consumer<ImageRandomList>() {
                    @Override
                    public void accept(ImageRandomList imageRandomList) throws Exception {
                        if (imageRandomList != null) {
                            DataCache.getInstance().saveUserSetting(imageRandomList);
                        }
                    }
                })
                .toFlowable();
    }

    public static Flowable<RoomTarget> fetchPlayerState(String liftId, String libId) {
        return ApiGenerator.create(NearbyApi.class)
                .chooseClub(liftId, libId)
                .compose(ResponseTransformer.getInstance(RoomTarget.class))
                .toFlowable();
    }

    /**
     * The timestamp is in milliseconds; it is signed as a long under timestamp, together with
     * replayKey under roomid, and sent as a decimal string to getClubDetail.
     */
    public static Single<ChatConfig> fetchRoomTimestamp(String replayKey) {
        long createTime = System.currentTimeMillis();
        String sign = RequestHeaders.signSorted("roomid", replayKey, "timestamp", createTime);
        return ApiGenerator.create(NearbyApi.class)
                .getClubDetail(replayKey, String.valueOf(createTime), sign)
                .compose(ResponseTransformer.getInstance(ChatConfig.class));

    }

    public static Flowable<AppSingleton> fetchSummaryFlow(String voiceTypeKey, String userBriefId) {
        return ApiGenerator.create(NearbyApi.class)
                .banClubMember(voiceTypeKey, userBriefId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * Same three-string shape and LiveRoomResult type as fetchLiveRoom, but the values go to
     * getLiveSessionData.
     */
    public static Single<LiveRoomResult> fetchLiveRoomSummary(String pushId, String rawMsg, String filters) {
        return ApiGenerator.create(NearbyApi.class)
                .getLiveSessionData(pushId, rawMsg, filters)
                .compose(ResponseTransformer.getInstance(LiveRoomResult.class));
    }

    /**
     * The ConnectUser list type goes through a TypeToken; the result stays a Single, unlike the
     * Flowable list methods.
     */
    public static Single<List<ConnectUser>> fetchRoomMembers(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .getConnectApplies(userId)
                .compose(ResponseTransformer.getInstance((new TypeToken<List<ConnectUser>>() {
                }).getType()));
    }

    public static Single<AppSingleton> fetchFlagStatus(String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .unfreezeUser(userId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<AppSingleton> fetchBindStatus(String voiceId, String type) {
        return ApiGenerator.create(NearbyApi.class)
                .unbindClubMember(voiceId, type)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<LiveUserResponse> fetchIconData(String voiceId, String userId) {
        return ApiGenerator.create(NearbyApi.class)
                .endLiveBroadcast(voiceId, userId)
                .compose(ResponseTransformer.getInstance(LiveUserResponse.class));
    }

    public static Single<AppSingleton> submitReview(String memId, String callerId, String message, String device) {
        return ApiGenerator.create(NearbyApi.class)
                .dealClubAsk(memId, callerId, message, device)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    public static Single<LiveAnchorResponse> fetchUserSpecs(String hostId, String toLiveId) {
        return ApiGenerator.create(NearbyApi.class)
                .getLiveRoomRecommend(hostId, toLiveId)
                .compose(ResponseTransformer.getInstance(LiveAnchorResponse.class));
    }

    /**
     * channelId is signed under roomid, isLivelock under location and livelocka under is_lock; all
     * three are sent to clubLocationLock with the sign.
     */
    public static Single<AppSingleton> setRoomLock(String channelId, int isLivelock, int livelocka) {
        String sign = RequestHeaders.signSorted("roomid", channelId, "location", isLivelock, "is_lock", livelocka);
        return ApiGenerator.create(NearbyApi.class)
                .clubLocationLock(channelId, isLivelock, livelocka, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * signConcat receives otAccountId and then voiceTypeId, the same order as the request
     * arguments, so both values are covered by the sign.
     */
    public static Single<AppSingleton> submitSignedCheck(String voiceTypeId, String otAccountId) {
        String sign = RequestHeaders.signConcat(otAccountId, voiceTypeId);
        return ApiGenerator.create(NearbyApi.class)
                .getSecurityStaffDisabled(otAccountId, voiceTypeId, sign)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }


}
