/*
 * Stores one key and icon pair as a Realm object, so a map can be persisted as a list.
 * cascadeDelete removes the linked IconInfo so it is not left behind when the entry goes.
 */
package app.data.model;

import app.call.model.delete.Deletable;

import io.realm.RealmObject;

/**
 * One entry of the init config's icon map (key to icon), in a form Realm can store.
 */
public class KeyedIcon extends RealmObject implements Deletable {
    public String key;
    public IconInfo icon;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public KeyedIcon() {
    }

    public KeyedIcon(String key, IconInfo icon) {
        this.key = key;
        this.icon = icon;
    }

    /**
     * Deletes the linked icon; the entry itself is removed by the list that holds it.
     */
    @Override
    public void cascadeDelete() {
        // isValid skips an icon that is already deleted or belongs to a closed Realm, where
        // deleteFromRealm would throw.
        if (icon != null && icon.isValid()) {
            icon.deleteFromRealm();
        }
    }
}
