/*
 * Declares realm getter and setter pairs for nine fields, every one typed String. This includes
 * create_date, status and weight, so those are held as text rather than as dates or numbers; every
 * getter returns String and every setter takes one String.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_PlistRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$src();
    public void realmSet$src(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$create_date();
    public void realmSet$create_date(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public String realmGet$avatar_video();
    public void realmSet$avatar_video(String value);
}
