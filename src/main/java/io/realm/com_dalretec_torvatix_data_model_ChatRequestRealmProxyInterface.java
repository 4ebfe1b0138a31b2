/*
 * Declares get and set pairs for the twenty-two stored ChatRequest properties: plain strings and
 * ints, three RealmList properties, and four single links to other model objects. Code reads and
 * writes every property through these pairs without needing the concrete class.
 */
package io.realm;

import com.dalretec.torvatix.data.model.ChatRequest_Chatcell;
import com.dalretec.torvatix.data.model.ChatRequest_Guardian;
import com.dalretec.torvatix.data.model.Top_tips;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.data.model.msg.SendMsgInfo;

import app.data.realm.team.TeamMsgBody;

public interface com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface {
    String realmGet$userid();
    void realmSet$userid(String value);
    String realmGet$chat_top();
    void realmSet$chat_top(String value);
    /**
     * top_tips and topgifts are lists of linked model objects, whereas quickreply holds plain
     * strings.
     */
    RealmList<Top_tips> realmGet$top_tips();
    void realmSet$top_tips(RealmList<Top_tips> value);
    String realmGet$chatTips();
    void realmSet$chatTips(String value);
    String realmGet$send_card();
    void realmSet$send_card(String value);
    /**
     * chat_card_num and videoVerified are the only int properties; every other plain property is a
     * String.
     */
    int realmGet$chat_card_num();
    void realmSet$chat_card_num(int value);
    RealmList<String> realmGet$quickreply();
    void realmSet$quickreply(RealmList<String> value);
    int realmGet$videoVerified();
    void realmSet$videoVerified(int value);
    String realmGet$chat_screen();
    void realmSet$chat_screen(String value);
    String realmGet$chat_placeholder();
    void realmSet$chat_placeholder(String value);
    /**
     * chatcell, sendMsg, body and guardian each link to one object of their model type rather than
     * a list.
     */
    ChatRequest_Chatcell realmGet$chatcell();
    void realmSet$chatcell(ChatRequest_Chatcell value);
    RealmList<Gift> realmGet$topgifts();
    void realmSet$topgifts(RealmList<Gift> value);
    String realmGet$redpack_num_placeholder();
    void realmSet$redpack_num_placeholder(String value);
    String realmGet$redpack_num_describe();
    void realmSet$redpack_num_describe(String value);
    String realmGet$redpack_goldnum_placeholder();
    void realmSet$redpack_goldnum_placeholder(String value);
    String realmGet$redpack_remark_placeholder();
    void realmSet$redpack_remark_placeholder(String value);
    String realmGet$redPackNumDefDescribe();
    void realmSet$redPackNumDefDescribe(String value);
    SendMsgInfo realmGet$sendMsg();
    void realmSet$sendMsg(SendMsgInfo value);
    /**
     * redpack_num_double is a String, not a number, despite its name.
     */
    String realmGet$redpack_num_double();
    void realmSet$redpack_num_double(String value);
    String realmGet$chat_tips_style();
    void realmSet$chat_tips_style(String value);
    /**
     * TeamMsgBody comes from a different package than the other linked model types.
     */
    TeamMsgBody realmGet$body();
    void realmSet$body(TeamMsgBody value);
    ChatRequest_Guardian realmGet$guardian();
    void realmSet$guardian(ChatRequest_Guardian value);
}
