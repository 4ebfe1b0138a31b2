/*
 * Accessor pair for the album link list, implemented by the proxy.
 */
package io.realm;

import app.data.model.PlistItem;

public interface com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface {
    public RealmList<PlistItem> realmGet$album();
    public void realmSet$album(RealmList<PlistItem> value);
}
