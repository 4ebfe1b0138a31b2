package io.realm;

/**
 * Declares get/set pairs for seventeen gift properties that share no state with one another. Only
 * multi_amount and price are primitive ints; every other property is a String that may be null.
 */
public interface com_dalretec_torvatix_data_model_gift_GiftRealmProxyInterface {
    /**
     * multi_amount is an int while multi is a String, so they are stored separately and setting
     * one leaves the other unchanged.
     */
    public int realmGet$multi_amount();
    public void realmSet$multi_amount(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$limit();
    public void realmSet$limit(String value);
    /**
     * Gift has image but no src, unlike the message gift interface above.
     */
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$special_zip();
    public void realmSet$special_zip(String value);
    public String realmGet$tips();
    public void realmSet$tips(String value);
    /**
     * frame_num is a String, so any number it carries must be parsed by the caller.
     */
    public String realmGet$frame_num();
    public void realmSet$frame_num(String value);
    public String realmGet$special_zip_md5();
    public void realmSet$special_zip_md5(String value);
    public String realmGet$animType();
    public void realmSet$animType(String value);
    public String realmGet$frame_zip();
    public void realmSet$frame_zip(String value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public String realmGet$multi();
    public void realmSet$multi(String value);
    public String realmGet$frame_zip_md5();
    public void realmSet$frame_zip_md5(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
}
