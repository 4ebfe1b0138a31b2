/*
 * Declares accessors for four string properties and two int properties, cid, name, desc, extdesc,
 * type and selected, which the proxy for that model implements.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_FeeRateRealmProxyInterface {
    public String realmGet$cid();
    public void realmSet$cid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$extdesc();
    public void realmSet$extdesc(String value);
    /**
     * type and selected are primitive int, so their setters cannot take null.
     */
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$selected();
    public void realmSet$selected(int value);
}
