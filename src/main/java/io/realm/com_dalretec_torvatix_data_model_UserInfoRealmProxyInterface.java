/*
 * Declares the accessor pairs through which Realm reads and writes each stored property of the
 * user record: every property appears as a realmGet$ getter followed by a realmSet$ setter of the
 * same type. Realm proxy classes implement the interface so these calls go to the stored row
 * instead of plain fields. Properties come in three kinds, handled through the same pattern: int
 * or String values, a single linked object, and RealmList collections of linked objects. A
 * property's getter and setter must keep the same type, or the proxy no longer matches the stored
 * schema.
 */
package io.realm;

import app.data.model.AvatarStatus;
import app.data.model.ContactCard;
import app.data.model.GrowingItem;
import app.data.model.GuardStat;
import app.data.model.GuardianUserInfo;
import app.data.model.Hobbies;
import app.data.model.IconInfo;
import app.data.model.LabelInfo;
import app.data.model.LiveRoomInfo;
import app.data.model.MedalsInfo;
import app.data.model.UserAlbum;
import app.data.model.UserLabelInfo;
import app.data.model.UserManagerInfo;
import app.data.model.UserProfile;
import app.data.model.dynamic.DynamicSection;

public interface com_dalretec_torvatix_data_model_UserInfoRealmProxyInterface {

    /**
     * Primitive int, so this getter can never return null; an unset value reads back as 0, which
     * callers cannot tell apart from a stored 0.
     */
    public int realmGet$_id();
    public void realmSet$_id(int value);
    public int realmGet$age();
    public void realmSet$age(int value);
    /**
     * A to-one link: the getter returns the linked UserAlbum or null when no link is set, and the
     * setter replaces that link rather than editing the old object.
     */
    public UserAlbum realmGet$album_photo();
    public void realmSet$album_photo(UserAlbum value);
    public String realmGet$audioRateText();
    public void realmSet$audioRateText(String value);
    public int realmGet$audioRate();
    public void realmSet$audioRate(int value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$avatarL();
    public void realmSet$avatarL(String value);
    public String realmGet$avatar_video();
    public void realmSet$avatar_video(String value);
    public String realmGet$avatar_video_pictures();
    public void realmSet$avatar_video_pictures(String value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    /**
     * Flags such as blocked, vip, super_vip and isfollowed are int rather than boolean, so nothing
     * here limits them to 0 or 1.
     */
    public int realmGet$blocked();
    public void realmSet$blocked(int value);
    public DynamicSection realmGet$blog();
    public void realmSet$blog(DynamicSection value);
    /**
     * Charm and tuhao share the UserLabelInfo type but are separate links; setting one leaves the
     * other unchanged.
     */
    public UserLabelInfo realmGet$charm();
    public void realmSet$charm(UserLabelInfo value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$club_freeze_action();
    public void realmSet$club_freeze_action(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    /**
     * Mobile_verified, realname_verified and video_people_verified are Strings, while
     * videoVerified is an int; each is its own property with its own storage.
     */
    public String realmGet$mobile_verified();
    public void realmSet$mobile_verified(String value);
    public int realmGet$open_playlet();
    public void realmSet$open_playlet(int value);
    public String realmGet$realname_verified();
    public void realmSet$realname_verified(String value);
    public int realmGet$videoVerified();
    public void realmSet$videoVerified(int value);
    public int realmGet$videoVerifyTip();
    public void realmSet$videoVerifyTip(int value);
    public String realmGet$videoRateText();
    public void realmSet$videoRateText(String value);
    public int realmGet$videoRate();
    public void realmSet$videoRate(int value);
    public String realmGet$video_people_verified();
    public void realmSet$video_people_verified(String value);
    public int realmGet$vip();
    public void realmSet$vip(int value);
    public int realmGet$super_vip();
    public void realmSet$super_vip(int value);
    public GuardianUserInfo realmGet$guardian();
    public void realmSet$guardian(GuardianUserInfo value);
    public String realmGet$gift_set();
    public void realmSet$gift_set(String value);
    public String realmGet$guard_set();
    public void realmSet$guard_set(String value);
    public Hobbies realmGet$hobbies();
    public void realmSet$hobbies(Hobbies value);
    public int realmGet$isfollowed();
    public void realmSet$isfollowed(int value);
    /**
     * A to-many link: on a managed object the getter returns a live list whose changes are written
     * to the row, so they must happen inside a write transaction, and the setter takes a whole
     * list for the property.
     */
    public RealmList<GrowingItem> realmGet$growing();
    public void realmSet$growing(RealmList<GrowingItem> value);
    public GuardStat realmGet$guardstat();
    public void realmSet$guardstat(GuardStat value);
    public String realmGet$lastlogin();
    public void realmSet$lastlogin(String value);
    public RealmList<LabelInfo> realmGet$profile();
    public void realmSet$profile(RealmList<LabelInfo> value);
    public UserLabelInfo realmGet$tuhao();
    public void realmSet$tuhao(UserLabelInfo value);
    public int realmGet$giftNum();
    public void realmSet$giftNum(int value);
    public int realmGet$gender();
    public void realmSet$gender(int value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$online();
    public void realmSet$online(String value);
    /**
     * Extension holds a linked UserProfile, a different type from the user record declared by this
     * interface.
     */
    public UserProfile realmGet$extension();
    public void realmSet$extension(UserProfile value);
    public AvatarStatus realmGet$userAvatarlist();
    public void realmSet$userAvatarlist(AvatarStatus value);
    public String realmGet$signature_status();
    public void realmSet$signature_status(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$setbirthday();
    public void realmSet$setbirthday(int value);
    public String realmGet$signtext();
    public void realmSet$signtext(String value);
    public int realmGet$setinfo();
    public void realmSet$setinfo(int value);
    public ContactCard realmGet$user_card();
    public void realmSet$user_card(ContactCard value);
    /**
     * Userid is a String kept apart from the int _id; the interface does not tie the two values
     * together.
     */
    public String realmGet$userid();
    public void realmSet$userid(String value);
    /**
     * Tags, tags_name and tags_vip are three independent lists of the same IconInfo type, so an
     * element added to one does not appear in the others.
     */
    public RealmList<IconInfo> realmGet$tags();
    public void realmSet$tags(RealmList<IconInfo> value);
    public RealmList<IconInfo> realmGet$tags_name();
    public void realmSet$tags_name(RealmList<IconInfo> value);
    public RealmList<IconInfo> realmGet$tags_vip();
    public void realmSet$tags_vip(RealmList<IconInfo> value);
    public LiveRoomInfo realmGet$live();
    public void realmSet$live(LiveRoomInfo value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$remarkname();
    public void realmSet$remarkname(String value);
    public UserManagerInfo realmGet$management();
    public void realmSet$management(UserManagerInfo value);
    public MedalsInfo realmGet$medals();
    public void realmSet$medals(MedalsInfo value);
}
