/*
 * Backs the InitConfig.Config model with Realm storage: each accessor reads or writes one column
 * of the row held in proxyState instead of a Java field, and InitConfig_ConfigColumnInfo resolves
 * the nine column keys those accessors use. Static helpers bring data in from other forms: JSON
 * objects and streams, unmanaged instances copied with copy and copyOrUpdate, and the insert and
 * insertOrUpdate paths, which write straight to the native table and return row keys.
 * createDetachedCopy goes the other way and builds unmanaged copies down to a depth limit. Each
 * recursive helper shares an identity map with the helpers it calls, so an object reached twice,
 * or through a cycle, maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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

/**
 * Subclasses the model so it can stand in wherever a Config is expected. Setters run in two modes:
 * while proxyState reports construction in progress, they write defaults through the table, and
 * afterwards they write to the live row after checking the Realm.
 */
public class com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy extends com.dalretec.torvatix.data.model.InitConfig.Config
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxyInterface {

    /**
     * Holds the native column key for each persisted property of InitConfig_Config, looked up once
     * per schema; accessors pass these keys to Row and Table calls.
     */
    public static final class InitConfig_ConfigColumnInfo extends ColumnInfo {
        /**
         * Each key is whatever the schema returned for that property name, so it only has meaning
         * against the schema it came from.
         */
        public long limitedColKey;
        public long qqColKey;
        public long pronColKey;
        public long liveshowColKey;
        public long livemodeColKey;
        public long LiveSecondaryModeColKey;
        public long age_configColKey;
        public long sayhelloimgColKey;
        public long menu_listColKey;

        /**
         * Resolves all nine keys from the InitConfig_Config entry of the live schema. super(9)
         * matches the nine addColumnDetails calls, so adding a property means changing the count,
         * this list, copy and the expected schema together.
         */
        public InitConfig_ConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InitConfig_Config");
            this.limitedColKey = addColumnDetails("limited", "limited", objectSchemaInfo);
            this.qqColKey = addColumnDetails("qq", "qq", objectSchemaInfo);
            this.pronColKey = addColumnDetails("pron", "pron", objectSchemaInfo);
            this.liveshowColKey = addColumnDetails("liveshow", "liveshow", objectSchemaInfo);
            this.livemodeColKey = addColumnDetails("livemode", "livemode", objectSchemaInfo);
            this.LiveSecondaryModeColKey = addColumnDetails("LiveSecondaryMode", "LiveSecondaryMode", objectSchemaInfo);
            this.age_configColKey = addColumnDetails("age_config", "age_config", objectSchemaInfo);
            this.sayhelloimgColKey = addColumnDetails("sayhelloimg", "sayhelloimg", objectSchemaInfo);
            this.menu_listColKey = addColumnDetails("menu_list", "menu_list", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability, then copies the keys across so the copy
         * resolves the same columns.
         */
        public InitConfig_ConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Duplicates this column info by going through the copy constructor, which passes the
         * mutable flag to the base and copies the keys.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new InitConfig_ConfigColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be InitConfig_ConfigColumnInfo, or the casts throw
         * ClassCastException. Only the nine keys are moved here; the copy constructor's super call
         * handles the rest.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InitConfig_ConfigColumnInfo src = (InitConfig_ConfigColumnInfo) rawSrc;
            final InitConfig_ConfigColumnInfo dst = (InitConfig_ConfigColumnInfo) rawDst;
            dst.limitedColKey = src.limitedColKey;
            dst.qqColKey = src.qqColKey;
            dst.pronColKey = src.pronColKey;
            dst.liveshowColKey = src.liveshowColKey;
            dst.livemodeColKey = src.livemodeColKey;
            dst.LiveSecondaryModeColKey = src.LiveSecondaryModeColKey;
            dst.age_configColKey = src.age_configColKey;
            dst.sayhelloimgColKey = src.sayhelloimgColKey;
            dst.menu_listColKey = src.menu_listColKey;
        }
    }

    /**
     * Passed as the first name argument of the class and of each property when the expected schema
     * is built.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the thread-local object context in realm$injectObjectContext; every accessor reads
     * its column keys from here.
     */
    private InitConfig_ConfigColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy; it stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<com.dalretec.torvatix.data.model.InitConfig.Config> proxyState;
    /**
     * Wrapper around the native list for age_config, created on first read and then cached, so
     * repeated reads return the same RealmList.
     */
    private RealmList<app.data.model.AgeSearchConfig> age_configRealmList;

    /**
     * Marks construction as over, so setters stop using the default-value branch. proxyState must
     * already exist at this point, which is why proxies are built through newProxyInstance: it
     * fills the thread-local context that realm$injectObjectContext reads.
     */
    public com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies what the current thread's object context holds into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first state, so the proxy stays bound to the row it was created
        // for.
        if (this.proxyState != null) {
            return;
        }

        // objectContext is per thread, so this only sees the values set on the same thread just
        // before construction, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InitConfig_ConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalretec.torvatix.data.model.InitConfig.Config>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column is stored as a long and the cast keeps its low 32 bits, so a stored 4294967297
     * would read back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$limited() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.limitedColKey);
    }

    /**
     * Has two paths. During construction the write goes through the table and is marked as a
     * default; otherwise it goes straight to the row after the Realm check.
     */
    @Override
    public void realmSet$limited(int value) {
        // Any call made before the constructor reaches setConstructionFinished takes this branch,
        // and its value is kept only when the context allowed default values.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks the write as a default value rather than an ordinary edit.
            row.getTable().setLong(columnInfo.limitedColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the Realm must still be valid on this thread before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.limitedColKey, value);
    }

    /**
     * Returns null when the column holds null, since qq is declared nullable in the expected
     * schema.
     */
    @Override
    public String realmGet$qq() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qqColKey);
    }

    /**
     * Null clears the column with setNull instead of passing null to setString; both the
     * construction path and the normal path make the same split.
     */
    @Override
    public void realmSet$qq(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qqColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qqColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qqColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qqColKey, value);
    }

    /**
     * Returns null for an empty link; otherwise asks the Realm for a PronConfig bound to the
     * linked row key.
     */
    @Override
    public app.data.model.PronConfig realmGet$pron() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pronColKey)) {
            return null;
        }
        // The false and the empty list are the default-value flag and the excluded fields handed
        // to the returned object.
        return proxyState.getRealm$realm().get(app.data.model.PronConfig.class, proxyState.getRow$realm().getLink(columnInfo.pronColKey), false, Collections.<String>emptyList());
    }

    /**
     * A linked object must be managed before its key can be stored. During construction an
     * unmanaged value is first copied into the Realm; after construction the value goes to
     * checkValidObject as it is, with no copy.
     */
    @Override
    public void realmSet$pron(app.data.model.PronConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude list is filled by createOrUpdateUsingJsonObject for each link key
            // present in the JSON. Fields named in it get no default here, so the JSON value alone
            // decides the link.
            if (proxyState.getExcludeFields$realm().contains("pron")) {
                return;
            }
            // copyToRealm turns an unmanaged value into a managed one so it has a row key; an
            // already managed value is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pronColKey);
                return;
            }
            // checkValidObject vets the value before its row key is read through the cast to
            // RealmObjectProxy.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.pronColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Null removes the link. Any other value must pass checkValidObject, since nothing is
        // copied on this path.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pronColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.pronColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Read the same way as limited, from long to int; liveshow is required, so there is no null
     * case.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$liveshow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.liveshowColKey);
    }

    /**
     * Works like realmSet$limited, for the liveshow column.
     */
    @Override
    public void realmSet$liveshow(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.liveshowColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.liveshowColKey, value);
    }

    /**
     * Nullable string column, read like qq.
     */
    @Override
    public String realmGet$livemode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.livemodeColKey);
    }

    /**
     * Works like realmSet$qq, including the null split, for the livemode column.
     */
    @Override
    public void realmSet$livemode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.livemodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.livemodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.livemodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.livemodeColKey, value);
    }

    /**
     * Same link read as realmGet$pron, returning a LiveModeSecondary or null.
     */
    @Override
    public app.data.model.LiveModeSecondary realmGet$LiveSecondaryMode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.LiveSecondaryModeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(app.data.model.LiveModeSecondary.class, proxyState.getRow$realm().getLink(columnInfo.LiveSecondaryModeColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path logic as realmSet$pron, with LiveSecondaryMode as the exclude name and the
     * column.
     */
    @Override
    public void realmSet$LiveSecondaryMode(app.data.model.LiveModeSecondary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("LiveSecondaryMode")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.LiveSecondaryModeColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.LiveSecondaryModeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.LiveSecondaryModeColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.LiveSecondaryModeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The RealmList is built once over the native list and then reused, so callers see the stored
     * list through that one instance.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<app.data.model.AgeSearchConfig> realmGet$age_config() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (age_configRealmList != null) {
            return age_configRealmList;
        } else {
            // getModelList gives the native list of row keys held in age_config for this object.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.age_configColKey);
            age_configRealmList = new RealmList<app.data.model.AgeSearchConfig>(app.data.model.AgeSearchConfig.class, osList, proxyState.getRealm$realm());
            return age_configRealmList;
        }
    }

    /**
     * During construction an unmanaged list is first rebuilt with managed items. Unlike the other
     * setters, this branch does not return, so the list is then written through the same steps as
     * a normal call.
     */
    @Override
    public void realmSet$age_config(RealmList<app.data.model.AgeSearchConfig> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("age_config")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<app.data.model.AgeSearchConfig> original = value;
                value = new RealmList<app.data.model.AgeSearchConfig>();
                // Null items and managed items are kept as they are; only unmanaged items are
                // copied into the Realm.
                for (app.data.model.AgeSearchConfig item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point, so the Realm check also covers the construction case.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.age_configColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            // Example: stored keys [a, b, c] and a new list [x, y, z] give setRow at 0, 1 and 2,
            // with no removals.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                app.data.model.AgeSearchConfig linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // On a length mismatch, or a null list, the stored list is emptied first; with stored
            // [a, b, c] and a new [x, y], the result is [x, y].
            osList.removeAll();
            // A null list therefore leaves age_config empty rather than null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                app.data.model.AgeSearchConfig linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Required integer, read as for limited.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$sayhelloimg() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sayhelloimgColKey);
    }

    /**
     * Works like realmSet$limited, for sayhelloimg.
     */
    @Override
    public void realmSet$sayhelloimg(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sayhelloimgColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sayhelloimgColKey, value);
    }

    /**
     * Same link read as realmGet$pron, returning a Menus or null.
     */
    @Override
    public com.dalretec.torvatix.data.model.Menus realmGet$menu_list() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.menu_listColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.dalretec.torvatix.data.model.Menus.class, proxyState.getRow$realm().getLink(columnInfo.menu_listColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path logic as realmSet$pron, with menu_list as the exclude name and the column.
     */
    @Override
    public void realmSet$menu_list(com.dalretec.torvatix.data.model.Menus value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("menu_list")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.menu_listColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.menu_listColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.menu_listColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.menu_listColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table this proxy expects: nine persisted properties and no computed ones,
     * matching the counts passed to the builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "InitConfig_Config", false, 9, 0);
        // The last flag marks integers as required and, in the lines below, strings as nullable.
        // JSON import matches this: it rejects null for limited, liveshow and sayhelloimg but
        // accepts it for qq and livemode.
        builder.addPersistedProperty(NO_ALIAS, "limited", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "qq", RealmFieldType.STRING, false, false, false);
        // Object links name the target class by its internal table name, which need not match the
        // Java class name.
        builder.addPersistedLinkProperty(NO_ALIAS, "pron", RealmFieldType.OBJECT, "InitConfig_Config_Pron");
        builder.addPersistedProperty(NO_ALIAS, "liveshow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "livemode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "LiveSecondaryMode", RealmFieldType.OBJECT, "InitConfig_Config_LiveModeSecondary");
        // age_config is a LIST link, stored as an ordered list of AgeSearchConfig row keys.
        builder.addPersistedLinkProperty(NO_ALIAS, "age_config", RealmFieldType.LIST, "AgeSearchConfig");
        builder.addPersistedProperty(NO_ALIAS, "sayhelloimg", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "menu_list", RealmFieldType.OBJECT, "Menus");
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded; no new schema is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema, resolving keys through the first constructor.
     */
    public static InitConfig_ConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InitConfig_ConfigColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, the same string used for the schema and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "InitConfig_Config";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InitConfig_Config";
    }

    /**
     * Creates one new row and fills it from the keys present in the JSON; absent keys leave the
     * column as createObjectInternal set it. The update flag is not used for this object, only
     * passed on to the nested creators for pron, LiveSecondaryMode, age_config items and
     * menu_list. Must run inside a write transaction, since it creates rows.
     */
    public static com.dalretec.torvatix.data.model.InitConfig.Config createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four link fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("pron")) {
            excludeFields.add("pron");
        }
        if (json.has("LiveSecondaryMode")) {
            excludeFields.add("LiveSecondaryMode");
        }
        if (json.has("age_config")) {
            excludeFields.add("age_config");
        }
        if (json.has("menu_list")) {
            excludeFields.add("menu_list");
        }
        // The exclude list stops the link setters, while the row is under construction, from
        // setting defaults for fields the JSON is about to set.
        com.dalretec.torvatix.data.model.InitConfig.Config obj = realm.createObjectInternal(com.dalretec.torvatix.data.model.InitConfig.Config.class, true, excludeFields);

        if (json.has("limited")) {
            // A JSON null for a required int throws after the row already exists, with only the
            // earlier keys applied to it.
            if (json.isNull("limited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'limited' to null.");
            } else {
                // getInt coerces numeric strings and doubles, and throws JSONException for values
                // it cannot convert.
                obj.realmSet$limited(json.getInt("limited"));
            }
        }
        if (json.has("qq")) {
            if (json.isNull("qq")) {
                obj.realmSet$qq(null);
            } else {
                obj.realmSet$qq(json.getString("qq"));
            }
        }
        if (json.has("pron")) {
            if (json.isNull("pron")) {
                obj.realmSet$pron(null);
            } else {
                // The nested object is created or updated first and then linked; with update true,
                // the nested creator decides whether an existing row is reused.
                app.data.model.PronConfig pronObj = com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pron"), update);
                obj.realmSet$pron(pronObj);
            }
        }
        if (json.has("liveshow")) {
            if (json.isNull("liveshow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liveshow' to null.");
            } else {
                obj.realmSet$liveshow(json.getInt("liveshow"));
            }
        }
        if (json.has("livemode")) {
            if (json.isNull("livemode")) {
                obj.realmSet$livemode(null);
            } else {
                obj.realmSet$livemode(json.getString("livemode"));
            }
        }
        if (json.has("LiveSecondaryMode")) {
            if (json.isNull("LiveSecondaryMode")) {
                obj.realmSet$LiveSecondaryMode(null);
            } else {
                app.data.model.LiveModeSecondary LiveSecondaryModeObj = com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("LiveSecondaryMode"), update);
                obj.realmSet$LiveSecondaryMode(LiveSecondaryModeObj);
            }
        }
        if (json.has("age_config")) {
            if (json.isNull("age_config")) {
                // A JSON null empties the stored list through realmSet$age_config.
                obj.realmSet$age_config(null);
            } else {
                // Clears the list, then appends one newly created or updated item per array
                // element, in array order; an array of 3 objects yields a list of exactly 3.
                obj.realmGet$age_config().clear();
                JSONArray array = json.getJSONArray("age_config");
                for (int i = 0; i < array.length(); i++) {
                    app.data.model.AgeSearchConfig item = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$age_config().add(item);
                }
            }
        }
        if (json.has("sayhelloimg")) {
            if (json.isNull("sayhelloimg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sayhelloimg' to null.");
            } else {
                obj.realmSet$sayhelloimg(json.getInt("sayhelloimg"));
            }
        }
        if (json.has("menu_list")) {
            if (json.isNull("menu_list")) {
                obj.realmSet$menu_list(null);
            } else {
                com.dalretec.torvatix.data.model.Menus menu_listObj = com_dalretec_torvatix_data_model_MenusRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("menu_list"), update);
                obj.realmSet$menu_list(menu_listObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Config; the Config row itself is
     * written only after the whole object has been read.
     */
    @TargetApi(11)
    public static com.dalretec.torvatix.data.model.InitConfig.Config createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This instance is unmanaged, so the setters below just set fields.
        final com.dalretec.torvatix.data.model.InitConfig.Config obj = new com.dalretec.torvatix.data.model.InitConfig.Config();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("limited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue consumes the null token before the throw, so the reader is already
                    // past the value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'limited' to null.");
                } else {
                    obj.realmSet$limited(reader.nextInt());
                }
            } else if (name.equals("qq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$qq(null);
                } else {
                    obj.realmSet$qq(reader.nextString());
                }
            } else if (name.equals("pron")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pron(null);
                } else {
                    // The nested reader call consumes the whole nested object before this loop
                    // reads the next name.
                    app.data.model.PronConfig pronObj = com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$pron(pronObj);
                }
            } else if (name.equals("liveshow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liveshow' to null.");
                } else {
                    obj.realmSet$liveshow(reader.nextInt());
                }
            } else if (name.equals("livemode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$livemode(null);
                } else {
                    obj.realmSet$livemode(reader.nextString());
                }
            } else if (name.equals("LiveSecondaryMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$LiveSecondaryMode(null);
                } else {
                    app.data.model.LiveModeSecondary LiveSecondaryModeObj = com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$LiveSecondaryMode(LiveSecondaryModeObj);
                }
            } else if (name.equals("age_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$age_config(null);
                } else {
                    // A fresh unmanaged list replaces any default, so stream items are appended to
                    // an empty list.
                    obj.realmSet$age_config(new RealmList<app.data.model.AgeSearchConfig>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element must be a JSON object for the nested reader; elements
                        // are added in stream order.
                        app.data.model.AgeSearchConfig item = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$age_config().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sayhelloimg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sayhelloimg' to null.");
                } else {
                    obj.realmSet$sayhelloimg(reader.nextInt());
                }
            } else if (name.equals("menu_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$menu_list(null);
                } else {
                    com.dalretec.torvatix.data.model.Menus menu_listObj = com_dalretec_torvatix_data_model_MenusRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$menu_list(menu_listObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged instance, with the links set above, is handed to copyToRealm, whose
        // managed result is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The row and column info are placed in the thread-local
     * context, the constructor picks them up, and the context is cleared straight after.
     */
    public static com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false makes every setter called while construction is in progress return early, leaving
        // the existing row's data as stored.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.InitConfig.Config.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy proxyObject = new com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy();
        // Clearing keeps these values from reaching the next proxy built on this thread.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns the input unchanged when it is already a live object of this same Realm file.
     * Returns the cached copy when this call tree has already made one, and otherwise delegates to
     * copy.
     */
    public static com.dalretec.torvatix.data.model.InitConfig.Config copyOrUpdate(Realm realm, InitConfig_ConfigColumnInfo columnInfo, com.dalretec.torvatix.data.model.InitConfig.Config object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the ownership checks; they are copied unless the cache already holds
        // them.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects that belong to a Realm instance on another thread are refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already created in this call tree.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalretec.torvatix.data.model.InitConfig.Config) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an object into a new row. Scalar fields go into the row as it is created, then links
     * and the list are set on the new proxy; the update flag only flows into the nested
     * copyOrUpdate calls.
     */
    public static com.dalretec.torvatix.data.model.InitConfig.Config copy(Realm realm, InitConfig_ConfigColumnInfo columnInfo, com.dalretec.torvatix.data.model.InitConfig.Config newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalretec.torvatix.data.model.InitConfig.Config) cachedRealmObject;
        }

        // OsObjectBuilder collects the scalar values so the row is created with them in one step;
        // flags come from the caller's import options.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.dalretec.torvatix.data.model.InitConfig.Config.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.limitedColKey, newObject.realmGet$limited());
        builder.addString(columnInfo.qqColKey, newObject.realmGet$qq());
        builder.addInteger(columnInfo.liveshowColKey, newObject.realmGet$liveshow());
        builder.addString(columnInfo.livemodeColKey, newObject.realmGet$livemode());
        builder.addInteger(columnInfo.sayhelloimgColKey, newObject.realmGet$sayhelloimg());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // The row gets a proxy straight away, so links can be set through its setters.
        com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the copy before the links are followed means a cycle back to newObject
        // resolves to this copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally set any object/objectlist references
        app.data.model.PronConfig pronObj = newObject.realmGet$pron();
        // A null source link gives a null link on the copy.
        if (pronObj == null) {
            realmObjectCopy.realmSet$pron(null);
        } else {
            // A linked object already copied in this call tree is reused, so two configs that
            // share one PronConfig still share one row.
            app.data.model.PronConfig cachepron = (app.data.model.PronConfig) cache.get(pronObj);
            if (cachepron != null) {
                realmObjectCopy.realmSet$pron(cachepron);
            } else {
                // Otherwise the linked object goes through copyOrUpdate with its own column info,
                // sharing this cache and these flags.
                app.data.model.PronConfig pron = com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.InitConfig_Config_PronColumnInfo) realm.getSchema().getColumnInfo(app.data.model.PronConfig.class), pronObj, update, cache, flags);
                realmObjectCopy.realmSet$pron(pron);
            }
        }

        app.data.model.LiveModeSecondary LiveSecondaryModeObj = newObject.realmGet$LiveSecondaryMode();
        if (LiveSecondaryModeObj == null) {
            realmObjectCopy.realmSet$LiveSecondaryMode(null);
        } else {
            app.data.model.LiveModeSecondary cacheLiveSecondaryMode = (app.data.model.LiveModeSecondary) cache.get(LiveSecondaryModeObj);
            if (cacheLiveSecondaryMode != null) {
                realmObjectCopy.realmSet$LiveSecondaryMode(cacheLiveSecondaryMode);
            } else {
                app.data.model.LiveModeSecondary LiveSecondaryMode = com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.InitConfig_Config_LiveModeSecondaryColumnInfo) realm.getSchema().getColumnInfo(app.data.model.LiveModeSecondary.class), LiveSecondaryModeObj, update, cache, flags);
                realmObjectCopy.realmSet$LiveSecondaryMode(LiveSecondaryMode);
            }
        }

        RealmList<app.data.model.AgeSearchConfig> age_configList = newObject.realmGet$age_config();
        // A null source list leaves the new row's list untouched.
        if (age_configList != null) {
            RealmList<app.data.model.AgeSearchConfig> age_configRealmList = realmObjectCopy.realmGet$age_config();
            // Cleared so the copy holds only the source items, in source order, each mapped
            // through the cache or copied.
            age_configRealmList.clear();
            for (int i = 0; i < age_configList.size(); i++) {
                app.data.model.AgeSearchConfig item = age_configList.get(i);
                app.data.model.AgeSearchConfig cacheage_config = (app.data.model.AgeSearchConfig) cache.get(item);
                if (cacheage_config != null) {
                    age_configRealmList.add(cacheage_config);
                } else {
                    age_configRealmList.add(com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.AgeSearchConfigColumnInfo) realm.getSchema().getColumnInfo(app.data.model.AgeSearchConfig.class), item, update, cache, flags));
                }
            }
        }

        com.dalretec.torvatix.data.model.Menus menu_listObj = newObject.realmGet$menu_list();
        if (menu_listObj == null) {
            realmObjectCopy.realmSet$menu_list(null);
        } else {
            com.dalretec.torvatix.data.model.Menus cachemenu_list = (com.dalretec.torvatix.data.model.Menus) cache.get(menu_listObj);
            if (cachemenu_list != null) {
                realmObjectCopy.realmSet$menu_list(cachemenu_list);
            } else {
                com.dalretec.torvatix.data.model.Menus menu_list = com_dalretec_torvatix_data_model_MenusRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_MenusRealmProxy.MenusColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.Menus.class), menu_listObj, update, cache, flags);
                realmObjectCopy.realmSet$menu_list(menu_list);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object into a new row through native setters and returns its row key. The cache
     * maps each written object to its key, so shared or cyclic links reuse rows, and no proxies
     * are built for the new rows.
     */
    public static long insert(Realm realm, com.dalretec.torvatix.data.model.InitConfig.Config object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            // An object already managed by this Realm file only reports its existing key.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        long tableNativePtr = table.getNativePtr();
        InitConfig_ConfigColumnInfo columnInfo = (InitConfig_ConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        // Every other object gets a new row; no field is matched against existing rows.
        long objKey = OsObject.createRow(table);
        // The key is cached before links are written, so a link cycle back to this object finds
        // it.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitedColKey, objKey, object.realmGet$limited(), false);
        String realmGet$qq = object.realmGet$qq();
        // Null strings are skipped, leaving the new row's column as it was created.
        if (realmGet$qq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qqColKey, objKey, realmGet$qq, false);
        }

        app.data.model.PronConfig pronObj = object.realmGet$pron();
        // Links are written only when present: a cached key is reused, otherwise the target is
        // inserted first to get a key.
        if (pronObj != null) {
            Long cachepron = cache.get(pronObj);
            if (cachepron == null) {
                cachepron = com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.insert(realm, pronObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pronColKey, objKey, cachepron, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveshowColKey, objKey, object.realmGet$liveshow(), false);
        String realmGet$livemode = object.realmGet$livemode();
        if (realmGet$livemode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.livemodeColKey, objKey, realmGet$livemode, false);
        }

        app.data.model.LiveModeSecondary LiveSecondaryModeObj = object.realmGet$LiveSecondaryMode();
        if (LiveSecondaryModeObj != null) {
            Long cacheLiveSecondaryMode = cache.get(LiveSecondaryModeObj);
            if (cacheLiveSecondaryMode == null) {
                cacheLiveSecondaryMode = com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.insert(realm, LiveSecondaryModeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.LiveSecondaryModeColKey, objKey, cacheLiveSecondaryMode, false);
        }

        RealmList<app.data.model.AgeSearchConfig> age_configList = object.realmGet$age_config();
        if (age_configList != null) {
            // The list is reached through an unchecked row over the key just created, and items
            // are appended in source order.
            OsList age_configOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.age_configColKey);
            for (app.data.model.AgeSearchConfig age_configItem : age_configList) {
                Long cacheItemIndexage_config = cache.get(age_configItem);
                if (cacheItemIndexage_config == null) {
                    cacheItemIndexage_config = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.insert(realm, age_configItem, cache);
                }
                age_configOsList.addRow(cacheItemIndexage_config);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.sayhelloimgColKey, objKey, object.realmGet$sayhelloimg(), false);
        com.dalretec.torvatix.data.model.Menus menu_listObj = object.realmGet$menu_list();
        if (menu_listObj != null) {
            Long cachemenu_list = cache.get(menu_listObj);
            if (cachemenu_list == null) {
                cachemenu_list = com_dalretec_torvatix_data_model_MenusRealmProxy.insert(realm, menu_listObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.menu_listColKey, objKey, cachemenu_list, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, pointer and column info are looked up once for the whole
     * iterator, then each object follows the same steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        long tableNativePtr = table.getNativePtr();
        InitConfig_ConfigColumnInfo columnInfo = (InitConfig_ConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        com.dalretec.torvatix.data.model.InitConfig.Config object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.torvatix.data.model.InitConfig.Config) objects.next();
            // Objects already in the cache were written earlier in this batch or as a nested link,
            // so they are not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                // Objects that are already managed only record their existing key in the cache.
                if(objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.limitedColKey, objKey, object.realmGet$limited(), false);
            String realmGet$qq = object.realmGet$qq();
            if (realmGet$qq != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qqColKey, objKey, realmGet$qq, false);
            }

            app.data.model.PronConfig pronObj = object.realmGet$pron();
            if (pronObj != null) {
                Long cachepron = cache.get(pronObj);
                if (cachepron == null) {
                    cachepron = com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.insert(realm, pronObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.pronColKey, objKey, cachepron, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.liveshowColKey, objKey, object.realmGet$liveshow(), false);
            String realmGet$livemode = object.realmGet$livemode();
            if (realmGet$livemode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.livemodeColKey, objKey, realmGet$livemode, false);
            }

            app.data.model.LiveModeSecondary LiveSecondaryModeObj = object.realmGet$LiveSecondaryMode();
            if (LiveSecondaryModeObj != null) {
                Long cacheLiveSecondaryMode = cache.get(LiveSecondaryModeObj);
                if (cacheLiveSecondaryMode == null) {
                    cacheLiveSecondaryMode = com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.insert(realm, LiveSecondaryModeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.LiveSecondaryModeColKey, objKey, cacheLiveSecondaryMode, false);
            }

            RealmList<app.data.model.AgeSearchConfig> age_configList = object.realmGet$age_config();
            if (age_configList != null) {
                OsList age_configOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.age_configColKey);
                for (app.data.model.AgeSearchConfig age_configItem : age_configList) {
                    Long cacheItemIndexage_config = cache.get(age_configItem);
                    if (cacheItemIndexage_config == null) {
                        cacheItemIndexage_config = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.insert(realm, age_configItem, cache);
                    }
                    age_configOsList.addRow(cacheItemIndexage_config);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.sayhelloimgColKey, objKey, object.realmGet$sayhelloimg(), false);
            com.dalretec.torvatix.data.model.Menus menu_listObj = object.realmGet$menu_list();
            if (menu_listObj != null) {
                Long cachemenu_list = cache.get(menu_listObj);
                if (cachemenu_list == null) {
                    cachemenu_list = com_dalretec_torvatix_data_model_MenusRealmProxy.insert(realm, menu_listObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.menu_listColKey, objKey, cachemenu_list, false);
            }
        }
    }

    /**
     * Same flow as insert, but each nullable column and link is written explicitly: null strings
     * are set to null, null links are nullified, and the list is reconciled rather than only
     * appended. A new row is still created, since no lookup of existing rows is made.
     */
    public static long insertOrUpdate(Realm realm, com.dalretec.torvatix.data.model.InitConfig.Config object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        long tableNativePtr = table.getNativePtr();
        InitConfig_ConfigColumnInfo columnInfo = (InitConfig_ConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        // The key is cached before links are written, so cycles resolve to this row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitedColKey, objKey, object.realmGet$limited(), false);
        String realmGet$qq = object.realmGet$qq();
        if (realmGet$qq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qqColKey, objKey, realmGet$qq, false);
        } else {
            // Sets null explicitly rather than skipping, so the column ends up null whatever its
            // initial state.
            Table.nativeSetNull(tableNativePtr, columnInfo.qqColKey, objKey, false);
        }

        app.data.model.PronConfig pronObj = object.realmGet$pron();
        if (pronObj != null) {
            Long cachepron = cache.get(pronObj);
            if (cachepron == null) {
                cachepron = com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.insertOrUpdate(realm, pronObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pronColKey, objKey, cachepron, false);
        } else {
            // A missing link is cleared rather than left as created.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pronColKey, objKey);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveshowColKey, objKey, object.realmGet$liveshow(), false);
        String realmGet$livemode = object.realmGet$livemode();
        if (realmGet$livemode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.livemodeColKey, objKey, realmGet$livemode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.livemodeColKey, objKey, false);
        }

        app.data.model.LiveModeSecondary LiveSecondaryModeObj = object.realmGet$LiveSecondaryMode();
        if (LiveSecondaryModeObj != null) {
            Long cacheLiveSecondaryMode = cache.get(LiveSecondaryModeObj);
            if (cacheLiveSecondaryMode == null) {
                cacheLiveSecondaryMode = com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.insertOrUpdate(realm, LiveSecondaryModeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.LiveSecondaryModeColKey, objKey, cacheLiveSecondaryMode, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.LiveSecondaryModeColKey, objKey);
        }

        // The native list of the new row is opened before the source list is read, so their sizes
        // can be compared.
        OsList age_configOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.age_configColKey);
        RealmList<app.data.model.AgeSearchConfig> age_configList = object.realmGet$age_config();
        // Equal sizes keep the stored slots and overwrite them. For a fresh row this happens only
        // when the source list is empty, and the loop then does nothing.
        if (age_configList != null && age_configList.size() == age_configOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = age_configList.size();
            for (int i = 0; i < objects; i++) {
                app.data.model.AgeSearchConfig age_configItem = age_configList.get(i);
                Long cacheItemIndexage_config = cache.get(age_configItem);
                if (cacheItemIndexage_config == null) {
                    cacheItemIndexage_config = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.insertOrUpdate(realm, age_configItem, cache);
                }
                age_configOsList.setRow(i, cacheItemIndexage_config);
            }
        } else {
            // Otherwise the list is emptied and refilled; a source list of 2 items on a fresh row
            // gives removeAll on nothing, then two addRow calls.
            age_configOsList.removeAll();
            if (age_configList != null) {
                for (app.data.model.AgeSearchConfig age_configItem : age_configList) {
                    Long cacheItemIndexage_config = cache.get(age_configItem);
                    if (cacheItemIndexage_config == null) {
                        cacheItemIndexage_config = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.insertOrUpdate(realm, age_configItem, cache);
                    }
                    age_configOsList.addRow(cacheItemIndexage_config);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.sayhelloimgColKey, objKey, object.realmGet$sayhelloimg(), false);
        com.dalretec.torvatix.data.model.Menus menu_listObj = object.realmGet$menu_list();
        if (menu_listObj != null) {
            Long cachemenu_list = cache.get(menu_listObj);
            if (cachemenu_list == null) {
                cachemenu_list = com_dalretec_torvatix_data_model_MenusRealmProxy.insertOrUpdate(realm, menu_listObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.menu_listColKey, objKey, cachemenu_list, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.menu_listColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps, looking up the table and column
     * info once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        long tableNativePtr = table.getNativePtr();
        InitConfig_ConfigColumnInfo columnInfo = (InitConfig_ConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalretec.torvatix.data.model.InitConfig.Config.class);
        com.dalretec.torvatix.data.model.InitConfig.Config object = null;
        while (objects.hasNext()) {
            object = (com.dalretec.torvatix.data.model.InitConfig.Config) objects.next();
            // Skips objects the cache already covers, written earlier in this batch or as a nested
            // link.
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if(objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.limitedColKey, objKey, object.realmGet$limited(), false);
            String realmGet$qq = object.realmGet$qq();
            if (realmGet$qq != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qqColKey, objKey, realmGet$qq, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qqColKey, objKey, false);
            }

            app.data.model.PronConfig pronObj = object.realmGet$pron();
            if (pronObj != null) {
                Long cachepron = cache.get(pronObj);
                if (cachepron == null) {
                    cachepron = com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.insertOrUpdate(realm, pronObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.pronColKey, objKey, cachepron, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.pronColKey, objKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.liveshowColKey, objKey, object.realmGet$liveshow(), false);
            String realmGet$livemode = object.realmGet$livemode();
            if (realmGet$livemode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.livemodeColKey, objKey, realmGet$livemode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.livemodeColKey, objKey, false);
            }

            app.data.model.LiveModeSecondary LiveSecondaryModeObj = object.realmGet$LiveSecondaryMode();
            if (LiveSecondaryModeObj != null) {
                Long cacheLiveSecondaryMode = cache.get(LiveSecondaryModeObj);
                if (cacheLiveSecondaryMode == null) {
                    cacheLiveSecondaryMode = com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.insertOrUpdate(realm, LiveSecondaryModeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.LiveSecondaryModeColKey, objKey, cacheLiveSecondaryMode, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.LiveSecondaryModeColKey, objKey);
            }

            OsList age_configOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.age_configColKey);
            RealmList<app.data.model.AgeSearchConfig> age_configList = object.realmGet$age_config();
            if (age_configList != null && age_configList.size() == age_configOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = age_configList.size();
                for (int i = 0; i < objectCount; i++) {
                    app.data.model.AgeSearchConfig age_configItem = age_configList.get(i);
                    Long cacheItemIndexage_config = cache.get(age_configItem);
                    if (cacheItemIndexage_config == null) {
                        cacheItemIndexage_config = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.insertOrUpdate(realm, age_configItem, cache);
                    }
                    age_configOsList.setRow(i, cacheItemIndexage_config);
                }
            } else {
                age_configOsList.removeAll();
                if (age_configList != null) {
                    for (app.data.model.AgeSearchConfig age_configItem : age_configList) {
                        Long cacheItemIndexage_config = cache.get(age_configItem);
                        if (cacheItemIndexage_config == null) {
                            cacheItemIndexage_config = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.insertOrUpdate(realm, age_configItem, cache);
                        }
                        age_configOsList.addRow(cacheItemIndexage_config);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.sayhelloimgColKey, objKey, object.realmGet$sayhelloimg(), false);
            com.dalretec.torvatix.data.model.Menus menu_listObj = object.realmGet$menu_list();
            if (menu_listObj != null) {
                Long cachemenu_list = cache.get(menu_listObj);
                if (cachemenu_list == null) {
                    cachemenu_list = com_dalretec_torvatix_data_model_MenusRealmProxy.insertOrUpdate(realm, menu_listObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.menu_listColKey, objKey, cachemenu_list, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.menu_listColKey, objKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache
     * maps each managed object to its copy and to the shallowest depth at which it was reached, so
     * a shared object becomes one unmanaged instance.
     */
    public static com.dalretec.torvatix.data.model.InitConfig.Config createDetachedCopy(com.dalretec.torvatix.data.model.InitConfig.Config realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, the result is null, which becomes a null link on the
        // parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalretec.torvatix.data.model.InitConfig.Config unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalretec.torvatix.data.model.InitConfig.Config();
            // The new copy is cached before its fields are filled, so a cycle back here returns
            // this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at an equal or deeper level: the earlier copy already has at least
                // as much depth below it, so it is returned as it is.
                return (com.dalretec.torvatix.data.model.InitConfig.Config) cachedObject.object;
            }
            // Reached at a shallower level: the same instance is filled again so its links can go
            // deeper. For example, first seen at depth 2 with maxDepth 3 and now reached at depth
            // 1, its links are copied to depth 2 instead of depth 3.
            unmanagedObject = (com.dalretec.torvatix.data.model.InitConfig.Config) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com.dalretec.torvatix.data.model.InitConfig.Config unmanagedCopy = unmanagedObject;
        com.dalretec.torvatix.data.model.InitConfig.Config realmSource = realmObject;
        unmanagedCopy.realmSet$limited(realmSource.realmGet$limited());
        unmanagedCopy.realmSet$qq(realmSource.realmGet$qq());

        // Deep copy of pron
        unmanagedCopy.realmSet$pron(com_dalretec_torvatix_data_model_InitConfig_Config_PronRealmProxy.createDetachedCopy(realmSource.realmGet$pron(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$liveshow(realmSource.realmGet$liveshow());
        unmanagedCopy.realmSet$livemode(realmSource.realmGet$livemode());

        // Deep copy of LiveSecondaryMode
        unmanagedCopy.realmSet$LiveSecondaryMode(com_dalretec_torvatix_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy.createDetachedCopy(realmSource.realmGet$LiveSecondaryMode(), currentDepth + 1, maxDepth, cache));

        // Deep copy of age_config
        if (currentDepth == maxDepth) {
            // At the depth limit, the list on the copy is left null rather than empty.
            unmanagedCopy.realmSet$age_config(null);
        } else {
            // Below the limit, each item is copied at the next depth and appended in order; an
            // item that comes back null is still added.
            RealmList<app.data.model.AgeSearchConfig> managedage_configList = realmSource.realmGet$age_config();
            RealmList<app.data.model.AgeSearchConfig> unmanagedage_configList = new RealmList<app.data.model.AgeSearchConfig>();
            unmanagedCopy.realmSet$age_config(unmanagedage_configList);
            int nextDepth = currentDepth + 1;
            int size = managedage_configList.size();
            for (int i = 0; i < size; i++) {
                app.data.model.AgeSearchConfig item = com_dalretec_torvatix_data_model_AgeSearchConfigRealmProxy.createDetachedCopy(managedage_configList.get(i), nextDepth, maxDepth, cache);
                unmanagedage_configList.add(item);
            }
        }
        unmanagedCopy.realmSet$sayhelloimg(realmSource.realmGet$sayhelloimg());

        // Deep copy of menu_list
        unmanagedCopy.realmSet$menu_list(com_dalretec_torvatix_data_model_MenusRealmProxy.createDetachedCopy(realmSource.realmGet$menu_list(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Gives the values of scalar fields, the type name of each non-null link and the size of the
     * list, without following links into their contents.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported as such instead of having its columns read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InitConfig_Config = proxy[");
        stringBuilder.append("{limited:");
        stringBuilder.append(realmGet$limited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qq:");
        stringBuilder.append(realmGet$qq() != null ? realmGet$qq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pron:");
        stringBuilder.append(realmGet$pron() != null ? "InitConfig_Config_Pron" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveshow:");
        stringBuilder.append(realmGet$liveshow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livemode:");
        stringBuilder.append(realmGet$livemode() != null ? realmGet$livemode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LiveSecondaryMode:");
        stringBuilder.append(realmGet$LiveSecondaryMode() != null ? "InitConfig_Config_LiveModeSecondary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{age_config:");
        // Shows only the count, e.g. RealmList<AgeSearchConfig>[3].
        stringBuilder.append("RealmList<AgeSearchConfig>[").append(realmGet$age_config().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sayhelloimg:");
        stringBuilder.append(realmGet$sayhelloimg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menu_list:");
        stringBuilder.append(realmGet$menu_list() != null ? "Menus" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding, so the static helpers and other proxies can read its Realm and
     * object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the file path, table name and object key, so proxies for the same row hash alike
     * whatever their version or frozen state.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xor of its two halves: key 5 gives 5, and key
        // 4294967296 gives 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are of this class and point at the same object key in
     * the same table of the same file, seen at the same version and with the same frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an unmanaged Config is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy aInitConfig_Config = (com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy)o;

        BaseRealm otherRealm = aInitConfig_Config.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at different Realm versions counts as different, so a frozen snapshot
        // differs from a later one.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInitConfig_Config.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aInitConfig_Config.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
