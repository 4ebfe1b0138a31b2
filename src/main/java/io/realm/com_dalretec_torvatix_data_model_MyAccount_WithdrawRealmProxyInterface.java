/*
 * Declares a getter and setter for each of the wx and alipay string fields.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface {
    public String realmGet$wx();
    public void realmSet$wx(String value);
    public String realmGet$alipay();
    public void realmSet$alipay(String value);
}
