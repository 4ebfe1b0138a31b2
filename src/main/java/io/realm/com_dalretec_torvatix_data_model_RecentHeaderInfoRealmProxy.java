/*
 * Maps the RecentHeaderInfo model onto a Realm table row. Each getter reads one column of the
 * bound row and each setter writes one, while the static helpers build, copy, insert and detach
 * objects of this type. RecentHeaderInfoColumnInfo resolves the 17 column keys once per schema,
 * and every accessor reaches its column through those keys. A proxy works only after
 * realm$injectObjectContext has copied the Realm, row, column info, default-value flag and
 * excluded fields from the thread-local object context, which newProxyInstance fills just before
 * constructing a proxy and clears right after. JSON objects, JSON streams, unmanaged objects and
 * iterators of objects all end up as rows shaped like createExpectedObjectSchemaInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.RecentHeaderInfo;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that a managed object can be handed out wherever a RecentHeaderInfo is
 * expected, with its accessors reading and writing the row instead of plain fields. proxyState
 * stays null until realm$injectObjectContext runs, and every accessor dereferences it, so a proxy
 * must be injected before any getter or setter is called.
 */
public class com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy extends RecentHeaderInfo
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface {

    /**
     * Holds one column key per persisted field, each looked up by name in the RecentHeaderInfo
     * object schema. Adding a field means adding a key here, registering it in the schema
     * constructor, copying it in copy(src, dst) and declaring it in
     * createExpectedObjectSchemaInfo. If any of these is missed, accessors read an unset key or
     * the wrong column.
     */
    public static final class RecentHeaderInfoColumnInfo extends ColumnInfo {
        /**
         * The column keys are opaque longs taken from the schema. They hold only for the schema
         * this instance was built from, and no code here assumes they are small or consecutive.
         */
        public long nameColKey;
        public long subtitleColKey;
        public long avatarColKey;
        public long roomidColKey;
        public long unreadColKey;
        public long dotColKey;
        public long targetColKey;
        public long is_theirColKey;
        public long headcountColKey;
        public long photo_frameColKey;
        public long name_newColKey;
        public long subtitle_newColKey;
        public long iconsColKey;
        public long roomIdListColKey;
        public long timeColKey;
        public long nimContentColKey;
        public long nimUnreadColKey;

        public RecentHeaderInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class's column map for the 17 fields registered below, so this number
            // must change together with the addColumnDetails calls.
            super(17);
            // Looks up the table by its internal class name, the same string that
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecentHeaderInfo");
            // Each call registers a Java field name against its column name and returns the
            // resolved key. Here both names are the same for every field, so renaming a column
            // means changing both arguments.
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.subtitleColKey = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.roomidColKey = addColumnDetails("roomid", "roomid", objectSchemaInfo);
            this.unreadColKey = addColumnDetails("unread", "unread", objectSchemaInfo);
            this.dotColKey = addColumnDetails("dot", "dot", objectSchemaInfo);
            this.targetColKey = addColumnDetails("target", "target", objectSchemaInfo);
            this.is_theirColKey = addColumnDetails("is_their", "is_their", objectSchemaInfo);
            this.headcountColKey = addColumnDetails("headcount", "headcount", objectSchemaInfo);
            this.photo_frameColKey = addColumnDetails("photo_frame", "photo_frame", objectSchemaInfo);
            this.name_newColKey = addColumnDetails("name_new", "name_new", objectSchemaInfo);
            this.subtitle_newColKey = addColumnDetails("subtitle_new", "subtitle_new", objectSchemaInfo);
            // The two list fields get column keys just like the scalar ones. Their items live in
            // separate native lists, which OsList reaches through these keys.
            this.iconsColKey = addColumnDetails("icons", "icons", objectSchemaInfo);
            this.roomIdListColKey = addColumnDetails("roomIdList", "roomIdList", objectSchemaInfo);
            this.timeColKey = addColumnDetails("time", "time", objectSchemaInfo);
            this.nimContentColKey = addColumnDetails("nimContent", "nimContent", objectSchemaInfo);
            this.nimUnreadColKey = addColumnDetails("nimUnread", "nimUnread", objectSchemaInfo);
        }

        /**
         * The base constructor records mutability, and copy then fills every key from src. src
         * must be a RecentHeaderInfoColumnInfo, or the cast inside copy throws ClassCastException.
         */
        public RecentHeaderInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RecentHeaderInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecentHeaderInfoColumnInfo src = (RecentHeaderInfoColumnInfo) rawSrc;
            final RecentHeaderInfoColumnInfo dst = (RecentHeaderInfoColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.roomidColKey = src.roomidColKey;
            dst.unreadColKey = src.unreadColKey;
            dst.dotColKey = src.dotColKey;
            dst.targetColKey = src.targetColKey;
            dst.is_theirColKey = src.is_theirColKey;
            dst.headcountColKey = src.headcountColKey;
            dst.photo_frameColKey = src.photo_frameColKey;
            dst.name_newColKey = src.name_newColKey;
            dst.subtitle_newColKey = src.subtitle_newColKey;
            dst.iconsColKey = src.iconsColKey;
            dst.roomIdListColKey = src.roomIdListColKey;
            dst.timeColKey = src.timeColKey;
            dst.nimContentColKey = src.nimContentColKey;
            dst.nimUnreadColKey = src.nimUnreadColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo. It is a constant initialised from a literal, so it is ready
     * before the static schema below is built during class loading.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class loading and returned as the same object to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. Only realm$injectObjectContext assigns this
     * field, taking it from the thread-local context.
     */
    private RecentHeaderInfoColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the bound row and the construction flags. Every accessor goes
     * through it, and it is null until injection.
     */
    private ProxyState<RecentHeaderInfo> proxyState;
    /**
     * Lazily created wrapper around the icons list column. It is cached so that repeated getter
     * calls return the same RealmList and do not open a new OsList each time.
     */
    private RealmList<String> iconsRealmList;
    /**
     * Same lazy caching as iconsRealmList, applied to the roomIdList column.
     */
    private RealmList<String> roomIdListRealmList;

    /**
     * proxyState must already be set when this body runs, otherwise this line throws
     * NullPointerException. Once construction is marked finished, setters stop taking their
     * under-construction branch, where values are dropped or written as defaults, and write
     * directly to the row.
     */
    public com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState already exists, so a repeated call cannot rebind an
        // existing proxy to whatever row the context currently holds.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context, which must have been filled before this runs. Its values
        // are copied into proxyState, so the context can be cleared afterwards without affecting
        // this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info must belong to RecentHeaderInfo; any other type makes this
        // cast throw ClassCastException.
        this.columnInfo = (RecentHeaderInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RecentHeaderInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the proxy is still under construction write
        // their values or are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only the list setters consult the excluded fields, and only during construction.
        // createOrUpdateUsingJsonObject relies on this for the lists it fills itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$name() {
        // checkIfValid throws when the Realm instance is closed or is used from the wrong thread,
        // so a stale proxy fails here before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; the schema declares every string column
        // nullable.
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // While under construction, a value is either dropped, when defaults are not accepted, or
        // written through the Table with a trailing true that flags the write as a default value.
        // No validity check runs on this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null goes through setNull instead of setString, and this split is repeated in every
            // string setter.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, a write first validates the Realm and then goes straight to the
        // bound row with no default flag.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$subtitle() {
        // Uses the same read path as name: a validity check, then a read by column key, with null
        // returned as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    @Override
    public void realmSet$subtitle(String value) {
        // Same construction and null handling as realmSet$name, applied to the subtitle column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitleColKey, value);
    }

    @Override
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    @Override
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

    @Override
    public String realmGet$roomid() {
        // roomid is an ordinary nullable string column here; nothing in this class indexes it or
        // treats it as a key.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomidColKey);
    }

    @Override
    public void realmSet$roomid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.roomidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomidColKey, value);
    }

    @Override
    public int realmGet$unread() {
        // The column is stored as a 64-bit integer and narrowed to int, so only the low 32 bits
        // survive. A stored value of 4294967297 reads back as 1. Values written through the int
        // setter always fit.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadColKey);
    }

    @Override
    public void realmSet$unread(int value) {
        // The int argument widens to long without loss. There is no null branch because the column
        // is a required integer.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unreadColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unreadColKey, value);
    }

    @Override
    public String realmGet$dot() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dotColKey);
    }

    @Override
    public void realmSet$dot(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dotColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dotColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dotColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dotColKey, value);
    }

    @Override
    public String realmGet$target() {
        // target is stored as a plain nullable string, with the same read and write paths as the
        // other string columns.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetColKey);
    }

    @Override
    public void realmSet$target(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.targetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.targetColKey, value);
    }

    @Override
    public String realmGet$is_their() {
        // is_their holds a string, not a boolean, so callers compare text and a null result means
        // the column holds null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.is_theirColKey);
    }

    @Override
    public void realmSet$is_their(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_theirColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.is_theirColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_theirColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.is_theirColKey, value);
    }

    @Override
    public String realmGet$headcount() {
        // headcount is kept as a string column, so any number stored in it comes back as text and
        // is not parsed here.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headcountColKey);
    }

    @Override
    public void realmSet$headcount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headcountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.headcountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headcountColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.headcountColKey, value);
    }

    @Override
    public String realmGet$photo_frame() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.photo_frameColKey);
    }

    @Override
    public void realmSet$photo_frame(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photo_frameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.photo_frameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.photo_frameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.photo_frameColKey, value);
    }

    @Override
    public String realmGet$name_new() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_newColKey);
    }

    @Override
    public void realmSet$name_new(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_newColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_newColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_newColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_newColKey, value);
    }

    @Override
    public String realmGet$subtitle_new() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitle_newColKey);
    }

    @Override
    public void realmSet$subtitle_new(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitle_newColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitle_newColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitle_newColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitle_newColKey, value);
    }

    @Override
    public RealmList<String> realmGet$icons() {
        // The validity check runs before the cache test, so even a cached list cannot be fetched
        // from a closed Realm or another thread.
        proxyState.getRealm$realm().checkIfValid();
        // The first call wraps the list column in a RealmList and caches it, and later calls
        // return that same wrapper, which stays bound to this row.
        if (iconsRealmList != null) {
            return iconsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.iconsColKey,
                RealmFieldType.STRING_LIST);
            iconsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return iconsRealmList;
        }
    }

    @Override
    public void realmSet$icons(RealmList<String> value) {
        // Under construction with defaults refused, list values are dropped exactly like scalar
        // ones.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A list named in the excluded fields is left alone during construction so that its
            // caller can fill it afterwards; otherwise it is rebuilt from value.
            if (!proxyState.getExcludeFields$realm().contains("icons")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getValueList(columnInfo.iconsColKey,
                    RealmFieldType.STRING_LIST);
                // The setter replaces the list instead of appending to it. Setting [a, b] on a
                // list that holds [x] leaves exactly [a, b].
                osList.removeAll();
                // Because the list was already cleared, a null argument leaves it empty, not null.
                if (value == null) {
                    return;
                }
                for (String item : value) {
                    // Null items are stored as null entries, since the list property is declared
                    // with items that are not required.
                    if (item == null) {
                        osList.addNull();
                    } else {
                        osList.addString(item);
                    }
                }
            }
            return;
        }
        // Outside construction the same clear-then-refill runs after the validity check, with no
        // excluded-field test.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.iconsColKey,
            RealmFieldType.STRING_LIST);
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

    @Override
    public RealmList<String> realmGet$roomIdList() {
        // Same validity check and lazy caching as realmGet$icons, bound to the roomIdList column.
        proxyState.getRealm$realm().checkIfValid();
        if (roomIdListRealmList != null) {
            return roomIdListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.roomIdListColKey,
                RealmFieldType.STRING_LIST);
            roomIdListRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return roomIdListRealmList;
        }
    }

    @Override
    public void realmSet$roomIdList(RealmList<String> value) {
        // Mirrors realmSet$icons: it honours the excluded fields during construction, clears the
        // list before refilling it, and keeps null items as null entries.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("roomIdList")) {
                proxyState.getRealm$realm().checkIfValid();
                OsList osList = proxyState.getRow$realm().getValueList(columnInfo.roomIdListColKey,
                    RealmFieldType.STRING_LIST);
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
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.roomIdListColKey,
            RealmFieldType.STRING_LIST);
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

    @Override
    public long realmGet$time() {
        // time is read as a full long with no narrowing, unlike the unread and nimUnread columns.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeColKey);
    }

    @Override
    public void realmSet$time(long value) {
        // The long value is stored unchanged; as with the other integer setters there is no null
        // case because the column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeColKey, value);
    }

    @Override
    public String realmGet$nimContent() {
        // nimContent is a nullable string column with the same read path as name.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nimContentColKey);
    }

    @Override
    public void realmSet$nimContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nimContentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nimContentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nimContentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nimContentColKey, value);
    }

    @Override
    public int realmGet$nimUnread() {
        // Narrowed to int like unread: a stored 4294967297 would read back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.nimUnreadColKey);
    }

    @Override
    public void realmSet$nimUnread(int value) {
        // Writes the int widened to long, either flagged as a default during construction or
        // directly afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.nimUnreadColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.nimUnreadColKey, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the Realm and row behind this object; copyOrUpdate, insert, equals and hashCode
        // reach the other proxy's state through this getter or the field.
        return (ProxyState<?>) proxyState;
    }

    /**
     * Describes the table this model expects: class RecentHeaderInfo, not embedded, with 17
     * persisted properties and no computed ones. The string columns are declared nullable and the
     * three integer columns required, which is why both JSON readers throw on an explicit null for
     * unread, time and nimUnread.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RecentHeaderInfo",
            false, 17, 0);
        // None of these properties is declared a primary key or indexed, and the property order
        // here matches the order of the column keys in RecentHeaderInfoColumnInfo.
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "roomid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "unread", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dot", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "target", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "is_their", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "headcount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "photo_frame", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name_new", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "subtitle_new", RealmFieldType.STRING, false, false, false);
        // Both list properties hold strings whose items are not required, so null entries are
        // allowed inside them.
        builder.addPersistedValueListProperty(NO_ALIAS, "icons", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "roomIdList", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty(NO_ALIAS, "time", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "nimContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "nimUnread", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once during class loading, so every call gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema. The keys come from that schema, not from the
     * expected description above.
     */
    public static RecentHeaderInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecentHeaderInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the schema class name and to ClassNameHelper.INTERNAL_CLASS_NAME, because
     * all three identify the same table.
     */
    public static String getSimpleClassName() {
        return "RecentHeaderInfo";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that cannot call a
     * method to get it.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecentHeaderInfo";
    }

    public static RecentHeaderInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Lists present in the JSON go into the excluded fields, so the list setters skip them
        // while the new object is constructed and ProxyUtils fills them below. The capacity of 2
        // covers the two list fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("icons")) {
            excludeFields.add("icons");
        }
        if (json.has("roomIdList")) {
            excludeFields.add("roomIdList");
        }
        // The managed object is created first, with default values accepted. Each JSON key found
        // afterwards overwrites its column, and keys that are absent keep whatever construction
        // wrote.
        RecentHeaderInfo obj = realm.createObjectInternal(RecentHeaderInfo.class, true, excludeFields);
        if (json.has("name")) {
            // A key present with JSON null writes null. Any other value is read with getString,
            // which on Android turns a number into its text, so a number still lands in the string
            // column.
            if (json.isNull("name")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$avatar(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("roomid")) {
            if (json.isNull("roomid")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$roomid(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$roomid((String) json.getString("roomid"));
            }
        }
        // unread is required, so an explicit null throws IllegalArgumentException. The fields
        // after this point are not applied, but the object created above remains.
        if (json.has("unread")) {
            if (json.isNull("unread")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unread' to null.");
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$unread((int) json.getInt("unread"));
            }
        }
        // dot follows the same present, null or value rule as the other string keys; an absent key
        // leaves the column as construction set it.
        if (json.has("dot")) {
            if (json.isNull("dot")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$dot(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$dot((String) json.getString("dot"));
            }
        }
        if (json.has("target")) {
            if (json.isNull("target")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$target(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$target((String) json.getString("target"));
            }
        }
        if (json.has("is_their")) {
            if (json.isNull("is_their")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$is_their(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$is_their((String) json.getString("is_their"));
            }
        }
        if (json.has("headcount")) {
            if (json.isNull("headcount")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$headcount(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$headcount((String) json.getString("headcount"));
            }
        }
        if (json.has("photo_frame")) {
            if (json.isNull("photo_frame")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$photo_frame(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$photo_frame((String) json.getString("photo_frame"));
            }
        }
        if (json.has("name_new")) {
            if (json.isNull("name_new")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name_new(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name_new((String) json.getString("name_new"));
            }
        }
        if (json.has("subtitle_new")) {
            if (json.isNull("subtitle_new")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle_new(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle_new((String) json.getString("subtitle_new"));
            }
        }
        // Each list helper receives the new object's lazily created RealmList and the update flag,
        // which this method uses nowhere else. The helper runs even when the key is absent from
        // the JSON.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$icons(), json, "icons", update);
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$roomIdList(), json, "roomIdList", update);
        // time is required like unread, and a non-null value is read as a full long.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$time((long) json.getLong("time"));
            }
        }
        if (json.has("nimContent")) {
            if (json.isNull("nimContent")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$nimContent(null);
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$nimContent((String) json.getString("nimContent"));
            }
        }
        // nimUnread follows the same required-integer rule: present and null throws, absent is
        // left alone.
        if (json.has("nimUnread")) {
            if (json.isNull("nimUnread")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nimUnread' to null.");
            } else {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$nimUnread((int) json.getInt("nimUnread"));
            }
        }
        // Returns the managed proxy created above, not an unmanaged copy.
        return obj;
    }

    @TargetApi(11)
    public static RecentHeaderInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged RecentHeaderInfo is filled while streaming, so the setters called
        // below are the model's own and no row is touched until the single copy at the end.
        RecentHeaderInfo obj = new RecentHeaderInfo();
        reader.beginObject();
        // Keys may arrive in any order. If a key is repeated in the JSON, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek detects a JSON null so that skipValue can consume it before null is set,
                // which keeps the reader positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle((String) reader.nextString());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$avatar(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$avatar((String) reader.nextString());
                }
            } else if (name.equals("roomid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$roomid(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$roomid((String) reader.nextString());
                }
            } else if (name.equals("unread")) {
                // For a required integer the null token is consumed and then
                // IllegalArgumentException is thrown. The partly filled object is dropped and
                // never reaches copyToRealm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unread' to null.");
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$unread((int) reader.nextInt());
                }
            } else if (name.equals("dot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$dot(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$dot((String) reader.nextString());
                }
            } else if (name.equals("target")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$target(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$target((String) reader.nextString());
                }
            } else if (name.equals("is_their")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$is_their(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$is_their((String) reader.nextString());
                }
            } else if (name.equals("headcount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$headcount(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$headcount((String) reader.nextString());
                }
            } else if (name.equals("photo_frame")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$photo_frame(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$photo_frame((String) reader.nextString());
                }
            } else if (name.equals("name_new")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name_new(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$name_new((String) reader.nextString());
                }
            } else if (name.equals("subtitle_new")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle_new(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$subtitle_new((String) reader.nextString());
                }
            } else if (name.equals("icons")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$icons(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("roomIdList")) {
                ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$roomIdList(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("time")) {
                // time follows the same required rule as unread, and a non-null value is read with
                // nextLong so it is not narrowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$time((long) reader.nextLong());
                }
            } else if (name.equals("nimContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$nimContent(null);
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$nimContent((String) reader.nextString());
                }
            } else if (name.equals("nimUnread")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'nimUnread' to null.");
                } else {
                    ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) obj).realmSet$nimUnread((int) reader.nextInt());
                }
            } else {
                // An unknown key has its whole value skipped, nested objects or arrays included,
                // so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object opened by beginObject above.
        reader.endObject();
        // The returned object is the managed copy, not obj, and later changes to obj are not
        // reflected in the Realm.
        return realm.copyToRealm(obj);
    }

    public static RecentHeaderInfo copyOrUpdate(Realm realm, RecentHeaderInfoColumnInfo columnInfo,
        RecentHeaderInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied. A live proxy from another thread
        // is rejected, while one already held by a Realm with the same path is returned unchanged,
        // so copying a managed object into its own Realm does nothing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                // Realms are compared by file path, so two instances opened on the same file count
                // as the same target.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created during this operation, so a
        // source that is reached twice produces only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecentHeaderInfo) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static RecentHeaderInfo copy(Realm realm, RecentHeaderInfoColumnInfo columnInfo,
        RecentHeaderInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // copy is public and repeats the cache check itself instead of relying on copyOrUpdate
        // having done it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecentHeaderInfo) cachedRealmObject;
        } else {
            Table table = realm.getTable(RecentHeaderInfo.class);
            // OsObjectBuilder collects every column value first and creates the row in one step,
            // with flags passing the import options along.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Values are read through the source's getters, so both unmanaged objects and frozen
            // proxies can serve as the source.
            builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
            builder.addString(columnInfo.subtitleColKey, newObject.realmGet$subtitle());
            builder.addString(columnInfo.avatarColKey, newObject.realmGet$avatar());
            builder.addString(columnInfo.roomidColKey, newObject.realmGet$roomid());
            builder.addInteger(columnInfo.unreadColKey, newObject.realmGet$unread());
            builder.addString(columnInfo.dotColKey, newObject.realmGet$dot());
            builder.addString(columnInfo.targetColKey, newObject.realmGet$target());
            builder.addString(columnInfo.is_theirColKey, newObject.realmGet$is_their());
            builder.addString(columnInfo.headcountColKey, newObject.realmGet$headcount());
            builder.addString(columnInfo.photo_frameColKey, newObject.realmGet$photo_frame());
            builder.addString(columnInfo.name_newColKey, newObject.realmGet$name_new());
            builder.addString(columnInfo.subtitle_newColKey, newObject.realmGet$subtitle_new());
            // Both lists go to the builder as whole string lists; a null item in them is passed
            // along as it stands.
            builder.addStringList(columnInfo.iconsColKey, newObject.realmGet$icons());
            builder.addStringList(columnInfo.roomIdListColKey, newObject.realmGet$roomIdList());
            builder.addInteger(columnInfo.timeColKey, newObject.realmGet$time());
            builder.addString(columnInfo.nimContentColKey, newObject.realmGet$nimContent());
            builder.addInteger(columnInfo.nimUnreadColKey, newObject.realmGet$nimUnread());

            // The native object exists only from this call on, and newProxyInstance then wraps its
            // row in a fresh proxy.
            com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // The cache entry lets later references to the same source within this operation reuse
            // this copy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes through native setters without creating a proxy and returns the new row's key. A live
     * proxy already held by a Realm with the same path is not inserted again; its existing key is
     * returned.
     */
    public static long insert(Realm realm, RecentHeaderInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RecentHeaderInfo.class);
        long tableNativePtr = table.getNativePtr();
        RecentHeaderInfoColumnInfo columnInfo = (RecentHeaderInfoColumnInfo) realm.getSchema().getColumnInfo(RecentHeaderInfo.class);
        // The row is created empty, and its key goes into the cache before any field is written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$name = object.realmGet$name();
        // A null string is skipped rather than written, so the column keeps what the new row was
        // created with. Every trailing false marks the write as an ordinary write, not a default.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$subtitle = object.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
        }
        String realmGet$avatar = object.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
        }
        String realmGet$roomid = object.realmGet$roomid();
        if (realmGet$roomid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomidColKey, objKey, realmGet$roomid, false);
        }
        // The primitive columns are always written because they cannot hold null.
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadColKey, objKey, object.realmGet$unread(), false);
        String realmGet$dot = object.realmGet$dot();
        if (realmGet$dot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dotColKey, objKey, realmGet$dot, false);
        }
        String realmGet$target = object.realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
        }
        String realmGet$is_their = object.realmGet$is_their();
        if (realmGet$is_their != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_theirColKey, objKey, realmGet$is_their, false);
        }
        String realmGet$headcount = object.realmGet$headcount();
        if (realmGet$headcount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headcountColKey, objKey, realmGet$headcount, false);
        }
        String realmGet$photo_frame = object.realmGet$photo_frame();
        if (realmGet$photo_frame != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photo_frameColKey, objKey, realmGet$photo_frame, false);
        }
        String realmGet$name_new = object.realmGet$name_new();
        if (realmGet$name_new != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_newColKey, objKey, realmGet$name_new, false);
        }
        String realmGet$subtitle_new = object.realmGet$subtitle_new();
        if (realmGet$subtitle_new != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitle_newColKey, objKey, realmGet$subtitle_new, false);
        }

        RealmList<String> iconsList = object.realmGet$icons();
        // A null list writes nothing. Otherwise each item is appended, with null items stored as
        // null entries, and no clear is needed on a row created a moment ago.
        if (iconsList != null) {
            OsList iconsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.iconsColKey);
            for (String iconsItem : iconsList) {
                if (iconsItem == null) {
                    iconsOsList.addNull();
                } else {
                    iconsOsList.addString(iconsItem);
                }
            }
        }

        RealmList<String> roomIdListList = object.realmGet$roomIdList();
        if (roomIdListList != null) {
            OsList roomIdListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdListColKey);
            for (String roomIdListItem : roomIdListList) {
                if (roomIdListItem == null) {
                    roomIdListOsList.addNull();
                } else {
                    roomIdListOsList.addString(roomIdListItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, object.realmGet$time(), false);
        String realmGet$nimContent = object.realmGet$nimContent();
        if (realmGet$nimContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nimContentColKey, objKey, realmGet$nimContent, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nimUnreadColKey, objKey, object.realmGet$nimUnread(), false);
        return objKey;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column keys are resolved once,
     * then each object is written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RecentHeaderInfo.class);
        long tableNativePtr = table.getNativePtr();
        RecentHeaderInfoColumnInfo columnInfo = (RecentHeaderInfoColumnInfo) realm.getSchema().getColumnInfo(RecentHeaderInfo.class);
        RecentHeaderInfo object = null;
        while (objects.hasNext()) {
            // Every element must be a RecentHeaderInfo; any other model fails this cast with
            // ClassCastException.
            object = (RecentHeaderInfo) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is inserted only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live proxy held by a Realm with the same path is recorded with its
                    // existing key and not copied.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every remaining object gets a fresh row, with the same null-skipping and list
                // rules as the single insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$name = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                }
                String realmGet$subtitle = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
                }
                String realmGet$avatar = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
                }
                String realmGet$roomid = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$roomid();
                if (realmGet$roomid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomidColKey, objKey, realmGet$roomid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadColKey, objKey, ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$unread(), false);
                String realmGet$dot = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$dot();
                if (realmGet$dot != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dotColKey, objKey, realmGet$dot, false);
                }
                String realmGet$target = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
                }
                String realmGet$is_their = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$is_their();
                if (realmGet$is_their != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_theirColKey, objKey, realmGet$is_their, false);
                }
                String realmGet$headcount = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$headcount();
                if (realmGet$headcount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headcountColKey, objKey, realmGet$headcount, false);
                }
                String realmGet$photo_frame = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$photo_frame();
                if (realmGet$photo_frame != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photo_frameColKey, objKey, realmGet$photo_frame, false);
                }
                String realmGet$name_new = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$name_new();
                if (realmGet$name_new != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_newColKey, objKey, realmGet$name_new, false);
                }
                String realmGet$subtitle_new = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$subtitle_new();
                if (realmGet$subtitle_new != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitle_newColKey, objKey, realmGet$subtitle_new, false);
                }

                RealmList<String> iconsList = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$icons();
                if (iconsList != null) {
                    OsList iconsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.iconsColKey);
                    for (String iconsItem : iconsList) {
                        if (iconsItem == null) {
                            iconsOsList.addNull();
                        } else {
                            iconsOsList.addString(iconsItem);
                        }
                    }
                }

                RealmList<String> roomIdListList = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$roomIdList();
                if (roomIdListList != null) {
                    OsList roomIdListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdListColKey);
                    for (String roomIdListItem : roomIdListList) {
                        if (roomIdListItem == null) {
                            roomIdListOsList.addNull();
                        } else {
                            roomIdListOsList.addString(roomIdListItem);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$time(), false);
                String realmGet$nimContent = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$nimContent();
                if (realmGet$nimContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nimContentColKey, objKey, realmGet$nimContent, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nimUnreadColKey, objKey, ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$nimUnread(), false);
            }
        }
    }

    /**
     * Differs from insert only in how values are written: every nullable string is written
     * explicitly, null included, and both lists are cleared before refilling. A new row is still
     * created on each call, and no existing row is looked up here.
     */
    public static long insertOrUpdate(Realm realm, RecentHeaderInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RecentHeaderInfo.class);
        long tableNativePtr = table.getNativePtr();
        RecentHeaderInfoColumnInfo columnInfo = (RecentHeaderInfoColumnInfo) realm.getSchema().getColumnInfo(RecentHeaderInfo.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            // Null is written explicitly with setNull, whereas insert leaves such a column
            // untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$subtitle = object.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, objKey, false);
        }
        String realmGet$avatar = object.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, objKey, false);
        }
        String realmGet$roomid = object.realmGet$roomid();
        if (realmGet$roomid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomidColKey, objKey, realmGet$roomid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomidColKey, objKey, false);
        }
        // unread has no null case and is written the same way as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadColKey, objKey, object.realmGet$unread(), false);
        String realmGet$dot = object.realmGet$dot();
        if (realmGet$dot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dotColKey, objKey, realmGet$dot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dotColKey, objKey, false);
        }
        String realmGet$target = object.realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objKey, false);
        }
        String realmGet$is_their = object.realmGet$is_their();
        if (realmGet$is_their != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_theirColKey, objKey, realmGet$is_their, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_theirColKey, objKey, false);
        }
        String realmGet$headcount = object.realmGet$headcount();
        if (realmGet$headcount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headcountColKey, objKey, realmGet$headcount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headcountColKey, objKey, false);
        }
        String realmGet$photo_frame = object.realmGet$photo_frame();
        if (realmGet$photo_frame != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photo_frameColKey, objKey, realmGet$photo_frame, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photo_frameColKey, objKey, false);
        }
        String realmGet$name_new = object.realmGet$name_new();
        if (realmGet$name_new != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_newColKey, objKey, realmGet$name_new, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_newColKey, objKey, false);
        }
        String realmGet$subtitle_new = object.realmGet$subtitle_new();
        if (realmGet$subtitle_new != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitle_newColKey, objKey, realmGet$subtitle_new, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitle_newColKey, objKey, false);
        }

        OsList iconsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.iconsColKey);
        // The list is cleared even when the source list is null, so a null source ends up as an
        // empty list.
        iconsOsList.removeAll();
        RealmList<String> iconsList = object.realmGet$icons();
        if (iconsList != null) {
            for (String iconsItem : iconsList) {
                if (iconsItem == null) {
                    iconsOsList.addNull();
                } else {
                    iconsOsList.addString(iconsItem);
                }
            }
        }

        OsList roomIdListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdListColKey);
        roomIdListOsList.removeAll();
        RealmList<String> roomIdListList = object.realmGet$roomIdList();
        if (roomIdListList != null) {
            for (String roomIdListItem : roomIdListList) {
                if (roomIdListItem == null) {
                    roomIdListOsList.addNull();
                } else {
                    roomIdListOsList.addString(roomIdListItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, object.realmGet$time(), false);
        String realmGet$nimContent = object.realmGet$nimContent();
        if (realmGet$nimContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nimContentColKey, objKey, realmGet$nimContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nimContentColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nimUnreadColKey, objKey, object.realmGet$nimUnread(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects are
     * skipped and same-path live proxies are recorded by their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RecentHeaderInfo.class);
        long tableNativePtr = table.getNativePtr();
        RecentHeaderInfoColumnInfo columnInfo = (RecentHeaderInfoColumnInfo) realm.getSchema().getColumnInfo(RecentHeaderInfo.class);
        RecentHeaderInfo object = null;
        while (objects.hasNext()) {
            object = (RecentHeaderInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each remaining object gets a new row, written with explicit nulls and with lists
                // that are cleared and then filled.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$name = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
                }
                String realmGet$subtitle = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, objKey, false);
                }
                String realmGet$avatar = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, objKey, false);
                }
                String realmGet$roomid = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$roomid();
                if (realmGet$roomid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomidColKey, objKey, realmGet$roomid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomidColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadColKey, objKey, ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$unread(), false);
                String realmGet$dot = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$dot();
                if (realmGet$dot != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dotColKey, objKey, realmGet$dot, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dotColKey, objKey, false);
                }
                String realmGet$target = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objKey, false);
                }
                String realmGet$is_their = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$is_their();
                if (realmGet$is_their != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_theirColKey, objKey, realmGet$is_their, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_theirColKey, objKey, false);
                }
                String realmGet$headcount = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$headcount();
                if (realmGet$headcount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headcountColKey, objKey, realmGet$headcount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headcountColKey, objKey, false);
                }
                String realmGet$photo_frame = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$photo_frame();
                if (realmGet$photo_frame != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photo_frameColKey, objKey, realmGet$photo_frame, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photo_frameColKey, objKey, false);
                }
                String realmGet$name_new = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$name_new();
                if (realmGet$name_new != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_newColKey, objKey, realmGet$name_new, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_newColKey, objKey, false);
                }
                String realmGet$subtitle_new = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$subtitle_new();
                if (realmGet$subtitle_new != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitle_newColKey, objKey, realmGet$subtitle_new, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitle_newColKey, objKey, false);
                }

                OsList iconsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.iconsColKey);
                // The clear runs before the source list is read, so a null list on the source
                // object still leaves this row's list empty.
                iconsOsList.removeAll();
                RealmList<String> iconsList = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$icons();
                if (iconsList != null) {
                    for (String iconsItem : iconsList) {
                        if (iconsItem == null) {
                            iconsOsList.addNull();
                        } else {
                            iconsOsList.addString(iconsItem);
                        }
                    }
                }

                OsList roomIdListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.roomIdListColKey);
                roomIdListOsList.removeAll();
                RealmList<String> roomIdListList = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$roomIdList();
                if (roomIdListList != null) {
                    for (String roomIdListItem : roomIdListList) {
                        if (roomIdListItem == null) {
                            roomIdListOsList.addNull();
                        } else {
                            roomIdListOsList.addString(roomIdListItem);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$time(), false);
                String realmGet$nimContent = ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$nimContent();
                if (realmGet$nimContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nimContentColKey, objKey, realmGet$nimContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nimContentColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nimUnreadColKey, objKey, ((com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) object).realmGet$nimUnread(), false);
            }
        }
    }

    public static RecentHeaderInfo createDetachedCopy(RecentHeaderInfo realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when the depth exceeds maxDepth or the source is null. With maxDepth 0, a
        // depth of 0 is copied and a depth of 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache makes one source always yield the same unmanaged object, and its minDepth
        // records the shallowest depth at which that source has been reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecentHeaderInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RecentHeaderInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it only when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at depth 1 and reached again at depth 2 is returned
                // unchanged, without rereading the row.
                return (RecentHeaderInfo) cachedObject.object;
            }
            unmanagedObject = (RecentHeaderInfo) cachedObject.object;
            // When the source is reached more shallowly, for example cached at 2 and now at 1, the
            // same object is refilled and minDepth drops to 1.
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are used through the accessor interface, so the reads hit the source row and
        // the writes hit the plain object's own storage.
        com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$roomid(realmSource.realmGet$roomid());
        unmanagedCopy.realmSet$unread(realmSource.realmGet$unread());
        unmanagedCopy.realmSet$dot(realmSource.realmGet$dot());
        unmanagedCopy.realmSet$target(realmSource.realmGet$target());
        unmanagedCopy.realmSet$is_their(realmSource.realmGet$is_their());
        unmanagedCopy.realmSet$headcount(realmSource.realmGet$headcount());
        unmanagedCopy.realmSet$photo_frame(realmSource.realmGet$photo_frame());
        unmanagedCopy.realmSet$name_new(realmSource.realmGet$name_new());
        unmanagedCopy.realmSet$subtitle_new(realmSource.realmGet$subtitle_new());

        // Each list gets a fresh unmanaged RealmList before all items are added, so the detached
        // object shares no list object with the Realm.
        unmanagedCopy.realmSet$icons(new RealmList<String>());
        unmanagedCopy.realmGet$icons().addAll(realmSource.realmGet$icons());

        unmanagedCopy.realmSet$roomIdList(new RealmList<String>());
        unmanagedCopy.realmGet$roomIdList().addAll(realmSource.realmGet$roomIdList());

        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        unmanagedCopy.realmSet$nimContent(realmSource.realmGet$nimContent());
        unmanagedCopy.realmSet$nimUnread(realmSource.realmGet$nimUnread());

        // Returns the new or refilled unmanaged object, which the same cache can hand out again
        // later.
        return unmanagedObject;
    }

    public static com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        // The new proxy does not accept default values.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be filled before the constructor runs, because injection reads it; the
        // list of excluded fields is empty here.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RecentHeaderInfo.class), false, Collections.<String> emptyList());
        com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy obj = new com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy();
        // Clearing afterwards keeps this row from being picked up by the next proxy constructed on
        // this thread.
        objectContext.clear();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its columns, which the
        // getters would otherwise attempt.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RecentHeaderInfo = proxy[{name:x},{subtitle:null},...], with the
        // fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("RecentHeaderInfo = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomid:");
        stringBuilder.append(realmGet$roomid() != null ? realmGet$roomid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unread:");
        stringBuilder.append(realmGet$unread());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dot:");
        stringBuilder.append(realmGet$dot() != null ? realmGet$dot() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_their:");
        stringBuilder.append(realmGet$is_their() != null ? realmGet$is_their() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headcount:");
        stringBuilder.append(realmGet$headcount() != null ? realmGet$headcount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo_frame:");
        stringBuilder.append(realmGet$photo_frame() != null ? realmGet$photo_frame() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_new:");
        stringBuilder.append(realmGet$name_new() != null ? realmGet$name_new() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle_new:");
        stringBuilder.append(realmGet$subtitle_new() != null ? realmGet$subtitle_new() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icons:");
        // A list prints only its size, for example RealmList<String>[3] when there are three
        // icons.
        stringBuilder.append("RealmList<String>[").append(realmGet$icons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomIdList:");
        stringBuilder.append("RealmList<String>[").append(realmGet$roomIdList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nimContent:");
        stringBuilder.append(realmGet$nimContent() != null ? realmGet$nimContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nimUnread:");
        stringBuilder.append(realmGet$nimUnread());
        stringBuilder.append("}");
        // Closes the bracket opened in the header; the last field is followed by no comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash mixes the Realm path, the table name and the object key. Frozen state and
        // version are left out, so any two proxies that equals accepts still hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before adding each part; a null part adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. A key of 5 gives 5, while 4294967299 (2^32 plus 3)
        // XORs its high word 1 into its low word 3, giving 2.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can compare equal, so an unmanaged RecentHeaderInfo
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy aRecentHeaderInfo = (com_dalretec_torvatix_data_model_RecentHeaderInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRecentHeaderInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path, the frozen state and the snapshot version must all match, so the same row seen
        // at two different versions is not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecentHeaderInfo.proxyState.getRow$realm().getTable().getName();
        // Compares the tables by name, with null names matching only each other.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After all the checks above pass, the object key identifies the row itself.
        if (proxyState.getRow$realm().getObjectKey() != aRecentHeaderInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
