/*
 * Declares realm getter and setter pairs for fifteen product fields, every one typed String:
 * identifiers, titles and their colors, price with currency and priceText, payModes, icon, usable,
 * description, target and appstoreBuyid.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_ProductRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$cou_id();
    public void realmSet$cou_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * price is a String like every other field here, so this layer enforces no numeric range or
     * precision; priceText is held separately from it.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$priceText();
    public void realmSet$priceText(String value);
    public String realmGet$titleColor();
    public void realmSet$titleColor(String value);
    public String realmGet$subtitleColor();
    public void realmSet$subtitleColor(String value);
    public String realmGet$payModes();
    public void realmSet$payModes(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * usable is also typed String rather than boolean, so any value it holds is passed through as
     * text.
     */
    public String realmGet$usable();
    public void realmSet$usable(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$target();
    public void realmSet$target(String value);
    public String realmGet$appstoreBuyid();
    public void realmSet$appstoreBuyid(String value);
}
