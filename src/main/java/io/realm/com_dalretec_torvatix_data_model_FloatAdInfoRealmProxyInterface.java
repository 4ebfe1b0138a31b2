/*
 * Declares accessors for four string properties and two IconInfo properties. iconInfo and bgImge
 * hold objects of the model type IconInfo rather than strings.
 */
package io.realm;

import app.data.model.IconInfo;

public interface com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface {
    public String realmGet$allowClose();
    public void realmSet$allowClose(String value);
    public String realmGet$target();
    public void realmSet$target(String value);
    public String realmGet$adId();
    public void realmSet$adId(String value);
    /**
     * Both IconInfo accessors take and return a single object of that type, not a list.
     */
    public IconInfo realmGet$iconInfo();
    public void realmSet$iconInfo(IconInfo value);
    public IconInfo realmGet$bgImge();
    public void realmSet$bgImge(IconInfo value);
    public String realmGet$callback();
    public void realmSet$callback(String value);
}
