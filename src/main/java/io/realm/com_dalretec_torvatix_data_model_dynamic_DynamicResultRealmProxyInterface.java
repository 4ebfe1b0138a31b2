/*
 * Pairs a tab String with a RealmList of the DynamicModel objects declared above, so one result
 * groups many models.
 */
package io.realm;

import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

public interface com_dalretec_torvatix_data_model_dynamic_DynamicResultRealmProxyInterface {
    public String realmGet$tab();
    public void realmSet$tab(String value);
    public RealmList<DynamicModel> realmGet$dynamicList();
    public void realmSet$dynamicList(RealmList<DynamicModel> value);
}
