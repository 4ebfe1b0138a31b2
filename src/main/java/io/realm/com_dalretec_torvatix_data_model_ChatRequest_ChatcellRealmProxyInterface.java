/*
 * Declares get and set pairs for the two links of ChatRequest_Chatcell, cellFrom and cellTo, each
 * a single object of its own model type.
 */
package io.realm;

import com.dalretec.torvatix.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.torvatix.data.model.ChatRequest_Chatcell_CellTo;

public interface com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxyInterface {
    ChatRequest_Chatcell_CellFrom realmGet$cellFrom();
    void realmSet$cellFrom(ChatRequest_Chatcell_CellFrom value);
    ChatRequest_Chatcell_CellTo realmGet$cellTo();
    void realmSet$cellTo(ChatRequest_Chatcell_CellTo value);
}
