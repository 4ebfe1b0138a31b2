/*
 * Realm-backed user card model, filled by Gson from the server's user JSON and shown in a
 * multi-type list. Each persisted field has a realmGet$/realmSet$ pair, and in-class code such as
 * cascadeDelete and getItemType reads through these accessors rather than the fields, so it sees
 * stored data on a managed proxy as well as plain fields on a detached copy. cascadeDelete removes
 * the linked label objects and tag entries before the friend itself.
 */
package app.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import app.call.model.delete.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Friend extends RealmObject implements Deletable, MultiItemEntity {

    /**
     * Deletes the child rows first, because once this object is removed from Realm its accessors
     * can no longer be read. Null relations are skipped. Only the tuhao and charm labels and the
     * IconInfo entries in tags are removed this way, then the friend row.
     */
    @Override
    public void cascadeDelete() {
        // deleteFromRealm removes the UserLabelInfo row itself, not just the link, so a label
        // shared with another object disappears for it too.
        if (realmGet$tuhao() != null) realmGet$tuhao().deleteFromRealm();
        if (realmGet$charm() != null) realmGet$charm().deleteFromRealm();
        // deleteAllFromRealm removes every IconInfo in the list from the database, not only from
        // this list.
        if (realmGet$tags() != null) realmGet$tags().deleteAllFromRealm();
        this.deleteFromRealm();
    }

    /**
     * 直播间信息
     */
    @SerializedName("live")
    public LiveRoomInfo live;

    /**
     * Numeric age as sent by the server; Gson leaves it at 0 when the key is absent.
     */
    @SerializedName("age")
    public int age;

    @SerializedName("avatar")
    public String avatar; // 头像图地址

    @SerializedName("city")
    public String city; // 所在城市

    @SerializedName("distance")
    public String distance; // 距离

    /**
     * Gender as an int code, unlike UserInfo3 where the same key is read as a String.
     */
    @SerializedName("gender")
    public int gender;

    @SerializedName("say_hello")
    public int say_hello;// 是否可对Ta打招呼


    @SerializedName("goldcoin")//金币
    public String goldcoin; // 用户账户余额

    @SerializedName("height")
    public String height; // 身高

    @SerializedName("hellobt")
    public String hellobt; // 打招呼内容

    /**
     * Live-streaming flag sent as an int; the meaning of each value is not decoded here.
     */
    @SerializedName("isliveing")
    public int isliveing;

    @SerializedName("lastlogin")
    public String lastlogin; // 最近一次登录时间

    @SerializedName("nickname")
    public String nickname; // 用户昵称

    @SerializedName("online")
    public int online; // 在线状态

    @SerializedName("signtext")
    public String signtext; // 用户签名

    /**
     * These IconInfo rows are the ones cascadeDelete removes with the friend.
     */
    @SerializedName("tags")
    public RealmList<IconInfo> tags;

    /**
     * A second IconInfo list under another key; cascadeDelete leaves it alone.
     */
    @SerializedName("tags_name")
    public RealmList<IconInfo> tags_name;

    @SerializedName("target")
    public String target; // 个人卡片详情页的跳转路径

    @SerializedName("userid")
    public String userid; // 用户的唯一ID

    @SerializedName("username")
    public String username;

    @SerializedName("vip")
    public int vip;

    @SerializedName("videoverify")
    public int videoverify;

    @SerializedName("charm")
    public UserLabelInfo charm; // 个人魅力等级和魅力详情跳转连接

    @SerializedName("tuhao")
    public UserLabelInfo tuhao; // 个人土豪等级和土豪详情跳转连接

    /**
     * Integer price read from audio_rate; the display text for it comes separately in
     * audio_rate_text.
     */
    @SerializedName("audio_rate")
    public int audioRate; // 音频接听价格

    @SerializedName("video_rate")
    public int videoRate; // 视频接听价格

    @SerializedName("audio_rate_text")
    public String audio_rate_text; // 音频接听所需价格

    @SerializedName("video_rate_text")
    public String videoRateText; // 视频接听所需价格

    @SerializedName("new_target")
    public String new_target; // 跳转路径

    @SerializedName("avatar_video")
    public String avatar_video;// 视频头像

    @SerializedName("city_online")
    public String city_online;// 在线城市

    /**
     * 视频头像图
     */
    @SerializedName("avatar_video_pictures")
    public String avatar_video_pictures;

    /**
     * Has no SerializedName, so Gson maps it from a JSON key spelled spanCount if one is present;
     * otherwise it stays 0 until set. Its value is what getItemType returns.
     */
    public int spanCount;

    /**
     * The multi-item list adapter uses this value to pick the row layout, so setting spanCount to,
     * say, 2 makes the item render with the type-2 layout.
     */
    @Override
    public int getItemType() {        return realmGet$spanCount();    }

    /**
     * Plain string tags stored as a Realm primitive list, unlike the IconInfo lists above.
     */
    @SerializedName("tags_sift")
    public RealmList<String> tags_sift;

    /**
     * When Realm creates a managed proxy subclass, its object context is injected here so the
     * accessors can reach the database; a plain new Friend() skips this and works on its own
     * fields.
     */
    public Friend() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$/realmSet$ pair reads or writes the backing field directly on an unmanaged
     * instance; a managed proxy overrides them to go to the database instead.
     */
    public int realmGet$age() {
        return age;
    }

    public void realmSet$age(int age) {
        this.age = age;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public String realmGet$city() {
        return city;
    }

    public void realmSet$city(String city) {
        this.city = city;
    }

    public String realmGet$distance() {
        return distance;
    }

    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    public int realmGet$gender() {
        return gender;
    }

    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    public String realmGet$goldcoin() {
        return goldcoin;
    }

    public void realmSet$goldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }

    public String realmGet$height() {
        return height;
    }

    public void realmSet$height(String height) {
        this.height = height;
    }

    public String realmGet$hellobt() {
        return hellobt;
    }

    public void realmSet$hellobt(String hellobt) {
        this.hellobt = hellobt;
    }

    public int realmGet$isliveing() {
        return isliveing;
    }

    public void realmSet$isliveing(int isliveing) {
        this.isliveing = isliveing;
    }

    public String realmGet$lastlogin() {
        return lastlogin;
    }

    public void realmSet$lastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    public int realmGet$online() {
        return online;
    }

    public void realmSet$online(int online) {
        this.online = online;
    }

    public String realmGet$signtext() {
        return signtext;
    }

    public void realmSet$signtext(String signtext) {
        this.signtext = signtext;
    }

    /**
     * Read by cascadeDelete to find the tag rows to delete.
     */
    public RealmList<IconInfo> realmGet$tags() {
        return tags;
    }

    public void realmSet$tags(RealmList<IconInfo> tags) {
        this.tags = tags;
    }

    public String realmGet$target() {
        return target;
    }

    public void realmSet$target(String target) {
        this.target = target;
    }

    public String realmGet$userid() {
        return userid;
    }

    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    public String realmGet$username() {
        return username;
    }

    public void realmSet$username(String username) {
        this.username = username;
    }

    public int realmGet$vip() {
        return vip;
    }

    public void realmSet$vip(int vip) {
        this.vip = vip;
    }

    public int realmGet$videoverify() {
        return videoverify;
    }

    public void realmSet$videoverify(int videoverify) {
        this.videoverify = videoverify;
    }

    /**
     * Read by cascadeDelete; a null charm is skipped there.
     */
    public UserLabelInfo realmGet$charm() {
        return charm;
    }

    public void realmSet$charm(UserLabelInfo charm) {
        this.charm = charm;
    }

    /**
     * Read by cascadeDelete; a null tuhao is skipped there.
     */
    public UserLabelInfo realmGet$tuhao() {
        return tuhao;
    }

    public void realmSet$tuhao(UserLabelInfo tuhao) {
        this.tuhao = tuhao;
    }

    public int realmGet$audioRate() {
        return audioRate;
    }

    public void realmSet$audioRate(int audioRate) {
        this.audioRate = audioRate;
    }

    public int realmGet$videoRate() {
        return videoRate;
    }

    public void realmSet$videoRate(int videoRate) {
        this.videoRate = videoRate;
    }

    public String realmGet$audio_rate_text() {
        return audio_rate_text;
    }

    public void realmSet$audio_rate_text(String audio_rate_text) {
        this.audio_rate_text = audio_rate_text;
    }

    public String realmGet$new_target() {
        return new_target;
    }

    public void realmSet$new_target(String new_target) {
        this.new_target = new_target;
    }

    public String realmGet$avatar_video() {
        return avatar_video;
    }

    public void realmSet$avatar_video(String avatar_video) {
        this.avatar_video = avatar_video;
    }

    public String realmGet$city_online() {
        return city_online;
    }

    public void realmSet$city_online(String city_online) {
        this.city_online = city_online;
    }

    public String realmGet$avatar_video_pictures() {
        return avatar_video_pictures;
    }

    public void realmSet$avatar_video_pictures(String avatar_video_pictures) {
        this.avatar_video_pictures = avatar_video_pictures;
    }

    public int realmGet$say_hello() {
        return say_hello;
    }

    public void realmSet$say_hello(int say_hello) {
        this.say_hello = say_hello;
    }

    public String realmGet$videoRateText() {
        return videoRateText;
    }

    public void realmSet$videoRateText(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    /**
     * getItemType goes through this getter so a managed friend reports the stored span count.
     */
    public int realmGet$spanCount() {
        return spanCount;
    }

    public void realmSet$spanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public RealmList<String> realmGet$tags_sift() {
        return tags_sift;
    }

    public void realmSet$tags_sift(RealmList<String> tags_sift) {
        this.tags_sift = tags_sift;
    }

    public RealmList<IconInfo> realmGet$tags_name() {
        return tags_name;
    }

    public void realmSet$tags_name(RealmList<IconInfo> tags_name) {
        this.tags_name = tags_name;
    }
}
