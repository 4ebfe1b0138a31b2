/*
 * Wraps user, login, profile, banner and upload endpoints of UserApi and NearbyApi as RxJava
 * Single and Flowable streams, and keeps the locally cached current user and login in step with
 * successful calls. Most methods build an API proxy through ApiGenerator, call one endpoint and
 * compose ResponseTransformer to parse the reply into a model, named either by a Class or, for
 * generic lists and maps, by a Gson TypeToken Type. Signed calls first derive a seconds timestamp,
 * Base64-encrypted fields or a device blob through RequestHeaders, then pass those same values
 * both to signSorted and to the request. Several updaters patch the user read from DataCache
 * inside doOnSuccess and write it back through saveUser, so local state changes only after the
 * transformed call succeeds. Banners are cached in Realm by position and read back local-first
 * through loadCachedThenRemote.
 */
package app.call.api;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dalretec.torvatix.data.model.MsgUserInfo;
import com.dalretec.torvatix.data.model.RandomBoxPrizeResult;
import com.dalretec.torvatix.data.model.ReWard;
import com.dalretec.torvatix.data.model.RedPacketInfo;
import com.dalretec.torvatix.data.model.UserUpdateResp;
import com.dalretec.torvatix.data.model.VipRecharge;
import com.dalretec.torvatix.data.model.msg.FullLanguge;
import com.dalretec.torvatix.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.torvatix.net.ApiGenerator;

import app.badge.CacheUtil;
import app.badge.RequestHeaders;
import app.call.model.delete.DataCache;
import app.data.model.RandomNameResult;
import app.data.model.BannerInfo;
import app.data.model.CallRecord;
import app.data.model.FeeRateResponse;
import app.data.model.Friend;
import app.data.model.InitConfig;
import app.data.model.ItemListResponse;
import app.data.model.LoginInfo;
import app.data.model.MessageBox;
import app.data.model.PayInfo2;
import app.data.model.RoomInfo;
import app.data.model.SocialCounts;
import app.data.model.TotalSummary;
import app.data.model.UserInfo2;
import app.data.model.UserListResult;
import app.data.model.ResultStatus;
import app.data.model.GiftMessage;
import e.v.a.b.d.gift.GiftCategory;
import e.v.a.b.d.gift.GiftWrapper;
import app.nearby.api.NearbyApi;
import app.nearby.api.UserApi;
import api.rx.AppSingleton;
import api.rx.ResponseTransformer;
import app.AppContext;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

/**
 * All members are static, so callers never create an instance; shared state lives in the two
 * static fields, the DataCache singleton and the default Realm.
 */
public class UserRepository2 {

    /**
     * Fetches a red packet by id with a signed request whose signature covers only the id and the
     * timestamp.
     */
    public static Single<PayInfo2> getRedPacket(String id) {
        // Seconds since the epoch by integer division, so 1700000000999 ms becomes 1700000000. It
        // is taken when this method runs, not when the Single is subscribed, so a Single kept and
        // subscribed later still carries this earlier value.
        long timestamp = System.currentTimeMillis() / 1000;
        // signSorted receives alternating key and value arguments; the values signed here are the
        // same ones passed to getRedPacket below, so change both together when editing either.
        String signStr = RequestHeaders.signSorted("redpacket_id", id,
                "timestamp", timestamp);
        return ApiGenerator.createApi(UserApi.class)
                .getRedPacket(id, timestamp, signStr)
                .compose(ResponseTransformer.getInstance(PayInfo2.class));
    }

    /**
     * The Single from getCsjReward is converted to a Flowable that emits the one parsed ReWard and
     * completes, or signals the error.
     */
    public static Flowable<ReWard> getRewards() {
        return ApiGenerator.createApi(UserApi.class)
                .getCsjReward()
                .compose(ResponseTransformer.getInstance(ReWard.class))
                .toFlowable();
    }

    /**
     * Uses the same signed pair as getRedPacket but calls openRedPacket and also sends pwd, which
     * stays outside the signature.
     */
    public static Single<PayInfo2> grabRedPacket(String id, String pwd) {
        long timestamp = System.currentTimeMillis() / 1000;
        String signStr = RequestHeaders.signSorted("redpacket_id", id,
                "timestamp", timestamp);
        return ApiGenerator.createApi(UserApi.class)
                .openRedPacket(id, timestamp, signStr, pwd)
                .compose(ResponseTransformer.getInstance(PayInfo2.class));
    }

    /**
     * 发送验证码用的type.
     */
    public interface SmsType {
        /**
         * Each constant is sent as the type request field and also signed under the type key;
         * requestVerifyCode takes it from its caller, while saveBusinessCard, realnameVerify and
         * verifyMobile each fix their own.
         */
        int typeSignup = 1;
        int typeRecover = 2;
        int typeBindMobile = 3;//绑定手机
        int typeRealname = 5;//绑定身份认证
        int typeChangeMobile = 6;
    }

    /**
     * clearCache resets both fields to null; getCurrentUser and getCurrentLogin read through
     * DataCache, not from these fields.
     */
    private static LoginInfo loginCache;
    private static UserInfo2 userCache;

    /**
     * Every caller in this class checks the result for null before patching it, since no user may
     * be cached yet.
     */
    public static UserInfo2 getCurrentUser() {
        return DataCache.getInstance().getUserInfo();
    }

    /**
     * Request: userid timestamp sign
     */
    public static Flowable<GiftWrapper> getUserProfile(String userId) {
        // Timestamp and signature follow the same scheme as getRedPacket with userid as the signed
        // key; the request goes to getAccost and is parsed as GiftWrapper.
        long timestamp = System.currentTimeMillis() / 1000;
        String signStr = RequestHeaders.signSorted("userid", userId,
                "timestamp", timestamp);

        return ApiGenerator.createApi(UserApi.class)
                .getAccost(userId, timestamp, signStr)
                .compose(ResponseTransformer.getInstance(GiftWrapper.class))
                .toFlowable();
    }

    /**
     * Unsigned lookup by user id, parsed as GiftMessage and returned as a Single.
     */
    public static Single<GiftMessage> queryGuardian(String userId) {
        return ApiGenerator.createApi(UserApi.class)
                .queryGuardian(userId)
                .compose(ResponseTransformer.getInstance(GiftMessage.class));
    }

    public static Single<ResultStatus> saveSayHelloImage(String url) {
        return ApiGenerator.createApi(UserApi.class)
                .saveSayHelloImage(url)
                .compose(ResponseTransformer.getInstance(ResultStatus.class));
    }

    /**
     * Passes page, pageSize and category unsigned to getQingmiList and exposes the parsed
     * MessageBox as a one-item Flowable.
     */
    public static Flowable<MessageBox> getPagedItems(int page, int pageSize, int category) {
        return ApiGenerator.createApi(UserApi.class)
                .getQingmiList(page, pageSize, category)
                .compose(ResponseTransformer.getInstance(MessageBox.class))
                .toFlowable();
    }

    /**
     * Mobile and password are each encrypted to Base64 before use, and encryptedParams is the
     * device blob from buildEncryptedParams; the signature is built over these encrypted forms,
     * not the plain inputs.
     */
    public static Single<LoginInfo> loginByPassword(String mobile, String userId, String password, String deviceToken) {
        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String encryptedMobile = RequestHeaders.encryptToBase64(mobile);
        String encryptedPassword = RequestHeaders.encryptToBase64(password);
        // The signed keys are areacode, mobile, userid, password, device and devicetoken; the
        // leading "1" passed to login is sent but not signed, so adding or renaming a request
        // field means editing this list as well.
        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", encryptedMobile,
                "userid", userId,
                "password", encryptedPassword,
                "device", encryptedParams,
                "devicetoken", deviceToken);

        // No doOnSuccess saves the result here, unlike loginWithUserId; a caller that wants the
        // login persisted must pass it to saveLogin itself.
        return ApiGenerator.createApi(UserApi.class)
                .login("1", "0086", encryptedMobile,
                        userId, encryptedPassword,
                        deviceToken, encryptedParams, signStr)
                .compose(ResponseTransformer.getInstance(LoginInfo.class));
    }

    /**
     * Clears both static fields first, then deletes the persisted login and user rows inside one
     * Realm transaction, and closes the instance opened here.
     */
    public static void clearCache() {
        loginCache = null;
        userCache = null;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findFirst returns at most one row of each type, so only the first stored row is
                // deleted; an empty table yields null, which the checks below skip.
                LoginInfo loginInfo = realm.where(LoginInfo.class).findFirst();
                UserInfo2 userInfo = realm.where(UserInfo2.class).findFirst();

                if (loginInfo != null) {
                    loginInfo.deleteFromRealm();
                }
                if (userInfo != null) {
                    userInfo.deleteFromRealm();
                }
            }
        });
        // executeTransaction runs synchronously and has already committed by this point, so
        // closing the instance here does not cut the write short.
        realm.close();
    }

    /**
     * Unsigned call parsed as TotalSummary and exposed as a one-item Flowable.
     */
    public static Flowable<TotalSummary> getInviteCredit() {
        return ApiGenerator.createApi(UserApi.class)
                .getInviteCredit()
                .compose(ResponseTransformer.getInstance(TotalSummary.class))
                .toFlowable();
    }

    /**
     * Returned as a Single, so the caller receives exactly one SocialCounts or an error.
     */
    public static Single<SocialCounts> getGrowth() {
        return ApiGenerator.createApi(UserApi.class)
                .getGrowth()
                .compose(ResponseTransformer.getInstance(SocialCounts.class));
    }

    /**
     * Sends the box id to openRandomBox and wraps the parsed RandomBoxPrizeResult as a one-item
     * Flowable.
     */
    public static Flowable<RandomBoxPrizeResult> getRandomBoxPrize(String id) {
        return ApiGenerator.createApi(UserApi.class)
                .openRandomBox(id).compose(ResponseTransformer.getInstance(RandomBoxPrizeResult.class)).toFlowable();
    }

    public static Flowable<RandomBoxCheckInfo> getRandomBoxCheck(String id) {
        // The anonymous TypeToken subclass captures RandomBoxCheckInfo as a reflective Type, which
        // goes to the Type overload of getInstance with an explicit type witness for the stream's
        // element type.
        TypeToken<RandomBoxCheckInfo> typeHolder = new TypeToken<RandomBoxCheckInfo>(){};
        Type paramsType = typeHolder.getType();
        return ApiGenerator.createApi(UserApi.class)
                .checkRandomBox(id).compose(ResponseTransformer.<RandomBoxCheckInfo>getInstance(paramsType)).toFlowable();
    }

    /**
     * Eight key-value pairs are signed; openid, unionid, name, iconUrl and type go out as given,
     * gender is signed as an int, and only the device blob comes from buildEncryptedParams.
     */
    public static Single<LoginInfo> loginThirdParty(String deviceToken,
                                                    String type, String openid,
                                                    String unionid, String name, int gender,
                                                    String iconUrl) {
        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String signStr = RequestHeaders.signSorted("devicetoken", deviceToken,
                "gender", gender,
                "iconurl", iconUrl,
                "name", name,
                "device", encryptedParams,
                "openid", openid,
                "unionid", unionid,
                "type", type);

        // The request takes type, openid, unionid, name, gender, iconUrl, deviceToken, device blob
        // and sign in that order, which differs from the signing order because signing pairs
        // values by key, not by position.
        return ApiGenerator.createApi(UserApi.class)
                .loginByOpenId(type, openid, unionid, name, gender, iconUrl,
                        deviceToken, encryptedParams, signStr)
                .compose(ResponseTransformer.getInstance(LoginInfo.class));
    }

    /**
     * Signs the login token s together with the device token and device blob; s is sent as given
     * under the logintoken key.
     */
    public static Single<LoginInfo> loginByToken(String s, String deviceToken) {
        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String signStr = RequestHeaders.signSorted("logintoken", s,
                "devicetoken", deviceToken,
                "device", encryptedParams);

        return ApiGenerator.createApi(UserApi.class)
                .quickLogin(s, deviceToken, encryptedParams, signStr)
                .compose(ResponseTransformer.getInstance(LoginInfo.class));
    }

    /**
     * Sends supeiId, action and cmd unsigned to quitSupei and parses the reply as AppSingleton.
     */
    public static Flowable<AppSingleton> quitSupei(String supeiId, String action, String cmd) {
        return ApiGenerator.createApi(UserApi.class)
                .quitSupei(supeiId, action, cmd)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    public static Single<RandomNameResult> getRandomName() {
        return ApiGenerator.createApi(UserApi.class)
                .getRandomName()
                .compose(ResponseTransformer.getInstance(RandomNameResult.class));
    }

    /**
     * mobile 用户手机号
     * verifyCode 验证码
     * password 用户密码
     * deviceToken 设备token
     */
    public static Single<LoginInfo> register(String mobile, String verifyCode,
                                                  String password, String deviceToken) {
        // Mobile, verify code and password are all encrypted to Base64 before signing, so the
        // signature covers the encrypted strings.
        String encodePassword = RequestHeaders.encryptToBase64(password);
        String encodeMobile = RequestHeaders.encryptToBase64(mobile);
        String encodeVerifyCode = RequestHeaders.encryptToBase64(verifyCode);

        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", encodeMobile,
                "verifycode", encodeVerifyCode,
                "password", encodePassword,
                "devicetoken", deviceToken);

        // Here deviceToken comes before the encrypted password while the signature lists password
        // first, since keys rather than positions tie the two together; the returned LoginInfo is
        // not stored by this method.
        return ApiGenerator.createApi(UserApi.class)
                .register("1", "0086", encodeMobile,
                        encodeVerifyCode, deviceToken, encodePassword, signStr)
                .compose(ResponseTransformer.getInstance(LoginInfo.class));
    }

    /**
     * The caller supplies timestamp and signStr already computed; this method only forwards them
     * to getUserInfo with a null second slot and the fixed "group" value.
     */
    public static Single<UserInfo2> joinGroup(String userId, String timestamp, String signStr) {
        return ApiGenerator.createApi(UserApi.class)
                .getUserInfo(userId, null, timestamp, signStr, "group")
                .compose(ResponseTransformer.getInstance(UserInfo2.class));
    }

    /**
     * The age bounds, userid, province, city, offset and limit are passed unsigned, in the order
     * searchFilter expects, to the NearbyApi endpoint.
     */
    public static Flowable<List<Friend>> getFriendList(int maxAge, int minAge, String userid, String province,
                                                       String city, int offset, int limit) {

        // A Class cannot express List<Friend> because of type erasure, so the anonymous TypeToken
        // subclass captures the full generic type for the Type overload of getInstance.
        TypeToken<List<Friend>> typeHolder = new TypeToken<List<Friend>>() {};

        Type paramsType = typeHolder.getType();
        return ApiGenerator.createApi(NearbyApi.class)
                .searchFilter(maxAge, minAge, userid, province, city, offset, limit)
                .compose(ResponseTransformer.<List<Friend>>getInstance(paramsType))
                .toFlowable();
    }

    /**
     * 查找用户
     */
    public static Single<UserInfo2> getUserInfo(String annual) {
        // The argument fills the first slot of getUserInfoBrief and the second is null;
        // getUserInfoById calls the same endpoint with the slots swapped.
        return ApiGenerator.createApi(UserApi.class)
                .getUserInfoBrief(annual, null)
                .compose(ResponseTransformer.getInstance(UserInfo2.class));
    }

    /**
     * 查询用户
     *
     * @param userId 用户Id
     */
    public static Single<UserInfo2> getUserInfoById(String userId) {
        // userId fills the second getUserInfoBrief slot, with the first left null.
        return ApiGenerator.createApi(UserApi.class)
                .getUserInfoBrief(null, userId)
                .compose(ResponseTransformer.getInstance(UserInfo2.class));
    }

    /**
     * 检查验证码并设置密码
     */
    @SuppressWarnings("unchecked")
    public static Flowable<AppSingleton> checkVerifyCode(String phone, String code, String pwd) {
        // Password, phone and code are encrypted first; the encrypted password is signed under
        // passwd_one, and the leading "1" passed to resetDatingPassword is not signed.
        String password = RequestHeaders.encryptToBase64(pwd);
        String encryptedMobile = RequestHeaders.encryptToBase64(phone);
        String encryptedVerifyCode = RequestHeaders.encryptToBase64(code);
        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", encryptedMobile,
                "verifycode", encryptedVerifyCode,
                "passwd_one", password);
        return ApiGenerator.createApi(UserApi.class)
                .resetDatingPassword("1", "0086",
                        encryptedMobile, encryptedVerifyCode,
                        password, signStr)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    /**
     * type is fixed to SmsType.typeChangeMobile, and only the encrypted mobile, type and device
     * blob are signed; code, deviceToken, keywordTag and action are sent outside the signature.
     */
    public static Single<ResultStatus> saveBusinessCard(String code, String mobile, String deviceToken,
                                                     String keywordTag, String action) {
        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String encryptedMobile = RequestHeaders.encryptToBase64(mobile);
        int type = SmsType.typeChangeMobile;
        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", encryptedMobile,
                "type", type,
                "udid", encryptedParams);
        return ApiGenerator.createApi(UserApi.class)
                .saveBusinessCard(code, encryptedMobile,
                        deviceToken, keywordTag, action,
                        type, encryptedParams, signStr)
                .compose(ResponseTransformer.getInstance(ResultStatus.class))
                .doOnSuccess(new Consumer<ResultStatus>() {
                    @Override
                    public void accept(ResultStatus loginInfo) throws Exception {
                    }
                });
    }

    /**
     * Sends userId, detailedDes, type and the caller's timestamp through getNearby and parses a
     * ResultStatus; no signature is computed here.
     */
    public static Single<ResultStatus> submitReport(String userId, String detailedDes,
                                                    String type, String timestamp) {
        return ApiGenerator.createApi(UserApi.class)
                .getNearby(userId, detailedDes, type, timestamp)
                .compose(ResponseTransformer.getInstance(ResultStatus.class))
                .doOnSuccess(new Consumer<ResultStatus>() {
                    @Override
                    public void accept(ResultStatus loginInfo) throws Exception {
                    }
                });
    }

    /**
     * Unsigned follow by user id; removeFollow calls its own endpoint with the same shape.
     */
    public static Single<AppSingleton> addFollow(String userId) {
        return ApiGenerator.createApi(UserApi.class)
                .addFollow(userId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * The caller computes signStr and timestamp; all four values are forwarded unchanged in the
     * order sign, timestamp, pwd, pwdMd5.
     */
    public static Single<RedPacketInfo> putRedPacket(String signStr, String timestamp, String pwd, String pwdMd5) {
        return ApiGenerator.createApi(UserApi.class)
                .putRedPacket(signStr, timestamp, pwd, pwdMd5)
                .compose(ResponseTransformer.getInstance(RedPacketInfo.class));
    }

    /**
     * The caller supplies sign, and the request order differs from the parameters: expires is
     * passed before providerId.
     */
    public static Single<Map<String, String>> addSayHello(String sign, String targetUserId,
                                                             String providerId, long expires) {
        return ApiGenerator.createApi(UserApi.class)
                .addSayHello(sign, targetUserId, expires, providerId)
                .compose(ResponseTransformer.getInstance(Map.class));
    }

    /**
     * On success the cached user's hobby list for the given category is replaced by the
     * comma-separated content; the other categories keep their lists.
     */
    public static Single<ResultStatus> updateHobbies(String category, String content) {
        return ApiGenerator.createApi(UserApi.class)
                .setDatingLabel(category, content)
                .compose(ResponseTransformer.getInstance(ResultStatus.class))
                .doOnSuccess(new Consumer<ResultStatus>() {
                    @Override
                    public void accept(ResultStatus status) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo == null) {
                            return;
                        }

                        // Recognized categories are personal, movement, music and food; any other
                        // value changes no list, yet saveUser below still rewrites the user.
                        switch (category) {
                            case "personal":
                                RealmList<String> list = new RealmList<>();
                                // String.split drops trailing empty pieces: "hiking,tea," gives
                                // [hiking, tea], "a,,b" keeps an empty middle item, an empty
                                // content gives one empty string, and "," gives no items at all.
                                String[] personalLabels = content.split(",");
                                for (String personalLabel : personalLabels) {
                                    list.add(personalLabel);
                                }
                                // The new list replaces the whole personal list rather than being
                                // appended to the old one.
                                userInfo.realmGet$hobbies().realmSet$personal(list);
                                break;
                            case "movement":
                                RealmList<String> movementlist = new RealmList<>();
                                String[] movementLabels = content.split(",");
                                for (String movementLabel : movementLabels) {
                                    movementlist.add(movementLabel);
                                }
                                userInfo.realmGet$hobbies().realmSet$movement(movementlist);
                                break;
                            case "music":
                                RealmList<String> musicList = new RealmList<>();
                                String[] musicLabels = content.split(",");
                                for (String musicLabel : musicLabels) {
                                    musicList.add(musicLabel);
                                }
                                userInfo.realmGet$hobbies().realmSet$music(musicList);
                                break;
                            case "food":
                                RealmList<String> foodList = new RealmList<>();
                                String[] foodLabels = content.split(",");
                                for (String foodLabel : foodLabels) {
                                    foodList.add(foodLabel);
                                }
                                userInfo.realmGet$hobbies().realmSet$food(foodList);
                                break;
                        }
                        // Runs after the switch for every category, persisting the patched user
                        // through DataCache.
                        saveUser(userInfo);
                    }
                });
    }

    /**
     * Unsigned call whose ResultStatus is wrapped as a one-item Flowable.
     */
    public static Flowable<ResultStatus> getAdReward() {
        return ApiGenerator.createApi(UserApi.class)
                .getAdReward()
                .compose(ResponseTransformer.getInstance(ResultStatus.class))
                .toFlowable();
    }

    /**
     * DataCache keeps the login under saveInitConfig; getCurrentLogin reads it back through
     * getInitConfig.
     */
    public static void saveLogin(LoginInfo loginInfo) {
        DataCache.getInstance().saveInitConfig(loginInfo);
    }

    /**
     * albumImages goes out as one string and the reply is parsed as ItemListResponse.
     */
    public static Single<ItemListResponse> setAlbumPhotos(String albumImages) {
        return ApiGenerator.createApi(UserApi.class)
                .setAlbumPhotos(albumImages)
                .compose(ResponseTransformer.getInstance(ItemListResponse.class));
    }

    /**
     * Both the old and new passwords are Base64-encrypted and sent unsigned to resetLoginPassword.
     */
    public static Single<AppSingleton> verifyPassword(String old, String newPassword) {
        String oldPwd = RequestHeaders.encryptToBase64(old);
        String newPwd = RequestHeaders.encryptToBase64(newPassword);
        return ApiGenerator.createApi(UserApi.class)
                .resetLoginPassword(oldPwd, newPwd)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * 密码登录
     * <p>
     * userId 用户 id
     * signStr 参数签名
     */
    public static Single<LoginInfo> loginWithUserId(String userId, String password) {
        // Unlike loginByPassword, password is used exactly as passed, without encryptToBase64, and
        // mobile and devicetoken are empty strings, both signed and sent that way.
        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", "",
                "userid", userId,
                "password", password,
                "device", encryptedParams,
                "devicetoken", "");

        return ApiGenerator.createApi(UserApi.class)
                .login("1", "0086", "", userId, password,
                        "", encryptedParams, signStr)
                .compose(ResponseTransformer.getInstance(LoginInfo.class))
                .doOnSuccess(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {
                        saveLogin(loginInfo);
                    }
                });
    }

    /**
     * Saves with a null sysinit config; use saveUserWithSysinit when a reply carries one.
     */
    public static void saveUser(UserInfo2 userInfo) {
        saveUserWithSysinit(userInfo, null);
    }

    /**
     * With withCache true, concat subscribes to the network only after the local query completes,
     * so a cached banner is emitted first and the fresh one second; with no cached row only the
     * network result appears. With withCache false only the network banner is emitted.
     */
    public static Flowable<BannerInfo> loadCachedThenRemote(int pos, boolean withCache) {
        return withCache ? Flowable.concat(queryLocalByPos(pos), fetchAndCachePos(pos).toFlowable()) :
                fetchAndCachePos(pos).toFlowable();
    }

    /**
     * Every user write in this class ends here; initConfig may be null, as saveUser passes.
     */
    public static void saveUserWithSysinit(UserInfo2 user, InitConfig initConfig) {
        DataCache.getInstance().saveUserInfo(user, initConfig);
    }

    /**
     * The Realm opens when this method runs, not on subscription, and Realm instances are bound to
     * the thread that opened them, so consume the result on the calling thread.
     */
    public static Flowable<BannerInfo> queryLocalByPos(int pos) {
        // A one-element array lets the anonymous callbacks below clear the reference after
        // closing, which a captured final local could not do.
        final Realm[] realmHolder = new Realm[]{Realm.getDefaultInstance()};
        return realmHolder[0].where(BannerInfo.class)
                .equalTo("pos", pos)
                .findFirstAsync().<BannerInfo>asFlowable()
                .filter(new Predicate<BannerInfo>() {
                    @Override
                    public boolean test(BannerInfo realmBanner) throws Exception {
                        return realmBanner.isLoaded();
                    }
                })
                .firstOrError()
                .toFlowable()
                .flatMap(new Function<BannerInfo, Publisher<BannerInfo>>() {
                    @Override
                    public Publisher<BannerInfo> apply(BannerInfo realmBanner) throws Exception {
                        // When no row matches pos the loaded result is not valid and the stream
                        // ends empty; a valid row is copied out of Realm so it stays usable after
                        // the instance is closed below.
                        if (realmBanner != null && realmBanner.isValid()) {
                            return Flowable.just(realmHolder[0].copyFromRealm(realmBanner));
                        }

                        // Errors from any earlier step are turned into an empty completion further
                        // down the chain, so a failed local read never stops the network fetch in
                        // loadCachedThenRemote.
                        return Flowable.empty();
                    }
                })
                .onErrorResumeNext(Flowable.<BannerInfo>empty())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The null check prevents a second close, since the terminate and cancel
                        // hooks run the same cleanup.
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Cancellation does not pass through doOnTerminate, so this second hook
                        // closes the Realm when a subscriber disposes early.
                        if (realmHolder[0] != null) {
                            realmHolder[0].close();
                            realmHolder[0] = null;
                        }
                    }
                });
    }

    /**
     * The signature pairs the fixed value video_joinroom_invite with the cmd key and the cmd
     * argument with the supei_id key, while the request takes cmd, roomId, action and the sign, so
     * edit both lists together.
     */
    public static Flowable<FeeRateResponse> startSupei(String roomId, String action, String cmd) {
        String signStr = RequestHeaders.signSorted("roomid", roomId,
                "cmd", "video_joinroom_invite",
                "supei_id", cmd);
        return ApiGenerator.createApi(UserApi.class)
                .startSupei(cmd, roomId, action, signStr)
                .compose(ResponseTransformer.getInstance(FeeRateResponse.class))
                .toFlowable();
    }

    /**
     * Fetches the banner for pos and, on success, starts replacing the Realm row for that pos in a
     * background transaction; that write may finish after subscribers have already received the
     * banner.
     */
    public static Single<BannerInfo> fetchAndCachePos(final int pos) {
        return ApiGenerator.createApi(UserApi.class)
                .getBanners(pos)
                .compose(ResponseTransformer.getInstance(BannerInfo.class))
                .doOnSuccess(new Consumer<BannerInfo>() {
                    @Override
                    public void accept(final BannerInfo banner) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                BannerInfo realmBanner = realm.where(BannerInfo.class)
                                        .equalTo("pos", pos)
                                        .findFirst();
                                if (realmBanner != null) {
                                    // The old row for this pos is removed through its
                                    // cascadeDelete method before the new banner is written.
                                    realmBanner.cascadeDelete();
                                }
                                // Stamping the requested pos onto the fetched banner lets
                                // queryLocalByPos find it with equalTo on pos, whatever pos the
                                // server returned.
                                banner.realmSet$pos(pos);
                                realm.insertOrUpdate(banner);
                            }
                        });
                        realm.close();
                    }
                });
    }

    /**
     * The file is sent as application/octet-stream in a multipart field named video under the
     * file's own name; the reply is parsed into a map.
     */
    public static Single<Map<String, String>> uploadVideo(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("video", file.getName(), requestBody);
        return ApiGenerator.createApi(UserApi.class)
                .updateAccostVideo(body)
                .compose(ResponseTransformer.getInstance(Map.class))
                .doOnSuccess(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> map) throws Exception {
                    }
                });
    }

    /**
     * type is fixed to SmsType.typeRealname, and idNo is encrypted and used as the value of the
     * signed mobile key; the name and image arguments go unsigned.
     */
    public static Single<ResultStatus> realnameVerify(String headerName,
                                                      String fontImage, String photoPic,
                                                      String name, String backImage,
                                                      String idNo, String idPic) {

        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String encryptedMobile = RequestHeaders.encryptToBase64(idNo);
        int type = SmsType.typeRealname;

        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", encryptedMobile,
                "type", type,
                "udid", encryptedParams);

        // The arguments are positional: the encrypted idNo follows backImage and precedes idPic,
        // the area code and type, so reorder only with the endpoint's parameter list in view.
        return ApiGenerator.createApi(UserApi.class)
                .bindDatingVerify(headerName,
                        fontImage, photoPic,
                        name, backImage, encryptedMobile,
                        idPic, "0086", type,
                        encryptedParams, signStr)
                .compose(ResponseTransformer.getInstance(ResultStatus.class))
                .doOnSuccess(new Consumer<ResultStatus>() {
                    @Override
                    public void accept(ResultStatus loginInfo) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            // On success the cached user's realname_verified becomes "2" and is
                            // saved; with no cached user nothing is written.
                            userInfo.realmSet$realname_verified("2");
                            saveUser(userInfo);
                        }
                    }
                });
    }

    /**
     * updateUser takes seven positional fields, and here birth fills the second with the rest
     * null; updateNickname, updateSignature, updateSelfIntro, updateContactInfo and
     * updateUserProfile call the same endpoint, each filling different slots.
     */
    public static Single<UserUpdateResp> updateBirthday(final String birth) {
        return ApiGenerator.createApi(UserApi.class)
                .updateUser(null, birth, null, null, null, null, null)
                .compose(ResponseTransformer.getInstance(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            // The cache is patched with the value that was sent, not with anything
                            // read from resp.
                            userInfo.realmSet$birthday(birth);
                            saveUser(userInfo);
                        }
                    }
                });
    }

    /**
     * type is SmsType.typeBindMobile; code is sent as given and stays out of the signature, which
     * covers the encrypted mobile, type and device blob.
     */
    public static Single<ResultStatus> verifyMobile(String mobile, String code) {
        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String encryptedMobile = RequestHeaders.encryptToBase64(mobile);
        int type = SmsType.typeBindMobile;
        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", encryptedMobile,
                "type", type,
                "udid", encryptedParams);
        return ApiGenerator.createApi(UserApi.class)
                .bindMobile(encryptedMobile, code,
                        signStr, "0086", type, encryptedParams)
                .compose(ResponseTransformer.getInstance(ResultStatus.class))
                .doOnSuccess(new Consumer<ResultStatus>() {
                    @Override
                    public void accept(ResultStatus loginInfo) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            // The cached user's mobile_verified is set to "1" only after the bind
                            // succeeds.
                            userInfo.realmSet$mobile_verified("1");
                            saveUser(userInfo);
                        }
                    }
                });
    }

    /**
     * keywordTag fills the sixth updateUser slot; the cached user is left unchanged.
     */
    public static Single<UserUpdateResp> updateContactInfo(String keywordTag) {
        return ApiGenerator.createApi(UserApi.class)
                .updateUser(null, null, null,
                        null, null, keywordTag, null)
                .compose(ResponseTransformer.getInstance(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    /**
     * Unsigned call parsed as RoomInfo and exposed as a one-item Flowable; getSupeiIndex has the
     * same shape.
     */
    public static Flowable<RoomInfo> getSupei() {
        return ApiGenerator.createApi(UserApi.class)
                .getSupei()
                .compose(ResponseTransformer.getInstance(RoomInfo.class))
                .toFlowable();
    }

    /**
     * action fills the fifth updateUser slot with all others null; nothing is written to the
     * cache.
     */
    public static Single<UserUpdateResp> updateSelfIntro(String action) {
        return ApiGenerator.createApi(UserApi.class)
                .updateUser(null, null, null,
                        null, action, null, null)
                .compose(ResponseTransformer.getInstance(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    public static Flowable<RoomInfo> getSupeiIndex() {
        return ApiGenerator.createApi(UserApi.class)
                .getSupeiIndex()
                .compose(ResponseTransformer.getInstance(RoomInfo.class))
                .toFlowable();
    }

    /**
     * nickname fills the first updateUser slot and is copied into the cached user on success.
     */
    public static Single<UserUpdateResp> updateNickname(final String nickname) {
        return ApiGenerator.createApi(UserApi.class)
                .updateUser(nickname, null, null,
                        null, null, null, null)
                .compose(ResponseTransformer.getInstance(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            userInfo.realmSet$nickname(nickname);
                            saveUser(userInfo);
                        }
                    }
                });
    }

    /**
     * The reply is parsed as RandomNameResult, the same model getRandomName uses.
     */
    public static Flowable<RandomNameResult> clearUnreadCount() {
        return ApiGenerator.createApi(UserApi.class)
                .clearUnreadCount()
                .compose(ResponseTransformer.getInstance(RandomNameResult.class))
                .toFlowable();
    }

    /**
     * sign fills the fourth updateUser slot; on success the cached signtext is set to it and
     * signature_status to "2".
     */
    public static Single<UserUpdateResp> updateSignature(final String sign) {
        return ApiGenerator.createApi(UserApi.class)
                .updateUser(null, null, null,
                        sign, null, null, null)
                .compose(ResponseTransformer.getInstance(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            userInfo.realmSet$signtext(sign);
                            userInfo.realmSet$signature_status("2");
                            saveUser(userInfo);
                        }
                    }
                });
    }

    /**
     * Sends nickname, birth, gender, avatarL, text and address with the fourth slot null; gender
     * is a boxed Integer so it can be null like the strings.
     */
    public static Single<UserUpdateResp> updateUserProfile(final String nickname,
                                                           final String birth,
                                                           final Integer gender,
                                                           final String avatarL,
                                                           final String text,
                                                           final String address) {
        return ApiGenerator.createApi(UserApi.class)
                .updateUser(nickname, birth, gender,
                        null, avatarL, text, address)
                .compose(ResponseTransformer.getInstance(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // The cache takes nickname, birth, gender and avatarL, with avatarL
                        // written to both avatarL and avatar; text and address are sent but not
                        // cached, and null arguments overwrite cached values with null.
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            userInfo.realmSet$nickname(nickname);
                            userInfo.realmSet$birthday(birth);
                            userInfo.realmSet$gender(gender);
                            userInfo.realmSet$avatarL(avatarL);
                            userInfo.realmSet$avatar(avatarL);
                            // resp.sysinit is saved with the user here, and with no cached user it
                            // still reaches DataCache through saveMsgIconInfo, so it is kept
                            // either way.
                            saveUserWithSysinit(userInfo, resp.sysinit);
                        } else {
                            DataCache.getInstance()
                                    .saveMsgIconInfo(resp.sysinit);
                        }
                    }
                });
    }

    /**
     * All thirteen fields go to updateProfile in the same order as the parameters.
     */
    public static Single<ResultStatus> updateExtension(String income, String height,
                                                       String sexOrientation, String smoking,
                                                       String drinking, String degree,
                                                       String interestLabels, String introduceYourself,
                                                       String aboutPartner, String bodyType,
                                                       String occupation,
                                                       final String homeProvince, final String homeCity) {
        return ApiGenerator.createApi(UserApi.class)
                .updateProfile(income, height,
                        sexOrientation, smoking, drinking,
                        degree, interestLabels, introduceYourself,
                        aboutPartner, bodyType,
                        occupation, homeProvince, homeCity)
                .compose(ResponseTransformer.getInstance(ResultStatus.class))
                .doOnSuccess(new Consumer<ResultStatus>() {
                    @Override
                    public void accept(ResultStatus status) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo == null) {
                            return;
                        }

                        // Only non-empty values overwrite the cache, and TextUtils.isEmpty treats
                        // null and "" alike, so passing "" for homeCity keeps the old home_city;
                        // income, sexOrientation, smoking, drinking, interestLabels,
                        // introduceYourself and aboutPartner are sent but never cached.
                        if (!TextUtils.isEmpty(homeCity)) {
                            userInfo.realmGet$extension()
                                    .realmSet$home_city(homeCity);
                        }
                        if (!TextUtils.isEmpty(homeProvince)) {
                            userInfo.realmGet$extension()
                                    .realmSet$home_province(homeProvince);
                        }
                        // occupation is stored under profession, bodyType under bodily_form and
                        // degree under education.
                        if (!TextUtils.isEmpty(occupation)) {
                            userInfo.realmGet$extension()
                                    .realmSet$profession(occupation);
                        }
                        if (!TextUtils.isEmpty(height)) {
                            userInfo.realmGet$extension()
                                    .realmSet$height(height);
                        }
                        if (!TextUtils.isEmpty(bodyType)) {
                            userInfo.realmGet$extension()
                                    .realmSet$bodily_form(bodyType);
                        }
                        if (!TextUtils.isEmpty(degree)) {
                            userInfo.realmGet$extension()
                                    .realmSet$education(degree);
                        }
                        saveUser(userInfo);
                    }
                });
    }

    /**
     * Sends supeiId unsigned to createSupeiRoom and parses the reply as CallRecord.
     */
    public static Flowable<CallRecord> createSupeiRoom(String supeiId) {
        return ApiGenerator.createApi(UserApi.class)
                .createSupeiRoom(supeiId)
                .compose(ResponseTransformer.getInstance(CallRecord.class))
                .toFlowable();
    }

    /**
     * After updateMedia succeeds, managerId is cached as avatar_video_pictures and content as
     * avatar_video.
     */
    public static Single<UserUpdateResp> updateAvatarVideo(final String managerId, final String content) {
        return ApiGenerator.createApi(UserApi.class)
                .updateMedia(managerId, content)
                .compose(ResponseTransformer.getInstance(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            userInfo.realmSet$avatar_video_pictures(managerId);
                            userInfo.realmSet$avatar_video(content);
                            saveUser(userInfo);
                        }
                    }
                });
    }

    /**
     * Sends roomId, cmd and deal unsigned to dealSupei and parses the reply as AppSingleton.
     */
    public static Flowable<AppSingleton> dealSupei(String roomId, String cmd, String deal) {
        return ApiGenerator.createApi(UserApi.class)
                .dealSupei(roomId, cmd, deal)
                .compose(ResponseTransformer.getInstance(AppSingleton.class))
                .toFlowable();
    }

    public static Single<String> uploadAvatar(final String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);

        final ContentResolver cr = AppContext.getContext().getContentResolver();

        String type = cr.getType(uri);
        RequestBody imageBody = RequestBody.create(type == null ? MediaType.parse("image/*") : MediaType.parse(type), file);
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("image", file.getName(), imageBody);

        // The Map<String, String> TypeToken gives getInstance the full generic type of the reply.
        return ApiGenerator.createApi(UserApi.class)
                .uploadImage(imageBodyPart)
                .compose(ResponseTransformer.getInstance(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        // A non-empty iconurl updates the cached user's user_avatar, but the value
                        // returned is iconurl_l; RxJava 2 rejects a null from map, so a reply
                        // without iconurl_l ends the Single with an error.
                        UserInfo2 userInfo = getCurrentUser();
                        if (userInfo != null) {
                            String avatar = map.get("iconurl");
                            if (!TextUtils.isEmpty(avatar)) {
                                userInfo.realmGet$userAvatarlist()
                                        .realmSet$user_avatar(avatar);
                                saveUser(userInfo);
                            }
                        }
                        return map.get("iconurl_l");
                    }
                });
    }

    public static Single<AppSingleton> removeFollow(String userId) {
        return ApiGenerator.createApi(UserApi.class)
                .removeFollow(userId)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * Builds the image part as uploadAvatar does, sends it to uploadDatingFile and returns iconurl
     * without touching the cache.
     */
    public static Single<String> uploadIcon(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);

        final ContentResolver cr = AppContext.getContext().getContentResolver();
        String type = cr.getType(uri);
        RequestBody imageBody = RequestBody.create(type == null ? MediaType.parse("image/*") : MediaType.parse(type), file);
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("image", file.getName(), imageBody);

        return ApiGenerator.createApi(UserApi.class)
                .uploadDatingFile(imageBodyPart)
                .compose(ResponseTransformer.getInstance(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("iconurl");
                    }
                });
    }

    /**
     * Sends userId to deleteQingmi and parses the reply as RandomNameResult.
     */
    public static Flowable<RandomNameResult> deleteQingmi(String userId) {
        return ApiGenerator.createApi(UserApi.class)
                .deleteQingmi(userId)
                .compose(ResponseTransformer.getInstance(RandomNameResult.class))
                .toFlowable();
    }

    /**
     * Same image part building as uploadAvatar, sent to uploadAccostFile; the url entry of the
     * reply is returned rather than iconurl.
     */
    public static Single<String> uploadImageUrl(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);

        final ContentResolver cr = AppContext.getContext().getContentResolver();
        String type = cr.getType(uri);
        RequestBody imageBody = RequestBody.create(type == null ? MediaType.parse("image/*") : MediaType.parse(type), file);
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
        return ApiGenerator.createApi(UserApi.class)
                .uploadAccostFile(imageBodyPart)
                .compose(ResponseTransformer.getInstance(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("url");
                    }
                });
    }

    /**
     * The endpoint stream is returned without ResponseTransformer, so AppSingleton arrives as the
     * endpoint yields it; the request runs on the io scheduler and results are delivered on the
     * Android main thread.
     */
    public static Flowable<AppSingleton> subscribeRoomEvents(String roomId) {
        return ApiGenerator.createApi(UserApi.class)
                .fetchUrl(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<String> uploadVideoReturnUrl(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);

        final ContentResolver cr = AppContext.getContext().getContentResolver();
        String type = cr.getType(uri);
        RequestBody imageBody = RequestBody.create(type == null ? MediaType.parse("video/*") : MediaType.parse(type), file);
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("video", file.getName(), imageBody);

        return ApiGenerator.createApi(UserApi.class)
                .uploadImageVideo(imageBodyPart)
                .compose(ResponseTransformer.getInstance(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("iconurl");
                    }
                });
    }

    /**
     * 全部打招呼语言
     */
    public static Single<List<FullLanguge>> getFullLanguages(String tag) {
        // Passes tag to getSayHelloList; unlike getFriendList, the raw List class is given, so no
        // element type reaches getInstance.
        return ApiGenerator.createApi(UserApi.class)
                .getSayHelloList(tag)
                .compose(ResponseTransformer.getInstance(List.class));
    }

    /**
     * 发送验证码
     *
     * @param type   {@link SmsType}
     * @param mobile 用户手机号
     */
    public static Single<AppSingleton> requestVerifyCode(int type, String mobile) {
        // The caller's type is both signed and sent, the mobile is encrypted first, and the device
        // blob is signed under udid.
        String encryptedParams = RequestHeaders.buildEncryptedParams();
        String encryptedMobile = RequestHeaders.encryptToBase64(mobile);

        String signStr = RequestHeaders.signSorted("areacode", "0086",
                "mobile", encryptedMobile,
                "type", type,
                "udid", encryptedParams);

        // The leading "1" and the area code are both sent, but only the area code is signed.
        return ApiGenerator.createApi(UserApi.class)
                .sendVerifyCode("1", type,
                        "0086", encryptedMobile,
                        encryptedParams, signStr)
                .compose(ResponseTransformer.getInstance(AppSingleton.class));
    }

    /**
     * size and timestamp are forwarded unsigned to getFollowListSimple.
     */
    public static Flowable<List<MsgUserInfo>> getRoomMembers(String size, String timestamp) {

        // The type token names List<MsgUserInfo>, matching the stream's declared type;
        // parsing follows this token, not the declared generic type.
        TypeToken<List<MsgUserInfo>> typeHolder = new TypeToken<List<MsgUserInfo>>() {};

        Type paramsType = typeHolder.getType();
        return ApiGenerator.createApi(UserApi.class)
                .getFollowListSimple(size, timestamp)
                .compose(ResponseTransformer.<List<MsgUserInfo>>getInstance(paramsType))
                .toFlowable();

    }

    /**
     * VIP 充值
     *
     * @param code The code.
     * @return the single
     */
    public static Single<VipRecharge> getVipRecharge(String code) {
        // Sends code to getVipRecharge and parses the reply as VipRecharge.
        return ApiGenerator.createApi(UserApi.class)
                .getVipRecharge(code)
                .compose(ResponseTransformer.getInstance(VipRecharge.class));
    }

    /**
     * Calls getFollowList with a fixed "1" third argument; signature comes from the caller and is
     * forwarded, not computed.
     */
    public static Flowable<List<Friend>> getOnlineUsers(String size, String nextPage, String signature) {
        TypeToken<List<Friend>> typeHolder = new TypeToken<List<Friend>>() {};

        Type paramsType = typeHolder.getType();

        return ApiGenerator.createApi(UserApi.class)
                .getFollowList(size, nextPage, "1", signature)
                .compose(ResponseTransformer.<List<Friend>>getInstance(paramsType))
                .toFlowable();
    }

    /**
     * Reads what saveLogin stored through DataCache's saveInitConfig.
     */
    public static LoginInfo getCurrentLogin() {
        return DataCache.getInstance().getInitConfig();
    }

    /**
     * getUserInfo puts userId in the first getUserInfoBrief slot; on success the fetched user
     * replaces the cached one, and CacheUtil.clearCache runs only after that save.
     */
    public static Single<UserInfo2> refreshUser(String userId) {
        return getUserInfo(userId)
                .doOnSuccess(new Consumer<UserInfo2>() {
                    @Override
                    public void accept(UserInfo2 userInfo) throws Exception {
                        saveUser(userInfo);
                        CacheUtil.clearCache();
                    }
                });
    }

    /**
     * Unlike getRedPacket, the timestamp is a string from the caller, signed inline with the
     * packet id under the same two keys.
     */
    public static Flowable<UserListResult> getRedPacketRecords(String redPacketId, String timestamp) {
        return ApiGenerator.createApi(UserApi.class)
                .getRedPacketDetails(redPacketId, timestamp, RequestHeaders.signSorted("redpacket_id", redPacketId, "timestamp", timestamp))
                .compose(ResponseTransformer.getInstance(UserListResult.class))
                .toFlowable();
    }

    /**
     * gender is sent as a string and the reply is parsed into a map.
     */
    public static Single<Map<String, String>> getRandomNickname(String gender) {
        return ApiGenerator.createApi(UserApi.class)
                .getRandomNickname(gender)
                .compose(ResponseTransformer.getInstance(Map.class));
    }
}
