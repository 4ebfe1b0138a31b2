/*
 * Declares getter and setter pairs for a PkUserInfo record's persisted fields: four strings, and
 * an int data field that cannot be null.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxyInterface {

    String realmGet$nickname();
    void realmSet$nickname(String nickname);
    String realmGet$nickname_color();
    void realmSet$nickname_color(String nickname_color);
    String realmGet$userid();
    void realmSet$userid(String userid);
    int realmGet$data();
    void realmSet$data(int data);
    String realmGet$data_color();
    void realmSet$data_color(String data_color);
}
