/*
 * Backs the LiveAdInfo model with rows of a Realm table. It has a nested column-key holder,
 * accessors that read and write the bound row, and static helpers that create, copy, bulk-insert
 * and detach objects. The table holds 20 nullable strings, a required integer named data, and two
 * links, our and enemy, to PkUserInfo rows. Each proxy is bound to its realm, row and column keys
 * through a thread-local context that newProxyInstance fills before construction and clears after
 * it. For the two links, the static paths call the matching PkUserInfo proxy methods and share one
 * cache, so each source object maps to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.torvatix.data.model.live.LiveAdInfo;
import com.dalretec.torvatix.data.model.live.PkUserInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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

/**
 * Subclasses the model and implements its accessor interface against a database row. Each
 * realmGet$ and realmSet$ below works through proxyState and columnInfo instead of Java fields, so
 * an instance is usable only after both have been injected. equals, hashCode and toString also use
 * the row's identity and stored values.
 */
public class com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy extends LiveAdInfo
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface {

    /**
     * Maps each of the 22 LiveAdInfo properties to the column key used for it in the opened
     * schema. The accessors, copy and insert methods address every column through these keys,
     * never by position, so the keys must be resolved from the same schema the realm uses.
     */
    public static final class LiveAdInfoColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property. Each is filled by a name lookup in the first constructor
         * and copied one for one in copy(ColumnInfo, ColumnInfo). Adding a property therefore
         * needs a field here, a lookup line, a copy line and an entry in
         * createExpectedObjectSchemaInfo.
         */
        public long typeColKey;
        public long imgColKey;
        public long urlColKey;
        public long resultsColKey;
        public long results_colorColKey;
        public long detailsColKey;
        public long details_colorColKey;
        public long starttime_totalColKey;
        public long endtime_totalColKey;
        public long showtimeColKey;
        public long nameColKey;
        public long name_colorColKey;
        public long dataColKey;
        public long data_colorColKey;
        public long data_nameColKey;
        public long data_name_colorColKey;
        public long rank_nameColKey;
        public long rank_colorColKey;
        public long rank_topColKey;
        public long rank_top_colorColKey;
        public long ourColKey;
        public long enemyColKey;

        /**
         * Resolves every column key from the schema entry named "LiveAdInfo".
         * createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper use the same
         * name, and all four must agree for the keys to refer to this table.
         */
        public LiveAdInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 22 equals the count of addColumnDetails calls below: 20 string columns, the integer
            // data column and the two links our and enemy.
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LiveAdInfo");
            // Each call passes the Java field name and the column name, which are identical for
            // every property here. It stores the returned key for the accessors to use later.
            this.typeColKey = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.imgColKey = this.addColumnDetails("img", "img", objectSchemaInfo);
            this.urlColKey = this.addColumnDetails("url", "url", objectSchemaInfo);
            this.resultsColKey = this.addColumnDetails("results", "results", objectSchemaInfo);
            this.results_colorColKey = this.addColumnDetails("results_color", "results_color", objectSchemaInfo);
            this.detailsColKey = this.addColumnDetails("details", "details", objectSchemaInfo);
            this.details_colorColKey = this.addColumnDetails("details_color", "details_color", objectSchemaInfo);
            this.starttime_totalColKey = this.addColumnDetails("starttime_total", "starttime_total", objectSchemaInfo);
            this.endtime_totalColKey = this.addColumnDetails("endtime_total", "endtime_total", objectSchemaInfo);
            this.showtimeColKey = this.addColumnDetails("showtime", "showtime", objectSchemaInfo);
            this.nameColKey = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.name_colorColKey = this.addColumnDetails("name_color", "name_color", objectSchemaInfo);
            this.dataColKey = this.addColumnDetails("data", "data", objectSchemaInfo);
            this.data_colorColKey = this.addColumnDetails("data_color", "data_color", objectSchemaInfo);
            this.data_nameColKey = this.addColumnDetails("data_name", "data_name", objectSchemaInfo);
            this.data_name_colorColKey = this.addColumnDetails("data_name_color", "data_name_color", objectSchemaInfo);
            this.rank_nameColKey = this.addColumnDetails("rank_name", "rank_name", objectSchemaInfo);
            this.rank_colorColKey = this.addColumnDetails("rank_color", "rank_color", objectSchemaInfo);
            this.rank_topColKey = this.addColumnDetails("rank_top", "rank_top", objectSchemaInfo);
            this.rank_top_colorColKey = this.addColumnDetails("rank_top_color", "rank_top_color", objectSchemaInfo);
            this.ourColKey = this.addColumnDetails("our", "our", objectSchemaInfo);
            this.enemyColKey = this.addColumnDetails("enemy", "enemy", objectSchemaInfo);
        }

        /**
         * Backs copy(boolean). The superclass receives src and the mutability flag, then copy(src,
         * this) transfers all 22 keys, so the new instance starts with exactly the mapping of src.
         */
        public LiveAdInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new LiveAdInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LiveAdInfoColumnInfo src = (LiveAdInfoColumnInfo) rawSrc;
            final LiveAdInfoColumnInfo dst = (LiveAdInfoColumnInfo) rawDst;
            dst.typeColKey = src.typeColKey;
            dst.imgColKey = src.imgColKey;
            dst.urlColKey = src.urlColKey;
            dst.resultsColKey = src.resultsColKey;
            dst.results_colorColKey = src.results_colorColKey;
            dst.detailsColKey = src.detailsColKey;
            dst.details_colorColKey = src.details_colorColKey;
            dst.starttime_totalColKey = src.starttime_totalColKey;
            dst.endtime_totalColKey = src.endtime_totalColKey;
            dst.showtimeColKey = src.showtimeColKey;
            dst.nameColKey = src.nameColKey;
            dst.name_colorColKey = src.name_colorColKey;
            dst.dataColKey = src.dataColKey;
            dst.data_colorColKey = src.data_colorColKey;
            dst.data_nameColKey = src.data_nameColKey;
            dst.data_name_colorColKey = src.data_name_colorColKey;
            dst.rank_nameColKey = src.rank_nameColKey;
            dst.rank_colorColKey = src.rank_colorColKey;
            dst.rank_topColKey = src.rank_topColKey;
            dst.rank_top_colorColKey = src.rank_top_colorColKey;
            dst.ourColKey = src.ourColKey;
            dst.enemyColKey = src.enemyColKey;
        }
    }

    /**
     * Built once during class initialization and returned by getExpectedObjectSchemaInfo. It is
     * the table description this proxy expects, so its property list must stay aligned with the
     * keys in LiveAdInfoColumnInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor dereferences it to find its
     * column key.
     */
    private LiveAdInfoColumnInfo columnInfo;
    /**
     * Holds the bound realm and row, plus the default-value flag and the excluded field names used
     * during construction. It is null until realm$injectObjectContext runs, and every accessor
     * goes through it.
     */
    private ProxyState<LiveAdInfo> proxyState;

    /**
     * When this body runs, proxyState must already be non-null, set by realm$injectObjectContext
     * from the context that newProxyInstance prepared; otherwise this line throws
     * NullPointerException. Marking construction finished switches every setter from its
     * default-value branch to its checked, direct-write branch.
     */
    public com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once the proxy is bound, further calls return at once, so a later call cannot rebind it
        // to whatever row the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is a per-thread slot, so this sees only values set earlier on the same
        // thread. That is why newProxyInstance sets it and constructs the proxy within the same
        // method.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LiveAdInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LiveAdInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded fields are kept on the proxy because the setters
        // consult them only while construction is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Works in two modes. Before construction finishes, a write happens only if the context
     * accepts default values, and it goes through the table with a trailing true that flags it as
     * a default. After construction, the realm is checked and the bound row is written directly.
     * In both modes Java null stores null, which the schema allows because type is not a required
     * property.
     */
    public void realmSet$type(String value) {
        // Any set call made before this class's constructor body finishes, such as one from the
        // superclass constructor, takes this branch. setConstructionFinished in the constructor
        // ends it.
        if (proxyState.isUnderConstruction()) {
            // When the context refuses default values, the call is dropped without error, so
            // nothing assigned during construction reaches the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Goes through the Table with the row's object key so that the final true can mark
                // the write as a default value.
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        // checkIfValid throws if the realm has been closed, so a write through a stale proxy stops
        // here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$img() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imgColKey);
    }

    /**
     * Tracing a managed object: realmSet$img(null) validates the realm, calls setNull on imgColKey
     * and returns. A following realmGet$img yields null, and toString prints {img:null}.
     */
    public void realmSet$img(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imgColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imgColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * During construction with default values refused, realmSet$url returns at the first check
     * whatever the value, and the column keeps the value it had when the row was created. With
     * defaults accepted, the same call writes through the table, flagged as a default.
     */
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$results() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resultsColKey);
    }

    /**
     * Both JSON readers call this setter. An explicit "results": null arrives as null and clears
     * the column, while a missing key never reaches it, leaving the column as it was.
     */
    public void realmSet$results(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.resultsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resultsColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$results_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.results_colorColKey);
    }

    /**
     * An empty string takes the setString branch and is stored as an empty value. Only Java null
     * selects setNull, so the two stay distinguishable when read back.
     */
    public void realmSet$results_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.results_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.results_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.results_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.results_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$details() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detailsColKey);
    }

    /**
     * Writes only detailsColKey. No other column is derived from it or checked against it, so
     * details and details_color can be set in any order.
     */
    public void realmSet$details(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.detailsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detailsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detailsColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$details_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.details_colorColKey);
    }

    /**
     * copy reads this column from its source with realmGet$details_color and hands it to
     * OsObjectBuilder, so the copied row gets its value without this setter ever running.
     */
    public void realmSet$details_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.details_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.details_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.details_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.details_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$starttime_total() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.starttime_totalColKey);
    }

    /**
     * Stored as a string column, so the value is written exactly as given, with no parsing or
     * range check. A string that is not a time is accepted the same way.
     */
    public void realmSet$starttime_total(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.starttime_totalColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.starttime_totalColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.starttime_totalColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.starttime_totalColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$endtime_total() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endtime_totalColKey);
    }

    /**
     * Independent of starttime_total: each setter writes only its own key, so nothing here
     * prevents an end value earlier than the start value.
     */
    public void realmSet$endtime_total(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endtime_totalColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endtime_totalColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endtime_totalColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endtime_totalColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$showtime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showtimeColKey);
    }

    /**
     * As in every setter, a proxy whose construction has finished but whose realm is closed throws
     * in checkIfValid before the null test is reached, so not even a null write gets through.
     */
    public void realmSet$showtime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.showtimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.showtimeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * insert leaves a null name unwritten, while insertOrUpdate writes an explicit null. On a
     * bound proxy, this setter covers the same two cases with setString and setNull.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.name_colorColKey);
    }

    /**
     * The default-value branch writes through the table even for null. A name_color of null set
     * during construction is therefore stored as an explicit null when defaults are accepted.
     */
    public void realmSet$name_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataColKey);
    }

    /**
     * There is no null branch: the parameter is a primitive int, and the schema marks data as
     * required. The int widens to long for setLong, so every int value, including negative ones,
     * round-trips through realmGet$data unchanged.
     */
    public void realmSet$data(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Written with the default flag like the string setters, but without a null test,
            // since a primitive cannot be null.
            row.getTable().setLong(columnInfo.dataColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$data_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.data_colorColKey);
    }

    /**
     * Both JSON paths call this setter only when the data_color key is present, so a payload
     * carrying data but no data_color leaves this column untouched.
     */
    public void realmSet$data_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.data_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.data_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.data_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.data_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$data_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.data_nameColKey);
    }

    /**
     * Null is accepted here, unlike for the sibling data column, because data_name is declared
     * with its required flag false in createExpectedObjectSchemaInfo.
     */
    public void realmSet$data_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.data_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.data_nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.data_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.data_nameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$data_name_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.data_name_colorColKey);
    }

    /**
     * While construction runs, the realm is not validated before the table write; checkIfValid
     * guards only the post-construction branch.
     */
    public void realmSet$data_name_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.data_name_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.data_name_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.data_name_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.data_name_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$rank_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rank_nameColKey);
    }

    /**
     * When a JSON stream repeats this key, createUsingJsonStream calls the model setter once per
     * occurrence, so the last value wins.
     */
    public void realmSet$rank_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rank_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rank_nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rank_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rank_nameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$rank_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rank_colorColKey);
    }

    public void realmSet$rank_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rank_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rank_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rank_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rank_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$rank_top() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rank_topColKey);
    }

    /**
     * rank_top is a string column, so a numeric rank is kept as text. createUsingJsonStream reads
     * it with nextString, which also accepts a JSON number and returns its text form.
     */
    public void realmSet$rank_top(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rank_topColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rank_topColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rank_topColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rank_topColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$rank_top_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rank_top_colorColKey);
    }

    /**
     * Last of the string setters. The link setters below follow a different pattern, because a
     * link value must first have a row of its own.
     */
    public void realmSet$rank_top_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rank_top_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rank_top_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rank_top_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rank_top_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public PkUserInfo realmGet$our() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ourColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PkUserInfo.class, proxyState.getRow$realm().getLink(columnInfo.ourColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is set only if defaults are accepted and our is not excluded,
     * and an unmanaged value is first copied into this realm so there is a row key to point at.
     * After construction no copy is made, so the value is expected to be managed already. In both
     * branches, null clears the link.
     */
    public void realmSet$our(PkUserInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "our" to the excluded fields whenever its JSON
            // carries that key. A link assigned during construction is then skipped here, and the
            // parsed value is set afterwards instead.
            if (proxyState.getExcludeFields$realm().contains("our")) {
                return;
            }
            // A link can point only at an existing row, so an unmanaged PkUserInfo is copied into
            // the realm first and the managed copy is linked. A managed value is used as is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            // Null clears the link at once. Only the reference from this row is removed; the
            // PkUserInfo row it pointed to is not deleted.
            if (value == null) {
                row.nullifyLink(columnInfo.ourColKey);
                return;
            }
            // checkValidObject runs on the value before its proxy state is read for the row key
            // that becomes the link target.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.ourColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // This branch has no copyToRealm step. The value is cast to RealmObjectProxy to read its
        // row key, so it has to be a managed object by this point.
        proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.ourColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the target's object key, so the target must live in the same realm
            // as this row.
            proxyState.getRow$realm().setLink(columnInfo.ourColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public PkUserInfo realmGet$enemy() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.enemyColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PkUserInfo.class, proxyState.getRow$realm().getLink(columnInfo.enemyColKey), false, Collections.<String>emptyList());
    }

    /**
     * Trace for createOrUpdateUsingJsonObject with an "enemy" object in the JSON. During creation
     * this setter returns at the excluded-field check. After parsing, it is called again on the
     * finished object with the managed PkUserInfo, takes the post-construction branch and stores
     * that object's key.
     */
    public void realmSet$enemy(PkUserInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field is matched by the literal "enemy". Renaming the property requires changing
            // this string and the one in createOrUpdateUsingJsonObject together.
            if (proxyState.getExcludeFields$realm().contains("enemy")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.enemyColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.enemyColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.enemyColKey);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.enemyColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast,unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the expected table. In each addPersistedProperty, the three trailing flags say
     * whether the property is a primary key, indexed or required. No property is a primary key or
     * indexed, and only data is required, which matches the IllegalArgumentException both JSON
     * readers throw for a null data.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 22 passed here matches the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LiveAdInfo", false, 22, 0);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "img", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "results", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "results_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "details", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "details_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "starttime_total", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endtime_total", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "showtime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name_color", RealmFieldType.STRING, false, false, false);
        // data is the only required column. It is typed INTEGER and backed by an int field, which
        // is why realmGet$data narrows from long.
        builder.addPersistedProperty("", "data", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "data_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "data_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "data_name_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rank_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rank_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rank_top", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rank_top_color", RealmFieldType.STRING, false, false, false);
        // Links are declared against the table named "PkUserInfo", so that class must be part of
        // the same schema for the link columns to resolve.
        builder.addPersistedLinkProperty("", "our", RealmFieldType.OBJECT, "PkUserInfo");
        builder.addPersistedLinkProperty("", "enemy", RealmFieldType.OBJECT, "PkUserInfo");
        return builder.build();
    }

    /**
     * Returns the description built once when the class was loaded, not a fresh one, so every
     * caller shares a single object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info on each call, with keys read from the given schema at that time.
     */
    public static LiveAdInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LiveAdInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name that the schema and the column info use, as a literal.
     */
    public static String getSimpleClassName() {
        return "LiveAdInfo";
    }

    /**
     * Holds the internal table name as a compile-time constant, for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LiveAdInfo";
    }

    /**
     * Creates a managed LiveAdInfo up front, then applies only the keys present in json. Absent
     * keys are left alone, JSON null becomes null, and nested objects under our and enemy are
     * parsed by the PkUserInfo proxy. The update flag is not used for this object itself; it is
     * only passed on to those nested calls.
     */
    @SuppressWarnings("cast")
    public static LiveAdInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list names the link fields the JSON will set, at most two, so the setters skip
        // assigning them while the object is being created.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("our")) {
            excludeFields.add("our");
        }
        if (json.has("enemy")) {
            excludeFields.add("enemy");
        }
        // The object exists in the realm before any JSON value is applied, so a failure part-way
        // through has already written the earlier fields to it.
        LiveAdInfo obj = realm.createObjectInternal(LiveAdInfo.class, true, excludeFields);

        // Every string property uses the same pair of checks. has() tells an absent key from a
        // present one, and isNull() separates an explicit JSON null, stored as null, from a value
        // read with getString.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("img")) {
            if (json.isNull("img")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$img(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$img((String) json.getString("img"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("results")) {
            if (json.isNull("results")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results((String) json.getString("results"));
            }
        }
        if (json.has("results_color")) {
            if (json.isNull("results_color")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results_color(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results_color((String) json.getString("results_color"));
            }
        }
        if (json.has("details")) {
            if (json.isNull("details")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details((String) json.getString("details"));
            }
        }
        if (json.has("details_color")) {
            if (json.isNull("details_color")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details_color(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details_color((String) json.getString("details_color"));
            }
        }
        if (json.has("starttime_total")) {
            if (json.isNull("starttime_total")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$starttime_total(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$starttime_total((String) json.getString("starttime_total"));
            }
        }
        if (json.has("endtime_total")) {
            if (json.isNull("endtime_total")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$endtime_total(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$endtime_total((String) json.getString("endtime_total"));
            }
        }
        if (json.has("showtime")) {
            if (json.isNull("showtime")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$showtime(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$showtime((String) json.getString("showtime"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("name_color")) {
            if (json.isNull("name_color")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name_color(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name_color((String) json.getString("name_color"));
            }
        }
        // data cannot be null. An explicit null throws IllegalArgumentException, and a present
        // value is read with getInt, which throws JSONException if it cannot be read as an int.
        if (json.has("data")) {
            if (json.isNull("data")) {
                // Throwing here ends parsing, so the keys after data in this fixed order,
                // including both links, are not applied.
                throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data((int) json.getInt("data"));
            }
        }
        if (json.has("data_color")) {
            if (json.isNull("data_color")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_color(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_color((String) json.getString("data_color"));
            }
        }
        if (json.has("data_name")) {
            if (json.isNull("data_name")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name((String) json.getString("data_name"));
            }
        }
        if (json.has("data_name_color")) {
            if (json.isNull("data_name_color")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name_color(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name_color((String) json.getString("data_name_color"));
            }
        }
        if (json.has("rank_name")) {
            if (json.isNull("rank_name")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_name(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_name((String) json.getString("rank_name"));
            }
        }
        if (json.has("rank_color")) {
            if (json.isNull("rank_color")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_color(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_color((String) json.getString("rank_color"));
            }
        }
        if (json.has("rank_top")) {
            if (json.isNull("rank_top")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top((String) json.getString("rank_top"));
            }
        }
        if (json.has("rank_top_color")) {
            if (json.isNull("rank_top_color")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top_color(null);
            } else {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top_color((String) json.getString("rank_top_color"));
            }
        }
        // For "our", a JSON null clears the link. An object is first turned into a PkUserInfo and
        // then linked, so the nested object exists before the link that points at it.
        if (json.has("our")) {
            if (json.isNull("our")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$our(null);
            } else {
                // getJSONObject throws JSONException if the value under "our" is present but is
                // not an object, for example a string.
                PkUserInfo ourObj = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("our"), update);
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$our(ourObj);
            }
        }
        if (json.has("enemy")) {
            if (json.isNull("enemy")) {
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$enemy(null);
            } else {
                // Parsed with the same update flag as our, and always after it, since these checks
                // run in a fixed order whatever the key order in the JSON.
                PkUserInfo enemyObj = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("enemy"), update);
                ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$enemy(enemyObj);
            }
        }
        // Returns the managed object created above, now holding every value the JSON supplied.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new, unmanaged LiveAdInfo and copies it into realm
     * at the end, so nothing is written until the whole object has been parsed. Unknown names are
     * skipped, and data cannot be null.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static LiveAdInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The setters called in the loop belong to this plain instance, not to a proxy, so they
        // only fill Java fields until copyToRealm.
        LiveAdInfo obj = new LiveAdInfo();
        // beginObject requires the reader to be positioned at an object; JsonReader throws if the
        // next token is anything else.
        reader.beginObject();
        // Keys are handled in whatever order the stream presents them, unlike the fixed order of
        // the JSONObject reader.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                // A JSON null must be consumed with skipValue before the next nextName call,
                // otherwise the reader would still be positioned on that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$img(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$img((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$url(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("results")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results((String) reader.nextString());
                }
            } else if (name.equals("results_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results_color(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$results_color((String) reader.nextString());
                }
            } else if (name.equals("details")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details((String) reader.nextString());
                }
            } else if (name.equals("details_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details_color(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$details_color((String) reader.nextString());
                }
            } else if (name.equals("starttime_total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$starttime_total(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$starttime_total((String) reader.nextString());
                }
            } else if (name.equals("endtime_total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$endtime_total(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$endtime_total((String) reader.nextString());
                }
            } else if (name.equals("showtime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$showtime(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$showtime((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("name_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name_color(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$name_color((String) reader.nextString());
                }
            } else if (name.equals("data")) {
                // A null for data is consumed first and then rejected. The unmanaged object never
                // reaches copyToRealm, so nothing from this call is written to the realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data((int) reader.nextInt());
                }
            } else if (name.equals("data_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_color(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_color((String) reader.nextString());
                }
            } else if (name.equals("data_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name((String) reader.nextString());
                }
            } else if (name.equals("data_name_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name_color(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$data_name_color((String) reader.nextString());
                }
            } else if (name.equals("rank_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_name(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_name((String) reader.nextString());
                }
            } else if (name.equals("rank_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_color(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_color((String) reader.nextString());
                }
            } else if (name.equals("rank_top")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top((String) reader.nextString());
                }
            } else if (name.equals("rank_top_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top_color(null);
                } else {
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$rank_top_color((String) reader.nextString());
                }
            } else if (name.equals("our")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$our(null);
                } else {
                    // The nested parser reads from the same reader, so it has to consume exactly
                    // the nested object for this loop to continue with the next name.
                    PkUserInfo ourObj = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$our(ourObj);
                }
            } else if (name.equals("enemy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$enemy(null);
                } else {
                    PkUserInfo enemyObj = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) obj).realmSet$enemy(enemyObj);
                }
            } else {
                // Any name not listed is skipped in full, including one whose value is a whole
                // object or array.
                reader.skipValue();
            }
        }
        // endObject expects the closing brace of this object, which is next once hasNext reports
        // no more names.
        reader.endObject();
        // Copies the filled object and its linked PkUserInfo objects into the realm and returns
        // the managed copy; the unmanaged obj itself is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already managed by this same realm file on this thread, and
     * a cached copy when the cache has one. Otherwise it returns a new copy made by copy, passing
     * update and flags on unchanged.
     */
    public static LiveAdInfo copyOrUpdate(Realm realm, LiveAdInfoColumnInfo columnInfo, LiveAdInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The fast path applies only to a managed, unfrozen object bound to a realm. Unmanaged and
        // frozen objects always go on to the cache check and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is rejected with IllegalArgumentException
            // rather than copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives here, so it is returned
            // unchanged. A same-thread object from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this operation, for example one reached through another
        // object's link, maps to its existing copy instead of getting a second one.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LiveAdInfo) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies newObject into a new row. Scalars go into one OsObjectBuilder, the new proxy is
     * cached, and only then are the two links filled, each from the cache or by a recursive
     * copyOrUpdate.
     */
    public static LiveAdInfo copy(Realm realm, LiveAdInfoColumnInfo columnInfo, LiveAdInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LiveAdInfo) cachedRealmObject;
        }

        Table table = realm.getTable(LiveAdInfo.class);
        // Collects every scalar value first so the row can be created with all of them at once;
        // flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addString(columnInfo.imgColKey, newObject.realmGet$img());
        builder.addString(columnInfo.urlColKey, newObject.realmGet$url());
        builder.addString(columnInfo.resultsColKey, newObject.realmGet$results());
        builder.addString(columnInfo.results_colorColKey, newObject.realmGet$results_color());
        builder.addString(columnInfo.detailsColKey, newObject.realmGet$details());
        builder.addString(columnInfo.details_colorColKey, newObject.realmGet$details_color());
        builder.addString(columnInfo.starttime_totalColKey, newObject.realmGet$starttime_total());
        builder.addString(columnInfo.endtime_totalColKey, newObject.realmGet$endtime_total());
        builder.addString(columnInfo.showtimeColKey, newObject.realmGet$showtime());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.name_colorColKey, newObject.realmGet$name_color());
        // The int data value goes in as an integer; every other non-link property is a string.
        builder.addInteger(columnInfo.dataColKey, newObject.realmGet$data());
        builder.addString(columnInfo.data_colorColKey, newObject.realmGet$data_color());
        builder.addString(columnInfo.data_nameColKey, newObject.realmGet$data_name());
        builder.addString(columnInfo.data_name_colorColKey, newObject.realmGet$data_name_color());
        builder.addString(columnInfo.rank_nameColKey, newObject.realmGet$rank_name());
        builder.addString(columnInfo.rank_colorColKey, newObject.realmGet$rank_color());
        builder.addString(columnInfo.rank_topColKey, newObject.realmGet$rank_top());
        builder.addString(columnInfo.rank_top_colorColKey, newObject.realmGet$rank_top_color());

        // Create the underlying object and cache it before setting any object properties
        UncheckedRow row = builder.createNewObject();
        // Binds a proxy to the new row through the thread-local context.
        com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the links are resolved means a link path that leads back to newObject
        // finds this copy and links to it, instead of copying again without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        PkUserInfo ourObj = newObject.realmGet$our();
        // A null source link is written as an explicit null on the new proxy.
        if (ourObj == null) {
            realmObjectCopy.realmSet$our(null);
        } else {
            // A linked object copied earlier in the same operation is reused, so when our and
            // enemy point at one PkUserInfo, they still point at one row after the copy.
            PkUserInfo cachepkUserInfo = (PkUserInfo) cache.get(ourObj);
            if (cachepkUserInfo != null) {
                realmObjectCopy.realmSet$our(cachepkUserInfo);
            } else {
                // Otherwise the PkUserInfo proxy copies the linked object, or returns it as is,
                // using its own column info from the schema and the same cache and flags.
                realmObjectCopy.realmSet$our(com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.PkUserInfoColumnInfo) realm.getSchema().getColumnInfo(PkUserInfo.class), ourObj, update, cache, flags));
            }
        }

        PkUserInfo enemyObj = newObject.realmGet$enemy();
        if (enemyObj == null) {
            realmObjectCopy.realmSet$enemy(null);
        } else {
            // enemy is resolved after our, so if both refer to one object, the cache entry added
            // while copying our is found here.
            PkUserInfo cachepkUserInfo = (PkUserInfo) cache.get(enemyObj);
            if (cachepkUserInfo != null) {
                realmObjectCopy.realmSet$enemy(cachepkUserInfo);
            } else {
                realmObjectCopy.realmSet$enemy(com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.PkUserInfoColumnInfo) realm.getSchema().getColumnInfo(PkUserInfo.class), enemyObj, update, cache, flags));
            }
        }

        // The returned proxy is bound to the new row; its links were set through its
        // post-construction setters.
        return realmObjectCopy;
    }

    /**
     * Writes object into a fresh row straight through native table calls and returns the new
     * object key. A null string is skipped rather than written, and each link target is inserted
     * recursively or taken from the cache.
     */
    public static long insert(Realm realm, LiveAdInfo object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by this realm file is not written again; its existing
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LiveAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        LiveAdInfoColumnInfo columnInfo = (LiveAdInfoColumnInfo) realm.getSchema().getColumnInfo(LiveAdInfo.class);
        // A new row is created before any value is set, so each later call can address it by
        // objKey.
        long objKey = OsObject.createRow(table);
        // Recorded before the links, so a recursive insert that reaches this object again reuses
        // objKey instead of creating a second row.
        cache.put(object, objKey);
        String realmGet$type = object.realmGet$type();
        // A null string is not written at all, leaving the column as the new row was created.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }
        String realmGet$img = object.realmGet$img();
        if (realmGet$img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgColKey, objKey, realmGet$img, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
        }
        String realmGet$results = object.realmGet$results();
        if (realmGet$results != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultsColKey, objKey, realmGet$results, false);
        }
        String realmGet$results_color = object.realmGet$results_color();
        if (realmGet$results_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.results_colorColKey, objKey, realmGet$results_color, false);
        }
        String realmGet$details = object.realmGet$details();
        if (realmGet$details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
        }
        String realmGet$details_color = object.realmGet$details_color();
        if (realmGet$details_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.details_colorColKey, objKey, realmGet$details_color, false);
        }
        String realmGet$starttime_total = object.realmGet$starttime_total();
        if (realmGet$starttime_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.starttime_totalColKey, objKey, realmGet$starttime_total, false);
        }
        String realmGet$endtime_total = object.realmGet$endtime_total();
        if (realmGet$endtime_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endtime_totalColKey, objKey, realmGet$endtime_total, false);
        }
        String realmGet$showtime = object.realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeColKey, objKey, realmGet$showtime, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$name_color = object.realmGet$name_color();
        if (realmGet$name_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_colorColKey, objKey, realmGet$name_color, false);
        }
        // data is written unconditionally; as an int it has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataColKey, objKey, object.realmGet$data(), false);
        String realmGet$data_color = object.realmGet$data_color();
        if (realmGet$data_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_colorColKey, objKey, realmGet$data_color, false);
        }
        String realmGet$data_name = object.realmGet$data_name();
        if (realmGet$data_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_nameColKey, objKey, realmGet$data_name, false);
        }
        String realmGet$data_name_color = object.realmGet$data_name_color();
        if (realmGet$data_name_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_name_colorColKey, objKey, realmGet$data_name_color, false);
        }
        String realmGet$rank_name = object.realmGet$rank_name();
        if (realmGet$rank_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_nameColKey, objKey, realmGet$rank_name, false);
        }
        String realmGet$rank_color = object.realmGet$rank_color();
        if (realmGet$rank_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_colorColKey, objKey, realmGet$rank_color, false);
        }
        String realmGet$rank_top = object.realmGet$rank_top();
        if (realmGet$rank_top != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_topColKey, objKey, realmGet$rank_top, false);
        }
        String realmGet$rank_top_color = object.realmGet$rank_top_color();
        if (realmGet$rank_top_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_top_colorColKey, objKey, realmGet$rank_top_color, false);
        }

        PkUserInfo ourObj = object.realmGet$our();
        if (ourObj != null) {
            // Worked case: our and enemy hold the same unmanaged PkUserInfo. The first lookup
            // misses, insert creates its row with key k and caches it, and the enemy lookup later
            // finds k, so both links point at one row.
            Long cachePkUserInfo = cache.get(ourObj);
            if (cachePkUserInfo == null) {
                cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insert(realm, ourObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ourColKey, objKey, cachePkUserInfo, false);
        }

        PkUserInfo enemyObj = object.realmGet$enemy();
        if (enemyObj != null) {
            Long cachePkUserInfo = cache.get(enemyObj);
            if (cachePkUserInfo == null) {
                cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insert(realm, enemyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.enemyColKey, objKey, cachePkUserInfo, false);
        }

        // Callers store this key when they link to this object.
        return objKey;
    }

    /**
     * Inserts each object from the iterator with the same per-object steps as the single insert
     * and returns nothing. The table, native pointer and column info are looked up once for the
     * whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LiveAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        LiveAdInfoColumnInfo columnInfo = (LiveAdInfoColumnInfo) realm.getSchema().getColumnInfo(LiveAdInfo.class);
        LiveAdInfo object = null;
        while (objects.hasNext()) {
            // Every element is cast to LiveAdInfo, so an element of another model type throws
            // ClassCastException.
            object = (LiveAdInfo) objects.next();
            // Skips an object already handled, whether it repeats in this iterator or was written
            // by an earlier call that used the same cache.
            if(cache.containsKey(object)) {
                    continue;
            }
            // A managed object of this realm gets its existing key recorded, so later links to it
            // resolve, and no row is created for it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here the steps match the single-object insert, writing strings only when they
            // are non-null.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$type = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            }
            String realmGet$img = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$img();
            if (realmGet$img != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgColKey, objKey, realmGet$img, false);
            }
            String realmGet$url = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
            }
            String realmGet$results = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$results();
            if (realmGet$results != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resultsColKey, objKey, realmGet$results, false);
            }
            String realmGet$results_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$results_color();
            if (realmGet$results_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.results_colorColKey, objKey, realmGet$results_color, false);
            }
            String realmGet$details = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$details();
            if (realmGet$details != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
            }
            String realmGet$details_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$details_color();
            if (realmGet$details_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.details_colorColKey, objKey, realmGet$details_color, false);
            }
            String realmGet$starttime_total = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$starttime_total();
            if (realmGet$starttime_total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.starttime_totalColKey, objKey, realmGet$starttime_total, false);
            }
            String realmGet$endtime_total = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$endtime_total();
            if (realmGet$endtime_total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endtime_totalColKey, objKey, realmGet$endtime_total, false);
            }
            String realmGet$showtime = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$showtime();
            if (realmGet$showtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.showtimeColKey, objKey, realmGet$showtime, false);
            }
            String realmGet$name = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$name_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$name_color();
            if (realmGet$name_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.name_colorColKey, objKey, realmGet$name_color, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dataColKey, objKey, ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data(), false);
            String realmGet$data_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data_color();
            if (realmGet$data_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.data_colorColKey, objKey, realmGet$data_color, false);
            }
            String realmGet$data_name = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data_name();
            if (realmGet$data_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.data_nameColKey, objKey, realmGet$data_name, false);
            }
            String realmGet$data_name_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data_name_color();
            if (realmGet$data_name_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.data_name_colorColKey, objKey, realmGet$data_name_color, false);
            }
            String realmGet$rank_name = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_name();
            if (realmGet$rank_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_nameColKey, objKey, realmGet$rank_name, false);
            }
            String realmGet$rank_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_color();
            if (realmGet$rank_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_colorColKey, objKey, realmGet$rank_color, false);
            }
            String realmGet$rank_top = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_top();
            if (realmGet$rank_top != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_topColKey, objKey, realmGet$rank_top, false);
            }
            String realmGet$rank_top_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_top_color();
            if (realmGet$rank_top_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_top_colorColKey, objKey, realmGet$rank_top_color, false);
            }

            PkUserInfo ourObj = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$our();
            if (ourObj != null) {
                // Link targets are looked up in the cache shared by the whole batch, so a
                // PkUserInfo used by several LiveAdInfo objects is inserted once.
                Long cachePkUserInfo = cache.get(ourObj);
                if (cachePkUserInfo == null) {
                    cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insert(realm, ourObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ourColKey, objKey, cachePkUserInfo, false);
            }

            PkUserInfo enemyObj = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$enemy();
            if (enemyObj != null) {
                Long cachePkUserInfo = cache.get(enemyObj);
                if (cachePkUserInfo == null) {
                    cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insert(realm, enemyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.enemyColKey, objKey, cachePkUserInfo, false);
            }

        }
    }

    /**
     * Follows the single insert step by step, with three differences: null strings are written as
     * explicit nulls, null links are cleared with nativeNullifyLink, and linked objects go through
     * PkUserInfo insertOrUpdate. As in insert, each object that is not already managed here gets a
     * newly created row, since the table has no primary key to match on.
     */
    public static long insertOrUpdate(Realm realm, LiveAdInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LiveAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        LiveAdInfoColumnInfo columnInfo = (LiveAdInfoColumnInfo) realm.getSchema().getColumnInfo(LiveAdInfo.class);
        // A new row is created here as in insert; nothing searches for an existing row first.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            // The explicit null is what separates this path from insert, which leaves such a
            // column unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        String realmGet$img = object.realmGet$img();
        if (realmGet$img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgColKey, objKey, realmGet$img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgColKey, objKey, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
        }
        String realmGet$results = object.realmGet$results();
        if (realmGet$results != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultsColKey, objKey, realmGet$results, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultsColKey, objKey, false);
        }
        String realmGet$results_color = object.realmGet$results_color();
        if (realmGet$results_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.results_colorColKey, objKey, realmGet$results_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.results_colorColKey, objKey, false);
        }
        String realmGet$details = object.realmGet$details();
        if (realmGet$details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailsColKey, objKey, false);
        }
        String realmGet$details_color = object.realmGet$details_color();
        if (realmGet$details_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.details_colorColKey, objKey, realmGet$details_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.details_colorColKey, objKey, false);
        }
        String realmGet$starttime_total = object.realmGet$starttime_total();
        if (realmGet$starttime_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.starttime_totalColKey, objKey, realmGet$starttime_total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.starttime_totalColKey, objKey, false);
        }
        String realmGet$endtime_total = object.realmGet$endtime_total();
        if (realmGet$endtime_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endtime_totalColKey, objKey, realmGet$endtime_total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endtime_totalColKey, objKey, false);
        }
        String realmGet$showtime = object.realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeColKey, objKey, realmGet$showtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeColKey, objKey, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$name_color = object.realmGet$name_color();
        if (realmGet$name_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_colorColKey, objKey, realmGet$name_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_colorColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataColKey, objKey, object.realmGet$data(), false);
        String realmGet$data_color = object.realmGet$data_color();
        if (realmGet$data_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_colorColKey, objKey, realmGet$data_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.data_colorColKey, objKey, false);
        }
        String realmGet$data_name = object.realmGet$data_name();
        if (realmGet$data_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_nameColKey, objKey, realmGet$data_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.data_nameColKey, objKey, false);
        }
        String realmGet$data_name_color = object.realmGet$data_name_color();
        if (realmGet$data_name_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.data_name_colorColKey, objKey, realmGet$data_name_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.data_name_colorColKey, objKey, false);
        }
        String realmGet$rank_name = object.realmGet$rank_name();
        if (realmGet$rank_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_nameColKey, objKey, realmGet$rank_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rank_nameColKey, objKey, false);
        }
        String realmGet$rank_color = object.realmGet$rank_color();
        if (realmGet$rank_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_colorColKey, objKey, realmGet$rank_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rank_colorColKey, objKey, false);
        }
        String realmGet$rank_top = object.realmGet$rank_top();
        if (realmGet$rank_top != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_topColKey, objKey, realmGet$rank_top, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rank_topColKey, objKey, false);
        }
        String realmGet$rank_top_color = object.realmGet$rank_top_color();
        if (realmGet$rank_top_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rank_top_colorColKey, objKey, realmGet$rank_top_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rank_top_colorColKey, objKey, false);
        }

        PkUserInfo ourObj = object.realmGet$our();
        if (ourObj != null) {
            Long cachePkUserInfo = cache.get(ourObj);
            if (cachePkUserInfo == null) {
                cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insertOrUpdate(realm, ourObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ourColKey, objKey, cachePkUserInfo, false);
        } else {
            // A null link is cleared explicitly, in line with the explicit string nulls above.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ourColKey, objKey);
        }

        PkUserInfo enemyObj = object.realmGet$enemy();
        if (enemyObj != null) {
            Long cachePkUserInfo = cache.get(enemyObj);
            if (cachePkUserInfo == null) {
                cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insertOrUpdate(realm, enemyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.enemyColKey, objKey, cachePkUserInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.enemyColKey, objKey);
        }

        return objKey;
    }

    /**
     * Batch counterpart of insertOrUpdate, with the same skip rules as the batch insert: cached
     * objects and managed objects of this realm are not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LiveAdInfo.class);
        long tableNativePtr = table.getNativePtr();
        LiveAdInfoColumnInfo columnInfo = (LiveAdInfoColumnInfo) realm.getSchema().getColumnInfo(LiveAdInfo.class);
        LiveAdInfo object = null;
        while (objects.hasNext()) {
            object = (LiveAdInfo) objects.next();
            if(cache.containsKey(object)) {
                    continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$type = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
            }
            String realmGet$img = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$img();
            if (realmGet$img != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgColKey, objKey, realmGet$img, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imgColKey, objKey, false);
            }
            String realmGet$url = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
            }
            String realmGet$results = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$results();
            if (realmGet$results != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resultsColKey, objKey, realmGet$results, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resultsColKey, objKey, false);
            }
            String realmGet$results_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$results_color();
            if (realmGet$results_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.results_colorColKey, objKey, realmGet$results_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.results_colorColKey, objKey, false);
            }
            String realmGet$details = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$details();
            if (realmGet$details != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailsColKey, objKey, realmGet$details, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.detailsColKey, objKey, false);
            }
            String realmGet$details_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$details_color();
            if (realmGet$details_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.details_colorColKey, objKey, realmGet$details_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.details_colorColKey, objKey, false);
            }
            String realmGet$starttime_total = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$starttime_total();
            if (realmGet$starttime_total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.starttime_totalColKey, objKey, realmGet$starttime_total, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.starttime_totalColKey, objKey, false);
            }
            String realmGet$endtime_total = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$endtime_total();
            if (realmGet$endtime_total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endtime_totalColKey, objKey, realmGet$endtime_total, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endtime_totalColKey, objKey, false);
            }
            String realmGet$showtime = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$showtime();
            if (realmGet$showtime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.showtimeColKey, objKey, realmGet$showtime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showtimeColKey, objKey, false);
            }
            String realmGet$name = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$name_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$name_color();
            if (realmGet$name_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.name_colorColKey, objKey, realmGet$name_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.name_colorColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dataColKey, objKey, ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data(), false);
            String realmGet$data_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data_color();
            if (realmGet$data_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.data_colorColKey, objKey, realmGet$data_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.data_colorColKey, objKey, false);
            }
            String realmGet$data_name = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data_name();
            if (realmGet$data_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.data_nameColKey, objKey, realmGet$data_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.data_nameColKey, objKey, false);
            }
            String realmGet$data_name_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$data_name_color();
            if (realmGet$data_name_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.data_name_colorColKey, objKey, realmGet$data_name_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.data_name_colorColKey, objKey, false);
            }
            String realmGet$rank_name = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_name();
            if (realmGet$rank_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_nameColKey, objKey, realmGet$rank_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rank_nameColKey, objKey, false);
            }
            String realmGet$rank_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_color();
            if (realmGet$rank_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_colorColKey, objKey, realmGet$rank_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rank_colorColKey, objKey, false);
            }
            String realmGet$rank_top = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_top();
            if (realmGet$rank_top != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_topColKey, objKey, realmGet$rank_top, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rank_topColKey, objKey, false);
            }
            String realmGet$rank_top_color = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$rank_top_color();
            if (realmGet$rank_top_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rank_top_colorColKey, objKey, realmGet$rank_top_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rank_top_colorColKey, objKey, false);
            }

            PkUserInfo ourObj = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$our();
            if (ourObj != null) {
                Long cachePkUserInfo = cache.get(ourObj);
                if (cachePkUserInfo == null) {
                    // Nested objects go through PkUserInfo insertOrUpdate as well, sharing the
                    // same cache as the batch.
                    cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insertOrUpdate(realm, ourObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ourColKey, objKey, cachePkUserInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ourColKey, objKey);
            }

            PkUserInfo enemyObj = ((com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) object).realmGet$enemy();
            if (enemyObj != null) {
                Long cachePkUserInfo = cache.get(enemyObj);
                if (cachePkUserInfo == null) {
                    cachePkUserInfo = com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.insertOrUpdate(realm, enemyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.enemyColKey, objKey, cachePkUserInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.enemyColKey, objKey);
            }

        }
    }

    /**
     * Creates a proxy bound to row. It fills the thread-local context, runs the constructor, which
     * injects from that context, and then clears the context.
     */
    public static com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info for LiveAdInfo comes from the realm's own schema, so the proxy uses the
        // keys of the realm that owns the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LiveAdInfo.class), false, Collections.<String>emptyList());
        com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy obj = new com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy();
        // Clearing after construction keeps a later construction on this thread from picking up
        // this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Produces an unmanaged LiveAdInfo with the same values as realmObject, following links to
     * PkUserInfo up to maxDepth. The cache maps each source object to its copy and the shallowest
     * depth at which it was seen.
     */
    public static LiveAdInfo createDetachedCopy(LiveAdInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Worked example with maxDepth 1: the top object at depth 0 is copied, our and enemy are
        // copied at depth 1, and anything requested at depth 2 comes back null. A null source also
        // yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LiveAdInfo unmanagedObject;
        // On the first visit a blank model is created and cached with the current depth before its
        // fields are filled, so a cycle back to this object returns the cached copy.
        if (cachedObject == null) {
            unmanagedObject = new LiveAdInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the existing copy is
                // returned without refilling it.
                return (LiveAdInfo)cachedObject.object;
            }
            unmanagedObject = (LiveAdInfo)cachedObject.object;
            // Seen now at a shallower depth than before, so the same copy object is refilled below
            // and its links are copied with the larger remaining depth budget.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxyInterface) realmObject;
        // Copies each property through the interface accessors: strings are copied by reference,
        // and data is copied as an int.
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$img(realmSource.realmGet$img());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$results(realmSource.realmGet$results());
        unmanagedCopy.realmSet$results_color(realmSource.realmGet$results_color());
        unmanagedCopy.realmSet$details(realmSource.realmGet$details());
        unmanagedCopy.realmSet$details_color(realmSource.realmGet$details_color());
        unmanagedCopy.realmSet$starttime_total(realmSource.realmGet$starttime_total());
        unmanagedCopy.realmSet$endtime_total(realmSource.realmGet$endtime_total());
        unmanagedCopy.realmSet$showtime(realmSource.realmGet$showtime());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$name_color(realmSource.realmGet$name_color());
        unmanagedCopy.realmSet$data(realmSource.realmGet$data());
        unmanagedCopy.realmSet$data_color(realmSource.realmGet$data_color());
        unmanagedCopy.realmSet$data_name(realmSource.realmGet$data_name());
        unmanagedCopy.realmSet$data_name_color(realmSource.realmGet$data_name_color());
        unmanagedCopy.realmSet$rank_name(realmSource.realmGet$rank_name());
        unmanagedCopy.realmSet$rank_color(realmSource.realmGet$rank_color());
        unmanagedCopy.realmSet$rank_top(realmSource.realmGet$rank_top());
        unmanagedCopy.realmSet$rank_top_color(realmSource.realmGet$rank_top_color());

        // Deep copy of our
        unmanagedCopy.realmSet$our(com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.createDetachedCopy(realmSource.realmGet$our(), currentDepth + 1, maxDepth, cache));

        // Deep copy of enemy
        unmanagedCopy.realmSet$enemy(com_dalretec_torvatix_data_model_live_PkUserInfoRealmProxy.createDetachedCopy(realmSource.realmGet$enemy(), currentDepth + 1, maxDepth, cache));

        // Returns the unmanaged copy, which stays in the cache for later calls that share it.
        return unmanagedObject;
    }

    /**
     * Describes a valid object as "LiveAdInfo = proxy[", then {name:value} pairs joined by commas,
     * then "]". For instance, an object whose type is null begins LiveAdInfo =
     * proxy[{type:null},{img:..., and data is printed as a number.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose realm is closed, gets this
        // fixed text instead of having its columns read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LiveAdInfo = proxy[");
        stringBuilder.append("{type:");
        // Each getter is called twice, once for the null test and once to append, so every string
        // column is read two times.
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img:");
        stringBuilder.append(realmGet$img() != null ? realmGet$img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{results:");
        stringBuilder.append(realmGet$results() != null ? realmGet$results() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{results_color:");
        stringBuilder.append(realmGet$results_color() != null ? realmGet$results_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{details:");
        stringBuilder.append(realmGet$details() != null ? realmGet$details() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{details_color:");
        stringBuilder.append(realmGet$details_color() != null ? realmGet$details_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starttime_total:");
        stringBuilder.append(realmGet$starttime_total() != null ? realmGet$starttime_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endtime_total:");
        stringBuilder.append(realmGet$endtime_total() != null ? realmGet$endtime_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtime:");
        stringBuilder.append(realmGet$showtime() != null ? realmGet$showtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_color:");
        stringBuilder.append(realmGet$name_color() != null ? realmGet$name_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        // data is appended as a number with no null check, since it cannot be null.
        stringBuilder.append(realmGet$data());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_color:");
        stringBuilder.append(realmGet$data_color() != null ? realmGet$data_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_name:");
        stringBuilder.append(realmGet$data_name() != null ? realmGet$data_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_name_color:");
        stringBuilder.append(realmGet$data_name_color() != null ? realmGet$data_name_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank_name:");
        stringBuilder.append(realmGet$rank_name() != null ? realmGet$rank_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank_color:");
        stringBuilder.append(realmGet$rank_color() != null ? realmGet$rank_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank_top:");
        stringBuilder.append(realmGet$rank_top() != null ? realmGet$rank_top() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank_top_color:");
        stringBuilder.append(realmGet$rank_top_color() != null ? realmGet$rank_top_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{our:");
        // Links print only the class name PkUserInfo, not their contents, so printing never
        // recurses into linked objects.
        stringBuilder.append(realmGet$our() != null ? "PkUserInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enemy:");
        stringBuilder.append(realmGet$enemy() != null ? "PkUserInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key, which equals also compares, so equal
     * proxies hash alike. Worked example: with path hash P, table hash T and key 5, the result is
     * 31*(31*(527+P)+T)+5, computed in int arithmetic.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its high and low halves: key 5 gives 5,
        // while key 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the realm path, frozen state, realm version, table
     * name and object key; the stored values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain LiveAdInfo never equals a proxy, even when their field
        // values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy aLiveAdInfo = (com_dalretec_torvatix_data_model_live_LiveAdInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLiveAdInfo.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // A frozen proxy and a live proxy of the same row are unequal, and so are two proxies at
        // different realm versions.
        if (proxyState.getRealm$realm().isFrozen() != aLiveAdInfo.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aLiveAdInfo.proxyState.getRealm$realm().sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLiveAdInfo.proxyState.getRow$realm().getTable().getName();
        // After the table names match, the object key decides equality.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aLiveAdInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
