/*
 * Declares accessor pairs for a ten-field gift record; every field is a String except price, which
 * is an int.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_gift_GiftInMsgRealmProxyInterface {
    public String realmGet$src();
    public void realmSet$src(String value);
    /**
     * Nine of these ten properties also appear, with the same names and types, on the Gift
     * interface below; src is the one Gift lacks.
     */
    public String realmGet$special_zip_md5();
    public void realmSet$special_zip_md5(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$animType();
    public void realmSet$animType(String value);
    public String realmGet$frame_zip();
    public void realmSet$frame_zip(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$special_zip();
    public void realmSet$special_zip(String value);
    public String realmGet$frame_num();
    public void realmSet$frame_num(String value);
    public String realmGet$frame_zip_md5();
    public void realmSet$frame_zip_md5(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
}
