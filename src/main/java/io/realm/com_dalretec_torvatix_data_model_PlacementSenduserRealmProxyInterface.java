/*
 * Declares realm getter and setter pairs for a record with four String fields (username, nickname,
 * userid and avatar) and two list fields, icons and right_icons, each typed as RealmList<String>.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_PlacementSenduserRealmProxyInterface {
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public RealmList<String> realmGet$icons();
    public void realmSet$icons(RealmList<String> value);
    public RealmList<String> realmGet$right_icons();
    public void realmSet$right_icons(RealmList<String> value);
}
