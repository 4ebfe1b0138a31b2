/*
 * Accessors for the call_img and guess_img string lists, used by helpers on proxies and plain
 * instances.
 */
package io.realm;

public interface com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface {
    public RealmList<String> realmGet$call_img();
    public void realmSet$call_img(RealmList<String> value);
    public RealmList<String> realmGet$guess_img();
    public void realmSet$guess_img(RealmList<String> value);
}
