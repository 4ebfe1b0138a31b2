/*
 * Declares string accessors for the properties of a record with sender and receiver ids, names, an
 * avatar, last-message fields, a unread count and dateline, plus one list property. Every scalar
 * here is String, including unreadmsgnum, so counts are stored as text.
 */
package io.realm;

import app.data.model.ImageThumb;

public interface com_dalretec_torvatix_data_model_FriendInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$from_userid();
    public void realmSet$from_userid(String value);
    public String realmGet$to_userid();
    public void realmSet$to_userid(String value);
    public String realmGet$to_name();
    public void realmSet$to_name(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$lastmsg();
    public void realmSet$lastmsg(String value);
    public String realmGet$lastmsgtime();
    public void realmSet$lastmsgtime(String value);
    public String realmGet$dateline();
    public void realmSet$dateline(String value);
    public String realmGet$friendly();
    public void realmSet$friendly(String value);
    public String realmGet$unreadmsgnum();
    public void realmSet$unreadmsgnum(String value);
    /**
     * tags is a RealmList of ImageThumb objects, so it holds several related objects, not one
     * value.
     */
    public RealmList<ImageThumb> realmGet$tags();
    public void realmSet$tags(RealmList<ImageThumb> value);
}
