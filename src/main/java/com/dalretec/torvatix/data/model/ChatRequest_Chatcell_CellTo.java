/*
 * Realm object holding only a long primary key for the cell_to side of a chat cell;
 * ChatRequest_Chatcell.cascadeDelete removes it directly.
 */
package com.dalretec.torvatix.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatRequest_Chatcell_CellTo extends RealmObject implements Serializable {
    @PrimaryKey
    public long _id;

    public ChatRequest_Chatcell_CellTo() {
        // Managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long realmGet$_id() {
        return _id;
    }

    public void realmSet$_id(long _id) {
        this._id = _id;
    }
}
