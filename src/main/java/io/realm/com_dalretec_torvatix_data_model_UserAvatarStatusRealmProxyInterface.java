/*
 * Declares the get and set pair for each of the two AvatarStatus string fields; the proxy above
 * implements them, and its static methods call them through casts.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface {
    public String realmGet$user_avatar_status();
    public void realmSet$user_avatar_status(String value);
    public String realmGet$user_avatar();
    public void realmSet$user_avatar(String value);
}
