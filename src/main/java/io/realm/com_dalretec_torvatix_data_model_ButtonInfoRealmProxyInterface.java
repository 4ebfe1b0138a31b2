/*
 * Declares get and set pairs for the six stored ButtonInfo properties, five strings and the int
 * delay, so code can reach them through this interface without the concrete class.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_ButtonInfoRealmProxyInterface {
    String realmGet$tag();
    void realmSet$tag(String value);
    String realmGet$text();
    void realmSet$text(String value);
    String realmGet$text_color();
    void realmSet$text_color(String value);
    String realmGet$background_color();
    void realmSet$background_color(String value);
    int realmGet$delay();
    void realmSet$delay(int value);
    String realmGet$clickClose();
    void realmSet$clickClose(String value);
}
