/*
 * Maps the model class Csj onto a Realm table with two nullable string columns, AppId and AdID,
 * and keeps a managed object's field reads and writes tied to that table's row. CsjColumnInfo
 * turns the column names into column keys, and every getter and setter then uses those keys on the
 * row held in proxyState. The static methods move data in. JSON objects and streams, unmanaged
 * copies and bulk inserts each end up creating a row. newProxyInstance wraps an existing row in a
 * proxy. createDetachedCopy goes the other way and reads a managed object back into a plain Csj. A
 * proxy is usable only after realm$injectObjectContext has filled columnInfo and proxyState from
 * the thread-local object context, which newProxyInstance sets just before construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.Csj;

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

public class com_dalretec_torvatix_data_model_CsjRealmProxy extends com.dalretec.torvatix.data.model.Csj
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_CsjRealmProxyInterface {

    /**
     * Holds the table column keys for the Csj schema, one long per persisted field, so the
     * accessors never look up columns by name.
     */
    public static final class CsjColumnInfo extends ColumnInfo {
        public long AppIdColKey;
        public long AdIDColKey;

        /**
         * Asks for room for two columns, then resolves each field's key from the "Csj" object
         * schema in the current schema info.
         */
        public CsjColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Csj");
            this.AppIdColKey = addColumnDetails("AppId", "AppId", objectSchemaInfo);
            this.AdIDColKey = addColumnDetails("AdID", "AdID", objectSchemaInfo);
        }

        /**
         * Copies another instance's keys into this one; the mutable flag is passed through to
         * ColumnInfo unchanged.
         */
        public CsjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new CsjColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CsjColumnInfo src = (CsjColumnInfo) rawSrc;
            final CsjColumnInfo dst = (CsjColumnInfo) rawDst;
            dst.AppIdColKey = src.AppIdColKey;
            dst.AdIDColKey = src.AdIDColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Column keys for this proxy's Realm, taken from the object context at injection time.
     */
    private CsjColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this object; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<com.dalretec.torvatix.data.model.Csj> proxyState;
    /**
     * Built once when the class loads, then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be set by realm$injectObjectContext when this line runs, or it
     * throws NullPointerException; marking construction finished switches the setters from their
     * under-construction path to normal row writes.
     */
    public com_dalretec_torvatix_data_model_CsjRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context, which newProxyInstance
     * sets just before construction. A second call returns at once, so the state is taken only
     * once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CsjColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalretec.torvatix.data.model.Csj>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$AppId() {
        // Checks that the owning Realm can still be used before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AppIdColKey);
    }

    @Override
    public void realmSet$AppId(String value) {
        // During construction a setter is ignored unless the context accepts default values. That
        // keeps construction from overwriting values already stored in the row. When it is
        // accepted, the value goes through the table with the default flag set to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AppIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AppIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go straight to the row once the Realm has been checked; null
        // clears the column instead of storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AppIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AppIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$AdID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AdIDColKey);
    }

    @Override
    public void realmSet$AdID(String value) {
        // Follows the same under-construction rule as realmSet$AppId, applied to the AdID column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AdIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AdIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AdIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AdIDColKey, value);
        }
    }

    /**
     * Describes the schema the proxy expects: class "Csj", not embedded, two persisted properties
     * and no computed ones. Both properties are strings that are not primary keys, not indexed and
     * not required, so they may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Csj", false, 2, 0);
        builder.addPersistedProperty("", "AppId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "AdID", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CsjColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CsjColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Csj";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Csj";
    }

    /**
     * Creates a new managed object that accepts default values, then copies only the keys present
     * in the JSON. A missing key leaves the column as it is, and an explicit JSON null stores
     * null. The update argument is not read here.
     */
    public static com.dalretec.torvatix.data.model.Csj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.dalretec.torvatix.data.model.Csj obj = realm.createObjectInternal(com.dalretec.torvatix.data.model.Csj.class, true, excludeFields);
        if (json.has("AppId")) {
            if (json.isNull("AppId")) {
                ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AppId(null);
            } else {
                ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AppId((String) json.getString("AppId"));
            }
        }
        if (json.has("AdID")) {
            if (json.isNull("AdID")) {
                ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AdID(null);
            } else {
                ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AdID((String) json.getString("AdID"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.dalretec.torvatix.data.model.Csj createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills a plain unmanaged Csj from the stream first and copies it into the Realm only
        // after endObject, so a malformed stream leaves nothing behind in the Realm.
        final com.dalretec.torvatix.data.model.Csj obj = new com.dalretec.torvatix.data.model.Csj();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AppId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AppId(null);
                } else {
                    ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AppId((String) reader.nextString());
                }
            } else if (name.equals("AdID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AdID(null);
                } else {
                    ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) obj).realmSet$AdID((String) reader.nextString());
                }
            } else {
                // Keys other than AppId and AdID are consumed and dropped, so extra fields in the
                // input do not break the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Order matters: set the context, construct, clear. The constructor picks up this realm, row
     * and column info through realm$injectObjectContext. Passing false rejects construction-time
     * defaults, so the row's stored values are kept. Clearing afterwards keeps a later
     * construction on this thread from reusing this row.
     */
    public static com_dalretec_torvatix_data_model_CsjRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.Csj.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_CsjRealmProxy obj = new com_dalretec_torvatix_data_model_CsjRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A source managed by a Realm on another thread is rejected. One already managed by a Realm
     * with the same path is returned as it is. Frozen objects skip both checks and are copied like
     * unmanaged ones.
     */
    public static com.dalretec.torvatix.data.model.Csj copyOrUpdate(Realm realm, CsjColumnInfo columnInfo, com.dalretec.torvatix.data.model.Csj object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Looks the source up in the cache so an object reached more than once in one call is
        // mapped to a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalretec.torvatix.data.model.Csj) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.dalretec.torvatix.data.model.Csj copy(Realm realm, CsjColumnInfo columnInfo, com.dalretec.torvatix.data.model.Csj newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalretec.torvatix.data.model.Csj) cachedRealmObject;
        }

        com_dalretec_torvatix_data_model_CsjRealmProxyInterface realmObjectSource = (com_dalretec_torvatix_data_model_CsjRealmProxyInterface) newObject;

        Table table = realm.getTable(com.dalretec.torvatix.data.model.Csj.class);
        // Gathers both string values and creates the row in one step through OsObjectBuilder,
        // instead of setting columns one at a time on an empty row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.AppIdColKey, realmObjectSource.realmGet$AppId());
        builder.addString(columnInfo.AdIDColKey, realmObjectSource.realmGet$AdID());

        com_dalretec_torvatix_data_model_CsjRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Records the new managed copy against its source so later cache lookups return it instead
        // of creating another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the existing object key when the object is already managed by a Realm with this
     * path. Otherwise it creates a row and writes only the fields that are not null, so null
     * fields keep the column's initial value. The final false passes the default flag as false.
     */
    public static long insert(Realm realm, com.dalretec.torvatix.data.model.Csj object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithRealm = (RealmObjectProxy) object;
            if (objectWithRealm.realmGet$proxyState().getRealm$realm() != null && objectWithRealm.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectWithRealm.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.Csj.class);
        long tableNativePtr = table.getNativePtr();
        CsjColumnInfo columnInfo = (CsjColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.Csj.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached before the fields are written, so the caller can map this source
        // object to its row.
        cache.put(object, rowIndex);
        String realmGet$AppId = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) object).realmGet$AppId();
        if (realmGet$AppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AppIdColKey, rowIndex, realmGet$AppId, false);
        }
        String realmGet$AdID = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) object).realmGet$AdID();
        if (realmGet$AdID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AdIDColKey, rowIndex, realmGet$AdID, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, native pointer and column info once for all
     * objects. An object already in the cache is skipped, so the same instance appearing twice
     * yields one row. For example, [a, b, a] creates two rows, and the second a is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.Csj.class);
        long tableNativePtr = table.getNativePtr();
        CsjColumnInfo columnInfo = (CsjColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.Csj.class);
        com.dalretec.torvatix.data.model.Csj object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.torvatix.data.model.Csj) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectWithRealm = (RealmObjectProxy) object;
                // Already managed by a Realm with this path: only its existing key is cached, and
                // no row is created.
                if (objectWithRealm.realmGet$proxyState().getRealm$realm() != null && objectWithRealm.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectWithRealm.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$AppId = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface)object).realmGet$AppId();
            if (realmGet$AppId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AppIdColKey, rowIndex, realmGet$AppId, false);
            }
            String realmGet$AdID = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface)object).realmGet$AdID();
            if (realmGet$AdID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AdIDColKey, rowIndex, realmGet$AdID, false);
            }
        }
    }

    /**
     * Like insert, except that a null field is written as an explicit null rather than skipped. It
     * still creates a new row for every object not already managed by a Realm with this path,
     * since no existing row is looked up by value.
     */
    public static long insertOrUpdate(Realm realm, com.dalretec.torvatix.data.model.Csj object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithRealm = (RealmObjectProxy) object;
            if (objectWithRealm.realmGet$proxyState().getRealm$realm() != null && objectWithRealm.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectWithRealm.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.Csj.class);
        long tableNativePtr = table.getNativePtr();
        CsjColumnInfo columnInfo = (CsjColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.Csj.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$AppId = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) object).realmGet$AppId();
        if (realmGet$AppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AppIdColKey, rowIndex, realmGet$AppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AppIdColKey, rowIndex, false);
        }
        String realmGet$AdID = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface) object).realmGet$AdID();
        if (realmGet$AdID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AdIDColKey, rowIndex, realmGet$AdID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AdIDColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and managed-object shortcut as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.Csj.class);
        long tableNativePtr = table.getNativePtr();
        CsjColumnInfo columnInfo = (CsjColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.Csj.class);
        com.dalretec.torvatix.data.model.Csj object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.torvatix.data.model.Csj) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectWithRealm = (RealmObjectProxy) object;
                if (objectWithRealm.realmGet$proxyState().getRealm$realm() != null && objectWithRealm.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectWithRealm.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$AppId = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface)object).realmGet$AppId();
            if (realmGet$AppId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AppIdColKey, rowIndex, realmGet$AppId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AppIdColKey, rowIndex, false);
            }
            String realmGet$AdID = ((com_dalretec_torvatix_data_model_CsjRealmProxyInterface)object).realmGet$AdID();
            if (realmGet$AdID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AdIDColKey, rowIndex, realmGet$AdID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AdIDColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain Csj up to maxDepth. The cache keeps one unmanaged
     * instance per source, together with the smallest depth at which it was filled.
     */
    public static com.dalretec.torvatix.data.model.Csj createDetachedCopy(com.dalretec.torvatix.data.model.Csj realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalretec.torvatix.data.model.Csj unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalretec.torvatix.data.model.Csj();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at an equal or shallower depth is returned as it is. Reaching the
            // object at a shallower depth reuses the same instance, lowers minDepth and copies the
            // fields again. For example, a copy cached at depth 3 and reached again at depth 1 is
            // refilled and gets minDepth 1; reached again at depth 4, it is returned untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dalretec.torvatix.data.model.Csj)cachedObject.object;
            }
            unmanagedObject = (com.dalretec.torvatix.data.model.Csj)cachedObject.object;
            // Reset the value from the cache.
            cachedObject.minDepth = currentDepth;
        }
        com_dalretec_torvatix_data_model_CsjRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_CsjRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_CsjRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_CsjRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$AppId(realmSource.realmGet$AppId());
        unmanagedCopy.realmSet$AdID(realmSource.realmGet$AdID());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object gives "Invalid object" without touching its row. A valid one renders
        // as, for example, Csj = proxy[{AppId:x},{AdID:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Csj = proxy[");
        stringBuilder.append("{AppId:");
        stringBuilder.append(realmGet$AppId() != null ? realmGet$AppId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AdID:");
        stringBuilder.append(realmGet$AdID() != null ? realmGet$AdID() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key, so equal proxies hash the same.
     * The long key is folded to an int by XORing its upper and lower 32 bits; key 5 gives 5 ^ 0 =
     * 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_dalretec_torvatix_data_model_CsjRealmProxy aCsj = (com_dalretec_torvatix_data_model_CsjRealmProxy)o;

        final BaseRealm otherRealm = aCsj.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path1 = thisRealm.getPath();
        final String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCsj.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCsj.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
