/*
 * Maps the ImageRandomList model onto a Realm table named ImgRandList that has two string-list
 * columns, call_img and guess_img. A managed instance keeps a ProxyState, which holds its realm
 * and row and is taken from a thread-local object context. Reads go through cached RealmList
 * wrappers. Writes clear the row's OsList and refill it. Static helpers copy plain objects into a
 * Realm, write rows straight from plain objects, build unmanaged snapshots and create objects from
 * JSON, and all of them resolve column keys through ImgRandListColumnInfo. newProxyInstance must
 * fill the object context before it constructs a proxy, so that realm$injectObjectContext can read
 * it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;

import app.data.model.ImageRandomList;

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

@SuppressWarnings("all")
public class com_dalretec_torvatix_data_model_ImgRandListRealmProxy extends ImageRandomList
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface {

    /**
     * Holds the column keys of the two list columns, looked up by property name in the ImgRandList
     * schema; copies carry the same keys and differ only in the mutable flag.
     */
    public static final class ImgRandListColumnInfo extends ColumnInfo {
        public long call_imgColKey;
        public long guess_imgColKey;

        public ImgRandListColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the two columns registered just below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImgRandList");
            this.call_imgColKey = addColumnDetails("call_img", "call_img", objectSchemaInfo);
            this.guess_imgColKey = addColumnDetails("guess_img", "guess_img", objectSchemaInfo);
        }

        public ImgRandListColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Carries the two column keys over from src into the new instance.
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ImgRandListColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be ImgRandListColumnInfo; any other ColumnInfo subtype makes
            // these casts throw ClassCastException.
            final ImgRandListColumnInfo src = (ImgRandListColumnInfo) rawSrc;
            final ImgRandListColumnInfo dst = (ImgRandListColumnInfo) rawDst;
            dst.call_imgColKey = src.call_imgColKey;
            dst.guess_imgColKey = src.guess_imgColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Column keys for this proxy's table, set together with proxyState in
     * realm$injectObjectContext.
     */
    private ImgRandListColumnInfo columnInfo;
    /**
     * Realm and row backing this object; null until realm$injectObjectContext runs, and the early
     * return there keeps the first value.
     */
    private ProxyState<ImageRandomList> proxyState;
    /**
     * Wrapper around the row's call_img list, built on first read and returned by every later
     * read.
     */
    private RealmList<String> call_imgRealmList;
    private RealmList<String> guess_imgRealmList;

    public com_dalretec_torvatix_data_model_ImgRandListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call takes the context, so later calls cannot rebind the proxy to another
        // row.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context filled by newProxyInstance just before construction supplies
        // the realm, the row, the column info and the rules for default values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImgRandListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ImageRandomList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$call_img() {
        // Fails before any row access if the Realm can no longer be used from here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (call_imgRealmList != null) {
            return call_imgRealmList;
        } else {
            // Built once and cached; the wrapper reads the row's list, so it stays in step with
            // realmSet$call_img, which refills that same list.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.call_imgColKey, RealmFieldType.STRING_LIST);
            call_imgRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return call_imgRealmList;
        }
    }

    @Override
    public void realmSet$call_img(RealmList<String> value) {
        // Assignments made while the proxy is still being built are dropped when defaults are not
        // accepted or the field is excluded; newProxyInstance passes false, so every such
        // assignment is ignored there.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("call_img")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.call_imgColKey, RealmFieldType.STRING_LIST);
        // The stored list is cleared before it is filled, so a null value leaves an empty list and
        // no old entries survive.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            // Null elements become null entries, so the stored list keeps the size and order of
            // the source.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$guess_img() {
        // Same lazy caching as realmGet$call_img, for the guess_img column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (guess_imgRealmList != null) {
            return guess_imgRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.guess_imgColKey, RealmFieldType.STRING_LIST);
            guess_imgRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return guess_imgRealmList;
        }
    }

    @Override
    public void realmSet$guess_img(RealmList<String> value) {
        // Same construction rules and clear-then-refill steps as realmSet$call_img.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("guess_img")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.guess_imgColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Shows only list sizes: two call_img entries and no guess_img entries give ImgRandList =
     * proxy[{call_img:RealmList<String>[2]},{guess_img:RealmList<String>[0]}].
     */
    public String toString() {
        // Returns fixed text for an object that is deleted or whose Realm is closed, instead of
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImgRandList = proxy[");
        {
            stringBuilder.append("{call_img:");
            // Goes through the getter, so the list wrapper may be built and cached as a side
            // effect.
            stringBuilder.append("RealmList<String>[").append(realmGet$call_img().size()).append("]");
        }
        stringBuilder.append("}");
        stringBuilder.append(",");
        {
            stringBuilder.append("{guess_img:");
            stringBuilder.append("RealmList<String>[").append(realmGet$guess_img().size()).append("]");
        }
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes identity, not content: the Realm path, the table name and the object key, so two
        // proxies for one row hash alike while rows with equal lists usually do not.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 has no high bits and adds 5, while key 2^32 + 1
        // gives 1 XOR 1 in the low word, which adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both proxies point at the same row of the same table in the same Realm
        // file, with the same frozen state and version; list contents are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_dalretec_torvatix_data_model_ImgRandListRealmProxy aImgRandList = (com_dalretec_torvatix_data_model_ImgRandListRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aImgRandList.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two snapshots of one file at different versions count as different, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aImgRandList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aImgRandList.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        return "ImgRandList";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ImgRandList";
    }

    /**
     * Fills the thread-local context before calling the constructor so realm$injectObjectContext
     * can read it, then clears it so no later construction picks up this row. The false flag and
     * the empty exclude list make the proxy ignore values assigned during construction.
     */
    public static com_dalretec_torvatix_data_model_ImgRandListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ImageRandomList.class), false, Collections.<String> emptyList());
        com_dalretec_torvatix_data_model_ImgRandListRealmProxy obj = new com_dalretec_torvatix_data_model_ImgRandListRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ImageRandomList copyOrUpdate(Realm realm, ImgRandListColumnInfo columnInfo, ImageRandomList object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already in a Realm with the same path is returned unchanged, and one from
        // another thread is rejected. Frozen objects and unmanaged objects fall through to the
        // cache check and the copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this copy pass to their managed copies,
        // so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImageRandomList) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ImageRandomList copy(Realm realm, ImgRandListColumnInfo columnInfo, ImageRandomList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImageRandomList) cachedRealmObject;
        }

        // Builds the row natively with both lists in one step, then wraps the new row in a proxy.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ImageRandomList.class), flags);

        builder.addStringList(columnInfo.call_imgColKey, newObject.realmGet$call_img());
        builder.addStringList(columnInfo.guess_imgColKey, newObject.realmGet$guess_img());

        com_dalretec_torvatix_data_model_ImgRandListRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded so that later references to newObject in the same pass reuse this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object's lists into a new row without building a proxy and returns the new object
     * key. A live object already managed by a Realm with this path just returns its existing key.
     */
    public static long insert(Realm realm, ImageRandomList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImageRandomList.class);
        table.getNativePtr();
        ImgRandListColumnInfo columnInfo = (ImgRandListColumnInfo) realm.getSchema().getColumnInfo(ImageRandomList.class);
        long objKey = OsObject.createRow(table);
        // Records the source object's row key in the caller's cache before the lists are written.
        cache.put(object, objKey);
        RealmList<String> call_imgList = object.realmGet$call_img();
        // A null list leaves the new row's list empty; null elements become null entries.
        if (call_imgList != null) {
            OsList call_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.call_imgColKey);
            for (java.lang.String stringListItem : call_imgList) {
                if (stringListItem == null) {
                    call_imgOsList.addNull();
                } else {
                    call_imgOsList.addString(stringListItem);
                }
            }
        }

        RealmList<String> guess_imgList = object.realmGet$guess_img();
        if (guess_imgList != null) {
            OsList guess_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.guess_imgColKey);
            for (java.lang.String stringListItem : guess_imgList) {
                if (stringListItem == null) {
                    guess_imgOsList.addNull();
                } else {
                    guess_imgOsList.addString(stringListItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Looks up the table and column keys once for the whole batch. Objects already in the cache
     * are skipped, so an object that appears twice in the iterator gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImageRandomList.class);
        table.getNativePtr();
        ImgRandListColumnInfo columnInfo = (ImgRandListColumnInfo) realm.getSchema().getColumnInfo(ImageRandomList.class);
        ImageRandomList object = null;
        while (objects.hasNext()) {
            object = (ImageRandomList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm gets no new row; its existing key is
                        // recorded instead.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                RealmList<String> call_imgList = object.realmGet$call_img();
                if (call_imgList != null) {
                    OsList call_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.call_imgColKey);
                    for (java.lang.String stringListItem : call_imgList) {
                        if (stringListItem == null) {
                            call_imgOsList.addNull();
                        } else {
                            call_imgOsList.addString(stringListItem);
                        }
                    }
                }

                RealmList<String> guess_imgList = object.realmGet$guess_img();
                if (guess_imgList != null) {
                    OsList guess_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.guess_imgColKey);
                    for (java.lang.String stringListItem : guess_imgList) {
                        if (stringListItem == null) {
                            guess_imgOsList.addNull();
                        } else {
                            guess_imgOsList.addString(stringListItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Unlike insert, each list is cleared before it is filled, and a null source list still leaves
     * an empty list. When the object is not already managed here, a new row is created with
     * OsObject.createRow and no existing row is searched for.
     */
    public static long insertOrUpdate(Realm realm, ImageRandomList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImageRandomList.class);
        table.getNativePtr();
        ImgRandListColumnInfo columnInfo = (ImgRandListColumnInfo) realm.getSchema().getColumnInfo(ImageRandomList.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList call_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.call_imgColKey);
        call_imgOsList.removeAll();
        RealmList<String> call_imgList = object.realmGet$call_img();
        if (call_imgList != null) {
            for (java.lang.String stringListItem : call_imgList) {
                if (stringListItem == null) {
                    call_imgOsList.addNull();
                } else {
                    call_imgOsList.addString(stringListItem);
                }
            }
        }

        OsList guess_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.guess_imgColKey);
        guess_imgOsList.removeAll();
        RealmList<String> guess_imgList = object.realmGet$guess_img();
        if (guess_imgList != null) {
            for (java.lang.String stringListItem : guess_imgList) {
                if (stringListItem == null) {
                    guess_imgOsList.addNull();
                } else {
                    guess_imgOsList.addString(stringListItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm skip rules as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImageRandomList.class);
        table.getNativePtr();
        ImgRandListColumnInfo columnInfo = (ImgRandListColumnInfo) realm.getSchema().getColumnInfo(ImageRandomList.class);
        ImageRandomList object = null;
        while (objects.hasNext()) {
            object = (ImageRandomList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                OsList call_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.call_imgColKey);
                call_imgOsList.removeAll();
                RealmList<String> call_imgList = object.realmGet$call_img();
                if (call_imgList != null) {
                    for (java.lang.String stringListItem : call_imgList) {
                        if (stringListItem == null) {
                            call_imgOsList.addNull();
                        } else {
                            call_imgOsList.addString(stringListItem);
                        }
                    }
                }

                OsList guess_imgOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.guess_imgColKey);
                guess_imgOsList.removeAll();
                RealmList<String> guess_imgList = object.realmGet$guess_img();
                if (guess_imgList != null) {
                    for (java.lang.String stringListItem : guess_imgList) {
                        if (stringListItem == null) {
                            guess_imgOsList.addNull();
                        } else {
                            guess_imgOsList.addString(stringListItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns null beyond maxDepth: with maxDepth 0, the top object at depth 0 is copied but an
     * object reached at depth 1 gives null. The cache remembers each copy with the smallest depth
     * at which it was met.
     */
    public static ImageRandomList createDetachedCopy(ImageRandomList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImageRandomList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ImageRandomList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ImageRandomList) cachedObject.object;
            }
            // Met at a shallower depth than before, for example depth 1 after depth 2: the same
            // instance is reused, minDepth drops to 1 and its lists are copied again.
            unmanagedObject = (ImageRandomList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface) realmObject;

        // Fresh unmanaged lists get the managed entries, so the detached object keeps its strings
        // after the Realm closes.
        unmanagedCopy.realmSet$call_img(new RealmList<String>());
        unmanagedCopy.realmGet$call_img().addAll(realmSource.realmGet$call_img());

        unmanagedCopy.realmSet$guess_img(new RealmList<String>());
        unmanagedCopy.realmGet$guess_img().addAll(realmSource.realmGet$guess_img());

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // The schema this class expects, built once when the class loads.
        return expectedObjectSchemaInfo;
    }

    public static ImgRandListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImgRandListColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Room for the two list properties; each is registered with its required flag off, which
        // matches the null entries the setters store.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ImgRandList", false, 2, 0);
        builder.addPersistedValueListProperty(NO_ALIAS, "call_img", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "guess_img", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("cast")
    public static ImageRandomList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields present in the JSON are excluded so that construction skips their defaults before
        // the JSON values are written below.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("call_img")) {
            excludeFields.add("call_img");
        }
        if (json.has("guess_img")) {
            excludeFields.add("guess_img");
        }
        ImageRandomList obj = realm.createObjectInternal(ImageRandomList.class, true, excludeFields);
        final com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface) obj;
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$call_img(), json, "call_img", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$guess_img(), json, "guess_img", update);
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ImageRandomList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Builds an unmanaged object first, and the reader must be at the start of a JSON object.
        // Unknown names are skipped, and the object is copied into the Realm only after the
        // closing brace, so a read error stops before anything is written.
        ImageRandomList obj = new ImageRandomList();
        final com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_ImgRandListRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("call_img")) {
                objProxy.realmSet$call_img(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("guess_img")) {
                objProxy.realmSet$guess_img(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }
}
