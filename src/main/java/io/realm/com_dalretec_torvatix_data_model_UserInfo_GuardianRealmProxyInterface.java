/*
 * Declares the realmGet$/realmSet$ pairs Realm uses for a guardian record: String, int and Integer
 * values plus one linked GuardianIcon object.
 */
package io.realm;

import app.data.model.GuardianIcon;

public interface com_dalretec_torvatix_data_model_UserInfo_GuardianRealmProxyInterface {

    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$guardscore();
    public void realmSet$guardscore(int value);
    public int realmGet$freecall();
    public void realmSet$freecall(int value);
    /**
     * Unlike the primitive ints, isAngel is a boxed Integer, so it can hold null and callers
     * should check for null before unboxing it.
     */
    public Integer realmGet$isAngel();
    public void realmSet$isAngel(Integer value);
    public GuardianIcon realmGet$icon();
    public void realmSet$icon(GuardianIcon value);
}
