/*
 * Maps the FloatAdInfo model onto a Realm table that has four nullable string columns and two
 * links to IconInfo rows, and moves such objects between plain Java instances, JSON and the
 * database. A managed instance holds a ProxyState (its Realm and row) and a set of column keys,
 * both filled in by realm$injectObjectContext; every getter and setter then reads or writes the
 * row through those keys. Static helpers create rows from a JSONObject or a JsonReader, copy
 * unmanaged graphs in (copyOrUpdate, copy), write in bulk (insert, insertOrUpdate) and copy
 * managed objects back out (createDetachedCopy). Each recursive helper shares a cache keyed by
 * source object, and records the current object before it follows links, so an IconInfo reached
 * twice maps to one result. The schema declared here and the column keys read from the opened
 * Realm must name the same six properties.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.IconInfo;
import app.data.model.FloatAdInfo;

import io.realm.internal.ColumnInfo;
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

public class com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy extends FloatAdInfo
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface {

    /**
     * Holds the column key of each FloatAdInfo property as resolved against the opened Realm's
     * schema; accessors and the static writers address columns by these keys, never by property
     * name.
     */
    public static final class FloatAdInfoColumnInfo extends ColumnInfo {
        public long adIdColKey;
        public long allowCloseColKey;
        public long targetColKey;
        public long iconInfoColKey;
        public long bgImgeColKey;
        public long callbackColKey;

        public FloatAdInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the six columns registered below; each key comes from looking the property
            // up by name in the "FloatAdInfo" object schema, so a property missing from that
            // schema fails here rather than on first access.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FloatAdInfo");
            this.adIdColKey = addColumnDetails("adId", "adId", objectSchemaInfo);
            this.allowCloseColKey = addColumnDetails("allowClose", "allowClose", objectSchemaInfo);
            this.targetColKey = addColumnDetails("target", "target", objectSchemaInfo);
            this.iconInfoColKey = addColumnDetails("iconInfo", "iconInfo", objectSchemaInfo);
            this.bgImgeColKey = addColumnDetails("bgImge", "bgImge", objectSchemaInfo);
            this.callbackColKey = addColumnDetails("callback", "callback", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base handles shared details with the mutate flag, then copy(src,
         * this) transfers the six keys.
         */
        public FloatAdInfoColumnInfo(ColumnInfo src, boolean mutate) {
            super(src, mutate);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutate) {
            // Used when a mutable or immutable snapshot of the key set is needed; the result is a
            // new instance, so later changes to it do not reach this one.
            return new FloatAdInfoColumnInfo(this, mutate);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FloatAdInfoColumnInfo src = (FloatAdInfoColumnInfo) rawSrc;
            final FloatAdInfoColumnInfo dst = (FloatAdInfoColumnInfo) rawDst;
            dst.adIdColKey = src.adIdColKey;
            dst.allowCloseColKey = src.allowCloseColKey;
            dst.targetColKey = src.targetColKey;
            dst.iconInfoColKey = src.iconInfoColKey;
            dst.bgImgeColKey = src.bgImgeColKey;
            dst.callbackColKey = src.callbackColKey;
        }
    }

    /**
     * Passed as the alias argument in every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy belongs to, set in realm$injectObjectContext and read by
     * every accessor.
     */
    private FloatAdInfoColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance; realm$injectObjectContext creates it,
     * and its being non-null is what makes later injection calls return early.
     */
    private ProxyState<FloatAdInfo> proxyState;

    public com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy() {
        // After this, isUnderConstruction is false, so setters stop using the construction branch
        // (default-value and exclusion checks) and go through checkIfValid and the Row setters
        // instead.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection runs at most once per instance; a second call keeps the existing Realm, row
        // and column keys.
        if (this.proxyState != null) {
            return;
        }

        // Everything this proxy needs comes from BaseRealm.objectContext, which must already hold
        // this object's Realm, row, column info, default-value flag and excluded fields when this
        // runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FloatAdInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FloatAdInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded-field list are only consulted by setters while the
        // object is under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state so static helpers can check which Realm the object belongs to and read
        // its row's object key.
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$adId() {
        // Checks that the Realm is usable before reading; a null column comes back as null because
        // adId is nullable in the schema.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adIdColKey);
    }

    @Override
    public void realmSet$adId(String value) {
        // Calls made during construction are dropped unless the Realm asked to accept default
        // values; when accepted, they are written straight to the table with the default flag set
        // to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Storing null is allowed because the schema declares adId as not required.
                row.getTable().setNull(columnInfo.adIdColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.adIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction each write checks the Realm first, so a closed Realm or
        // wrong-thread use fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.adIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$allowClose() {
        // Reads the allowClose column as a string, which may be null; no conversion to a boolean
        // happens here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.allowCloseColKey);
    }

    @Override
    public void realmSet$allowClose(String value) {
        // Same two-phase write as realmSet$adId, on the allowClose column: dropped or written with
        // the default flag during construction, validated and written through the Row afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allowCloseColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.allowCloseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allowCloseColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.allowCloseColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$target() {
        // The target column holds any nullable string; this getter returns it unchanged after the
        // validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetColKey);
    }

    @Override
    public void realmSet$target(String value) {
        // Construction-time write for target follows the adId pattern; only the column key
        // differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.targetColKey, row.getObjectKey(), value, true);
            return;
        }

        // Managed write path: validity check, then either setNull or setString on the target
        // column.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.targetColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public IconInfo realmGet$iconInfo() {
        // The Realm is checked before the link is inspected, so a null link on a closed Realm
        // still fails instead of returning null.
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null without creating a proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.iconInfoColKey)) {
            return null;
        }
        // Turns the stored object key into an IconInfo proxy in the same Realm; false and the
        // empty list mean no default values and no excluded fields for that proxy.
        return (IconInfo) proxyState.getRealm$realm().get(IconInfo.class, proxyState.getRow$realm().getLink(columnInfo.iconInfoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$iconInfo(IconInfo value) {
        // The cast assumes a typed Realm, which is needed for the copyToRealm call in the
        // construction branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Link fields listed in the exclusion list (as createOrUpdateUsingJsonObject does when
            // the JSON has the key) are skipped during construction so the import can set them
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("iconInfo")) {
                return;
            }

            // An unmanaged IconInfo has no object key to link to, so it is first copied into the
            // Realm; the copy, not the caller's instance, becomes the link target.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link; no IconInfo row is removed.
                row.nullifyLink(columnInfo.iconInfoColKey);
                return;
            }
            // The value must pass the proxy state's object check before its row key is read for
            // the link.
            proxyState.checkValidObject(value);
            // Links by the target's object key through the Table with the default flag set,
            // matching the string setters' construction branch.
            row.getTable().setLink(columnInfo.iconInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            // Clearing the link leaves the previously linked IconInfo row in its table.
            proxyState.getRow$realm().nullifyLink(columnInfo.iconInfoColKey);
            return;
        }
        // No copyToRealm on this path, so the value must already be an object that
        // checkValidObject accepts for this Realm.
        proxyState.checkValidObject(value);
        // Only the target's object key is stored; later changes to that IconInfo are seen through
        // the link.
        proxyState.getRow$realm().setLink(columnInfo.iconInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public IconInfo realmGet$bgImge() {
        // Same lookup as realmGet$iconInfo, on the bgImge column; both links point into the
        // IconInfo table.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.bgImgeColKey)) {
            return null;
        }
        // A fresh IconInfo proxy is built on each call, so two calls return different Java
        // instances for the same row.
        return (IconInfo) proxyState.getRealm$realm().get(IconInfo.class, proxyState.getRow$realm().getLink(columnInfo.bgImgeColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$bgImge(IconInfo value) {
        // Mirrors realmSet$iconInfo step for step; changes to one link setter usually belong in
        // both.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // "bgImge" must match the string added to the exclusion list in
            // createOrUpdateUsingJsonObject, or the JSON import would not be able to skip it.
            if (proxyState.getExcludeFields$realm().contains("bgImge")) {
                return;
            }

            // Unmanaged targets are copied in only during construction, as in the iconInfo setter.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.bgImgeColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Construction-time link write with the default flag set.
            row.getTable().setLink(columnInfo.bgImgeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            // Null unlinks bgImge and leaves the IconInfo row in place.
            proxyState.getRow$realm().nullifyLink(columnInfo.bgImgeColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Managed link write: the value's own row key becomes the stored link.
        proxyState.getRow$realm().setLink(columnInfo.bgImgeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$callback() {
        // Reads callback after the validity check; null when unset.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.callbackColKey);
    }

    @Override
    public void realmSet$callback(String value) {
        // Same construction-time handling as the other string setters, on the callback column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.callbackColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.callbackColKey, row.getObjectKey(), value, true);
            return;
        }

        // Managed write for callback: validity check, then null or string.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.callbackColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.callbackColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class with 6 persisted and 0 computed properties, matching the
        // six add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FloatAdInfo", false, 6, 0);
        // The three false flags mark the column as not a primary key, not indexed and not
        // required, which is why every string setter may store null.
        builder.addPersistedProperty(NO_ALIAS, "adId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "allowClose", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "target", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class; iconInfo and bgImge both point to the
        // "IconInfo" table.
        builder.addPersistedLinkProperty(NO_ALIAS, "iconInfo", RealmFieldType.OBJECT, "IconInfo");
        builder.addPersistedLinkProperty(NO_ALIAS, "bgImge", RealmFieldType.OBJECT, "IconInfo");
        builder.addPersistedProperty(NO_ALIAS, "callback", RealmFieldType.STRING, false, false, false);
        // The built schema is compared against or used to create the Realm's FloatAdInfo table, so
        // its names must match those looked up in FloatAdInfoColumnInfo.
        return builder.build();
    }

    /**
     * Returns the expected Realm schema for this class.
     *
     * @return the expected Realm schema for this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FloatAdInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves the six column keys against the given schema; callers keep the result for this
        // Realm.
        return new FloatAdInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same name as ClassNameHelper.INTERNAL_CLASS_NAME and the table name used in the schema.
        return "FloatAdInfo";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name as a constant, usable where a compile-time string is needed.
         */
        public static final String INTERNAL_CLASS_NAME = "FloatAdInfo";
    }

    @SuppressWarnings("cast")
    public static FloatAdInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Link keys present in the JSON are excluded from construction so createObjectInternal
        // does not set them; they are set explicitly below once the object exists. Example: JSON
        // with "iconInfo" but no "bgImge" excludes only iconInfo.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("iconInfo")) {
            excludeFields.add("iconInfo");
        }
        if (json.has("bgImge")) {
            excludeFields.add("bgImge");
        }
        // The true argument accepts default values during construction; the object is always a new
        // row, and update is used only for the nested IconInfo imports.
        FloatAdInfo obj = realm.createObjectInternal(FloatAdInfo.class, true, excludeFields);

        // Keys absent from the JSON leave the column untouched; a JSON null writes null; any other
        // value goes through getString, which converts numbers and booleans to their string form.
        if (json.has("adId")) {
            if (json.isNull("adId")) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$adId(null);
            } else {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$adId((String) json.getString("adId"));
            }
        }
        if (json.has("allowClose")) {
            if (json.isNull("allowClose")) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$allowClose(null);
            } else {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$allowClose((String) json.getString("allowClose"));
            }
        }
        if (json.has("target")) {
            if (json.isNull("target")) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$target(null);
            } else {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$target((String) json.getString("target"));
            }
        }
        // The same three cases apply to links: absent keeps the current link, null clears it, and
        // an object is imported as an IconInfo row first.
        if (json.has("iconInfo")) {
            if (json.isNull("iconInfo")) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$iconInfo(null);
            } else {
                // The nested IconInfo is created or updated by its own proxy with the same update
                // flag, and the resulting managed object is linked through the managed setter.
                IconInfo iconInfoObj = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("iconInfo"), update);
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$iconInfo(iconInfoObj);
            }
        }
        if (json.has("bgImge")) {
            if (json.isNull("bgImge")) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$bgImge(null);
            } else {
                IconInfo bgImgeObj = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bgImge"), update);
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$bgImge(bgImgeObj);
            }
        }
        if (json.has("callback")) {
            if (json.isNull("callback")) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$callback(null);
            } else {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$callback((String) json.getString("callback"));
            }
        }
        // The returned object is the managed proxy created above, already holding every value read
        // from the JSON.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FloatAdInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are collected on a plain FloatAdInfo; nothing is written to the database until
        // copyToRealm at the end.
        FloatAdInfo obj = new FloatAdInfo();
        reader.beginObject();
        // Keys are handled in stream order; a key repeated in the JSON overwrites the earlier
        // value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("adId")) {
                // A JSON null must be consumed with skipValue before the setter runs, or the
                // reader would still be positioned on it for the next nextName call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$adId(null);
                } else {
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$adId((String) reader.nextString());
                }
            } else if (name.equals("allowClose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$allowClose(null);
                } else {
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$allowClose((String) reader.nextString());
                }
            } else if (name.equals("target")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$target(null);
                } else {
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$target((String) reader.nextString());
                }
            } else if (name.equals("iconInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$iconInfo(null);
                } else {
                    // The nested object is read from the same reader, which must be positioned at
                    // its opening brace; the IconInfo parser consumes it fully.
                    IconInfo iconInfoObj = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$iconInfo(iconInfoObj);
                }
            } else if (name.equals("bgImge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$bgImge(null);
                } else {
                    IconInfo bgImgeObj = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$bgImge(bgImgeObj);
                }
            } else if (name.equals("callback")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$callback(null);
                } else {
                    ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) obj).realmSet$callback((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped value and all, including nested objects or arrays.
                reader.skipValue();
            }
        }
        // endObject confirms the closing brace; malformed JSON throws here or in the reads above
        // as an IOException subtype.
        reader.endObject();
        // The whole collected graph, including any nested IconInfo values, is copied into the
        // Realm in one step and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    public static FloatAdInfo copyOrUpdate(Realm realm, FloatAdInfoColumnInfo columnInfo, FloatAdInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the shortcut below and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm instance is rejected, because its
                // row cannot be read safely from this thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned unchanged;
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation returns its earlier copy, which
        // keeps shared references and cycles pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FloatAdInfo) cachedRealmObject;
        }

        // Neither update nor flags change how this FloatAdInfo is matched, since the class has no
        // primary key; they are passed on for the nested IconInfo copies.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static FloatAdInfo copy(Realm realm, FloatAdInfoColumnInfo columnInfo, FloatAdInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check so copy is safe to call directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FloatAdInfo) cachedRealmObject;
        }

        Table table = realm.getTable(FloatAdInfo.class);
        // The builder collects column values and creates the row in one call, with the import
        // flags applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.adIdColKey, ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) newObject).realmGet$adId());
        // String columns go into the builder before the row exists; links are set afterwards
        // because their targets may need copying first.
        builder.addString(columnInfo.allowCloseColKey, ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) newObject).realmGet$allowClose());
        builder.addString(columnInfo.targetColKey, ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) newObject).realmGet$target());
        builder.addString(columnInfo.callbackColKey, ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) newObject).realmGet$callback());

        // Create the underlying object and cache it before setting any object references
        com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy is cached before links are followed, so if an IconInfo graph leads back to
        // this object the recursive copy finds it here instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // A null iconInfo leaves the copy's link empty; otherwise a cached copy is reused or the
        // IconInfo proxy copies it.
        IconInfo iconInfoObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) newObject).realmGet$iconInfo();
        if (iconInfoObj == null) {
            ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) realmObjectCopy).realmSet$iconInfo(null);
        } else {
            // The cache is keyed by the source IconInfo, so an IconInfo used as both iconInfo and
            // bgImge becomes one row linked twice.
            IconInfo cachediconInfo = (IconInfo) cache.get(iconInfoObj);
            if (cachediconInfo != null) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) realmObjectCopy).realmSet$iconInfo(cachediconInfo);
            } else {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) realmObjectCopy).realmSet$iconInfo(com_dalretec_torvatix_data_model_IconInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_IconInfoRealmProxy.IconInfoColumnInfo) realm.getSchema().getColumnInfo(IconInfo.class), iconInfoObj, update, cache, flags));
            }
        }

        // Same handling as iconInfo for the bgImge link.
        IconInfo bgImgeObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) newObject).realmGet$bgImge();
        if (bgImgeObj == null) {
            ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) realmObjectCopy).realmSet$bgImge(null);
        } else {
            IconInfo cachedbgImge = (IconInfo) cache.get(bgImgeObj);
            if (cachedbgImge != null) {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) realmObjectCopy).realmSet$bgImge(cachedbgImge);
            } else {
                ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) realmObjectCopy).realmSet$bgImge(com_dalretec_torvatix_data_model_IconInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_IconInfoRealmProxy.IconInfoColumnInfo) realm.getSchema().getColumnInfo(IconInfo.class), bgImgeObj, update, cache, flags));
            }
        }

        // Returned proxy is managed by this Realm and already holds all six values.
        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row without creating proxies and returns its object key; nested
     * IconInfo objects are written through their own insert.
     */
    public static long insert(Realm realm, FloatAdInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Already managed in this Realm: the existing key is returned and nothing is written.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FloatAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        FloatAdInfoColumnInfo columnInfo = (FloatAdInfoColumnInfo) realm.getSchema().getColumnInfo(FloatAdInfo.class);
        // The row is created before the key goes into the cache, and both happen before links are
        // followed, so recursive inserts that reach this object reuse this key.
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        String realmGet$adId = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$adId();
        // Null strings are not written, so the new row keeps the column's initial value;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$adId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adIdColKey, objectKey, realmGet$adId, false);
        }
        String realmGet$allowClose = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$allowClose();
        if (realmGet$allowClose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allowCloseColKey, objectKey, realmGet$allowClose, false);
        }
        String realmGet$target = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objectKey, realmGet$target, false);
        }

        IconInfo iconInfoObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$iconInfo();
        if (iconInfoObj != null) {
            Long cacheiconInfo = cache.get(iconInfoObj);
            // A nested IconInfo already written in this operation is linked by its cached key
            // instead of being inserted again.
            if (cacheiconInfo == null) {
                cacheiconInfo = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, iconInfoObj, cache);
            }
            // The link is written by key; the trailing false is the default-value flag.
            Table.nativeSetLink(tableNativePtr, columnInfo.iconInfoColKey, objectKey, cacheiconInfo, false);
        }

        IconInfo bgImgeObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$bgImge();
        if (bgImgeObj != null) {
            Long cachebgImge = cache.get(bgImgeObj);
            if (cachebgImge == null) {
                cachebgImge = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, bgImgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bgImgeColKey, objectKey, cachebgImge, false);
        }
        String realmGet$callback = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$callback();
        if (realmGet$callback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.callbackColKey, objectKey, realmGet$callback, false);
        }
        // Callers use the returned key as the cached key of this object when linking to it.
        return objectKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column keys are looked up once for the whole batch rather than per
        // object.
        Table table = realm.getTable(FloatAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        FloatAdInfoColumnInfo columnInfo = (FloatAdInfoColumnInfo) realm.getSchema().getColumnInfo(FloatAdInfo.class);
        FloatAdInfo object = null;
        while (objects.hasNext()) {
            object = (FloatAdInfo) objects.next();
            // Objects already in the cache, from earlier in this batch or from another class's
            // insert, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // Managed objects of this Realm are recorded with their existing key and not
                    // rewritten.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object follows the same steps as the single-object insert, with
                // null strings left unwritten and absent links left empty.
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                String realmGet$adId = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$adId();
                if (realmGet$adId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adIdColKey, objectKey, realmGet$adId, false);
                }
                String realmGet$allowClose = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$allowClose();
                if (realmGet$allowClose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allowCloseColKey, objectKey, realmGet$allowClose, false);
                }
                String realmGet$target = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objectKey, realmGet$target, false);
                }

                IconInfo iconInfoObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$iconInfo();
                if (iconInfoObj != null) {
                    Long cacheiconInfo = cache.get(iconInfoObj);
                    if (cacheiconInfo == null) {
                        cacheiconInfo = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, iconInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.iconInfoColKey, objectKey, cacheiconInfo, false);
                }

                IconInfo bgImgeObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$bgImge();
                if (bgImgeObj != null) {
                    Long cachebgImge = cache.get(bgImgeObj);
                    if (cachebgImge == null) {
                        cachebgImge = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, bgImgeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.bgImgeColKey, objectKey, cachebgImge, false);
                }
                String realmGet$callback = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$callback();
                if (realmGet$callback != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.callbackColKey, objectKey, realmGet$callback, false);
                }
            }
        }
    }

    /**
     * The class has no primary key, so this never looks for an existing row: it creates a new row
     * like insert, but writes every column, including explicit nulls and cleared links.
     */
    public static long insertOrUpdate(Realm realm, FloatAdInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Managed objects in the same Realm return their key without being written.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FloatAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        FloatAdInfoColumnInfo columnInfo = (FloatAdInfoColumnInfo) realm.getSchema().getColumnInfo(FloatAdInfo.class);
        long objectKey = OsObject.createRow(table);
        // Cached before links are followed, for the same reason as in insert.
        cache.put(object, objectKey);
        String realmGet$adId = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$adId();
        if (realmGet$adId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adIdColKey, objectKey, realmGet$adId, false);
        } else {
            // Null is written explicitly, unlike insert, which leaves the column alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.adIdColKey, objectKey, false);
        }
        String realmGet$allowClose = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$allowClose();
        if (realmGet$allowClose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allowCloseColKey, objectKey, realmGet$allowClose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allowCloseColKey, objectKey, false);
        }
        String realmGet$target = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objectKey, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objectKey, false);
        }

        IconInfo iconInfoObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$iconInfo();
        if (iconInfoObj != null) {
            Long cacheiconInfo = cache.get(iconInfoObj);
            if (cacheiconInfo == null) {
                // Nested IconInfo objects not yet in the cache go through insertOrUpdate, so their
                // handling follows the IconInfo proxy's rules.
                cacheiconInfo = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, iconInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iconInfoColKey, objectKey, cacheiconInfo, false);
        } else {
            // Clears the link when the source has no iconInfo.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.iconInfoColKey, objectKey);
        }

        IconInfo bgImgeObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$bgImge();
        if (bgImgeObj != null) {
            Long cachebgImge = cache.get(bgImgeObj);
            if (cachebgImge == null) {
                cachebgImge = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, bgImgeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bgImgeColKey, objectKey, cachebgImge, false);
        } else {
            // bgImge is cleared the same way when absent.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bgImgeColKey, objectKey);
        }
        String realmGet$callback = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$callback();
        if (realmGet$callback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.callbackColKey, objectKey, realmGet$callback, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.callbackColKey, objectKey, false);
        }
        // Same key semantics as insert: the new row's key, or the existing one for managed
        // objects.
        return objectKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Shared table and column lookups for the batch, as in the bulk insert.
        Table table = realm.getTable(FloatAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        FloatAdInfoColumnInfo columnInfo = (FloatAdInfoColumnInfo) realm.getSchema().getColumnInfo(FloatAdInfo.class);
        FloatAdInfo object = null;
        while (objects.hasNext()) {
            object = (FloatAdInfo) objects.next();
            // Cache check prevents writing an object twice in one batch, e.g. a list holding the
            // same instance twice yields one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // Managed objects of this Realm only have their existing key recorded.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // New row per unseen object; every column is then written, nulls included.
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                String realmGet$adId = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$adId();
                if (realmGet$adId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adIdColKey, objectKey, realmGet$adId, false);
                } else {
                    // Explicit null keeps the write complete for nullable string columns.
                    Table.nativeSetNull(tableNativePtr, columnInfo.adIdColKey, objectKey, false);
                }
                String realmGet$allowClose = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$allowClose();
                if (realmGet$allowClose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allowCloseColKey, objectKey, realmGet$allowClose, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allowCloseColKey, objectKey, false);
                }
                String realmGet$target = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objectKey, realmGet$target, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objectKey, false);
                }

                IconInfo iconInfoObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$iconInfo();
                if (iconInfoObj != null) {
                    Long cacheiconInfo = cache.get(iconInfoObj);
                    if (cacheiconInfo == null) {
                        cacheiconInfo = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, iconInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.iconInfoColKey, objectKey, cacheiconInfo, false);
                } else {
                    // Links absent in the source are explicitly cleared.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.iconInfoColKey, objectKey);
                }

                IconInfo bgImgeObj = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$bgImge();
                if (bgImgeObj != null) {
                    Long cachebgImge = cache.get(bgImgeObj);
                    if (cachebgImge == null) {
                        cachebgImge = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, bgImgeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.bgImgeColKey, objectKey, cachebgImge, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.bgImgeColKey, objectKey);
                }
                String realmGet$callback = ((com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) object).realmGet$callback();
                if (realmGet$callback != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.callbackColKey, objectKey, realmGet$callback, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.callbackColKey, objectKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed FloatAdInfo, following links down to maxDepth; links
     * beyond that depth come back null. Example: maxDepth 0 copies the strings at depth 0, while
     * both IconInfo calls run at depth 1 > 0 and return null.
     */
    public static FloatAdInfo createDetachedCopy(FloatAdInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also returns null, which is how empty links end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FloatAdInfo unmanagedObject;
        // First visit: a new instance is cached together with the depth it was reached at, before
        // any fields are copied, so cycles resolve to this instance.
        if (cachedObject == null) {
            unmanagedObject = new FloatAdInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links were followed at least
                // as far as they could be now.
                return (FloatAdInfo) cachedObject.object;
            }
            // Seen before only at a greater depth: the same instance is filled again from here,
            // letting its links go deeper; e.g. first reached at depth 2, now at depth 1.
            unmanagedObject = (FloatAdInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_FloatAdInfoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Strings are copied by value from the managed getters; the copy has no tie to the Realm.
        unmanagedCopy.realmSet$adId(realmSource.realmGet$adId());
        unmanagedCopy.realmSet$allowClose(realmSource.realmGet$allowClose());
        unmanagedCopy.realmSet$target(realmSource.realmGet$target());

        // Deep copy of iconInfo
        unmanagedCopy.realmSet$iconInfo(com_dalretec_torvatix_data_model_IconInfoRealmProxy.createDetachedCopy(realmSource.realmGet$iconInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of bgImge
        unmanagedCopy.realmSet$bgImge(com_dalretec_torvatix_data_model_IconInfoRealmProxy.createDetachedCopy(realmSource.realmGet$bgImge(), currentDepth + 1, maxDepth, cache));
        // callback is copied last; field order has no effect on the result.
        unmanagedCopy.realmSet$callback(realmSource.realmGet$callback());

        // The same instance is returned on every later visit that hits the cache.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid, which would throw on a
        // deleted object or closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FloatAdInfo = proxy[");
        stringBuilder.append("{adId:");
        stringBuilder.append(realmGet$adId() != null ? realmGet$adId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowClose:");
        stringBuilder.append(realmGet$allowClose() != null ? realmGet$allowClose() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconInfo:");
        // Links are shown only as "IconInfo" or "null"; their contents are not printed.
        stringBuilder.append(realmGet$iconInfo() != null ? "IconInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bgImge:");
        stringBuilder.append(realmGet$bgImge() != null ? "IconInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callback:");
        stringBuilder.append(realmGet$callback() != null ? realmGet$callback() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, table name and object key, the same values equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: empty path and table name hashes (0) with key
        // 5 give 17*31*31 + 5 = 16342.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal; an unmanaged FloatAdInfo never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy aFloatAdInfo = (com_dalretec_torvatix_data_model_FloatAdInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFloatAdInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects in different Realm files are never equal, even with the same key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realms must be at the same version, so the same row seen at two versions compares
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFloatAdInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, version and table equal, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aFloatAdInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
