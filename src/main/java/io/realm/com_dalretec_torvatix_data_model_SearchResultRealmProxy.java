/*
 * Maps the SearchResult model onto a Realm table keyed by the string column tab, with a long
 * timestamp, a single link floatAd to FloatAdInfo and a list link friendList to Friend. Instances
 * are managed views: each accessor reads or writes the row held in proxyState, using column keys
 * cached in columnInfo, and realm$injectObjectContext fills both from a thread-local object
 * context. newProxyInstance and the lookup paths set that context before construction and clear it
 * afterwards. Static helpers bring outside data in (JSON objects and streams, copyOrUpdate with
 * copy or update, insert and insertOrUpdate), while createDetachedCopy builds unmanaged copies
 * down to a depth limit. The copy, update, insert and detach helpers thread an identity cache
 * through nested calls into the FloatAdInfo and Friend proxies, so an object reached twice maps to
 * one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

@SuppressWarnings({"all", "warnings", "unchecked", "cast"})
public class com_dalretec_torvatix_data_model_SearchResultRealmProxy extends app.data.model.SearchResult
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface {

    // Passed in the alias slot of every schema-builder call in createExpectedObjectSchemaInfo, for
    // the class and for each of its properties.
    private static final String NO_ALIAS = "";
    // Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
    // every call instead of building a new one.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Column keys for this object's table, assigned once in realm$injectObjectContext from the
    // context's column info; every accessor indexes the row with these keys.
    private SearchResultColumnInfo columnInfo;
    // Holds the realm, row, default-value flag and excluded field names for this managed object;
    // it stays null until realm$injectObjectContext runs, and every accessor dereferences it.
    private ProxyState<app.data.model.SearchResult> proxyState;
    // Lazily built wrapper around the friendList link list; realmGet$friendList caches it here so
    // repeated calls hand back the same RealmList instance.
    private RealmList<app.data.model.Friend> friendListRealmList;

    // Resolves each SearchResult property name to its column key once, so the accessors and import
    // helpers can address columns by key instead of looking them up by name.
    public static final class SearchResultColumnInfo extends ColumnInfo {
        public long tabColKey;
        public long timestampColKey;
        public long floatAdColKey;
        public long friendListColKey;

        public SearchResultColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the four properties registered below.
            super(4);
            // Looks up the SearchResult class in the given schema; each addColumnDetails call
            // records the key of one property, and the key is kept in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SearchResult");
            this.tabColKey = addColumnDetails("tab", "tab", objectSchemaInfo);
            this.timestampColKey = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.floatAdColKey = addColumnDetails("floatAd", "floatAd", objectSchemaInfo);
            this.friendListColKey = addColumnDetails("friendList", "friendList", objectSchemaInfo);
        }

        public SearchResultColumnInfo(ColumnInfo src, boolean mutable) {
            // Copy constructor behind copy(boolean): the super call carries the mutability flag,
            // then copy(src, this) transfers the four keys.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SearchResultColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other model's
            // ColumnInfo, so only SearchResult column infos can be copied into each other.
            final SearchResultColumnInfo src = (SearchResultColumnInfo) rawSrc;
            final SearchResultColumnInfo dst = (SearchResultColumnInfo) rawDst;
            dst.tabColKey = src.tabColKey;
            dst.timestampColKey = src.timestampColKey;
            dst.floatAdColKey = src.floatAdColKey;
            dst.friendListColKey = src.friendListColKey;
        }
    }

    public com_dalretec_torvatix_data_model_SearchResultRealmProxy() {
        // Depends on proxyState already having been set by realm$injectObjectContext from the
        // thread's object context; once construction is marked finished, the setters stop treating
        // writes as default values and write the row normally.
        proxyState.setConstructionFinished();
    }


    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance: a later call returns here, so a proxy that is already
        // bound keeps its row and column info.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info, default-value flag and excluded fields that the
        // creating code placed in the thread-local context just before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SearchResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<app.data.model.SearchResult>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tab() {
        // The realm is checked before the row is read, so a closed realm or a call from the wrong
        // thread fails here rather than inside the native read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tabColKey);
    }

    @Override
    public void realmSet$tab(String value) {
        // During construction the row already carries its key from creation (copy, for example,
        // adds tab to the builder before createNewObject), so the assignment is ignored.
        if (proxyState.isUnderConstruction()) {
            // primary key for non-string values has already been validated when initializing the realmObject
            return;
        }
        // After construction any assignment to tab is rejected, even one with the current value;
        // the realm check runs first, so an invalid realm is reported instead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'tab' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampColKey);
    }

    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a value is written only when acceptDefaultValue is set;
            // newProxyInstance and the lookup paths pass false, so an existing row keeps its
            // stored timestamp.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written through the table with the row's object key; the trailing true marks the
            // write as a default value.
            row.getTable().setLong(columnInfo.timestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timestampColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public app.data.model.FloatAdInfo realmGet$floatAd() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.floatAdColKey)) {
            return null;
        }
        // The link holds only an object key; realm.get resolves it into a FloatAdInfo proxy, and
        // the empty list passes no excluded fields.
        return (app.data.model.FloatAdInfo) proxyState.getRealm$realm().get(app.data.model.FloatAdInfo.class, proxyState.getRow$realm().getLink(columnInfo.floatAdColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$floatAd(app.data.model.FloatAdInfo value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            if (proxyState.getExcludeFields$realm().contains("floatAd")) {
                return;
            }
            // An unmanaged default object is first copied into the realm, because the link can
            // only point at an existing row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (app.data.model.FloatAdInfo) realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.floatAdColKey);
                return;
            }
            // The linked object must pass checkValidObject before its object key is read; the cast
            // to RealmObjectProxy below relies on it being managed.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.floatAdColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link instead of pointing it at a row; a non-null value must belong to
        // this realm, as checkValidObject verifies.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.floatAdColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.floatAdColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<app.data.model.Friend> realmGet$friendList() {
        // The realm is validated on every call, including calls answered from the cache.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (friendListRealmList != null) {
            return friendListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.friendListColKey);
            // The wrapper sits on the native OsList rather than on a snapshot, so the cached
            // instance keeps reflecting later changes to the row's list.
            friendListRealmList = new RealmList<app.data.model.Friend>(app.data.model.Friend.class, osList, proxyState.getRealm$realm());
            return friendListRealmList;
        }
    }

    @Override
    public void realmSet$friendList(RealmList<app.data.model.Friend> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field is used
            if (proxyState.getExcludeFields$realm().contains("friendList")) {
                return;
            }
            // An unmanaged list is rebuilt into a new RealmList in which each unmanaged item is
            // copied into the realm; null items and already managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<app.data.model.Friend> original = value;
                value = new RealmList<app.data.model.Friend>();
                for (app.data.model.Friend item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached after construction and also during construction when defaults are accepted, in
        // which case value is the list prepared above; unlike floatAd, this path does not return
        // early.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.friendListColKey);
        // With 3 links stored and a 3-item value, each slot is overwritten through setRow; with 2
        // items instead, every link is removed and the 2 are appended. A null value counts as 0
        // items.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && (objects == links.size())) {
            // Lists of equal length are updated in place
            for (int i = 0; i < objects; i++) {
                app.data.model.Friend linkedObject = value.get(i);
                // Each item has to be a managed object of this realm, because only its object key
                // is stored in the list.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Sizes differ or value is null: the list is emptied first, and a null value leaves it
        // empty.
        links.removeAll();
        if (value == null) {
            return;
        }
        for (app.data.model.Friend linkedObject : value) {
            proxyState.checkValidObject(linkedObject);
            // Items are appended in the iteration order of value, so the stored list keeps that
            // order.
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 4 and 0 size the builder for four persisted and no computed properties, and
        // the false says the class is not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SearchResult", false, 4, 0);
        // The three booleans are primary key, indexed and required, so tab is a primary key that
        // may hold null; this matches the null-key lookups in the import helpers.
        builder.addPersistedProperty(NO_ALIAS, "tab", RealmFieldType.STRING, true, false, false);
        // timestamp is required, so it can never be null; the JSON readers throw when they meet a
        // null timestamp.
        builder.addPersistedProperty(NO_ALIAS, "timestamp", RealmFieldType.INTEGER, false, false, true);
        // floatAd points at one FloatAdInfo object and friendList at an ordered list of Friend
        // objects.
        builder.addPersistedLinkProperty(NO_ALIAS, "floatAd", RealmFieldType.OBJECT, "FloatAdInfo");
        builder.addPersistedLinkProperty(NO_ALIAS, "friendList", RealmFieldType.LIST, "Friend");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SearchResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new SearchResultColumnInfo from the given schema.
        return new SearchResultColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SearchResult";
    }

    public static final class ClassNameHelper {
        /**
         * Matches the class name used in the schema lookup of SearchResultColumnInfo and in
         * createExpectedObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "SearchResult";
    }

    @SuppressWarnings("cast")
    public static app.data.model.SearchResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields present in the JSON so object creation skips their defaults;
        // the code below then fills those fields from the JSON.
        final List<String> excludeFields = new ArrayList<String>(2);
        app.data.model.SearchResult obj = null;
        // With update set, an existing row is sought by the JSON's tab value; a JSON null matches
        // the first row whose tab is null.
        if (update) {
            Table table = realm.getTable(app.data.model.SearchResult.class);
            long pkColumnKey = ((SearchResultColumnInfo) realm.getSchema().getColumnInfo(app.data.model.SearchResult.class)).tabColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("tab")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("tab"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for the constructor's realm$injectObjectContext
                    // call and cleared in finally, so an exception cannot leave it set for the
                    // next construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(app.data.model.SearchResult.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalretec_torvatix_data_model_SearchResultRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // When no row was found, or update is off, a new row is created with tab as its key; JSON
        // without a tab entry is refused before anything is created.
        if (obj == null) {
            if (json.has("floatAd")) {
                excludeFields.add("floatAd");
            }
            if (json.has("friendList")) {
                excludeFields.add("friendList");
            }
            if (json.has("tab")) {
                if (json.isNull("tab")) {
                    obj = (io.realm.com_dalretec_torvatix_data_model_SearchResultRealmProxy) realm.createObjectInternal(app.data.model.SearchResult.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalretec_torvatix_data_model_SearchResultRealmProxy) realm.createObjectInternal(app.data.model.SearchResult.class, json.getString("tab"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tab'.");
            }
        }
        // timestamp is written only when the key is present; if it is absent the row keeps
        // whatever it already holds.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("floatAd")) {
            if (json.isNull("floatAd")) {
                ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$floatAd(null);
            } else {
                // The nested object is created or updated through the FloatAdInfo proxy with the
                // same update flag, then linked; an explicit JSON null clears the link.
                app.data.model.FloatAdInfo floatAdObj = com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("floatAd"), update);
                ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$floatAd(floatAdObj);
            }
        }
        if (json.has("friendList")) {
            if (json.isNull("friendList")) {
                ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$friendList(null);
            } else {
                ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmGet$friendList().clear();
                // A present array replaces the list: the list is cleared first, then each element
                // is built through the Friend proxy and appended in array order, so an empty array
                // leaves it empty.
                JSONArray array = json.getJSONArray("friendList");
                for (int i = 0; i < array.length(); i++) {
                    app.data.model.Friend item = com_dalretec_torvatix_data_model_FriendRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmGet$friendList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static app.data.model.SearchResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, this one fills a new unmanaged SearchResult and only stores
        // it at the end with copyToRealmOrUpdate, which updates an existing row with the same tab.
        final app.data.model.SearchResult obj = new app.data.model.SearchResult();
        reader.beginObject();
        // Set for any tab entry, even one whose value is null, so a null key is accepted while a
        // missing key throws after the object is read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tab")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$tab((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$tab(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$timestamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
                }
            } else if (name.equals("floatAd")) {
                if (reader.peek() != JsonToken.NULL) {
                    app.data.model.FloatAdInfo floatAdObj = com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$floatAd(floatAdObj);
                } else {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$floatAd(null);
                }
            } else if (name.equals("friendList")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$friendList(new RealmList<app.data.model.Friend>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        app.data.model.Friend item = com_dalretec_torvatix_data_model_FriendRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmGet$friendList().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) obj).realmSet$friendList(null);
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON fields are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tab'.");
        }
        // The key check happens only after the whole object has been read, so the reader has
        // already consumed it when the exception is thrown.
        return realm.copyToRealmOrUpdate(obj);
    }

    public static app.data.model.SearchResult copyOrUpdate(Realm realm, SearchResultColumnInfo columnInfo, app.data.model.SearchResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from a realm on another thread is refused, and one from the same
        // file is returned as is; frozen objects, objects without a realm and objects from other
        // files fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an object reached twice through links resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (app.data.model.SearchResult) cachedRealmObject;
        }

        app.data.model.SearchResult realmObject = null;
        boolean canUpdate = update;
        // With update, the source's tab finds the existing row; e.g. tab "news" with no matching
        // row sets canUpdate to false, and copy then creates the row.
        if (canUpdate) {
            Table table = realm.getTable(app.data.model.SearchResult.class);
            long pkColumnKey = columnInfo.tabColKey;
            String value = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$tab();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalretec_torvatix_data_model_SearchResultRealmProxy();
                    // The proxy is cached before update runs, so links that lead back to this
                    // source object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static app.data.model.SearchResult copy(Realm realm, SearchResultColumnInfo columnInfo, app.data.model.SearchResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied earlier in the same operation returns its managed counterpart
        // unchanged.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (app.data.model.SearchResult) cachedRealmObject;
        }

        Table table = realm.getTable(app.data.model.SearchResult.class);
        // Only the scalar columns go into the builder; createNewObject creates the row with them,
        // and the links are set afterwards through the proxy setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.tabColKey, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$tab());
        builder.addInteger(columnInfo.timestampColKey, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$timestamp());

        // The managed object is cached before its links are copied
        com_dalretec_torvatix_data_model_SearchResultRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // With the new proxy cached, a link chain that leads back to newObject resolves to this
        // proxy through the cache instead of producing a second row.
        cache.put(newObject, realmObject);

        // A cached managed copy of floatAd is reused; otherwise the FloatAdInfo proxy copies or
        // updates it with the same update flag, cache and flags.
        app.data.model.FloatAdInfo floatAdObj = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$floatAd();
        if (floatAdObj == null) {
            realmObject.realmSet$floatAd(null);
        } else {
            app.data.model.FloatAdInfo cacheFloatAd = (app.data.model.FloatAdInfo) cache.get(floatAdObj);
            if (cacheFloatAd != null) {
                realmObject.realmSet$floatAd(cacheFloatAd);
            } else {
                realmObject.realmSet$floatAd(com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.FloatAdInfoColumnInfo) realm.getSchema().getColumnInfo(app.data.model.FloatAdInfo.class), floatAdObj, update, cache, flags));
            }
        }

        RealmList<app.data.model.Friend> friendListList = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$friendList();
        // A null source list leaves the new row's list empty; otherwise items are added in source
        // order, each resolved through the cache or copied through the Friend proxy.
        if (friendListList != null) {
            RealmList<app.data.model.Friend> friendListRealmList = realmObject.realmGet$friendList();
            friendListRealmList.clear();
            for (int i = 0; i < friendListList.size(); i++) {
                app.data.model.Friend friendListItem = friendListList.get(i);
                app.data.model.Friend cachefriendList = (app.data.model.Friend) cache.get(friendListItem);
                if (cachefriendList != null) {
                    friendListRealmList.add(cachefriendList);
                } else {
                    friendListRealmList.add(com_dalretec_torvatix_data_model_FriendRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_FriendRealmProxy.FriendColumnInfo) realm.getSchema().getColumnInfo(app.data.model.Friend.class), friendListItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    public static long insert(Realm realm, app.data.model.SearchResult object, Map<RealmModel,Long> cache) {
        // An object already managed by this same realm file is not written again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(app.data.model.SearchResult.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultColumnInfo columnInfo = (SearchResultColumnInfo) realm.getSchema().getColumnInfo(app.data.model.SearchResult.class);
        long pkColumnKey = columnInfo.tabColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$tab();
        // A null tab is still a valid key; the lookup then searches for the row whose tab is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // insert never overwrites: if the key is already present, the duplicate-key exception is
        // thrown and no row is created.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a link chain that leads back to this object
        // resolves to rowIndex.
        cache.put(object, rowIndex);
        // The final false writes the timestamp as an ordinary value, not as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$timestamp(), false);

        app.data.model.FloatAdInfo floatAdObj = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$floatAd();
        // A null floatAd leaves the new row's link unset.
        if (floatAdObj != null) {
            Long cachefloatAd = cache.get(floatAdObj);
            if (cachefloatAd == null) {
                cachefloatAd = com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.insert(realm, floatAdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.floatAdColKey, rowIndex, cachefloatAd, false);
        }

        RealmList<app.data.model.Friend> friendListList = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$friendList();
        // Items are appended to the new row's list; each one is looked up in the cache and
        // otherwise inserted through the Friend proxy, whose returned key is used. A list holding
        // the same Friend twice inserts it once and appends its key twice.
        if (friendListList != null) {
            OsList friendListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendListColKey);
            for (app.data.model.Friend friendListItem : friendListList) {
                Long cacheItemIndexfriendList = cache.get(friendListItem);
                if (cacheItemIndexfriendList == null) {
                    cacheItemIndexfriendList = com_dalretec_torvatix_data_model_FriendRealmProxy.insert(realm, friendListItem, cache);
                }
                friendListOsList.addRow(cacheItemIndexfriendList);
            }
        }

        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column keys are looked up once and shared by every object
        // in the batch.
        Table table = realm.getTable(app.data.model.SearchResult.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultColumnInfo columnInfo = (SearchResultColumnInfo) realm.getSchema().getColumnInfo(app.data.model.SearchResult.class);
        long pkColumnKey = columnInfo.tabColKey;
        app.data.model.SearchResult object = null;
        while (objects.hasNext()) {
            object = (app.data.model.SearchResult) objects.next();
            // Objects already in the cache, whether seen earlier in the batch or reached through a
            // link, are skipped.
            if(!cache.containsKey(object)) {
                // A managed object from this same file is only recorded in the cache under its
                // existing key.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$tab();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object insert, a key that already exists throws and stops
                    // the rest of the batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links are written, so a cycle back to this object resolves to
                // rowIndex.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$timestamp(), false);

                app.data.model.FloatAdInfo floatAdObj = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$floatAd();
                if (floatAdObj != null) {
                    Long cachefloatAd = cache.get(floatAdObj);
                    if (cachefloatAd == null) {
                        cachefloatAd = com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.insert(realm, floatAdObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.floatAdColKey, rowIndex, cachefloatAd, false);
                }

                RealmList<app.data.model.Friend> friendListList = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$friendList();
                if (friendListList != null) {
                    // The list lives on the row just created, so each item key is only appended.
                    OsList friendListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendListColKey);
                    for (app.data.model.Friend friendListItem : friendListList) {
                        Long cacheItemIndexfriendList = cache.get(friendListItem);
                        if (cacheItemIndexfriendList == null) {
                            cacheItemIndexfriendList = com_dalretec_torvatix_data_model_FriendRealmProxy.insert(realm, friendListItem, cache);
                        }
                        friendListOsList.addRow(cacheItemIndexfriendList);
                    }
                }

            }
        }
    }

    public static long insertOrUpdate(Realm realm, app.data.model.SearchResult object, Map<RealmModel,Long> cache) {
        // An object already managed by this same realm file is returned by key without being
        // rewritten.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(app.data.model.SearchResult.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultColumnInfo columnInfo = (SearchResultColumnInfo) realm.getSchema().getColumnInfo(app.data.model.SearchResult.class);
        long pkColumnKey = columnInfo.tabColKey;
        String primaryKeyValue = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$tab();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insert, an existing row with the same tab is reused, and all of its columns are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The timestamp is overwritten whether the row is new or old.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$timestamp(), false);

        app.data.model.FloatAdInfo floatAdObj = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$floatAd();
        if (floatAdObj != null) {
            Long cachefloatAd = cache.get(floatAdObj);
            if (cachefloatAd == null) {
                cachefloatAd = com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.insertOrUpdate(realm, floatAdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.floatAdColKey, rowIndex, cachefloatAd, false);
        } else {
            // A null floatAd clears any existing link, since the row may already have held one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.floatAdColKey, rowIndex);
        }

        OsList friendListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendListColKey);
        RealmList<app.data.model.Friend> friendListList = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$friendList();
        // The stored list is overwritten in place when the sizes match and rebuilt otherwise; e.g.
        // with 2 stored links and 2 source items, setRow runs at 0 and 1, while 3 source items
        // cause removeAll and then 3 addRow calls.
        if (friendListList != null && friendListList.size() == friendListOsList.size()) {
            // Lists of equal length are updated in place
            int objects = friendListList.size();
            for (int i = 0; i < objects; i++) {
                app.data.model.Friend friendListItem = friendListList.get(i);
                Long cacheItemIndexfriendList = cache.get(friendListItem);
                if (cacheItemIndexfriendList == null) {
                    cacheItemIndexfriendList = com_dalretec_torvatix_data_model_FriendRealmProxy.insertOrUpdate(realm, friendListItem, cache);
                }
                friendListOsList.setRow(i, cacheItemIndexfriendList);
            }
        } else {
            // A null source list ends here with the stored list emptied.
            friendListOsList.removeAll();
            if (friendListList != null) {
                for (app.data.model.Friend friendListItem : friendListList) {
                    Long cacheItemIndexfriendList = cache.get(friendListItem);
                    if (cacheItemIndexfriendList == null) {
                        cacheItemIndexfriendList = com_dalretec_torvatix_data_model_FriendRealmProxy.insertOrUpdate(realm, friendListItem, cache);
                    }
                    friendListOsList.addRow(cacheItemIndexfriendList);
                }
            }
        }

        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column keys are looked up once for the whole batch.
        Table table = realm.getTable(app.data.model.SearchResult.class);
        long tableNativePtr = table.getNativePtr();
        SearchResultColumnInfo columnInfo = (SearchResultColumnInfo) realm.getSchema().getColumnInfo(app.data.model.SearchResult.class);
        long pkColumnKey = columnInfo.tabColKey;
        app.data.model.SearchResult object = null;
        while (objects.hasNext()) {
            object = (app.data.model.SearchResult) objects.next();
            // Objects already in the cache are skipped, so each source object is written at most
            // once per call.
            if(!cache.containsKey(object)) {
                // A managed object from this same file is recorded in the cache under its existing
                // key without being rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$tab();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An existing row with the same tab is reused and overwritten, and no
                // duplicate-key error is raised.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColKey, rowIndex, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$timestamp(), false);

                app.data.model.FloatAdInfo floatAdObj = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$floatAd();
                if (floatAdObj != null) {
                    Long cachefloatAd = cache.get(floatAdObj);
                    if (cachefloatAd == null) {
                        cachefloatAd = com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.insertOrUpdate(realm, floatAdObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.floatAdColKey, rowIndex, cachefloatAd, false);
                } else {
                    // A null floatAd clears the link on a row that may already have held one.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.floatAdColKey, rowIndex);
                }

                OsList friendListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.friendListColKey);
                RealmList<app.data.model.Friend> friendListList = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) object).realmGet$friendList();
                // Same rule as the single-object form: equal sizes are overwritten slot by slot,
                // other sizes are cleared and refilled, and a null list leaves the stored list
                // empty.
                if (friendListList != null && friendListList.size() == friendListOsList.size()) {
                    // Lists of equal length are updated in place
                    int objectsSize = friendListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        app.data.model.Friend friendListItem = friendListList.get(i);
                        Long cacheItemIndexfriendList = cache.get(friendListItem);
                        if (cacheItemIndexfriendList == null) {
                            cacheItemIndexfriendList = com_dalretec_torvatix_data_model_FriendRealmProxy.insertOrUpdate(realm, friendListItem, cache);
                        }
                        friendListOsList.setRow(i, cacheItemIndexfriendList);
                    }
                } else {
                    friendListOsList.removeAll();
                    if (friendListList != null) {
                        for (app.data.model.Friend friendListItem : friendListList) {
                            Long cacheItemIndexfriendList = cache.get(friendListItem);
                            if (cacheItemIndexfriendList == null) {
                                cacheItemIndexfriendList = com_dalretec_torvatix_data_model_FriendRealmProxy.insertOrUpdate(realm, friendListItem, cache);
                            }
                            friendListOsList.addRow(cacheItemIndexfriendList);
                        }
                    }
                }

            }
        }
    }

    public static app.data.model.SearchResult createDetachedCopy(app.data.model.SearchResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null, nothing is copied, and the caller stores null for that
        // link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache pairs each managed object with its unmanaged copy and the shallowest depth it
        // was copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        app.data.model.SearchResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new app.data.model.SearchResult();
            // The entry is cached before the fields are copied, so a link cycle back to
            // realmObject returns this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the copy unless it was made at a greater depth
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first reached at depth 2 with maxDepth 2 had its
                // friendList cut off; when it is reached again at depth 1, minDepth drops to 1 and
                // the fields are copied again, this time including friendList.
                return (app.data.model.SearchResult) cachedObject.object;
            }
            unmanagedObject = (app.data.model.SearchResult) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$tab(realmSource.realmGet$tab());
        // Scalar values are copied directly, so the unmanaged copy no longer depends on the realm.
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());

        // floatAd is requested one level deeper, with the same maxDepth and cache.
        unmanagedCopy.realmSet$floatAd(com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.createDetachedCopy(realmSource.realmGet$floatAd(), currentDepth + 1, maxDepth, cache));

        // At the depth limit friendList is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$friendList(null);
        } else {
            RealmList<app.data.model.Friend> managedfriendListList = realmSource.realmGet$friendList();
            RealmList<app.data.model.Friend> unmanagedfriendListList = new RealmList<app.data.model.Friend>();
            // The new list is attached before it is filled; items are added in source order, each
            // copied one level deeper.
            unmanagedCopy.realmSet$friendList(unmanagedfriendListList);
            int nextDepth = currentDepth + 1;
            int size = managedfriendListList.size();
            for (int i = 0; i < size; i++) {
                app.data.model.Friend item = com_dalretec_torvatix_data_model_FriendRealmProxy.createDetachedCopy(managedfriendListList.get(i), nextDepth, maxDepth, cache);
                unmanagedfriendListList.add(item);
            }
        }

        return unmanagedObject;
    }

    public static com_dalretec_torvatix_data_model_SearchResultRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded; the proxy constructor reads this
        // context through realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(app.data.model.SearchResult.class), false, Collections.<String>emptyList());
        io.realm.com_dalretec_torvatix_data_model_SearchResultRealmProxy obj = new io.realm.com_dalretec_torvatix_data_model_SearchResultRealmProxy();
        // Cleared once the proxy is bound to row, so the next construction on this thread starts
        // from an empty context.
        objectContext.clear();
        return obj;
    }

    public static app.data.model.SearchResult update(Realm realm, SearchResultColumnInfo columnInfo, app.data.model.SearchResult realmObject, app.data.model.SearchResult newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(app.data.model.SearchResult.class);
        // All values of newObject are staged in the builder and written to the existing row in a
        // single updateExistingTopLevelObject call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // tab is staged too; it equals the key the row was found by in copyOrUpdate.
        builder.addString(columnInfo.tabColKey, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$tab());
        builder.addInteger(columnInfo.timestampColKey, ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$timestamp());

        app.data.model.FloatAdInfo floatAdObj = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$floatAd();
        if (floatAdObj != null) {
            // A cached managed copy is reused; otherwise the FloatAdInfo proxy copies it with
            // update forced to true, whatever the caller passed.
            app.data.model.FloatAdInfo cacheFloatAd = (app.data.model.FloatAdInfo) cache.get(floatAdObj);
            if (cacheFloatAd != null) {
                builder.addObject(columnInfo.floatAdColKey, cacheFloatAd);
            } else {
                builder.addObject(columnInfo.floatAdColKey, com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy.FloatAdInfoColumnInfo) realm.getSchema().getColumnInfo(app.data.model.FloatAdInfo.class), floatAdObj, true, cache, flags));
            }
        } else {
            // A null floatAd stages a null link, so the row's existing link is cleared.
            builder.addNull(columnInfo.floatAdColKey);
        }

        RealmList<app.data.model.Friend> friendListList = ((com_dalretec_torvatix_data_model_SearchResultRealmProxyInterface) newObject).realmGet$friendList();
        if (friendListList != null) {
            // The managed items are gathered into a new list, each taken from the cache or copied
            // through the Friend proxy with update forced to true, and the list is staged as a
            // whole.
            RealmList<app.data.model.Friend> friendListManagedCopy = new RealmList<app.data.model.Friend>();
            for (int i = 0; i < friendListList.size(); i++) {
                app.data.model.Friend friendListItem = friendListList.get(i);
                app.data.model.Friend cachefriendList = (app.data.model.Friend) cache.get(friendListItem);
                if (cachefriendList != null) {
                    friendListManagedCopy.add(cachefriendList);
                } else {
                    friendListManagedCopy.add(com_dalretec_torvatix_data_model_FriendRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_FriendRealmProxy.FriendColumnInfo) realm.getSchema().getColumnInfo(app.data.model.Friend.class), friendListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.friendListColKey, friendListManagedCopy);
        } else {
            // A null source list stages an empty list, so a row that held 3 friends ends with
            // none.
            builder.addObjectList(columnInfo.friendListColKey, new RealmList<app.data.model.Friend>());
        }

        builder.updateExistingTopLevelObject();
        // The proxy created in copyOrUpdate is returned; it reads the row just updated.
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact proxy class, so a proxy never equals an unmanaged SearchResult.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalretec_torvatix_data_model_SearchResultRealmProxy aSearchResult = (com_dalretec_torvatix_data_model_SearchResultRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSearchResult.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen through realms at different versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSearchResult.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test compares object keys: two proxies for the same row in the same table and
        // realm are equal even when they are different instances.
        if (proxyState.getRow$realm().getObjectKey() != aSearchResult.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // Uses path, table name and object key, which equals also compares, so equal proxies hash
        // alike; frozen state and version are left out.
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves, e.g. key 0x100000002 gives 2 ^ 1
        // = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm prints a fixed marker instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SearchResult = proxy[");
        stringBuilder.append("{tab:");
        stringBuilder.append(realmGet$tab() != null ? realmGet$tab() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floatAd:");
        // Linked objects appear only as a type name or null and friendList only by its size, so
        // printing does not walk links; e.g. SearchResult =
        // proxy[{tab:a},{timestamp:5},{floatAd:null},{friendList:RealmList<Friend>[2]}].
        stringBuilder.append(realmGet$floatAd() != null ? "FloatAdInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{friendList:");
        stringBuilder.append("RealmList<Friend>[").append(realmGet$friendList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
