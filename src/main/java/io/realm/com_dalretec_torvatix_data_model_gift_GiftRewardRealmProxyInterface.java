/*
 * Declares accessor pairs for a six-field reward record: gold is a primitive int that cannot be
 * null, while style, giftid, image, winning and sign are Strings.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface {
    public String realmGet$style();
    public void realmSet$style(String value);
    public String realmGet$giftid();
    public void realmSet$giftid(String value);
    public int realmGet$gold();
    public void realmSet$gold(int value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$winning();
    public void realmSet$winning(String value);
    public String realmGet$sign();
    public void realmSet$sign(String value);
}
