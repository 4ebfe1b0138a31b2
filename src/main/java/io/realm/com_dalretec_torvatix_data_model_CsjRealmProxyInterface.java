/*
 * Declares the getter and setter pair for each of Csj's two string fields, AppId and AdID.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_CsjRealmProxyInterface {
    public String realmGet$AppId();
    public void realmSet$AppId(String value);
    public String realmGet$AdID();
    public void realmSet$AdID(String value);
}
