/*
 * Stores BlogCommentInfo objects in a Realm table and reads them back: each instance accessor
 * reaches one column of its bound row through proxyState, using column keys held in
 * BlogCommentInfoColumnInfo. Static methods bring data in from org.json objects, an Android
 * JsonReader stream or unmanaged model objects (copy, insert, insertOrUpdate), and take it out
 * again as unmanaged copies (createDetachedCopy). The tuhao and charm links point to BlogLabelInfo
 * rows and tags is an ordered list of IconInfo rows, so each of these paths recurses into those
 * classes' proxies. newProxyInstance must fill the thread-local object context before
 * construction, because realm$injectObjectContext reads it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;
import com.dalretec.torvatix.data.model.dynamic.BlogLabelInfo;

import app.data.model.IconInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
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
 * A managed BlogCommentInfo. It subclasses the model, so callers can handle it as a plain
 * BlogCommentInfo while every realmGet$/realmSet$ call is redirected to the bound row. Its
 * instance fields stay empty until realm$injectObjectContext runs. The static members need no
 * instance and cover schema description, column lookup, JSON import, copying, inserting and
 * detaching.
 */
@SuppressWarnings("all")
public class com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy extends BlogCommentInfo
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface {

    /**
     * Maps each persisted property of BlogCommentInfo to its column key in an open Realm's schema.
     * The keys are plain longs with no link to their names once resolved, so adding a property
     * means adding a field here and updating the constructor, copy(ColumnInfo, ColumnInfo) and
     * createExpectedObjectSchemaInfo together.
     */
    public static final class BlogCommentInfoColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field holds the key resolved by name in the constructor; accessors and bulk
         * writers pass these longs to Row and Table calls instead of property names, which keeps
         * per-access lookups off the hot path.
         */
        public long useridColKey;
        /**
         * String column key; like the other string keys here it refers to a nullable column, so
         * readers must expect null.
         */
        public long usernameColKey;
        public long nicknameColKey;
        /**
         * Key of the only integer column; it is read with getLong and written with setLong, never
         * with the string calls.
         */
        public long genderColKey;
        public long ageColKey;
        public long avatarColKey;
        public long replyto_idColKey;
        public long blog_idColKey;
        public long contentColKey;
        public long floorColKey;
        public long datelineColKey;
        public long ispraisesColKey;
        public long praises_numColKey;
        public long replyto_contentColKey;
        public long replyto_floorColKey;
        public long replyto_useridColKey;
        public long replyto_nicknameColKey;
        public long replyto_datelineColKey;
        /**
         * tuhaoColKey and the charm key below refer to object-link columns targeting
         * BlogLabelInfo, so they are read with isNullLink and getLink rather than getString.
         */
        public long tuhaoColKey;
        public long charmColKey;
        /**
         * Refers to a list column; getModelList on this key yields the OsList of linked IconInfo
         * object keys used by the tags accessors and the insert paths.
         */
        public long tagsColKey;
        public long vipColKey;

        /**
         * Resolves all 22 keys from the given schema. super(22) sizes the base class for exactly
         * that many properties, matching the persisted property count passed to the builder in
         * createExpectedObjectSchemaInfo; a mismatch between the two counts would have to be fixed
         * in both places.
         */
        public BlogCommentInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            // Looks the class up by its internal name, which has to stay equal to
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName so the lookup refers to
            // this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BlogCommentInfo");
            // The public and internal names passed are identical for every property, so the Java
            // field name and the stored column name agree throughout this class.
            this.useridColKey = addColumnDetails("userid", "userid", objectSchemaInfo);
            this.usernameColKey = addColumnDetails("username", "username", objectSchemaInfo);
            this.nicknameColKey = addColumnDetails("nickname", "nickname", objectSchemaInfo);
            this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.ageColKey = addColumnDetails("age", "age", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.replyto_idColKey = addColumnDetails("replyto_id", "replyto_id", objectSchemaInfo);
            this.blog_idColKey = addColumnDetails("blog_id", "blog_id", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this.floorColKey = addColumnDetails("floor", "floor", objectSchemaInfo);
            this.datelineColKey = addColumnDetails("dateline", "dateline", objectSchemaInfo);
            this.ispraisesColKey = addColumnDetails("ispraises", "ispraises", objectSchemaInfo);
            this.praises_numColKey = addColumnDetails("praises_num", "praises_num", objectSchemaInfo);
            this.replyto_contentColKey = addColumnDetails("replyto_content", "replyto_content", objectSchemaInfo);
            this.replyto_floorColKey = addColumnDetails("replyto_floor", "replyto_floor", objectSchemaInfo);
            this.replyto_useridColKey = addColumnDetails("replyto_userid", "replyto_userid", objectSchemaInfo);
            this.replyto_nicknameColKey = addColumnDetails("replyto_nickname", "replyto_nickname", objectSchemaInfo);
            this.replyto_datelineColKey = addColumnDetails("replyto_dateline", "replyto_dateline", objectSchemaInfo);
            this.tuhaoColKey = addColumnDetails("tuhao", "tuhao", objectSchemaInfo);
            this.charmColKey = addColumnDetails("charm", "charm", objectSchemaInfo);
            this.tagsColKey = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.vipColKey = addColumnDetails("vip", "vip", objectSchemaInfo);
        }

        /**
         * Builds a copy of src whose mutability is chosen by the flag. The base constructor
         * handles what ColumnInfo itself stores, and copy(src, this) then fills the 22 typed key
         * fields declared only in this subclass, which the base class has no way to reach.
         */
        public BlogCommentInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new BlogCommentInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final BlogCommentInfoColumnInfo src = (BlogCommentInfoColumnInfo) rawSrcColumnInfo;
            final BlogCommentInfoColumnInfo dst = (BlogCommentInfoColumnInfo) rawDstColumnInfo;
            dst.useridColKey = src.useridColKey;
            dst.usernameColKey = src.usernameColKey;
            dst.nicknameColKey = src.nicknameColKey;
            dst.genderColKey = src.genderColKey;
            dst.ageColKey = src.ageColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.replyto_idColKey = src.replyto_idColKey;
            dst.blog_idColKey = src.blog_idColKey;
            dst.contentColKey = src.contentColKey;
            dst.floorColKey = src.floorColKey;
            dst.datelineColKey = src.datelineColKey;
            dst.ispraisesColKey = src.ispraisesColKey;
            dst.praises_numColKey = src.praises_numColKey;
            dst.replyto_contentColKey = src.replyto_contentColKey;
            dst.replyto_floorColKey = src.replyto_floorColKey;
            dst.replyto_useridColKey = src.replyto_useridColKey;
            dst.replyto_nicknameColKey = src.replyto_nicknameColKey;
            dst.replyto_datelineColKey = src.replyto_datelineColKey;
            dst.tuhaoColKey = src.tuhaoColKey;
            dst.charmColKey = src.charmColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.vipColKey = src.vipColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, so every call to getExpectedObjectSchemaInfo hands
     * out the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound row. Set only inside realm$injectObjectContext, which returns
     * early once proxyState exists, so it is never reassigned afterwards.
     */
    private BlogCommentInfoColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded field names for this proxy. It stays
     * null until realm$injectObjectContext runs, and its non-null value is what makes later
     * injection calls return early.
     */
    private ProxyState<BlogCommentInfo> proxyState;
    /**
     * Lazily created RealmList around the tags column, reused by realmGet$tags so repeated calls
     * hand back one list instance for this proxy.
     */
    private RealmList<IconInfo> tagsRealmList;

    /**
     * Marks construction finished, which switches every setter from its construction branch to its
     * checked Row branch. proxyState must already be set by realm$injectObjectContext at this
     * point, or this line throws NullPointerException.
     */
    public com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local: newProxyInstance fills it just before constructing a proxy
        // and clears it just after, so this method only sees meaningful values during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as
        // newProxyInstance does; other column info types would throw ClassCastException.
        this.columnInfo = (BlogCommentInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BlogCommentInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied so setters called during construction know whether to store default values at
        // all; newProxyInstance passes false here.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose default values are skipped during construction;
        // createOrUpdateUsingJsonObject fills this with the link fields its JSON supplies.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws when the Realm is closed or used from a thread other than its own,
     * before the row is touched. Reading needs no write transaction, and a null column comes back
     * as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$userid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.useridColKey);
    }

    /**
     * Has two modes. While proxyState is under construction, it either drops the value (when
     * default values are refused) or writes through the Table with the default-value flag set.
     * Once construction has finished, it validates the Realm and writes through the Row, which
     * Realm only permits inside a write transaction. A null value clears the column.
     */
    public void realmSet$userid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Returning here leaves the stored value untouched, so a row wrapped by
                // newProxyInstance keeps what it already holds even if a default is assigned
                // during construction.
                return;
            }
            // The construction branch skips checkIfValid and goes through the row's table, passing
            // the object key explicitly along with the default flag.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks this as a default-value write; null is allowed because
                // userid is declared nullable in createExpectedObjectSchemaInfo.
                row.getTable().setNull(columnInfo.useridColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.useridColKey, row.getObjectKey(), value, true);
            return;
        }
        // From here the proxy is fully built, so the Realm is validated before the write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clears the column to null rather than storing an empty string; realmGet$userid then
            // returns null.
            proxyState.getRow$realm().setNull(columnInfo.useridColKey);
            return;
        }
        // Fails when no write transaction is open, so callers must wrap plain assignments on
        // managed objects in one.
        proxyState.getRow$realm().setString(columnInfo.useridColKey, value);
    }

    /**
     * Same validity check as the other getters, then a string read of the username column; a
     * stored null is returned unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameColKey);
    }

    /**
     * Follows the same two-mode rule as realmSet$userid for the username column: a
     * construction-time value is stored only when default values are accepted, and a later value
     * needs a valid Realm and an open write transaction.
     */
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default during construction still writes an explicit null with the
                // default flag, instead of skipping the column.
                row.getTable().setNull(columnInfo.usernameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.usernameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.usernameColKey, value);
    }

    /**
     * Reads nickname from the bound row; the proxy must still be valid, so calling this after the
     * Realm closes throws instead of returning stale data.
     */
    @SuppressWarnings("cast")
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nicknameColKey);
    }

    /**
     * Two-mode setter for nickname with the same rules as realmSet$userid; null clears the column
     * in both modes.
     */
    public void realmSet$nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nicknameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nicknameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nicknameColKey, value);
    }

    /**
     * The column holds a 64-bit integer and is narrowed to int here; a value such as 4294967297
     * written by other code would read back as 1, while values written through realmSet$gender
     * always fit.
     */
    public int realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderColKey);
    }

    /**
     * Has no null branch because gender is the only property declared required and an int cannot
     * be null. During construction it still honours the default-value flag and uses the Table call
     * with the default marker.
     */
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.genderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for storage; no range check is needed since every int fits.
        proxyState.getRow$realm().setLong(columnInfo.genderColKey, value);
    }

    /**
     * age is stored as text, not as a number; this getter returns whatever string was stored
     * without parsing it.
     */
    @SuppressWarnings("cast")
    public String realmGet$age() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ageColKey);
    }

    /**
     * Two-mode setter for the age text column; nothing checks that the string is numeric, so any
     * text, including an empty string, is stored as given.
     */
    public void realmSet$age(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ageColKey, value);
    }

    /**
     * Plain string read of avatar with the usual validity check first.
     */
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * Two-mode setter for avatar; during construction a refused default leaves the row's current
     * value, afterwards a null clears the column.
     */
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
    }

    /**
     * Returns the stored replyto_id text; null when never set or explicitly cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyto_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyto_idColKey);
    }

    /**
     * Two-mode setter for replyto_id; the value is stored as given, and nothing here checks it
     * against any other row.
     */
    public void realmSet$replyto_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyto_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyto_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyto_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyto_idColKey, value);
    }

    /**
     * Returns the stored blog_id text after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$blog_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.blog_idColKey);
    }

    /**
     * Two-mode setter for blog_id; after construction it needs an open write transaction like
     * every other setter here.
     */
    public void realmSet$blog_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blog_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.blog_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.blog_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.blog_idColKey, value);
    }

    /**
     * Returns the stored content string; large text is read in full on each call, since nothing
     * here caches scalar values.
     */
    @SuppressWarnings("cast")
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentColKey);
    }

    /**
     * Two-mode setter for content; null clears it, any other string is stored unchanged.
     */
    public void realmSet$content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentColKey, value);
    }

    /**
     * floor is kept as text; a JSON number such as 12 reaches this column as "12" through the JSON
     * importers.
     */
    @SuppressWarnings("cast")
    public String realmGet$floor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.floorColKey);
    }

    /**
     * Two-mode setter for the floor text column, with the same null and default rules as
     * realmSet$userid.
     */
    public void realmSet$floor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.floorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.floorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.floorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.floorColKey, value);
    }

    /**
     * dateline is read back as the exact string that was stored; no date parsing or formatting
     * happens in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$dateline() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.datelineColKey);
    }

    /**
     * Two-mode setter for dateline; any string format is accepted.
     */
    public void realmSet$dateline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.datelineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.datelineColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.datelineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.datelineColKey, value);
    }

    /**
     * ispraises is a text column, so callers compare strings rather than booleans.
     */
    @SuppressWarnings("cast")
    public String realmGet$ispraises() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ispraisesColKey);
    }

    /**
     * Two-mode setter for ispraises; the string is stored as given.
     */
    public void realmSet$ispraises(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ispraisesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ispraisesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ispraisesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ispraisesColKey, value);
    }

    /**
     * praises_num is text, not an integer; no arithmetic is done on it in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$praises_num() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.praises_numColKey);
    }

    /**
     * Two-mode setter for praises_num; a count written here must already be a string, for example
     * "5".
     */
    public void realmSet$praises_num(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.praises_numColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.praises_numColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.praises_numColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.praises_numColKey, value);
    }

    /**
     * Returns replyto_content as stored, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyto_content() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyto_contentColKey);
    }

    /**
     * Two-mode setter for replyto_content; null and non-null values follow the same split as
     * realmSet$userid.
     */
    public void realmSet$replyto_content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyto_contentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyto_contentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyto_contentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyto_contentColKey, value);
    }

    /**
     * Returns replyto_floor as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyto_floor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyto_floorColKey);
    }

    /**
     * Two-mode setter for replyto_floor, a text column like floor.
     */
    public void realmSet$replyto_floor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyto_floorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyto_floorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyto_floorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyto_floorColKey, value);
    }

    /**
     * Returns replyto_userid as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyto_userid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyto_useridColKey);
    }

    /**
     * Two-mode setter for replyto_userid; the text is stored without any lookup of a matching user
     * row.
     */
    public void realmSet$replyto_userid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyto_useridColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyto_useridColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyto_useridColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyto_useridColKey, value);
    }

    /**
     * Returns replyto_nickname as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyto_nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyto_nicknameColKey);
    }

    /**
     * Two-mode setter for replyto_nickname with the usual construction and null handling.
     */
    public void realmSet$replyto_nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyto_nicknameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyto_nicknameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyto_nicknameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyto_nicknameColKey, value);
    }

    /**
     * Returns replyto_dateline as stored text, unparsed.
     */
    @SuppressWarnings("cast")
    public String realmGet$replyto_dateline() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyto_datelineColKey);
    }

    /**
     * Two-mode setter for replyto_dateline; like dateline, any string is accepted.
     */
    public void realmSet$replyto_dateline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyto_datelineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyto_datelineColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replyto_datelineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replyto_datelineColKey, value);
    }

    /**
     * Returns null when the link is empty; otherwise asks the Realm for a BlogLabelInfo bound to
     * the linked object key, with default values refused and no excluded fields.
     */
    public BlogLabelInfo realmGet$tuhao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.tuhaoColKey)) {
            return null;
        }
        // getLink supplies the target row's object key, which the Realm wraps in a proxy of the
        // linked class.
        return (BlogLabelInfo) proxyState.getRealm$realm().get(BlogLabelInfo.class, proxyState.getRow$realm().getLink(columnInfo.tuhaoColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links a BlogLabelInfo. During construction it honours the default-value flag and the
     * excluded field names, and copies an unmanaged value into the Realm first. After construction
     * it accepts only an object already managed by this Realm, or null to clear the link.
     */
    public void realmSet$tuhao(BlogLabelInfo value) {
        // The cast to Realm is made for both modes, so a proxy bound to another BaseRealm subclass
        // throws ClassCastException here before any check below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the construction context excludes tuhao, as
            // createOrUpdateUsingJsonObject does when its JSON has a tuhao key; that avoids
            // storing a default BlogLabelInfo that the import would replace at once.
            if (proxyState.getExcludeFields$realm().contains("tuhao")) {
                return;
            }
            // An unmanaged default is copied into the Realm first, creating a new BlogLabelInfo
            // row, because a link column can only hold the key of a stored object.
            if (value != null && !RealmObject.isManaged(value)) {
                BlogLabelInfo $value = (BlogLabelInfo) realm.copyToRealm(value);
                value = $value;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.tuhaoColKey);
                return;
            }
            // Throws unless value is a valid object managed by this same Realm, so a link never
            // points into another Realm file.
            proxyState.checkValidObject(value);
            // Writes the target's object key with the default flag, matching the construction-time
            // writes of the scalar setters.
            row.getTable().setLink(columnInfo.tuhaoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // After construction nothing is copied: an unmanaged value reaches checkValidObject below
        // and throws there.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.tuhaoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the target's object key; later changes to that BlogLabelInfo row are seen
        // through this link.
        proxyState.getRow$realm().setLink(columnInfo.tuhaoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup as realmGet$tuhao but on the charm column; tuhao and charm may point at the same
     * BlogLabelInfo row.
     */
    public BlogLabelInfo realmGet$charm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.charmColKey)) {
            return null;
        }
        return (BlogLabelInfo) proxyState.getRealm$realm().get(BlogLabelInfo.class, proxyState.getRow$realm().getLink(columnInfo.charmColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$tuhao for the charm link, including the exclusion check and the copy
     * of an unmanaged default during construction.
     */
    public void realmSet$charm(BlogLabelInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON import supplies charm itself, so no default object is created
            // for it.
            if (proxyState.getExcludeFields$realm().contains("charm")) {
                return;
            }
            // Copying creates a separate row, so one unmanaged default assigned to both tuhao and
            // charm during construction becomes two rows.
            if (value != null && !RealmObject.isManaged(value)) {
                BlogLabelInfo $value = (BlogLabelInfo) realm.copyToRealm(value);
                value = $value;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.charmColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.charmColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.charmColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.charmColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the live tags list. The wrapper is made on first call and cached in tagsRealmList,
     * so later calls return one instance that follows changes to the list column.
     */
    public RealmList<IconInfo> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            // getModelList gives the native list of IconInfo object keys for this row; the
            // RealmList reads and writes through it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
            tagsRealmList = new RealmList<IconInfo>(IconInfo.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Replaces the tags list with the given elements in order. During construction it honours the
     * default flag and excluded names, and first turns an unmanaged list into one holding managed
     * items. Both modes then write the list column, and a null value empties it.
     */
    public void realmSet$tags(RealmList<IconInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // Nulls and already-managed items are kept as they are, and unmanaged ones are copied
            // into the Realm, so the rebuilt list keeps the original order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IconInfo> original = value;
                value = new RealmList<IconInfo>();
                for (IconInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged item becomes its own new IconInfo row; an item listed
                        // twice is copied twice.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction branch has no return, so both modes continue
        // to this validity check and the list writes below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
        // Example: a stored list of 3 and a new list of 3 gives three setRow calls; a new list of
        // 2 clears the stored 3 and then adds 2.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element in place instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IconInfo linkedObject = value.get(i);
                // Every element must be managed by this Realm here; after construction an
                // unmanaged element is not copied and makes this call throw, possibly after
                // earlier positions were already overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Removes only the references in the list; the IconInfo rows they pointed to remain.
            osList.removeAll();
            // A null value stops here with the list emptied rather than left as it was.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IconInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the stored vip text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$vip() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vipColKey);
    }

    /**
     * Two-mode setter for vip, the last string column, with the same rules as realmSet$userid.
     */
    public void realmSet$vip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vipColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vipColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vipColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vipColKey, value);
    }

    /**
     * Describes the table this proxy expects: not embedded, 22 persisted properties and no
     * computed ones, in the same order the column info constructor resolves them. In each
     * addPersistedProperty call the flags are primary key, indexed and required; no property is a
     * primary key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The empty public name and the internal name follow the same split as the property calls
        // below, where every public name is empty.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BlogCommentInfo", false, 22, 0);
        builder.addPersistedProperty("", "userid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "username", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nickname", RealmFieldType.STRING, false, false, false);
        // gender's final true marks it required, which is why both JSON importers reject a null
        // gender and the insert paths always write it.
        builder.addPersistedProperty("", "gender", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "age", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyto_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "blog_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "floor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dateline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ispraises", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "praises_num", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyto_content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyto_floor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyto_userid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyto_nickname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "replyto_dateline", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class by internal name; tuhao and charm each hold at
        // most one BlogLabelInfo, while tags holds an ordered list of IconInfo.
        builder.addPersistedLinkProperty("", "tuhao", RealmFieldType.OBJECT, "BlogLabelInfo");
        builder.addPersistedLinkProperty("", "charm", RealmFieldType.OBJECT, "BlogLabelInfo");
        builder.addPersistedLinkProperty("", "tags", RealmFieldType.LIST, "IconInfo");
        builder.addPersistedProperty("", "vip", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info against the given schema; the constructor throws if the schema
     * lacks a class or property it asks for.
     */
    public static BlogCommentInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BlogCommentInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name the schema builder and column info constructor use.
     */
    public static String getSimpleClassName() {
        return "BlogCommentInfo";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that cannot call
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BlogCommentInfo";
    }

    /**
     * Creates a new managed BlogCommentInfo from a JSONObject and sets each property whose key is
     * present. Absent keys keep the values the new row starts with, an explicit JSON null clears a
     * property, and nested objects are imported through the BlogLabelInfo and IconInfo importers.
     * It must run inside a write transaction, since it creates rows.
     */
    @SuppressWarnings("cast")
    public static com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 covers the three link fields. A link key present in the JSON is excluded so
        // createObjectInternal does not store a default object for it that the code below would
        // replace.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("tuhao")) {
            excludeFields.add("tuhao");
        }
        if (json.has("charm")) {
            excludeFields.add("charm");
        }
        if (json.has("tags")) {
            excludeFields.add("tags");
        }
        // Always creates a new row with default values accepted; update is never applied to this
        // object itself, only forwarded to the nested BlogLabelInfo and IconInfo imports.
        com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo obj = realm.createObjectInternal(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class, true, excludeFields);
        // Setters go through the proxy interface so each call reaches the managed row created
        // above.
        final com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface) obj;
        // A present, non-null value goes through getString, which in org.json also turns other
        // value types into text, so "userid": 42 is stored as "42".
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                objProxy.realmSet$userid(null);
            } else {
                objProxy.realmSet$userid((String) json.getString("userid"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                objProxy.realmSet$username(null);
            } else {
                objProxy.realmSet$username((String) json.getString("username"));
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                objProxy.realmSet$nickname(null);
            } else {
                objProxy.realmSet$nickname((String) json.getString("nickname"));
            }
        }
        // getInt accepts numbers and numeric strings, so "gender": "2" stores 2; a value that is
        // neither throws JSONException.
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                // Aborts the import for an explicit null because gender is required; the row
                // created above already exists, so undoing it is left to the surrounding
                // transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                objProxy.realmSet$gender((int) json.getInt("gender"));
            }
        }
        // The other string keys follow the same present/null/value pattern; only gender differs.
        if (json.has("age")) {
            if (json.isNull("age")) {
                objProxy.realmSet$age(null);
            } else {
                objProxy.realmSet$age((String) json.getString("age"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("replyto_id")) {
            if (json.isNull("replyto_id")) {
                objProxy.realmSet$replyto_id(null);
            } else {
                objProxy.realmSet$replyto_id((String) json.getString("replyto_id"));
            }
        }
        if (json.has("blog_id")) {
            if (json.isNull("blog_id")) {
                objProxy.realmSet$blog_id(null);
            } else {
                objProxy.realmSet$blog_id((String) json.getString("blog_id"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                objProxy.realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("floor")) {
            if (json.isNull("floor")) {
                objProxy.realmSet$floor(null);
            } else {
                objProxy.realmSet$floor((String) json.getString("floor"));
            }
        }
        if (json.has("dateline")) {
            if (json.isNull("dateline")) {
                objProxy.realmSet$dateline(null);
            } else {
                objProxy.realmSet$dateline((String) json.getString("dateline"));
            }
        }
        if (json.has("ispraises")) {
            if (json.isNull("ispraises")) {
                objProxy.realmSet$ispraises(null);
            } else {
                objProxy.realmSet$ispraises((String) json.getString("ispraises"));
            }
        }
        if (json.has("praises_num")) {
            if (json.isNull("praises_num")) {
                objProxy.realmSet$praises_num(null);
            } else {
                objProxy.realmSet$praises_num((String) json.getString("praises_num"));
            }
        }
        if (json.has("replyto_content")) {
            if (json.isNull("replyto_content")) {
                objProxy.realmSet$replyto_content(null);
            } else {
                objProxy.realmSet$replyto_content((String) json.getString("replyto_content"));
            }
        }
        if (json.has("replyto_floor")) {
            if (json.isNull("replyto_floor")) {
                objProxy.realmSet$replyto_floor(null);
            } else {
                objProxy.realmSet$replyto_floor((String) json.getString("replyto_floor"));
            }
        }
        if (json.has("replyto_userid")) {
            if (json.isNull("replyto_userid")) {
                objProxy.realmSet$replyto_userid(null);
            } else {
                objProxy.realmSet$replyto_userid((String) json.getString("replyto_userid"));
            }
        }
        if (json.has("replyto_nickname")) {
            if (json.isNull("replyto_nickname")) {
                objProxy.realmSet$replyto_nickname(null);
            } else {
                objProxy.realmSet$replyto_nickname((String) json.getString("replyto_nickname"));
            }
        }
        if (json.has("replyto_dateline")) {
            if (json.isNull("replyto_dateline")) {
                objProxy.realmSet$replyto_dateline(null);
            } else {
                objProxy.realmSet$replyto_dateline((String) json.getString("replyto_dateline"));
            }
        }
        // tuhao and charm are the excluded fields from above, so their links are set only here.
        if (json.has("tuhao")) {
            if (json.isNull("tuhao")) {
                objProxy.realmSet$tuhao(null);
            } else {
                // The nested object is imported first by BlogLabelInfo's own JSON importer with
                // the same update flag, and the object it returns is then linked.
                BlogLabelInfo tuhaoObj = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tuhao"), update);
                objProxy.realmSet$tuhao(tuhaoObj);
            }
        }
        if (json.has("charm")) {
            if (json.isNull("charm")) {
                objProxy.realmSet$charm(null);
            } else {
                BlogLabelInfo charmObj = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("charm"), update);
                objProxy.realmSet$charm(charmObj);
            }
        }
        // A JSON null for tags empties the list through realmSet$tags; a missing key leaves it
        // untouched.
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                objProxy.realmSet$tags(null);
            } else {
                // Clearing first means the list ends up holding exactly the array's objects in
                // array order; an empty array leaves it empty. Clearing removes only references,
                // not IconInfo rows.
                objProxy.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object, leaving
                    // the elements already added in place.
                    IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$tags returns the cached list, so repeated calls in the loop do not
                    // create new wrappers.
                    objProxy.realmGet$tags().add(item);
                }
            }
        }
        if (json.has("vip")) {
            if (json.isNull("vip")) {
                objProxy.realmSet$vip(null);
            } else {
                objProxy.realmSet$vip((String) json.getString("vip"));
            }
        }
        // Returns the managed instance created at the start, now filled from the JSON.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged BlogCommentInfo and copies it
     * into the Realm only at the end, so any exception before that leaves nothing stored by this
     * method itself. Unknown keys are skipped with their whole value.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with new rather than through the Realm, so obj stays unmanaged until copyToRealm
        // below.
        final com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo obj = new com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo();
        final com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userid")) {
                // A JSON null has to be consumed with skipValue before the next nextName, or the
                // reader would still be on the null value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userid(null);
                } else {
                    // nextString also accepts a number token and returns its text, so "userid": 15
                    // becomes "15".
                    objProxy.realmSet$userid((String) reader.nextString());
                }
            } else if (name.equals("username")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$username(null);
                } else {
                    objProxy.realmSet$username((String) reader.nextString());
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nickname(null);
                } else {
                    objProxy.realmSet$nickname((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                // Null is consumed first so the reader stays consistent, though the exception
                // below ends the read anyway.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Nothing has been written to the Realm yet at this point, because copyToRealm
                    // only runs after the whole object is read.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                } else {
                    // nextInt also parses a quoted number, so "3" becomes 3; a fraction or a value
                    // outside int range throws.
                    objProxy.realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("age")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$age(null);
                } else {
                    objProxy.realmSet$age((String) reader.nextString());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                } else {
                    objProxy.realmSet$avatar((String) reader.nextString());
                }
            } else if (name.equals("replyto_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyto_id(null);
                } else {
                    objProxy.realmSet$replyto_id((String) reader.nextString());
                }
            } else if (name.equals("blog_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$blog_id(null);
                } else {
                    objProxy.realmSet$blog_id((String) reader.nextString());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                } else {
                    objProxy.realmSet$content((String) reader.nextString());
                }
            } else if (name.equals("floor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$floor(null);
                } else {
                    objProxy.realmSet$floor((String) reader.nextString());
                }
            } else if (name.equals("dateline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dateline(null);
                } else {
                    objProxy.realmSet$dateline((String) reader.nextString());
                }
            } else if (name.equals("ispraises")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ispraises(null);
                } else {
                    objProxy.realmSet$ispraises((String) reader.nextString());
                }
            } else if (name.equals("praises_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$praises_num(null);
                } else {
                    objProxy.realmSet$praises_num((String) reader.nextString());
                }
            } else if (name.equals("replyto_content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyto_content(null);
                } else {
                    objProxy.realmSet$replyto_content((String) reader.nextString());
                }
            } else if (name.equals("replyto_floor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyto_floor(null);
                } else {
                    objProxy.realmSet$replyto_floor((String) reader.nextString());
                }
            } else if (name.equals("replyto_userid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyto_userid(null);
                } else {
                    objProxy.realmSet$replyto_userid((String) reader.nextString());
                }
            } else if (name.equals("replyto_nickname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyto_nickname(null);
                } else {
                    objProxy.realmSet$replyto_nickname((String) reader.nextString());
                }
            } else if (name.equals("replyto_dateline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyto_dateline(null);
                } else {
                    objProxy.realmSet$replyto_dateline((String) reader.nextString());
                }
            } else if (name.equals("tuhao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tuhao(null);
                } else {
                    // Reads the nested object from the same stream and leaves the reader just
                    // after it, ready for the next name.
                    BlogLabelInfo tuhaoObj = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$tuhao(tuhaoObj);
                }
            } else if (name.equals("charm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$charm(null);
                } else {
                    BlogLabelInfo charmObj = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$charm(charmObj);
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Null sets the list to null rather than to an empty list.
                    objProxy.realmSet$tags(null);
                } else {
                    // A fresh list replaces any earlier one, and each array element is then read
                    // as an IconInfo and appended in order.
                    objProxy.realmSet$tags(new RealmList<IconInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tags().add(item);
                    }
                    // endArray must match beginArray, or the reader throws on the next call.
                    reader.endArray();
                }
            } else if (name.equals("vip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vip(null);
                } else {
                    objProxy.realmSet$vip((String) reader.nextString());
                }
            } else {
                // Unrecognised names have their whole value skipped, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm copies obj with its linked objects and list items and returns the managed
        // copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled just long enough
     * for the constructor's realm$injectObjectContext call to read it.
     */
    public static com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so setters that run during
        // construction leave the row's stored values alone.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy obj = new com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy();
        // Cleared right after construction so a later proxy on this thread cannot pick up this
        // realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a Realm at the same path, throws for a
     * live proxy owned by another thread, returns a cached copy when this call tree already
     * handled the object, and otherwise delegates to copy. Frozen objects skip the first test and
     * are copied like unmanaged ones.
     */
    public static com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo copyOrUpdate(Realm realm, BlogCommentInfoColumnInfo columnInfo, com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so even a same-path object from
                // another thread throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so it is returned as-is
                // and no row is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made during this call tree, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. Scalars are gathered into
     * one OsObjectBuilder; links and the tag list are set afterwards, each target going through
     * its own class's copyOrUpdate with the shared cache. The update and flags arguments are only
     * passed on to those nested calls and the builder.
     */
    public static com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo copy(Realm realm, BlogCommentInfoColumnInfo columnInfo, com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo) cachedRealmObject;
        }

        Table table = realm.getTable(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only scalar columns go into the builder; links and the list need the new row's key
        // first, so they come after createNewObject.
        builder.addString(columnInfo.useridColKey, newObject.realmGet$userid());
        builder.addString(columnInfo.usernameColKey, newObject.realmGet$username());
        builder.addString(columnInfo.nicknameColKey, newObject.realmGet$nickname());
        // gender is an int and cannot be null, so it is always written.
        builder.addInteger(columnInfo.genderColKey, newObject.realmGet$gender());
        builder.addString(columnInfo.ageColKey, newObject.realmGet$age());
        builder.addString(columnInfo.avatarColKey, newObject.realmGet$avatar());
        builder.addString(columnInfo.replyto_idColKey, newObject.realmGet$replyto_id());
        builder.addString(columnInfo.blog_idColKey, newObject.realmGet$blog_id());
        builder.addString(columnInfo.contentColKey, newObject.realmGet$content());
        builder.addString(columnInfo.floorColKey, newObject.realmGet$floor());
        builder.addString(columnInfo.datelineColKey, newObject.realmGet$dateline());
        builder.addString(columnInfo.ispraisesColKey, newObject.realmGet$ispraises());
        builder.addString(columnInfo.praises_numColKey, newObject.realmGet$praises_num());
        builder.addString(columnInfo.replyto_contentColKey, newObject.realmGet$replyto_content());
        builder.addString(columnInfo.replyto_floorColKey, newObject.realmGet$replyto_floor());
        builder.addString(columnInfo.replyto_useridColKey, newObject.realmGet$replyto_userid());
        builder.addString(columnInfo.replyto_nicknameColKey, newObject.realmGet$replyto_nickname());
        builder.addString(columnInfo.replyto_datelineColKey, newObject.realmGet$replyto_dateline());
        builder.addString(columnInfo.vipColKey, newObject.realmGet$vip());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        BlogLabelInfo tuhaoObj = newObject.realmGet$tuhao();
        if (tuhaoObj == null) {
            // The fresh proxy is fully constructed, so this null goes through the checked Row path
            // and needs the open write transaction.
            realmObjectCopy.realmSet$tuhao(null);
        } else {
            // A BlogLabelInfo already copied in this call tree is reused, so tuhao and charm
            // pointing at one source object end up linked to one row.
            BlogLabelInfo cachetuhao = (BlogLabelInfo) cache.get(tuhaoObj);
            if (cachetuhao != null) {
                realmObjectCopy.realmSet$tuhao(cachetuhao);
            } else {
                // Otherwise the linked object goes through BlogLabelInfo's copyOrUpdate with the
                // same update flag, cache and flags, and comes back unchanged if it already
                // belongs to this Realm.
                realmObjectCopy.realmSet$tuhao(com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.BlogLabelInfoColumnInfo) realm.getSchema().getColumnInfo(BlogLabelInfo.class), tuhaoObj, update, cache, flags));
            }
        }
        BlogLabelInfo charmObj = newObject.realmGet$charm();
        if (charmObj == null) {
            realmObjectCopy.realmSet$charm(null);
        } else {
            BlogLabelInfo cachecharm = (BlogLabelInfo) cache.get(charmObj);
            if (cachecharm != null) {
                realmObjectCopy.realmSet$charm(cachecharm);
            } else {
                realmObjectCopy.realmSet$charm(com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.BlogLabelInfoColumnInfo) realm.getSchema().getColumnInfo(BlogLabelInfo.class), charmObj, update, cache, flags));
            }
        }

        // A null source list leaves the new list column as created; a non-null one is rebuilt in
        // source order.
        RealmList<IconInfo> tagsList = newObject.realmGet$tags();
        if (tagsList != null) {
            RealmList<IconInfo> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                IconInfo tagsItem = tagsList.get(i);
                // Cache hits keep shared items shared: two tags entries holding one source
                // IconInfo become two references to one row.
                IconInfo cachetags = (IconInfo) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    // Items not seen yet are copied or returned as-is by IconInfo's copyOrUpdate,
                    // which also records them in the cache.
                    tagsRealmList.add(com_dalretec_torvatix_data_model_IconInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_IconInfoRealmProxy.IconInfoColumnInfo) realm.getSchema().getColumnInfo(IconInfo.class), tagsItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the one cached for newObject above.
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through raw Table calls and returns its object key; a live
     * proxy of a Realm at the same path is not written, and its own key is returned. Null strings
     * and null links are skipped rather than written, and no proxy is created for the new row.
     */
    public static long insert(Realm realm, com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo object, Map<RealmModel, Long> cache) {
        // A frozen proxy fails this test and is inserted as a new row like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        // The native pointer and column info are fetched once and reused for every column write
        // below.
        long tableNativePtr = table.getNativePtr();
        BlogCommentInfoColumnInfo columnInfo = (BlogCommentInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        // createRow makes a new row on each call; no property is a primary key, so repeated
        // inserts of equal data give separate rows.
        long objKey = OsObject.createRow(table);
        // Cached before links are written, so a cycle that leads back to this object finds its key
        // instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$userid = object.realmGet$userid();
        if (realmGet$userid != null) {
            // The final false marks this as an ordinary, not a default-value, write.
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
        }
        String realmGet$username = object.realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        }
        String realmGet$nickname = object.realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
        }
        // Written unconditionally because gender cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, object.realmGet$gender(), false);
        String realmGet$age = object.realmGet$age();
        if (realmGet$age != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
        }
        String realmGet$avatar = object.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
        }
        String realmGet$replyto_id = object.realmGet$replyto_id();
        if (realmGet$replyto_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_idColKey, objKey, realmGet$replyto_id, false);
        }
        String realmGet$blog_id = object.realmGet$blog_id();
        if (realmGet$blog_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blog_idColKey, objKey, realmGet$blog_id, false);
        }
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, realmGet$content, false);
        }
        String realmGet$floor = object.realmGet$floor();
        if (realmGet$floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floorColKey, objKey, realmGet$floor, false);
        }
        String realmGet$dateline = object.realmGet$dateline();
        if (realmGet$dateline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datelineColKey, objKey, realmGet$dateline, false);
        }
        String realmGet$ispraises = object.realmGet$ispraises();
        if (realmGet$ispraises != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ispraisesColKey, objKey, realmGet$ispraises, false);
        }
        String realmGet$praises_num = object.realmGet$praises_num();
        if (realmGet$praises_num != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.praises_numColKey, objKey, realmGet$praises_num, false);
        }
        String realmGet$replyto_content = object.realmGet$replyto_content();
        if (realmGet$replyto_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_contentColKey, objKey, realmGet$replyto_content, false);
        }
        String realmGet$replyto_floor = object.realmGet$replyto_floor();
        if (realmGet$replyto_floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_floorColKey, objKey, realmGet$replyto_floor, false);
        }
        String realmGet$replyto_userid = object.realmGet$replyto_userid();
        if (realmGet$replyto_userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_useridColKey, objKey, realmGet$replyto_userid, false);
        }
        String realmGet$replyto_nickname = object.realmGet$replyto_nickname();
        if (realmGet$replyto_nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_nicknameColKey, objKey, realmGet$replyto_nickname, false);
        }
        String realmGet$replyto_dateline = object.realmGet$replyto_dateline();
        if (realmGet$replyto_dateline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_datelineColKey, objKey, realmGet$replyto_dateline, false);
        }

        BlogLabelInfo tuhaoObj = object.realmGet$tuhao();
        if (tuhaoObj != null) {
            // A linked object inserted earlier in this run reuses its key; otherwise
            // BlogLabelInfo's insert writes it and records it in the same cache.
            Long cachetuhao = cache.get(tuhaoObj);
            if (cachetuhao == null) {
                cachetuhao = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insert(realm, tuhaoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
        }

        BlogLabelInfo charmObj = object.realmGet$charm();
        if (charmObj != null) {
            Long cachecharm = cache.get(charmObj);
            if (cachecharm == null) {
                cachecharm = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insert(realm, charmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
        }

        RealmList<IconInfo> tagsList = object.realmGet$tags();
        if (tagsList != null) {
            // Wraps the new row's list column so items can be appended by key.
            OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
            for (IconInfo tagsItem : tagsList) {
                // Duplicates in the source list give duplicate entries, both pointing at the one
                // row the cache holds for that item.
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cachetags);
            }
        }

        // Write order does not matter because each call names its column key; vip simply comes
        // last here.
        String realmGet$vip = object.realmGet$vip();
        if (realmGet$vip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vipColKey, objKey, realmGet$vip, false);
        }
        // The key lets a caller link to the new row without creating a proxy.
        return objKey;
    }

    /**
     * Inserts each object from the iterator with the same rules as the single-object insert, but
     * looks up the table, native pointer and column info once for the batch. Objects already in
     * cache are skipped, so an object listed twice, or reached earlier through a link, yields one
     * row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        long tableNativePtr = table.getNativePtr();
        BlogCommentInfoColumnInfo columnInfo = (BlogCommentInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-Realm proxy is recorded with its existing key so later links to it
                    // resolve without a new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every object that reaches here gets a new row, as in the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$userid = object.realmGet$userid();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
            }
            String realmGet$username = object.realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
            }
            String realmGet$nickname = object.realmGet$nickname();
            if (realmGet$nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
            }
            // gender is written for every object, including those whose value is the int default
            // of 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, object.realmGet$gender(), false);
            String realmGet$age = object.realmGet$age();
            if (realmGet$age != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
            }
            String realmGet$avatar = object.realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
            }
            String realmGet$replyto_id = object.realmGet$replyto_id();
            if (realmGet$replyto_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_idColKey, objKey, realmGet$replyto_id, false);
            }
            String realmGet$blog_id = object.realmGet$blog_id();
            if (realmGet$blog_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.blog_idColKey, objKey, realmGet$blog_id, false);
            }
            String realmGet$content = object.realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, realmGet$content, false);
            }
            String realmGet$floor = object.realmGet$floor();
            if (realmGet$floor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.floorColKey, objKey, realmGet$floor, false);
            }
            String realmGet$dateline = object.realmGet$dateline();
            if (realmGet$dateline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datelineColKey, objKey, realmGet$dateline, false);
            }
            String realmGet$ispraises = object.realmGet$ispraises();
            if (realmGet$ispraises != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ispraisesColKey, objKey, realmGet$ispraises, false);
            }
            String realmGet$praises_num = object.realmGet$praises_num();
            if (realmGet$praises_num != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.praises_numColKey, objKey, realmGet$praises_num, false);
            }
            String realmGet$replyto_content = object.realmGet$replyto_content();
            if (realmGet$replyto_content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_contentColKey, objKey, realmGet$replyto_content, false);
            }
            String realmGet$replyto_floor = object.realmGet$replyto_floor();
            if (realmGet$replyto_floor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_floorColKey, objKey, realmGet$replyto_floor, false);
            }
            String realmGet$replyto_userid = object.realmGet$replyto_userid();
            if (realmGet$replyto_userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_useridColKey, objKey, realmGet$replyto_userid, false);
            }
            String realmGet$replyto_nickname = object.realmGet$replyto_nickname();
            if (realmGet$replyto_nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_nicknameColKey, objKey, realmGet$replyto_nickname, false);
            }
            String realmGet$replyto_dateline = object.realmGet$replyto_dateline();
            if (realmGet$replyto_dateline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_datelineColKey, objKey, realmGet$replyto_dateline, false);
            }

            BlogLabelInfo tuhaoObj = object.realmGet$tuhao();
            if (tuhaoObj != null) {
                // Linked BlogLabelInfo objects share the batch-wide cache, so one shared across
                // several comments is inserted once.
                Long cachetuhao = cache.get(tuhaoObj);
                if (cachetuhao == null) {
                    cachetuhao = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insert(realm, tuhaoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
            }

            BlogLabelInfo charmObj = object.realmGet$charm();
            if (charmObj != null) {
                Long cachecharm = cache.get(charmObj);
                if (cachecharm == null) {
                    cachecharm = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insert(realm, charmObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
            }

            RealmList<IconInfo> tagsList = object.realmGet$tags();
            if (tagsList != null) {
                // A new OsList is built for each row, since it is bound to that row's list column.
                OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
                for (IconInfo tagsItem : tagsList) {
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cachetags);
                }
            }

            String realmGet$vip = object.realmGet$vip();
            if (realmGet$vip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vipColKey, objKey, realmGet$vip, false);
            }
        }
    }

    /**
     * Follows insert, but every nullable column and link is written even when empty, using
     * nativeSetNull or nativeNullifyLink, and the tag list is reconciled instead of just appended.
     * With no primary key in the schema the row is still always new, and nested objects go through
     * their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // As in insert, a same-path live proxy short-circuits and its existing row is not
            // rewritten.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        long tableNativePtr = table.getNativePtr();
        BlogCommentInfoColumnInfo columnInfo = (BlogCommentInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$userid = object.realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
        } else {
            // Null is written explicitly here, where insert skips the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, objKey, false);
        }
        String realmGet$username = object.realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
        }
        String realmGet$nickname = object.realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColKey, objKey, false);
        }
        // gender has no null case, so this line matches insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, object.realmGet$gender(), false);
        String realmGet$age = object.realmGet$age();
        if (realmGet$age != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageColKey, objKey, false);
        }
        String realmGet$avatar = object.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, objKey, false);
        }
        String realmGet$replyto_id = object.realmGet$replyto_id();
        if (realmGet$replyto_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_idColKey, objKey, realmGet$replyto_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyto_idColKey, objKey, false);
        }
        String realmGet$blog_id = object.realmGet$blog_id();
        if (realmGet$blog_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blog_idColKey, objKey, realmGet$blog_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blog_idColKey, objKey, false);
        }
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, objKey, false);
        }
        String realmGet$floor = object.realmGet$floor();
        if (realmGet$floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floorColKey, objKey, realmGet$floor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.floorColKey, objKey, false);
        }
        String realmGet$dateline = object.realmGet$dateline();
        if (realmGet$dateline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datelineColKey, objKey, realmGet$dateline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datelineColKey, objKey, false);
        }
        String realmGet$ispraises = object.realmGet$ispraises();
        if (realmGet$ispraises != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ispraisesColKey, objKey, realmGet$ispraises, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ispraisesColKey, objKey, false);
        }
        String realmGet$praises_num = object.realmGet$praises_num();
        if (realmGet$praises_num != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.praises_numColKey, objKey, realmGet$praises_num, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.praises_numColKey, objKey, false);
        }
        String realmGet$replyto_content = object.realmGet$replyto_content();
        if (realmGet$replyto_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_contentColKey, objKey, realmGet$replyto_content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyto_contentColKey, objKey, false);
        }
        String realmGet$replyto_floor = object.realmGet$replyto_floor();
        if (realmGet$replyto_floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_floorColKey, objKey, realmGet$replyto_floor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyto_floorColKey, objKey, false);
        }
        String realmGet$replyto_userid = object.realmGet$replyto_userid();
        if (realmGet$replyto_userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_useridColKey, objKey, realmGet$replyto_userid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyto_useridColKey, objKey, false);
        }
        String realmGet$replyto_nickname = object.realmGet$replyto_nickname();
        if (realmGet$replyto_nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_nicknameColKey, objKey, realmGet$replyto_nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyto_nicknameColKey, objKey, false);
        }
        String realmGet$replyto_dateline = object.realmGet$replyto_dateline();
        if (realmGet$replyto_dateline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyto_datelineColKey, objKey, realmGet$replyto_dateline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyto_datelineColKey, objKey, false);
        }

        BlogLabelInfo tuhaoObj = object.realmGet$tuhao();
        if (tuhaoObj != null) {
            Long cachetuhao = cache.get(tuhaoObj);
            if (cachetuhao == null) {
                // Nested objects use insertOrUpdate as well, so their null fields are written
                // explicitly too.
                cachetuhao = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insertOrUpdate(realm, tuhaoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
        } else {
            // Clears tuhao when the source has none, instead of leaving the column unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tuhaoColKey, objKey);
        }

        BlogLabelInfo charmObj = object.realmGet$charm();
        if (charmObj != null) {
            Long cachecharm = cache.get(charmObj);
            if (cachecharm == null) {
                cachecharm = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insertOrUpdate(realm, charmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.charmColKey, objKey);
        }

        // Example: the row is new, so this list has size 0; an empty non-null source takes the
        // in-place branch and loops zero times, while a source of 3 tags takes the other branch,
        // clears nothing and appends 3.
        OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
        RealmList<IconInfo> tagsList = object.realmGet$tags();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                IconInfo tagsItem = tagsList.get(i);
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                // Replaces the entry at position i by key, keeping list length unchanged.
                tagsOsList.setRow(i, cachetags);
            }
        } else {
            // A null source list ends with the column emptied.
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (IconInfo tagsItem : tagsList) {
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cachetags);
                }
            }
        }

        String realmGet$vip = object.realmGet$vip();
        if (realmGet$vip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vipColKey, objKey, realmGet$vip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vipColKey, objKey, false);
        }
        // Returns the key of the row just written.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules, sharing one table lookup and
     * one cache across the iterator. Objects already in cache, or live proxies of this Realm, are
     * recorded but not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        long tableNativePtr = table.getNativePtr();
        BlogCommentInfoColumnInfo columnInfo = (BlogCommentInfoColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo.class);
        com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo) objects.next();
            // Skipping cached objects also covers those inserted earlier in the batch through
            // another comment's links.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row per remaining object, since nothing is looked up by key.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$userid = object.realmGet$userid();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, objKey, false);
            }
            String realmGet$username = object.realmGet$username();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
            }
            String realmGet$nickname = object.realmGet$nickname();
            if (realmGet$nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, object.realmGet$gender(), false);
            String realmGet$age = object.realmGet$age();
            if (realmGet$age != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ageColKey, objKey, false);
            }
            String realmGet$avatar = object.realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, objKey, false);
            }
            String realmGet$replyto_id = object.realmGet$replyto_id();
            if (realmGet$replyto_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_idColKey, objKey, realmGet$replyto_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replyto_idColKey, objKey, false);
            }
            String realmGet$blog_id = object.realmGet$blog_id();
            if (realmGet$blog_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.blog_idColKey, objKey, realmGet$blog_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.blog_idColKey, objKey, false);
            }
            String realmGet$content = object.realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, objKey, false);
            }
            String realmGet$floor = object.realmGet$floor();
            if (realmGet$floor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.floorColKey, objKey, realmGet$floor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.floorColKey, objKey, false);
            }
            String realmGet$dateline = object.realmGet$dateline();
            if (realmGet$dateline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datelineColKey, objKey, realmGet$dateline, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.datelineColKey, objKey, false);
            }
            String realmGet$ispraises = object.realmGet$ispraises();
            if (realmGet$ispraises != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ispraisesColKey, objKey, realmGet$ispraises, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ispraisesColKey, objKey, false);
            }
            String realmGet$praises_num = object.realmGet$praises_num();
            if (realmGet$praises_num != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.praises_numColKey, objKey, realmGet$praises_num, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.praises_numColKey, objKey, false);
            }
            String realmGet$replyto_content = object.realmGet$replyto_content();
            if (realmGet$replyto_content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_contentColKey, objKey, realmGet$replyto_content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replyto_contentColKey, objKey, false);
            }
            String realmGet$replyto_floor = object.realmGet$replyto_floor();
            if (realmGet$replyto_floor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_floorColKey, objKey, realmGet$replyto_floor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replyto_floorColKey, objKey, false);
            }
            String realmGet$replyto_userid = object.realmGet$replyto_userid();
            if (realmGet$replyto_userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_useridColKey, objKey, realmGet$replyto_userid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replyto_useridColKey, objKey, false);
            }
            String realmGet$replyto_nickname = object.realmGet$replyto_nickname();
            if (realmGet$replyto_nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_nicknameColKey, objKey, realmGet$replyto_nickname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replyto_nicknameColKey, objKey, false);
            }
            String realmGet$replyto_dateline = object.realmGet$replyto_dateline();
            if (realmGet$replyto_dateline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyto_datelineColKey, objKey, realmGet$replyto_dateline, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replyto_datelineColKey, objKey, false);
            }

            BlogLabelInfo tuhaoObj = object.realmGet$tuhao();
            if (tuhaoObj != null) {
                Long cachetuhao = cache.get(tuhaoObj);
                if (cachetuhao == null) {
                    cachetuhao = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insertOrUpdate(realm, tuhaoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
            } else {
                // Explicit nullify matches the single-object insertOrUpdate.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.tuhaoColKey, objKey);
            }

            BlogLabelInfo charmObj = object.realmGet$charm();
            if (charmObj != null) {
                Long cachecharm = cache.get(charmObj);
                if (cachecharm == null) {
                    cachecharm = com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.insertOrUpdate(realm, charmObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.charmColKey, objKey);
            }

            // Bound to this object's new row; its size is checked against the source list to
            // choose between in-place and rebuild.
            OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
            RealmList<IconInfo> tagsList = object.realmGet$tags();
            if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                // Named objectsSize because objects already refers to the iterator in this method.
                int objectsSize = tagsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    IconInfo tagsItem = tagsList.get(i);
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.setRow(i, cachetags);
                }
            } else {
                // Reached for a null source list as well as for any size mismatch.
                tagsOsList.removeAll();
                if (tagsList != null) {
                    for (IconInfo tagsItem : tagsList) {
                        Long cachetags = cache.get(tagsItem);
                        if (cachetags == null) {
                            cachetags = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cachetags);
                    }
                }
            }

            String realmGet$vip = object.realmGet$vip();
            if (realmGet$vip != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vipColKey, objKey, realmGet$vip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vipColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed comment, following links up to maxDepth levels and
     * reusing copies through cache. Returns null for a null input or when currentDepth has already
     * passed maxDepth. The input must be a managed proxy, since its proxy state is read below.
     */
    public static com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo createDetachedCopy(com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed source to its unmanaged copy and the smallest depth it was
        // copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo();
            // The new copy is cached before its links are followed, so a cycle back to this
            // comment returns the same copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already reaches at least as far, so it
            // is returned as-is. Otherwise the same copy is refilled from this shallower depth.
            // Example with maxDepth 2: first reached at depth 2, tags are set to null; reached
            // again at depth 1, the copy is refilled and tags are copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo) cachedObject.object;
            }
            unmanagedObject = (com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo) cachedObject.object;
            // Lowering minDepth before refilling stops a cycle from triggering a second refill at
            // this depth.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxyInterface) realmObject;
        // Scalar values are read from the managed source, so the source's Realm must still be open
        // on this thread.
        unmanagedCopy.realmSet$userid(realmSource.realmGet$userid());
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());
        unmanagedCopy.realmSet$nickname(realmSource.realmGet$nickname());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$age(realmSource.realmGet$age());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$replyto_id(realmSource.realmGet$replyto_id());
        unmanagedCopy.realmSet$blog_id(realmSource.realmGet$blog_id());
        unmanagedCopy.realmSet$content(realmSource.realmGet$content());
        unmanagedCopy.realmSet$floor(realmSource.realmGet$floor());
        unmanagedCopy.realmSet$dateline(realmSource.realmGet$dateline());
        unmanagedCopy.realmSet$ispraises(realmSource.realmGet$ispraises());
        unmanagedCopy.realmSet$praises_num(realmSource.realmGet$praises_num());
        unmanagedCopy.realmSet$replyto_content(realmSource.realmGet$replyto_content());
        unmanagedCopy.realmSet$replyto_floor(realmSource.realmGet$replyto_floor());
        unmanagedCopy.realmSet$replyto_userid(realmSource.realmGet$replyto_userid());
        unmanagedCopy.realmSet$replyto_nickname(realmSource.realmGet$replyto_nickname());
        unmanagedCopy.realmSet$replyto_dateline(realmSource.realmGet$replyto_dateline());

        // Deep copy of tuhao
        unmanagedCopy.realmSet$tuhao(com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.createDetachedCopy(realmSource.realmGet$tuhao(), currentDepth + 1, maxDepth, cache));

        // Deep copy of charm
        unmanagedCopy.realmSet$charm(com_dalretec_torvatix_data_model_dynamic_BlogLabelInfoRealmProxy.createDetachedCopy(realmSource.realmGet$charm(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so an unfollowed
            // list differs from an empty one.
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<IconInfo> managedtagsList = realmSource.realmGet$tags();
            RealmList<IconInfo> unmanagedtagsList = new RealmList<IconInfo>();
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            // Each tag is copied one level deeper than this comment, sharing the same cache, so an
            // IconInfo listed twice is copied once.
            int nextDepth = currentDepth + 1;
            // The size is taken once; the managed list is read, not changed, during the loop.
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        unmanagedCopy.realmSet$vip(realmSource.realmGet$vip());

        // When a refill happened this is the same instance handed out earlier, now filled to a
        // greater depth.
        return unmanagedObject;
    }

    /**
     * Renders every property in braces inside "BlogCommentInfo = proxy[...]"; null values print as
     * null, links print only their class name, and tags print only their size, for example
     * {tags:RealmList<IconInfo>[3]}.
     */
    @Override
    public String toString() {
        // Checked first because each getter below would otherwise throw for a deleted row or
        // closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BlogCommentInfo = proxy[");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{age:");
        stringBuilder.append(realmGet$age() != null ? realmGet$age() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyto_id:");
        stringBuilder.append(realmGet$replyto_id() != null ? realmGet$replyto_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blog_id:");
        stringBuilder.append(realmGet$blog_id() != null ? realmGet$blog_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floor:");
        stringBuilder.append(realmGet$floor() != null ? realmGet$floor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateline:");
        stringBuilder.append(realmGet$dateline() != null ? realmGet$dateline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ispraises:");
        stringBuilder.append(realmGet$ispraises() != null ? realmGet$ispraises() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{praises_num:");
        stringBuilder.append(realmGet$praises_num() != null ? realmGet$praises_num() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyto_content:");
        stringBuilder.append(realmGet$replyto_content() != null ? realmGet$replyto_content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyto_floor:");
        stringBuilder.append(realmGet$replyto_floor() != null ? realmGet$replyto_floor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyto_userid:");
        stringBuilder.append(realmGet$replyto_userid() != null ? realmGet$replyto_userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyto_nickname:");
        stringBuilder.append(realmGet$replyto_nickname() != null ? realmGet$replyto_nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyto_dateline:");
        stringBuilder.append(realmGet$replyto_dateline() != null ? realmGet$replyto_dateline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tuhao:");
        // Only presence is shown for links, which keeps the output short and avoids walking into
        // linked objects.
        stringBuilder.append(realmGet$tuhao() != null ? "BlogLabelInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charm:");
        stringBuilder.append(realmGet$charm() != null ? "BlogLabelInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // Calling realmGet$tags here also creates and caches the list wrapper on first use.
        stringBuilder.append("RealmList<IconInfo>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vip:");
        stringBuilder.append(realmGet$vip() != null ? realmGet$vip() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state other proxies and the static methods read to find this object's Realm and
     * row; it is null before realm$injectObjectContext runs.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with 17/31 mixing. The key is folded from 64
     * to 32 bits, so key 5 gives 5 and key 4294967296 gives 1. The snapshot version is left out,
     * so proxies that equals calls different can still share a hash, which the hashCode contract
     * allows.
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
     * Two proxies are equal only when they are the same class and refer to the same Realm path,
     * frozen state, snapshot version, table and object key. Two reads of one row from different
     * frozen versions are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an unmanaged BlogCommentInfo never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy aBlogCommentInfo = (com_dalretec_torvatix_data_model_dynamic_BlogCommentInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBlogCommentInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely; two nulls count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row differ even when every other part matches.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match too, so a proxy from a Realm that has since advanced to a newer
        // snapshot differs from one still at the old version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBlogCommentInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared as longs after table names match, since keys are only unique
        // within one table.
        if (proxyState.getRow$realm().getObjectKey() != aBlogCommentInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
