/*
 * Maps the ChatRequest model onto a Realm table. Each instance of this class is a managed proxy
 * whose realmGet$/realmSet$ methods read and write one table row through ProxyState, and the
 * static helpers create, copy, insert, update, detach and parse ChatRequest objects.
 * ChatRequestColumnInfo resolves the 22 column keys from the schema once, and every accessor
 * indexes the row by those keys. In this file a proxy is always built the same way: the
 * thread-local BaseRealm.objectContext is set, the constructor pulls it in through
 * realm$injectObjectContext, and then the context is cleared. The nullable userid string is the
 * primary key, so the copy, insert and JSON paths find rows by it. Linked SendMsgInfo,
 * ChatRequest_Guardian, ChatRequest_Chatcell and TeamMsgBody objects, and the Top_tips and Gift
 * lists, are handled by recursing into their own proxy classes with a shared identity cache, so an
 * object met twice in one operation is written only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.ChatRequest;
import com.dalretec.torvatix.data.model.ChatRequest_Chatcell;
import com.dalretec.torvatix.data.model.ChatRequest_Guardian;
import com.dalretec.torvatix.data.model.Top_tips;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.dalretec.torvatix.data.model.msg.SendMsgInfo;

import app.data.realm.team.TeamMsgBody;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ChatRequest so a managed object can be used anywhere the model type is expected, with
 * each realmGet$/realmSet$ override going to the row. The static helpers cast both managed proxies
 * and plain `new ChatRequest()` instances to the proxy interface, so the same accessor calls work
 * on both kinds.
 */
@SuppressWarnings("all")
public class com_dalretec_torvatix_data_model_ChatRequestRealmProxy extends ChatRequest
        implements RealmObjectProxy, com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface {

    /**
     * Holds the native column key of each of the 22 persisted ChatRequest properties, looked up by
     * name once so accessors never resolve names per call. A key is only meaningful for the schema
     * it was read from, which is why copies are made through copy() instead of sharing fields.
     */
    public static final class ChatRequestColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the value addColumnDetails returned for the property of the
         * same name. Every getter, setter and static writer in this class passes these keys to the
         * row or table.
         */
        public long useridColKey;
        public long quickreplyColKey;
        public long sendMsgColKey;
        public long videoVerifiedColKey;
        public long guardianColKey;
        public long chatcellColKey;
        public long chatTipsColKey;
        public long chat_tips_styleColKey;
        public long chat_placeholderColKey;
        public long redpack_goldnum_placeholderColKey;
        public long redpack_num_placeholderColKey;
        public long redpack_remark_placeholderColKey;
        public long redpack_num_doubleColKey;
        public long redpack_num_describeColKey;
        public long redPackNumDefDescribeColKey;
        public long bodyColKey;
        public long chat_screenColKey;
        public long chat_topColKey;
        public long send_cardColKey;
        public long top_tipsColKey;
        public long chat_card_numColKey;
        public long topgiftsColKey;

        /**
         * Resolves every key from the "ChatRequest" object schema. The 22 passed to the superclass
         * matches both the 22 addColumnDetails calls below and the property count declared in
         * createExpectedObjectSchemaInfo. Adding or removing a property means changing all three
         * places and the copy method.
         */
        public ChatRequestColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChatRequest");
            // Each call passes the Java field name and the column name. They are the same string
            // for every property here, so no field is stored under a different name.
            this.useridColKey = addColumnDetails("userid", "userid", objectSchemaInfo);
            this.quickreplyColKey = addColumnDetails("quickreply", "quickreply", objectSchemaInfo);
            this.sendMsgColKey = addColumnDetails("sendMsg", "sendMsg", objectSchemaInfo);
            this.videoVerifiedColKey = addColumnDetails("videoVerified", "videoVerified", objectSchemaInfo);
            this.guardianColKey = addColumnDetails("guardian", "guardian", objectSchemaInfo);
            this.chatcellColKey = addColumnDetails("chatcell", "chatcell", objectSchemaInfo);
            this.chatTipsColKey = addColumnDetails("chatTips", "chatTips", objectSchemaInfo);
            this.chat_tips_styleColKey = addColumnDetails("chat_tips_style", "chat_tips_style", objectSchemaInfo);
            this.chat_placeholderColKey = addColumnDetails("chat_placeholder", "chat_placeholder", objectSchemaInfo);
            this.redpack_goldnum_placeholderColKey = addColumnDetails("redpack_goldnum_placeholder", "redpack_goldnum_placeholder", objectSchemaInfo);
            this.redpack_num_placeholderColKey = addColumnDetails("redpack_num_placeholder", "redpack_num_placeholder", objectSchemaInfo);
            this.redpack_remark_placeholderColKey = addColumnDetails("redpack_remark_placeholder", "redpack_remark_placeholder", objectSchemaInfo);
            this.redpack_num_doubleColKey = addColumnDetails("redpack_num_double", "redpack_num_double", objectSchemaInfo);
            this.redpack_num_describeColKey = addColumnDetails("redpack_num_describe", "redpack_num_describe", objectSchemaInfo);
            this.redPackNumDefDescribeColKey = addColumnDetails("redPackNumDefDescribe", "redPackNumDefDescribe", objectSchemaInfo);
            this.bodyColKey = addColumnDetails("body", "body", objectSchemaInfo);
            this.chat_screenColKey = addColumnDetails("chat_screen", "chat_screen", objectSchemaInfo);
            this.chat_topColKey = addColumnDetails("chat_top", "chat_top", objectSchemaInfo);
            this.send_cardColKey = addColumnDetails("send_card", "send_card", objectSchemaInfo);
            this.top_tipsColKey = addColumnDetails("top_tips", "top_tips", objectSchemaInfo);
            this.chat_card_numColKey = addColumnDetails("chat_card_num", "chat_card_num", objectSchemaInfo);
            this.topgiftsColKey = addColumnDetails("topgifts", "topgifts", objectSchemaInfo);
        }

        /**
         * Builds a copy of another ColumnInfo with the requested mutability, then moves all 22
         * keys across through copy(src, this). src must really be a ChatRequestColumnInfo, or the
         * cast inside copy throws ClassCastException.
         */
        public ChatRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance rather than this one, so the two can later diverge without
         * affecting each other.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ChatRequestColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in rawDst with the matching key from rawSrc. Both casts fail with
         * ClassCastException if either argument belongs to another model. A newly added column
         * needs its own line here, or copies will not carry that key.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChatRequestColumnInfo src = (ChatRequestColumnInfo) rawSrc;
            final ChatRequestColumnInfo dst = (ChatRequestColumnInfo) rawDst;
            dst.useridColKey = src.useridColKey;
            dst.quickreplyColKey = src.quickreplyColKey;
            dst.sendMsgColKey = src.sendMsgColKey;
            dst.videoVerifiedColKey = src.videoVerifiedColKey;
            dst.guardianColKey = src.guardianColKey;
            dst.chatcellColKey = src.chatcellColKey;
            dst.chatTipsColKey = src.chatTipsColKey;
            dst.chat_tips_styleColKey = src.chat_tips_styleColKey;
            dst.chat_placeholderColKey = src.chat_placeholderColKey;
            dst.redpack_goldnum_placeholderColKey = src.redpack_goldnum_placeholderColKey;
            dst.redpack_num_placeholderColKey = src.redpack_num_placeholderColKey;
            dst.redpack_remark_placeholderColKey = src.redpack_remark_placeholderColKey;
            dst.redpack_num_doubleColKey = src.redpack_num_doubleColKey;
            dst.redpack_num_describeColKey = src.redpack_num_describeColKey;
            dst.redPackNumDefDescribeColKey = src.redPackNumDefDescribeColKey;
            dst.bodyColKey = src.bodyColKey;
            dst.chat_screenColKey = src.chat_screenColKey;
            dst.chat_topColKey = src.chat_topColKey;
            dst.send_cardColKey = src.send_cardColKey;
            dst.top_tipsColKey = src.top_tipsColKey;
            dst.chat_card_numColKey = src.chat_card_numColKey;
            dst.topgiftsColKey = src.topgiftsColKey;
        }
    }

    /**
     * Passed as the alias argument to the schema builder and to each property declared in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded. It is static, so createExpectedObjectSchemaInfo can use
     * only static members and runs before any proxy exists.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every instance accessor reads its column through this field.
     */
    private ChatRequestColumnInfo columnInfo;
    /**
     * Holds the realm, the row, and the construction-time flags (accept default values and the
     * excluded field names). It stays null until realm$injectObjectContext runs, and that method
     * uses the null check to run only once per instance.
     */
    private ProxyState<ChatRequest> proxyState;
    /**
     * Lazily built wrapper over the row's native string list. It is reused by later
     * realmGet$quickreply calls, so every caller on this proxy gets the same RealmList instance.
     */
    private RealmList<String> quickreplyRealmList;
    /**
     * Lazily built wrappers for the Top_tips and Gift link lists, cached the same way as
     * quickreplyRealmList.
     */
    private RealmList<Top_tips> top_tipsRealmList;
    private RealmList<Gift> topgiftsRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run when this body executes. Marking construction finished switches every setter from the
     * default-value branch to the normal checked write.
     */
    public com_dalretec_torvatix_data_model_ChatRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context (realm, row, column info, default-value flag and
     * excluded fields) into this proxy. The early return makes a second call a no-op, so the first
     * realm and row are kept. The context is read as-is, which means the caller must have set it
     * for this class's table just before constructing, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatRequestColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ChatRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the realm is closed or used from another thread, so no read happens
     * on a stale handle. The primary key column is declared nullable, so the result may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$userid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.useridColKey);
    }

    /**
     * During construction the call returns without writing, because the row already carries its
     * primary key from creation. After construction every call throws RealmException, even when
     * the new value equals the current one.
     */
    public void realmSet$userid(String value) {
        //  This is a primary key. It cannot be changed after it has been set.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            // The validity check runs before the throw, so a closed or wrong-thread realm reports
            // that problem instead of the primary key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'userid' cannot be changed after object was created.");
        }
    }

    /**
     * Returns a live list bound to the row's string-list column, so changes through it write
     * straight to the row. For a managed object the result is never null; an unset column comes
     * back as an empty list.
     */
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$quickreply() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (quickreplyRealmList != null) {
            return quickreplyRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.quickreplyColKey, RealmFieldType.STRING_LIST);
            quickreplyRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return quickreplyRealmList;
        }
    }

    /**
     * Replaces the stored strings with the contents of value, in order. During construction the
     * write is skipped when defaults are not accepted, or when "quickreply" is in the excluded set
     * because a JSON import will fill it. A null value leaves the stored list empty rather than
     * null. Null elements are kept as null entries, so ["a", null] is stored as two entries.
     */
    public void realmSet$quickreply(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("quickreply")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.quickreplyColKey, RealmFieldType.STRING_LIST);
        // Clearing first makes this a full replacement: setting ["x"] on a list holding ["a", "b"]
        // leaves only ["x"].
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Returns null when the link column is unset. Otherwise the linked row is wrapped as a managed
     * SendMsgInfo through the realm, with default values not accepted and no excluded fields.
     */
    @SuppressWarnings("cast")
    public SendMsgInfo realmGet$sendMsg() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sendMsgColKey)) {
            return null;
        }
        return (com.dalretec.torvatix.data.model.msg.SendMsgInfo) proxyState.getRealm$realm().get(com.dalretec.torvatix.data.model.msg.SendMsgInfo.class, proxyState.getRow$realm().getLink(columnInfo.sendMsgColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two write paths. During construction an unmanaged value is first copied into this realm,
     * so the link can point at a real row, and the link is written as a default value. After
     * construction the value must already be a valid managed object of this realm, and
     * checkValidObject rejects anything else instead of copying it. Null clears the link in both
     * paths.
     */
    public void realmSet$sendMsg(SendMsgInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sendMsg")) {
                return;
            }
            // copyToRealm returns the managed counterpart, and that counterpart, not the caller's
            // unmanaged object, is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sendMsgColKey);
            } else {
                proxyState.checkValidObject(value);
                // The final true marks the write as a default value, like every other
                // construction-time write in this class.
                row.getTable().setLink(columnInfo.sendMsgColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sendMsgColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's object key, read from the target proxy's own row.
        proxyState.getRow$realm().setLink(columnInfo.sendMsgColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The column is a 64-bit integer narrowed to int. A stored value outside the int range would
     * wrap; for example 2^32 + 5 reads back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$videoVerified() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoVerifiedColKey);
    }

    /**
     * Unlike the link and list setters, integer setters do not consult the excluded set; the
     * exclusion list built in createOrUpdateUsingJsonObject names only link and list fields.
     * During construction the value is stored as a default, and afterwards the realm is validated
     * before the write.
     */
    public void realmSet$videoVerified(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoVerifiedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoVerifiedColKey, value);
    }

    /**
     * Same lookup as realmGet$sendMsg, applied to the guardian link: null when unset, otherwise a
     * managed ChatRequest_Guardian for the linked row.
     */
    @SuppressWarnings("cast")
    public ChatRequest_Guardian realmGet$guardian() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.guardianColKey)) {
            return null;
        }
        return (ChatRequest_Guardian) proxyState.getRealm$realm().get(ChatRequest_Guardian.class, proxyState.getRow$realm().getLink(columnInfo.guardianColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$sendMsg. An unmanaged value is copied into the realm only during
     * construction, and only when "guardian" is not excluded. After construction a value that is
     * unmanaged or from another realm is rejected by checkValidObject.
     */
    public void realmSet$guardian(ChatRequest_Guardian value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("guardian")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.guardianColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.guardianColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.guardianColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.guardianColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup as realmGet$sendMsg, applied to the chatcell link.
     */
    @SuppressWarnings("cast")
    public ChatRequest_Chatcell realmGet$chatcell() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.chatcellColKey)) {
            return null;
        }
        return (ChatRequest_Chatcell) proxyState.getRealm$realm().get(ChatRequest_Chatcell.class, proxyState.getRow$realm().getLink(columnInfo.chatcellColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$sendMsg for the chatcell link, including the copy of an unmanaged value
     * during construction and the strict check afterwards.
     */
    public void realmSet$chatcell(ChatRequest_Chatcell value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("chatcell")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.chatcellColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.chatcellColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.chatcellColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.chatcellColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable string column; a null column reads back as null, not as an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$chatTips() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chatTipsColKey);
    }

    /**
     * During construction both null and non-null values are written as defaults, through setNull
     * or setString with the true flag. String setters do not check the excluded set. After
     * construction the realm is validated, then the column is set or nulled.
     */
    public void realmSet$chatTips(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chatTipsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.chatTipsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chatTipsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chatTipsColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$chat_tips_style() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chat_tips_styleColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the chat_tips_style column.
     */
    public void realmSet$chat_tips_style(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chat_tips_styleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.chat_tips_styleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chat_tips_styleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chat_tips_styleColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$chat_placeholder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chat_placeholderColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the chat_placeholder column.
     */
    public void realmSet$chat_placeholder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chat_placeholderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.chat_placeholderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chat_placeholderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chat_placeholderColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$redpack_goldnum_placeholder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redpack_goldnum_placeholderColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the redpack_goldnum_placeholder column.
     */
    public void realmSet$redpack_goldnum_placeholder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redpack_goldnum_placeholderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.redpack_goldnum_placeholderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redpack_goldnum_placeholderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redpack_goldnum_placeholderColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$redpack_num_placeholder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redpack_num_placeholderColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the redpack_num_placeholder column.
     */
    public void realmSet$redpack_num_placeholder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redpack_num_placeholderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.redpack_num_placeholderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redpack_num_placeholderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redpack_num_placeholderColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$redpack_remark_placeholder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redpack_remark_placeholderColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the redpack_remark_placeholder column.
     */
    public void realmSet$redpack_remark_placeholder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redpack_remark_placeholderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.redpack_remark_placeholderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redpack_remark_placeholderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redpack_remark_placeholderColKey, value);
    }

    /**
     * Stored and returned as a string, not a number; no parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$redpack_num_double() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redpack_num_doubleColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the redpack_num_double column.
     */
    public void realmSet$redpack_num_double(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redpack_num_doubleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.redpack_num_doubleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redpack_num_doubleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redpack_num_doubleColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$redpack_num_describe() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redpack_num_describeColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the redpack_num_describe column.
     */
    public void realmSet$redpack_num_describe(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redpack_num_describeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.redpack_num_describeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redpack_num_describeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redpack_num_describeColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$redPackNumDefDescribe() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redPackNumDefDescribeColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the redPackNumDefDescribe column.
     */
    public void realmSet$redPackNumDefDescribe(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redPackNumDefDescribeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.redPackNumDefDescribeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redPackNumDefDescribeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redPackNumDefDescribeColKey, value);
    }

    /**
     * Wraps the linked row as a managed TeamMsgBody; returns null when the link is unset.
     */
    @SuppressWarnings("cast")
    public TeamMsgBody realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.bodyColKey)) {
            return null;
        }
        return (TeamMsgBody) proxyState.getRealm$realm().get(TeamMsgBody.class, proxyState.getRow$realm().getLink(columnInfo.bodyColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$sendMsg for the body link. Unmanaged values are copied in only during
     * construction, and only when "body" is not excluded.
     */
    public void realmSet$body(TeamMsgBody value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("body")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.bodyColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.bodyColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bodyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.bodyColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$chat_screen() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chat_screenColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the chat_screen column.
     */
    public void realmSet$chat_screen(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chat_screenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.chat_screenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chat_screenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chat_screenColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$chat_top() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chat_topColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the chat_top column.
     */
    public void realmSet$chat_top(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chat_topColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.chat_topColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chat_topColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chat_topColKey, value);
    }

    /**
     * Nullable string read, same as realmGet$chatTips.
     */
    @SuppressWarnings("cast")
    public String realmGet$send_card() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.send_cardColKey);
    }

    /**
     * Same two-branch write as realmSet$chatTips, for the send_card column.
     */
    public void realmSet$send_card(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.send_cardColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.send_cardColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.send_cardColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.send_cardColKey, value);
    }

    /**
     * Returns a live list of links to Top_tips rows, built on the first call and then reused.
     * Adding to or removing from it changes the row's links directly.
     */
    @SuppressWarnings("cast")
    public RealmList<Top_tips> realmGet$top_tips() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (top_tipsRealmList != null) {
            return top_tipsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.top_tipsColKey);
            top_tipsRealmList = new RealmList<com.dalretec.torvatix.data.model.Top_tips>(com.dalretec.torvatix.data.model.Top_tips.class, osList, proxyState.getRealm$realm());
            return top_tipsRealmList;
        }
    }

    /**
     * Outside construction every element must already be a managed object of this realm, or
     * checkValidObject throws. During construction an unmanaged list is rebuilt first: each
     * unmanaged element is copied into the realm, while null and already-managed elements are kept
     * as they are. The caller's list itself is not modified.
     */
    public void realmSet$top_tips(RealmList<Top_tips> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("top_tips")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Top_tips> original = value;
                value = new RealmList<Top_tips>();
                for (Top_tips item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.top_tipsColKey);
        // For example, if the stored list has 3 links and value has 3 elements, the three
        // positions are overwritten. A value of 2 or 4 elements clears the list and refills it. A
        // null value always takes the clearing branch and leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite each row in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Top_tips linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Top_tips linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads a 64-bit column narrowed to int, so out-of-range stored values wrap as in
     * realmGet$videoVerified.
     */
    @SuppressWarnings("cast")
    public int realmGet$chat_card_num() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chat_card_numColKey);
    }

    /**
     * Same scalar write as realmSet$videoVerified: a default value during construction, a
     * validated write afterwards, and no excluded-field check.
     */
    public void realmSet$chat_card_num(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chat_card_numColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chat_card_numColKey, value);
    }

    /**
     * Returns a live list of links to Gift rows, built on the first call and then reused like
     * realmGet$top_tips.
     */
    @SuppressWarnings("cast")
    public RealmList<Gift> realmGet$topgifts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (topgiftsRealmList != null) {
            return topgiftsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.topgiftsColKey);
            topgiftsRealmList = new RealmList<com.dalretec.torvatix.data.model.gift.Gift>(com.dalretec.torvatix.data.model.gift.Gift.class, osList, proxyState.getRealm$realm());
            return topgiftsRealmList;
        }
    }

    /**
     * Same rules as realmSet$top_tips, applied to Gift elements: unmanaged items are copied in
     * only during construction, and afterwards every item must be managed by this realm.
     */
    public void realmSet$topgifts(RealmList<Gift> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("topgifts")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Gift> original = value;
                value = new RealmList<Gift>();
                for (Gift item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.topgiftsColKey);
        // Same size-based choice as in realmSet$top_tips: positions are overwritten when the sizes
        // match, otherwise the list is cleared and refilled.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite each row in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Gift linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Gift linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the table this class expects: "ChatRequest", not embedded, with 22 persisted
     * properties and 0 computed ones. addPersistedProperty's three booleans are primary key,
     * indexed and required. So userid is the only primary key and is nullable, videoVerified and
     * chat_card_num are required, and every other string is nullable. The order of declarations
     * need not follow ChatRequestColumnInfo, because keys are looked up by name there.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ChatRequest", false, 22, 0);
        builder.addPersistedProperty(NO_ALIAS, "userid", RealmFieldType.STRING, true, false, false);
        // The final false is the required flag for list elements, so quickreply may hold null
        // strings, which matches the addNull calls in the setters and insert paths.
        builder.addPersistedValueListProperty(NO_ALIAS, "quickreply", RealmFieldType.STRING_LIST, false);
        // Link properties name their target by internal class name. sendMsg, guardian, chatcell
        // and body are single OBJECT links, while top_tips and topgifts are LIST links.
        builder.addPersistedLinkProperty(NO_ALIAS, "sendMsg", RealmFieldType.OBJECT, "SendMsgInfo");
        // Required integer: the JSON paths throw on null for this field instead of storing a
        // value.
        builder.addPersistedProperty(NO_ALIAS, "videoVerified", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "guardian", RealmFieldType.OBJECT, "ChatRequest_Guardian");
        builder.addPersistedLinkProperty(NO_ALIAS, "chatcell", RealmFieldType.OBJECT, "ChatRequest_Chatcell");
        builder.addPersistedProperty(NO_ALIAS, "chatTips", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "chat_tips_style", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "chat_placeholder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "redpack_goldnum_placeholder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "redpack_num_placeholder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "redpack_remark_placeholder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "redpack_num_double", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "redpack_num_describe", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "redPackNumDefDescribe", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "body", RealmFieldType.OBJECT, "TeamMsgBodyInfo");
        builder.addPersistedProperty(NO_ALIAS, "chat_screen", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "chat_top", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "send_card", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "top_tips", RealmFieldType.LIST, "Top_tips");
        builder.addPersistedProperty(NO_ALIAS, "chat_card_num", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "topgifts", RealmFieldType.LIST, "Gift");
        return builder.build();
    }

    /**
     * Every caller receives the same shared instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column keys against the given schema; see ChatRequestColumnInfo.
     */
    public static ChatRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatRequestColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, and the same string used by the schema builder, the column lookup and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ChatRequest";
    }

    /**
     * Holds the internal table name as a compile-time constant; it must stay equal to
     * getSimpleClassName and to the name used in createExpectedObjectSchemaInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChatRequest";
    }

    /**
     * Creates or updates a managed ChatRequest from a JSONObject. With update set, an existing row
     * whose userid matches is reused; otherwise a new row is created with the JSON's userid. Then
     * each key present in the JSON overwrites its field, while absent keys leave the field
     * untouched, JSON null clears nullable fields, and null for either int field throws. Nested
     * objects and list items are created or updated recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static ChatRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list keys that can be excluded below: quickreply,
        // sendMsg, guardian, chatcell, body, top_tips and topgifts.
        final List<String> excludeFields = new ArrayList<String>(7);
        com_dalretec_torvatix_data_model_ChatRequestRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ChatRequest.class);
            ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.getSchema().getColumnInfo(ChatRequest.class);
            long pkColumnKey = columnInfo.useridColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so in
            // update mode a JSON object without userid looks up the row whose key is null.
            if (json.isNull("userid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("userid"));
            }
            // When a row is found, the proxy is built from the thread-local context, and the
            // finally clears the context even if construction throws, so it cannot be read by the
            // next proxy made on this thread. Default values are not accepted (false), so the
            // existing row keeps its data until the JSON overwrites it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ChatRequest.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // New row: link and list keys present in the JSON are excluded, so construction-time
        // defaults for them are skipped and the JSON values are written right after. For example,
        // JSON carrying sendMsg and top_tips gives excludeFields ["sendMsg", "top_tips"].
        if (obj == null) {
            if (json.has("quickreply")) {
                excludeFields.add("quickreply");
            }
            if (json.has("sendMsg")) {
                excludeFields.add("sendMsg");
            }
            if (json.has("guardian")) {
                excludeFields.add("guardian");
            }
            if (json.has("chatcell")) {
                excludeFields.add("chatcell");
            }
            if (json.has("body")) {
                excludeFields.add("body");
            }
            if (json.has("top_tips")) {
                excludeFields.add("top_tips");
            }
            if (json.has("topgifts")) {
                excludeFields.add("topgifts");
            }
            // The primary key must be supplied when the row is created. A missing key is an error,
            // while an explicit JSON null creates the row with a null userid.
            if (json.has("userid")) {
                if (json.isNull("userid")) {
                    obj = (io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy) realm.createObjectInternal(ChatRequest.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy) realm.createObjectInternal(ChatRequest.class, json.getString("userid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userid'.");
            }
        }

        final com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) obj;
        // The list helper receives the live quickreply list of the managed object and the update
        // flag, so it writes into this row.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$quickreply(), json, "quickreply", update);
        // Links: JSON null clears the link. A nested object is first turned into a managed
        // SendMsgInfo by that class's own JSON helper, then linked; after construction the setter
        // requires it to be managed, which that helper's result must satisfy.
        if (json.has("sendMsg")) {
            if (json.isNull("sendMsg")) {
                objProxy.realmSet$sendMsg(null);
            } else {
                com.dalretec.torvatix.data.model.msg.SendMsgInfo sendMsgObj = com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sendMsg"), update);
                objProxy.realmSet$sendMsg(sendMsgObj);
            }
        }
        // Non-nullable field: a JSON null is rejected with IllegalArgumentException instead of
        // being stored as 0. getInt also converts other numbers, so 7.9 is stored as 7.
        if (json.has("videoVerified")) {
            if (json.isNull("videoVerified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerified' to null.");
            } else {
                objProxy.realmSet$videoVerified((int) json.getInt("videoVerified"));
            }
        }
        // Same handling as sendMsg, using the ChatRequest_Guardian proxy's JSON helper.
        if (json.has("guardian")) {
            if (json.isNull("guardian")) {
                objProxy.realmSet$guardian(null);
            } else {
                ChatRequest_Guardian guardianObj = io.realm.com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("guardian"), update);
                objProxy.realmSet$guardian(guardianObj);
            }
        }
        // Same handling as sendMsg, using the ChatRequest_Chatcell proxy's JSON helper.
        if (json.has("chatcell")) {
            if (json.isNull("chatcell")) {
                objProxy.realmSet$chatcell(null);
            } else {
                ChatRequest_Chatcell chatcellObj = io.realm.com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("chatcell"), update);
                objProxy.realmSet$chatcell(chatcellObj);
            }
        }
        // Strings: JSON null sets the column to null. getString turns a non-string value into its
        // text, so the number 12 is stored as "12".
        if (json.has("chatTips")) {
            if (json.isNull("chatTips")) {
                objProxy.realmSet$chatTips(null);
            } else {
                objProxy.realmSet$chatTips((String) json.getString("chatTips"));
            }
        }
        if (json.has("chat_tips_style")) {
            if (json.isNull("chat_tips_style")) {
                objProxy.realmSet$chat_tips_style(null);
            } else {
                objProxy.realmSet$chat_tips_style((String) json.getString("chat_tips_style"));
            }
        }
        if (json.has("chat_placeholder")) {
            if (json.isNull("chat_placeholder")) {
                objProxy.realmSet$chat_placeholder(null);
            } else {
                objProxy.realmSet$chat_placeholder((String) json.getString("chat_placeholder"));
            }
        }
        if (json.has("redpack_goldnum_placeholder")) {
            if (json.isNull("redpack_goldnum_placeholder")) {
                objProxy.realmSet$redpack_goldnum_placeholder(null);
            } else {
                objProxy.realmSet$redpack_goldnum_placeholder((String) json.getString("redpack_goldnum_placeholder"));
            }
        }
        if (json.has("redpack_num_placeholder")) {
            if (json.isNull("redpack_num_placeholder")) {
                objProxy.realmSet$redpack_num_placeholder(null);
            } else {
                objProxy.realmSet$redpack_num_placeholder((String) json.getString("redpack_num_placeholder"));
            }
        }
        if (json.has("redpack_remark_placeholder")) {
            if (json.isNull("redpack_remark_placeholder")) {
                objProxy.realmSet$redpack_remark_placeholder(null);
            } else {
                objProxy.realmSet$redpack_remark_placeholder((String) json.getString("redpack_remark_placeholder"));
            }
        }
        if (json.has("redpack_num_double")) {
            if (json.isNull("redpack_num_double")) {
                objProxy.realmSet$redpack_num_double(null);
            } else {
                objProxy.realmSet$redpack_num_double((String) json.getString("redpack_num_double"));
            }
        }
        if (json.has("redpack_num_describe")) {
            if (json.isNull("redpack_num_describe")) {
                objProxy.realmSet$redpack_num_describe(null);
            } else {
                objProxy.realmSet$redpack_num_describe((String) json.getString("redpack_num_describe"));
            }
        }
        if (json.has("redPackNumDefDescribe")) {
            if (json.isNull("redPackNumDefDescribe")) {
                objProxy.realmSet$redPackNumDefDescribe(null);
            } else {
                objProxy.realmSet$redPackNumDefDescribe((String) json.getString("redPackNumDefDescribe"));
            }
        }
        // Same handling as sendMsg, using the TeamMsgBodyInfo proxy's JSON helper to produce the
        // TeamMsgBody that gets linked.
        if (json.has("body")) {
            if (json.isNull("body")) {
                objProxy.realmSet$body(null);
            } else {
                TeamMsgBody bodyObj = com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("body"), update);
                objProxy.realmSet$body(bodyObj);
            }
        }
        if (json.has("chat_screen")) {
            if (json.isNull("chat_screen")) {
                objProxy.realmSet$chat_screen(null);
            } else {
                objProxy.realmSet$chat_screen((String) json.getString("chat_screen"));
            }
        }
        if (json.has("chat_top")) {
            if (json.isNull("chat_top")) {
                objProxy.realmSet$chat_top(null);
            } else {
                objProxy.realmSet$chat_top((String) json.getString("chat_top"));
            }
        }
        if (json.has("send_card")) {
            if (json.isNull("send_card")) {
                objProxy.realmSet$send_card(null);
            } else {
                objProxy.realmSet$send_card((String) json.getString("send_card"));
            }
        }
        // A JSON array replaces the list: existing links are cleared, then each element is created
        // or updated through the Top_tips proxy and appended in array order. An empty array leaves
        // an empty list. Clearing removes only the links, not the Top_tips rows they pointed to.
        if (json.has("top_tips")) {
            if (json.isNull("top_tips")) {
                objProxy.realmSet$top_tips(null);
            } else {
                objProxy.realmGet$top_tips().clear();
                JSONArray array = json.getJSONArray("top_tips");
                for (int i = 0; i < array.length(); i++) {
                    com.dalretec.torvatix.data.model.Top_tips item = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$top_tips().add(item);
                }
            }
        }
        // Same null rule as videoVerified: a JSON null throws, and a number is truncated to int.
        if (json.has("chat_card_num")) {
            if (json.isNull("chat_card_num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chat_card_num' to null.");
            } else {
                objProxy.realmSet$chat_card_num((int) json.getInt("chat_card_num"));
            }
        }
        // Same array handling as top_tips, with each element created or updated through the Gift
        // proxy.
        if (json.has("topgifts")) {
            if (json.isNull("topgifts")) {
                objProxy.realmSet$topgifts(null);
            } else {
                objProxy.realmGet$topgifts().clear();
                JSONArray array = json.getJSONArray("topgifts");
                for (int i = 0; i < array.length(); i++) {
                    com.dalretec.torvatix.data.model.gift.Gift item = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$topgifts().add(item);
                }
            }
        }
        // The result is the managed proxy itself, with all JSON values already written into its
        // row.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged ChatRequest, then passes it to
     * copyToRealmOrUpdate, so an existing row with the same userid is updated rather than
     * duplicated. Keys may come in any order, and unknown keys are skipped. The userid key must
     * appear, with null allowed, or IllegalArgumentException is thrown after the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ChatRequest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether the primary key appeared at all, independent of its value; a userid of
        // null still counts as present.
        boolean jsonHasPrimaryKey = false;
        final ChatRequest obj = new ChatRequest();
        final com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userid")) {
                // A JSON null must be consumed with skipValue before the next nextName call, or
                // the reader would still be positioned on that null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("quickreply")) {
                objProxy.realmSet$quickreply(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("sendMsg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sendMsg(null);
                } else {
                    com.dalretec.torvatix.data.model.msg.SendMsgInfo sendMsgObj = com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sendMsg(sendMsgObj);
                }
            } else if (name.equals("videoVerified")) {
                // skipValue consumes the null before the throw, so the reader stands past the
                // value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerified' to null.");
                } else {
                    objProxy.realmSet$videoVerified((int) reader.nextInt());
                }
            } else if (name.equals("guardian")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$guardian(null);
                } else {
                    ChatRequest_Guardian guardianObj = io.realm.com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$guardian(guardianObj);
                }
            } else if (name.equals("chatcell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chatcell(null);
                } else {
                    ChatRequest_Chatcell chatcellObj = io.realm.com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$chatcell(chatcellObj);
                }
            } else if (name.equals("chatTips")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chatTips((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chatTips(null);
                }
            } else if (name.equals("chat_tips_style")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chat_tips_style((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chat_tips_style(null);
                }
            } else if (name.equals("chat_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chat_placeholder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chat_placeholder(null);
                }
            } else if (name.equals("redpack_goldnum_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redpack_goldnum_placeholder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redpack_goldnum_placeholder(null);
                }
            } else if (name.equals("redpack_num_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redpack_num_placeholder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redpack_num_placeholder(null);
                }
            } else if (name.equals("redpack_remark_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redpack_remark_placeholder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redpack_remark_placeholder(null);
                }
            } else if (name.equals("redpack_num_double")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redpack_num_double((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redpack_num_double(null);
                }
            } else if (name.equals("redpack_num_describe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redpack_num_describe((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redpack_num_describe(null);
                }
            } else if (name.equals("redPackNumDefDescribe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redPackNumDefDescribe((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redPackNumDefDescribe(null);
                }
            } else if (name.equals("body")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$body(null);
                } else {
                    TeamMsgBody bodyObj = com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$body(bodyObj);
                }
            } else if (name.equals("chat_screen")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chat_screen((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chat_screen(null);
                }
            } else if (name.equals("chat_top")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chat_top((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chat_top(null);
                }
            } else if (name.equals("send_card")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$send_card((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$send_card(null);
                }
            } else if (name.equals("top_tips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$top_tips(null);
                } else {
                    // Installs a fresh unmanaged list, then appends each parsed Top_tips in array
                    // order between beginArray and endArray. An empty JSON array gives an empty
                    // list, while JSON null leaves the field null.
                    objProxy.realmSet$top_tips(new RealmList<com.dalretec.torvatix.data.model.Top_tips>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalretec.torvatix.data.model.Top_tips item = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$top_tips().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("chat_card_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chat_card_num' to null.");
                } else {
                    objProxy.realmSet$chat_card_num((int) reader.nextInt());
                }
            } else if (name.equals("topgifts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topgifts(null);
                } else {
                    // Same array handling as top_tips, with each element parsed by the Gift proxy.
                    objProxy.realmSet$topgifts(new RealmList<com.dalretec.torvatix.data.model.gift.Gift>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalretec.torvatix.data.model.gift.Gift item = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$topgifts().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array, so they
                // cannot break parsing of later keys.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so a stream missing userid is fully consumed before
        // the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userid'.");
        }
        // The unmanaged object and everything linked from it are written in one call, updating any
        // row that already has this userid.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed ChatRequest for object. A live (non-frozen) proxy from this same realm
     * file is returned unchanged, and one from a realm on another thread is rejected. The cache
     * maps source objects to their managed counterparts, so a source met twice in one operation
     * maps to one row. With update set, an existing row with the same userid is overwritten from
     * object by update(); otherwise, or when no such row exists, copy() creates a new row.
     */
    public static ChatRequest copyOrUpdate(Realm realm, ChatRequestColumnInfo columnInfo, ChatRequest object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object is already managed here, so nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied earlier in the same operation, for example
        // when two parents link to it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatRequest) cachedRealmObject;
        }

        io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChatRequest.class);
            long pkColumnKey = columnInfo.useridColKey;
            String value = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$userid();
            long objKey = Table.NO_MATCH;
            // The primary key is nullable, so a null userid looks up the row whose key is null.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // With no matching row the update becomes a plain copy, but copy() still receives the
            // original update flag, so nested objects can still be updated.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy();
                    // The cache entry is made before update() runs, so a nested object that refers
                    // back to this source resolves to this proxy instead of recursing forever.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update() fills the existing row found above, while copy() inserts a new one; exactly one
        // of them runs.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row. Scalar fields, strings and the quickreply list go in through one
     * OsObjectBuilder, then links and link lists are set on the new proxy one at a time. Creating
     * the row before resolving links lets the cache hold this copy while its children are copied,
     * so a cycle back to newObject links to this row.
     */
    public static ChatRequest copy(Realm realm, ChatRequestColumnInfo columnInfo, ChatRequest newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatRequest) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ChatRequest.class), flags);
        builder.addString(columnInfo.useridColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$userid());
        builder.addStringList(columnInfo.quickreplyColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$quickreply());
        builder.addInteger(columnInfo.videoVerifiedColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$videoVerified());
        builder.addString(columnInfo.chatTipsColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chatTips());
        builder.addString(columnInfo.chat_tips_styleColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_tips_style());
        builder.addString(columnInfo.chat_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_placeholder());
        builder.addString(columnInfo.redpack_goldnum_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_goldnum_placeholder());
        builder.addString(columnInfo.redpack_num_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_num_placeholder());
        builder.addString(columnInfo.redpack_remark_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_remark_placeholder());
        builder.addString(columnInfo.redpack_num_doubleColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_num_double());
        builder.addString(columnInfo.redpack_num_describeColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_num_describe());
        builder.addString(columnInfo.redPackNumDefDescribeColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redPackNumDefDescribe());
        builder.addString(columnInfo.chat_screenColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_screen());
        builder.addString(columnInfo.chat_topColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_top());
        builder.addString(columnInfo.send_cardColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$send_card());
        builder.addInteger(columnInfo.chat_card_numColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_card_num());

        // The row is created here with the userid taken from the builder; its links and link lists
        // are still empty at this point.
        UncheckedRow row = builder.createNewObject();
        io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before any link is followed, so a child that points back to newObject resolves to
        // realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // Each single link reuses a counterpart already made in this operation when the cache has
        // one. Otherwise the linked object is copied or updated recursively, with the same update
        // flag and the same cache.
        SendMsgInfo sendMsgObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$sendMsg();
        // The proxy has finished construction, so setting null here goes through the checked path
        // and clears the link.
        if (sendMsgObj == null) {
            ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$sendMsg(null);
        } else {
            SendMsgInfo cachesendMsg = (SendMsgInfo) cache.get(sendMsgObj);
            if (cachesendMsg != null) {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$sendMsg(cachesendMsg);
            } else {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$sendMsg(com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.SendMsgInfoColumnInfo) realm.getSchema().getColumnInfo(SendMsgInfo.class), sendMsgObj, update, cache, flags));
            }
        }

        // Same cache-or-copy resolution as sendMsg, for the guardian link.
        ChatRequest_Guardian guardianObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$guardian();
        if (guardianObj == null) {
            ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$guardian(null);
        } else {
            ChatRequest_Guardian cacheguardian = (ChatRequest_Guardian) cache.get(guardianObj);
            if (cacheguardian != null) {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$guardian(cacheguardian);
            } else {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$guardian(com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.ChatRequest_GuardianColumnInfo) realm.getSchema().getColumnInfo(ChatRequest_Guardian.class), guardianObj, update, cache, flags));
            }
        }

        // Same cache-or-copy resolution as sendMsg, for the chatcell link.
        ChatRequest_Chatcell chatcellObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chatcell();
        if (chatcellObj == null) {
            ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$chatcell(null);
        } else {
            ChatRequest_Chatcell cachechatcell = (ChatRequest_Chatcell) cache.get(chatcellObj);
            if (cachechatcell != null) {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$chatcell(cachechatcell);
            } else {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$chatcell(com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.ChatRequest_ChatcellColumnInfo) realm.getSchema().getColumnInfo(ChatRequest_Chatcell.class), chatcellObj, update, cache, flags));
            }
        }

        // Same cache-or-copy resolution as sendMsg, for the body link, using the TeamMsgBodyInfo
        // proxy's column info.
        TeamMsgBody bodyObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$body();
        if (bodyObj == null) {
            ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$body(null);
        } else {
            TeamMsgBody cachebody = (TeamMsgBody) cache.get(bodyObj);
            if (cachebody != null) {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$body(cachebody);
            } else {
                ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmSet$body(com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.TeamMsgBodyInfoColumnInfo) realm.getSchema().getColumnInfo(TeamMsgBody.class), bodyObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty. Otherwise the list is cleared and
        // each element is resolved through the cache or copied recursively, keeping the source
        // order.
        RealmList<Top_tips> top_tipsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$top_tips();
        if (top_tipsList != null) {
            RealmList<Top_tips> top_tipsRealmList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmGet$top_tips();
            top_tipsRealmList.clear();
            for (int i = 0; i < top_tipsList.size(); i++) {
                Top_tips top_tipsItem = top_tipsList.get(i);
                Top_tips cachetop_tips = (Top_tips) cache.get(top_tipsItem);
                if (cachetop_tips != null) {
                    top_tipsRealmList.add(cachetop_tips);
                } else {
                    top_tipsRealmList.add(com_dalretec_torvatix_data_model_Top_tipsRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_Top_tipsRealmProxy.Top_tipsColumnInfo) realm.getSchema().getColumnInfo(Top_tips.class), top_tipsItem, update, cache, flags));
                }
            }
        }

        // Same per-element resolution as top_tips, for the Gift list.
        RealmList<Gift> topgiftsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$topgifts();
        if (topgiftsList != null) {
            RealmList<Gift> topgiftsRealmList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) realmObjectCopy).realmGet$topgifts();
            topgiftsRealmList.clear();
            for (int i = 0; i < topgiftsList.size(); i++) {
                Gift topgiftsItem = topgiftsList.get(i);
                Gift cachetopgifts = (Gift) cache.get(topgiftsItem);
                if (cachetopgifts != null) {
                    topgiftsRealmList.add(cachetopgifts);
                } else {
                    topgiftsRealmList.add(com_dalretec_torvatix_data_model_gift_GiftRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_gift_GiftRealmProxy.GiftColumnInfo) realm.getSchema().getColumnInfo(Gift.class), topgiftsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object to a new row without creating proxies, and returns the row's object key. A
     * managed object of this realm file is not written again; its existing key is returned
     * instead. A userid that already exists is rejected through throwDuplicatePrimaryKeyException.
     * Null strings and null links are not written, so the new row keeps its initial values there.
     * The cache maps each written model to its key, so linked objects already written in the same
     * operation are linked, not inserted twice.
     */
    public static long insert(Realm realm, ChatRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.getSchema().getColumnInfo(ChatRequest.class);
        long pkColumnKey = columnInfo.useridColKey;
        String primaryKeyValue = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$userid();
        long objKey = Table.NO_MATCH;
        // The primary key is nullable, so a null userid searches for the row whose key is null.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A match means this userid is taken. insert never overwrites, so it fails here before
            // any field of the object is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Registered before any link is followed, so a linked object that points back to this one
        // finds the key instead of inserting again.
        cache.put(object, objKey);

        RealmList<String> quickreplyList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$quickreply();
        if (quickreplyList != null) {
            // The row was just created, so its list starts empty and items are only appended; null
            // items become null entries.
            OsList quickreplyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.quickreplyColKey);
            for (java.lang.String quickreplyItem : quickreplyList) {
                if (quickreplyItem == null) {
                    quickreplyOsList.addNull();
                } else {
                    quickreplyOsList.addString(quickreplyItem);
                }
            }
        }

        // A linked SendMsgInfo already written in this operation is linked through its cached key;
        // otherwise it is inserted first and its new key is linked.
        SendMsgInfo sendMsgObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$sendMsg();
        if (sendMsgObj != null) {
            Long cachesendMsg = cache.get(sendMsgObj);
            if (cachesendMsg == null) {
                cachesendMsg = com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.insert(realm, sendMsgObj, cache);
            }
            // The final false is the default-value flag: these are real values, not defaults.
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColKey, objKey, cachesendMsg, false);
        }
        // Primitive ints are always written, 0 included, since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$videoVerified(), false);

        ChatRequest_Guardian guardianObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$guardian();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.insert(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.guardianColKey, objKey, cacheguardian, false);
        }

        ChatRequest_Chatcell chatcellObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatcell();
        if (chatcellObj != null) {
            Long cachechatcell = cache.get(chatcellObj);
            if (cachechatcell == null) {
                cachechatcell = com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.insert(realm, chatcellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColKey, objKey, cachechatcell, false);
        }
        // Null strings are skipped rather than written as null, so the column keeps the value the
        // new row was created with.
        String realmGet$chatTips = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatTips();
        if (realmGet$chatTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColKey, objKey, realmGet$chatTips, false);
        }
        String realmGet$chat_tips_style = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_tips_style();
        if (realmGet$chat_tips_style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_tips_styleColKey, objKey, realmGet$chat_tips_style, false);
        }
        String realmGet$chat_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_placeholder();
        if (realmGet$chat_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_placeholderColKey, objKey, realmGet$chat_placeholder, false);
        }
        String realmGet$redpack_goldnum_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_goldnum_placeholder();
        if (realmGet$redpack_goldnum_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_goldnum_placeholderColKey, objKey, realmGet$redpack_goldnum_placeholder, false);
        }
        String realmGet$redpack_num_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_placeholder();
        if (realmGet$redpack_num_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_placeholderColKey, objKey, realmGet$redpack_num_placeholder, false);
        }
        String realmGet$redpack_remark_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_remark_placeholder();
        if (realmGet$redpack_remark_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_remark_placeholderColKey, objKey, realmGet$redpack_remark_placeholder, false);
        }
        String realmGet$redpack_num_double = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_double();
        if (realmGet$redpack_num_double != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_doubleColKey, objKey, realmGet$redpack_num_double, false);
        }
        String realmGet$redpack_num_describe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_describe();
        if (realmGet$redpack_num_describe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_describeColKey, objKey, realmGet$redpack_num_describe, false);
        }
        String realmGet$redPackNumDefDescribe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redPackNumDefDescribe();
        if (realmGet$redPackNumDefDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColKey, objKey, realmGet$redPackNumDefDescribe, false);
        }

        // Same cached-key-or-insert handling as sendMsg, for the body link.
        TeamMsgBody bodyObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.insert(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
        }
        String realmGet$chat_screen = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_screen();
        if (realmGet$chat_screen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_screenColKey, objKey, realmGet$chat_screen, false);
        }
        String realmGet$chat_top = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_top();
        if (realmGet$chat_top != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_topColKey, objKey, realmGet$chat_top, false);
        }
        String realmGet$send_card = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$send_card();
        if (realmGet$send_card != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_cardColKey, objKey, realmGet$send_card, false);
        }

        // Each Top_tips item is linked through its cached key when present; otherwise it is
        // inserted and the returned key is appended, so list order follows the source list.
        RealmList<Top_tips> top_tipsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$top_tips();
        if (top_tipsList != null) {
            OsList top_tipsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.top_tipsColKey);
            for (Top_tips top_tipsItem : top_tipsList) {
                Long cachetop_tips = cache.get(top_tipsItem);
                if (cachetop_tips == null) {
                    cachetop_tips = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.insert(realm, top_tipsItem, cache);
                }
                top_tipsOsList.addRow(cachetop_tips);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chat_card_numColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_card_num(), false);

        // Same per-item handling as top_tips, for the Gift list.
        RealmList<Gift> topgiftsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$topgifts();
        if (topgiftsList != null) {
            OsList topgiftsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topgiftsColKey);
            for (Gift topgiftsItem : topgiftsList) {
                Long cachetopgifts = cache.get(topgiftsItem);
                if (cachetopgifts == null) {
                    cachetopgifts = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.insert(realm, topgiftsItem, cache);
                }
                topgiftsOsList.addRow(cachetopgifts);
            }
        }
        return objKey;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are fetched once for the
     * whole batch, then each object is handled as in the single-object insert. Objects already in
     * the cache are skipped entirely, so an object repeated in the iterator is written once. A
     * managed object of this realm file is only recorded in the cache. A duplicate userid still
     * throws, and earlier objects of the batch stay written. Each element is cast to ChatRequest,
     * so an element of another class throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.getSchema().getColumnInfo(ChatRequest.class);
        long pkColumnKey = columnInfo.useridColKey;
        ChatRequest object = null;
        while (objects.hasNext()) {
            object = (ChatRequest) objects.next();
            // Everything from here through the topgifts list runs only for objects not yet in the
            // cache.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            String primaryKeyValue = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$userid();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, an existing userid aborts the batch at this object.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the links are followed, so cycles inside the batch resolve to this
            // key.
            cache.put(object, objKey);

            RealmList<String> quickreplyList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$quickreply();
            if (quickreplyList != null) {
                OsList quickreplyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.quickreplyColKey);
                for (java.lang.String quickreplyItem : quickreplyList) {
                    if (quickreplyItem == null) {
                        quickreplyOsList.addNull();
                    } else {
                        quickreplyOsList.addString(quickreplyItem);
                    }
                }
            }

            SendMsgInfo sendMsgObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$sendMsg();
            if (sendMsgObj != null) {
                Long cachesendMsg = cache.get(sendMsgObj);
                if (cachesendMsg == null) {
                    cachesendMsg = com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.insert(realm, sendMsgObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColKey, objKey, cachesendMsg, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$videoVerified(), false);

            ChatRequest_Guardian guardianObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$guardian();
            if (guardianObj != null) {
                Long cacheguardian = cache.get(guardianObj);
                if (cacheguardian == null) {
                    cacheguardian = com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.insert(realm, guardianObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.guardianColKey, objKey, cacheguardian, false);
            }

            ChatRequest_Chatcell chatcellObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatcell();
            if (chatcellObj != null) {
                Long cachechatcell = cache.get(chatcellObj);
                if (cachechatcell == null) {
                    cachechatcell = com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.insert(realm, chatcellObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColKey, objKey, cachechatcell, false);
            }
            String realmGet$chatTips = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatTips();
            if (realmGet$chatTips != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColKey, objKey, realmGet$chatTips, false);
            }
            String realmGet$chat_tips_style = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_tips_style();
            if (realmGet$chat_tips_style != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_tips_styleColKey, objKey, realmGet$chat_tips_style, false);
            }
            String realmGet$chat_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_placeholder();
            if (realmGet$chat_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_placeholderColKey, objKey, realmGet$chat_placeholder, false);
            }
            String realmGet$redpack_goldnum_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_goldnum_placeholder();
            if (realmGet$redpack_goldnum_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_goldnum_placeholderColKey, objKey, realmGet$redpack_goldnum_placeholder, false);
            }
            String realmGet$redpack_num_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_placeholder();
            if (realmGet$redpack_num_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_placeholderColKey, objKey, realmGet$redpack_num_placeholder, false);
            }
            String realmGet$redpack_remark_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_remark_placeholder();
            if (realmGet$redpack_remark_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_remark_placeholderColKey, objKey, realmGet$redpack_remark_placeholder, false);
            }
            String realmGet$redpack_num_double = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_double();
            if (realmGet$redpack_num_double != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_doubleColKey, objKey, realmGet$redpack_num_double, false);
            }
            String realmGet$redpack_num_describe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_describe();
            if (realmGet$redpack_num_describe != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_describeColKey, objKey, realmGet$redpack_num_describe, false);
            }
            String realmGet$redPackNumDefDescribe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redPackNumDefDescribe();
            if (realmGet$redPackNumDefDescribe != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColKey, objKey, realmGet$redPackNumDefDescribe, false);
            }

            TeamMsgBody bodyObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$body();
            if (bodyObj != null) {
                Long cachebody = cache.get(bodyObj);
                if (cachebody == null) {
                    cachebody = com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.insert(realm, bodyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
            }
            String realmGet$chat_screen = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_screen();
            if (realmGet$chat_screen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_screenColKey, objKey, realmGet$chat_screen, false);
            }
            String realmGet$chat_top = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_top();
            if (realmGet$chat_top != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_topColKey, objKey, realmGet$chat_top, false);
            }
            String realmGet$send_card = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$send_card();
            if (realmGet$send_card != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.send_cardColKey, objKey, realmGet$send_card, false);
            }

            RealmList<Top_tips> top_tipsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$top_tips();
            if (top_tipsList != null) {
                OsList top_tipsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.top_tipsColKey);
                for (Top_tips top_tipsItem : top_tipsList) {
                    Long cachetop_tips = cache.get(top_tipsItem);
                    if (cachetop_tips == null) {
                        cachetop_tips = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.insert(realm, top_tipsItem, cache);
                    }
                    top_tipsOsList.addRow(cachetop_tips);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.chat_card_numColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_card_num(), false);

            RealmList<Gift> topgiftsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$topgifts();
            if (topgiftsList != null) {
                OsList topgiftsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topgiftsColKey);
                for (Gift topgiftsItem : topgiftsList) {
                    Long cachetopgifts = cache.get(topgiftsItem);
                    if (cachetopgifts == null) {
                        cachetopgifts = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.insert(realm, topgiftsItem, cache);
                    }
                    topgiftsOsList.addRow(cachetopgifts);
                }
            }
            }
        }
    }

    /**
     * Like insert, but a row with the same userid is reused instead of rejected, and every field
     * is written: nulls clear strings and links, the quickreply list is emptied and refilled, and
     * both link lists are overwritten. Linked objects go through their own insertOrUpdate, so
     * nested rows are updated too. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, ChatRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.getSchema().getColumnInfo(ChatRequest.class);
        long pkColumnKey = columnInfo.useridColKey;
        String primaryKeyValue = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$userid();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate check here: a found row is simply reused and overwritten field by field.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);

        // Cleared first because a reused row may already hold strings, and new items would
        // otherwise be appended after the old ones.
        OsList quickreplyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.quickreplyColKey);
        quickreplyOsList.removeAll();
        RealmList<String> quickreplyList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$quickreply();
        if (quickreplyList != null) {
            for (java.lang.String quickreplyItem : quickreplyList) {
                if (quickreplyItem == null) {
                    quickreplyOsList.addNull();
                } else {
                    quickreplyOsList.addString(quickreplyItem);
                }
            }
        }

        SendMsgInfo sendMsgObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$sendMsg();
        if (sendMsgObj != null) {
            Long cachesendMsg = cache.get(sendMsgObj);
            if (cachesendMsg == null) {
                cachesendMsg = com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.insertOrUpdate(realm, sendMsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColKey, objKey, cachesendMsg, false);
        } else {
            // A reused row may still link elsewhere, so a null link is cleared explicitly here;
            // insert has no such branch because its rows are new.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sendMsgColKey, objKey);
        }
        // Written unconditionally, so a 0 in the object replaces any earlier stored number.
        Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$videoVerified(), false);

        ChatRequest_Guardian guardianObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$guardian();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.insertOrUpdate(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.guardianColKey, objKey, cacheguardian, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.guardianColKey, objKey);
        }

        ChatRequest_Chatcell chatcellObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatcell();
        if (chatcellObj != null) {
            Long cachechatcell = cache.get(chatcellObj);
            if (cachechatcell == null) {
                cachechatcell = com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.insertOrUpdate(realm, chatcellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColKey, objKey, cachechatcell, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.chatcellColKey, objKey);
        }
        String realmGet$chatTips = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatTips();
        if (realmGet$chatTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColKey, objKey, realmGet$chatTips, false);
        } else {
            // A null string must overwrite any earlier value on a reused row, so it is written as
            // null instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.chatTipsColKey, objKey, false);
        }
        String realmGet$chat_tips_style = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_tips_style();
        if (realmGet$chat_tips_style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_tips_styleColKey, objKey, realmGet$chat_tips_style, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chat_tips_styleColKey, objKey, false);
        }
        String realmGet$chat_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_placeholder();
        if (realmGet$chat_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_placeholderColKey, objKey, realmGet$chat_placeholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chat_placeholderColKey, objKey, false);
        }
        String realmGet$redpack_goldnum_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_goldnum_placeholder();
        if (realmGet$redpack_goldnum_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_goldnum_placeholderColKey, objKey, realmGet$redpack_goldnum_placeholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpack_goldnum_placeholderColKey, objKey, false);
        }
        String realmGet$redpack_num_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_placeholder();
        if (realmGet$redpack_num_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_placeholderColKey, objKey, realmGet$redpack_num_placeholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpack_num_placeholderColKey, objKey, false);
        }
        String realmGet$redpack_remark_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_remark_placeholder();
        if (realmGet$redpack_remark_placeholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_remark_placeholderColKey, objKey, realmGet$redpack_remark_placeholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpack_remark_placeholderColKey, objKey, false);
        }
        String realmGet$redpack_num_double = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_double();
        if (realmGet$redpack_num_double != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_doubleColKey, objKey, realmGet$redpack_num_double, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpack_num_doubleColKey, objKey, false);
        }
        String realmGet$redpack_num_describe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_describe();
        if (realmGet$redpack_num_describe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_describeColKey, objKey, realmGet$redpack_num_describe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpack_num_describeColKey, objKey, false);
        }
        String realmGet$redPackNumDefDescribe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redPackNumDefDescribe();
        if (realmGet$redPackNumDefDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColKey, objKey, realmGet$redPackNumDefDescribe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redPackNumDefDescribeColKey, objKey, false);
        }

        TeamMsgBody bodyObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.insertOrUpdate(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
        } else {
            // Same explicit clearing as for sendMsg, for the body link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bodyColKey, objKey);
        }
        String realmGet$chat_screen = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_screen();
        if (realmGet$chat_screen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_screenColKey, objKey, realmGet$chat_screen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chat_screenColKey, objKey, false);
        }
        String realmGet$chat_top = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_top();
        if (realmGet$chat_top != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chat_topColKey, objKey, realmGet$chat_top, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chat_topColKey, objKey, false);
        }
        String realmGet$send_card = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$send_card();
        if (realmGet$send_card != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_cardColKey, objKey, realmGet$send_card, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_cardColKey, objKey, false);
        }

        OsList top_tipsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.top_tipsColKey);
        RealmList<Top_tips> top_tipsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$top_tips();
        // For example, a stored list of 2 links and a new list of 2 overwrite positions 0 and 1 in
        // place. A new list of 3 or 0, or a null list, clears the stored list and appends, so null
        // ends as an empty list.
        if (top_tipsList != null && top_tipsList.size() == top_tipsOsList.size()) {
            // Same size: overwrite each row in place.
            int objects = top_tipsList.size();
            for (int i = 0; i < objects; i++) {
                Top_tips top_tipsItem = top_tipsList.get(i);
                Long cachetop_tips = cache.get(top_tipsItem);
                if (cachetop_tips == null) {
                    cachetop_tips = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, top_tipsItem, cache);
                }
                top_tipsOsList.setRow(i, cachetop_tips);
            }
        } else {
            top_tipsOsList.removeAll();
            if (top_tipsList != null) {
                for (Top_tips top_tipsItem : top_tipsList) {
                    Long cachetop_tips = cache.get(top_tipsItem);
                    if (cachetop_tips == null) {
                        cachetop_tips = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, top_tipsItem, cache);
                    }
                    top_tipsOsList.addRow(cachetop_tips);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chat_card_numColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_card_num(), false);

        OsList topgiftsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topgiftsColKey);
        RealmList<Gift> topgiftsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$topgifts();
        // Same size-based choice as for top_tips, applied to the Gift list.
        if (topgiftsList != null && topgiftsList.size() == topgiftsOsList.size()) {
            // Same size: overwrite each row in place.
            int objects = topgiftsList.size();
            for (int i = 0; i < objects; i++) {
                Gift topgiftsItem = topgiftsList.get(i);
                Long cachetopgifts = cache.get(topgiftsItem);
                if (cachetopgifts == null) {
                    cachetopgifts = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, topgiftsItem, cache);
                }
                topgiftsOsList.setRow(i, cachetopgifts);
            }
        } else {
            topgiftsOsList.removeAll();
            if (topgiftsList != null) {
                for (Gift topgiftsItem : topgiftsList) {
                    Long cachetopgifts = cache.get(topgiftsItem);
                    if (cachetopgifts == null) {
                        cachetopgifts = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, topgiftsItem, cache);
                    }
                    topgiftsOsList.addRow(cachetopgifts);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: table data is fetched once, then each object not already in the
     * cache is written as in the single-object version, reusing any row with the same userid. A
     * managed object of this realm file is only recorded in the cache. Each element is cast to
     * ChatRequest, so an element of another class throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.getSchema().getColumnInfo(ChatRequest.class);
        long pkColumnKey = columnInfo.useridColKey;
        ChatRequest object = null;
        while (objects.hasNext()) {
            object = (ChatRequest) objects.next();
            // Everything below, through the topgifts list, runs only for objects not yet in the
            // cache, so an object repeated in the iterator is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            String primaryKeyValue = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$userid();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A missing row is created; an existing row is reused without complaint.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);

            // Cleared first so a reused row does not keep earlier strings, as in the single-object
            // version.
            OsList quickreplyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.quickreplyColKey);
            quickreplyOsList.removeAll();
            RealmList<String> quickreplyList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$quickreply();
            if (quickreplyList != null) {
                for (java.lang.String quickreplyItem : quickreplyList) {
                    if (quickreplyItem == null) {
                        quickreplyOsList.addNull();
                    } else {
                        quickreplyOsList.addString(quickreplyItem);
                    }
                }
            }

            SendMsgInfo sendMsgObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$sendMsg();
            if (sendMsgObj != null) {
                Long cachesendMsg = cache.get(sendMsgObj);
                if (cachesendMsg == null) {
                    cachesendMsg = com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.insertOrUpdate(realm, sendMsgObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColKey, objKey, cachesendMsg, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sendMsgColKey, objKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$videoVerified(), false);

            ChatRequest_Guardian guardianObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$guardian();
            if (guardianObj != null) {
                Long cacheguardian = cache.get(guardianObj);
                if (cacheguardian == null) {
                    cacheguardian = com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.insertOrUpdate(realm, guardianObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.guardianColKey, objKey, cacheguardian, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.guardianColKey, objKey);
            }

            ChatRequest_Chatcell chatcellObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatcell();
            if (chatcellObj != null) {
                Long cachechatcell = cache.get(chatcellObj);
                if (cachechatcell == null) {
                    cachechatcell = com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.insertOrUpdate(realm, chatcellObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColKey, objKey, cachechatcell, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.chatcellColKey, objKey);
            }
            String realmGet$chatTips = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chatTips();
            if (realmGet$chatTips != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColKey, objKey, realmGet$chatTips, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chatTipsColKey, objKey, false);
            }
            String realmGet$chat_tips_style = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_tips_style();
            if (realmGet$chat_tips_style != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_tips_styleColKey, objKey, realmGet$chat_tips_style, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chat_tips_styleColKey, objKey, false);
            }
            String realmGet$chat_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_placeholder();
            if (realmGet$chat_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_placeholderColKey, objKey, realmGet$chat_placeholder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chat_placeholderColKey, objKey, false);
            }
            String realmGet$redpack_goldnum_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_goldnum_placeholder();
            if (realmGet$redpack_goldnum_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_goldnum_placeholderColKey, objKey, realmGet$redpack_goldnum_placeholder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redpack_goldnum_placeholderColKey, objKey, false);
            }
            String realmGet$redpack_num_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_placeholder();
            if (realmGet$redpack_num_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_placeholderColKey, objKey, realmGet$redpack_num_placeholder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redpack_num_placeholderColKey, objKey, false);
            }
            String realmGet$redpack_remark_placeholder = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_remark_placeholder();
            if (realmGet$redpack_remark_placeholder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_remark_placeholderColKey, objKey, realmGet$redpack_remark_placeholder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redpack_remark_placeholderColKey, objKey, false);
            }
            String realmGet$redpack_num_double = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_double();
            if (realmGet$redpack_num_double != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_doubleColKey, objKey, realmGet$redpack_num_double, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redpack_num_doubleColKey, objKey, false);
            }
            String realmGet$redpack_num_describe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redpack_num_describe();
            if (realmGet$redpack_num_describe != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redpack_num_describeColKey, objKey, realmGet$redpack_num_describe, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redpack_num_describeColKey, objKey, false);
            }
            String realmGet$redPackNumDefDescribe = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$redPackNumDefDescribe();
            if (realmGet$redPackNumDefDescribe != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColKey, objKey, realmGet$redPackNumDefDescribe, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redPackNumDefDescribeColKey, objKey, false);
            }

            TeamMsgBody bodyObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$body();
            if (bodyObj != null) {
                Long cachebody = cache.get(bodyObj);
                if (cachebody == null) {
                    cachebody = com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.insertOrUpdate(realm, bodyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bodyColKey, objKey);
            }
            String realmGet$chat_screen = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_screen();
            if (realmGet$chat_screen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_screenColKey, objKey, realmGet$chat_screen, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chat_screenColKey, objKey, false);
            }
            String realmGet$chat_top = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_top();
            if (realmGet$chat_top != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chat_topColKey, objKey, realmGet$chat_top, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chat_topColKey, objKey, false);
            }
            String realmGet$send_card = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$send_card();
            if (realmGet$send_card != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.send_cardColKey, objKey, realmGet$send_card, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.send_cardColKey, objKey, false);
            }

            OsList top_tipsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.top_tipsColKey);
            RealmList<Top_tips> top_tipsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$top_tips();
            // Overwrites positions in place when the sizes match; otherwise the list is cleared
            // and appended to, which also turns a null list into an empty one.
            if (top_tipsList != null && top_tipsList.size() == top_tipsOsList.size()) {
                // Same size: overwrite each row in place.
                int size = top_tipsList.size();
                for (int i = 0; i < size; i++) {
                    Top_tips top_tipsItem = top_tipsList.get(i);
                    Long cachetop_tips = cache.get(top_tipsItem);
                    if (cachetop_tips == null) {
                        cachetop_tips = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, top_tipsItem, cache);
                    }
                    top_tipsOsList.setRow(i, cachetop_tips);
                }
            } else {
                top_tipsOsList.removeAll();
                if (top_tipsList != null) {
                    for (Top_tips top_tipsItem : top_tipsList) {
                        Long cachetop_tips = cache.get(top_tipsItem);
                        if (cachetop_tips == null) {
                            cachetop_tips = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, top_tipsItem, cache);
                        }
                        top_tipsOsList.addRow(cachetop_tips);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.chat_card_numColKey, objKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$chat_card_num(), false);

            OsList topgiftsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.topgiftsColKey);
            RealmList<Gift> topgiftsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) object).realmGet$topgifts();
            // Same size-based choice as for top_tips, applied to the Gift list.
            if (topgiftsList != null && topgiftsList.size() == topgiftsOsList.size()) {
                // Same size: overwrite each row in place.
                int size = topgiftsList.size();
                for (int i = 0; i < size; i++) {
                    Gift topgiftsItem = topgiftsList.get(i);
                    Long cachetopgifts = cache.get(topgiftsItem);
                    if (cachetopgifts == null) {
                        cachetopgifts = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, topgiftsItem, cache);
                    }
                    topgiftsOsList.setRow(i, cachetopgifts);
                }
            } else {
                topgiftsOsList.removeAll();
                if (topgiftsList != null) {
                    for (Gift topgiftsItem : topgiftsList) {
                        Long cachetopgifts = cache.get(topgiftsItem);
                        if (cachetopgifts == null) {
                            cachetopgifts = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, topgiftsItem, cache);
                        }
                        topgiftsOsList.addRow(cachetopgifts);
                    }
                }
            }
            }
        }
    }

    /**
     * Creates a managed proxy for row: the thread-local object context is set, the constructor
     * pulls it in through realm$injectObjectContext, and the context is cleared. Default values
     * are not accepted (false) and nothing is excluded, so construction leaves the row's data
     * unchanged.
     */
    public static com_dalretec_torvatix_data_model_ChatRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ChatRequest.class), false, Collections.<String>emptyList());
        io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy obj = new io.realm.com_dalretec_torvatix_data_model_ChatRequestRealmProxy();
        // Cleared right after construction, so the next proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject in one builder
     * pass, then returns realmObject. All 22 columns are given a value, so no old value survives.
     * Links and list items are resolved through the cache, or else through copyOrUpdate with
     * update forced to true, so linked rows with matching keys are updated too. A null link is
     * written as null and a null list as an empty list.
     */
    public static ChatRequest update(Realm realm, ChatRequestColumnInfo columnInfo, ChatRequest realmObject, ChatRequest newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ChatRequest.class), flags);
        builder.addString(columnInfo.useridColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$userid());
        builder.addStringList(columnInfo.quickreplyColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$quickreply());

        SendMsgInfo sendMsgObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$sendMsg();
        // A null link is written explicitly as null, so an old link on the row is cleared.
        if (sendMsgObj == null) {
            builder.addNull(columnInfo.sendMsgColKey);
        } else {
            SendMsgInfo cachesendMsg = (SendMsgInfo) cache.get(sendMsgObj);
            if (cachesendMsg != null) {
                builder.addObject(columnInfo.sendMsgColKey, cachesendMsg);
            } else {
                // update is forced to true here, whatever the caller passed, so a linked
                // SendMsgInfo with a known key is overwritten too.
                builder.addObject(columnInfo.sendMsgColKey, com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.SendMsgInfoColumnInfo) realm.getSchema().getColumnInfo(SendMsgInfo.class), sendMsgObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.videoVerifiedColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$videoVerified());

        ChatRequest_Guardian guardianObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$guardian();
        if (guardianObj == null) {
            builder.addNull(columnInfo.guardianColKey);
        } else {
            ChatRequest_Guardian cacheguardian = (ChatRequest_Guardian) cache.get(guardianObj);
            if (cacheguardian != null) {
                builder.addObject(columnInfo.guardianColKey, cacheguardian);
            } else {
                builder.addObject(columnInfo.guardianColKey, com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.ChatRequest_GuardianColumnInfo) realm.getSchema().getColumnInfo(ChatRequest_Guardian.class), guardianObj, true, cache, flags));
            }
        }

        ChatRequest_Chatcell chatcellObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chatcell();
        if (chatcellObj == null) {
            builder.addNull(columnInfo.chatcellColKey);
        } else {
            ChatRequest_Chatcell cachechatcell = (ChatRequest_Chatcell) cache.get(chatcellObj);
            if (cachechatcell != null) {
                builder.addObject(columnInfo.chatcellColKey, cachechatcell);
            } else {
                builder.addObject(columnInfo.chatcellColKey, com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.ChatRequest_ChatcellColumnInfo) realm.getSchema().getColumnInfo(ChatRequest_Chatcell.class), chatcellObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.chatTipsColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chatTips());
        builder.addString(columnInfo.chat_tips_styleColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_tips_style());
        builder.addString(columnInfo.chat_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_placeholder());
        builder.addString(columnInfo.redpack_goldnum_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_goldnum_placeholder());
        builder.addString(columnInfo.redpack_num_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_num_placeholder());
        builder.addString(columnInfo.redpack_remark_placeholderColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_remark_placeholder());
        builder.addString(columnInfo.redpack_num_doubleColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_num_double());
        builder.addString(columnInfo.redpack_num_describeColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redpack_num_describe());
        builder.addString(columnInfo.redPackNumDefDescribeColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$redPackNumDefDescribe());

        TeamMsgBody bodyObj = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$body();
        if (bodyObj == null) {
            builder.addNull(columnInfo.bodyColKey);
        } else {
            TeamMsgBody cachebody = (TeamMsgBody) cache.get(bodyObj);
            if (cachebody != null) {
                builder.addObject(columnInfo.bodyColKey, cachebody);
            } else {
                builder.addObject(columnInfo.bodyColKey, com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.TeamMsgBodyInfoColumnInfo) realm.getSchema().getColumnInfo(TeamMsgBody.class), bodyObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.chat_screenColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_screen());
        builder.addString(columnInfo.chat_topColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_top());
        builder.addString(columnInfo.send_cardColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$send_card());

        RealmList<Top_tips> top_tipsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$top_tips();
        if (top_tipsList != null) {
            // Managed counterparts are gathered in a temporary unmanaged list, which the builder
            // then writes as the row's link list in source order.
            RealmList<Top_tips> top_tipsManagedCopy = new RealmList<Top_tips>();
            for (int i = 0; i < top_tipsList.size(); i++) {
                Top_tips top_tipsItem = top_tipsList.get(i);
                Top_tips cachetop_tips = (Top_tips) cache.get(top_tipsItem);
                if (cachetop_tips != null) {
                    top_tipsManagedCopy.add(cachetop_tips);
                } else {
                    top_tipsManagedCopy.add(com_dalretec_torvatix_data_model_Top_tipsRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_Top_tipsRealmProxy.Top_tipsColumnInfo) realm.getSchema().getColumnInfo(Top_tips.class), top_tipsItem, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.top_tipsColKey, top_tipsManagedCopy);
        } else {
            // A null list is written as an empty list, so the row loses all its old Top_tips
            // links.
            builder.addObjectList(columnInfo.top_tipsColKey, new RealmList<Top_tips>());
        }

        builder.addInteger(columnInfo.chat_card_numColKey, ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$chat_card_num());

        RealmList<Gift> topgiftsList = ((com_dalretec_torvatix_data_model_ChatRequestRealmProxyInterface) newObject).realmGet$topgifts();
        if (topgiftsList != null) {
            // Same gathering as for top_tips, for the Gift list.
            RealmList<Gift> topgiftsManagedCopy = new RealmList<Gift>();
            for (int i = 0; i < topgiftsList.size(); i++) {
                Gift topgiftsItem = topgiftsList.get(i);
                Gift cachetopgifts = (Gift) cache.get(topgiftsItem);
                if (cachetopgifts != null) {
                    topgiftsManagedCopy.add(cachetopgifts);
                } else {
                    topgiftsManagedCopy.add(com_dalretec_torvatix_data_model_gift_GiftRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_gift_GiftRealmProxy.GiftColumnInfo) realm.getSchema().getColumnInfo(Gift.class), topgiftsItem, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.topgiftsColKey, topgiftsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.topgiftsColKey, new RealmList<Gift>());
        }

        // Applies all collected values to the row in one write; until this call nothing in the
        // builder has reached the table.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed ChatRequest, following links down to maxDepth levels.
     * currentDepth counts from the top object, and linked objects are copied at currentDepth + 1.
     * Nothing is copied when currentDepth exceeds maxDepth or realmObject is null. The cache maps
     * each managed object to its copy and to the shallowest depth it was copied at, so shared and
     * cyclic references map to one unmanaged object.
     */
    public static ChatRequest createDetachedCopy(ChatRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 1 the top object is copied at depth 0 and its links at depth
        // 1. Their own links would be requested at depth 2, where this check returns null for a
        // ChatRequest.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatRequest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ChatRequest();
            // The copy is cached before its fields are filled, so a cycle back to realmObject
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatRequest) cachedObject.object;
            }
            // For example, a copy cached at minDepth 2 and now reached at depth 1 is refilled from
            // depth 1, so one more level of links is copied. A copy cached at depth 1 and reached
            // at depth 3 is returned as it is.
            unmanagedObject = (ChatRequest) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$userid(realmObject.realmGet$userid());
        // The strings go into a new unmanaged list, so the copy shares no list with the managed
        // object. Strings and scalar fields are copied at every depth, maxDepth included.
        unmanagedObject.realmSet$quickreply(new RealmList<String>());
        unmanagedObject.realmGet$quickreply().addAll(realmObject.realmGet$quickreply());
        // Single links are requested one level deeper; whether they come back null at the limit is
        // decided by each linked class's own createDetachedCopy.
        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$sendMsg(com_dalretec_torvatix_data_model_msg_SendMsgInfoRealmProxy.createDetachedCopy(realmObject.realmGet$sendMsg(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$videoVerified(realmObject.realmGet$videoVerified());
        unmanagedObject.realmSet$guardian(com_dalretec_torvatix_data_model_ChatRequest_GuardianRealmProxy.createDetachedCopy(realmObject.realmGet$guardian(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$chatcell(com_dalretec_torvatix_data_model_ChatRequest_ChatcellRealmProxy.createDetachedCopy(realmObject.realmGet$chatcell(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$chatTips(realmObject.realmGet$chatTips());
        unmanagedObject.realmSet$chat_tips_style(realmObject.realmGet$chat_tips_style());
        unmanagedObject.realmSet$chat_placeholder(realmObject.realmGet$chat_placeholder());
        unmanagedObject.realmSet$redpack_goldnum_placeholder(realmObject.realmGet$redpack_goldnum_placeholder());
        unmanagedObject.realmSet$redpack_num_placeholder(realmObject.realmGet$redpack_num_placeholder());
        unmanagedObject.realmSet$redpack_remark_placeholder(realmObject.realmGet$redpack_remark_placeholder());
        unmanagedObject.realmSet$redpack_num_double(realmObject.realmGet$redpack_num_double());
        unmanagedObject.realmSet$redpack_num_describe(realmObject.realmGet$redpack_num_describe());
        unmanagedObject.realmSet$redPackNumDefDescribe(realmObject.realmGet$redPackNumDefDescribe());
        unmanagedObject.realmSet$body(com_dalretec_torvatix_data_model_msg_TeamMsgBodyInfoRealmProxy.createDetachedCopy(realmObject.realmGet$body(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$chat_screen(realmObject.realmGet$chat_screen());
        unmanagedObject.realmSet$chat_top(realmObject.realmGet$chat_top());
        unmanagedObject.realmSet$send_card(realmObject.realmGet$send_card());

        // At the depth limit the link lists are left null, not empty, so a reader of the copy sees
        // null for top_tips and topgifts.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$top_tips(null);
        } else {
            // Below the limit each Top_tips element is detached at nextDepth and appended in
            // order; an element returned as null is still appended.
            RealmList<Top_tips> managedtop_tipsList = realmObject.realmGet$top_tips();
            RealmList<Top_tips> unmanagedtop_tipsList = new RealmList<Top_tips>();
            unmanagedObject.realmSet$top_tips(unmanagedtop_tipsList);
            int size = managedtop_tipsList.size();
            for (int i = 0; i < size; i++) {
                Top_tips item = com_dalretec_torvatix_data_model_Top_tipsRealmProxy.createDetachedCopy(managedtop_tipsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtop_tipsList.add(item);
            }
        }
        unmanagedObject.realmSet$chat_card_num(realmObject.realmGet$chat_card_num());

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$topgifts(null);
        } else {
            // Same per-element detaching as top_tips, for the Gift list.
            RealmList<Gift> managedtopgiftsList = realmObject.realmGet$topgifts();
            RealmList<Gift> unmanagedtopgiftsList = new RealmList<Gift>();
            unmanagedObject.realmSet$topgifts(unmanagedtopgiftsList);
            int size = managedtopgiftsList.size();
            for (int i = 0; i < size; i++) {
                Gift item = com_dalretec_torvatix_data_model_gift_GiftRealmProxy.createDetachedCopy(managedtopgiftsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtopgiftsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Builds a one-line summary. Strings and ints appear as values and null as the text null,
     * while links show only their type name and lists only their size; for example, a row with two
     * Top_tips shows {top_tips:RealmList<Top_tips>[2]}. An object that is no longer valid returns
     * "Invalid object" instead of reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatRequest = proxy[");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quickreply:");
        stringBuilder.append("RealmList<String>[").append(realmGet$quickreply().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendMsg:");
        stringBuilder.append(realmGet$sendMsg() != null ? "SendMsgInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoVerified:");
        stringBuilder.append(realmGet$videoVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guardian:");
        stringBuilder.append(realmGet$guardian() != null ? "ChatRequest_Guardian" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatcell:");
        stringBuilder.append(realmGet$chatcell() != null ? "ChatRequest_Chatcell" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatTips:");
        stringBuilder.append(realmGet$chatTips() != null ? realmGet$chatTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_tips_style:");
        stringBuilder.append(realmGet$chat_tips_style() != null ? realmGet$chat_tips_style() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_placeholder:");
        stringBuilder.append(realmGet$chat_placeholder() != null ? realmGet$chat_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_goldnum_placeholder:");
        stringBuilder.append(realmGet$redpack_goldnum_placeholder() != null ? realmGet$redpack_goldnum_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_num_placeholder:");
        stringBuilder.append(realmGet$redpack_num_placeholder() != null ? realmGet$redpack_num_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_remark_placeholder:");
        stringBuilder.append(realmGet$redpack_remark_placeholder() != null ? realmGet$redpack_remark_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_num_double:");
        stringBuilder.append(realmGet$redpack_num_double() != null ? realmGet$redpack_num_double() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_num_describe:");
        stringBuilder.append(realmGet$redpack_num_describe() != null ? realmGet$redpack_num_describe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redPackNumDefDescribe:");
        stringBuilder.append(realmGet$redPackNumDefDescribe() != null ? realmGet$redPackNumDefDescribe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        // The type label printed for body is the internal name TeamMsgBodyInfo, as declared in the
        // schema, rather than the Java type TeamMsgBody.
        stringBuilder.append(realmGet$body() != null ? "TeamMsgBodyInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_screen:");
        stringBuilder.append(realmGet$chat_screen() != null ? realmGet$chat_screen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_top:");
        stringBuilder.append(realmGet$chat_top() != null ? realmGet$chat_top() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_card:");
        stringBuilder.append(realmGet$send_card() != null ? realmGet$send_card() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{top_tips:");
        stringBuilder.append("RealmList<Top_tips>[").append(realmGet$top_tips().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_card_num:");
        stringBuilder.append(realmGet$chat_card_num());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topgifts:");
        stringBuilder.append("RealmList<Gift>[").append(realmGet$topgifts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's realm and row to the static helpers and to other proxies, for example
     * to read the object key of a linked object when setting a link.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the realm file path, the table name and the object key are
     * combined as 31 * result + part, starting from 17. The 64-bit key is folded to 32 bits by
     * xor-ing its two halves, so key 5 contributes 5 and key 2^32 contributes 1. Field values are
     * not part of the hash, so it stays the same when the row's data changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm file, with the same frozen state and the same version. So proxies for one row
     * taken at different versions, or one frozen and one live, are not equal. The getClass
     * comparison means a plain ChatRequest is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_ChatRequestRealmProxy aChatRequest = (com_dalretec_torvatix_data_model_ChatRequestRealmProxy)o;

        BaseRealm otherRealm = aChatRequest.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared through the shared realm, so a proxy from before a write and one
        // from after it differ even when both point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChatRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aChatRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
