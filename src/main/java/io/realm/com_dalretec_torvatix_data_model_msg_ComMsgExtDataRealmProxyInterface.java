/*
 * Declares the three getter and setter pairs that ComMsgExtDataRealmProxy implements over its
 * row's columns.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface {

    String realmGet$msg_type();
    void realmSet$msg_type(String msg_type);
    int realmGet$dicePoint();
    void realmSet$dicePoint(int dicePoint);
    String realmGet$nickname_color();
    void realmSet$nickname_color(String nickname_color);
}
