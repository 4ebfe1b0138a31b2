/*
 * Backs the GiftReward model with a Realm row: the class extends GiftReward and sends each field
 * accessor to a column of the GiftReward table, using column keys held in GiftRewardColumnInfo. A
 * proxy takes its realm, row and column keys from the thread-local BaseRealm.objectContext, which
 * newProxyInstance fills just before construction and clears right after. Static helpers turn
 * plain objects or JSON into rows and turn rows back into plain objects. They use identity caches
 * so an object met twice in one operation maps to one row or one copy. Equality and hashing go by
 * realm path, table name and object key, never by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.gift.GiftReward;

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

/**
 * Six persisted fields: five nullable strings and the required integer gold. A proxy is unusable
 * until proxyState is set, because every accessor dereferences it.
 */
@SuppressWarnings("all")
public class com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy extends com.dalretec.torvatix.data.model.gift.GiftReward
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface {

    /**
     * Holds one column key per field, resolved once per schema, so accessors address columns by
     * key instead of looking them up by name on every read or write.
     */
    public static final class GiftRewardColumnInfo extends ColumnInfo {
        public long styleColKey;
        public long winningColKey;
        public long goldColKey;
        public long imageColKey;
        public long giftidColKey;
        public long signColKey;

        /**
         * Looks up the GiftReward object schema and records a key per property. The first name is
         * the Java field and the second is the stored column name, which are the same here. The 6
         * passed to super sizes the map for exactly these six columns, so adding a field means
         * changing that count as well.
         */
        public GiftRewardColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GiftReward");
            this.styleColKey = addColumnDetails("style", "style", objectSchemaInfo);
            this.winningColKey = addColumnDetails("winning", "winning", objectSchemaInfo);
            this.goldColKey = addColumnDetails("gold", "gold", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
            this.giftidColKey = addColumnDetails("giftid", "giftid", objectSchemaInfo);
            this.signColKey = addColumnDetails("sign", "sign", objectSchemaInfo);
        }

        /**
         * super must run before copy(src, this), which then carries the six keys over. The mutable
         * flag is passed straight to the base class.
         */
        public GiftRewardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new GiftRewardColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to GiftRewardColumnInfo, so a column-info of another model
         * throws ClassCastException. A key left out of this list would stay at its default of zero
         * in a copy made by the constructor above.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GiftRewardColumnInfo src = (GiftRewardColumnInfo) rawSrc;
            final GiftRewardColumnInfo dst = (GiftRewardColumnInfo) rawDst;
            dst.styleColKey = src.styleColKey;
            dst.winningColKey = src.winningColKey;
            dst.goldColKey = src.goldColKey;
            dst.imageColKey = src.imageColKey;
            dst.giftidColKey = src.giftidColKey;
            dst.signColKey = src.signColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every getter and setter reads its column
     * key from here.
     */
    private GiftRewardColumnInfo columnInfo;
    private ProxyState<com.dalretec.torvatix.data.model.gift.GiftReward> proxyState;

    /**
     * Ends the construction phase, after which setters take the checked write path instead of the
     * under-construction branch. proxyState must already be set when this runs, or the call throws
     * NullPointerException.
     */
    public com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column keys, default-value flag and excluded fields from the
     * thread-local context into this proxy. The early return makes a second call a no-op, so the
     * state taken on the first call is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GiftRewardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalretec.torvatix.data.model.gift.GiftReward>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning realm is still usable before reading; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$style() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.styleColKey);
    }

    /**
     * While the proxy is under construction, a write happens only if the context accepts default
     * values, and it goes through the table with the trailing true marking it as a default. With
     * acceptDefaultValue false, as newProxyInstance sets it, values assigned during construction
     * are dropped and cannot overwrite the stored row. After construction the realm is checked
     * first, then null or the string is stored.
     */
    public void realmSet$style(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The row is addressed through its table and object key, because the default-flag
                // form of the write lives on Table rather than Row.
                row.getTable().setNull(columnInfo.styleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.styleColKey, row.getObjectKey(), value, true);
            return;
        }

        // Validity is checked before writing, so a closed realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.styleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.styleColKey, value);
    }

    /**
     * Same read path as style, on the winning column.
     */
    @SuppressWarnings("cast")
    public String realmGet$winning() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.winningColKey);
    }

    /**
     * Same two-phase write as realmSet$style, on the winning column.
     */
    public void realmSet$winning(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.winningColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.winningColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.winningColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.winningColKey, value);
    }

    /**
     * The cell is stored as a long and the cast keeps only the low 32 bits, so a stored 4294967301
     * (2^32 + 5) would read back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$gold() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goldColKey);
    }

    /**
     * There is no null branch because the value is a primitive int. It widens to long on write, so
     * any int round-trips unchanged through the getter.
     */
    public void realmSet$gold(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goldColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goldColKey, value);
    }

    /**
     * Same read path as style, on the image column.
     */
    @SuppressWarnings("cast")
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageColKey);
    }

    /**
     * Same two-phase write as realmSet$style, on the image column.
     */
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageColKey, value);
    }

    /**
     * Same read path as style, on the giftid column.
     */
    @SuppressWarnings("cast")
    public String realmGet$giftid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.giftidColKey);
    }

    /**
     * Same two-phase write as realmSet$style, on the giftid column.
     */
    public void realmSet$giftid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.giftidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.giftidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.giftidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.giftidColKey, value);
    }

    /**
     * Same read path as style, on the sign column.
     */
    @SuppressWarnings("cast")
    public String realmGet$sign() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signColKey);
    }

    /**
     * Same two-phase write as realmSet$style, on the sign column; nothing here checks the string's
     * content or length.
     */
    public void realmSet$sign(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.signColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signColKey, value);
    }

    /**
     * Describes the table this class expects: not embedded, with six persisted properties and no
     * computed ones. The three flags on each property are primary key, indexed and required. Only
     * gold is required, and no field is a key or indexed, which is why both JSON readers refuse
     * null for gold alone.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GiftReward", false, 6, 0);
        builder.addPersistedProperty("", "style", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "winning", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gold", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "giftid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sign", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; each call returns a new instance.
     */
    public static GiftRewardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GiftRewardColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name as ClassNameHelper and the schema builder, so a rename has to
     * change all three together.
     */
    public static String getSimpleClassName() {
        return "GiftReward";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GiftReward";
    }

    /**
     * Creates a managed object first, with default values accepted, then overwrites only the keys
     * present in json; absent keys keep whatever the creation step stored. A JSON null for gold
     * throws IllegalArgumentException after the new row already exists.
     */
    @SuppressWarnings("cast")
    public static com.dalretec.torvatix.data.model.gift.GiftReward createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is excluded when defaults are applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.dalretec.torvatix.data.model.gift.GiftReward obj = realm.createObjectInternal(com.dalretec.torvatix.data.model.gift.GiftReward.class, true, excludeFields);
        final com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) obj;
        // has and isNull are checked separately: a missing key leaves the field alone, while an
        // explicit null clears it.
        if (json.has("style")) {
            if (json.isNull("style")) {
                objProxy.realmSet$style(null);
            } else {
                objProxy.realmSet$style((String) json.getString("style"));
            }
        }
        if (json.has("winning")) {
            if (json.isNull("winning")) {
                objProxy.realmSet$winning(null);
            } else {
                objProxy.realmSet$winning((String) json.getString("winning"));
            }
        }
        // Example: {"gold": null} throws, {} leaves gold at its default, and {"gold": 12} stores
        // 12. getInt throws JSONException if the value cannot be read as an int.
        if (json.has("gold")) {
            if (json.isNull("gold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gold' to null.");
            } else {
                objProxy.realmSet$gold((int) json.getInt("gold"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                objProxy.realmSet$image(null);
            } else {
                objProxy.realmSet$image((String) json.getString("image"));
            }
        }
        if (json.has("giftid")) {
            if (json.isNull("giftid")) {
                objProxy.realmSet$giftid(null);
            } else {
                objProxy.realmSet$giftid((String) json.getString("giftid"));
            }
        }
        if (json.has("sign")) {
            if (json.isNull("sign")) {
                objProxy.realmSet$sign(null);
            } else {
                objProxy.realmSet$sign((String) json.getString("sign"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged GiftReward and copies it into the realm only at the
     * end, so a parse error or a null gold leaves no row behind. Unlisted keys are skipped, and a
     * repeated key keeps its last value because the setter simply runs again.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.dalretec.torvatix.data.model.gift.GiftReward createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.dalretec.torvatix.data.model.gift.GiftReward obj = new com.dalretec.torvatix.data.model.gift.GiftReward();
        final com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) obj;
        // The loop runs until hasNext is false, so endObject then finds the closing brace of this
        // object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("style")) {
                // peek is checked first because nextString throws on a null token; skipValue
                // consumes the null so the reader stays in step before the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$style(null);
                } else {
                    objProxy.realmSet$style((String) reader.nextString());
                }
            } else if (name.equals("winning")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$winning(null);
                } else {
                    objProxy.realmSet$winning((String) reader.nextString());
                }
            } else if (name.equals("gold")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gold' to null.");
                } else {
                    objProxy.realmSet$gold((int) reader.nextInt());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                } else {
                    objProxy.realmSet$image((String) reader.nextString());
                }
            } else if (name.equals("giftid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$giftid(null);
                } else {
                    objProxy.realmSet$giftid((String) reader.nextString());
                }
            } else if (name.equals("sign")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sign(null);
                } else {
                    objProxy.realmSet$sign((String) reader.nextString());
                }
            } else {
                // skipValue discards the whole value of an unknown key, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is a live, non-frozen proxy of a realm at the same path, and
     * throws when that realm runs on another thread. Frozen and unmanaged objects go on to the
     * cache and then to copy, so a frozen object is copied like an unmanaged one.
     */
    public static com.dalretec.torvatix.data.model.gift.GiftReward copyOrUpdate(Realm realm, GiftRewardColumnInfo columnInfo, com.dalretec.torvatix.data.model.gift.GiftReward object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from the same
                // file is rejected when it belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        com.dalretec.torvatix.data.model.gift.GiftReward realmObject = null;

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so an
        // instance reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (com.dalretec.torvatix.data.model.gift.GiftReward) cachedRealmObject;
        } else {
            realmObject = copy(realm, columnInfo, object, update, cache, flags);
        }
        return realmObject;
    }

    /**
     * Gathers all six values into an OsObjectBuilder and creates the row in a single call, then
     * wraps it in a new proxy. The source is read through the proxy interface, so a managed source
     * from another realm file is read from its own row.
     */
    public static com.dalretec.torvatix.data.model.gift.GiftReward copy(Realm realm, GiftRewardColumnInfo columnInfo, com.dalretec.torvatix.data.model.gift.GiftReward newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalretec.torvatix.data.model.gift.GiftReward) cachedRealmObject;
        }

        Table table = realm.getTable(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface realmObjectSource = (com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) newObject;
        builder.addString(columnInfo.styleColKey, realmObjectSource.realmGet$style());
        builder.addString(columnInfo.winningColKey, realmObjectSource.realmGet$winning());
        builder.addInteger(columnInfo.goldColKey, realmObjectSource.realmGet$gold());
        builder.addString(columnInfo.imageColKey, realmObjectSource.realmGet$image());
        builder.addString(columnInfo.giftidColKey, realmObjectSource.realmGet$giftid());
        builder.addString(columnInfo.signColKey, realmObjectSource.realmGet$sign());

        // The row exists only from this call on; the builder calls above only collect values.
        Row row = builder.createNewObject();
        com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before returning lets later references to newObject in the same operation reuse
        // this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through direct native calls and returns its object key, without
     * building a proxy. A live proxy already in this realm's file is not copied; its existing key
     * is returned instead.
     */
    public static long insert(Realm realm, com.dalretec.torvatix.data.model.gift.GiftReward object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The path comparison decides: a proxy from another file, or any frozen proxy, gets a
            // fresh row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        long tableNativePtr = table.getNativePtr();
        GiftRewardColumnInfo columnInfo = (GiftRewardColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so the caller's map already holds it by
        // the time the fields are stored.
        cache.put(object, objKey);
        String realmGet$style = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$style();
        // A null string is skipped, leaving the new row's cell as created; the trailing false
        // marks the write as a normal one, not a default.
        if (realmGet$style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
        }
        String realmGet$winning = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$winning();
        if (realmGet$winning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.winningColKey, objKey, realmGet$winning, false);
        }
        // gold has no null case and is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$gold(), false);
        String realmGet$image = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, objKey, realmGet$image, false);
        }
        String realmGet$giftid = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$giftid();
        if (realmGet$giftid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.giftidColKey, objKey, realmGet$giftid, false);
        }
        String realmGet$sign = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$sign();
        if (realmGet$sign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signColKey, objKey, realmGet$sign, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are fetched once for the
     * whole loop. Objects already in cache, such as duplicates in the iterator, are skipped, and
     * live proxies of this file only have their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        long tableNativePtr = table.getNativePtr();
        GiftRewardColumnInfo columnInfo = (GiftRewardColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        com.dalretec.torvatix.data.model.gift.GiftReward object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.torvatix.data.model.gift.GiftReward) objects.next();
            // The containsKey test is what keeps a repeated object from getting a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on each object is written exactly as the single-object insert writes
                // it.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$style = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$style();
                if (realmGet$style != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
                }
                String realmGet$winning = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$winning();
                if (realmGet$winning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.winningColKey, objKey, realmGet$winning, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$gold(), false);
                String realmGet$image = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$image();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, objKey, realmGet$image, false);
                }
                String realmGet$giftid = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$giftid();
                if (realmGet$giftid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.giftidColKey, objKey, realmGet$giftid, false);
                }
                String realmGet$sign = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$sign();
                if (realmGet$sign != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signColKey, objKey, realmGet$sign, false);
                }
            }
        }
    }

    /**
     * Like insert, this adds a new row for any object that is not already live in this realm. It
     * differs only in writing an explicit null for each null string instead of skipping it.
     */
    public static long insertOrUpdate(Realm realm, com.dalretec.torvatix.data.model.gift.GiftReward object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        long tableNativePtr = table.getNativePtr();
        GiftRewardColumnInfo columnInfo = (GiftRewardColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$style = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$style();
        if (realmGet$style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
        } else {
            // Stores an explicit null where insert would skip the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.styleColKey, objKey, false);
        }
        String realmGet$winning = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$winning();
        if (realmGet$winning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.winningColKey, objKey, realmGet$winning, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.winningColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$gold(), false);
        String realmGet$image = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, objKey, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, objKey, false);
        }
        String realmGet$giftid = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$giftid();
        if (realmGet$giftid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.giftidColKey, objKey, realmGet$giftid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.giftidColKey, objKey, false);
        }
        String realmGet$sign = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$sign();
        if (realmGet$sign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signColKey, objKey, realmGet$sign, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and live-proxy rules as the batch insert
     * and the same explicit nulls as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        long tableNativePtr = table.getNativePtr();
        GiftRewardColumnInfo columnInfo = (GiftRewardColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.gift.GiftReward.class);
        com.dalretec.torvatix.data.model.gift.GiftReward object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.torvatix.data.model.gift.GiftReward) objects.next();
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
                String realmGet$style = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$style();
                if (realmGet$style != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.styleColKey, objKey, false);
                }
                String realmGet$winning = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$winning();
                if (realmGet$winning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.winningColKey, objKey, realmGet$winning, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.winningColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$gold(), false);
                String realmGet$image = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$image();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, objKey, realmGet$image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, objKey, false);
                }
                String realmGet$giftid = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$giftid();
                if (realmGet$giftid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.giftidColKey, objKey, realmGet$giftid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.giftidColKey, objKey, false);
                }
                String realmGet$sign = ((com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) object).realmGet$sign();
                if (realmGet$sign != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signColKey, objKey, realmGet$sign, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged GiftReward from a managed one. It returns null for null input or when
     * currentDepth exceeds maxDepth. The cache keeps one copy per source, tagged with the
     * shallowest depth at which it was reached.
     */
    public static com.dalretec.torvatix.data.model.gift.GiftReward createDetachedCopy(com.dalretec.torvatix.data.model.gift.GiftReward realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dalretec.torvatix.data.model.gift.GiftReward unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            // The copy is cached before its fields are filled, so a source reached again during
            // this call returns the same instance.
            unmanagedObject = new com.dalretec.torvatix.data.model.gift.GiftReward();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 2 is returned as is for a call at depth 3. A call at
            // depth 1 refills that same copy and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dalretec.torvatix.data.model.gift.GiftReward) cachedObject.object;
            }
            unmanagedObject = (com.dalretec.torvatix.data.model.gift.GiftReward) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All six fields are copied in schema order, with nulls kept as nulls.
        unmanagedCopy.realmSet$style(realmSource.realmGet$style());
        unmanagedCopy.realmSet$winning(realmSource.realmGet$winning());
        unmanagedCopy.realmSet$gold(realmSource.realmGet$gold());
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());
        unmanagedCopy.realmSet$giftid(realmSource.realmGet$giftid());
        unmanagedCopy.realmSet$sign(realmSource.realmGet$sign());
        return unmanagedObject;
    }

    /**
     * Puts the realm, row and column keys into the thread-local context, where
     * realm$injectObjectContext reads them. Default values are refused, so construction cannot
     * overwrite the row.
     */
    public static com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.gift.GiftReward.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy obj = new com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a fixed text for an invalid object instead of reading its fields. Example output:
     * GiftReward =
     * proxy[{style:red},{winning:null},{gold:5},{image:null},{giftid:null},{sign:null}].
     */
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GiftReward = proxy[");
        stringBuilder.append("{style:");
        stringBuilder.append(realmGet$style() != null ? realmGet$style() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{winning:");
        stringBuilder.append(realmGet$winning() != null ? realmGet$winning() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gold:");
        stringBuilder.append(realmGet$gold());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{giftid:");
        stringBuilder.append(realmGet$giftid() != null ? realmGet$giftid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sign:");
        stringBuilder.append(realmGet$sign() != null ? realmGet$sign() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers read this state to tell live proxies from plain objects and to find their
     * realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: realm path, table name and object key. These are a subset of
     * what equals compares, so equal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor folds the key's two 32-bit halves together. Key 5 gives 5, and key 4294967297
        // gives 0. With null path and table name, key 5 yields ((17*31)*31)*31 + 5 = 506452.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only proxies of this exact class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy aGiftReward = (com_dalretec_torvatix_data_model_gift_GiftRewardRealmProxy)o;

        // Two proxies are equal only when they share the realm file, the frozen state, the
        // snapshot version, the table and the object key. The same row seen at two versions counts
        // as different.
        BaseRealm otherRealm = aGiftReward.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGiftReward.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aGiftReward.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
