/*
 * Declares realm getter and setter pairs for a record with one int field, item_type, and four
 * String fields, including isSelected, which is typed String rather than boolean.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_PayListBeanRealmProxyInterface {
    public int realmGet$item_type();
    public void realmSet$item_type(int value);
    public String realmGet$isSelected();
    public void realmSet$isSelected(String value);
    public String realmGet$pay_text();
    public void realmSet$pay_text(String value);
    public String realmGet$pay_icon();
    public void realmSet$pay_icon(String value);
    public String realmGet$pay_mode();
    public void realmSet$pay_mode(String value);
}
