/*
 * Maps the AvatarStatus model onto a stored table named UserAvatarStatus with two string columns,
 * user_avatar_status and user_avatar. The nested column-info class resolves the column keys once,
 * and the accessors and insert methods read them from it. newProxyInstance fills a per-thread
 * object context, and realm$injectObjectContext reads that context to bind a proxy to its realm
 * and row. Managed proxies read and write their row directly, while the static JSON, copy and
 * insert methods move plain objects or JSON into new rows and createDetachedCopy goes the other
 * way. equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.AvatarStatus;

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

public class com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy extends AvatarStatus
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface {

    /**
     * Holds the native column keys for the two properties, looked up by name in the schema so
     * accessors never resolve names per call; super(2) sizes it for exactly those two columns.
     */
    public static final class UserAvatarStatusColumnInfo extends ColumnInfo {
        public long user_avatar_statusColKey;
        public long user_avatarColKey;

        public UserAvatarStatusColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserAvatarStatus");
            this.user_avatar_statusColKey = addColumnDetails("user_avatar_status", "user_avatar_status", objectSchemaInfo);
            this.user_avatarColKey = addColumnDetails("user_avatar", "user_avatar", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the mutable flag goes to the base class, then
         * both keys are copied over from src.
         */
        public UserAvatarStatusColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new UserAvatarStatusColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass.
            final UserAvatarStatusColumnInfo src = (UserAvatarStatusColumnInfo) rawSrc;
            final UserAvatarStatusColumnInfo dst = (UserAvatarStatusColumnInfo) rawDst;
            dst.user_avatar_statusColKey = src.user_avatar_statusColKey;
            dst.user_avatarColKey = src.user_avatarColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy must be bound before any field is read or written.
     */
    private UserAvatarStatusColumnInfo columnInfo;
    private ProxyState<AvatarStatus> proxyState;

    public com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy() {
        // Ends the construction phase: from here on, setters take the checked row path instead of
        // the under-construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Binding happens once; a repeat call returns here so an already bound proxy keeps its
        // realm, row and column info.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread value that newProxyInstance fills just before constructing
        // and clears just after, so it has to be read during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserAvatarStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AvatarStatus>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_avatar_status() {
        // The validity check comes first so an invalid realm fails here before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_avatar_statusColKey);
    }

    @Override
    public void realmSet$user_avatar_status(String value) {
        // During construction newProxyInstance sets acceptDefaultValue to false, so any value
        // assigned then is dropped instead of overwriting data already stored in the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Reached only when the context accepts defaults; the write goes through the table by
            // object key and skips the realm validity check.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_avatar_statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_avatar_statusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the column through setNull rather than being passed to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_avatar_statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_avatar_statusColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_avatarColKey);
    }

    /**
     * Same three paths as realmSet$user_avatar_status: dropped, table write during construction,
     * or checked row write afterwards, here for the user_avatar column.
     */
    @Override
    public void realmSet$user_avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_avatarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_avatarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_avatarColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told of 2 persisted properties, matching the two addPersistedProperty
        // calls below, both of type STRING.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserAvatarStatus", false, 2, 0);
        builder.addPersistedProperty("", "user_avatar_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user_avatar", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static UserAvatarStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserAvatarStatusColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name given to the schema builder and to getObjectSchemaInfo in the
     * column-info constructor.
     */
    public static String getSimpleClassName() {
        return "UserAvatarStatus";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserAvatarStatus";
    }

    @SuppressWarnings("cast")
    public static AvatarStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The managed row is created first with no excluded fields, and only the keys present in
        // the JSON are assigned afterwards.
        final List<String> excludeFields = Collections.<String> emptyList();
        AvatarStatus obj = realm.createObjectInternal(AvatarStatus.class, true, excludeFields);

        // A missing key leaves the column as created, and a key holding JSON null stores null; for
        // example {"user_avatar":"a.png"} sets only user_avatar.
        if (json.has("user_avatar_status")) {
            if (json.isNull("user_avatar_status")) {
                ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar_status(null);
            } else {
                ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar_status((String) json.getString("user_avatar_status"));
            }
        }
        if (json.has("user_avatar")) {
            if (json.isNull("user_avatar")) {
                ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar(null);
            } else {
                ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar((String) json.getString("user_avatar"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static AvatarStatus createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain object and copies it into the realm only after the whole JSON object has
        // been read, so an exception thrown while reading happens before copyToRealm.
        AvatarStatus obj = new AvatarStatus();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_avatar_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar_status((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name
                    // before null is stored.
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar_status(null);
                }

            } else if (name.equals("user_avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) obj).realmSet$user_avatar(null);
                }

            } else {
                // Unknown keys are skipped together with their values, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the row and returns the managed proxy, which is returned in place of
        // obj.
        return realm.copyToRealm(obj);
    }

    public static AvatarStatus copyOrUpdate(Realm realm, UserAvatarStatusColumnInfo columnInfo, AvatarStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and fall through to a full copy, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live proxy whose realm runs on a different thread is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object is already managed by this realm, so
                // it is returned unchanged and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for the length of one operation, so an
        // object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AvatarStatus) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AvatarStatus copy(Realm realm, UserAvatarStatusColumnInfo columnInfo, AvatarStatus newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AvatarStatus) cachedRealmObject;
        }

        Table table = realm.getTable(AvatarStatus.class);
        // Both values are gathered in the builder and written by a single createNewObject call,
        // whose row the new proxy is then bound to.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.user_avatar_statusColKey, ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) newObject).realmGet$user_avatar_status());
        builder.addString(columnInfo.user_avatarColKey, ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) newObject).realmGet$user_avatar());

        com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching by the source object lets later references to the same source reuse this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the object key of the new row, or of the existing row when the object is already
     * managed by a realm at the same path, in which case nothing is written.
     */
    public static long insert(Realm realm, AvatarStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm rlmOwner = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (rlmOwner != null && rlmOwner.getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AvatarStatus.class);
        long tableNativePtr = table.getNativePtr();
        UserAvatarStatusColumnInfo columnInfo = (UserAvatarStatusColumnInfo) realm.getSchema().getColumnInfo(AvatarStatus.class);
        long rowIndex = OsObject.createRow(table);
        // The new key goes into the cache before any field is written.
        cache.put(object, rowIndex);
        String realmGet$user_avatar_status = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar_status();
        // Null fields are not written here, so the new row keeps whatever the column holds on
        // creation; insertOrUpdate writes null explicitly instead.
        if (realmGet$user_avatar_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_avatar_statusColKey, rowIndex, realmGet$user_avatar_status, false);
        }
        String realmGet$user_avatar = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar();
        if (realmGet$user_avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowIndex, realmGet$user_avatar, false);
        }
        return rowIndex;
    }

    /**
     * The table, native pointer and column keys are fetched once and reused for every object in
     * the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AvatarStatus.class);
        long tableNativePtr = table.getNativePtr();
        UserAvatarStatusColumnInfo columnInfo = (UserAvatarStatusColumnInfo) realm.getSchema().getColumnInfo(AvatarStatus.class);
        while (objects.hasNext()) {
            AvatarStatus object = (AvatarStatus) objects.next();
            // An object already in the cache, from this call or an earlier one sharing the map, is
            // skipped, so duplicates in the iterator produce one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                BaseRealm rlmOwner = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (rlmOwner != null && rlmOwner.getPath().equals(realm.getPath())) {
                    // A managed object from a realm at the same path is recorded with its existing
                    // key and not rewritten.
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$user_avatar_status = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar_status();
            if (realmGet$user_avatar_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_avatar_statusColKey, rowIndex, realmGet$user_avatar_status, false);
            }
            String realmGet$user_avatar = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar();
            if (realmGet$user_avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowIndex, realmGet$user_avatar, false);
            }
        }
    }

    /**
     * Works like insert, except that null fields are written as null instead of being skipped;
     * each object not already managed here still gets a newly created row.
     */
    public static long insertOrUpdate(Realm realm, AvatarStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm rlmOwner = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (rlmOwner != null && rlmOwner.getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AvatarStatus.class);
        long tableNativePtr = table.getNativePtr();
        UserAvatarStatusColumnInfo columnInfo = (UserAvatarStatusColumnInfo) realm.getSchema().getColumnInfo(AvatarStatus.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$user_avatar_status = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar_status();
        if (realmGet$user_avatar_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_avatar_statusColKey, rowIndex, realmGet$user_avatar_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_avatar_statusColKey, rowIndex, false);
        }
        String realmGet$user_avatar = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar();
        if (realmGet$user_avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowIndex, realmGet$user_avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_avatarColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate, with the same cache skip, same-path shortcut and explicit
     * null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AvatarStatus.class);
        long tableNativePtr = table.getNativePtr();
        UserAvatarStatusColumnInfo columnInfo = (UserAvatarStatusColumnInfo) realm.getSchema().getColumnInfo(AvatarStatus.class);
        while (objects.hasNext()) {
            AvatarStatus object = (AvatarStatus) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                BaseRealm rlmOwner = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (rlmOwner != null && rlmOwner.getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$user_avatar_status = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar_status();
            if (realmGet$user_avatar_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_avatar_statusColKey, rowIndex, realmGet$user_avatar_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_avatar_statusColKey, rowIndex, false);
            }
            String realmGet$user_avatar = ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) object).realmGet$user_avatar();
            if (realmGet$user_avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_avatarColKey, rowIndex, realmGet$user_avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_avatarColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain AvatarStatus, bounded by depth: with maxDepth 1, calls
     * at depth 0 and 1 copy, while depth 2 returns null, as does a null realmObject.
     */
    public static AvatarStatus createDetachedCopy(AvatarStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AvatarStatus unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AvatarStatus();
            // The cache records the depth of this first visit together with the unmanaged copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AvatarStatus) cachedObject.object;
            }
            // When the object is met again at a shallower depth, the same unmanaged object is
            // refilled and its recorded depth lowered, e.g. first seen at 3 and now at 1 gives
            // minDepth 1.
            unmanagedObject = (AvatarStatus) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a proxy, because this cast throws otherwise.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) unmanagedObject).realmSet$user_avatar_status(((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) realmObject).realmGet$user_avatar_status());
        ((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) unmanagedObject).realmSet$user_avatar(((com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxyInterface) realmObject).realmGet$user_avatar());
        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to row by filling this thread's object context, constructing the
     * proxy, then clearing the context.
     */
    public static com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info taken from the realm's schema for AvatarStatus is what the new proxy's
        // accessors use for their keys.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AvatarStatus.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy obj = new com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy();
        // Clearing keeps a stale realm and row from being picked up by the next proxy constructed
        // on this thread.
        objectContext.clear();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another proxy of exactly this class can be equal,
        // never a plain AvatarStatus.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy aUserAvatarStatus = (com_dalretec_torvatix_data_model_UserAvatarStatusRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserAvatarStatus.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as a match; otherwise the strings must be equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are unequal even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserAvatarStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object keys must match.
        if (proxyState.getRow$realm().getObjectKey() != aUserAvatarStatus.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only path, table name and key, which are a subset of what equals compares, so
        // equal proxies always get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its two halves, e.g. key 5 gives 5 and key
        // 1L<<32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first so an invalid object never has its columns read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like UserAvatarStatus =
        // proxy[{user_avatar_status:null},{user_avatar:a.png}], with a null value shown as the
        // text null.
        StringBuilder stringBuilder = new StringBuilder("UserAvatarStatus = proxy[");
        stringBuilder.append("{user_avatar_status:");
        stringBuilder.append(realmGet$user_avatar_status() != null ? realmGet$user_avatar_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_avatar:");
        stringBuilder.append(realmGet$user_avatar() != null ? realmGet$user_avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
