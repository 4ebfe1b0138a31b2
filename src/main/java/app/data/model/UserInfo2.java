/*
 * Realm-storable Gson model of a user's profile, made of many int and String fields plus nested
 * objects and RealmLists such as growing, tags, profile and album_photo. Gson fills the public
 * fields from the JSON keys named by @SerializedName. Realm reads and writes through the
 * realmGet$/realmSet$ pairs, which a managed proxy overrides and which on an unmanaged instance
 * touch only the fields. Each new instance starts with primary key _id 1, cascadeDelete removes
 * selected linked objects and then this one, and clone gives a shallow field copy.
 */
package app.data.model;

import app.call.model.delete.Deletable;
import app.data.model.dynamic.DynamicSection;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class UserInfo2 extends RealmObject implements Deletable, Cloneable {
  /**
   * Three int constants 0, 1 and 2; fields of an interface are implicitly public static final, so
   * they are compile-time constants.
   */
  public interface UserInfoFlags {
    int first = 0;
    int second = 1;
    int third = 2;
  }

  @Expose @PrimaryKey public int _id;
  @SerializedName("userid") public String userid;
  @SerializedName("distance") public String distance;
  @SerializedName("username") public String username;
  @SerializedName("isfollowed")
  public int isfollowed;
  @SerializedName("setinfo") public int setinfo; //用户是否完善资料
  @SerializedName("setbirthday") public int setbirthday; //用户是否设置生日

  /**
   * The JSON key gift_num fills the camel-case field giftNum, and its accessors take the field's
   * name, as in realmGet$giftNum.
   */
  @SerializedName("gift_num") public int giftNum;

  @SerializedName("open_playlet") public int open_playlet;
  @SerializedName("club_freeze_action")
  public String club_freeze_action;
  /**
   * user_card links to a ContactCard; like the other nested objects, Gson builds it from the
   * matching JSON object and leaves it null when the key is absent.
   */
  @SerializedName("user_card") public ContactCard user_card;
  // 用户资料扩展
  @SerializedName("extension") public UserProfile extension;

  /**
   * This pair is declared ahead of the album_photo field, which Java allows. cascadeDelete reads
   * the album through this getter and calls the album's own cascadeDelete.
   */
  public UserAlbum realmGet$album_photo() {
    return album_photo;
  }

  public void realmSet$album_photo(UserAlbum album_photo) {
    this.album_photo = album_photo;
  }

  @SerializedName("album_photo") public UserAlbum album_photo;

  //声音评级等级
  @SerializedName("audio_rate") public int audioRate;
  //音频质量评级
  @SerializedName("audio_rate_text") public String audioRateText;

  //视频评级等级
  @SerializedName("video_rate") public int videoRate;
  //视频评级文案
  @SerializedName("video_rate_text") public String videoRateText;
  //视频验证标签
  @SerializedName("video_verified") public int videoVerified;
  //视频验证提示
  @SerializedName("video_verify_tip") public int videoVerifyTip;

  /**
   * Three IconInfo lists read from tags, tags_name and tags_vip; cascadeDelete removes the objects
   * in tags only.
   */
  @SerializedName("tags") public RealmList<IconInfo> tags;
  @SerializedName("tags_name") public RealmList<IconInfo> tags_name;
  @SerializedName("tags_vip") public RealmList<IconInfo> tags_vip;

  //兴趣爱好
  @SerializedName("hobbies") public Hobbies hobbies;

  @SerializedName("super_vip") public int super_vip;

  // 用户管控信息类
  @SerializedName("management") public UserManagerInfo management;

  public String realmGet$gift_set() {
    return gift_set;
  }

  public void realmSet$gift_set(String gift_set) {
    this.gift_set = gift_set;
  }

  @SerializedName("gift_set") public String gift_set;
  @SerializedName("guard_set") public String guard_set;

  @SerializedName("medals") public MedalsInfo medals;

  @SerializedName("status") public int status;

  @SerializedName("signtext") public String signtext; //签名
  @SerializedName("birthday") public String birthday; //生日

  @SerializedName("age") public int age; //年龄
  @SerializedName("gender") public int gender; //性别
  @SerializedName("city") public String city; //地区
  @SerializedName("nickname") public String nickname; //昵称

  //头像
  @SerializedName("avatar") public String avatar;
  //大头像
  @SerializedName("avatar_l") public String avatarL;

  //头像视频播放地址
  @SerializedName("avatar_video") public String avatar_video;
  //头像视频图片地址
  @SerializedName("avatar_video_pictures") public String avatar_video_pictures;

  /**
   * Holds one AvatarStatus object read from the user_avatarlist key.
   */
  @SerializedName("user_avatarlist")
  public AvatarStatus userAvatarlist;

  //真人视频认证
  @SerializedName("video_people_verified")
  public String video_people_verified;

  /**
   * cascadeDelete removes the GuardStat object with deleteFromRealm alone, without cascading into
   * its links.
   */
  public GuardStat realmGet$guardstat() {
    return guardstat;
  }

  public void realmSet$guardstat(GuardStat guardstat) {
    this.guardstat = guardstat;
  }

  @SerializedName("guardstat") public GuardStat guardstat;

  /**
   * charm and tuhao share the UserLabelInfo type, and cascadeDelete removes both with a plain
   * deleteFromRealm.
   */
  @SerializedName("charm") public UserLabelInfo charm;

  @SerializedName("signature_status") public String signature_status;

  //实名认证状态
  @SerializedName("realname_verified") public String realname_verified;
  //手机认证状态
  @SerializedName("mobile_verified") public String mobile_verified;

  /**
   * guardian is deleted through its own cascadeDelete, so whatever that method removes goes with
   * it.
   */
  @SerializedName("guardian") public GuardianUserInfo guardian;
  @SerializedName("tuhao") public UserLabelInfo tuhao;

  @SerializedName("live") public LiveRoomInfo live; //主播直播间信息

  @SerializedName("lastlogin") public String lastlogin;
  @SerializedName("online") public String online;
  @SerializedName("remarkname") public String remarkname;
  /**
   * A list of GrowingItem rows; cascadeDelete's deleteAllFromRealm removes every item object and
   * empties the list.
   */
  @SerializedName("growing") public RealmList<GrowingItem> growing;
  @SerializedName("blog") public DynamicSection blog;

  @SerializedName("blocked") public int blocked;
  /**
   * Name/value pairs stored as LabelInfo rows; cascadeDelete leaves these objects stored.
   */
  @SerializedName("profile") public RealmList<LabelInfo> profile;

  /**
   * 是否vip用户
   */
  @SerializedName("vip") public int vip;

  /**
   * Every realmGet$ below returns its field and every realmSet$ assigns it. A managed proxy
   * overrides both to read and write the database row instead, so code holding a managed object
   * goes through these accessors or the getters that wrap them.
   */
  public int realmGet$_id() {
    return _id;
  }

  public String realmGet$userid() {
    return userid;
  }

  public String realmGet$distance() {
    return distance;
  }

  public String realmGet$username() {
    return username;
  }

  public int realmGet$isfollowed() {
    return isfollowed;
  }

  public int realmGet$setinfo() {
    return setinfo;
  }

  public int realmGet$setbirthday() {
    return setbirthday;
  }

  public int realmGet$giftNum() {
    return giftNum;
  }

  public int realmGet$open_playlet() {
    return open_playlet;
  }

  public String realmGet$club_freeze_action() {
    return club_freeze_action;
  }

  public ContactCard realmGet$user_card() {
    return user_card;
  }

  public UserProfile realmGet$extension() {
    return extension;
  }

  public AvatarStatus realmGet$userAvatarlist() {
    return userAvatarlist;
  }

  public String realmGet$signtext() {
    return signtext;
  }

  public String realmGet$birthday() {
    return birthday;
  }

  public int realmGet$age() {
    return age;
  }

  public int realmGet$gender() {
    return gender;
  }

  public String realmGet$city() {
    return city;
  }

  public String realmGet$nickname() {
    return nickname;
  }

  public String realmGet$avatar() {
    return avatar;
  }

  public LiveRoomInfo realmGet$live() {
    return live;
  }

  public String realmGet$lastlogin() {
    return lastlogin;
  }

  public String realmGet$online() {
    return online;
  }

  public String realmGet$remarkname() {
    return remarkname;
  }

  /**
   * With the raw RealmList return type, elements come back untyped and must be cast to
   * GrowingItem.
   */
  public RealmList realmGet$growing() {
    return growing;
  }

  public DynamicSection realmGet$blog() {
    return blog;
  }

  public int realmGet$blocked() {
    return blocked;
  }

  public int realmGet$vip() {
    return vip;
  }

  /**
   * Changing _id on an unmanaged instance chooses which primary-key row a later save creates or
   * replaces.
   */
  public void realmSet$_id(int _id) {
    this._id = _id;
  }

  public void realmSet$userid(String userid) {
    this.userid = userid;
  }

  public void realmSet$distance(String distance) {
    this.distance = distance;
  }

  public void realmSet$username(String username) {
    this.username = username;
  }

  public void realmSet$isfollowed(int isfollowed) {
    this.isfollowed = isfollowed;
  }

  public void realmSet$setinfo(int setinfo) {
    this.setinfo = setinfo;
  }

  public void realmSet$setbirthday(int setbirthday) {
    this.setbirthday = setbirthday;
  }

  public void realmSet$giftNum(int giftNum) {
    this.giftNum = giftNum;
  }

  public void realmSet$open_playlet(int open_playlet) {
    this.open_playlet = open_playlet;
  }

  public void realmSet$club_freeze_action(String club_freeze_action) {
    this.club_freeze_action = club_freeze_action;
  }

  public void realmSet$user_card(ContactCard user_card) {
    this.user_card = user_card;
  }

  public void realmSet$extension(UserProfile extension) {
    this.extension = extension;
  }

  public void realmSet$userAvatarlist(AvatarStatus userAvatarlist) {
    this.userAvatarlist = userAvatarlist;
  }

  public void realmSet$signtext(String signtext) {
    this.signtext = signtext;
  }

  public void realmSet$birthday(String birthday) {
    this.birthday = birthday;
  }

  public void realmSet$age(int age) {
    this.age = age;
  }

  public void realmSet$gender(int gender) {
    this.gender = gender;
  }

  public void realmSet$city(String city) {
    this.city = city;
  }

  public void realmSet$nickname(String nickname) {
    this.nickname = nickname;
  }

  public void realmSet$avatar(String avatar) {
    this.avatar = avatar;
  }

  public void realmSet$live(LiveRoomInfo live) {
    this.live = live;
  }

  public void realmSet$lastlogin(String lastlogin) {
    this.lastlogin = lastlogin;
  }

  public void realmSet$online(String online) {
    this.online = online;
  }

  public void realmSet$remarkname(String remarkname) {
    this.remarkname = remarkname;
  }

  public void realmSet$growing(RealmList growing) {
    this.growing = growing;
  }

  public void realmSet$blog(DynamicSection blog) {
    this.blog = blog;
  }

  public void realmSet$blocked(int blocked) {
    this.blocked = blocked;
  }

  public void realmSet$vip(int vip) {
    this.vip = vip;
  }

  public String realmGet$avatarL() {
    return avatarL;
  }

  public void realmSet$avatarL(String avatarL) {
    this.avatarL = avatarL;
  }

  public int realmGet$status() {
    return status;
  }

  public void realmSet$status(int status) {
    this.status = status;
  }

  public String realmGet$signature_status() {
    return signature_status;
  }

  public void realmSet$signature_status(String signature_status) {
    this.signature_status = signature_status;
  }

  public UserLabelInfo realmGet$charm() {
    return charm;
  }

  public void realmSet$charm(UserLabelInfo charm) {
    this.charm = charm;
  }

  public String realmGet$realname_verified() {
    return realname_verified;
  }

  public void realmSet$realname_verified(String realname_verified) {
    this.realname_verified = realname_verified;
  }

  public String realmGet$mobile_verified() {
    return mobile_verified;
  }

  public void realmSet$mobile_verified(String mobile_verified) {
    this.mobile_verified = mobile_verified;
  }

  public GuardianUserInfo realmGet$guardian() {
    return guardian;
  }

  public void realmSet$guardian(GuardianUserInfo guardian) {
    this.guardian = guardian;
  }

  public UserLabelInfo realmGet$tuhao() {
    return tuhao;
  }

  public void realmSet$tuhao(UserLabelInfo tuhao) {
    this.tuhao = tuhao;
  }

  public MedalsInfo realmGet$medals() {
    return medals;
  }

  public void realmSet$medals(MedalsInfo medals) {
    this.medals = medals;
  }

  public String realmGet$guard_set() {
    return guard_set;
  }

  public void realmSet$guard_set(String guard_set) {
    this.guard_set = guard_set;
  }

  public String realmGet$video_people_verified() {
    return video_people_verified;
  }

  public void realmSet$video_people_verified(String video_people_verified) {
    this.video_people_verified = video_people_verified;
  }

  public int realmGet$super_vip() {
    return super_vip;
  }

  public void realmSet$super_vip(int super_vip) {
    this.super_vip = super_vip;
  }

  public int realmGet$audioRate() {
    return audioRate;
  }

  public void realmSet$audioRate(int audioRate) {
    this.audioRate = audioRate;
  }

  public String realmGet$audioRateText() {
    return audioRateText;
  }

  public void realmSet$audioRateText(String audioRateText) {
    this.audioRateText = audioRateText;
  }

  public int realmGet$videoRate() {
    return videoRate;
  }

  public void realmSet$videoRate(int videoRate) {
    this.videoRate = videoRate;
  }

  public String realmGet$videoRateText() {
    return videoRateText;
  }

  public void realmSet$videoRateText(String videoRateText) {
    this.videoRateText = videoRateText;
  }

  public int realmGet$videoVerified() {
    return videoVerified;
  }

  public void realmSet$videoVerified(int videoVerified) {
    this.videoVerified = videoVerified;
  }

  public int realmGet$videoVerifyTip() {
    return videoVerifyTip;
  }

  public void realmSet$videoVerifyTip(int videoVerifyTip) {
    this.videoVerifyTip = videoVerifyTip;
  }

  /**
   * tags, tags_name, tags_vip and profile also use raw RealmList accessors, so callers cast the
   * elements to IconInfo or LabelInfo.
   */
  public RealmList realmGet$tags() {
    return tags;
  }

  public void realmSet$tags(RealmList tags) {
    this.tags = tags;
  }

  public RealmList realmGet$tags_name() {
    return tags_name;
  }

  public void realmSet$tags_name(RealmList tags_name) {
    this.tags_name = tags_name;
  }

  public RealmList realmGet$tags_vip() {
    return tags_vip;
  }

  public void realmSet$tags_vip(RealmList tags_vip) {
    this.tags_vip = tags_vip;
  }

  public Hobbies realmGet$hobbies() {
    return hobbies;
  }

  public void realmSet$hobbies(Hobbies hobbies) {
    this.hobbies = hobbies;
  }

  public UserManagerInfo realmGet$management() {
    return management;
  }

  public void realmSet$management(UserManagerInfo management) {
    this.management = management;
  }

  public RealmList realmGet$profile() {
    return profile;
  }

  public void realmSet$profile(RealmList profile) {
    this.profile = profile;
  }

  public String realmGet$avatar_video() {
    return avatar_video;
  }

  public void realmSet$avatar_video(String avatar_video) {
    this.avatar_video = avatar_video;
  }

  public String realmGet$avatar_video_pictures() {
    return avatar_video_pictures;
  }

  public void realmSet$avatar_video_pictures(String avatar_video_pictures) {
    this.avatar_video_pictures = avatar_video_pictures;
  }

  /**
   * Implements Deletable. Each non-null link is handled before this object goes, because the links
   * are reached through this object's own getters and must be read while it still exists. An unset
   * link is skipped by its null check, and all of these deletions need an open write transaction
   * on the object's Realm.
   */
  @Override public void cascadeDelete() {
    // tuhao, charm and guardstat lose only their own row, while guardian and album_photo run their
    // own cascadeDelete, so their nested deletions follow their own rules.
    if (realmGet$tuhao() != null) realmGet$tuhao().deleteFromRealm();
    if (realmGet$charm() != null) realmGet$charm().deleteFromRealm();
    if (realmGet$guardian() != null) realmGet$guardian().cascadeDelete();
    if (realmGet$guardstat() != null) realmGet$guardstat().deleteFromRealm();
    // deleteAllFromRealm removes every object in growing and tags and clears those lists;
    // tags_name, tags_vip, profile and the other links stay stored.
    if (realmGet$growing() != null) realmGet$growing().deleteAllFromRealm();
    if (realmGet$tags() != null) realmGet$tags().deleteAllFromRealm();
    if (realmGet$album_photo() != null) realmGet$album_photo().cascadeDelete();
    // This object is deleted last; after this the instance is no longer valid and its accessors
    // cannot be used.
    deleteFromRealm();
  }

  /**
   * Object.clone copies each field reference, so the copy shares lists, linked objects and strings
   * with the original and keeps the same _id. UserInfo2 implements Cloneable, so the catch is not
   * expected to run; null is returned only if it does.
   */
  @Override public UserInfo2 clone() {
    UserInfo2 userInfo2 = null;
    try {
      userInfo2 = (UserInfo2) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return userInfo2;
  }

  /**
   * The proxy context is injected first and then _id is set to 1, so each unmanaged instance built
   * here starts with primary key 1 until a caller assigns another, and two such instances saved
   * unchanged share that key.
   */
  public UserInfo2() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$_id(1);
  }

  /**
   * getCity and getExtension go through the realmGet$ accessors rather than the fields, so a
   * managed proxy answers from its database row.
   */
  public String getCity() {
    return realmGet$city();
  }

  public UserProfile getExtension() {
    return realmGet$extension();
  }
}
