/*
 * Stores the settings and texts for one chat request as a Realm object keyed by user id, filled by
 * Gson from the JSON keys named in the annotations. Nested objects and lists are held as Realm
 * links and RealmLists, so a managed instance shares them with the database. cascadeDelete removes
 * the request together with its sendMsg, guardian and chatcell links in one pass, and it must run
 * inside a Realm write transaction on a managed instance.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.data.model.msg.SendMsgInfo;

import app.call.model.delete.Deletable;
import app.data.realm.team.TeamMsgBody;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 会话请求实体信息
 */

public class ChatRequest extends RealmObject implements Deletable, Serializable {
    @PrimaryKey
    @Expose
    public String userid;

    @SerializedName("video_verified")
    public int videoVerified;

    @SerializedName("chat_card_number")
    public int chat_card_num;

    @SerializedName("chat_top")
    public String chat_top;

    @SerializedName("chat_screen")
    public String chat_screen;

    @SerializedName("chat_placeholder")
    public String chat_placeholder;

    /**
     * A RealmList, so on a managed object adding or removing gifts here changes the stored links
     * and needs a write transaction.
     */
    @SerializedName("topgifts")
    public RealmList<Gift> topgifts;

    @SerializedName("chatcell")
    public ChatRequest_Chatcell chatcell;

    @SerializedName("send_card")
    public String send_card;

    @SerializedName("chat_tips")
    public String chatTips;

    @SerializedName("chat_tips_style")
    public String chat_tips_style;

    /**
     * A list of plain strings, which Realm stores as a list of values rather than as links to
     * objects.
     */
    @SerializedName("quickreply")
    public RealmList<String> quickreply;

    @SerializedName("send_msg")
    public SendMsgInfo sendMsg;

    /**
     * Linked but not removed by cascadeDelete, so the body stays in the Realm after the request is
     * deleted.
     */
    @SerializedName("body")
    public TeamMsgBody body;

    @SerializedName("guardian")
    public ChatRequest_Guardian guardian;

    /**
     * Like topgifts and body, these tips are left in the Realm by cascadeDelete.
     */
    @SerializedName("top_tips")
    public RealmList<Top_tips> top_tips;

    @SerializedName("redpack_num_describe")
    public String redpack_num_describe;

    @SerializedName("redpack_num_double")
    public String redpack_num_double;

    @SerializedName("redpack_num_default_describe")
    public String redPackNumDefDescribe;

    @SerializedName("redpack_num_placeholder")
    public String redpack_num_placeholder;

    @SerializedName("redpack_remark_placeholder")
    public String redpack_remark_placeholder;

    @SerializedName("redpack_goldnum_placeholder")
    public String redpack_goldnum_placeholder;

    public ChatRequest() {
        // Managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Deletes the linked children first and this object last, because after deleteFromRealm the
     * object becomes invalid and reading its realmGet$ fields would throw; the order cannot be
     * reversed.
     */
    @Override
    public void cascadeDelete() {
        // Each link is null-checked because a request may arrive without that section; sendMsg and
        // chatcell get their own cascadeDelete so their nested objects are removed too.
        if (realmGet$sendMsg() != null) {
            realmGet$sendMsg().cascadeDelete();
        }
        // The guardian holds only plain values, so deleting it directly leaves nothing of it
        // behind.
        if (realmGet$guardian() != null) {
            realmGet$guardian().deleteFromRealm();
        }
        if (realmGet$chatcell() != null) {
            realmGet$chatcell().cascadeDelete();
        }
        // Throws if this instance is unmanaged or already deleted, as deleteFromRealm does for any
        // RealmObject.
        deleteFromRealm();
    }

    /**
     * On a managed instance Realm's proxy overrides every realmGet$ and realmSet$ method, so these
     * reads and writes go to the database; on an unmanaged one they simply use the fields.
     */
    public TeamMsgBody realmGet$body() {
        return body;
    }

    public String realmGet$chatTips() {
        return chatTips;
    }

    public int realmGet$chat_card_num() {
        return chat_card_num;
    }

    public String realmGet$chat_placeholder() {
        return chat_placeholder;
    }

    public String realmGet$chat_screen() {
        return chat_screen;
    }

    public String realmGet$chat_tips_style() {
        return chat_tips_style;
    }

    public String realmGet$chat_top() {
        return chat_top;
    }

    public ChatRequest_Chatcell realmGet$chatcell() {
        return chatcell;
    }

    public ChatRequest_Guardian realmGet$guardian() {
        return guardian;
    }

    public RealmList<String> realmGet$quickreply() {
        return quickreply;
    }

    public String realmGet$redPackNumDefDescribe() {
        return redPackNumDefDescribe;
    }

    public String realmGet$redpack_goldnum_placeholder() {
        return redpack_goldnum_placeholder;
    }

    public String realmGet$redpack_num_describe() {
        return redpack_num_describe;
    }

    public String realmGet$redpack_num_double() {
        return redpack_num_double;
    }

    public String realmGet$redpack_num_placeholder() {
        return redpack_num_placeholder;
    }

    public String realmGet$redpack_remark_placeholder() {
        return redpack_remark_placeholder;
    }

    public SendMsgInfo realmGet$sendMsg() {
        return sendMsg;
    }

    public String realmGet$send_card() {
        return send_card;
    }

    public RealmList<Top_tips> realmGet$top_tips() {
        return top_tips;
    }

    public RealmList<Gift> realmGet$topgifts() {
        return topgifts;
    }

    public String realmGet$userid() {
        return userid;
    }

    public int realmGet$videoVerified() {
        return videoVerified;
    }

    public void realmSet$body(TeamMsgBody body) {
        this.body = body;
    }

    public void realmSet$chatTips(String chatTips) {
        this.chatTips = chatTips;
    }

    public void realmSet$chat_card_num(int chat_card_num) {
        this.chat_card_num = chat_card_num;
    }

    public void realmSet$chat_placeholder(String chat_placeholder) {
        this.chat_placeholder = chat_placeholder;
    }

    public void realmSet$chat_screen(String chat_screen) {
        this.chat_screen = chat_screen;
    }

    public void realmSet$chat_tips_style(String chat_tips_style) {
        this.chat_tips_style = chat_tips_style;
    }

    public void realmSet$chat_top(String chat_top) {
        this.chat_top = chat_top;
    }

    public void realmSet$chatcell(ChatRequest_Chatcell chatcell) {
        this.chatcell = chatcell;
    }

    public void realmSet$guardian(ChatRequest_Guardian guardian) {
        this.guardian = guardian;
    }

    public void realmSet$quickreply(RealmList<String> quickreply) {
        this.quickreply = quickreply;
    }

    public void realmSet$redPackNumDefDescribe(String redPackNumDefDescribe) {
        this.redPackNumDefDescribe = redPackNumDefDescribe;
    }

    public void realmSet$redpack_goldnum_placeholder(String redpack_goldnum_placeholder) {
        this.redpack_goldnum_placeholder = redpack_goldnum_placeholder;
    }

    public void realmSet$redpack_num_describe(String redpack_num_describe) {
        this.redpack_num_describe = redpack_num_describe;
    }

    public void realmSet$redpack_num_double(String redpack_num_double) {
        this.redpack_num_double = redpack_num_double;
    }

    public void realmSet$redpack_num_placeholder(String redpack_num_placeholder) {
        this.redpack_num_placeholder = redpack_num_placeholder;
    }

    public void realmSet$redpack_remark_placeholder(String redpack_remark_placeholder) {
        this.redpack_remark_placeholder = redpack_remark_placeholder;
    }

    public void realmSet$sendMsg(SendMsgInfo sendMsg) {
        this.sendMsg = sendMsg;
    }

    public void realmSet$send_card(String send_card) {
        this.send_card = send_card;
    }

    public void realmSet$top_tips(RealmList<Top_tips> top_tips) {
        this.top_tips = top_tips;
    }

    public void realmSet$topgifts(RealmList<Gift> topgifts) {
        this.topgifts = topgifts;
    }

    /**
     * Realm rejects changing the primary key of an object already in the database, so this only
     * works on an unmanaged copy before it is inserted.
     */
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    public void realmSet$videoVerified(int videoVerified) {
        this.videoVerified = videoVerified;
    }
}
