package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.Beauty;

import app.data.model.AppConfig;
import app.data.model.InitConfig;
import app.data.model.KeyedIcon;
import app.data.model.LabelCategories;
import app.data.model.PayListItem;
import app.data.model.PersonProfile;
import app.data.model.ReportEntry;
import app.data.model.SettingGuess;
import app.data.model.TabItem;
import app.data.model.UpgradeInfo;
import app.data.model.GoodsItem;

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

/**
 * Managed form of InitConfig, backed by a native row. The getters and setters it declares override
 * the plain model accessors, so code holding an InitConfig transparently reads and writes the
 * database when the instance is this proxy. Instance state is filled by realm$injectObjectContext;
 * the static members are entry points used when objects of this type are created, copied, inserted
 * or detached.
 */
public class com_dalretec_torvatix_data_model_InitConfigRealmProxy extends InitConfig
        implements RealmObjectProxy,
                   com_dalretec_torvatix_data_model_InitConfigRealmProxyInterface {

    /**
     * Reads the primary key straight from the row after checking that the Realm is still open and
     * usable on this thread. The column is an INTEGER column, which the row returns as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Narrows the stored long to int. Every writer in this file stores an int value
        // (OsObjectBuilder.addInteger with an Integer, createRowWithPrimaryKey with
        // realmGet$_id()), so the stored values come from the int range.
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo._idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is accepted and
     * ignored, because the row was created with its key already in place; after construction any
     * call is an error, even one that passes the current value.
     */
    @Override
    public void realmSet$_id(int value) {
        if (this.proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so a closed or wrong-thread Realm reports that problem
        // instead of the primary-key message.
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Holds the internal table name for this type; getSimpleClassName returns it and
     * InitConfigColumnInfo and the schema builder use the same literal.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InitConfig";
    }

    /**
     * Caches the native column key of each of the 17 persisted properties so the accessors never
     * have to look a column up by name. One instance is shared by every proxy of this type for a
     * given schema, and copies are made through the copy methods below.
     */
    public static final class InitConfigColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key returned by addColumnDetails for the property of the matching
         * name; it is only meaningful for the schema it was read from.
         */
        public long _idColKey;
        public long configColKey;
        public long hometabColKey;
        public long blogtabColKey;
        public long videotabColKey;
        public long guesstabColKey;
        public long reportlistsColKey;
        public long hotcellbuttonColKey;
        public long productsColKey;
        public long paymodeColKey;
        public long beautyColKey;
        public long settingColKey;
        public long labelColKey;
        public long tabPeopleColKey;
        public long other_reportlistColKey;
        public long versionInfoColKey;
        public long initConfigIconsColKey;

        /**
         * Resolves every column key from the "InitConfig" object schema. The 17 passed to the
         * superclass is the number of columns it tracks and matches the 17 properties declared in
         * createExpectedObjectSchemaInfo; adding a property means changing both counts and adding
         * a line here.
         */
        public InitConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InitConfig");
            // The public and internal property names are the same for every column here, so each
            // name appears twice.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.configColKey = addColumnDetails("config", "config", objectSchemaInfo);
            this.hometabColKey = addColumnDetails("hometab", "hometab", objectSchemaInfo);
            this.blogtabColKey = addColumnDetails("blogtab", "blogtab", objectSchemaInfo);
            this.videotabColKey = addColumnDetails("videotab", "videotab", objectSchemaInfo);
            this.guesstabColKey = addColumnDetails("guesstab", "guesstab", objectSchemaInfo);
            this.reportlistsColKey = addColumnDetails("reportlists", "reportlists", objectSchemaInfo);
            this.hotcellbuttonColKey = addColumnDetails("hotcellbutton", "hotcellbutton", objectSchemaInfo);
            this.productsColKey = addColumnDetails("products", "products", objectSchemaInfo);
            this.paymodeColKey = addColumnDetails("paymode", "paymode", objectSchemaInfo);
            this.beautyColKey = addColumnDetails("beauty", "beauty", objectSchemaInfo);
            this.settingColKey = addColumnDetails("setting", "setting", objectSchemaInfo);
            this.labelColKey = addColumnDetails("label", "label", objectSchemaInfo);
            this.tabPeopleColKey = addColumnDetails("tabPeople", "tabPeople", objectSchemaInfo);
            this.other_reportlistColKey = addColumnDetails("other_reportlist", "other_reportlist", objectSchemaInfo);
            this.versionInfoColKey = addColumnDetails("versionInfo", "versionInfo", objectSchemaInfo);
            this.initConfigIconsColKey = addColumnDetails("initConfigIcons", "initConfigIcons", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass records whether the copy may be
         * changed, and copy(src, this) then transfers all 17 keys.
         */
        public InitConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh copy that can be marked mutable or not, leaving this instance untouched.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new InitConfigColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be InitConfigColumnInfo instances, or the casts throw
         * ClassCastException. Every key field is copied one by one, so a new column needs a line
         * here as well as in the constructor, or the copy keeps a stale key.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InitConfigColumnInfo src = (InitConfigColumnInfo) rawSrc;
            final InitConfigColumnInfo dst = (InitConfigColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.configColKey = src.configColKey;
            dst.hometabColKey = src.hometabColKey;
            dst.blogtabColKey = src.blogtabColKey;
            dst.videotabColKey = src.videotabColKey;
            dst.guesstabColKey = src.guesstabColKey;
            dst.reportlistsColKey = src.reportlistsColKey;
            dst.hotcellbuttonColKey = src.hotcellbuttonColKey;
            dst.productsColKey = src.productsColKey;
            dst.paymodeColKey = src.paymodeColKey;
            dst.beautyColKey = src.beautyColKey;
            dst.settingColKey = src.settingColKey;
            dst.labelColKey = src.labelColKey;
            dst.tabPeopleColKey = src.tabPeopleColKey;
            dst.other_reportlistColKey = src.other_reportlistColKey;
            dst.versionInfoColKey = src.versionInfoColKey;
            dst.initConfigIconsColKey = src.initConfigIconsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * the schema description is shared rather than rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor below dereferences them
     * without a null check.
     */
    private InitConfigColumnInfo columnInfo;
    private ProxyState<InitConfig> proxyState;
    /**
     * Per-proxy caches of the list wrappers, filled lazily by the list getters so repeated calls
     * return the same RealmList for the same native list.
     */
    private RealmList<TabItem> hometabRealmList;
    private RealmList<TabItem> blogtabRealmList;
    private RealmList<TabItem> videotabRealmList;
    private RealmList<TabItem> guesstabRealmList;
    private RealmList<ReportEntry> reportlistsRealmList;
    private RealmList<String> hotcellbuttonRealmList;
    private RealmList<GoodsItem> productsRealmList;
    private RealmList<PayListItem> paymodeRealmList;
    private RealmList<ReportEntry> other_reportlistRealmList;
    private RealmList<KeyedIcon> initConfigIconsRealmList;

    /**
     * Assumes proxyState was already set, as realm$injectObjectContext does; marking construction
     * finished switches the setters from their construction path (default values, copying
     * unmanaged input) to the normal path that writes straight to the row.
     */
    public com_dalretec_torvatix_data_model_InitConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info and construction flags from BaseRealm.objectContext and
     * stores them in a new ProxyState. The early return makes a second call a no-op, so the state
     * captured first is never replaced by a later context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled with set(...) by the caller, as newProxyInstance and
        // copyOrUpdate do; reading it unfilled would give this proxy whatever values it holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InitConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InitConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link column is empty; otherwise asks the Realm for a managed AppConfig
     * object bound to the linked row key.
     */
    @Override
    @SuppressWarnings("cast")
    public AppConfig realmGet$config() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.configColKey)) {
            return null;
        }
        // The false and the empty list are the acceptDefaultValue flag and the exclude list for
        // the new proxy, so the returned object is built in its normal, fully constructed mode.
        return (AppConfig) this.proxyState.getRealm$realm().get(AppConfig.class, this.proxyState.getRow$realm().getLink(this.columnInfo.configColKey), false, Collections.<String>emptyList());
    }

    /**
     * Two paths: while this proxy is under construction the value may be unmanaged and is copied
     * into the Realm first; afterwards it must already be a managed object of this Realm, and null
     * clears the link.
     */
    @Override
    public void realmSet$config(AppConfig value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            // Default values assigned during construction are dropped unless the creating call
            // asked for them to be accepted.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list will be filled by the caller (for instance from
            // JSON in createOrUpdateUsingJsonObject), so a default set during construction is
            // ignored rather than written and then overwritten.
            if (this.proxyState.getExcludeFields$realm().contains("config")) {
                return;
            }
            // An unmanaged value has no row key, so it is copied into the Realm and the managed
            // copy is linked instead; the caller's object stays unmanaged.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.configColKey);
            } else {
                this.proxyState.checkValidObject(value);
                // Writes through the table with the trailing flag set to true, unlike the plain
                // Row.setLink used once construction has finished.
                row.getTable().setLink(this.columnInfo.configColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Normal path: the Realm must be valid and on this thread before the row is touched.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.configColKey);
            return;
        }
        // Checks the value is a usable managed object of this Realm before its row key is read; an
        // unmanaged object has no row key to link.
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.configColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the live list bound to the hometab link column. The first call wraps the native
     * list; later calls return the same wrapper, which stays bound to this row.
     */
    @Override
    public RealmList<TabItem> realmGet$hometab() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hometabRealmList != null) {
            return hometabRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hometabColKey);
            hometabRealmList = new RealmList<TabItem>(TabItem.class, osList, this.proxyState.getRealm$realm());
            return hometabRealmList;
        }
    }

    /**
     * Replaces the contents of the hometab list with the given items. Null or an empty list leaves
     * the stored list empty. During construction the defaults and exclude checks apply as for
     * to-one links, and the assignment then falls through to the common write path below.
     */
    @Override
    public void realmSet$hometab(RealmList<TabItem> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("hometab")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list in which null and already managed items
            // are kept as they are and every other item is replaced by its managed copy from
            // copyToRealm, so every non-null entry has a row key when the write loop reads it.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<TabItem> original = value;
                value = new RealmList<TabItem>();
                for (TabItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the write path is shared by both modes; the native list is fetched fresh from
        // the row rather than from hometabRealmList.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.hometabColKey);
        // Equal lengths are overwritten in place with setRow, and any other case empties the list
        // and appends. For example, 3 stored items and a new list of 3 take three setRow calls; a
        // new list of 2 takes removeAll and then two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null check, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy wrapper as realmGet$hometab, bound to the blogtab column and holding TabItem
     * objects.
     */
    @Override
    public RealmList<TabItem> realmGet$blogtab() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (blogtabRealmList != null) {
            return blogtabRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.blogtabColKey);
            blogtabRealmList = new RealmList<TabItem>(TabItem.class, osList, this.proxyState.getRealm$realm());
            return blogtabRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$hometab, for the blogtab column; both columns link to the
     * InitConfig_Tab table but hold independent lists.
     */
    @Override
    public void realmSet$blogtab(RealmList<TabItem> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("blogtab")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<TabItem> original = value;
                value = new RealmList<TabItem>();
                for (TabItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.blogtabColKey);
        // Same length rule as hometab: equal sizes are rewritten slot by slot, other sizes are
        // cleared and rebuilt.
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazy wrapper for the videotab list, cached in videotabRealmList after the first call.
     */
    @Override
    public RealmList<TabItem> realmGet$videotab() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videotabRealmList != null) {
            return videotabRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videotabColKey);
            videotabRealmList = new RealmList<TabItem>(TabItem.class, osList, this.proxyState.getRealm$realm());
            return videotabRealmList;
        }
    }

    /**
     * Replaces the videotab list under the same construction, copying and length rules as
     * realmSet$hometab; null empties it.
     */
    @Override
    public void realmSet$videotab(RealmList<TabItem> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("videotab")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<TabItem> original = value;
                value = new RealmList<TabItem>();
                for (TabItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.videotabColKey);
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazy wrapper for the guesstab list, cached in guesstabRealmList after the first call.
     */
    @Override
    public RealmList<TabItem> realmGet$guesstab() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (guesstabRealmList != null) {
            return guesstabRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.guesstabColKey);
            guesstabRealmList = new RealmList<TabItem>(TabItem.class, osList, this.proxyState.getRealm$realm());
            return guesstabRealmList;
        }
    }

    /**
     * Replaces the guesstab list; an unmanaged input is first turned into managed items when this
     * proxy is under construction.
     */
    @Override
    public void realmSet$guesstab(RealmList<TabItem> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("guesstab")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<TabItem> original = value;
                value = new RealmList<TabItem>();
                for (TabItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.guesstabColKey);
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TabItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazy wrapper for the reportlists list of ReportEntry objects, cached after the first call.
     */
    @Override
    public RealmList<ReportEntry> realmGet$reportlists() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (reportlistsRealmList != null) {
            return reportlistsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reportlistsColKey);
            reportlistsRealmList = new RealmList<ReportEntry>(ReportEntry.class, osList, this.proxyState.getRealm$realm());
            return reportlistsRealmList;
        }
    }

    /**
     * Replaces the reportlists list with the same rules as the tab lists; reportlists and
     * other_reportlist link to the same Reportlist table but are separate columns.
     */
    @Override
    public void realmSet$reportlists(RealmList<ReportEntry> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("reportlists")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<ReportEntry> original = value;
                value = new RealmList<ReportEntry>();
                for (ReportEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.reportlistsColKey);
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReportEntry linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReportEntry linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Unlike the object lists, this column holds plain strings, so it is opened as a value list of
     * type STRING_LIST rather than a model list.
     */
    @Override
    public RealmList<String> realmGet$hotcellbutton() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hotcellbuttonRealmList != null) {
            return hotcellbuttonRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.hotcellbuttonColKey, RealmFieldType.STRING_LIST);
            hotcellbuttonRealmList = new RealmList<String>(String.class, osList, this.proxyState.getRealm$realm());
            return hotcellbuttonRealmList;
        }
    }

    /**
     * No copy step is needed during construction because strings have no managed form; only the
     * defaults and exclude checks apply.
     */
    @Override
    public void realmSet$hotcellbutton(RealmList<String> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("hotcellbutton")) {
                return;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.hotcellbuttonColKey, RealmFieldType.STRING_LIST);
        // The string list is always cleared and refilled in full, with no in-place overwrite for
        // equal lengths; null leaves it empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            String linkedObject = value.get(i);
            // The schema declares this value list as not required, so null entries are stored as
            // nulls rather than dropped; a list of ["a", null] is written as addString("a"),
            // addNull().
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Lazy wrapper for the products list of GoodsItem objects, cached after the first call.
     */
    @Override
    public RealmList<GoodsItem> realmGet$products() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColKey);
            productsRealmList = new RealmList<GoodsItem>(GoodsItem.class, osList, this.proxyState.getRealm$realm());
            return productsRealmList;
        }
    }

    /**
     * Replaces the products list under the same rules as the other object lists; the column links
     * to the GoodsListBean table.
     */
    @Override
    public void realmSet$products(RealmList<GoodsItem> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("products")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<GoodsItem> original = value;
                value = new RealmList<GoodsItem>();
                for (GoodsItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.productsColKey);
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GoodsItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GoodsItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazy wrapper for the paymode list of PayListItem objects, cached after the first call.
     */
    @Override
    public RealmList<PayListItem> realmGet$paymode() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paymodeRealmList != null) {
            return paymodeRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymodeColKey);
            paymodeRealmList = new RealmList<PayListItem>(PayListItem.class, osList, this.proxyState.getRealm$realm());
            return paymodeRealmList;
        }
    }

    /**
     * Replaces the paymode list under the same rules as the other object lists; the column links
     * to the PayListBean table.
     */
    @Override
    public void realmSet$paymode(RealmList<PayListItem> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("paymode")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<PayListItem> original = value;
                value = new RealmList<PayListItem>();
                for (PayListItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.paymodeColKey);
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PayListItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PayListItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the linked Beauty object, or null when the link is empty; a new managed object is
     * built on each call rather than cached.
     */
    @Override
    @SuppressWarnings("cast")
    public Beauty realmGet$beauty() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.beautyColKey)) {
            return null;
        }
        return (Beauty) this.proxyState.getRealm$realm().get(Beauty.class, this.proxyState.getRow$realm().getLink(this.columnInfo.beautyColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path rules as realmSet$config, for the beauty link: copy unmanaged values in during
     * construction, require a managed value afterwards, null clears.
     */
    @Override
    public void realmSet$beauty(Beauty value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("beauty")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.beautyColKey);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.beautyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.beautyColKey);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.beautyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the linked SettingGuess object from the Setting table, or null when the link is
     * empty.
     */
    @Override
    @SuppressWarnings("cast")
    public SettingGuess realmGet$setting() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.settingColKey)) {
            return null;
        }
        return (SettingGuess) this.proxyState.getRealm$realm().get(SettingGuess.class, this.proxyState.getRow$realm().getLink(this.columnInfo.settingColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the setting link under the same construction and validity rules as
     * realmSet$config.
     */
    @Override
    public void realmSet$setting(SettingGuess value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("setting")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.settingColKey);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.settingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.settingColKey);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.settingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the linked LabelCategories object from the Label table, or null when the link is
     * empty.
     */
    @Override
    @SuppressWarnings("cast")
    public LabelCategories realmGet$label() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.labelColKey)) {
            return null;
        }
        return (LabelCategories) this.proxyState.getRealm$realm().get(LabelCategories.class, this.proxyState.getRow$realm().getLink(this.columnInfo.labelColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the label link; during construction an unmanaged value is first copied into
     * the Realm.
     */
    @Override
    public void realmSet$label(LabelCategories value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("label")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.labelColKey);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.labelColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.labelColKey);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.labelColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the linked PersonProfile object from the TabPeople table, or null when the link is
     * empty.
     */
    @Override
    @SuppressWarnings("cast")
    public PersonProfile realmGet$tabPeople() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.tabPeopleColKey)) {
            return null;
        }
        return (PersonProfile) this.proxyState.getRealm$realm().get(PersonProfile.class, this.proxyState.getRow$realm().getLink(this.columnInfo.tabPeopleColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the tabPeople link under the same rules as the other to-one setters.
     */
    @Override
    public void realmSet$tabPeople(PersonProfile value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("tabPeople")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.tabPeopleColKey);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.tabPeopleColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.tabPeopleColKey);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.tabPeopleColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Lazy wrapper for the other_reportlist list, kept separately from the reportlists wrapper
     * even though both hold ReportEntry objects.
     */
    @Override
    public RealmList<ReportEntry> realmGet$other_reportlist() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (other_reportlistRealmList != null) {
            return other_reportlistRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.other_reportlistColKey);
            other_reportlistRealmList = new RealmList<ReportEntry>(ReportEntry.class, osList, this.proxyState.getRealm$realm());
            return other_reportlistRealmList;
        }
    }

    /**
     * Replaces the other_reportlist list under the same rules as realmSet$reportlists; the two
     * lists may link to the same ReportEntry rows.
     */
    @Override
    public void realmSet$other_reportlist(RealmList<ReportEntry> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("other_reportlist")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<ReportEntry> original = value;
                value = new RealmList<ReportEntry>();
                for (ReportEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.other_reportlistColKey);
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReportEntry linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReportEntry linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the linked UpgradeInfo object from the InitConfig_Upgrade table, or null when the
     * link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public UpgradeInfo realmGet$versionInfo() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.versionInfoColKey)) {
            return null;
        }
        return (UpgradeInfo) this.proxyState.getRealm$realm().get(UpgradeInfo.class, this.proxyState.getRow$realm().getLink(this.columnInfo.versionInfoColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the versionInfo link under the same rules as the other to-one setters.
     */
    @Override
    public void realmSet$versionInfo(UpgradeInfo value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("versionInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.versionInfoColKey);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.versionInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.versionInfoColKey);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.getRow$realm().setLink(this.columnInfo.versionInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Lazy wrapper for the initConfigIcons list of KeyedIcon objects, cached after the first call.
     */
    @Override
    public RealmList<KeyedIcon> realmGet$initConfigIcons() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (initConfigIconsRealmList != null) {
            return initConfigIconsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.initConfigIconsColKey);
            initConfigIconsRealmList = new RealmList<KeyedIcon>(KeyedIcon.class, osList, this.proxyState.getRealm$realm());
            return initConfigIconsRealmList;
        }
    }

    /**
     * Replaces the initConfigIcons list under the same rules as the other object lists; the column
     * links to the InitConfig_Icon table.
     */
    @Override
    public void realmSet$initConfigIcons(RealmList<KeyedIcon> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("initConfigIcons")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<KeyedIcon> original = value;
                value = new RealmList<KeyedIcon>();
                for (KeyedIcon item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.initConfigIconsColKey);
        if (value != null && value.size() == osList.size()) {
            // lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyedIcon linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyedIcon linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: the integer primary key, seven to-one links, eight
     * object lists and one string list, 17 properties in all. Each link names its target by
     * internal table name, which need not match the Java type name: products is declared against
     * GoodsListBean while its Java element type is GoodsItem.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 17 is the number of persisted properties declared below and the 0 is the number of
        // computed properties; the false means this is not an embedded type.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "InitConfig", false, 17, 0);
        // The three flags mark _id as the primary key, not separately indexed, and required, so it
        // can never hold null.
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.INTEGER, true, false, true);
        // Object links are stored by row key into the named table; the link column itself may be
        // empty, which the getters report as null.
        builder.addPersistedLinkProperty(NO_ALIAS, "config", RealmFieldType.OBJECT, "InitConfig_Config");
        builder.addPersistedLinkProperty(NO_ALIAS, "hometab", RealmFieldType.LIST, "InitConfig_Tab");
        builder.addPersistedLinkProperty(NO_ALIAS, "blogtab", RealmFieldType.LIST, "InitConfig_Tab");
        builder.addPersistedLinkProperty(NO_ALIAS, "videotab", RealmFieldType.LIST, "InitConfig_Tab");
        builder.addPersistedLinkProperty(NO_ALIAS, "guesstab", RealmFieldType.LIST, "InitConfig_Tab");
        builder.addPersistedLinkProperty(NO_ALIAS, "reportlists", RealmFieldType.LIST, "Reportlist");
        // The false makes the list elements optional, which is why the setters and inserters store
        // null strings with addNull.
        builder.addPersistedValueListProperty(NO_ALIAS, "hotcellbutton", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "products", RealmFieldType.LIST, "GoodsListBean");
        builder.addPersistedLinkProperty(NO_ALIAS, "paymode", RealmFieldType.LIST, "PayListBean");
        builder.addPersistedLinkProperty(NO_ALIAS, "beauty", RealmFieldType.OBJECT, "Beauty");
        builder.addPersistedLinkProperty(NO_ALIAS, "setting", RealmFieldType.OBJECT, "Setting");
        builder.addPersistedLinkProperty(NO_ALIAS, "label", RealmFieldType.OBJECT, "Label");
        builder.addPersistedLinkProperty(NO_ALIAS, "tabPeople", RealmFieldType.OBJECT, "TabPeople");
        builder.addPersistedLinkProperty(NO_ALIAS, "other_reportlist", RealmFieldType.LIST, "Reportlist");
        builder.addPersistedLinkProperty(NO_ALIAS, "versionInfo", RealmFieldType.OBJECT, "InitConfig_Upgrade");
        builder.addPersistedLinkProperty(NO_ALIAS, "initConfigIcons", RealmFieldType.LIST, "InitConfig_Icon");
        return builder.build();
    }

    /**
     * Gives the schema built at class load, so every caller sees the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key cache for the given schema; the keys it holds belong to that
     * schema only.
     */
    public static InitConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InitConfigColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name "InitConfig", the same one used by the schema builder and
     * the column info.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Imports one JSON object. With update set, an existing row whose _id matches is reused;
     * otherwise a new row is created with the JSON's _id. Every property present in the JSON is
     * then written, an explicit null clears it, and properties absent from the JSON keep their
     * current or default values. Linked objects are imported recursively by their own proxies with
     * the same update flag.
     */
    public static InitConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 16 is the number of non-key properties that can be listed; _id itself is
        // never excluded.
        final List<String> excludeFields = new ArrayList<String>(16);
        com_dalretec_torvatix_data_model_InitConfigRealmProxy obj = null;
        // The lookup path runs only on update; a missing row or a null _id leaves obj null, which
        // sends control to the create path below.
        if (update) {
            Table table = realm.getTable(InitConfig.class);
            long pkColumnKey = ((InitConfigColumnInfo) realm.getSchema().getColumnInfo(InitConfig.class))._idColKey;
            long rowIndex = Table.NO_MATCH;
            // With a null _id there is no key to search for, so rowIndex stays NO_MATCH and a new
            // object is made instead.
            if (!json.isNull("_id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("_id"));
            }
            // On a match a proxy is bound directly to the found row, with default values rejected
            // so nothing in the existing row is overwritten by constructor defaults.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The object context is set only around the constructor call that reads it,
                    // and the finally block clears it even when construction throws, so no later
                    // proxy picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InitConfig.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalretec_torvatix_data_model_InitConfigRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Create path. Each property the JSON supplies is added to the exclude list so any default
        // assigned during construction is skipped for it; the JSON value is written afterwards
        // instead. For example, JSON with only _id and hometab excludes hometab alone and lets
        // every other default through.
        if (obj == null) {
            if (json.has("config")) {
                excludeFields.add("config");
            }
            if (json.has("hometab")) {
                excludeFields.add("hometab");
            }
            if (json.has("blogtab")) {
                excludeFields.add("blogtab");
            }
            if (json.has("videotab")) {
                excludeFields.add("videotab");
            }
            if (json.has("guesstab")) {
                excludeFields.add("guesstab");
            }
            if (json.has("reportlists")) {
                excludeFields.add("reportlists");
            }
            if (json.has("hotcellbutton")) {
                excludeFields.add("hotcellbutton");
            }
            if (json.has("products")) {
                excludeFields.add("products");
            }
            if (json.has("paymode")) {
                excludeFields.add("paymode");
            }
            if (json.has("beauty")) {
                excludeFields.add("beauty");
            }
            if (json.has("setting")) {
                excludeFields.add("setting");
            }
            if (json.has("label")) {
                excludeFields.add("label");
            }
            if (json.has("tabPeople")) {
                excludeFields.add("tabPeople");
            }
            if (json.has("other_reportlist")) {
                excludeFields.add("other_reportlist");
            }
            if (json.has("versionInfo")) {
                excludeFields.add("versionInfo");
            }
            if (json.has("initConfigIcons")) {
                excludeFields.add("initConfigIcons");
            }
            // The primary key must be present; a present null creates the object with a null key
            // value, and a number creates it with that value read as an int.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.com_dalretec_torvatix_data_model_InitConfigRealmProxy) realm.createObjectInternal(InitConfig.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalretec_torvatix_data_model_InitConfigRealmProxy) realm.createObjectInternal(InitConfig.class, json.getInt("_id"), true, excludeFields);
                }
            } else {
                // A JSON object without _id cannot be imported by this method, since both creating
                // and matching a row need the key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // From here on obj is set on both paths, and each block writes only properties the JSON
        // contains. The linked object is imported first and its managed result then linked.
        if (json.has("config")) {
            if (json.isNull("config")) {
                obj.realmSet$config(null);
            } else {
                AppConfig configObj = com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("config"), update);
                obj.realmSet$config(configObj);
            }
        }
        // A JSON null clears the list through the setter; a JSON array replaces the list's
        // contents.
        if (json.has("hometab")) {
            if (json.isNull("hometab")) {
                obj.realmSet$hometab(null);
            } else {
                // The list is cleared first so the array replaces, rather than extends, any
                // entries already stored on an updated row. Each array element must be a JSON
                // object, which is imported through the InitConfig_Tab proxy and appended in
                // order.
                obj.realmGet$hometab().clear();
                JSONArray array = json.getJSONArray("hometab");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TabItem tabItemObj = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$hometab().add(tabItemObj);
                }
            }
        }
        if (json.has("blogtab")) {
            if (json.isNull("blogtab")) {
                obj.realmSet$blogtab(null);
            } else {
                obj.realmGet$blogtab().clear();
                JSONArray array = json.getJSONArray("blogtab");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TabItem tabItemObj = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$blogtab().add(tabItemObj);
                }
            }
        }
        if (json.has("videotab")) {
            if (json.isNull("videotab")) {
                obj.realmSet$videotab(null);
            } else {
                obj.realmGet$videotab().clear();
                JSONArray array = json.getJSONArray("videotab");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TabItem tabItemObj = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$videotab().add(tabItemObj);
                }
            }
        }
        if (json.has("guesstab")) {
            if (json.isNull("guesstab")) {
                obj.realmSet$guesstab(null);
            } else {
                obj.realmGet$guesstab().clear();
                JSONArray array = json.getJSONArray("guesstab");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    TabItem tabItemObj = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$guesstab().add(tabItemObj);
                }
            }
        }
        if (json.has("reportlists")) {
            if (json.isNull("reportlists")) {
                obj.realmSet$reportlists(null);
            } else {
                obj.realmGet$reportlists().clear();
                JSONArray array = json.getJSONArray("reportlists");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ReportEntry reportEntryObj = com_dalretec_torvatix_data_model_ReportlistRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$reportlists().add(reportEntryObj);
                }
            }
        }
        // The string list is handled by a shared helper that reads the hotcellbutton key of the
        // JSON object, with the same update flag as the other fields.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$hotcellbutton(), json, "hotcellbutton", update);
        if (json.has("products")) {
            if (json.isNull("products")) {
                obj.realmSet$products(null);
            } else {
                obj.realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    GoodsItem goodsListBeanObj = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$products().add(goodsListBeanObj);
                }
            }
        }
        if (json.has("paymode")) {
            if (json.isNull("paymode")) {
                obj.realmSet$paymode(null);
            } else {
                obj.realmGet$paymode().clear();
                JSONArray array = json.getJSONArray("paymode");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    PayListItem payListBeanObj = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$paymode().add(payListBeanObj);
                }
            }
        }
        // The to-one links from here on follow the config pattern: null clears the link, an object
        // is imported by its proxy and the result is linked.
        if (json.has("beauty")) {
            if (json.isNull("beauty")) {
                obj.realmSet$beauty(null);
            } else {
                Beauty beautyObj = com_dalretec_torvatix_data_model_BeautyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("beauty"), update);
                obj.realmSet$beauty(beautyObj);
            }
        }
        if (json.has("setting")) {
            if (json.isNull("setting")) {
                obj.realmSet$setting(null);
            } else {
                SettingGuess settingObj = com_dalretec_torvatix_data_model_SettingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("setting"), update);
                obj.realmSet$setting(settingObj);
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                obj.realmSet$label(null);
            } else {
                LabelCategories labelObj = com_dalretec_torvatix_data_model_LabelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("label"), update);
                obj.realmSet$label(labelObj);
            }
        }
        if (json.has("tabPeople")) {
            if (json.isNull("tabPeople")) {
                obj.realmSet$tabPeople(null);
            } else {
                PersonProfile tabPeopleObj = com_dalretec_torvatix_data_model_TabPeopleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tabPeople"), update);
                obj.realmSet$tabPeople(tabPeopleObj);
            }
        }
        if (json.has("other_reportlist")) {
            if (json.isNull("other_reportlist")) {
                obj.realmSet$other_reportlist(null);
            } else {
                obj.realmGet$other_reportlist().clear();
                JSONArray array = json.getJSONArray("other_reportlist");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ReportEntry reportEntryObj = com_dalretec_torvatix_data_model_ReportlistRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$other_reportlist().add(reportEntryObj);
                }
            }
        }
        if (json.has("versionInfo")) {
            if (json.isNull("versionInfo")) {
                obj.realmSet$versionInfo(null);
            } else {
                UpgradeInfo versionInfoObj = com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("versionInfo"), update);
                obj.realmSet$versionInfo(versionInfoObj);
            }
        }
        if (json.has("initConfigIcons")) {
            if (json.isNull("initConfigIcons")) {
                obj.realmSet$initConfigIcons(null);
            } else {
                obj.realmGet$initConfigIcons().clear();
                JSONArray array = json.getJSONArray("initConfigIcons");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    KeyedIcon initConfigIconObj = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$initConfigIcons().add(initConfigIconObj);
                }
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged InitConfig, then copies that object into the
     * Realm, updating any existing row with the same _id. Nested objects and lists are read by the
     * proxies of their types from the same reader, and names not listed here are skipped with
     * their values.
     */
    @TargetApi(11)
    public static InitConfig createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Built unmanaged, so the realmSet$ calls below go to the plain model's accessors rather
        // than to a row.
        final InitConfig obj = new InitConfig();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The primary key is required: a null value is consumed from the stream before the
            // exception is thrown, and a number marks the key as seen for the check after the
            // loop.
            if (name.equals("_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_id' to null.");
                } else {
                    obj.realmSet$_id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("config")) {
                // Each value is peeked before it is read; a JSON null is skipped and turned into a
                // null link or list, and any other token is handed to the nested reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$config(null);
                } else {
                    AppConfig configObj = com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$config(configObj);
                }
            } else if (name.equals("hometab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$hometab(null);
                } else {
                    // A fresh empty list is set first and items are then added through the getter,
                    // so each array element, read as a TabItem by its proxy, lands in that new
                    // list.
                    obj.realmSet$hometab(new RealmList<TabItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$hometab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("blogtab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$blogtab(null);
                } else {
                    obj.realmSet$blogtab(new RealmList<TabItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$blogtab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("videotab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$videotab(null);
                } else {
                    obj.realmSet$videotab(new RealmList<TabItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$videotab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("guesstab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$guesstab(null);
                } else {
                    obj.realmSet$guesstab(new RealmList<TabItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$guesstab().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("reportlists")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reportlists(null);
                } else {
                    obj.realmSet$reportlists(new RealmList<ReportEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReportEntry item = com_dalretec_torvatix_data_model_ReportlistRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$reportlists().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hotcellbutton")) {
                // The string list is read in full by a shared helper that consumes the whole value
                // at this position.
                obj.realmSet$hotcellbutton(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$products(null);
                } else {
                    obj.realmSet$products(new RealmList<GoodsItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GoodsItem item = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$products().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("paymode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$paymode(null);
                } else {
                    obj.realmSet$paymode(new RealmList<PayListItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PayListItem item = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$paymode().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("beauty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$beauty(null);
                } else {
                    Beauty beautyObj = com_dalretec_torvatix_data_model_BeautyRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$beauty(beautyObj);
                }
            } else if (name.equals("setting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$setting(null);
                } else {
                    SettingGuess settingObj = com_dalretec_torvatix_data_model_SettingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$setting(settingObj);
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$label(null);
                } else {
                    LabelCategories labelObj = com_dalretec_torvatix_data_model_LabelRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$label(labelObj);
                }
            } else if (name.equals("tabPeople")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tabPeople(null);
                } else {
                    PersonProfile tabPeopleObj = com_dalretec_torvatix_data_model_TabPeopleRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$tabPeople(tabPeopleObj);
                }
            } else if (name.equals("other_reportlist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$other_reportlist(null);
                } else {
                    obj.realmSet$other_reportlist(new RealmList<ReportEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReportEntry item = com_dalretec_torvatix_data_model_ReportlistRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$other_reportlist().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("versionInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$versionInfo(null);
                } else {
                    UpgradeInfo versionInfoObj = com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$versionInfo(versionInfoObj);
                }
            } else if (name.equals("initConfigIcons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$initConfigIcons(null);
                } else {
                    obj.realmSet$initConfigIcons(new RealmList<KeyedIcon>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KeyedIcon item = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$initConfigIcons().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their values, so an unexpected key does
                // not break parsing of the rest of the object.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after the whole object has been read, so an object whose _id appears
        // last is still accepted.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // The unmanaged graph becomes managed here; a row already holding this _id is updated
        // instead of causing a duplicate-key failure.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a proxy bound to an existing row: the shared context is filled, the constructor reads
     * it through realm$injectObjectContext, and the context is cleared for the next proxy. Default
     * values are rejected because the row already holds its data.
     */
    public static com_dalretec_torvatix_data_model_InitConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InitConfig.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_InitConfigRealmProxy obj = new com_dalretec_torvatix_data_model_InitConfigRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed InitConfig for the given object. An object already managed by a Realm at
     * the same path is returned unchanged, one already handled in this call tree comes from the
     * cache, and otherwise the row with the same _id is updated when update is set and found, else
     * a new row is copied in.
     */
    public static InitConfig copyOrUpdate(Realm realm, InitConfigColumnInfo columnInfo, InitConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects are checked here; frozen or unmanaged objects go on to the
        // copy or update logic.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread's Realm instance cannot be read here, so it is
            // rejected before any data is touched.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives in this Realm, so there is
            // nothing to copy; a managed object from a different file is copied like an unmanaged
            // one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made from them, so an object met
        // twice in one graph becomes one row.
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InitConfig) cachedRealmObject;
        }

        com_dalretec_torvatix_data_model_InitConfigRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InitConfig.class);
            long pkColumnKey = columnInfo._idColKey;
            // The key lookup decides between update and copy: no match turns canUpdate off, so
            // update=true with a new key still creates the row.
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalretec_torvatix_data_model_InitConfigRealmProxy();
                    // The proxy is cached before update walks the links, so a cycle that leads
                    // back to this object resolves to the same row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Note that update is passed on to copy as well, so linked objects are still matched by
        // key when this object itself had to be created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for an object known not to be stored yet and fills it. Only the primary
     * key and the string list go through the builder; every link and object list is set afterwards
     * through the new proxy's setters, once the row exists to link from.
     */
    public static InitConfig copy(Realm realm, InitConfigColumnInfo columnInfo, InitConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InitConfig) cachedRealmObject;
        }

        Table table = realm.getTable(InitConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key has to be in the builder before createNewObject, since the row is created with
        // its primary key.
        builder.addInteger(columnInfo._idColKey, Integer.valueOf(newObject.realmGet$_id()));
        builder.addStringList(columnInfo.hotcellbuttonColKey, newObject.realmGet$hotcellbutton());

        // The new row is wrapped in a proxy whose construction is finished, so the setters below
        // take their normal, managed-value path.
        com_dalretec_torvatix_data_model_InitConfigRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Cached before any link is followed, so a linked object that refers back to this one gets
        // this row instead of a second copy.
        cache.put(newObject, realmObject);

        // A linked object already copied in this call tree is reused from the cache; otherwise its
        // own proxy copies or updates it with the same flags.
        AppConfig configObj = newObject.realmGet$config();
        if (configObj != null) {
            AppConfig cachedconfig = (AppConfig) cache.get(configObj);
            if (cachedconfig != null) {
                realmObject.realmSet$config(cachedconfig);
            } else {
                realmObject.realmSet$config(com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.InitConfig_ConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class), configObj, update, cache, flags));
            }
        } else {
            // An explicit null keeps the link empty on the new row.
            realmObject.realmSet$config(null);
        }

        // A null source list leaves the new row's list as it is; otherwise the list is cleared and
        // each item, cached or freshly copied, is appended in order.
        RealmList<TabItem> hometabList = newObject.realmGet$hometab();
        if (hometabList != null) {
            RealmList<TabItem> hometabRealmList = realmObject.realmGet$hometab();
            // Clearing makes the copy exact even if something has already filled the list on the
            // new row.
            hometabRealmList.clear();
            for (int i = 0; i < hometabList.size(); i++) {
                TabItem hometabItem = hometabList.get(i);
                // Items met before in this call tree, including repeats inside this same list,
                // resolve to the row already made for them.
                TabItem cachehometab = (TabItem) cache.get(hometabItem);
                if (cachehometab != null) {
                    hometabRealmList.add(cachehometab);
                } else {
                    hometabRealmList.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), hometabItem, update, cache, flags));
                }
            }
        }

        RealmList<TabItem> blogtabList = newObject.realmGet$blogtab();
        if (blogtabList != null) {
            RealmList<TabItem> blogtabRealmList = realmObject.realmGet$blogtab();
            blogtabRealmList.clear();
            for (int i = 0; i < blogtabList.size(); i++) {
                TabItem blogtabItem = blogtabList.get(i);
                TabItem cacheblogtab = (TabItem) cache.get(blogtabItem);
                if (cacheblogtab != null) {
                    blogtabRealmList.add(cacheblogtab);
                } else {
                    blogtabRealmList.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), blogtabItem, update, cache, flags));
                }
            }
        }

        RealmList<TabItem> videotabList = newObject.realmGet$videotab();
        if (videotabList != null) {
            RealmList<TabItem> videotabRealmList = realmObject.realmGet$videotab();
            videotabRealmList.clear();
            for (int i = 0; i < videotabList.size(); i++) {
                TabItem videotabItem = videotabList.get(i);
                TabItem cachevideotab = (TabItem) cache.get(videotabItem);
                if (cachevideotab != null) {
                    videotabRealmList.add(cachevideotab);
                } else {
                    videotabRealmList.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), videotabItem, update, cache, flags));
                }
            }
        }

        RealmList<TabItem> guesstabList = newObject.realmGet$guesstab();
        if (guesstabList != null) {
            RealmList<TabItem> guesstabRealmList = realmObject.realmGet$guesstab();
            guesstabRealmList.clear();
            for (int i = 0; i < guesstabList.size(); i++) {
                TabItem guesstabItem = guesstabList.get(i);
                TabItem cacheguesstab = (TabItem) cache.get(guesstabItem);
                if (cacheguesstab != null) {
                    guesstabRealmList.add(cacheguesstab);
                } else {
                    guesstabRealmList.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), guesstabItem, update, cache, flags));
                }
            }
        }

        RealmList<ReportEntry> reportlistsList = newObject.realmGet$reportlists();
        if (reportlistsList != null) {
            RealmList<ReportEntry> reportlistsRealmList = realmObject.realmGet$reportlists();
            reportlistsRealmList.clear();
            for (int i = 0; i < reportlistsList.size(); i++) {
                ReportEntry reportlistsItem = reportlistsList.get(i);
                ReportEntry cachereportlists = (ReportEntry) cache.get(reportlistsItem);
                if (cachereportlists != null) {
                    reportlistsRealmList.add(cachereportlists);
                } else {
                    reportlistsRealmList.add(com_dalretec_torvatix_data_model_ReportlistRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ReportlistRealmProxy.ReportlistColumnInfo) realm.getSchema().getColumnInfo(ReportEntry.class), reportlistsItem, update, cache, flags));
                }
            }
        }

        RealmList<GoodsItem> productsList = newObject.realmGet$products();
        if (productsList != null) {
            RealmList<GoodsItem> productsRealmList = realmObject.realmGet$products();
            productsRealmList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                GoodsItem productsItem = productsList.get(i);
                GoodsItem cacheproducts = (GoodsItem) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    productsRealmList.add(com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.GoodsListBeanColumnInfo) realm.getSchema().getColumnInfo(GoodsItem.class), productsItem, update, cache, flags));
                }
            }
        }

        RealmList<PayListItem> paymodeList = newObject.realmGet$paymode();
        if (paymodeList != null) {
            RealmList<PayListItem> paymodeRealmList = realmObject.realmGet$paymode();
            paymodeRealmList.clear();
            for (int i = 0; i < paymodeList.size(); i++) {
                PayListItem paymodeItem = paymodeList.get(i);
                PayListItem cachepaymode = (PayListItem) cache.get(paymodeItem);
                if (cachepaymode != null) {
                    paymodeRealmList.add(cachepaymode);
                } else {
                    paymodeRealmList.add(com_dalretec_torvatix_data_model_PayListBeanRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_PayListBeanRealmProxy.PayListBeanColumnInfo) realm.getSchema().getColumnInfo(PayListItem.class), paymodeItem, update, cache, flags));
                }
            }
        }

        // To-one links follow the config pattern: cached copy, else copy or update through the
        // linked type's proxy, and null clears the link.
        Beauty beautyObj = newObject.realmGet$beauty();
        if (beautyObj != null) {
            Beauty cachebeauty = (Beauty) cache.get(beautyObj);
            if (cachebeauty != null) {
                realmObject.realmSet$beauty(cachebeauty);
            } else {
                realmObject.realmSet$beauty(com_dalretec_torvatix_data_model_BeautyRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_BeautyRealmProxy.BeautyColumnInfo) realm.getSchema().getColumnInfo(Beauty.class), beautyObj, update, cache, flags));
            }
        } else {
            realmObject.realmSet$beauty(null);
        }

        SettingGuess settingObj = newObject.realmGet$setting();
        if (settingObj != null) {
            SettingGuess cachesetting = (SettingGuess) cache.get(settingObj);
            if (cachesetting != null) {
                realmObject.realmSet$setting(cachesetting);
            } else {
                realmObject.realmSet$setting(com_dalretec_torvatix_data_model_SettingRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_SettingRealmProxy.SettingColumnInfo) realm.getSchema().getColumnInfo(SettingGuess.class), settingObj, update, cache, flags));
            }
        } else {
            realmObject.realmSet$setting(null);
        }

        LabelCategories labelObj = newObject.realmGet$label();
        if (labelObj != null) {
            LabelCategories cachelabel = (LabelCategories) cache.get(labelObj);
            if (cachelabel != null) {
                realmObject.realmSet$label(cachelabel);
            } else {
                realmObject.realmSet$label(com_dalretec_torvatix_data_model_LabelRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LabelRealmProxy.LabelColumnInfo) realm.getSchema().getColumnInfo(LabelCategories.class), labelObj, update, cache, flags));
            }
        } else {
            realmObject.realmSet$label(null);
        }

        PersonProfile tabPeopleObj = newObject.realmGet$tabPeople();
        if (tabPeopleObj != null) {
            PersonProfile cachetabPeople = (PersonProfile) cache.get(tabPeopleObj);
            if (cachetabPeople != null) {
                realmObject.realmSet$tabPeople(cachetabPeople);
            } else {
                realmObject.realmSet$tabPeople(com_dalretec_torvatix_data_model_TabPeopleRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_TabPeopleRealmProxy.TabPeopleColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), tabPeopleObj, update, cache, flags));
            }
        } else {
            realmObject.realmSet$tabPeople(null);
        }

        RealmList<ReportEntry> other_reportlistList = newObject.realmGet$other_reportlist();
        if (other_reportlistList != null) {
            RealmList<ReportEntry> other_reportlistRealmList = realmObject.realmGet$other_reportlist();
            other_reportlistRealmList.clear();
            for (int i = 0; i < other_reportlistList.size(); i++) {
                ReportEntry other_reportlistItem = other_reportlistList.get(i);
                ReportEntry cacheother_reportlist = (ReportEntry) cache.get(other_reportlistItem);
                if (cacheother_reportlist != null) {
                    other_reportlistRealmList.add(cacheother_reportlist);
                } else {
                    other_reportlistRealmList.add(com_dalretec_torvatix_data_model_ReportlistRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ReportlistRealmProxy.ReportlistColumnInfo) realm.getSchema().getColumnInfo(ReportEntry.class), other_reportlistItem, update, cache, flags));
                }
            }
        }

        UpgradeInfo versionInfoObj = newObject.realmGet$versionInfo();
        if (versionInfoObj != null) {
            UpgradeInfo cacheversionInfo = (UpgradeInfo) cache.get(versionInfoObj);
            if (cacheversionInfo != null) {
                realmObject.realmSet$versionInfo(cacheversionInfo);
            } else {
                realmObject.realmSet$versionInfo(com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.InitConfig_UpgradeColumnInfo) realm.getSchema().getColumnInfo(UpgradeInfo.class), versionInfoObj, update, cache, flags));
            }
        } else {
            realmObject.realmSet$versionInfo(null);
        }

        RealmList<KeyedIcon> initConfigIconsList = newObject.realmGet$initConfigIcons();
        if (initConfigIconsList != null) {
            RealmList<KeyedIcon> initConfigIconsRealmList = realmObject.realmGet$initConfigIcons();
            initConfigIconsRealmList.clear();
            for (int i = 0; i < initConfigIconsList.size(); i++) {
                KeyedIcon initConfigIconsItem = initConfigIconsList.get(i);
                KeyedIcon cacheinitConfigIcons = (KeyedIcon) cache.get(initConfigIconsItem);
                if (cacheinitConfigIcons != null) {
                    initConfigIconsRealmList.add(cacheinitConfigIcons);
                } else {
                    initConfigIconsRealmList.add(com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.InitConfig_IconColumnInfo) realm.getSchema().getColumnInfo(KeyedIcon.class), initConfigIconsItem, update, cache, flags));
                }
            }
        }

        // The result is the managed proxy, which is also the cached value for newObject.
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls without building proxies, and
     * returns its row key. An object already managed by a Realm at the same path is not written
     * again; its key is returned. A row that already holds the same _id is a duplicate and throws.
     * Links are resolved through the cache so shared objects are inserted once.
     */
    public static long insert(Realm realm, InitConfig object, Map<RealmModel,Long> cache) {
        // Only live objects of a Realm at the same path are treated as already stored; frozen and
        // unmanaged objects are written as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(InitConfig.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(InitConfig.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        // realmGet$_id() returns an int, so the boxed key is never null and the table is always
        // searched.
        Object primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
        }
        // A missing key creates the row with its primary key set; an existing one throws a
        // duplicate-key exception, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before links are written, so a link that leads back to this object
        // finds the row rather than inserting it again.
        cache.put(object, rowIndex);

        // For each to-one link, a target already inserted in this call tree reuses its cached row
        // key; otherwise the linked type inserts it and returns the key. A null link writes
        // nothing.
        AppConfig configObj = object.realmGet$config();
        if (configObj != null) {
            Long cacheconfig = cache.get(configObj);
            if (cacheconfig == null) {
                cacheconfig = com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.insert(realm, configObj, cache);
            }
            // The trailing false is the default-value flag; these writes are ordinary values.
            Table.nativeSetLink(tableNativePtr, columnInfo.configColKey, rowIndex, cacheconfig, false);
        }

        RealmList<TabItem> hometabList = object.realmGet$hometab();
        if (hometabList != null) {
            // The row is new, so its list is filled by appending only; each element is taken from
            // the cache or inserted by its own proxy first.
            OsList hometabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabColKey);
            for (TabItem hometabItem : hometabList) {
                Long cacheitem = cache.get(hometabItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, hometabItem, cache);
                }
                hometabOsList.addRow(cacheitem);
            }
        }

        RealmList<TabItem> blogtabList = object.realmGet$blogtab();
        if (blogtabList != null) {
            OsList blogtabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabColKey);
            for (TabItem blogtabItem : blogtabList) {
                Long cacheitem = cache.get(blogtabItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, blogtabItem, cache);
                }
                blogtabOsList.addRow(cacheitem);
            }
        }

        RealmList<TabItem> videotabList = object.realmGet$videotab();
        if (videotabList != null) {
            OsList videotabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videotabColKey);
            for (TabItem videotabItem : videotabList) {
                Long cacheitem = cache.get(videotabItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, videotabItem, cache);
                }
                videotabOsList.addRow(cacheitem);
            }
        }

        RealmList<TabItem> guesstabList = object.realmGet$guesstab();
        if (guesstabList != null) {
            OsList guesstabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guesstabColKey);
            for (TabItem guesstabItem : guesstabList) {
                Long cacheitem = cache.get(guesstabItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, guesstabItem, cache);
                }
                guesstabOsList.addRow(cacheitem);
            }
        }

        RealmList<ReportEntry> reportlistsList = object.realmGet$reportlists();
        if (reportlistsList != null) {
            OsList reportlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reportlistsColKey);
            for (ReportEntry reportlistsItem : reportlistsList) {
                Long cacheitem = cache.get(reportlistsItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insert(realm, reportlistsItem, cache);
                }
                reportlistsOsList.addRow(cacheitem);
            }
        }

        // String elements have no rows of their own, so they are written directly, with null
        // entries stored as nulls.
        RealmList<String> hotcellbuttonList = object.realmGet$hotcellbutton();
        if (hotcellbuttonList != null) {
            OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonColKey);
            for (String hotcellbuttonItem : hotcellbuttonList) {
                if (hotcellbuttonItem == null) {
                    hotcellbuttonOsList.addNull();
                } else {
                    hotcellbuttonOsList.addString(hotcellbuttonItem);
                }
            }
        }

        RealmList<GoodsItem> productsList = object.realmGet$products();
        if (productsList != null) {
            OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
            for (GoodsItem productsItem : productsList) {
                Long cacheitem = cache.get(productsItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.insert(realm, productsItem, cache);
                }
                productsOsList.addRow(cacheitem);
            }
        }

        RealmList<PayListItem> paymodeList = object.realmGet$paymode();
        if (paymodeList != null) {
            OsList paymodeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymodeColKey);
            for (PayListItem paymodeItem : paymodeList) {
                Long cacheitem = cache.get(paymodeItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.insert(realm, paymodeItem, cache);
                }
                paymodeOsList.addRow(cacheitem);
            }
        }

        Beauty beautyObj = object.realmGet$beauty();
        if (beautyObj != null) {
            Long cachebeauty = cache.get(beautyObj);
            if (cachebeauty == null) {
                cachebeauty = com_dalretec_torvatix_data_model_BeautyRealmProxy.insert(realm, beautyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.beautyColKey, rowIndex, cachebeauty, false);
        }

        SettingGuess settingObj = object.realmGet$setting();
        if (settingObj != null) {
            Long cachesetting = cache.get(settingObj);
            if (cachesetting == null) {
                cachesetting = com_dalretec_torvatix_data_model_SettingRealmProxy.insert(realm, settingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.settingColKey, rowIndex, cachesetting, false);
        }

        LabelCategories labelObj = object.realmGet$label();
        if (labelObj != null) {
            Long cachelabel = cache.get(labelObj);
            if (cachelabel == null) {
                cachelabel = com_dalretec_torvatix_data_model_LabelRealmProxy.insert(realm, labelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.labelColKey, rowIndex, cachelabel, false);
        }

        PersonProfile tabPeopleObj = object.realmGet$tabPeople();
        if (tabPeopleObj != null) {
            Long cachetabPeople = cache.get(tabPeopleObj);
            if (cachetabPeople == null) {
                cachetabPeople = com_dalretec_torvatix_data_model_TabPeopleRealmProxy.insert(realm, tabPeopleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tabPeopleColKey, rowIndex, cachetabPeople, false);
        }

        RealmList<ReportEntry> other_reportlistList = object.realmGet$other_reportlist();
        if (other_reportlistList != null) {
            OsList other_reportlistOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.other_reportlistColKey);
            for (ReportEntry other_reportlistItem : other_reportlistList) {
                Long cacheitem = cache.get(other_reportlistItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insert(realm, other_reportlistItem, cache);
                }
                other_reportlistOsList.addRow(cacheitem);
            }
        }

        UpgradeInfo versionInfoObj = object.realmGet$versionInfo();
        if (versionInfoObj != null) {
            Long cacheversionInfo = cache.get(versionInfoObj);
            if (cacheversionInfo == null) {
                cacheversionInfo = com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.insert(realm, versionInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.versionInfoColKey, rowIndex, cacheversionInfo, false);
        }

        RealmList<KeyedIcon> initConfigIconsList = object.realmGet$initConfigIcons();
        if (initConfigIconsList != null) {
            OsList initConfigIconsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsColKey);
            for (KeyedIcon initConfigIconsItem : initConfigIconsList) {
                Long cacheitem = cache.get(initConfigIconsItem);
                if (cacheitem == null) {
                    cacheitem = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.insert(realm, initConfigIconsItem, cache);
                }
                initConfigIconsOsList.addRow(cacheitem);
            }
        }

        // The row key is what callers and the cache use to link to this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert for a sequence of objects, sharing one table handle and one column info
     * lookup. The body per object matches the single-object insert, including the duplicate-key
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InitConfig.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(InitConfig.class);
        long pkColumnKey = columnInfo._idColKey;
        InitConfig object = null;
        while (objects.hasNext()) {
            object = (InitConfig) objects.next();
            // Objects already in the cache were written earlier in this call tree, perhaps as a
            // link of another object, and are skipped.
            if(!cache.containsKey(object)) {
                // A managed object of a Realm at the same path is only recorded in the cache with
                // its existing key; continue moves on without writing it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its links are followed, for the same reason as in the
                // single-object insert.
                cache.put(object, rowIndex);

                AppConfig configObj = object.realmGet$config();
                if (configObj != null) {
                    Long cacheconfig = cache.get(configObj);
                    if (cacheconfig == null) {
                        cacheconfig = com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.insert(realm, configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.configColKey, rowIndex, cacheconfig, false);
                }

                RealmList<TabItem> hometabList = object.realmGet$hometab();
                if (hometabList != null) {
                    OsList hometabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabColKey);
                    for (TabItem hometabItem : hometabList) {
                        Long cacheitem = cache.get(hometabItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, hometabItem, cache);
                        }
                        hometabOsList.addRow(cacheitem);
                    }
                }

                RealmList<TabItem> blogtabList = object.realmGet$blogtab();
                if (blogtabList != null) {
                    OsList blogtabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabColKey);
                    for (TabItem blogtabItem : blogtabList) {
                        Long cacheitem = cache.get(blogtabItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, blogtabItem, cache);
                        }
                        blogtabOsList.addRow(cacheitem);
                    }
                }

                RealmList<TabItem> videotabList = object.realmGet$videotab();
                if (videotabList != null) {
                    OsList videotabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videotabColKey);
                    for (TabItem videotabItem : videotabList) {
                        Long cacheitem = cache.get(videotabItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, videotabItem, cache);
                        }
                        videotabOsList.addRow(cacheitem);
                    }
                }

                RealmList<TabItem> guesstabList = object.realmGet$guesstab();
                if (guesstabList != null) {
                    OsList guesstabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guesstabColKey);
                    for (TabItem guesstabItem : guesstabList) {
                        Long cacheitem = cache.get(guesstabItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insert(realm, guesstabItem, cache);
                        }
                        guesstabOsList.addRow(cacheitem);
                    }
                }

                RealmList<ReportEntry> reportlistsList = object.realmGet$reportlists();
                if (reportlistsList != null) {
                    OsList reportlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reportlistsColKey);
                    for (ReportEntry reportlistsItem : reportlistsList) {
                        Long cacheitem = cache.get(reportlistsItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insert(realm, reportlistsItem, cache);
                        }
                        reportlistsOsList.addRow(cacheitem);
                    }
                }

                RealmList<String> hotcellbuttonList = object.realmGet$hotcellbutton();
                if (hotcellbuttonList != null) {
                    OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonColKey);
                    for (String hotcellbuttonItem : hotcellbuttonList) {
                        if (hotcellbuttonItem == null) {
                            hotcellbuttonOsList.addNull();
                        } else {
                            hotcellbuttonOsList.addString(hotcellbuttonItem);
                        }
                    }
                }

                RealmList<GoodsItem> productsList = object.realmGet$products();
                if (productsList != null) {
                    OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
                    for (GoodsItem productsItem : productsList) {
                        Long cacheitem = cache.get(productsItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.insert(realm, productsItem, cache);
                        }
                        productsOsList.addRow(cacheitem);
                    }
                }

                RealmList<PayListItem> paymodeList = object.realmGet$paymode();
                if (paymodeList != null) {
                    OsList paymodeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymodeColKey);
                    for (PayListItem paymodeItem : paymodeList) {
                        Long cacheitem = cache.get(paymodeItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.insert(realm, paymodeItem, cache);
                        }
                        paymodeOsList.addRow(cacheitem);
                    }
                }

                Beauty beautyObj = object.realmGet$beauty();
                if (beautyObj != null) {
                    Long cachebeauty = cache.get(beautyObj);
                    if (cachebeauty == null) {
                        cachebeauty = com_dalretec_torvatix_data_model_BeautyRealmProxy.insert(realm, beautyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.beautyColKey, rowIndex, cachebeauty, false);
                }

                SettingGuess settingObj = object.realmGet$setting();
                if (settingObj != null) {
                    Long cachesetting = cache.get(settingObj);
                    if (cachesetting == null) {
                        cachesetting = com_dalretec_torvatix_data_model_SettingRealmProxy.insert(realm, settingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.settingColKey, rowIndex, cachesetting, false);
                }

                LabelCategories labelObj = object.realmGet$label();
                if (labelObj != null) {
                    Long cachelabel = cache.get(labelObj);
                    if (cachelabel == null) {
                        cachelabel = com_dalretec_torvatix_data_model_LabelRealmProxy.insert(realm, labelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.labelColKey, rowIndex, cachelabel, false);
                }

                PersonProfile tabPeopleObj = object.realmGet$tabPeople();
                if (tabPeopleObj != null) {
                    Long cachetabPeople = cache.get(tabPeopleObj);
                    if (cachetabPeople == null) {
                        cachetabPeople = com_dalretec_torvatix_data_model_TabPeopleRealmProxy.insert(realm, tabPeopleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tabPeopleColKey, rowIndex, cachetabPeople, false);
                }

                RealmList<ReportEntry> other_reportlistList = object.realmGet$other_reportlist();
                if (other_reportlistList != null) {
                    OsList other_reportlistOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.other_reportlistColKey);
                    for (ReportEntry other_reportlistItem : other_reportlistList) {
                        Long cacheitem = cache.get(other_reportlistItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insert(realm, other_reportlistItem, cache);
                        }
                        other_reportlistOsList.addRow(cacheitem);
                    }
                }

                UpgradeInfo versionInfoObj = object.realmGet$versionInfo();
                if (versionInfoObj != null) {
                    Long cacheversionInfo = cache.get(versionInfoObj);
                    if (cacheversionInfo == null) {
                        cacheversionInfo = com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.insert(realm, versionInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.versionInfoColKey, rowIndex, cacheversionInfo, false);
                }

                RealmList<KeyedIcon> initConfigIconsList = object.realmGet$initConfigIcons();
                if (initConfigIconsList != null) {
                    OsList initConfigIconsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsColKey);
                    for (KeyedIcon initConfigIconsItem : initConfigIconsList) {
                        Long cacheitem = cache.get(initConfigIconsItem);
                        if (cacheitem == null) {
                            cacheitem = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.insert(realm, initConfigIconsItem, cache);
                        }
                        initConfigIconsOsList.addRow(cacheitem);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same _id is reused and fully overwritten instead of raising
     * a duplicate-key error. Every property is written: null links are cleared and null lists are
     * emptied, so the stored row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, InitConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(InitConfig.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(InitConfig.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
        }
        // No else branch: a matched row is reused as it is, and the writes below replace its
        // contents.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
        }
        cache.put(object, rowIndex);

        // Linked objects go through insertOrUpdate too, so they are matched and updated by their
        // own keys rather than inserted as duplicates.
        AppConfig configObj = object.realmGet$config();
        if (configObj != null) {
            Long cacheconfig = cache.get(configObj);
            if (cacheconfig == null) {
                cacheconfig = com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.insertOrUpdate(realm, configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configColKey, rowIndex, cacheconfig, false);
        } else {
            // Unlike insert, a null link here actively clears what an existing row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.configColKey, rowIndex);
        }

        OsList hometabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabColKey);
        RealmList<TabItem> hometabList = object.realmGet$hometab();
        // The row may already hold items, so the same length rule as the setters applies: equal
        // sizes are rewritten with setRow, others cleared and rebuilt. A stored list of 4 and a
        // new list of 4 take four setRow calls; a new list of 1 takes removeAll and one addRow.
        if (hometabList != null && hometabList.size() == hometabOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = hometabList.size();
            for (int i = 0; i < objects; i++) {
                TabItem hometabItem = hometabList.get(i);
                Long cacheItemIndex = cache.get(hometabItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                }
                hometabOsList.setRow(i, cacheItemIndex);
            }
        } else {
            // When the object's list is null, the stored list is only emptied.
            hometabOsList.removeAll();
            if (hometabList != null) {
                for (TabItem hometabItem : hometabList) {
                    Long cacheItemIndex = cache.get(hometabItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                    }
                    hometabOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList blogtabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabColKey);
        RealmList<TabItem> blogtabList = object.realmGet$blogtab();
        if (blogtabList != null && blogtabList.size() == blogtabOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = blogtabList.size();
            for (int i = 0; i < objects; i++) {
                TabItem blogtabItem = blogtabList.get(i);
                Long cacheItemIndex = cache.get(blogtabItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                }
                blogtabOsList.setRow(i, cacheItemIndex);
            }
        } else {
            blogtabOsList.removeAll();
            if (blogtabList != null) {
                for (TabItem blogtabItem : blogtabList) {
                    Long cacheItemIndex = cache.get(blogtabItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                    }
                    blogtabOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList videotabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videotabColKey);
        RealmList<TabItem> videotabList = object.realmGet$videotab();
        if (videotabList != null && videotabList.size() == videotabOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = videotabList.size();
            for (int i = 0; i < objects; i++) {
                TabItem videotabItem = videotabList.get(i);
                Long cacheItemIndex = cache.get(videotabItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, videotabItem, cache);
                }
                videotabOsList.setRow(i, cacheItemIndex);
            }
        } else {
            videotabOsList.removeAll();
            if (videotabList != null) {
                for (TabItem videotabItem : videotabList) {
                    Long cacheItemIndex = cache.get(videotabItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, videotabItem, cache);
                    }
                    videotabOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList guesstabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guesstabColKey);
        RealmList<TabItem> guesstabList = object.realmGet$guesstab();
        if (guesstabList != null && guesstabList.size() == guesstabOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = guesstabList.size();
            for (int i = 0; i < objects; i++) {
                TabItem guesstabItem = guesstabList.get(i);
                Long cacheItemIndex = cache.get(guesstabItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, guesstabItem, cache);
                }
                guesstabOsList.setRow(i, cacheItemIndex);
            }
        } else {
            guesstabOsList.removeAll();
            if (guesstabList != null) {
                for (TabItem guesstabItem : guesstabList) {
                    Long cacheItemIndex = cache.get(guesstabItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, guesstabItem, cache);
                    }
                    guesstabOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList reportlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reportlistsColKey);
        RealmList<ReportEntry> reportlistsList = object.realmGet$reportlists();
        if (reportlistsList != null && reportlistsList.size() == reportlistsOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = reportlistsList.size();
            for (int i = 0; i < objects; i++) {
                ReportEntry reportlistsItem = reportlistsList.get(i);
                Long cacheItemIndex = cache.get(reportlistsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, reportlistsItem, cache);
                }
                reportlistsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            reportlistsOsList.removeAll();
            if (reportlistsList != null) {
                for (ReportEntry reportlistsItem : reportlistsList) {
                    Long cacheItemIndex = cache.get(reportlistsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, reportlistsItem, cache);
                    }
                    reportlistsOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonColKey);
        // The string list is always cleared and rewritten in full, regardless of its old length.
        hotcellbuttonOsList.removeAll();
        RealmList<String> hotcellbuttonList = object.realmGet$hotcellbutton();
        if (hotcellbuttonList != null) {
            for (String hotcellbuttonItem : hotcellbuttonList) {
                if (hotcellbuttonItem == null) {
                    hotcellbuttonOsList.addNull();
                } else {
                    hotcellbuttonOsList.addString(hotcellbuttonItem);
                }
            }
        }

        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
        RealmList<GoodsItem> productsList = object.realmGet$products();
        if (productsList != null && productsList.size() == productsOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                GoodsItem productsItem = productsList.get(i);
                Long cacheItemIndex = cache.get(productsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
                productsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            productsOsList.removeAll();
            if (productsList != null) {
                for (GoodsItem productsItem : productsList) {
                    Long cacheItemIndex = cache.get(productsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList paymodeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymodeColKey);
        RealmList<PayListItem> paymodeList = object.realmGet$paymode();
        if (paymodeList != null && paymodeList.size() == paymodeOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = paymodeList.size();
            for (int i = 0; i < objects; i++) {
                PayListItem paymodeItem = paymodeList.get(i);
                Long cacheItemIndex = cache.get(paymodeItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.insertOrUpdate(realm, paymodeItem, cache);
                }
                paymodeOsList.setRow(i, cacheItemIndex);
            }
        } else {
            paymodeOsList.removeAll();
            if (paymodeList != null) {
                for (PayListItem paymodeItem : paymodeList) {
                    Long cacheItemIndex = cache.get(paymodeItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.insertOrUpdate(realm, paymodeItem, cache);
                    }
                    paymodeOsList.addRow(cacheItemIndex);
                }
            }
        }

        // Each to-one link is either pointed at the target's row key, inserted or updated first if
        // it is not cached, or cleared when null.
        Beauty beautyObj = object.realmGet$beauty();
        if (beautyObj != null) {
            Long cachebeauty = cache.get(beautyObj);
            if (cachebeauty == null) {
                cachebeauty = com_dalretec_torvatix_data_model_BeautyRealmProxy.insertOrUpdate(realm, beautyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.beautyColKey, rowIndex, cachebeauty, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.beautyColKey, rowIndex);
        }

        SettingGuess settingObj = object.realmGet$setting();
        if (settingObj != null) {
            Long cachesetting = cache.get(settingObj);
            if (cachesetting == null) {
                cachesetting = com_dalretec_torvatix_data_model_SettingRealmProxy.insertOrUpdate(realm, settingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.settingColKey, rowIndex, cachesetting, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.settingColKey, rowIndex);
        }

        LabelCategories labelObj = object.realmGet$label();
        if (labelObj != null) {
            Long cachelabel = cache.get(labelObj);
            if (cachelabel == null) {
                cachelabel = com_dalretec_torvatix_data_model_LabelRealmProxy.insertOrUpdate(realm, labelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.labelColKey, rowIndex, cachelabel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.labelColKey, rowIndex);
        }

        PersonProfile tabPeopleObj = object.realmGet$tabPeople();
        if (tabPeopleObj != null) {
            Long cachetabPeople = cache.get(tabPeopleObj);
            if (cachetabPeople == null) {
                cachetabPeople = com_dalretec_torvatix_data_model_TabPeopleRealmProxy.insertOrUpdate(realm, tabPeopleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tabPeopleColKey, rowIndex, cachetabPeople, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tabPeopleColKey, rowIndex);
        }

        OsList other_reportlistOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.other_reportlistColKey);
        RealmList<ReportEntry> other_reportlistList = object.realmGet$other_reportlist();
        if (other_reportlistList != null && other_reportlistList.size() == other_reportlistOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = other_reportlistList.size();
            for (int i = 0; i < objects; i++) {
                ReportEntry other_reportlistItem = other_reportlistList.get(i);
                Long cacheItemIndex = cache.get(other_reportlistItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, other_reportlistItem, cache);
                }
                other_reportlistOsList.setRow(i, cacheItemIndex);
            }
        } else {
            other_reportlistOsList.removeAll();
            if (other_reportlistList != null) {
                for (ReportEntry other_reportlistItem : other_reportlistList) {
                    Long cacheItemIndex = cache.get(other_reportlistItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, other_reportlistItem, cache);
                    }
                    other_reportlistOsList.addRow(cacheItemIndex);
                }
            }
        }

        UpgradeInfo versionInfoObj = object.realmGet$versionInfo();
        if (versionInfoObj != null) {
            Long cacheversionInfo = cache.get(versionInfoObj);
            if (cacheversionInfo == null) {
                cacheversionInfo = com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.insertOrUpdate(realm, versionInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.versionInfoColKey, rowIndex, cacheversionInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.versionInfoColKey, rowIndex);
        }

        OsList initConfigIconsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsColKey);
        RealmList<KeyedIcon> initConfigIconsList = object.realmGet$initConfigIcons();
        if (initConfigIconsList != null && initConfigIconsList.size() == initConfigIconsOsList.size()) {
            // lists of equal length are overwritten element by element
            int objects = initConfigIconsList.size();
            for (int i = 0; i < objects; i++) {
                KeyedIcon initConfigIconsItem = initConfigIconsList.get(i);
                Long cacheItemIndex = cache.get(initConfigIconsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                }
                initConfigIconsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            initConfigIconsOsList.removeAll();
            if (initConfigIconsList != null) {
                for (KeyedIcon initConfigIconsItem : initConfigIconsList) {
                    Long cacheItemIndex = cache.get(initConfigIconsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                    }
                    initConfigIconsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; each object not already in the cache gets the single-object
     * treatment, with matching rows overwritten in place.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InitConfig.class);
        long tableNativePtr = table.getNativePtr();
        InitConfigColumnInfo columnInfo = (InitConfigColumnInfo) realm.getSchema().getColumnInfo(InitConfig.class);
        long pkColumnKey = columnInfo._idColKey;
        InitConfig object = null;
        while (objects.hasNext()) {
            object = (InitConfig) objects.next();
            // Objects already in the cache were written earlier in this call tree and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
                }
                // Cached before its links are written, so back-references resolve to this row.
                cache.put(object, rowIndex);

                AppConfig configObj = object.realmGet$config();
                if (configObj != null) {
                    Long cacheconfig = cache.get(configObj);
                    if (cacheconfig == null) {
                        cacheconfig = com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.insertOrUpdate(realm, configObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.configColKey, rowIndex, cacheconfig, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.configColKey, rowIndex);
                }

                // objectsCount is used in the loops because objects already names the iterator in
                // this method.
                OsList hometabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hometabColKey);
                RealmList<TabItem> hometabList = object.realmGet$hometab();
                if (hometabList != null && hometabList.size() == hometabOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = hometabList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TabItem hometabItem = hometabList.get(i);
                        Long cacheItemIndex = cache.get(hometabItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                        }
                        hometabOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    hometabOsList.removeAll();
                    if (hometabList != null) {
                        for (TabItem hometabItem : hometabList) {
                            Long cacheItemIndex = cache.get(hometabItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, hometabItem, cache);
                            }
                            hometabOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList blogtabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.blogtabColKey);
                RealmList<TabItem> blogtabList = object.realmGet$blogtab();
                if (blogtabList != null && blogtabList.size() == blogtabOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = blogtabList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TabItem blogtabItem = blogtabList.get(i);
                        Long cacheItemIndex = cache.get(blogtabItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                        }
                        blogtabOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    blogtabOsList.removeAll();
                    if (blogtabList != null) {
                        for (TabItem blogtabItem : blogtabList) {
                            Long cacheItemIndex = cache.get(blogtabItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, blogtabItem, cache);
                            }
                            blogtabOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList videotabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videotabColKey);
                RealmList<TabItem> videotabList = object.realmGet$videotab();
                if (videotabList != null && videotabList.size() == videotabOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = videotabList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TabItem videotabItem = videotabList.get(i);
                        Long cacheItemIndex = cache.get(videotabItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, videotabItem, cache);
                        }
                        videotabOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    videotabOsList.removeAll();
                    if (videotabList != null) {
                        for (TabItem videotabItem : videotabList) {
                            Long cacheItemIndex = cache.get(videotabItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, videotabItem, cache);
                            }
                            videotabOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList guesstabOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.guesstabColKey);
                RealmList<TabItem> guesstabList = object.realmGet$guesstab();
                if (guesstabList != null && guesstabList.size() == guesstabOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = guesstabList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TabItem guesstabItem = guesstabList.get(i);
                        Long cacheItemIndex = cache.get(guesstabItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, guesstabItem, cache);
                        }
                        guesstabOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    guesstabOsList.removeAll();
                    if (guesstabList != null) {
                        for (TabItem guesstabItem : guesstabList) {
                            Long cacheItemIndex = cache.get(guesstabItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.insertOrUpdate(realm, guesstabItem, cache);
                            }
                            guesstabOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList reportlistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reportlistsColKey);
                RealmList<ReportEntry> reportlistsList = object.realmGet$reportlists();
                if (reportlistsList != null && reportlistsList.size() == reportlistsOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = reportlistsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReportEntry reportlistsItem = reportlistsList.get(i);
                        Long cacheItemIndex = cache.get(reportlistsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, reportlistsItem, cache);
                        }
                        reportlistsOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    reportlistsOsList.removeAll();
                    if (reportlistsList != null) {
                        for (ReportEntry reportlistsItem : reportlistsList) {
                            Long cacheItemIndex = cache.get(reportlistsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, reportlistsItem, cache);
                            }
                            reportlistsOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList hotcellbuttonOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotcellbuttonColKey);
                hotcellbuttonOsList.removeAll();
                RealmList<String> hotcellbuttonList = object.realmGet$hotcellbutton();
                if (hotcellbuttonList != null) {
                    for (String hotcellbuttonItem : hotcellbuttonList) {
                        if (hotcellbuttonItem == null) {
                            hotcellbuttonOsList.addNull();
                        } else {
                            hotcellbuttonOsList.addString(hotcellbuttonItem);
                        }
                    }
                }

                OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsColKey);
                RealmList<GoodsItem> productsList = object.realmGet$products();
                if (productsList != null && productsList.size() == productsOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = productsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        GoodsItem productsItem = productsList.get(i);
                        Long cacheItemIndex = cache.get(productsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                        productsOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    productsOsList.removeAll();
                    if (productsList != null) {
                        for (GoodsItem productsItem : productsList) {
                            Long cacheItemIndex = cache.get(productsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.insertOrUpdate(realm, productsItem, cache);
                            }
                            productsOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList paymodeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymodeColKey);
                RealmList<PayListItem> paymodeList = object.realmGet$paymode();
                if (paymodeList != null && paymodeList.size() == paymodeOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = paymodeList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        PayListItem paymodeItem = paymodeList.get(i);
                        Long cacheItemIndex = cache.get(paymodeItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.insertOrUpdate(realm, paymodeItem, cache);
                        }
                        paymodeOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    paymodeOsList.removeAll();
                    if (paymodeList != null) {
                        for (PayListItem paymodeItem : paymodeList) {
                            Long cacheItemIndex = cache.get(paymodeItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.insertOrUpdate(realm, paymodeItem, cache);
                            }
                            paymodeOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                Beauty beautyObj = object.realmGet$beauty();
                if (beautyObj != null) {
                    Long cachebeauty = cache.get(beautyObj);
                    if (cachebeauty == null) {
                        cachebeauty = com_dalretec_torvatix_data_model_BeautyRealmProxy.insertOrUpdate(realm, beautyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.beautyColKey, rowIndex, cachebeauty, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.beautyColKey, rowIndex);
                }

                SettingGuess settingObj = object.realmGet$setting();
                if (settingObj != null) {
                    Long cachesetting = cache.get(settingObj);
                    if (cachesetting == null) {
                        cachesetting = com_dalretec_torvatix_data_model_SettingRealmProxy.insertOrUpdate(realm, settingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.settingColKey, rowIndex, cachesetting, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.settingColKey, rowIndex);
                }

                LabelCategories labelObj = object.realmGet$label();
                if (labelObj != null) {
                    Long cachelabel = cache.get(labelObj);
                    if (cachelabel == null) {
                        cachelabel = com_dalretec_torvatix_data_model_LabelRealmProxy.insertOrUpdate(realm, labelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.labelColKey, rowIndex, cachelabel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.labelColKey, rowIndex);
                }

                PersonProfile tabPeopleObj = object.realmGet$tabPeople();
                if (tabPeopleObj != null) {
                    Long cachetabPeople = cache.get(tabPeopleObj);
                    if (cachetabPeople == null) {
                        cachetabPeople = com_dalretec_torvatix_data_model_TabPeopleRealmProxy.insertOrUpdate(realm, tabPeopleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tabPeopleColKey, rowIndex, cachetabPeople, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.tabPeopleColKey, rowIndex);
                }

                OsList other_reportlistOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.other_reportlistColKey);
                RealmList<ReportEntry> other_reportlistList = object.realmGet$other_reportlist();
                if (other_reportlistList != null && other_reportlistList.size() == other_reportlistOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = other_reportlistList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReportEntry other_reportlistItem = other_reportlistList.get(i);
                        Long cacheItemIndex = cache.get(other_reportlistItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, other_reportlistItem, cache);
                        }
                        other_reportlistOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    other_reportlistOsList.removeAll();
                    if (other_reportlistList != null) {
                        for (ReportEntry other_reportlistItem : other_reportlistList) {
                            Long cacheItemIndex = cache.get(other_reportlistItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_ReportlistRealmProxy.insertOrUpdate(realm, other_reportlistItem, cache);
                            }
                            other_reportlistOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                UpgradeInfo versionInfoObj = object.realmGet$versionInfo();
                if (versionInfoObj != null) {
                    Long cacheversionInfo = cache.get(versionInfoObj);
                    if (cacheversionInfo == null) {
                        cacheversionInfo = com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.insertOrUpdate(realm, versionInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.versionInfoColKey, rowIndex, cacheversionInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.versionInfoColKey, rowIndex);
                }

                OsList initConfigIconsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.initConfigIconsColKey);
                RealmList<KeyedIcon> initConfigIconsList = object.realmGet$initConfigIcons();
                if (initConfigIconsList != null && initConfigIconsList.size() == initConfigIconsOsList.size()) {
                    // lists of equal length are overwritten element by element
                    int objectsCount = initConfigIconsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        KeyedIcon initConfigIconsItem = initConfigIconsList.get(i);
                        Long cacheItemIndex = cache.get(initConfigIconsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                        }
                        initConfigIconsOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    initConfigIconsOsList.removeAll();
                    if (initConfigIconsList != null) {
                        for (KeyedIcon initConfigIconsItem : initConfigIconsList) {
                            Long cacheItemIndex = cache.get(initConfigIconsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.insertOrUpdate(realm, initConfigIconsItem, cache);
                            }
                            initConfigIconsOsList.addRow(cacheItemIndex);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed InitConfig, following links down to maxDepth. Links
     * that go deeper become null, and the cache makes an object reached more than once map to a
     * single copy. Example: with maxDepth 0 and currentDepth 0, the key and the string list are
     * copied, every object list is set to null, and every to-one link becomes null because its
     * copy is requested at depth 1.
     */
    public static InitConfig createDetachedCopy(InitConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit, or a missing source, gives null; this is how the to-one links one
        // level too deep end up null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each source object with the copy made for it and the smallest depth at
        // which it was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InitConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InitConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InitConfig)cachedObject.object;
            }
            // The object was first copied deeper, so fewer of its links were followed; its
            // existing copy is refilled from this shallower depth. For example, first met at depth
            // 3 with maxDepth 3, its lists were null; met again at depth 1, the same copy is
            // refilled with lists two more levels deep, and minDepth becomes 1.
            unmanagedObject = (InitConfig)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Both sides are used through the accessor interface, so the copy's plain setters and the
        // source's row-reading getters are called the same way.
        com_dalretec_torvatix_data_model_InitConfigRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_InitConfigRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_InitConfigRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_InitConfigRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of config
        unmanagedCopy.realmSet$config(com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.createDetachedCopy(realmSource.realmGet$config(), currentDepth + 1, maxDepth, cache));

        // Deep copy of hometab
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are left null rather than empty; below it, a new
            // unmanaged list is filled with detached copies of each item at the next depth, in the
            // source order.
            unmanagedCopy.realmSet$hometab(null);
        } else {
            RealmList<TabItem> managedhometabList = realmSource.realmGet$hometab();
            RealmList<TabItem> unmanagedhometabList = new RealmList<TabItem>();
            unmanagedCopy.realmSet$hometab(unmanagedhometabList);
            int nextDepth = currentDepth + 1;
            int size = managedhometabList.size();
            for (int i = 0; i < size; i++) {
                TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createDetachedCopy(managedhometabList.get(i), nextDepth, maxDepth, cache);
                unmanagedhometabList.add(item);
            }
        }

        // Deep copy of blogtab
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$blogtab(null);
        } else {
            RealmList<TabItem> managedblogtabList = realmSource.realmGet$blogtab();
            RealmList<TabItem> unmanagedblogtabList = new RealmList<TabItem>();
            unmanagedCopy.realmSet$blogtab(unmanagedblogtabList);
            int nextDepth = currentDepth + 1;
            int size = managedblogtabList.size();
            for (int i = 0; i < size; i++) {
                TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createDetachedCopy(managedblogtabList.get(i), nextDepth, maxDepth, cache);
                unmanagedblogtabList.add(item);
            }
        }

        // Deep copy of videotab
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videotab(null);
        } else {
            RealmList<TabItem> managedvideotabList = realmSource.realmGet$videotab();
            RealmList<TabItem> unmanagedvideotabList = new RealmList<TabItem>();
            unmanagedCopy.realmSet$videotab(unmanagedvideotabList);
            int nextDepth = currentDepth + 1;
            int size = managedvideotabList.size();
            for (int i = 0; i < size; i++) {
                TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createDetachedCopy(managedvideotabList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideotabList.add(item);
            }
        }

        // Deep copy of guesstab
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$guesstab(null);
        } else {
            RealmList<TabItem> managedguesstabList = realmSource.realmGet$guesstab();
            RealmList<TabItem> unmanagedguesstabList = new RealmList<TabItem>();
            unmanagedCopy.realmSet$guesstab(unmanagedguesstabList);
            int nextDepth = currentDepth + 1;
            int size = managedguesstabList.size();
            for (int i = 0; i < size; i++) {
                TabItem item = com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.createDetachedCopy(managedguesstabList.get(i), nextDepth, maxDepth, cache);
                unmanagedguesstabList.add(item);
            }
        }

        // Deep copy of reportlists
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$reportlists(null);
        } else {
            RealmList<ReportEntry> managedreportlistsList = realmSource.realmGet$reportlists();
            RealmList<ReportEntry> unmanagedreportlistsList = new RealmList<ReportEntry>();
            unmanagedCopy.realmSet$reportlists(unmanagedreportlistsList);
            int nextDepth = currentDepth + 1;
            int size = managedreportlistsList.size();
            for (int i = 0; i < size; i++) {
                ReportEntry item = com_dalretec_torvatix_data_model_ReportlistRealmProxy.createDetachedCopy(managedreportlistsList.get(i), nextDepth, maxDepth, cache);
                unmanagedreportlistsList.add(item);
            }
        }

        // Standard Deep copy of hotcellbutton
        unmanagedCopy.realmSet$hotcellbutton(new RealmList<String>());
        // Strings need no depth handling, so the string list is always copied in full, even at
        // maxDepth.
        unmanagedCopy.realmGet$hotcellbutton().addAll(realmSource.realmGet$hotcellbutton());

        // Deep copy of products
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$products(null);
        } else {
            RealmList<GoodsItem> managedproductsList = realmSource.realmGet$products();
            RealmList<GoodsItem> unmanagedproductsList = new RealmList<GoodsItem>();
            unmanagedCopy.realmSet$products(unmanagedproductsList);
            int nextDepth = currentDepth + 1;
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                GoodsItem item = com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }

        // Deep copy of paymode
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$paymode(null);
        } else {
            RealmList<PayListItem> managedpaymodeList = realmSource.realmGet$paymode();
            RealmList<PayListItem> unmanagedpaymodeList = new RealmList<PayListItem>();
            unmanagedCopy.realmSet$paymode(unmanagedpaymodeList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymodeList.size();
            for (int i = 0; i < size; i++) {
                PayListItem item = com_dalretec_torvatix_data_model_PayListBeanRealmProxy.createDetachedCopy(managedpaymodeList.get(i), nextDepth, maxDepth, cache);
                unmanagedpaymodeList.add(item);
            }
        }

        // Deep copy of beauty
        unmanagedCopy.realmSet$beauty(com_dalretec_torvatix_data_model_BeautyRealmProxy.createDetachedCopy(realmSource.realmGet$beauty(), currentDepth + 1, maxDepth, cache));

        // Deep copy of setting
        unmanagedCopy.realmSet$setting(com_dalretec_torvatix_data_model_SettingRealmProxy.createDetachedCopy(realmSource.realmGet$setting(), currentDepth + 1, maxDepth, cache));

        // Deep copy of label
        unmanagedCopy.realmSet$label(com_dalretec_torvatix_data_model_LabelRealmProxy.createDetachedCopy(realmSource.realmGet$label(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tabPeople
        unmanagedCopy.realmSet$tabPeople(com_dalretec_torvatix_data_model_TabPeopleRealmProxy.createDetachedCopy(realmSource.realmGet$tabPeople(), currentDepth + 1, maxDepth, cache));

        // Deep copy of other_reportlist
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$other_reportlist(null);
        } else {
            RealmList<ReportEntry> managedother_reportlistList = realmSource.realmGet$other_reportlist();
            RealmList<ReportEntry> unmanagedother_reportlistList = new RealmList<ReportEntry>();
            unmanagedCopy.realmSet$other_reportlist(unmanagedother_reportlistList);
            int nextDepth = currentDepth + 1;
            int size = managedother_reportlistList.size();
            for (int i = 0; i < size; i++) {
                ReportEntry item = com_dalretec_torvatix_data_model_ReportlistRealmProxy.createDetachedCopy(managedother_reportlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedother_reportlistList.add(item);
            }
        }

        // Deep copy of versionInfo
        unmanagedCopy.realmSet$versionInfo(com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.createDetachedCopy(realmSource.realmGet$versionInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of initConfigIcons
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$initConfigIcons(null);
        } else {
            RealmList<KeyedIcon> managedinitConfigIconsList = realmSource.realmGet$initConfigIcons();
            RealmList<KeyedIcon> unmanagedinitConfigIconsList = new RealmList<KeyedIcon>();
            unmanagedCopy.realmSet$initConfigIcons(unmanagedinitConfigIconsList);
            int nextDepth = currentDepth + 1;
            int size = managedinitConfigIconsList.size();
            for (int i = 0; i < size; i++) {
                KeyedIcon item = com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.createDetachedCopy(managedinitConfigIconsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinitConfigIconsList.add(item);
            }
        }

        // The copy is also what the cache holds for realmObject, so other references to the same
        // source share it.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every property of newObject. All values, including
     * managed versions of linked objects and lists, are collected in one builder and then written
     * to the row in a single step. Null links become empty and null lists become empty lists, so
     * nothing from the old row survives unless newObject carries it.
     */
    public static InitConfig update(Realm realm, InitConfigColumnInfo columnInfo, InitConfig realmObject, InitConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(InitConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is added so the builder can address the existing row; it equals the key that was
        // matched in copyOrUpdate.
        builder.addInteger(columnInfo._idColKey, Integer.valueOf(newObject.realmGet$_id()));

        AppConfig configObj = newObject.realmGet$config();
        if (configObj == null) {
            // A null link is written as an explicit null, clearing whatever the row held.
            builder.addNull(columnInfo.configColKey);
        } else {
            AppConfig cacheconfig = (AppConfig) cache.get(configObj);
            if (cacheconfig != null) {
                builder.addObject(columnInfo.configColKey, cacheconfig);
            } else {
                // Linked objects not yet handled are passed on with update forced to true, so they
                // too are matched by key rather than duplicated.
                builder.addObject(columnInfo.configColKey, com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_ConfigRealmProxy.InitConfig_ConfigColumnInfo) realm.getSchema().getColumnInfo(AppConfig.class), configObj, true, cache, flags));
            }
        }

        RealmList<TabItem> hometabList = newObject.realmGet$hometab();
        if (hometabList != null) {
            // The managed items are collected in a separate list and handed to the builder whole,
            // with each item taken from the cache or copied or updated by its proxy.
            RealmList<TabItem> hometabManagedCopy = new RealmList<TabItem>();
            for (int i = 0; i < hometabList.size(); i++) {
                TabItem hometabItem = hometabList.get(i);
                TabItem cachehometab = (TabItem) cache.get(hometabItem);
                if (cachehometab != null) {
                    hometabManagedCopy.add(cachehometab);
                } else {
                    hometabManagedCopy.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), hometabItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hometabColKey, hometabManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared rather
            // than left as it was.
            builder.addObjectList(columnInfo.hometabColKey, new RealmList<TabItem>());
        }

        RealmList<TabItem> blogtabList = newObject.realmGet$blogtab();
        if (blogtabList != null) {
            RealmList<TabItem> blogtabManagedCopy = new RealmList<TabItem>();
            for (int i = 0; i < blogtabList.size(); i++) {
                TabItem blogtabItem = blogtabList.get(i);
                TabItem cacheblogtab = (TabItem) cache.get(blogtabItem);
                if (cacheblogtab != null) {
                    blogtabManagedCopy.add(cacheblogtab);
                } else {
                    blogtabManagedCopy.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), blogtabItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.blogtabColKey, blogtabManagedCopy);
        } else {
            builder.addObjectList(columnInfo.blogtabColKey, new RealmList<TabItem>());
        }

        RealmList<TabItem> videotabList = newObject.realmGet$videotab();
        if (videotabList != null) {
            RealmList<TabItem> videotabManagedCopy = new RealmList<TabItem>();
            for (int i = 0; i < videotabList.size(); i++) {
                TabItem videotabItem = videotabList.get(i);
                TabItem cachevideotab = (TabItem) cache.get(videotabItem);
                if (cachevideotab != null) {
                    videotabManagedCopy.add(cachevideotab);
                } else {
                    videotabManagedCopy.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), videotabItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.videotabColKey, videotabManagedCopy);
        } else {
            builder.addObjectList(columnInfo.videotabColKey, new RealmList<TabItem>());
        }

        RealmList<TabItem> guesstabList = newObject.realmGet$guesstab();
        if (guesstabList != null) {
            RealmList<TabItem> guesstabManagedCopy = new RealmList<TabItem>();
            for (int i = 0; i < guesstabList.size(); i++) {
                TabItem guesstabItem = guesstabList.get(i);
                TabItem cacheguesstab = (TabItem) cache.get(guesstabItem);
                if (cacheguesstab != null) {
                    guesstabManagedCopy.add(cacheguesstab);
                } else {
                    guesstabManagedCopy.add(com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_TabRealmProxy.InitConfig_TabColumnInfo) realm.getSchema().getColumnInfo(TabItem.class), guesstabItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.guesstabColKey, guesstabManagedCopy);
        } else {
            builder.addObjectList(columnInfo.guesstabColKey, new RealmList<TabItem>());
        }

        RealmList<ReportEntry> reportlistsList = newObject.realmGet$reportlists();
        if (reportlistsList != null) {
            RealmList<ReportEntry> reportlistsManagedCopy = new RealmList<ReportEntry>();
            for (int i = 0; i < reportlistsList.size(); i++) {
                ReportEntry reportlistsItem = reportlistsList.get(i);
                ReportEntry cachereportlists = (ReportEntry) cache.get(reportlistsItem);
                if (cachereportlists != null) {
                    reportlistsManagedCopy.add(cachereportlists);
                } else {
                    reportlistsManagedCopy.add(com_dalretec_torvatix_data_model_ReportlistRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ReportlistRealmProxy.ReportlistColumnInfo) realm.getSchema().getColumnInfo(ReportEntry.class), reportlistsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.reportlistsColKey, reportlistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.reportlistsColKey, new RealmList<ReportEntry>());
        }

        // The string list goes to the builder as it is.
        builder.addStringList(columnInfo.hotcellbuttonColKey, newObject.realmGet$hotcellbutton());

        RealmList<GoodsItem> productsList = newObject.realmGet$products();
        if (productsList != null) {
            RealmList<GoodsItem> productsManagedCopy = new RealmList<GoodsItem>();
            for (int i = 0; i < productsList.size(); i++) {
                GoodsItem productsItem = productsList.get(i);
                GoodsItem cacheproducts = (GoodsItem) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsManagedCopy.add(cacheproducts);
                } else {
                    productsManagedCopy.add(com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_GoodsListBeanRealmProxy.GoodsListBeanColumnInfo) realm.getSchema().getColumnInfo(GoodsItem.class), productsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.productsColKey, productsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.productsColKey, new RealmList<GoodsItem>());
        }

        RealmList<PayListItem> paymodeList = newObject.realmGet$paymode();
        if (paymodeList != null) {
            RealmList<PayListItem> paymodeManagedCopy = new RealmList<PayListItem>();
            for (int i = 0; i < paymodeList.size(); i++) {
                PayListItem paymodeItem = paymodeList.get(i);
                PayListItem cachepaymode = (PayListItem) cache.get(paymodeItem);
                if (cachepaymode != null) {
                    paymodeManagedCopy.add(cachepaymode);
                } else {
                    paymodeManagedCopy.add(com_dalretec_torvatix_data_model_PayListBeanRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_PayListBeanRealmProxy.PayListBeanColumnInfo) realm.getSchema().getColumnInfo(PayListItem.class), paymodeItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paymodeColKey, paymodeManagedCopy);
        } else {
            builder.addObjectList(columnInfo.paymodeColKey, new RealmList<PayListItem>());
        }

        Beauty beautyObj = newObject.realmGet$beauty();
        if (beautyObj == null) {
            builder.addNull(columnInfo.beautyColKey);
        } else {
            Beauty cachebeauty = (Beauty) cache.get(beautyObj);
            if (cachebeauty != null) {
                builder.addObject(columnInfo.beautyColKey, cachebeauty);
            } else {
                builder.addObject(columnInfo.beautyColKey, com_dalretec_torvatix_data_model_BeautyRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_BeautyRealmProxy.BeautyColumnInfo) realm.getSchema().getColumnInfo(Beauty.class), beautyObj, true, cache, flags));
            }
        }

        SettingGuess settingObj = newObject.realmGet$setting();
        if (settingObj == null) {
            builder.addNull(columnInfo.settingColKey);
        } else {
            SettingGuess cachesetting = (SettingGuess) cache.get(settingObj);
            if (cachesetting != null) {
                builder.addObject(columnInfo.settingColKey, cachesetting);
            } else {
                builder.addObject(columnInfo.settingColKey, com_dalretec_torvatix_data_model_SettingRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_SettingRealmProxy.SettingColumnInfo) realm.getSchema().getColumnInfo(SettingGuess.class), settingObj, true, cache, flags));
            }
        }

        LabelCategories labelObj = newObject.realmGet$label();
        if (labelObj == null) {
            builder.addNull(columnInfo.labelColKey);
        } else {
            LabelCategories cachelabel = (LabelCategories) cache.get(labelObj);
            if (cachelabel != null) {
                builder.addObject(columnInfo.labelColKey, cachelabel);
            } else {
                builder.addObject(columnInfo.labelColKey, com_dalretec_torvatix_data_model_LabelRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LabelRealmProxy.LabelColumnInfo) realm.getSchema().getColumnInfo(LabelCategories.class), labelObj, true, cache, flags));
            }
        }

        PersonProfile tabPeopleObj = newObject.realmGet$tabPeople();
        if (tabPeopleObj == null) {
            builder.addNull(columnInfo.tabPeopleColKey);
        } else {
            PersonProfile cachetabPeople = (PersonProfile) cache.get(tabPeopleObj);
            if (cachetabPeople != null) {
                builder.addObject(columnInfo.tabPeopleColKey, cachetabPeople);
            } else {
                builder.addObject(columnInfo.tabPeopleColKey, com_dalretec_torvatix_data_model_TabPeopleRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_TabPeopleRealmProxy.TabPeopleColumnInfo) realm.getSchema().getColumnInfo(PersonProfile.class), tabPeopleObj, true, cache, flags));
            }
        }

        RealmList<ReportEntry> other_reportlistList = newObject.realmGet$other_reportlist();
        if (other_reportlistList != null) {
            RealmList<ReportEntry> other_reportlistManagedCopy = new RealmList<ReportEntry>();
            for (int i = 0; i < other_reportlistList.size(); i++) {
                ReportEntry other_reportlistItem = other_reportlistList.get(i);
                ReportEntry cacheother_reportlist = (ReportEntry) cache.get(other_reportlistItem);
                if (cacheother_reportlist != null) {
                    other_reportlistManagedCopy.add(cacheother_reportlist);
                } else {
                    other_reportlistManagedCopy.add(com_dalretec_torvatix_data_model_ReportlistRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_ReportlistRealmProxy.ReportlistColumnInfo) realm.getSchema().getColumnInfo(ReportEntry.class), other_reportlistItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.other_reportlistColKey, other_reportlistManagedCopy);
        } else {
            builder.addObjectList(columnInfo.other_reportlistColKey, new RealmList<ReportEntry>());
        }

        UpgradeInfo versionInfoObj = newObject.realmGet$versionInfo();
        if (versionInfoObj == null) {
            builder.addNull(columnInfo.versionInfoColKey);
        } else {
            UpgradeInfo cacheversionInfo = (UpgradeInfo) cache.get(versionInfoObj);
            if (cacheversionInfo != null) {
                builder.addObject(columnInfo.versionInfoColKey, cacheversionInfo);
            } else {
                builder.addObject(columnInfo.versionInfoColKey, com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_UpgradeRealmProxy.InitConfig_UpgradeColumnInfo) realm.getSchema().getColumnInfo(UpgradeInfo.class), versionInfoObj, true, cache, flags));
            }
        }

        RealmList<KeyedIcon> initConfigIconsList = newObject.realmGet$initConfigIcons();
        if (initConfigIconsList != null) {
            RealmList<KeyedIcon> initConfigIconsManagedCopy = new RealmList<KeyedIcon>();
            for (int i = 0; i < initConfigIconsList.size(); i++) {
                KeyedIcon initConfigIconsItem = initConfigIconsList.get(i);
                KeyedIcon cacheinitConfigIcons = (KeyedIcon) cache.get(initConfigIconsItem);
                if (cacheinitConfigIcons != null) {
                    initConfigIconsManagedCopy.add(cacheinitConfigIcons);
                } else {
                    initConfigIconsManagedCopy.add(com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_InitConfig_IconRealmProxy.InitConfig_IconColumnInfo) realm.getSchema().getColumnInfo(KeyedIcon.class), initConfigIconsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.initConfigIconsColKey, initConfigIconsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.initConfigIconsColKey, new RealmList<KeyedIcon>());
        }

        // Nothing is written to the row until this call, which applies all collected values to the
        // existing object with the same primary key.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound to the updated row, not newObject.
        return realmObject;
    }

    /**
     * Prints the key, the target table name or "null" for each to-one link, and the size for each
     * list, without reading the linked objects' contents. For example, two hometab items show as
     * RealmList<InitConfig_Tab>[2].
     */
    @Override
    public String toString() {
        // A deleted object or closed Realm gives this fixed text instead of touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InitConfig = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{config:");
        // Only whether the link is set is shown; the linked object's fields are not printed.
        stringBuilder.append(realmGet$config() != null ? "InitConfig_Config" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hometab:");
        stringBuilder.append("RealmList<InitConfig_Tab>[").append(realmGet$hometab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blogtab:");
        stringBuilder.append("RealmList<InitConfig_Tab>[").append(realmGet$blogtab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videotab:");
        stringBuilder.append("RealmList<InitConfig_Tab>[").append(realmGet$videotab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guesstab:");
        stringBuilder.append("RealmList<InitConfig_Tab>[").append(realmGet$guesstab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportlists:");
        stringBuilder.append("RealmList<Reportlist>[").append(realmGet$reportlists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotcellbutton:");
        stringBuilder.append("RealmList<String>[").append(realmGet$hotcellbutton().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append("RealmList<GoodsListBean>[").append(realmGet$products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymode:");
        stringBuilder.append("RealmList<PayListBean>[").append(realmGet$paymode().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beauty:");
        stringBuilder.append(realmGet$beauty() != null ? "Beauty" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setting:");
        stringBuilder.append(realmGet$setting() != null ? "Setting" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? "Label" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabPeople:");
        stringBuilder.append(realmGet$tabPeople() != null ? "TabPeople" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{other_reportlist:");
        stringBuilder.append("RealmList<Reportlist>[").append(realmGet$other_reportlist().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{versionInfo:");
        stringBuilder.append(realmGet$versionInfo() != null ? "InitConfig_Upgrade" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initConfigIcons:");
        stringBuilder.append("RealmList<InitConfig_Icon>[").append(realmGet$initConfigIcons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state set by realm$injectObjectContext; the static methods read other proxies'
     * Realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the row key, so two proxies for the same
     * row of the same file hash alike. The values are read live, so the result is tied to the
     * object still being attached to a row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; a key of 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table, in Realm instances
     * at the same path, in the same frozen state and at the same version. Values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged InitConfig never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalretec_torvatix_data_model_InitConfigRealmProxy aInitConfig = (com_dalretec_torvatix_data_model_InitConfigRealmProxy)o;

        BaseRealm otherRealm = aInitConfig.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
        // A frozen and a live instance of the same file are never equal, even for the same row.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Instances at different versions are not equal even when they point at the same row of
        // the same file.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInitConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: with the Realm and table already the same, the row keys decide.
        if (proxyState.getRow$realm().getObjectKey() != aInitConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
