/*
 * Backs the LabelCategories model with a database row of the schema type "Label", whose six
 * link-list columns (personal, movie, music, books, food, exercise) each hold LableItem rows.
 * LabelColumnInfo turns those column names into column keys once per schema, and every accessor
 * reads and writes through proxyState, which ties an instance to one realm and one row. The static
 * methods bring objects in: copyOrUpdate and copy build a managed proxy, insert and insertOrUpdate
 * write rows without building proxies, and the JSON methods parse input. All of them recurse into
 * the LableItem proxy for list elements and share an identity cache, so within one call each
 * source object becomes at most one row. createDetachedCopy runs the other way, rebuilding plain
 * LabelCategories objects up to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.LabelCategories;
import app.core.modellib.data.model.LableItem;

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
 * Extends the model class so a proxy can be used wherever a LabelCategories is expected, while its
 * list getters and setters go to the row instead of the inherited fields. The static helpers cast
 * both proxies and plain LabelCategories objects to the proxy interface to call realmGet$ and
 * realmSet$, so the model class must implement that interface too.
 */
@SuppressWarnings("all")
public class com_dalretec_torvatix_data_model_LabelRealmProxy extends app.data.model.LabelCategories
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_LabelRealmProxyInterface {

    /**
     * Holds the column key of each of the six list columns, so accessors address columns without
     * name lookups; one instance is built per schema and copied, rather than rebuilt, when a
     * variant with other mutability is needed.
     */
    public static final class LabelColumnInfo extends ColumnInfo {
        /**
         * Column keys are opaque handles returned by addColumnDetails and only mean something for
         * the schema they were read from.
         */
        public long personalColKey;
        public long movieColKey;
        public long musicColKey;
        public long booksColKey;
        public long foodColKey;
        public long exerciseColKey;

        /**
         * Resolves each column by name in the "Label" object schema; super(6) matches the six
         * columns registered below.
         */
        public LabelColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Label");
            // The Java field name and the stored column name are the same for every column, which
            // is why each name is passed twice.
            this.personalColKey = addColumnDetails("personal", "personal", objectSchemaInfo);
            this.movieColKey = addColumnDetails("movie", "movie", objectSchemaInfo);
            this.musicColKey = addColumnDetails("music", "music", objectSchemaInfo);
            this.booksColKey = addColumnDetails("books", "books", objectSchemaInfo);
            this.foodColKey = addColumnDetails("food", "food", objectSchemaInfo);
            this.exerciseColKey = addColumnDetails("exercise", "exercise", objectSchemaInfo);
        }

        /**
         * Copy constructor: super records the mutability flag and copy fills in the six keys; src
         * must be a LabelColumnInfo or the cast inside copy fails.
         */
        public LabelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance holding the same keys with the requested mutability, without
         * reading the schema again.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new LabelColumnInfo(this, mutable);
        }

        /**
         * Transfers keys field by field; both arguments are cast, so column info of any other type
         * throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LabelColumnInfo src = (LabelColumnInfo) rawSrc;
            final LabelColumnInfo dst = (LabelColumnInfo) rawDst;
            dst.personalColKey = src.personalColKey;
            dst.movieColKey = src.movieColKey;
            dst.musicColKey = src.musicColKey;
            dst.booksColKey = src.booksColKey;
            dst.foodColKey = src.foodColKey;
            dst.exerciseColKey = src.exerciseColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; its property
     * names must stay in step with the names LabelColumnInfo looks up.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled from the object context in realm$injectObjectContext; the accessors use its keys to
     * reach the columns of the bound row.
     */
    private LabelColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row; it is null until realm$injectObjectContext runs,
     * which is why that method treats non-null as already initialised.
     */
    private ProxyState<LabelCategories> proxyState;
    /**
     * Lazily created wrappers around the row's link lists, one per column; each is stored after
     * first access, so later getter calls return the same RealmList instance.
     */
    private RealmList<LableItem> personalRealmList;
    private RealmList<LableItem> movieRealmList;
    private RealmList<LableItem> musicRealmList;
    private RealmList<LableItem> booksRealmList;
    private RealmList<LableItem> foodRealmList;
    private RealmList<LableItem> exerciseRealmList;

    /**
     * Relies on proxyState having been set by realm$injectObjectContext before this body runs, or
     * this line throws NullPointerException. Marking construction finished stops the setters from
     * applying the default-value and exclude-list rules used while isUnderConstruction is true.
     */
    public com_dalretec_torvatix_data_model_LabelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per instance; reading the context again later could bind
        // the proxy to a different row.
        if (this.proxyState != null) {
            return;
        }

        // newProxyInstance fills this context just before construction and clears it just after,
        // so the values are only available during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LabelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LabelCategories>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names are kept so that the setters, while
        // under construction, can decide which assignments to drop.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LableItem> realmGet$personal() {
        proxyState.getRealm$realm().checkIfValid();
        if (personalRealmList != null) {
            return personalRealmList;
        } else {
            // On first access the row's link list for the personal column is wrapped as a managed
            // RealmList of LableItem tied to this realm; changes through it write to the row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personalColKey);
            personalRealmList = new RealmList<LableItem>(LableItem.class, osList, proxyState.getRealm$realm());
            return personalRealmList;
        }
    }

    /**
     * Replaces the contents of the stored personal list with value's elements, in order; null
     * empties it. While under construction the assignment may be dropped entirely, and unmanaged
     * elements are first copied into the realm.
     */
    @Override
    public void realmSet$personal(RealmList<LableItem> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a false flag means assignments from the model's field
            // initialisers must not reach the row, so the value is discarded; newProxyInstance
            // passes false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is about to be set explicitly by the caller, for example from
            // JSON, so the default is skipped instead of being written and then overwritten.
            if (proxyState.getExcludeFields$realm().contains("personal")) {
                return;
            }
            // Unmanaged items are replaced by their copyToRealm result, while null entries and
            // already managed items pass through. Example: [managed A, unmanaged B] becomes [A,
            // stored copy of B]. The cast assumes this proxy belongs to a Realm rather than
            // another BaseRealm type.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LableItem> original = value;
                value = new RealmList<LableItem>();
                for (LableItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The list is written in place: equal lengths overwrite slot by slot, otherwise the list
        // is emptied and rebuilt. Example: stored [X, Y] and value [P, Q] give setRow(0, P) and
        // setRow(1, Q); value [P] gives removeAll, then addRow(P).
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personalColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element goes through checkValidObject before its object key is read via the
                // cast to RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value stops here, after removeAll, so the stored list is left empty rather
            // than removed.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LableItem> realmGet$movie() {
        proxyState.getRealm$realm().checkIfValid();
        if (movieRealmList != null) {
            return movieRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.movieColKey);
            movieRealmList = new RealmList<LableItem>(LableItem.class, osList, proxyState.getRealm$realm());
            return movieRealmList;
        }
    }

    /**
     * Same construction rules and in-place write as realmSet$personal, applied to the movie
     * column; the exclude-list check uses the name "movie".
     */
    @Override
    public void realmSet$movie(RealmList<LableItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("movie")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LableItem> original = value;
                value = new RealmList<LableItem>();
                for (LableItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Equal sizes overwrite each slot with setRow; any other size, or null, clears the list
        // with removeAll before appending.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.movieColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the movie list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LableItem> realmGet$music() {
        proxyState.getRealm$realm().checkIfValid();
        if (musicRealmList != null) {
            return musicRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.musicColKey);
            musicRealmList = new RealmList<LableItem>(LableItem.class, osList, proxyState.getRealm$realm());
            return musicRealmList;
        }
    }

    /**
     * Writes the music column with the same rules as realmSet$personal; unmanaged items are stored
     * via copyToRealm only while under construction.
     */
    @Override
    public void realmSet$music(RealmList<LableItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("music")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LableItem> original = value;
                value = new RealmList<LableItem>();
                for (LableItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.musicColKey);
        // Example: stored list of 3 and a value of 3 gives three setRow calls; a value of 5 gives
        // removeAll and five addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LableItem> realmGet$books() {
        proxyState.getRealm$realm().checkIfValid();
        if (booksRealmList != null) {
            return booksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.booksColKey);
            booksRealmList = new RealmList<LableItem>(LableItem.class, osList, proxyState.getRealm$realm());
            return booksRealmList;
        }
    }

    /**
     * Writes the books column with the same rules as realmSet$personal; the exclude-list check
     * uses the name "books".
     */
    @Override
    public void realmSet$books(RealmList<LableItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("books")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LableItem> original = value;
                value = new RealmList<LableItem>();
                for (LableItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.booksColKey);
        // Element order in value becomes the order of the stored list in both branches.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the books list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LableItem> realmGet$food() {
        proxyState.getRealm$realm().checkIfValid();
        if (foodRealmList != null) {
            return foodRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.foodColKey);
            foodRealmList = new RealmList<LableItem>(LableItem.class, osList, proxyState.getRealm$realm());
            return foodRealmList;
        }
    }

    /**
     * Writes the food column with the same rules as realmSet$personal; the exclude-list check uses
     * the name "food".
     */
    @Override
    public void realmSet$food(RealmList<LableItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("food")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LableItem> original = value;
                value = new RealmList<LableItem>();
                for (LableItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.foodColKey);
        // Equal sizes overwrite slots directly; otherwise removeAll runs first, so nothing from
        // the previous contents survives.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the food list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LableItem> realmGet$exercise() {
        proxyState.getRealm$realm().checkIfValid();
        if (exerciseRealmList != null) {
            return exerciseRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exerciseColKey);
            exerciseRealmList = new RealmList<LableItem>(LableItem.class, osList, proxyState.getRealm$realm());
            return exerciseRealmList;
        }
    }

    /**
     * Writes the exercise column with the same rules as realmSet$personal; the exclude-list check
     * uses the name "exercise".
     */
    @Override
    public void realmSet$exercise(RealmList<LableItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("exercise")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LableItem> original = value;
                value = new RealmList<LableItem>();
                for (LableItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exerciseColKey);
        // Each element must pass checkValidObject, whichever branch writes it.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the exercise list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Gives the static helpers and other instances access to this proxy's realm and row, for
     * example in equals and copyOrUpdate.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // A deleted row or closed realm prints a fixed marker instead of touching the row.
        // Otherwise each list is shown only by its size, for example
        // {personal:RealmList<LableItem>[3]}, separated by commas inside "Label = proxy[...]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Label = proxy[");
        stringBuilder.append("{personal:");
        stringBuilder.append("RealmList<LableItem>[").append(realmGet$personal().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{movie:");
        stringBuilder.append("RealmList<LableItem>[").append(realmGet$movie().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{music:");
        stringBuilder.append("RealmList<LableItem>[").append(realmGet$music().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{books:");
        stringBuilder.append("RealmList<LableItem>[").append(realmGet$books().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{food:");
        stringBuilder.append("RealmList<LableItem>[").append(realmGet$food().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{exercise:");
        stringBuilder.append("RealmList<LableItem>[").append(realmGet$exercise().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same identity parts that equals checks first: realm path, table name and
        // object key, with content never involved. Version and frozen state are left out, which
        // keeps equal objects hashing alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Combined with the usual 17 and 31 scheme: start at 17, then 31*17 + pathHash, then 31
        // times that + tableHash, then 31 times that + folded key; a null path or table name
        // counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int as key ^ (key >>> 32), so both halves count; a key of 5
        // folds to 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they address the same row of the same table in the same
        // realm file, at the same version and freezing state; field contents are never compared.
        // Example: a live object and a frozen copy of the same row compare unequal.
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, so a plain unmanaged LabelCategories never equals a proxy.
        if (getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_LabelRealmProxy aLabel = (com_dalretec_torvatix_data_model_LabelRealmProxy) o;

        BaseRealm otherRealm = aLabel.proxyState.getRealm$realm();
        BaseRealm currentRealm = proxyState.getRealm$realm();
        String path = currentRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Instances read at different versions of the file count as different objects even when
        // they point at the same row.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLabel.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // After realm and table match, the object key decides.
        if (proxyState.getRow$realm().getObjectKey() != aLabel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Describes the "Label" type as six persisted LIST links, each pointing at the "LableItem"
     * type, with builder room for six persisted and no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Label", false, 6, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "personal", RealmFieldType.LIST, "LableItem");
        builder.addPersistedLinkProperty(NO_ALIAS, "movie", RealmFieldType.LIST, "LableItem");
        builder.addPersistedLinkProperty(NO_ALIAS, "music", RealmFieldType.LIST, "LableItem");
        builder.addPersistedLinkProperty(NO_ALIAS, "books", RealmFieldType.LIST, "LableItem");
        builder.addPersistedLinkProperty(NO_ALIAS, "food", RealmFieldType.LIST, "LableItem");
        builder.addPersistedLinkProperty(NO_ALIAS, "exercise", RealmFieldType.LIST, "LableItem");
        return builder.build();
    }

    /**
     * Returns the instance built at class load; every call returns the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys for one concrete schema, unlike the expected schema info, which is the
     * same for all realms.
     */
    public static LabelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LabelColumnInfo(schemaInfo);
    }

    /**
     * Returns the stored type name "Label", not the Java class name LabelCategories; the schema
     * and table are named by this value.
     */
    public static String getSimpleClassName() {
        return "Label";
    }

    /**
     * Holds the same stored type name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Label";

    }

    /**
     * Returns object itself when it is a live proxy of a realm at the same path; frozen proxies
     * and unmanaged objects fall through and are copied. A hit in cache returns the proxy already
     * made for this source during the current operation, so one source is never copied twice.
     * update is only handed on to copy and to the LableItem proxy.
     */
    public static LabelCategories copyOrUpdate(Realm realm, LabelColumnInfo columnInfo, LabelCategories object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so a same-path object owned by a realm
            // on another thread is still rejected with IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A live proxy of a realm at another path is not returned as is; it falls through and
            // is copied into this realm.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LabelCategories) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row, wraps it in a proxy, then fills the six lists independently. For each
     * list, a null source list leaves the new row's list empty; otherwise elements are appended in
     * source order, reusing any LableItem already in cache and delegating the rest to the
     * LableItem proxy's copyOrUpdate.
     */
    public static LabelCategories copy(Realm realm, LabelColumnInfo columnInfo, LabelCategories newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup so copy can be called on its own and still return the proxy
        // already made for newObject.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LabelCategories) cachedRealmObject;
        }

        // This type has no plain fields, so the builder carries only the flags; all content sits
        // in the link lists written after the row exists.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(LabelCategories.class), flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built through newProxyInstance, so default values are not applied and the
        // lists start as the new row's empty lists.
        com_dalretec_torvatix_data_model_LabelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<LableItem> personalList = newObject.realmGet$personal();
        // The managed list is cleared before adding, so it ends with exactly the source's
        // elements. Example: source [A, B, A] where A was copied already gives three entries, the
        // first and third being the same cached copy of A.
        if (personalList != null) {
            RealmList<LableItem> personalManagedCopy = realmObjectCopy.realmGet$personal();
            personalManagedCopy.clear();
            for (int i = 0; i < personalList.size(); i++) {
                LableItem personalItem = personalList.get(i);
                LableItem cachepersonal = (LableItem) cache.get(personalItem);
                if (cachepersonal != null) {
                    personalManagedCopy.add(cachepersonal);
                } else {
                    // Column info for LableItem is looked up again for each element; the cast
                    // expects the schema to return the LableItem proxy's column info type.
                    personalManagedCopy.add(com_dalretec_torvatix_data_model_LableItemRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LableItemRealmProxy.LableItemColumnInfo) realm.getSchema().getColumnInfo(LableItem.class), personalItem, update, cache, flags));
                }
            }
        }

        // Same steps as the personal list, for movie; items met earlier through any list are taken
        // from cache, so one LableItem shared by two lists becomes one row.
        RealmList<LableItem> movieList = newObject.realmGet$movie();
        if (movieList != null) {
            RealmList<LableItem> movieManagedCopy = realmObjectCopy.realmGet$movie();
            movieManagedCopy.clear();
            for (int i = 0; i < movieList.size(); i++) {
                LableItem movieItem = movieList.get(i);
                LableItem cachemovie = (LableItem) cache.get(movieItem);
                if (cachemovie != null) {
                    movieManagedCopy.add(cachemovie);
                } else {
                    movieManagedCopy.add(com_dalretec_torvatix_data_model_LableItemRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LableItemRealmProxy.LableItemColumnInfo) realm.getSchema().getColumnInfo(LableItem.class), movieItem, update, cache, flags));
                }
            }
        }

        // Same steps as the personal list, for music.
        RealmList<LableItem> musicList = newObject.realmGet$music();
        if (musicList != null) {
            RealmList<LableItem> musicManagedCopy = realmObjectCopy.realmGet$music();
            musicManagedCopy.clear();
            for (int i = 0; i < musicList.size(); i++) {
                LableItem musicItem = musicList.get(i);
                LableItem cachemusic = (LableItem) cache.get(musicItem);
                if (cachemusic != null) {
                    musicManagedCopy.add(cachemusic);
                } else {
                    musicManagedCopy.add(com_dalretec_torvatix_data_model_LableItemRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LableItemRealmProxy.LableItemColumnInfo) realm.getSchema().getColumnInfo(LableItem.class), musicItem, update, cache, flags));
                }
            }
        }

        // Same steps as the personal list, for books; a null source list leaves the new books list
        // empty.
        RealmList<LableItem> booksList = newObject.realmGet$books();
        if (booksList != null) {
            RealmList<LableItem> booksManagedCopy = realmObjectCopy.realmGet$books();
            booksManagedCopy.clear();
            for (int i = 0; i < booksList.size(); i++) {
                LableItem booksItem = booksList.get(i);
                LableItem cachebooks = (LableItem) cache.get(booksItem);
                if (cachebooks != null) {
                    booksManagedCopy.add(cachebooks);
                } else {
                    booksManagedCopy.add(com_dalretec_torvatix_data_model_LableItemRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LableItemRealmProxy.LableItemColumnInfo) realm.getSchema().getColumnInfo(LableItem.class), booksItem, update, cache, flags));
                }
            }
        }

        // Same steps as the personal list, for food.
        RealmList<LableItem> foodList = newObject.realmGet$food();
        if (foodList != null) {
            RealmList<LableItem> foodManagedCopy = realmObjectCopy.realmGet$food();
            foodManagedCopy.clear();
            for (int i = 0; i < foodList.size(); i++) {
                LableItem foodItem = foodList.get(i);
                LableItem cachefood = (LableItem) cache.get(foodItem);
                if (cachefood != null) {
                    foodManagedCopy.add(cachefood);
                } else {
                    foodManagedCopy.add(com_dalretec_torvatix_data_model_LableItemRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LableItemRealmProxy.LableItemColumnInfo) realm.getSchema().getColumnInfo(LableItem.class), foodItem, update, cache, flags));
                }
            }
        }

        // Same steps as the personal list, for exercise, the last of the six.
        RealmList<LableItem> exerciseList = newObject.realmGet$exercise();
        if (exerciseList != null) {
            RealmList<LableItem> exerciseManagedCopy = realmObjectCopy.realmGet$exercise();
            exerciseManagedCopy.clear();
            for (int i = 0; i < exerciseList.size(); i++) {
                LableItem exerciseItem = exerciseList.get(i);
                LableItem cacheexercise = (LableItem) cache.get(exerciseItem);
                if (cacheexercise != null) {
                    exerciseManagedCopy.add(cacheexercise);
                } else {
                    exerciseManagedCopy.add(com_dalretec_torvatix_data_model_LableItemRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_LableItemRealmProxy.LableItemColumnInfo) realm.getSchema().getColumnInfo(LableItem.class), exerciseItem, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy, not newObject; callers must keep working with the return
        // value to see stored data.
        return realmObjectCopy;
    }

    /**
     * Writes object and its lists as new rows without building proxies, and returns the object key
     * of the row. An object that is a live proxy of a realm at the same path is not written again;
     * its existing key is returned. cache maps each written source object to its key, so a
     * LableItem met twice is linked by the same key.
     */
    public static long insert(Realm realm, LabelCategories object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LabelCategories.class);
        table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(LabelCategories.class);
        // The key is cached before the lists are written, so a nested insert that reaches this
        // same object again finds its key instead of creating a second row.
        long key = OsObject.createRow(table);
        cache.put(object, key);

        RealmList<LableItem> personalList = object.realmGet$personal();
        // A null list is skipped, leaving the new row's list empty; otherwise elements are
        // appended in iteration order.
        if (personalList != null) {
            OsList personalOsList = new OsList(table.getUncheckedRow(key), columnInfo.personalColKey);
            for (LableItem personalItem : personalList) {
                // A cached key is reused as is; otherwise the LableItem proxy's insert writes the
                // item and its returned key is linked.
                Long cacheItemIndexpersonal = cache.get(personalItem);
                if (cacheItemIndexpersonal == null) {
                    cacheItemIndexpersonal = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, personalItem, cache);
                }
                personalOsList.addRow(cacheItemIndexpersonal);
            }
        }

        // Same as the personal list, for movie.
        RealmList<LableItem> movieList = object.realmGet$movie();
        if (movieList != null) {
            OsList movieOsList = new OsList(table.getUncheckedRow(key), columnInfo.movieColKey);
            for (LableItem movieItem : movieList) {
                Long cacheItemIndexmovie = cache.get(movieItem);
                if (cacheItemIndexmovie == null) {
                    cacheItemIndexmovie = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, movieItem, cache);
                }
                movieOsList.addRow(cacheItemIndexmovie);
            }
        }

        // Same as the personal list, for music.
        RealmList<LableItem> musicList = object.realmGet$music();
        if (musicList != null) {
            OsList musicOsList = new OsList(table.getUncheckedRow(key), columnInfo.musicColKey);
            for (LableItem musicItem : musicList) {
                Long cacheItemIndexmusic = cache.get(musicItem);
                if (cacheItemIndexmusic == null) {
                    cacheItemIndexmusic = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, musicItem, cache);
                }
                musicOsList.addRow(cacheItemIndexmusic);
            }
        }

        // Same as the personal list, for books.
        RealmList<LableItem> booksList = object.realmGet$books();
        if (booksList != null) {
            OsList booksOsList = new OsList(table.getUncheckedRow(key), columnInfo.booksColKey);
            for (LableItem booksItem : booksList) {
                Long cacheItemIndexbooks = cache.get(booksItem);
                if (cacheItemIndexbooks == null) {
                    cacheItemIndexbooks = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, booksItem, cache);
                }
                booksOsList.addRow(cacheItemIndexbooks);
            }
        }

        // Same as the personal list, for food.
        RealmList<LableItem> foodList = object.realmGet$food();
        if (foodList != null) {
            OsList foodOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodColKey);
            for (LableItem foodItem : foodList) {
                Long cacheItemIndexfood = cache.get(foodItem);
                if (cacheItemIndexfood == null) {
                    cacheItemIndexfood = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, foodItem, cache);
                }
                foodOsList.addRow(cacheItemIndexfood);
            }
        }

        // Same as the personal list, for exercise.
        RealmList<LableItem> exerciseList = object.realmGet$exercise();
        if (exerciseList != null) {
            OsList exerciseOsList = new OsList(table.getUncheckedRow(key), columnInfo.exerciseColKey);
            for (LableItem exerciseItem : exerciseList) {
                Long cacheItemIndexexercise = cache.get(exerciseItem);
                if (cacheItemIndexexercise == null) {
                    cacheItemIndexexercise = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, exerciseItem, cache);
                }
                exerciseOsList.addRow(cacheItemIndexexercise);
            }
        }

        // Returns the key of the new row; no proxy is created for it.
        return key;
    }

    /**
     * Applies the single-object insert to each element of objects, looking up table and column
     * info once for the whole batch. Objects already in cache are skipped, and live proxies of a
     * realm at the same path only have their key recorded, so duplicates in the iterator produce
     * one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LabelCategories.class);
        table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(LabelCategories.class);
        LabelCategories object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any other model type, so
            // the objects passed in must all be LabelCategories.
            object = (LabelCategories) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the existing key lets later elements, or lists that reference this
                // object, link to it without writing it again.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // New row first, key cached right away, then the lists, in the same order as the
            // single-object insert.
            long key = OsObject.createRow(table);
            cache.put(object, key);

            // Lists are read through the proxy interface and written exactly as in the
            // single-object insert: null skipped, elements appended in order.
            RealmList<LableItem> personalList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$personal();
            if (personalList != null) {
                OsList personalOsList = new OsList(table.getUncheckedRow(key), columnInfo.personalColKey);
                for (LableItem personalItem : personalList) {
                    Long cacheItemIndexpersonal = cache.get(personalItem);
                    if (cacheItemIndexpersonal == null) {
                        cacheItemIndexpersonal = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, personalItem, cache);
                    }
                    personalOsList.addRow(cacheItemIndexpersonal);
                }
            }

            // Same as personal, for movie.
            RealmList<LableItem> movieList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$movie();
            if (movieList != null) {
                OsList movieOsList = new OsList(table.getUncheckedRow(key), columnInfo.movieColKey);
                for (LableItem movieItem : movieList) {
                    Long cacheItemIndexmovie = cache.get(movieItem);
                    if (cacheItemIndexmovie == null) {
                        cacheItemIndexmovie = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, movieItem, cache);
                    }
                    movieOsList.addRow(cacheItemIndexmovie);
                }
            }

            // Same as personal, for music.
            RealmList<LableItem> musicList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$music();
            if (musicList != null) {
                OsList musicOsList = new OsList(table.getUncheckedRow(key), columnInfo.musicColKey);
                for (LableItem musicItem : musicList) {
                    Long cacheItemIndexmusic = cache.get(musicItem);
                    if (cacheItemIndexmusic == null) {
                        cacheItemIndexmusic = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, musicItem, cache);
                    }
                    musicOsList.addRow(cacheItemIndexmusic);
                }
            }

            // Same as personal, for books.
            RealmList<LableItem> booksList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$books();
            if (booksList != null) {
                OsList booksOsList = new OsList(table.getUncheckedRow(key), columnInfo.booksColKey);
                for (LableItem booksItem : booksList) {
                    Long cacheItemIndexbooks = cache.get(booksItem);
                    if (cacheItemIndexbooks == null) {
                        cacheItemIndexbooks = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, booksItem, cache);
                    }
                    booksOsList.addRow(cacheItemIndexbooks);
                }
            }

            // Same as personal, for food.
            RealmList<LableItem> foodList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$food();
            if (foodList != null) {
                OsList foodOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodColKey);
                for (LableItem foodItem : foodList) {
                    Long cacheItemIndexfood = cache.get(foodItem);
                    if (cacheItemIndexfood == null) {
                        cacheItemIndexfood = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, foodItem, cache);
                    }
                    foodOsList.addRow(cacheItemIndexfood);
                }
            }

            // Same as personal, for exercise.
            RealmList<LableItem> exerciseList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$exercise();
            if (exerciseList != null) {
                OsList exerciseOsList = new OsList(table.getUncheckedRow(key), columnInfo.exerciseColKey);
                for (LableItem exerciseItem : exerciseList) {
                    Long cacheItemIndexexercise = cache.get(exerciseItem);
                    if (cacheItemIndexexercise == null) {
                        cacheItemIndexexercise = com_dalretec_torvatix_data_model_LableItemRealmProxy.insert(realm, exerciseItem, cache);
                    }
                    exerciseOsList.addRow(cacheItemIndexexercise);
                }
            }

        }
    }

    /**
     * Like insert, except that list elements go through the LableItem proxy's insertOrUpdate and
     * each list is written with the equal-length or rebuild pattern used by the setters. A live
     * proxy of a realm at the same path returns its existing key; any other object gets a new row
     * from OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, LabelCategories object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LabelCategories.class);
        table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(LabelCategories.class);
        long key = OsObject.createRow(table);
        // Caching the key before the lists lets nested calls that reach this object reuse the row.
        cache.put(object, key);

        OsList personalOsList = new OsList(table.getUncheckedRow(key), columnInfo.personalColKey);
        RealmList<LableItem> personalList = object.realmGet$personal();
        // The row was just created, so its list is empty and sizes match only when the source list
        // is empty too, where the loop has nothing to set. Example: a source of 3 items against
        // the empty stored list takes the other branch: removeAll, then three addRow calls.
        if (personalList != null && personalList.size() == personalOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = personalList.size();
            for (int i = 0; i < objects; i++) {
                LableItem personalItem = personalList.get(i);
                Long cacheItemIndexpersonal = cache.get(personalItem);
                if (cacheItemIndexpersonal == null) {
                    cacheItemIndexpersonal = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, personalItem, cache);
                }
                personalOsList.setRow(i, cacheItemIndexpersonal);
            }
        } else {
            // A null source list ends with the stored list empty.
            personalOsList.removeAll();
            if (personalList != null) {
                for (LableItem personalItem : personalList) {
                    Long cacheItemIndexpersonal = cache.get(personalItem);
                    if (cacheItemIndexpersonal == null) {
                        cacheItemIndexpersonal = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, personalItem, cache);
                    }
                    personalOsList.addRow(cacheItemIndexpersonal);
                }
            }
        }

        // Same pattern as personal, for movie.
        OsList movieOsList = new OsList(table.getUncheckedRow(key), columnInfo.movieColKey);
        RealmList<LableItem> movieList = object.realmGet$movie();
        if (movieList != null && movieList.size() == movieOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = movieList.size();
            for (int i = 0; i < objects; i++) {
                LableItem movieItem = movieList.get(i);
                Long cacheItemIndexmovie = cache.get(movieItem);
                if (cacheItemIndexmovie == null) {
                    cacheItemIndexmovie = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, movieItem, cache);
                }
                movieOsList.setRow(i, cacheItemIndexmovie);
            }
        } else {
            movieOsList.removeAll();
            if (movieList != null) {
                for (LableItem movieItem : movieList) {
                    Long cacheItemIndexmovie = cache.get(movieItem);
                    if (cacheItemIndexmovie == null) {
                        cacheItemIndexmovie = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, movieItem, cache);
                    }
                    movieOsList.addRow(cacheItemIndexmovie);
                }
            }
        }

        // Same pattern as personal, for music.
        OsList musicOsList = new OsList(table.getUncheckedRow(key), columnInfo.musicColKey);
        RealmList<LableItem> musicList = object.realmGet$music();
        if (musicList != null && musicList.size() == musicOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = musicList.size();
            for (int i = 0; i < objects; i++) {
                LableItem musicItem = musicList.get(i);
                Long cacheItemIndexmusic = cache.get(musicItem);
                if (cacheItemIndexmusic == null) {
                    cacheItemIndexmusic = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, musicItem, cache);
                }
                musicOsList.setRow(i, cacheItemIndexmusic);
            }
        } else {
            musicOsList.removeAll();
            if (musicList != null) {
                for (LableItem musicItem : musicList) {
                    Long cacheItemIndexmusic = cache.get(musicItem);
                    if (cacheItemIndexmusic == null) {
                        cacheItemIndexmusic = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, musicItem, cache);
                    }
                    musicOsList.addRow(cacheItemIndexmusic);
                }
            }
        }

        // Same pattern as personal, for books.
        OsList booksOsList = new OsList(table.getUncheckedRow(key), columnInfo.booksColKey);
        RealmList<LableItem> booksList = object.realmGet$books();
        if (booksList != null && booksList.size() == booksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = booksList.size();
            for (int i = 0; i < objects; i++) {
                LableItem booksItem = booksList.get(i);
                Long cacheItemIndexbooks = cache.get(booksItem);
                if (cacheItemIndexbooks == null) {
                    cacheItemIndexbooks = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, booksItem, cache);
                }
                booksOsList.setRow(i, cacheItemIndexbooks);
            }
        } else {
            booksOsList.removeAll();
            if (booksList != null) {
                for (LableItem booksItem : booksList) {
                    Long cacheItemIndexbooks = cache.get(booksItem);
                    if (cacheItemIndexbooks == null) {
                        cacheItemIndexbooks = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, booksItem, cache);
                    }
                    booksOsList.addRow(cacheItemIndexbooks);
                }
            }
        }

        // Same pattern as personal, for food.
        OsList foodOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodColKey);
        RealmList<LableItem> foodList = object.realmGet$food();
        if (foodList != null && foodList.size() == foodOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = foodList.size();
            for (int i = 0; i < objects; i++) {
                LableItem foodItem = foodList.get(i);
                Long cacheItemIndexfood = cache.get(foodItem);
                if (cacheItemIndexfood == null) {
                    cacheItemIndexfood = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, foodItem, cache);
                }
                foodOsList.setRow(i, cacheItemIndexfood);
            }
        } else {
            foodOsList.removeAll();
            if (foodList != null) {
                for (LableItem foodItem : foodList) {
                    Long cacheItemIndexfood = cache.get(foodItem);
                    if (cacheItemIndexfood == null) {
                        cacheItemIndexfood = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, foodItem, cache);
                    }
                    foodOsList.addRow(cacheItemIndexfood);
                }
            }
        }

        // Same pattern as personal, for exercise.
        OsList exerciseOsList = new OsList(table.getUncheckedRow(key), columnInfo.exerciseColKey);
        RealmList<LableItem> exerciseList = object.realmGet$exercise();
        if (exerciseList != null && exerciseList.size() == exerciseOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = exerciseList.size();
            for (int i = 0; i < objects; i++) {
                LableItem exerciseItem = exerciseList.get(i);
                Long cacheItemIndexexercise = cache.get(exerciseItem);
                if (cacheItemIndexexercise == null) {
                    cacheItemIndexexercise = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, exerciseItem, cache);
                }
                exerciseOsList.setRow(i, cacheItemIndexexercise);
            }
        } else {
            exerciseOsList.removeAll();
            if (exerciseList != null) {
                for (LableItem exerciseItem : exerciseList) {
                    Long cacheItemIndexexercise = cache.get(exerciseItem);
                    if (cacheItemIndexexercise == null) {
                        cacheItemIndexexercise = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, exerciseItem, cache);
                    }
                    exerciseOsList.addRow(cacheItemIndexexercise);
                }
            }
        }

        // Returns the key of the row written for object.
        return key;
    }

    /**
     * Applies the single-object insertOrUpdate to each element of objects, with table and column
     * info looked up once. Cached objects are skipped and live proxies of a realm at the same path
     * only have their key recorded, so each source ends up as one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LabelCategories.class);
        table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(LabelCategories.class);
        LabelCategories object = null;
        while (objects.hasNext()) {
            // Every element must be a LabelCategories or the cast throws ClassCastException.
            object = (LabelCategories) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Existing keys are recorded so later references link to the stored row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new row is created and cached before its lists are written.
            long key = OsObject.createRow(table);
            cache.put(object, key);

            OsList personalOsList = new OsList(table.getUncheckedRow(key), columnInfo.personalColKey);
            RealmList<LableItem> personalList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$personal();
            // Same size rule as the single-object version: against the new, empty list only an
            // empty source matches; other sources take the rebuild branch.
            if (personalList != null && personalList.size() == personalOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int personalItemsCount = personalList.size();
                for (int i = 0; i < personalItemsCount; i++) {
                    LableItem personalItem = personalList.get(i);
                    Long cacheItemIndexpersonal = cache.get(personalItem);
                    if (cacheItemIndexpersonal == null) {
                        cacheItemIndexpersonal = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, personalItem, cache);
                    }
                    personalOsList.setRow(i, cacheItemIndexpersonal);
                }
            } else {
                // removeAll then appends in order; a null source leaves the list empty.
                personalOsList.removeAll();
                if (personalList != null) {
                    for (LableItem personalItem : personalList) {
                        Long cacheItemIndexpersonal = cache.get(personalItem);
                        if (cacheItemIndexpersonal == null) {
                            cacheItemIndexpersonal = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, personalItem, cache);
                        }
                        personalOsList.addRow(cacheItemIndexpersonal);
                    }
                }
            }

            // Same pattern as personal, for movie.
            OsList movieOsList = new OsList(table.getUncheckedRow(key), columnInfo.movieColKey);
            RealmList<LableItem> movieList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$movie();
            if (movieList != null && movieList.size() == movieOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int movieItemsCount = movieList.size();
                for (int i = 0; i < movieItemsCount; i++) {
                    LableItem movieItem = movieList.get(i);
                    Long cacheItemIndexmovie = cache.get(movieItem);
                    if (cacheItemIndexmovie == null) {
                        cacheItemIndexmovie = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, movieItem, cache);
                    }
                    movieOsList.setRow(i, cacheItemIndexmovie);
                }
            } else {
                movieOsList.removeAll();
                if (movieList != null) {
                    for (LableItem movieItem : movieList) {
                        Long cacheItemIndexmovie = cache.get(movieItem);
                        if (cacheItemIndexmovie == null) {
                            cacheItemIndexmovie = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, movieItem, cache);
                        }
                        movieOsList.addRow(cacheItemIndexmovie);
                    }
                }
            }

            // Same pattern as personal, for music.
            OsList musicOsList = new OsList(table.getUncheckedRow(key), columnInfo.musicColKey);
            RealmList<LableItem> musicList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$music();
            if (musicList != null && musicList.size() == musicOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int musicItemsCount = musicList.size();
                for (int i = 0; i < musicItemsCount; i++) {
                    LableItem musicItem = musicList.get(i);
                    Long cacheItemIndexmusic = cache.get(musicItem);
                    if (cacheItemIndexmusic == null) {
                        cacheItemIndexmusic = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, musicItem, cache);
                    }
                    musicOsList.setRow(i, cacheItemIndexmusic);
                }
            } else {
                musicOsList.removeAll();
                if (musicList != null) {
                    for (LableItem musicItem : musicList) {
                        Long cacheItemIndexmusic = cache.get(musicItem);
                        if (cacheItemIndexmusic == null) {
                            cacheItemIndexmusic = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, musicItem, cache);
                        }
                        musicOsList.addRow(cacheItemIndexmusic);
                    }
                }
            }

            // Same pattern as personal, for books.
            OsList booksOsList = new OsList(table.getUncheckedRow(key), columnInfo.booksColKey);
            RealmList<LableItem> booksList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$books();
            if (booksList != null && booksList.size() == booksOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int booksItemsCount = booksList.size();
                for (int i = 0; i < booksItemsCount; i++) {
                    LableItem booksItem = booksList.get(i);
                    Long cacheItemIndexbooks = cache.get(booksItem);
                    if (cacheItemIndexbooks == null) {
                        cacheItemIndexbooks = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, booksItem, cache);
                    }
                    booksOsList.setRow(i, cacheItemIndexbooks);
                }
            } else {
                booksOsList.removeAll();
                if (booksList != null) {
                    for (LableItem booksItem : booksList) {
                        Long cacheItemIndexbooks = cache.get(booksItem);
                        if (cacheItemIndexbooks == null) {
                            cacheItemIndexbooks = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, booksItem, cache);
                        }
                        booksOsList.addRow(cacheItemIndexbooks);
                    }
                }
            }

            // Same pattern as personal, for food.
            OsList foodOsList = new OsList(table.getUncheckedRow(key), columnInfo.foodColKey);
            RealmList<LableItem> foodList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$food();
            if (foodList != null && foodList.size() == foodOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int foodItemsCount = foodList.size();
                for (int i = 0; i < foodItemsCount; i++) {
                    LableItem foodItem = foodList.get(i);
                    Long cacheItemIndexfood = cache.get(foodItem);
                    if (cacheItemIndexfood == null) {
                        cacheItemIndexfood = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, foodItem, cache);
                    }
                    foodOsList.setRow(i, cacheItemIndexfood);
                }
            } else {
                foodOsList.removeAll();
                if (foodList != null) {
                    for (LableItem foodItem : foodList) {
                        Long cacheItemIndexfood = cache.get(foodItem);
                        if (cacheItemIndexfood == null) {
                            cacheItemIndexfood = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, foodItem, cache);
                        }
                        foodOsList.addRow(cacheItemIndexfood);
                    }
                }
            }

            // Same pattern as personal, for exercise.
            OsList exerciseOsList = new OsList(table.getUncheckedRow(key), columnInfo.exerciseColKey);
            RealmList<LableItem> exerciseList = ((com_dalretec_torvatix_data_model_LabelRealmProxyInterface) object).realmGet$exercise();
            if (exerciseList != null && exerciseList.size() == exerciseOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int exerciseItemsCount = exerciseList.size();
                for (int i = 0; i < exerciseItemsCount; i++) {
                    LableItem exerciseItem = exerciseList.get(i);
                    Long cacheItemIndexexercise = cache.get(exerciseItem);
                    if (cacheItemIndexexercise == null) {
                        cacheItemIndexexercise = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, exerciseItem, cache);
                    }
                    exerciseOsList.setRow(i, cacheItemIndexexercise);
                }
            } else {
                exerciseOsList.removeAll();
                if (exerciseList != null) {
                    for (LableItem exerciseItem : exerciseList) {
                        Long cacheItemIndexexercise = cache.get(exerciseItem);
                        if (cacheItemIndexexercise == null) {
                            cacheItemIndexexercise = com_dalretec_torvatix_data_model_LableItemRealmProxy.insertOrUpdate(realm, exerciseItem, cache);
                        }
                        exerciseOsList.addRow(cacheItemIndexexercise);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged LabelCategories from a managed one, following list links down to
     * maxDepth, and returns null when currentDepth already exceeds maxDepth or realmObject is
     * null. cache remembers each copy with the shallowest depth it was built at, so shared or
     * cyclic references map to one unmanaged object.
     */
    public static LabelCategories createDetachedCopy(LabelCategories realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LabelCategories unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LabelCategories();
            // A new copy is cached before its lists are filled, so a cycle that leads back here
            // returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LabelCategories) cachedObject.object;
            }
            unmanagedObject = (LabelCategories) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalretec_torvatix_data_model_LabelRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_LabelRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_LabelRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_LabelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // At maxDepth the lists are set to null rather than empty. Example: maxDepth 0 gives a
        // copy whose six lists are all null; maxDepth 1 gives full lists whose LableItems are
        // copied at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$personal(null);
        } else {
            RealmList<LableItem> managedpersonalList = realmSource.realmGet$personal();
            RealmList<LableItem> unmanagedpersonalList = new RealmList<LableItem>();
            // A new unmanaged list is attached and filled with copies made by the LableItem proxy
            // at currentDepth + 1, keeping source order.
            unmanagedCopy.realmSet$personal(unmanagedpersonalList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonalList.size();
            for (int i = 0; i < size; i++) {
                LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createDetachedCopy(managedpersonalList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonalList.add(item);
            }
        }

        // Same depth rule for movie.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$movie(null);
        } else {
            RealmList<LableItem> managedmovieList = realmSource.realmGet$movie();
            RealmList<LableItem> unmanagedmovieList = new RealmList<LableItem>();
            unmanagedCopy.realmSet$movie(unmanagedmovieList);
            int nextDepth = currentDepth + 1;
            int size = managedmovieList.size();
            for (int i = 0; i < size; i++) {
                LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createDetachedCopy(managedmovieList.get(i), nextDepth, maxDepth, cache);
                unmanagedmovieList.add(item);
            }
        }

        // Same depth rule for music.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$music(null);
        } else {
            RealmList<LableItem> managedmusicList = realmSource.realmGet$music();
            RealmList<LableItem> unmanagedmusicList = new RealmList<LableItem>();
            unmanagedCopy.realmSet$music(unmanagedmusicList);
            int nextDepth = currentDepth + 1;
            int size = managedmusicList.size();
            for (int i = 0; i < size; i++) {
                LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createDetachedCopy(managedmusicList.get(i), nextDepth, maxDepth, cache);
                unmanagedmusicList.add(item);
            }
        }

        // Same depth rule for books.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$books(null);
        } else {
            RealmList<LableItem> managedbooksList = realmSource.realmGet$books();
            RealmList<LableItem> unmanagedbooksList = new RealmList<LableItem>();
            unmanagedCopy.realmSet$books(unmanagedbooksList);
            int nextDepth = currentDepth + 1;
            int size = managedbooksList.size();
            for (int i = 0; i < size; i++) {
                LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createDetachedCopy(managedbooksList.get(i), nextDepth, maxDepth, cache);
                unmanagedbooksList.add(item);
            }
        }

        // Same depth rule for food.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$food(null);
        } else {
            RealmList<LableItem> managedfoodList = realmSource.realmGet$food();
            RealmList<LableItem> unmanagedfoodList = new RealmList<LableItem>();
            unmanagedCopy.realmSet$food(unmanagedfoodList);
            int nextDepth = currentDepth + 1;
            int size = managedfoodList.size();
            for (int i = 0; i < size; i++) {
                LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createDetachedCopy(managedfoodList.get(i), nextDepth, maxDepth, cache);
                unmanagedfoodList.add(item);
            }
        }

        // Same depth rule for exercise.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$exercise(null);
        } else {
            RealmList<LableItem> managedexerciseList = realmSource.realmGet$exercise();
            RealmList<LableItem> unmanagedexerciseList = new RealmList<LableItem>();
            unmanagedCopy.realmSet$exercise(unmanagedexerciseList);
            int nextDepth = currentDepth + 1;
            int size = managedexerciseList.size();
            for (int i = 0; i < size; i++) {
                LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createDetachedCopy(managedexerciseList.get(i), nextDepth, maxDepth, cache);
                unmanagedexerciseList.add(item);
            }
        }

        // Returns the unmanaged object, which is also the one stored in cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Publishes realm, row, column info, a false default-value flag and an empty exclude list in
     * the object context, then constructs the proxy, which reads them while it is built.
     */
    public static com_dalretec_torvatix_data_model_LabelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LabelCategories.class), false, Collections.<String> emptyList());
        com_dalretec_torvatix_data_model_LabelRealmProxy obj = new com_dalretec_torvatix_data_model_LabelRealmProxy();
        // Clearing right after construction keeps this row from being picked up by the next proxy
        // built from the context.
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a new managed Label row and fills only the lists whose keys appear in json. A JSON
     * null clears that list; an array replaces it with one LableItem per element, each built by
     * the LableItem proxy's JSON method with the same update flag. Keys absent from json are not
     * excluded, so their default values are accepted.
     */
    public static LabelCategories createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys present in json are excluded from default values, so those lists are not written by
        // defaults and then overwritten. Example: {"movie": [...]} excludes only movie.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("personal")) {
            excludeFields.add("personal");
        }
        if (json.has("movie")) {
            excludeFields.add("movie");
        }
        if (json.has("music")) {
            excludeFields.add("music");
        }
        if (json.has("books")) {
            excludeFields.add("books");
        }
        if (json.has("food")) {
            excludeFields.add("food");
        }
        if (json.has("exercise")) {
            excludeFields.add("exercise");
        }
        // true asks for default values, limited by excludeFields.
        LabelCategories obj = realm.createObjectInternal(LabelCategories.class, true, excludeFields);

        final com_dalretec_torvatix_data_model_LabelRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_LabelRealmProxyInterface) obj;
        if (json.has("personal")) {
            // realmSet$personal(null) on the managed proxy empties the stored list.
            if (json.isNull("personal")) {
                objProxy.realmSet$personal(null);
            } else {
                // The list is cleared first; every array element must be a JSON object, or
                // getJSONObject throws JSONException.
                objProxy.realmGet$personal().clear();
                JSONArray array = json.getJSONArray("personal");
                for (int i = 0; i < array.length(); i++) {
                    LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$personal().add(item);
                }
            }
        }
        // Same handling as personal, for movie.
        if (json.has("movie")) {
            if (json.isNull("movie")) {
                objProxy.realmSet$movie(null);
            } else {
                objProxy.realmGet$movie().clear();
                JSONArray array = json.getJSONArray("movie");
                for (int i = 0; i < array.length(); i++) {
                    LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$movie().add(item);
                }
            }
        }
        // Same handling as personal, for music.
        if (json.has("music")) {
            if (json.isNull("music")) {
                objProxy.realmSet$music(null);
            } else {
                objProxy.realmGet$music().clear();
                JSONArray array = json.getJSONArray("music");
                for (int i = 0; i < array.length(); i++) {
                    LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$music().add(item);
                }
            }
        }
        // Same handling as personal, for books.
        if (json.has("books")) {
            if (json.isNull("books")) {
                objProxy.realmSet$books(null);
            } else {
                objProxy.realmGet$books().clear();
                JSONArray array = json.getJSONArray("books");
                for (int i = 0; i < array.length(); i++) {
                    LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$books().add(item);
                }
            }
        }
        // Same handling as personal, for food.
        if (json.has("food")) {
            if (json.isNull("food")) {
                objProxy.realmSet$food(null);
            } else {
                objProxy.realmGet$food().clear();
                JSONArray array = json.getJSONArray("food");
                for (int i = 0; i < array.length(); i++) {
                    LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$food().add(item);
                }
            }
        }
        // Same handling as personal, for exercise.
        if (json.has("exercise")) {
            if (json.isNull("exercise")) {
                objProxy.realmSet$exercise(null);
            } else {
                objProxy.realmGet$exercise().clear();
                JSONArray array = json.getJSONArray("exercise");
                for (int i = 0; i < array.length(); i++) {
                    LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$exercise().add(item);
                }
            }
        }
        // Returns the managed object created above.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged LabelCategories, then stores it with copyToRealm and
     * returns the managed result. Unknown names are skipped; a name that appears twice is applied
     * twice, and since each array case starts a fresh list, the later value wins.
     */
    @TargetApi(11)
    public static LabelCategories createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LabelCategories obj = new LabelCategories();
        final com_dalretec_torvatix_data_model_LabelRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_LabelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("personal")) {
                // A JSON null has to be consumed with skipValue, or the reader would be at the
                // wrong token for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$personal(null);
                } else {
                    // A fresh unmanaged list is set, then each array element is read by the
                    // LableItem proxy's stream method, which consumes that element.
                    objProxy.realmSet$personal(new RealmList<LableItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$personal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("movie")) {
                // Same handling as personal, for movie.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movie(null);
                } else {
                    objProxy.realmSet$movie(new RealmList<LableItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$movie().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("music")) {
                // Same handling as personal, for music.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$music(null);
                } else {
                    objProxy.realmSet$music(new RealmList<LableItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$music().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("books")) {
                // Same handling as personal, for books.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$books(null);
                } else {
                    objProxy.realmSet$books(new RealmList<LableItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$books().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("food")) {
                // Same handling as personal, for food.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$food(null);
                } else {
                    objProxy.realmSet$food(new RealmList<LableItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$food().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("exercise")) {
                // Same handling as personal, for exercise.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exercise(null);
                } else {
                    objProxy.realmSet$exercise(new RealmList<LableItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LableItem item = com_dalretec_torvatix_data_model_LableItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$exercise().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unrecognised name has its whole value skipped, nested arrays and objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The whole unmanaged graph, the Label and the LableItems read into its lists, is stored
        // in one copyToRealm call, and the managed copy is returned.
        return realm.copyToRealm(obj);
    }
}
