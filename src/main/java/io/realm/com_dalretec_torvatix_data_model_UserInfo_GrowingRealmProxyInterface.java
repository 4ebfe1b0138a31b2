/*
 * Declares the realmGet$/realmSet$ pairs Realm uses for a small record with three String
 * properties and four int properties; the int ones can never return null.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_UserInfo_GrowingRealmProxyInterface {

    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$src();
    public void realmSet$src(String value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
    public int realmGet$value();
    public void realmSet$value(int value);
    public String realmGet$label();
    public void realmSet$label(String value);
}
