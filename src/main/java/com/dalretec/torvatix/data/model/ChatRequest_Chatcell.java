/*
 * Pairs the cell_from and cell_to sub-objects of a chat request as Realm links, and can remove
 * itself together with both of them.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;
import app.call.model.delete.Deletable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatRequest_Chatcell extends RealmObject implements Deletable, Serializable {
    @SerializedName("cell_from")
    public ChatRequest_Chatcell_CellFrom cellFrom;

    @SerializedName("cell_to")
    public ChatRequest_Chatcell_CellTo cellTo;

    public ChatRequest_Chatcell() {
        // Managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Called from ChatRequest.cascadeDelete; removes both ends before this object, because once
     * deleted this object can no longer be read for its links. Needs a write transaction on a
     * managed instance.
     */
    @Override
    public void cascadeDelete() {
        // Either side may be null when the JSON left it out.
        if (realmGet$cellFrom() != null) {
            realmGet$cellFrom().deleteFromRealm();
        }
        if (realmGet$cellTo() != null) {
            realmGet$cellTo().deleteFromRealm();
        }
        deleteFromRealm();
    }

    public ChatRequest_Chatcell_CellFrom realmGet$cellFrom() {
        return cellFrom;
    }

    public ChatRequest_Chatcell_CellTo realmGet$cellTo() {
        return cellTo;
    }

    public void realmSet$cellFrom(ChatRequest_Chatcell_CellFrom cellFrom) {
        this.cellFrom = cellFrom;
    }

    public void realmSet$cellTo(ChatRequest_Chatcell_CellTo cellTo) {
        this.cellTo = cellTo;
    }
}
