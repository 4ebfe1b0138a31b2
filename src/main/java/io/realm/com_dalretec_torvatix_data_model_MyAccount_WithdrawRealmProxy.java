/*
 * Stores WithdrawAccount objects in a Realm table named "MyAccount_Withdraw" that has two nullable
 * string columns, wx and alipay. The proxy subclass reads and writes those columns through a
 * ProxyState. realm$injectObjectContext fills in that state's realm, row and column keys from the
 * thread-local object context, which newProxyInstance sets before construction and clears after.
 * Static helpers build the expected schema and column keys, turn JSON objects or streams into
 * stored objects, and copy unmanaged objects in through OsObjectBuilder. Others bulk-insert
 * through native table setters using a cache of object keys, or make detached unmanaged copies.
 * equals and hashCode identify an instance by realm path, table name and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.WithdrawAccount;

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

public class com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy extends WithdrawAccount
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface {

    /**
     * Holds the key of each of the two columns, looked up by name in the schema; the accessors,
     * copy and insert methods pass these keys to Row, Table and OsObjectBuilder.
     */
    public static final class MyAccount_WithdrawColumnInfo extends ColumnInfo {
        public long wxColKey;
        public long alipayColKey;

        public MyAccount_WithdrawColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 sizes the column map for the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyAccount_Withdraw");
            this.wxColKey = this.addColumnDetails("wx", "wx", objectSchemaInfo);
            this.alipayColKey = this.addColumnDetails("alipay", "alipay", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the mutable flag goes to the ColumnInfo base, then both keys are
         * copied field by field.
         */
        public MyAccount_WithdrawColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new MyAccount_WithdrawColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if given a ColumnInfo of another class, so
            // source and target must both be this type.
            final MyAccount_WithdrawColumnInfo src = (MyAccount_WithdrawColumnInfo) rawSrc;
            final MyAccount_WithdrawColumnInfo dst = (MyAccount_WithdrawColumnInfo) rawDst;
            dst.wxColKey = src.wxColKey;
            dst.alipayColKey = src.alipayColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, and every accessor reads it, so a proxy
     * must be injected before use.
     */
    private MyAccount_WithdrawColumnInfo columnInfo;
    /**
     * Also null until injection; it carries the realm, row, default-value flag and excluded fields
     * that the accessors consult.
     */
    private ProxyState<WithdrawAccount> proxyState;

    public com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection happen at most once, so a second call cannot replace the
        // realm or row of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance put in BaseRealm.objectContext, so this must run
        // while that context is still set, before objectContext.clear().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (MyAccount_WithdrawColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<WithdrawAccount>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$wx() {
        // The realm is checked before the row is touched, so a read on a realm that fails its
        // validity check throws here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wxColKey);
    }

    @Override
    public void realmSet$wx(String value) {
        // While the object is still under construction, a write counts as a default value. It is
        // dropped unless the context accepted defaults; otherwise it goes straight to the table
        // with the final true flag marking it as a default. After construction the realm is
        // checked and the row is written directly. In both paths a null value stores null, which
        // the nullable column allows.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wxColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.wxColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wxColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.wxColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$alipay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alipayColKey);
    }

    @Override
    public void realmSet$alipay(String value) {
        // Same flow as realmSet$wx, applied to the alipay column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alipayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.alipayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alipayColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alipayColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class as not embedded, with 2 persisted and 0 computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MyAccount_Withdraw", false, 2, 0);
        // Neither column is a primary key, indexed or required, so both accept null and the table
        // has no primary key.
        builder.addPersistedProperty("", "wx", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "alipay", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the realm's actual schema, so the keys come from the opened file; the
     * constructor finds the class by its internal name.
     */
    public static MyAccount_WithdrawColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyAccount_WithdrawColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MyAccount_Withdraw";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal table name that getSimpleClassName returns and that the schema builder
         * registers.
         */
        public static final String INTERNAL_CLASS_NAME = "MyAccount_Withdraw";
    }

    @SuppressWarnings("cast")
    public static WithdrawAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // A managed object is created first, with default values accepted; the JSON then
        // overwrites only the fields it names.
        WithdrawAccount obj = realm.createObjectInternal(WithdrawAccount.class, true, excludeFields);
        // A missing key leaves the column at its default, an explicit JSON null stores null, and
        // any other value is read with getString; for example {"wx":null} nulls wx and leaves
        // alipay untouched.
        if (json.has("wx")) {
            if (json.isNull("wx")) {
                ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$wx(null);
            } else {
                ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$wx((java.lang.String) json.getString("wx"));
            }
        }
        if (json.has("alipay")) {
            if (json.isNull("alipay")) {
                ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$alipay(null);
            } else {
                ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$alipay((java.lang.String) json.getString("alipay"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static WithdrawAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are filled into an unmanaged object first and copied into the realm only at the
        // end, so a parse error throws before anything is stored.
        WithdrawAccount obj = new WithdrawAccount();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("wx")) {
                // A null token is consumed with skipValue before null is set, because the reader
                // has to advance past it before the next nextName.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$wx(null);
                } else {
                    ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$wx((java.lang.String) reader.nextString());
                }
            } else if (name.equals("alipay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$alipay(null);
                } else {
                    ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) obj).realmSet$alipay((java.lang.String) reader.nextString());
                }
            } else {
                // Names other than wx and alipay are skipped, so extra JSON fields are ignored
                // rather than causing a failure.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static WithdrawAccount copyOrUpdate(Realm realm, MyAccount_WithdrawColumnInfo columnInfo, WithdrawAccount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged and frozen objects fall through to the copy; only live managed objects are
        // checked against this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from a realm on another thread throws instead of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned unchanged,
                // since it is already stored there.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for one copy operation, so an
        // object reached twice is copied once.
        RealmModel realmModel = cache.get(object);
        if (realmModel != null) {
            return (WithdrawAccount) realmModel;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static WithdrawAccount copy(Realm realm, MyAccount_WithdrawColumnInfo columnInfo, WithdrawAccount newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WithdrawAccount) cachedRealmObject;
        }

        // Both fields are read from the source and written together through one OsObjectBuilder,
        // which creates the row with its values set.
        Table table = realm.getTable(WithdrawAccount.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.wxColKey, newObject.realmGet$wx());
        builder.addString(columnInfo.alipayColKey, newObject.realmGet$alipay());

        com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Recording the new proxy in the cache lets later references to the same source reuse this
        // copy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Returns the object key of the row that holds the object.
     */
    public static long insert(Realm realm, WithdrawAccount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live managed object already in this realm is not inserted again, and its existing
            // key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WithdrawAccount.class);
        long tableNativePtr = table.getNativePtr();
        MyAccount_WithdrawColumnInfo columnInfo = (MyAccount_WithdrawColumnInfo) realm.getSchema().getColumnInfo(WithdrawAccount.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before the columns are filled, so later lookups of the same object
        // in this operation find it.
        cache.put(object, objKey);
        String realmGet$wx = object.realmGet$wx();
        // Null fields are skipped, which leaves the new row's default in that column.
        if (realmGet$wx != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wxColKey, objKey, realmGet$wx, false);
        }
        String realmGet$alipay = object.realmGet$alipay();
        if (realmGet$alipay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alipayColKey, objKey, realmGet$alipay, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table pointer and column info are fetched once for all objects,
     * and any object already in the cache is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WithdrawAccount.class);
        long tableNativePtr = table.getNativePtr();
        MyAccount_WithdrawColumnInfo columnInfo = (MyAccount_WithdrawColumnInfo) realm.getSchema().getColumnInfo(WithdrawAccount.class);
        WithdrawAccount object = null;
        while (objects.hasNext()) {
            object = (WithdrawAccount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A managed object already in this realm only has its existing key cached, and
                    // no row is created.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$wx = ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) object).realmGet$wx();
                if (realmGet$wx != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wxColKey, objKey, realmGet$wx, false);
                }
                String realmGet$alipay = ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) object).realmGet$alipay();
                if (realmGet$alipay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alipayColKey, objKey, realmGet$alipay, false);
                }
            }
        }
    }

    /**
     * Works like insert, but null fields are written as explicit nulls. Because the table has no
     * primary key, each unmanaged object still gets a new row rather than matching an existing
     * one.
     */
    public static long insertOrUpdate(Realm realm, WithdrawAccount object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WithdrawAccount.class);
        long tableNativePtr = table.getNativePtr();
        MyAccount_WithdrawColumnInfo columnInfo = (MyAccount_WithdrawColumnInfo) realm.getSchema().getColumnInfo(WithdrawAccount.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$wx = object.realmGet$wx();
        if (realmGet$wx != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wxColKey, objKey, realmGet$wx, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wxColKey, objKey, false);
        }
        String realmGet$alipay = object.realmGet$alipay();
        if (realmGet$alipay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alipayColKey, objKey, realmGet$alipay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alipayColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-realm checks as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WithdrawAccount.class);
        long tableNativePtr = table.getNativePtr();
        MyAccount_WithdrawColumnInfo columnInfo = (MyAccount_WithdrawColumnInfo) realm.getSchema().getColumnInfo(WithdrawAccount.class);
        WithdrawAccount object = null;
        while (objects.hasNext()) {
            object = (WithdrawAccount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$wx = ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) object).realmGet$wx();
                if (realmGet$wx != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wxColKey, objKey, realmGet$wx, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wxColKey, objKey, false);
                }
                String realmGet$alipay = ((com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxyInterface) object).realmGet$alipay();
                if (realmGet$alipay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alipayColKey, objKey, realmGet$alipay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alipayColKey, objKey, false);
                }
            }
        }
    }

    public static WithdrawAccount createDetachedCopy(WithdrawAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null once past maxDepth or for a null input.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied. If an object
        // copied at depth 2 is reached again at depth 1, its fields are copied again into the same
        // unmanaged instance and minDepth becomes 1. If it is reached at depth 2 or deeper, the
        // cached copy is returned as it is.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WithdrawAccount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WithdrawAccount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (WithdrawAccount) cachedObject.object;
            }
            unmanagedObject = (WithdrawAccount) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of wx
        unmanagedObject.realmSet$wx(realmObject.realmGet$wx());

        // Deep copy of alipay
        unmanagedObject.realmSet$alipay(realmObject.realmGet$alipay());
        return unmanagedObject;
    }

    public static com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets the thread-local context to this realm, row and column info, with default values
        // refused and no excluded fields, so realm$injectObjectContext can read them.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WithdrawAccount.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy obj = new com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy();
        // Clearing the context afterwards keeps a later construction from picking up this row.
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies of different classes are never equal, even if they point at the same row.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy aWithdrawAccount = (com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aWithdrawAccount.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check means the same row seen at two different realm versions compares
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWithdrawAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, state, version and table, so the object key alone decides whether this is the
        // same row.
        if (proxyState.getRow$realm().getObjectKey() != aWithdrawAccount.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, table name and object key, all of which equals also
        // compares, so equal proxies hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to an int; for example key 5 gives (int)(5 ^ 0) = 5, which is
        // added after the two earlier 31 * result rounds.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that is no longer valid, such as a deleted row or one in a closed realm,
        // prints a fixed text and its columns are not read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like MyAccount_Withdraw = proxy[{wx:a},{alipay:b}], with the word null
        // printed for a null field.
        StringBuilder stringBuilder = new StringBuilder("MyAccount_Withdraw = proxy[");
        stringBuilder.append("{wx:");
        stringBuilder.append(realmGet$wx() != null ? realmGet$wx() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alipay:");
        stringBuilder.append(realmGet$alipay() != null ? realmGet$alipay() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
