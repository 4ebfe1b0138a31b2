/*
 * Backs ComMsgExtData with a Realm database row. ComMsgExtDataColumnInfo resolves the column keys
 * for msg_type, dicePoint and nickname_color, and the proxy's getters and setters read and write
 * those columns through a ProxyState. newProxyInstance fills the thread's object context before it
 * constructs a proxy, and realm$injectObjectContext picks that context up, so the two must run in
 * that order on one thread. Static helpers bring outside data in: the JSON readers set fields
 * through the same setters, copyOrUpdate and copy turn unmanaged objects into new rows, and insert
 * and insertOrUpdate write values straight into the table. A cache map passed through these
 * helpers keeps any source object from being written twice in one operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.msg.ComMsgExtData;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy extends ComMsgExtData
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface {

    /**
     * Holds the three column keys looked up by name in the ComMsgExtData schema; every getter,
     * setter and insert helper passes these keys to the row or table.
     */
    public static final class ComMsgExtDataColumnInfo extends ColumnInfo {
        public long msg_typeColKey;
        public long dicePointColKey;
        public long nickname_colorColKey;

        public ComMsgExtDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below; adding a field
            // means raising it and adding another call.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ComMsgExtData");
            this.msg_typeColKey = this.addColumnDetails("msg_type", "msg_type", objectSchemaInfo);
            this.dicePointColKey = this.addColumnDetails("dicePoint", "dicePoint", objectSchemaInfo);
            this.nickname_colorColKey = this.addColumnDetails("nickname_color", "nickname_color", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, with copy(src, this) carrying the three keys over
         * from src.
         */
        public ComMsgExtDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance holding the same keys, with the requested mutability.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ComMsgExtDataColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ComMsgExtDataColumnInfo instances, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ComMsgExtDataColumnInfo src = (ComMsgExtDataColumnInfo) rawSrc;
            final ComMsgExtDataColumnInfo dst = (ComMsgExtDataColumnInfo) rawDst;
            dst.msg_typeColKey = src.msg_typeColKey;
            dst.dicePointColKey = src.dicePointColKey;
            dst.nickname_colorColKey = src.nickname_colorColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy is usable only after that injection.
     */
    private ComMsgExtDataColumnInfo columnInfo;
    private ProxyState<ComMsgExtData> proxyState;

    public com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy() {
        // proxyState must already have been set by realm$injectObjectContext when this line runs,
        // or it throws NullPointerException. Marking construction finished moves the setters from
        // default-value handling to normal checked writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call takes effect, so a later call cannot rebind the proxy to another
        // row.
        if (this.proxyState != null) {
            return;
        }
        // Takes the realm, row, column info, default-value flag and excluded fields from the
        // thread-local context that newProxyInstance sets just before it constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ComMsgExtDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ComMsgExtData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$msg_type() {
        // The realm is checked before the row is read; Realm throws IllegalStateException here if
        // the realm is closed or used from another thread.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.msg_typeColKey);
    }

    /**
     * While the constructor is still running, writes count as default values. They are dropped
     * unless the context allowed defaults; otherwise they go to the table by object key with the
     * default flag set to true, without the validity check of the normal path below.
     */
    @Override
    public void realmSet$msg_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msg_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.msg_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msg_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.msg_typeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dicePoint() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int; values written by this class come
        // from an int, so they pass through the narrowing unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dicePointColKey);
    }

    /**
     * Follows the same construction-time rule as realmSet$msg_type, with no null branch because an
     * int cannot be null.
     */
    @Override
    public void realmSet$dicePoint(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dicePointColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dicePointColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nickname_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nickname_colorColKey);
    }

    @Override
    public void realmSet$nickname_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nickname_colorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nickname_colorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nickname_colorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nickname_colorColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects: class ComMsgExtData, not embedded, with three
        // persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ComMsgExtData", false, 3, 0);
        builder.addPersistedProperty("", "msg_type", RealmFieldType.STRING, false, false, false);
        // The trailing flags are primary key, indexed and required. Only dicePoint is required,
        // which is why both JSON readers reject null for it while accepting null for the strings.
        builder.addPersistedProperty("", "dicePoint", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "nickname_color", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ComMsgExtDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ComMsgExtDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ComMsgExtData";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ComMsgExtData";
    }

    /**
     * Creates a new managed object on each call, then copies over only the keys present in json.
     * Absent keys keep the row's defaults, and an explicit null clears a string field.
     */
    @SuppressWarnings("cast")
    public static ComMsgExtData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ComMsgExtData obj = realm.createObjectInternal(ComMsgExtData.class, true, excludeFields);
        final com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) obj;
        if (json.has("msg_type")) {
            if (json.isNull("msg_type")) {
                objProxy.realmSet$msg_type(null);
            } else {
                objProxy.realmSet$msg_type((String) json.getString("msg_type"));
            }
        }
        if (json.has("dicePoint")) {
            if (json.isNull("dicePoint")) {
                // The row was created above, so this exception leaves it in place with any fields
                // already set unless the caller cancels the transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'dicePoint' to null.");
            } else {
                // getInt also accepts numbers given as doubles or numeric strings and truncates
                // them, so 3.7 or "3.7" becomes 3.
                objProxy.realmSet$dicePoint((int) json.getInt("dicePoint"));
            }
        }
        if (json.has("nickname_color")) {
            if (json.isNull("nickname_color")) {
                objProxy.realmSet$nickname_color(null);
            } else {
                objProxy.realmSet$nickname_color((String) json.getString("nickname_color"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ComMsgExtData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged object first and copies it into the realm only after the whole JSON
        // object has been read, so a read error part way through creates no row.
        ComMsgExtData obj = new ComMsgExtData();
        final com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("msg_type")) {
                // The null token must be consumed with skipValue; otherwise the next nextName call
                // would find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$msg_type(null);
                } else {
                    objProxy.realmSet$msg_type((String) reader.nextString());
                }
            } else if (name.equals("dicePoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dicePoint' to null.");
                } else {
                    // nextInt throws NumberFormatException for values such as 3.5 that are not
                    // exact ints, unlike the truncation in the JSONObject path.
                    objProxy.realmSet$dicePoint((int) reader.nextInt());
                }
            } else if (name.equals("nickname_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nickname_color(null);
                } else {
                    objProxy.realmSet$nickname_color((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their values, and a repeated name
                // overwrites the value set earlier.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a new row and returns its managed
        // proxy.
        return realm.copyToRealm(obj);
    }

    public static ComMsgExtData copyOrUpdate(Realm realm, ComMsgExtDataColumnInfo columnInfo,
        ComMsgExtData object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // A non-frozen managed object from the same thread and realm file is returned as is, and
        // one from another thread is refused. Frozen objects skip these checks and are copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its copy within one operation, so an object reached
        // twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ComMsgExtData) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ComMsgExtData copy(Realm realm, ComMsgExtDataColumnInfo columnInfo,
        ComMsgExtData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Checked again here because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ComMsgExtData) cachedRealmObject;
        }

        com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface realmObjectSource = (com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) newObject;

        // write all field values in one go, then wrap the new row in a proxy
        Table table = realm.getTable(ComMsgExtData.class);
        // flags carries the caller's import options through to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.msg_typeColKey, realmObjectSource.realmGet$msg_type());
        builder.addInteger(columnInfo.dicePointColKey, realmObjectSource.realmGet$dicePoint());
        builder.addString(columnInfo.nickname_colorColKey, realmObjectSource.realmGet$nickname_color());

        com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the copy before returning lets later references to the same source resolve to
        // this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the key of the row that holds the object. A proxy already managed by a realm with
     * the same path keeps its existing key, and nothing is written.
     */
    public static long insert(Realm realm, ComMsgExtData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ComMsgExtData.class);
        long tableNativePtr = table.getNativePtr();
        ComMsgExtDataColumnInfo columnInfo = (ComMsgExtDataColumnInfo) realm.getSchema().getColumnInfo(ComMsgExtData.class);
        // The new key is cached before any field is written, so callers sharing the same cache
        // find the row for this object.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$msg_type = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$msg_type();
        // A null string is skipped, leaving the new row's column at its default; insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$msg_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msg_typeColKey, objKey, realmGet$msg_type, false);
        }
        // The trailing false on each native setter marks an ordinary write rather than a default,
        // the opposite of the construction-time setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.dicePointColKey, objKey, ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$dicePoint(), false);
        String realmGet$nickname_color = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$nickname_color();
        if (realmGet$nickname_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickname_colorColKey, objKey, realmGet$nickname_color, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table and column info are resolved once for the whole iterator, and
     * objects already in cache are skipped, so an object listed twice yields one row. Nothing is
     * returned; callers read the new keys from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ComMsgExtData.class);
        long tableNativePtr = table.getNativePtr();
        ComMsgExtDataColumnInfo columnInfo = (ComMsgExtDataColumnInfo) realm.getSchema().getColumnInfo(ComMsgExtData.class);
        ComMsgExtData object = null;
        while (objects.hasNext()) {
            object = (ComMsgExtData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed by this realm only has its existing key
                        // cached, and no new row is created for it.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$msg_type = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$msg_type();
                if (realmGet$msg_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msg_typeColKey, objKey, realmGet$msg_type, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dicePointColKey, objKey, ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$dicePoint(), false);
                String realmGet$nickname_color = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$nickname_color();
                if (realmGet$nickname_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nickname_colorColKey, objKey, realmGet$nickname_color, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that null strings are written as explicit nulls. No existing row
     * is looked up, so each unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, ComMsgExtData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ComMsgExtData.class);
        long tableNativePtr = table.getNativePtr();
        ComMsgExtDataColumnInfo columnInfo = (ComMsgExtDataColumnInfo) realm.getSchema().getColumnInfo(ComMsgExtData.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$msg_type = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$msg_type();
        if (realmGet$msg_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msg_typeColKey, objKey, realmGet$msg_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msg_typeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dicePointColKey, objKey, ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$dicePoint(), false);
        String realmGet$nickname_color = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$nickname_color();
        if (realmGet$nickname_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickname_colorColKey, objKey, realmGet$nickname_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nickname_colorColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping and reuse of managed keys as
     * the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ComMsgExtData.class);
        long tableNativePtr = table.getNativePtr();
        ComMsgExtDataColumnInfo columnInfo = (ComMsgExtDataColumnInfo) realm.getSchema().getColumnInfo(ComMsgExtData.class);
        ComMsgExtData object = null;
        while (objects.hasNext()) {
            object = (ComMsgExtData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$msg_type = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$msg_type();
                if (realmGet$msg_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msg_typeColKey, objKey, realmGet$msg_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msg_typeColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dicePointColKey, objKey, ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$dicePoint(), false);
                String realmGet$nickname_color = ((com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxyInterface) object).realmGet$nickname_color();
                if (realmGet$nickname_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nickname_colorColKey, objKey, realmGet$nickname_color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nickname_colorColKey, objKey, false);
                }
            }
        }
    }

    public static com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets the thread-local context that the constructor's injection reads. Passing false for
        // default values makes setter calls during construction return early, so field
        // initializers leave the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ComMsgExtData.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy obj = new com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy();
        // Cleared right after construction so that a proxy built later on this thread cannot pick
        // up this realm and row.
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share the realm path, frozen state, realm version,
     * table name and object key, so the same row seen at two different versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy aComMsgExtData = (com_dalretec_torvatix_data_model_msg_ComMsgExtDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aComMsgExtData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aComMsgExtData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aComMsgExtData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the path, table name and object key with the usual multiplier of 31. Version and
     * frozen state are left out, which stays consistent with equals because equal proxies share
     * all three inputs. The key's high and low 32 bits are folded together by XOR, so key 1
     * contributes 1.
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
     * Returns "Invalid object" for a deleted proxy or one whose realm is closed. Otherwise it
     * returns a form such as ComMsgExtData =
     * proxy[{msg_type:null},{dicePoint:3},{nickname_color:null}], with null strings printed as
     * null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ComMsgExtData = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("msg_type:");
        stringBuilder.append(realmGet$msg_type() != null ? realmGet$msg_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dicePoint:");
        stringBuilder.append(realmGet$dicePoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("nickname_color:");
        stringBuilder.append(realmGet$nickname_color() != null ? realmGet$nickname_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
