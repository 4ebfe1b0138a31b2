/*
 * Declares a get and set pair for each of eight string fields, from id through is_card. Every
 * value, including dateline and is_card, is passed as a String, so these accessors do no type
 * conversion.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_UserCardRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$wx_number();
    public void realmSet$wx_number(String value);
    public String realmGet$qq_number();
    public void realmSet$qq_number(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$dateline();
    public void realmSet$dateline(String value);
    public String realmGet$is_card();
    public void realmSet$is_card(String value);
}
