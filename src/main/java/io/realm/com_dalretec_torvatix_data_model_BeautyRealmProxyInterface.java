/*
 * Get and set pairs for the two stored Beauty properties, implemented by the Beauty proxy.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_BeautyRealmProxyInterface {
    String realmGet$tisdkkey();
    void realmSet$tisdkkey(String value);
    int realmGet$BeautyDefault();
    void realmSet$BeautyDefault(int value);
}
