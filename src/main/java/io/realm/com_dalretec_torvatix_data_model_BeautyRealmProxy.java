/*
 * Backs a Beauty object with a row in a Realm table, so its two properties, the optional string
 * tisdkkey and the required int BeautyDefault, are read from and written to storage instead of
 * Java fields. BeautyColumnInfo holds the column keys resolved from the realm's schema. Each proxy
 * gets that info, its realm and its row from the per-thread object context in
 * realm$injectObjectContext, and every accessor goes through the resulting ProxyState. The static
 * methods bring unmanaged or foreign Beauty objects into a realm through copying, inserting or
 * JSON parsing, or turn a managed one back into a plain Beauty. The caches passed in map each
 * source object to its row or copy, so copy and the iterator-based inserts reuse the result when
 * the same source object comes up again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.Beauty;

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

@SuppressWarnings("all")
public class com_dalretec_torvatix_data_model_BeautyRealmProxy extends Beauty
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_BeautyRealmProxyInterface {

    /**
     * Column keys for the two Beauty properties, looked up by name in the schema; proxies use them
     * on every get and set, so they must belong to the table the proxy's row lives in.
     */
    public static final class BeautyColumnInfo extends ColumnInfo {
        public long tisdkkeyColKey;
        public long BeautyDefaultColKey;

        public BeautyColumnInfo(OsSchemaInfo schemaInfo) {
            // Two is the number of columns this info tracks, one for each addColumnDetails call
            // below.
            super(2);
            // The schema name "Beauty" must match the table name used in
            // createExpectedObjectSchemaInfo and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Beauty");
            this.tisdkkeyColKey = addColumnDetails("tisdkkey", "tisdkkey", objectSchemaInfo);
            this.BeautyDefaultColKey = addColumnDetails("BeautyDefault", "BeautyDefault", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag, then copy(src, this)
         * carries over both column keys.
         */
        public BeautyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new BeautyColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BeautyColumnInfo src = (BeautyColumnInfo) rawSrc;
            final BeautyColumnInfo dst = (BeautyColumnInfo) rawDst;
            dst.tisdkkeyColKey = src.tisdkkeyColKey;
            dst.BeautyDefaultColKey = src.BeautyDefaultColKey;
        }
    }

    /**
     * Schema this proxy expects for the Beauty table, built once when the class is loaded.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext; both stay null until that call
     * has run.
     */
    private BeautyColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction and default-value flags that every accessor
     * consults.
     */
    private ProxyState<Beauty> proxyState;

    public com_dalretec_torvatix_data_model_BeautyRealmProxy() {
        // Needs realm$injectObjectContext to have filled proxyState first; after this call,
        // setters write straight to the row instead of following the construction-time default
        // rules.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so a later context on the same thread cannot
        // rebind it to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that a caller such as newProxyInstance
        // placed in the per-thread context just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BeautyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Beauty>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$tisdkkey() {
        // Fails if the owning realm can no longer be used, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tisdkkeyColKey);
    }

    @Override
    public void realmSet$tisdkkey(String value) {
        // While the proxy is being constructed, an assignment counts as a default value: it is
        // written with the default flag (last argument true) only if the context accepts defaults,
        // and is otherwise dropped so it cannot overwrite stored data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tisdkkeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tisdkkeyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so null clears it instead of storing a string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tisdkkeyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tisdkkeyColKey, value);
        }
    }

    @Override
    public int realmGet$BeautyDefault() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit integer and narrowed to int; the setter only ever writes ints, but a
        // stored 4294967297 (2^32+1) would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.BeautyDefaultColKey);
    }

    @Override
    public void realmSet$BeautyDefault(int value) {
        // Same default-value rule as realmSet$tisdkkey; there is no null branch because the column
        // is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.BeautyDefaultColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.BeautyDefaultColKey, value);
    }

    @Override
    public String toString() {
        // Checked first because the getters below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Beauty = proxy[");
        stringBuilder.append("{tisdkkey:");
        // Output looks like Beauty = proxy[{tisdkkey:abc},{BeautyDefault:1}], with a null string
        // printed as null.
        stringBuilder.append(realmGet$tisdkkey() != null ? realmGet$tisdkkey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BeautyDefault:");
        stringBuilder.append(realmGet$BeautyDefault());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Mixes realm path, table name and object key, which equals also compares, so equal
        // proxies hash alike; the key 4294967298 (2^32+2) folds to 4294967298 ^ 1 = 4294967299,
        // whose low 32 bits give 3.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of exactly this proxy class can be equal, so a plain unmanaged Beauty
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_BeautyRealmProxy aBeauty = (com_dalretec_torvatix_data_model_BeautyRealmProxy)o;

        final BaseRealm otherRealm = aBeauty.proxyState.getRealm$realm();
        final BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two views of the same row are still unequal if only one is frozen or they were read at
        // different realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aBeauty.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Identity ends with the row key within the table; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aBeauty.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    private static final String NO_ALIAS = "";

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the Beauty table with two persisted and no computed properties; the three flags
        // of addPersistedProperty are primary key, indexed and required, so tisdkkey is an
        // optional, unindexed string, BeautyDefault a required integer, and the table has no
        // primary key.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Beauty", false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "tisdkkey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "BeautyDefault", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Called with the realm's actual schema so column keys match the opened file.
     */
    public static BeautyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BeautyColumnInfo(schemaInfo);
    }

    /**
     * Returns the simple class name of the target class without the package name.
     * @return the simple class name.
     */
    public static String getSimpleClassName() {
        return "Beauty";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Beauty";
    }

    @SuppressWarnings("cast")
    public static Beauty createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, and true lets assignments made while the new object is
        // constructed be stored as defaults.
        final List<String> excludeFields = Collections.<String> emptyList();
        Beauty obj = realm.createObjectInternal(Beauty.class, true, excludeFields);

        final com_dalretec_torvatix_data_model_BeautyRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_BeautyRealmProxyInterface) obj;
        // Keys missing from the JSON leave the new object's values as created; an explicit JSON
        // null clears tisdkkey.
        if (json.has("tisdkkey")) {
            if (json.isNull("tisdkkey")) {
                objProxy.realmSet$tisdkkey(null);
            } else {
                objProxy.realmSet$tisdkkey((String) json.getString("tisdkkey"));
            }
        }
        if (json.has("BeautyDefault")) {
            // BeautyDefault is required, so an explicit null throws IllegalArgumentException, by
            // which point the object has already been created in the realm.
            if (json.isNull("BeautyDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'BeautyDefault' to null.");
            } else {
                objProxy.realmSet$BeautyDefault((int) json.getInt("BeautyDefault"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Beauty createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged Beauty and copies it into the realm only after the whole JSON object
        // is read, so an exception while parsing adds nothing to the realm.
        final Beauty obj = new Beauty();
        final com_dalretec_torvatix_data_model_BeautyRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_BeautyRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tisdkkey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tisdkkey(null);
                } else {
                    objProxy.realmSet$tisdkkey((String) reader.nextString());
                }
            } else if (name.equals("BeautyDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is already past
                    // it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'BeautyDefault' to null.");
                } else {
                    objProxy.realmSet$BeautyDefault((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static long insert(Realm realm, Beauty object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a realm at the same path gets no new row; its
        // existing key is returned, while frozen objects and those from other realms fall through
        // and get a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Beauty.class);
        long tableNativePtr = table.getNativePtr();
        BeautyColumnInfo columnInfo = (BeautyColumnInfo) realm.getSchema().getColumnInfo(Beauty.class);
        long objKey = OsObject.createRow(table);
        // Records the new key so the caller can map the source object to its row.
        cache.put(object, objKey);
        String realmGet$tisdkkey = object.realmGet$tisdkkey();
        // A null tisdkkey is not written, leaving that column as the new row starts out.
        if (realmGet$tisdkkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tisdkkeyColKey, objKey, realmGet$tisdkkey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.BeautyDefaultColKey, objKey, object.realmGet$BeautyDefault(), false);
        return objKey;
    }

    /**
     * Table and column keys are resolved once for the whole batch instead of per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Beauty.class);
        long tableNativePtr = table.getNativePtr();
        BeautyColumnInfo columnInfo = (BeautyColumnInfo) realm.getSchema().getColumnInfo(Beauty.class);
        Beauty object = null;
        while (objects.hasNext()) {
            object = (Beauty) objects.next();
            // Objects already in the cache, including repeats within this iterator, are skipped,
            // so each distinct object yields at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$tisdkkey = object.realmGet$tisdkkey();
                if (realmGet$tisdkkey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tisdkkeyColKey, objKey, realmGet$tisdkkey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.BeautyDefaultColKey, objKey, ((com_dalretec_torvatix_data_model_BeautyRealmProxyInterface) object).realmGet$BeautyDefault(), false);
            }
        }
    }

    /**
     * Works like the single insert except that a null tisdkkey is written explicitly as null;
     * objects not managed by this realm always get a newly created row.
     */
    public static long insertOrUpdate(Realm realm, Beauty object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Beauty.class);
        long tableNativePtr = table.getNativePtr();
        BeautyColumnInfo columnInfo = (BeautyColumnInfo) realm.getSchema().getColumnInfo(Beauty.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$tisdkkey = object.realmGet$tisdkkey();
        if (realmGet$tisdkkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tisdkkeyColKey, objKey, realmGet$tisdkkey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tisdkkeyColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.BeautyDefaultColKey, objKey, object.realmGet$BeautyDefault(), false);
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Beauty.class);
        long tableNativePtr = table.getNativePtr();
        BeautyColumnInfo columnInfo = (BeautyColumnInfo) realm.getSchema().getColumnInfo(Beauty.class);
        Beauty object = null;
        while (objects.hasNext()) {
            object = (Beauty) objects.next();
            // The cache check and the managed-object shortcut work as in the iterator-based
            // insert.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$tisdkkey = object.realmGet$tisdkkey();
                if (realmGet$tisdkkey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tisdkkeyColKey, objKey, realmGet$tisdkkey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tisdkkeyColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.BeautyDefaultColKey, objKey, ((com_dalretec_torvatix_data_model_BeautyRealmProxyInterface) object).realmGet$BeautyDefault(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth: with maxDepth 0 the top object at depth 0 is copied, and
     * anything reached at depth 1 would yield null.
     */
    public static Beauty createDetachedCopy(Beauty realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Beauty unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Beauty();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at the same or a shallower depth is reused as is; one made deeper
            // is refilled and its minDepth lowered, so a copy cached at depth 2 and met again at 1
            // has its fields copied again and minDepth set to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Beauty) cachedObject.object;
            }
            unmanagedObject = (Beauty) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalretec_torvatix_data_model_BeautyRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_BeautyRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_BeautyRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_BeautyRealmProxyInterface) realmObject;
        // Both properties are plain values, so copying them completes the detached object, which
        // then has no link to the row.
        unmanagedCopy.realmSet$tisdkkey(realmSource.realmGet$tisdkkey());
        unmanagedCopy.realmSet$BeautyDefault(realmSource.realmGet$BeautyDefault());
        return unmanagedObject;
    }

    public static com_dalretec_torvatix_data_model_BeautyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // False for accepting defaults means assignments made while the proxy is constructed do
        // not touch the row; the context is cleared right after so the next construction on this
        // thread does not pick up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Beauty.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_BeautyRealmProxy obj = new com_dalretec_torvatix_data_model_BeautyRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Beauty copyOrUpdate(Realm realm, BeautyColumnInfo columnInfo, Beauty newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen source must come from the same thread, and one already stored at
        // this realm's path is returned unchanged; frozen sources skip these checks and are
        // copied.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this operation returns its earlier managed copy instead
        // of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Beauty) cachedRealmObject;
        }

        return copy(realm, columnInfo, newObject, update, cache, flags);
    }

    public static Beauty copy(Realm realm, BeautyColumnInfo columnInfo, Beauty newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Beauty) cachedRealmObject;
        }

        Table table = realm.getTable(Beauty.class);
        // Both values are collected first and the row is created in one step, with the import
        // flags passed through to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.tisdkkeyColKey, newObject.realmGet$tisdkkey());
        builder.addInteger(columnInfo.BeautyDefaultColKey, newObject.realmGet$BeautyDefault());

        // The new row is wrapped in a proxy and cached under the source object, so later
        // references to that source in the same operation reuse it.
        com_dalretec_torvatix_data_model_BeautyRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }
}
