/*
 * Maps the UserAlbum model onto a Realm table named "UserAlbumInfo". The table has one persisted
 * property, album, which is a list of links to PlistItem rows. The nested column-info class reads
 * the album column key from the schema. Each proxy instance gets its realm, row, column info and
 * default-value settings from the thread's object context, which newProxyInstance fills before
 * construction and clears after it. Static helpers build objects from JSON, copy plain objects
 * into a realm, insert objects straight to rows, and make detached copies. Each helper hands list
 * elements to the PlistItem proxy and shares a per-call cache, so an object reached twice in one
 * call is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.PlistItem;
import app.data.model.UserAlbum;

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

public class com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy extends UserAlbum
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface {

    /**
     * Holds the column key for album. The accessors read it on every access instead of looking the
     * column up by name.
     */
    public static final class UserAlbumInfoColumnInfo extends ColumnInfo {
        public long albumColKey;

        public UserAlbumInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The count given to the base class matches the single column registered below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserAlbumInfo");
            // Looks up the album column in the live schema of the "UserAlbumInfo" class and keeps
            // its key. The same name is passed for both name arguments.
            this.albumColKey = addColumnDetails("album", "album", objectSchemaInfo);
        }

        /**
         * Builds a copy, with its mutability chosen by the caller, and then copies the key across
         * through copy(src, dst).
         */
        public UserAlbumInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new UserAlbumInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserAlbumInfoColumnInfo src = (UserAlbumInfoColumnInfo) rawSrc;
            final UserAlbumInfoColumnInfo dst = (UserAlbumInfoColumnInfo) rawDst;
            dst.albumColKey = src.albumColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private UserAlbumInfoColumnInfo columnInfo;
    private ProxyState<UserAlbum> proxyState;
    /**
     * Lazily created wrapper over the row's native link list. Once set it is reused, so every
     * caller of realmGet$album on this proxy shares one list object.
     */
    private RealmList<PlistItem> albumRealmList;

    public com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs only once per proxy: after proxyState exists the method returns at once and the first
     * context is kept. The context comes from the thread-local that newProxyInstance sets just
     * before it calls the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserAlbumInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserAlbum>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<PlistItem> realmGet$album() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (albumRealmList != null) {
            return albumRealmList;
        } else {
            // The wrapper is bound to the row's native list, so adding or removing through it
            // writes straight to the stored links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumColKey);
            albumRealmList = new RealmList<PlistItem>(PlistItem.class, osList, proxyState.getRealm$realm());
            return albumRealmList;
        }
    }

    @Override
    public void realmSet$album(RealmList<PlistItem> value) {
        // While the object is being constructed, values come from the model's own initialisers.
        // They are applied only when default values are accepted and album is not in the excluded
        // fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("album")) {
                return;
            }
            // Only managed rows can be linked. Unmanaged elements are therefore copied into the
            // realm first, while nulls and already managed elements are kept as they are, in the
            // same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PlistItem> original = value;
                value = new RealmList<PlistItem>();
                for (PlistItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.albumColKey);
        int objects = (value != null) ? value.size() : 0;
        // Example: with 3 stored links and a 3-element value, positions 0, 1 and 2 are
        // overwritten. With a 2-element value the list is emptied and 2 links are appended.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int i = 0;
            for ( ; i < objects; i++) {
                PlistItem linkedObject = value.get(i);
                // Rejects an element that is not a managed row usable by this realm before its
                // object key is read. The cast below depends on this check.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the stored list empty; it is never stored as a null list.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                PlistItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserAlbumInfo", false, 1, 0);
        // Declares album as a LIST property whose links point to the internal class "Plist".
        builder.addPersistedLinkProperty("", "album", RealmFieldType.LIST, "Plist");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static UserAlbumInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserAlbumInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UserAlbumInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserAlbumInfo";
    }

    /**
     * Creates a new object in the realm and fills album from the JSON. The update flag is passed
     * on only to the PlistItem elements.
     */
    @SuppressWarnings("cast")
    public static UserAlbum createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding album stops the model's default list from being applied when the key is
        // present, because the JSON value replaces it right after.
        if (json.has("album")) {
            excludeFields.add("album");
        }
        UserAlbum obj = realm.createObjectInternal(UserAlbum.class, true, excludeFields);
        final com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) obj;
        if (json.has("album")) {
            if (json.isNull("album")) {
                objProxy.realmSet$album(null);
            } else {
                // Clears first, then appends one element per array entry. Each element is created
                // or updated from its JSON object by the PlistItem proxy.
                objProxy.realmGet$album().clear();
                JSONArray array = json.getJSONArray("album");
                for (int i = 0; i < array.length(); i++) {
                    PlistItem item = com_dalretec_torvatix_data_model_PlistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$album().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the JSON into an unmanaged UserAlbum and stores it with a single copyToRealm at the
     * end. Unknown keys are skipped, and a JSON null sets album to null.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static UserAlbum createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final UserAlbum obj = new UserAlbum();
        final com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("album")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$album(null);
                } else {
                    objProxy.realmSet$album(new RealmList<PlistItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PlistItem item = com_dalretec_torvatix_data_model_PlistRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$album().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread's object context, constructs the proxy so that realm$injectObjectContext
     * picks the context up, and then clears it.
     */
    public static com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor picks up this context through realm$injectObjectContext.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserAlbum.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy obj = new com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy();
        // Clearing ensures that a later construction on this thread cannot pick up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * An unfrozen object already managed by a realm at the same path is returned unchanged. One
     * managed on another thread is rejected. An object already copied in this call is returned
     * from the cache; anything else, frozen objects included, goes to copy.
     */
    public static UserAlbum copyOrUpdate(Realm realm, UserAlbumInfoColumnInfo columnInfo, UserAlbum object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserAlbum) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row, wraps it in a proxy and rebuilds the album links in that row. Elements
     * already in the cache are reused; the others go through the PlistItem proxy's copyOrUpdate.
     */
    public static UserAlbum copy(Realm realm, UserAlbumInfoColumnInfo columnInfo, UserAlbum newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserAlbum) cachedRealmObject;
        }

        Table table = realm.getTable(UserAlbum.class);
        com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy realmObject = newProxyInstance(realm, new OsObjectBuilder(table, flags).createNewObject());
        // The cache entry is added before the list is copied, so a link path that leads back to
        // this object reuses the new row instead of copying it again.
        cache.put(newObject, realmObject);

        com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface realmObjectSource = (com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) newObject;
        com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface realmObjectCopy = (com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) realmObject;

        // A null source list leaves the new row's list as created; only a non-null list is copied
        // across.
        RealmList<PlistItem> albumList = realmObjectSource.realmGet$album();
        if (albumList != null) {
            RealmList<PlistItem> albumRealmList = realmObjectCopy.realmGet$album();
            albumRealmList.clear();
            for (int i = 0; i < albumList.size(); i++) {
                PlistItem item = albumList.get(i);
                PlistItem cacheitem = (PlistItem) cache.get(item);
                if (cacheitem != null) {
                    albumRealmList.add(cacheitem);
                } else {
                    albumRealmList.add(com_dalretec_torvatix_data_model_PlistRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_PlistRealmProxy.PlistColumnInfo) realm.getSchema().getColumnInfo(PlistItem.class), item, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Returns the object key of the stored row. An unfrozen object already managed at the same
     * realm path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, UserAlbum object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserAlbum.class);
        table.getNativePtr();
        UserAlbumInfoColumnInfo columnInfo = (UserAlbumInfoColumnInfo) realm.getSchema().getColumnInfo(UserAlbum.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are written, so an element that refers back to this
        // object gets this key.
        cache.put(object, objKey);

        RealmList<PlistItem> albumList = ((com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) object).realmGet$album();
        if (albumList != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.albumColKey);
            for (PlistItem plistItemsItem : albumList) {
                // The cache maps each object to its row key. An element inserted earlier in the
                // same call is linked by that key instead of being inserted again.
                Long cacheItemIndexplistItems = cache.get(plistItemsItem);
                if (cacheItemIndexplistItems == null) {
                    cacheItemIndexplistItems = com_dalretec_torvatix_data_model_PlistRealmProxy.insert(realm, plistItemsItem, cache);
                }
                osList.addRow(cacheItemIndexplistItems);
            }
        }

        return objKey;
    }

    /**
     * The batch form of insert. It skips objects already in the cache, records existing keys for
     * objects managed at the same path, and appends the album links of each new row in list order.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserAlbum.class);
        table.getNativePtr();
        UserAlbumInfoColumnInfo columnInfo = (UserAlbumInfoColumnInfo) realm.getSchema().getColumnInfo(UserAlbum.class);
        UserAlbum object = null;
        while (objects.hasNext()) {
            object = (UserAlbum) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                RealmList<PlistItem> albumList = ((com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) object).realmGet$album();
                if (albumList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.albumColKey);
                    for (PlistItem plistItemsItem : albumList) {
                            Long cacheItemIndexplistItems = cache.get(plistItemsItem);
                            if (cacheItemIndexplistItems == null) {
                                cacheItemIndexplistItems = com_dalretec_torvatix_data_model_PlistRealmProxy.insert(realm, plistItemsItem, cache);
                            }
                            osList.addRow(cacheItemIndexplistItems);
                    }
                }

            }
        }
    }

    /**
     * Has the same early return and row creation as insert. Its elements go through the PlistItem
     * proxy's insertOrUpdate, and the list is written in place when the lengths match and is
     * otherwise cleared and rebuilt.
     */
    public static long insertOrUpdate(Realm realm, UserAlbum object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserAlbum.class);
        table.getNativePtr();
        UserAlbumInfoColumnInfo columnInfo = (UserAlbumInfoColumnInfo) realm.getSchema().getColumnInfo(UserAlbum.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        OsList albumOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.albumColKey);
        RealmList<PlistItem> albumList = ((com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) object).realmGet$album();
        if (albumList != null && albumList.size() == albumOsList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = albumList.size();
            for (int i = 0; i < objects; i++) {
                PlistItem plistItemsItem = albumList.get(i);
                Long cacheItemIndexplistItems = cache.get(plistItemsItem);
                if (cacheItemIndexplistItems == null) {
                    cacheItemIndexplistItems = com_dalretec_torvatix_data_model_PlistRealmProxy.insertOrUpdate(realm, plistItemsItem, cache);
                }
                albumOsList.setRow(i, cacheItemIndexplistItems);
            }
        } else {
            albumOsList.removeAll();
            // With a null album the list is only emptied.
            if (albumList != null) {
                for (PlistItem plistItemsItem : albumList) {
                    Long cacheItemIndexplistItems = cache.get(plistItemsItem);
                    if (cacheItemIndexplistItems == null) {
                        cacheItemIndexplistItems = com_dalretec_torvatix_data_model_PlistRealmProxy.insertOrUpdate(realm, plistItemsItem, cache);
                    }
                    albumOsList.addRow(cacheItemIndexplistItems);
                }
            }
        }

        return objKey;
    }

    /**
     * The batch form of insertOrUpdate. It uses the same cache checks as the batch insert and the
     * same list-writing rules as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserAlbum.class);
        table.getNativePtr();
        UserAlbumInfoColumnInfo columnInfo = (UserAlbumInfoColumnInfo) realm.getSchema().getColumnInfo(UserAlbum.class);
        UserAlbum object = null;
        while (objects.hasNext()) {
            object = (UserAlbum) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                OsList albumOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.albumColKey);
                RealmList<PlistItem> albumList = ((com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) object).realmGet$album();
                if (albumList != null && albumList.size() == albumOsList.size()) {
                    // Equal lengths: overwrite each element in place instead of clearing the list.
                    int objectsSize = albumList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        PlistItem plistItemsItem = albumList.get(i);
                        Long cacheItemIndexplistItems = cache.get(plistItemsItem);
                        if (cacheItemIndexplistItems == null) {
                            cacheItemIndexplistItems = com_dalretec_torvatix_data_model_PlistRealmProxy.insertOrUpdate(realm, plistItemsItem, cache);
                        }
                        albumOsList.setRow(i, cacheItemIndexplistItems);
                    }
                } else {
                    albumOsList.removeAll();
                    if (albumList != null) {
                        for (PlistItem plistItemsItem : albumList) {
                            Long cacheItemIndexplistItems = cache.get(plistItemsItem);
                            if (cacheItemIndexplistItems == null) {
                                cacheItemIndexplistItems = com_dalretec_torvatix_data_model_PlistRealmProxy.insertOrUpdate(realm, plistItemsItem, cache);
                            }
                            albumOsList.addRow(cacheItemIndexplistItems);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy. The cache maps each managed object to its copy and the shallowest
     * depth at which it was met, so shared and cyclic links give one copy each.
     */
    public static UserAlbum createDetachedCopy(UserAlbum realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past the limit or a null source gives null. Callers such as the Plist proxy then
        // store that null in the list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserAlbum unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserAlbum();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object met first at depth 2 and later at depth 1 is refilled,
                // because 1 < 2 leaves one more level to copy. Met again at depth 3, it is
                // returned as it is.
                return (UserAlbum)cachedObject.object;
            }
            unmanagedObject = (UserAlbum)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // At the depth limit the links are not followed and album is set to null. Example: with
        // maxDepth 1, the root at depth 0 gets its list, and the PlistItem proxy copies each item
        // at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$album(null);
        } else {
            RealmList<PlistItem> managedalbumList = realmSource.realmGet$album();
            RealmList<PlistItem> unmanagedalbumList = new RealmList<PlistItem>();
            unmanagedCopy.realmSet$album(unmanagedalbumList);
            int nextDepth = currentDepth + 1;
            int size = managedalbumList.size();
            for (int i = 0; i < size; i++) {
                PlistItem item = com_dalretec_torvatix_data_model_PlistRealmProxy.createDetachedCopy(managedalbumList.get(i), nextDepth, maxDepth, cache);
                unmanagedalbumList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Shows only the list size. Example: three links give "UserAlbumInfo =
        // proxy[{album:RealmList<Plist>[3]}]".
        StringBuilder stringBuilder = new StringBuilder("UserAlbumInfo = proxy[");
        stringBuilder.append("{album:");
        stringBuilder.append("RealmList<Plist>[").append(realmGet$album().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key, which are the fields equals compares
     * (equals also checks frozen state and version).
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 5 has zero high bits, so 5 is added
        // unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share a realm path, frozen state, realm version, table
     * name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy aUserAlbumInfo = (com_dalretec_torvatix_data_model_UserAlbumInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserAlbumInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row read at different realm versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserAlbumInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.getRow$realm().getObjectKey() == aUserAlbumInfo.proxyState.getRow$realm().getObjectKey();
    }
}
