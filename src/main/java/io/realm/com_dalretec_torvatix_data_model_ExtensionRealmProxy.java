/*
 * Maps the UserProfile model onto a Realm table whose internal class name is "Extension", which
 * holds 24 nullable string columns. A managed instance wraps one table row. newProxyInstance puts
 * the realm, row and column keys into a thread-local context and then constructs the proxy.
 * realm$injectObjectContext copies those values into proxyState and columnInfo, and every getter
 * and setter then reads or writes that row by column key. Static methods build the expected
 * schema, create objects from JSON, copy or insert plain objects into a realm, and make detached
 * copies. Adding a field means touching the schema builder, ExtensionColumnInfo, the accessors and
 * every per-field block in the static methods.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.UserProfile;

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

public class com_dalretec_torvatix_data_model_ExtensionRealmProxy extends UserProfile
        implements RealmObjectProxy, com_dalretec_torvatix_data_model_ExtensionRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and returned as the same instance by
     * getExpectedObjectSchemaInfo. It can call createExpectedObjectSchemaInfo this early because
     * INTERNAL_CLASS_NAME is a compile-time constant.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound table. The only assignment is in realm$injectObjectContext, and
     * every accessor assumes it has been set there before use.
     */
    private ExtensionColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this object, and every accessor goes
     * through it. Once it is non-null, later calls to realm$injectObjectContext return at once
     * without rebinding.
     */
    private ProxyState<UserProfile> proxyState;

    /**
     * Groups the internal class name so other code can read it as a constant without initialising
     * the proxy class itself.
     */
    @SuppressWarnings("all")
    public static final class ClassNameHelper {
        /**
         * Internal table name used by the schema builder and getSimpleClassName.
         * ExtensionColumnInfo looks up the literal "Extension" and toString prints it, so those
         * literals must change together with this value.
         */
        public static final String INTERNAL_CLASS_NAME = "Extension";
    }

    /**
     * Runs after the object context has been injected into proxyState. From here on, setters take
     * the ordinary write path instead of the default-value path.
     */
    public com_dalretec_torvatix_data_model_ExtensionRealmProxy() {
        // Relies on proxyState already being non-null at this point. If the context were never
        // injected, this dereference would throw a NullPointerException before any accessor could
        // be called.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column keys that the current thread's object context
     * holds. It is idempotent: only the first call per instance has any effect.
     */
    @Override
    public void realm$injectObjectContext() {
        // Repeat calls return here, so the binding made during construction is never replaced by
        // whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and holds meaningful values only between a set and a clear, as
        // done around the constructor call in newProxyInstance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context carries a general ColumnInfo, and the cast requires that it be the
        // ExtensionColumnInfo for this table. Any other ColumnInfo subclass throws
        // ClassCastException here.
        this.columnInfo = (ExtensionColumnInfo) objectContext.getColumnInfo();
        // Created before the realm and row are attached, so the state exists even if one of the
        // following setters throws.
        this.proxyState = new ProxyState<UserProfile>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // newProxyInstance passes false. Setter calls made while the object is still under
        // construction are then ignored, so an existing row keeps its stored values.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Reads profession from the bound row. checkIfValid runs first, so a closed realm or a
     * wrong-thread access fails with an exception instead of reading through a dead handle. A
     * stored null is returned as null.
     */
    @Override
    public String realmGet$profession() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.professionColKey);
    }

    /**
     * Writes profession in one of two modes chosen by isUnderConstruction. Every setter below
     * repeats this exact structure, and only the column key differs.
     */
    @Override
    public void realmSet$profession(String value) {
        // This branch is taken only between proxyState creation and setConstructionFinished in the
        // constructor. The writes go straight to the table with the trailing default flag set to
        // true.
        if (proxyState.isUnderConstruction()) {
            // When the context said not to accept default values, the write is dropped entirely.
            // This keeps the existing row value when a proxy is wrapped around stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setters take the row's object key explicitly, because this path
            // bypasses the Row convenience methods.
            final Row row = proxyState.getRow$realm();
            // null clears the column instead of storing an empty string. The schema declares every
            // column as not required, so null is legal.
            if (value == null) {
                row.getTable().setNull(columnInfo.professionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.professionColKey, row.getObjectKey(), value, true);
            return;
        }
        // Ordinary writes check the realm first. Realm also rejects writes outside a write
        // transaction, so callers must wrap setters in one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.professionColKey);
            return;
        }
        // Overwrites any earlier value for this row. There is no merge or append.
        proxyState.getRow$realm().setString(columnInfo.professionColKey, value);
    }

    /**
     * Returns the height text exactly as it was stored. The column is a string, so any numeric
     * meaning is up to the caller, and null means the value was never set or was cleared.
     */
    @Override
    public String realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.heightColKey);
    }

    /**
     * Same two-mode write as realmSet$profession, aimed at heightColKey. A null argument stores
     * null, not "".
     */
    @Override
    public void realmSet$height(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heightColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.heightColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heightColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.heightColKey, value);
    }

    /**
     * Reads weightColKey after the validity check. Because the column is text, a value such as
     * "65.5" comes back unparsed.
     */
    @Override
    public String realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weightColKey);
    }

    /**
     * Under construction with defaults accepted, the value is written with the default flag;
     * otherwise it is an ordinary write to weightColKey that needs a write transaction.
     */
    @Override
    public void realmSet$weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.weightColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.weightColKey, value);
    }

    /**
     * Reads bodily_formColKey from the bound row, returning null when nothing is stored.
     */
    @Override
    public String realmGet$bodily_form() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bodily_formColKey);
    }

    /**
     * Writes bodily_formColKey following the shared pattern. During construction with defaults
     * refused, the call has no effect at all.
     */
    @Override
    public void realmSet$bodily_form(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bodily_formColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodily_formColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodily_formColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bodily_formColKey, value);
    }

    /**
     * Reads marriageColKey after checking the realm. The value is whatever string the last writer
     * supplied, with no validation in this class.
     */
    @Override
    public String realmGet$marriage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.marriageColKey);
    }

    /**
     * Stores marriage through the table during construction, or through the row afterwards. In
     * both modes null maps to setNull.
     */
    @Override
    public void realmSet$marriage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.marriageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.marriageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marriageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.marriageColKey, value);
    }

    /**
     * Reads annual_incomeColKey as text. Realm sorts and compares string columns as text, so
     * "10000" orders before "9000".
     */
    @Override
    public String realmGet$annual_income() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.annual_incomeColKey);
    }

    /**
     * Writes annual_incomeColKey using the shared two-mode pattern. No numeric checking happens
     * here, so any string, including "", is accepted.
     */
    @Override
    public void realmSet$annual_income(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.annual_incomeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.annual_incomeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.annual_incomeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.annual_incomeColKey, value);
    }

    /**
     * Reads min_annual_incomeColKey. Like annual_income it is a string column, and any comparison
     * between the two values must be done after parsing them.
     */
    @Override
    public String realmGet$min_annual_income() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.min_annual_incomeColKey);
    }

    /**
     * Writes min_annual_incomeColKey with the same construction, default and null handling as the
     * other setters.
     */
    @Override
    public void realmSet$min_annual_income(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.min_annual_incomeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.min_annual_incomeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.min_annual_incomeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.min_annual_incomeColKey, value);
    }

    /**
     * Reads educationColKey from the bound row after the realm validity check.
     */
    @Override
    public String realmGet$education() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.educationColKey);
    }

    /**
     * Writes educationColKey. A call made during construction is kept only if the context accepted
     * default values.
     */
    @Override
    public void realmSet$education(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.educationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.educationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.educationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.educationColKey, value);
    }

    /**
     * Reads married_timeColKey. It is held as a string, so no date parsing or time zone handling
     * happens in this class.
     */
    @Override
    public String realmGet$married_time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.married_timeColKey);
    }

    /**
     * Writes married_timeColKey as plain text through the shared two-mode pattern.
     */
    @Override
    public void realmSet$married_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.married_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.married_timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.married_timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.married_timeColKey, value);
    }

    /**
     * Reads work_locationColKey from the bound row, or returns null when the column is empty.
     */
    @Override
    public String realmGet$work_location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.work_locationColKey);
    }

    /**
     * Writes work_locationColKey. The ordinary path requires the realm to be valid and a write
     * transaction to be open.
     */
    @Override
    public void realmSet$work_location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.work_locationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.work_locationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.work_locationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.work_locationColKey, value);
    }

    /**
     * Reads householdColKey after the realm check.
     */
    @Override
    public String realmGet$household() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.householdColKey);
    }

    /**
     * Writes householdColKey using the same default-versus-ordinary split as every other setter in
     * this class.
     */
    @Override
    public void realmSet$household(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.householdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.householdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.householdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.householdColKey, value);
    }

    /**
     * Returns age as a string. Text comparison puts "100" before "20", so numeric ordering needs
     * parsing by the caller.
     */
    @Override
    public String realmGet$age() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ageColKey);
    }

    /**
     * Writes ageColKey as text. Passing null clears it, and nothing here checks that the string is
     * numeric.
     */
    @Override
    public void realmSet$age(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ageColKey, value);
    }

    /**
     * Reads zodiacColKey from the bound row.
     */
    @Override
    public String realmGet$zodiac() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.zodiacColKey);
    }

    /**
     * Writes zodiacColKey following the shared pattern. The argument is stored as given, with no
     * trimming or case change.
     */
    @Override
    public void realmSet$zodiac(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zodiacColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.zodiacColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zodiacColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.zodiacColKey, value);
    }

    /**
     * Reads raceColKey after confirming the realm is usable.
     */
    @Override
    public String realmGet$race() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.raceColKey);
    }

    /**
     * Writes raceColKey. During construction the write is silently skipped unless defaults are
     * accepted.
     */
    @Override
    public void realmSet$race(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.raceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.raceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.raceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.raceColKey, value);
    }

    /**
     * Reads childrenColKey. It is a string column, so a count such as "2" is returned as text.
     */
    @Override
    public String realmGet$children() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.childrenColKey);
    }

    /**
     * Writes childrenColKey through the table during construction or through the row afterwards,
     * with null mapped to setNull.
     */
    @Override
    public void realmSet$children(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.childrenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.childrenColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.childrenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.childrenColKey, value);
    }

    /**
     * Reads faithColKey from the bound row.
     */
    @Override
    public String realmGet$faith() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.faithColKey);
    }

    /**
     * Writes faithColKey using the shared two-mode setter logic.
     */
    @Override
    public void realmSet$faith(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faithColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.faithColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faithColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.faithColKey, value);
    }

    /**
     * Reads drinkColKey after the realm validity check.
     */
    @Override
    public String realmGet$drink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.drinkColKey);
    }

    /**
     * Writes drinkColKey. The ordinary path throws if the realm is closed, before touching the
     * row.
     */
    @Override
    public void realmSet$drink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.drinkColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.drinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.drinkColKey, value);
    }

    /**
     * Reads smokingColKey from the bound row, or returns null when it is unset.
     */
    @Override
    public String realmGet$smoking() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.smokingColKey);
    }

    /**
     * Writes smokingColKey following the same construction and null rules as the other setters.
     */
    @Override
    public void realmSet$smoking(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smokingColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.smokingColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smokingColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.smokingColKey, value);
    }

    /**
     * Reads homerankColKey as stored text.
     */
    @Override
    public String realmGet$homerank() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homerankColKey);
    }

    /**
     * Writes homerankColKey. The value is stored verbatim, and null clears it.
     */
    @Override
    public void realmSet$homerank(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homerankColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.homerankColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homerankColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.homerankColKey, value);
    }

    /**
     * Reads family_textColKey. The column may hold free text of any length that Realm's string
     * type allows.
     */
    @Override
    public String realmGet$family_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.family_textColKey);
    }

    /**
     * Writes family_textColKey through the shared two-mode pattern.
     */
    @Override
    public void realmSet$family_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.family_textColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.family_textColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.family_textColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.family_textColKey, value);
    }

    /**
     * Reads career_planningColKey after the realm check.
     */
    @Override
    public String realmGet$career_planning() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.career_planningColKey);
    }

    /**
     * Writes career_planningColKey. When defaults are refused during construction, the argument is
     * discarded.
     */
    @Override
    public void realmSet$career_planning(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.career_planningColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.career_planningColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.career_planningColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.career_planningColKey, value);
    }

    /**
     * Reads emotional_experienceColKey from the bound row.
     */
    @Override
    public String realmGet$emotional_experience() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emotional_experienceColKey);
    }

    /**
     * Writes emotional_experienceColKey using the same table-versus-row split as every other
     * setter.
     */
    @Override
    public void realmSet$emotional_experience(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emotional_experienceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.emotional_experienceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emotional_experienceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emotional_experienceColKey, value);
    }

    /**
     * Reads home_provinceColKey after confirming the realm is usable.
     */
    @Override
    public String realmGet$home_province() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.home_provinceColKey);
    }

    /**
     * Writes home_provinceColKey, with null stored as null rather than an empty string.
     */
    @Override
    public void realmSet$home_province(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.home_provinceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.home_provinceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.home_provinceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.home_provinceColKey, value);
    }

    /**
     * Reads home_cityColKey, the last of the 24 columns.
     */
    @Override
    public String realmGet$home_city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.home_cityColKey);
    }

    /**
     * Writes home_cityColKey following the shared pattern. Like every setter here, it needs a
     * write transaction outside construction.
     */
    @Override
    public void realmSet$home_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.home_cityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.home_cityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.home_cityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.home_cityColKey, value);
    }

    /**
     * Exposes the state through the RealmObjectProxy interface. The static helpers below use it to
     * reach another proxy's realm and row. It returns null on an instance whose context was never
     * injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table this proxy expects. Its property names must match the names that
     * ExtensionColumnInfo looks up, or the column key lookups for this table will not line up with
     * the schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two trailing counts reserve room for 24 persisted and 0 computed properties,
        // matching the 24 addPersistedProperty calls below. The false marks the class as not
        // embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 24, 0);
        // Each property is a STRING with the three trailing flags false: not a primary key, not
        // indexed and not required. That is why every setter may store null.
        builder.addPersistedProperty("", "profession", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "height", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "weight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bodily_form", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "marriage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "annual_income", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "min_annual_income", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "education", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "married_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "work_location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "household", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "age", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "zodiac", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "race", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "children", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "faith", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "drink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "smoking", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "homerank", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "family_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "career_planning", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "emotional_experience", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "home_province", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "home_city", RealmFieldType.STRING, false, false, false);
        // build produces the immutable schema description that is cached in
        // expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the cached instance, so repeated schema checks share one object instead of
     * rebuilding all 24 properties.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for the given schema. Each call reads the schema again, so the
     * keys reflect the realm file that schemaInfo describes.
     */
    public static ExtensionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExtensionColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, "Extension", not the Java class name of the model.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates one new managed object and fills it from a JSONObject. Each call adds a row, because
     * with no primary key there is no existing row to look up. It throws JSONException if a
     * present, non-null value cannot be read as a string.
     */
    public static UserProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means that no field is excluded when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is managed from the moment it is created, so the setter calls below write
        // straight to the row and must run inside a write transaction.
        UserProfile obj = realm.createObjectInternal(UserProfile.class, true, excludeFields);

        // There are three cases per key. If the key is absent, the column keeps whatever the new
        // row holds. If the key holds JSON null, null is stored. Otherwise the value goes through
        // getString, so a JSON number such as 170 is stored as "170". Every block below follows
        // the same rules.
        if (json.has("profession")) {
            if (json.isNull("profession")) {
                obj.realmSet$profession(null);
            } else {
                obj.realmSet$profession(json.getString("profession"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                obj.realmSet$height(null);
            } else {
                obj.realmSet$height(json.getString("height"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                obj.realmSet$weight(null);
            } else {
                obj.realmSet$weight(json.getString("weight"));
            }
        }
        if (json.has("bodily_form")) {
            if (json.isNull("bodily_form")) {
                obj.realmSet$bodily_form(null);
            } else {
                obj.realmSet$bodily_form(json.getString("bodily_form"));
            }
        }
        if (json.has("marriage")) {
            if (json.isNull("marriage")) {
                obj.realmSet$marriage(null);
            } else {
                obj.realmSet$marriage(json.getString("marriage"));
            }
        }
        if (json.has("annual_income")) {
            if (json.isNull("annual_income")) {
                obj.realmSet$annual_income(null);
            } else {
                obj.realmSet$annual_income(json.getString("annual_income"));
            }
        }
        if (json.has("min_annual_income")) {
            if (json.isNull("min_annual_income")) {
                obj.realmSet$min_annual_income(null);
            } else {
                obj.realmSet$min_annual_income(json.getString("min_annual_income"));
            }
        }
        if (json.has("education")) {
            if (json.isNull("education")) {
                obj.realmSet$education(null);
            } else {
                obj.realmSet$education(json.getString("education"));
            }
        }
        if (json.has("married_time")) {
            if (json.isNull("married_time")) {
                obj.realmSet$married_time(null);
            } else {
                obj.realmSet$married_time(json.getString("married_time"));
            }
        }
        if (json.has("work_location")) {
            if (json.isNull("work_location")) {
                obj.realmSet$work_location(null);
            } else {
                obj.realmSet$work_location(json.getString("work_location"));
            }
        }
        if (json.has("household")) {
            if (json.isNull("household")) {
                obj.realmSet$household(null);
            } else {
                obj.realmSet$household(json.getString("household"));
            }
        }
        if (json.has("age")) {
            if (json.isNull("age")) {
                obj.realmSet$age(null);
            } else {
                obj.realmSet$age(json.getString("age"));
            }
        }
        if (json.has("zodiac")) {
            if (json.isNull("zodiac")) {
                obj.realmSet$zodiac(null);
            } else {
                obj.realmSet$zodiac(json.getString("zodiac"));
            }
        }
        if (json.has("race")) {
            if (json.isNull("race")) {
                obj.realmSet$race(null);
            } else {
                obj.realmSet$race(json.getString("race"));
            }
        }
        if (json.has("children")) {
            if (json.isNull("children")) {
                obj.realmSet$children(null);
            } else {
                obj.realmSet$children(json.getString("children"));
            }
        }
        if (json.has("faith")) {
            if (json.isNull("faith")) {
                obj.realmSet$faith(null);
            } else {
                obj.realmSet$faith(json.getString("faith"));
            }
        }
        if (json.has("drink")) {
            if (json.isNull("drink")) {
                obj.realmSet$drink(null);
            } else {
                obj.realmSet$drink(json.getString("drink"));
            }
        }
        if (json.has("smoking")) {
            if (json.isNull("smoking")) {
                obj.realmSet$smoking(null);
            } else {
                obj.realmSet$smoking(json.getString("smoking"));
            }
        }
        if (json.has("homerank")) {
            if (json.isNull("homerank")) {
                obj.realmSet$homerank(null);
            } else {
                obj.realmSet$homerank(json.getString("homerank"));
            }
        }
        if (json.has("family_text")) {
            if (json.isNull("family_text")) {
                obj.realmSet$family_text(null);
            } else {
                obj.realmSet$family_text(json.getString("family_text"));
            }
        }
        if (json.has("career_planning")) {
            if (json.isNull("career_planning")) {
                obj.realmSet$career_planning(null);
            } else {
                obj.realmSet$career_planning(json.getString("career_planning"));
            }
        }
        if (json.has("emotional_experience")) {
            if (json.isNull("emotional_experience")) {
                obj.realmSet$emotional_experience(null);
            } else {
                obj.realmSet$emotional_experience(json.getString("emotional_experience"));
            }
        }
        if (json.has("home_province")) {
            if (json.isNull("home_province")) {
                obj.realmSet$home_province(null);
            } else {
                obj.realmSet$home_province(json.getString("home_province"));
            }
        }
        if (json.has("home_city")) {
            if (json.isNull("home_city")) {
                obj.realmSet$home_city(null);
            } else {
                obj.realmSet$home_city(json.getString("home_city"));
            }
        }
        // The returned object is the managed one created above, not a copy.
        return obj;
    }

    /**
     * Streams one JSON object into a plain UserProfile, then copies it into the realm in a single
     * step at the end. If reading throws partway, nothing is written to the realm. copyToRealm
     * needs an open write transaction.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserProfile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged here, so the setters only fill Java fields until copyToRealm.
        UserProfile obj = new UserProfile();
        // The reader must be positioned at the start of an object, or beginObject throws
        // IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively. If a name occurs twice, the later
            // value wins because the setter simply overwrites.
            String name = reader.nextName();
            if (name.equals("profession")) {
                // A JSON null cannot be read by nextString, so it is consumed with skipValue and
                // null is set instead. A JSON number passes here and is returned in its string
                // form by nextString.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$profession(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$profession(null);
                }
            } else if (name.equals("height")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$height(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$height(null);
                }
            } else if (name.equals("weight")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$weight(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$weight(null);
                }
            } else if (name.equals("bodily_form")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$bodily_form(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$bodily_form(null);
                }
            } else if (name.equals("marriage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$marriage(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$marriage(null);
                }
            } else if (name.equals("annual_income")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$annual_income(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$annual_income(null);
                }
            } else if (name.equals("min_annual_income")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$min_annual_income(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$min_annual_income(null);
                }
            } else if (name.equals("education")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$education(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$education(null);
                }
            } else if (name.equals("married_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$married_time(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$married_time(null);
                }
            } else if (name.equals("work_location")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$work_location(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$work_location(null);
                }
            } else if (name.equals("household")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$household(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$household(null);
                }
            } else if (name.equals("age")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$age(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$age(null);
                }
            } else if (name.equals("zodiac")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$zodiac(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$zodiac(null);
                }
            } else if (name.equals("race")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$race(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$race(null);
                }
            } else if (name.equals("children")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$children(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$children(null);
                }
            } else if (name.equals("faith")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$faith(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$faith(null);
                }
            } else if (name.equals("drink")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$drink(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$drink(null);
                }
            } else if (name.equals("smoking")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$smoking(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$smoking(null);
                }
            } else if (name.equals("homerank")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$homerank(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$homerank(null);
                }
            } else if (name.equals("family_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$family_text(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$family_text(null);
                }
            } else if (name.equals("career_planning")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$career_planning(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$career_planning(null);
                }
            } else if (name.equals("emotional_experience")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$emotional_experience(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$emotional_experience(null);
                }
            } else if (name.equals("home_province")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$home_province(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$home_province(null);
                }
            } else if (name.equals("home_city")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$home_city(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$home_city(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject();
        // The returned value is the managed copy; the local obj stays unmanaged and is discarded.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed UserProfile for object. An object already managed by this same realm file
     * is returned as is. An object seen earlier in this operation is returned from cache. Anything
     * else is copied into a new row. The update flag is only passed on to copy.
     */
    public static UserProfile copyOrUpdate(Realm realm, ExtensionColumnInfo columnInfo, UserProfile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already be managed, so plain UserProfile instances skip straight to the
        // cache and copy step.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects are never returned as is. They fall through and are copied into a new
            // live row.
            if (!RealmObject.isFrozen(object)) {
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                    // A live object from another thread's realm instance is rejected with
                    // IllegalArgumentException before any data is read from it.
                    if (realm$realm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Matching paths mean the object already lives in this realm file, so no copy
                    // is made. A proxy from a different file falls through to copy.
                    if (realm$realm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so the same
        // source object referenced twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row holding all 24 string values of newObject and wraps it in a proxy. Nothing
     * is matched against existing rows, so each call that passes the cache check adds a row.
     */
    public static UserProfile copy(Realm realm, ExtensionColumnInfo columnInfo, UserProfile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        // The flags passed to the builder come from the caller's ImportFlag set and are applied
        // when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(UserProfile.class), flags);
        // Values are gathered first and written together by createNewObject, so the row is never
        // seen with only some columns filled. null values are passed through as null.
        builder.addString(columnInfo.professionColKey, newObject.realmGet$profession());
        builder.addString(columnInfo.heightColKey, newObject.realmGet$height());
        builder.addString(columnInfo.weightColKey, newObject.realmGet$weight());
        builder.addString(columnInfo.bodily_formColKey, newObject.realmGet$bodily_form());
        builder.addString(columnInfo.marriageColKey, newObject.realmGet$marriage());
        builder.addString(columnInfo.annual_incomeColKey, newObject.realmGet$annual_income());
        builder.addString(columnInfo.min_annual_incomeColKey, newObject.realmGet$min_annual_income());
        builder.addString(columnInfo.educationColKey, newObject.realmGet$education());
        builder.addString(columnInfo.married_timeColKey, newObject.realmGet$married_time());
        builder.addString(columnInfo.work_locationColKey, newObject.realmGet$work_location());
        builder.addString(columnInfo.householdColKey, newObject.realmGet$household());
        builder.addString(columnInfo.ageColKey, newObject.realmGet$age());
        builder.addString(columnInfo.zodiacColKey, newObject.realmGet$zodiac());
        builder.addString(columnInfo.raceColKey, newObject.realmGet$race());
        builder.addString(columnInfo.childrenColKey, newObject.realmGet$children());
        builder.addString(columnInfo.faithColKey, newObject.realmGet$faith());
        builder.addString(columnInfo.drinkColKey, newObject.realmGet$drink());
        builder.addString(columnInfo.smokingColKey, newObject.realmGet$smoking());
        builder.addString(columnInfo.homerankColKey, newObject.realmGet$homerank());
        builder.addString(columnInfo.family_textColKey, newObject.realmGet$family_text());
        builder.addString(columnInfo.career_planningColKey, newObject.realmGet$career_planning());
        builder.addString(columnInfo.emotional_experienceColKey, newObject.realmGet$emotional_experience());
        builder.addString(columnInfo.home_provinceColKey, newObject.realmGet$home_province());
        builder.addString(columnInfo.home_cityColKey, newObject.realmGet$home_city());

        // createNewObject inserts the row and returns it. newProxyInstance binds a proxy to that
        // row without rewriting any values.
        com_dalretec_torvatix_data_model_ExtensionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after creation, so a later reference to the same source object in this
        // operation reuses this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Adds object to the table and returns its object key without building a proxy. A non-frozen
     * object already managed by this realm file is not duplicated; its existing key is returned.
     * Unlike the bulk version, it does not check the cache before inserting.
     */
    public static long insert(Realm realm, UserProfile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                // A proxy whose state has no realm falls through and is inserted like a plain
                // object.
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                    // Only the file path is compared here; unlike copyOrUpdate, there is no thread
                    // check in this method.
                    if (realm$realm.getPath().equals(realm.getPath())) {
                        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                    }
                }
            }
        }
        // The table pointer and column info are looked up once and reused for every column write
        // below.
        Table table = realm.getTable(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        ExtensionColumnInfo columnInfo = (ExtensionColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        // A new empty row is created first, and its key is what the method returns.
        long objKey = OsObject.createRow(table);
        // Cached before the columns are filled, so the caller can map this object to its key even
        // though no value has been written yet.
        cache.put(object, objKey);
        // Only non-null values are written. A null leaves the column as the new row holds it,
        // which saves one native call per null field. The trailing false marks each write as an
        // ordinary write, not a default.
        String realmGet$profession = object.realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.professionColKey, objKey, realmGet$profession, false);
        }
        String realmGet$height = object.realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
        }
        String realmGet$weight = object.realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, objKey, realmGet$weight, false);
        }
        String realmGet$bodily_form = object.realmGet$bodily_form();
        if (realmGet$bodily_form != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodily_formColKey, objKey, realmGet$bodily_form, false);
        }
        String realmGet$marriage = object.realmGet$marriage();
        if (realmGet$marriage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marriageColKey, objKey, realmGet$marriage, false);
        }
        String realmGet$annual_income = object.realmGet$annual_income();
        if (realmGet$annual_income != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.annual_incomeColKey, objKey, realmGet$annual_income, false);
        }
        String realmGet$min_annual_income = object.realmGet$min_annual_income();
        if (realmGet$min_annual_income != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.min_annual_incomeColKey, objKey, realmGet$min_annual_income, false);
        }
        String realmGet$education = object.realmGet$education();
        if (realmGet$education != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.educationColKey, objKey, realmGet$education, false);
        }
        String realmGet$married_time = object.realmGet$married_time();
        if (realmGet$married_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.married_timeColKey, objKey, realmGet$married_time, false);
        }
        String realmGet$work_location = object.realmGet$work_location();
        if (realmGet$work_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_locationColKey, objKey, realmGet$work_location, false);
        }
        String realmGet$household = object.realmGet$household();
        if (realmGet$household != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.householdColKey, objKey, realmGet$household, false);
        }
        String realmGet$age = object.realmGet$age();
        if (realmGet$age != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
        }
        String realmGet$zodiac = object.realmGet$zodiac();
        if (realmGet$zodiac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zodiacColKey, objKey, realmGet$zodiac, false);
        }
        String realmGet$race = object.realmGet$race();
        if (realmGet$race != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceColKey, objKey, realmGet$race, false);
        }
        String realmGet$children = object.realmGet$children();
        if (realmGet$children != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childrenColKey, objKey, realmGet$children, false);
        }
        String realmGet$faith = object.realmGet$faith();
        if (realmGet$faith != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faithColKey, objKey, realmGet$faith, false);
        }
        String realmGet$drink = object.realmGet$drink();
        if (realmGet$drink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drinkColKey, objKey, realmGet$drink, false);
        }
        String realmGet$smoking = object.realmGet$smoking();
        if (realmGet$smoking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smokingColKey, objKey, realmGet$smoking, false);
        }
        String realmGet$homerank = object.realmGet$homerank();
        if (realmGet$homerank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homerankColKey, objKey, realmGet$homerank, false);
        }
        String realmGet$family_text = object.realmGet$family_text();
        if (realmGet$family_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.family_textColKey, objKey, realmGet$family_text, false);
        }
        String realmGet$career_planning = object.realmGet$career_planning();
        if (realmGet$career_planning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.career_planningColKey, objKey, realmGet$career_planning, false);
        }
        String realmGet$emotional_experience = object.realmGet$emotional_experience();
        if (realmGet$emotional_experience != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emotional_experienceColKey, objKey, realmGet$emotional_experience, false);
        }
        String realmGet$home_province = object.realmGet$home_province();
        if (realmGet$home_province != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_provinceColKey, objKey, realmGet$home_province, false);
        }
        String realmGet$home_city = object.realmGet$home_city();
        if (realmGet$home_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_cityColKey, objKey, realmGet$home_city, false);
        }
        // Returns the key of the newly created row. The early return above gives the existing key
        // instead.
        return objKey;
    }

    /**
     * Bulk version of insert, sharing one table lookup across all objects. Objects already present
     * in cache are skipped entirely, so a repeated object in the iterator is inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Looked up once before the loop, which is the main saving over calling the single-object
        // insert for each element.
        Table table = realm.getTable(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        ExtensionColumnInfo columnInfo = (ExtensionColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        // Reassigned on every iteration. Each element must be a UserProfile, or the cast below
        // throws ClassCastException.
        UserProfile object = null;
        while (objects.hasNext()) {
            object = (UserProfile) objects.next();
            // Keys already in the map are skipped. For two iterator elements that are the same
            // object, the second one is a no-op.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (!RealmObject.isFrozen(object)) {
                        if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                            BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                            // A live object from this same file is not re-inserted. Its existing
                            // key is cached so later elements and the caller can find it, and the
                            // loop moves to the next element.
                            if (realm$realm.getPath().equals(realm.getPath())) {
                                cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                    }
                }
                // Each remaining object gets a fresh row, since there is no primary key to match
                // against.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                // As in the single insert, null values are skipped and the column is left as the
                // new row holds it.
                String realmGet$profession = object.realmGet$profession();
                if (realmGet$profession != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.professionColKey, objKey, realmGet$profession, false);
                }
                String realmGet$height = object.realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
                }
                String realmGet$weight = object.realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, objKey, realmGet$weight, false);
                }
                String realmGet$bodily_form = object.realmGet$bodily_form();
                if (realmGet$bodily_form != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodily_formColKey, objKey, realmGet$bodily_form, false);
                }
                String realmGet$marriage = object.realmGet$marriage();
                if (realmGet$marriage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.marriageColKey, objKey, realmGet$marriage, false);
                }
                String realmGet$annual_income = object.realmGet$annual_income();
                if (realmGet$annual_income != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.annual_incomeColKey, objKey, realmGet$annual_income, false);
                }
                String realmGet$min_annual_income = object.realmGet$min_annual_income();
                if (realmGet$min_annual_income != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.min_annual_incomeColKey, objKey, realmGet$min_annual_income, false);
                }
                String realmGet$education = object.realmGet$education();
                if (realmGet$education != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.educationColKey, objKey, realmGet$education, false);
                }
                String realmGet$married_time = object.realmGet$married_time();
                if (realmGet$married_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.married_timeColKey, objKey, realmGet$married_time, false);
                }
                String realmGet$work_location = object.realmGet$work_location();
                if (realmGet$work_location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.work_locationColKey, objKey, realmGet$work_location, false);
                }
                String realmGet$household = object.realmGet$household();
                if (realmGet$household != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.householdColKey, objKey, realmGet$household, false);
                }
                String realmGet$age = object.realmGet$age();
                if (realmGet$age != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
                }
                String realmGet$zodiac = object.realmGet$zodiac();
                if (realmGet$zodiac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zodiacColKey, objKey, realmGet$zodiac, false);
                }
                String realmGet$race = object.realmGet$race();
                if (realmGet$race != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceColKey, objKey, realmGet$race, false);
                }
                String realmGet$children = object.realmGet$children();
                if (realmGet$children != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.childrenColKey, objKey, realmGet$children, false);
                }
                String realmGet$faith = object.realmGet$faith();
                if (realmGet$faith != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faithColKey, objKey, realmGet$faith, false);
                }
                String realmGet$drink = object.realmGet$drink();
                if (realmGet$drink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drinkColKey, objKey, realmGet$drink, false);
                }
                String realmGet$smoking = object.realmGet$smoking();
                if (realmGet$smoking != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smokingColKey, objKey, realmGet$smoking, false);
                }
                String realmGet$homerank = object.realmGet$homerank();
                if (realmGet$homerank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homerankColKey, objKey, realmGet$homerank, false);
                }
                String realmGet$family_text = object.realmGet$family_text();
                if (realmGet$family_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.family_textColKey, objKey, realmGet$family_text, false);
                }
                String realmGet$career_planning = object.realmGet$career_planning();
                if (realmGet$career_planning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.career_planningColKey, objKey, realmGet$career_planning, false);
                }
                String realmGet$emotional_experience = object.realmGet$emotional_experience();
                if (realmGet$emotional_experience != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emotional_experienceColKey, objKey, realmGet$emotional_experience, false);
                }
                String realmGet$home_province = object.realmGet$home_province();
                if (realmGet$home_province != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.home_provinceColKey, objKey, realmGet$home_province, false);
                }
                String realmGet$home_city = object.realmGet$home_city();
                if (realmGet$home_city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.home_cityColKey, objKey, realmGet$home_city, false);
                }
            }
        }
    }

    /**
     * Inserts object and returns its key like insert, but every column is written explicitly, with
     * nulls stored through nativeSetNull. With no primary key, a non-managed object always gets a
     * new row rather than updating an existing one.
     */
    public static long insertOrUpdate(Realm realm, UserProfile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object)) {
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                    // Same shortcut as insert: a live object already in this realm file keeps its
                    // existing row and key.
                    if (realm$realm.getPath().equals(realm.getPath())) {
                        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                    }
                }
            }
        }
        Table table = realm.getTable(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        ExtensionColumnInfo columnInfo = (ExtensionColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        // A new row is created here for every object that is not already managed in this file,
        // because there is no key column to match an existing row.
        long objKey = OsObject.createRow(table);
        // Cached before the column writes, as in insert.
        cache.put(object, objKey);
        // Unlike insert, a null value is written explicitly with nativeSetNull, so every column is
        // set by this method whatever the new row held.
        String realmGet$profession = object.realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.professionColKey, objKey, realmGet$profession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.professionColKey, objKey, false);
        }
        String realmGet$height = object.realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heightColKey, objKey, false);
        }
        String realmGet$weight = object.realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, objKey, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightColKey, objKey, false);
        }
        String realmGet$bodily_form = object.realmGet$bodily_form();
        if (realmGet$bodily_form != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodily_formColKey, objKey, realmGet$bodily_form, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodily_formColKey, objKey, false);
        }
        String realmGet$marriage = object.realmGet$marriage();
        if (realmGet$marriage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marriageColKey, objKey, realmGet$marriage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marriageColKey, objKey, false);
        }
        String realmGet$annual_income = object.realmGet$annual_income();
        if (realmGet$annual_income != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.annual_incomeColKey, objKey, realmGet$annual_income, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.annual_incomeColKey, objKey, false);
        }
        String realmGet$min_annual_income = object.realmGet$min_annual_income();
        if (realmGet$min_annual_income != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.min_annual_incomeColKey, objKey, realmGet$min_annual_income, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.min_annual_incomeColKey, objKey, false);
        }
        String realmGet$education = object.realmGet$education();
        if (realmGet$education != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.educationColKey, objKey, realmGet$education, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.educationColKey, objKey, false);
        }
        String realmGet$married_time = object.realmGet$married_time();
        if (realmGet$married_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.married_timeColKey, objKey, realmGet$married_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.married_timeColKey, objKey, false);
        }
        String realmGet$work_location = object.realmGet$work_location();
        if (realmGet$work_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.work_locationColKey, objKey, realmGet$work_location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.work_locationColKey, objKey, false);
        }
        String realmGet$household = object.realmGet$household();
        if (realmGet$household != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.householdColKey, objKey, realmGet$household, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.householdColKey, objKey, false);
        }
        String realmGet$age = object.realmGet$age();
        if (realmGet$age != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageColKey, objKey, false);
        }
        String realmGet$zodiac = object.realmGet$zodiac();
        if (realmGet$zodiac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zodiacColKey, objKey, realmGet$zodiac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zodiacColKey, objKey, false);
        }
        String realmGet$race = object.realmGet$race();
        if (realmGet$race != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceColKey, objKey, realmGet$race, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.raceColKey, objKey, false);
        }
        String realmGet$children = object.realmGet$children();
        if (realmGet$children != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.childrenColKey, objKey, realmGet$children, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.childrenColKey, objKey, false);
        }
        String realmGet$faith = object.realmGet$faith();
        if (realmGet$faith != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faithColKey, objKey, realmGet$faith, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faithColKey, objKey, false);
        }
        String realmGet$drink = object.realmGet$drink();
        if (realmGet$drink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drinkColKey, objKey, realmGet$drink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drinkColKey, objKey, false);
        }
        String realmGet$smoking = object.realmGet$smoking();
        if (realmGet$smoking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smokingColKey, objKey, realmGet$smoking, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smokingColKey, objKey, false);
        }
        String realmGet$homerank = object.realmGet$homerank();
        if (realmGet$homerank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homerankColKey, objKey, realmGet$homerank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homerankColKey, objKey, false);
        }
        String realmGet$family_text = object.realmGet$family_text();
        if (realmGet$family_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.family_textColKey, objKey, realmGet$family_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.family_textColKey, objKey, false);
        }
        String realmGet$career_planning = object.realmGet$career_planning();
        if (realmGet$career_planning != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.career_planningColKey, objKey, realmGet$career_planning, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.career_planningColKey, objKey, false);
        }
        String realmGet$emotional_experience = object.realmGet$emotional_experience();
        if (realmGet$emotional_experience != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emotional_experienceColKey, objKey, realmGet$emotional_experience, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emotional_experienceColKey, objKey, false);
        }
        String realmGet$home_province = object.realmGet$home_province();
        if (realmGet$home_province != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_provinceColKey, objKey, realmGet$home_province, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.home_provinceColKey, objKey, false);
        }
        String realmGet$home_city = object.realmGet$home_city();
        if (realmGet$home_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_cityColKey, objKey, realmGet$home_city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.home_cityColKey, objKey, false);
        }
        // Returns the key of the row just created and filled.
        return objKey;
    }

    /**
     * Bulk version of insertOrUpdate. It skips objects already cached, maps live objects from this
     * same file to their existing keys, and gives each remaining object a new row with all 24
     * columns written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table pointer and column info are fetched once and shared by all iterations.
        Table table = realm.getTable(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        ExtensionColumnInfo columnInfo = (ExtensionColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        UserProfile object = null;
        while (objects.hasNext()) {
            // The cast requires each element to be a UserProfile; any other model type in the
            // iterator throws ClassCastException.
            object = (UserProfile) objects.next();
            // Objects already mapped, including earlier duplicates in the same iterator, are
            // skipped without touching the table.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (!RealmObject.isFrozen(object)) {
                        if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                            BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                            // Same-file live objects are recorded with their current key and not
                            // rewritten, even though the method name suggests an update.
                            if (realm$realm.getPath().equals(realm.getPath())) {
                                cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                    }
                }
                // Each remaining object gets its own new row; nothing here searches for an
                // existing match.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                // Every column is set, to the string or to null, so the row mirrors the source
                // object field for field.
                String realmGet$profession = object.realmGet$profession();
                if (realmGet$profession != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.professionColKey, objKey, realmGet$profession, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.professionColKey, objKey, false);
                }
                String realmGet$height = object.realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heightColKey, objKey, false);
                }
                String realmGet$weight = object.realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, objKey, realmGet$weight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightColKey, objKey, false);
                }
                String realmGet$bodily_form = object.realmGet$bodily_form();
                if (realmGet$bodily_form != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodily_formColKey, objKey, realmGet$bodily_form, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bodily_formColKey, objKey, false);
                }
                String realmGet$marriage = object.realmGet$marriage();
                if (realmGet$marriage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.marriageColKey, objKey, realmGet$marriage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.marriageColKey, objKey, false);
                }
                String realmGet$annual_income = object.realmGet$annual_income();
                if (realmGet$annual_income != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.annual_incomeColKey, objKey, realmGet$annual_income, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.annual_incomeColKey, objKey, false);
                }
                String realmGet$min_annual_income = object.realmGet$min_annual_income();
                if (realmGet$min_annual_income != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.min_annual_incomeColKey, objKey, realmGet$min_annual_income, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.min_annual_incomeColKey, objKey, false);
                }
                String realmGet$education = object.realmGet$education();
                if (realmGet$education != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.educationColKey, objKey, realmGet$education, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.educationColKey, objKey, false);
                }
                String realmGet$married_time = object.realmGet$married_time();
                if (realmGet$married_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.married_timeColKey, objKey, realmGet$married_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.married_timeColKey, objKey, false);
                }
                String realmGet$work_location = object.realmGet$work_location();
                if (realmGet$work_location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.work_locationColKey, objKey, realmGet$work_location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.work_locationColKey, objKey, false);
                }
                String realmGet$household = object.realmGet$household();
                if (realmGet$household != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.householdColKey, objKey, realmGet$household, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.householdColKey, objKey, false);
                }
                String realmGet$age = object.realmGet$age();
                if (realmGet$age != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, objKey, realmGet$age, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ageColKey, objKey, false);
                }
                String realmGet$zodiac = object.realmGet$zodiac();
                if (realmGet$zodiac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zodiacColKey, objKey, realmGet$zodiac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zodiacColKey, objKey, false);
                }
                String realmGet$race = object.realmGet$race();
                if (realmGet$race != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceColKey, objKey, realmGet$race, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.raceColKey, objKey, false);
                }
                String realmGet$children = object.realmGet$children();
                if (realmGet$children != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.childrenColKey, objKey, realmGet$children, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.childrenColKey, objKey, false);
                }
                String realmGet$faith = object.realmGet$faith();
                if (realmGet$faith != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faithColKey, objKey, realmGet$faith, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.faithColKey, objKey, false);
                }
                String realmGet$drink = object.realmGet$drink();
                if (realmGet$drink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drinkColKey, objKey, realmGet$drink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.drinkColKey, objKey, false);
                }
                String realmGet$smoking = object.realmGet$smoking();
                if (realmGet$smoking != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smokingColKey, objKey, realmGet$smoking, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.smokingColKey, objKey, false);
                }
                String realmGet$homerank = object.realmGet$homerank();
                if (realmGet$homerank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homerankColKey, objKey, realmGet$homerank, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homerankColKey, objKey, false);
                }
                String realmGet$family_text = object.realmGet$family_text();
                if (realmGet$family_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.family_textColKey, objKey, realmGet$family_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.family_textColKey, objKey, false);
                }
                String realmGet$career_planning = object.realmGet$career_planning();
                if (realmGet$career_planning != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.career_planningColKey, objKey, realmGet$career_planning, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.career_planningColKey, objKey, false);
                }
                String realmGet$emotional_experience = object.realmGet$emotional_experience();
                if (realmGet$emotional_experience != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emotional_experienceColKey, objKey, realmGet$emotional_experience, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emotional_experienceColKey, objKey, false);
                }
                String realmGet$home_province = object.realmGet$home_province();
                if (realmGet$home_province != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.home_provinceColKey, objKey, realmGet$home_province, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.home_provinceColKey, objKey, false);
                }
                String realmGet$home_city = object.realmGet$home_city();
                if (realmGet$home_city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.home_cityColKey, objKey, realmGet$home_city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.home_cityColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged UserProfile holding the same 24 strings as realmObject. The cache stores
     * the shallowest depth at which each source was copied and reuses that copy unless the source
     * is reached again at a smaller depth. realmObject must be a proxy, since its proxy state is
     * read below.
     */
    public static UserProfile createDetachedCopy(UserProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // When depth is exceeded or the input is null, the result is null. With maxDepth 0, a call
        // at depth 0 still copies, while depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserProfile unmanagedObject;
        // The first visit creates the copy and records the depth it was reached at, before filling
        // it, so a cycle through this object would find the entry.
        if (cachedObject == null) {
            unmanagedObject = new UserProfile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If this object was already copied at the same or a shallower depth, that copy is
            // returned untouched. For example, cached at depth 1 and now reached at depth 2, the
            // depth-1 copy is reused.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserProfile)cachedObject.object;
            }
            // The object is reached at a shallower depth than before, so the existing copy is
            // refilled in place and minDepth lowered. For example, cached at depth 2 and now at
            // depth 1, minDepth becomes 1.
            unmanagedObject = (UserProfile)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getter and written to the plain object's setter,
        // so the copy keeps no link to the realm.
        unmanagedObject.realmSet$profession(realmObject.realmGet$profession());
        unmanagedObject.realmSet$height(realmObject.realmGet$height());
        unmanagedObject.realmSet$weight(realmObject.realmGet$weight());
        unmanagedObject.realmSet$bodily_form(realmObject.realmGet$bodily_form());
        unmanagedObject.realmSet$marriage(realmObject.realmGet$marriage());
        unmanagedObject.realmSet$annual_income(realmObject.realmGet$annual_income());
        unmanagedObject.realmSet$min_annual_income(realmObject.realmGet$min_annual_income());
        unmanagedObject.realmSet$education(realmObject.realmGet$education());
        unmanagedObject.realmSet$married_time(realmObject.realmGet$married_time());
        unmanagedObject.realmSet$work_location(realmObject.realmGet$work_location());
        unmanagedObject.realmSet$household(realmObject.realmGet$household());
        unmanagedObject.realmSet$age(realmObject.realmGet$age());
        unmanagedObject.realmSet$zodiac(realmObject.realmGet$zodiac());
        unmanagedObject.realmSet$race(realmObject.realmGet$race());
        unmanagedObject.realmSet$children(realmObject.realmGet$children());
        unmanagedObject.realmSet$faith(realmObject.realmGet$faith());
        unmanagedObject.realmSet$drink(realmObject.realmGet$drink());
        unmanagedObject.realmSet$smoking(realmObject.realmGet$smoking());
        unmanagedObject.realmSet$homerank(realmObject.realmGet$homerank());
        unmanagedObject.realmSet$family_text(realmObject.realmGet$family_text());
        unmanagedObject.realmSet$career_planning(realmObject.realmGet$career_planning());
        unmanagedObject.realmSet$emotional_experience(realmObject.realmGet$emotional_experience());
        unmanagedObject.realmSet$home_province(realmObject.realmGet$home_province());
        unmanagedObject.realmSet$home_city(realmObject.realmGet$home_city());
        // The same unmanaged instance stays in the cache, so later lookups return this filled
        // copy.
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is set before construction so
     * realm$injectObjectContext can read it, and cleared afterwards so a later construction on
     * this thread does not pick up these values.
     */
    public static com_dalretec_torvatix_data_model_ExtensionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so any setter calls during construction leave the row's
        // stored values alone, and no fields are excluded. Column info is looked up from the
        // realm's schema for UserProfile.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserProfile.class), false, Collections.<String> emptyList());
        com_dalretec_torvatix_data_model_ExtensionRealmProxy obj = new com_dalretec_torvatix_data_model_ExtensionRealmProxy();
        // Runs only if the constructor returns normally. An exception from the constructor would
        // skip the clear.
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal only when they refer to the same row of the same table in the same
     * realm file, at the same version and frozen state. Field values are never compared, so two
     * rows holding identical text are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain UserProfile with the same values never
        // equals a proxy, and the check stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_ExtensionRealmProxy aUserProfile = (com_dalretec_torvatix_data_model_ExtensionRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserProfile.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, while a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot of a row never equals the live object for that same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the realm are unequal even when they point to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserProfile.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, in the same way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within its table. With path, version and table already
        // equal, matching keys mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aUserProfile.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the usual multiply-by-31 pattern. It leaves
     * out the frozen flag and version that equals checks, which still keeps equal objects hashing
     * alike because they share these three inputs.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Starting at 17 and multiplying by 31 spreads the three parts, so the same path with a
        // different key gives a different hash in most cases.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. For key 0x100000003 this gives 3
        // ^ 1 = 2, and for a small key such as 5 it gives 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Builds a one-line dump of all 24 fields in schema order. An invalid object returns a fixed
     * message instead of reading columns, which would otherwise throw.
     */
    @Override
    public String toString() {
        // This check comes first because each getter below calls checkIfValid, which would throw
        // on a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix uses the internal class name, not the Java class name.
        StringBuilder stringBuilder = new StringBuilder("Extension = proxy[");
        {
            stringBuilder.append("{profession:");
            // A null value prints as the text null, so a row with only profession "x" starts
            // "Extension = proxy[{profession:x},{height:null},".
            stringBuilder.append(realmGet$profession() != null ? realmGet$profession() : "null");
            stringBuilder.append("}");
        }
        // Commas go only between field groups; none follows the last field before the closing
        // bracket.
        stringBuilder.append(",");
        {
            stringBuilder.append("{height:");
            stringBuilder.append(realmGet$height() != null ? realmGet$height() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{weight:");
            stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{bodily_form:");
            stringBuilder.append(realmGet$bodily_form() != null ? realmGet$bodily_form() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{marriage:");
            stringBuilder.append(realmGet$marriage() != null ? realmGet$marriage() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{annual_income:");
            stringBuilder.append(realmGet$annual_income() != null ? realmGet$annual_income() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{min_annual_income:");
            stringBuilder.append(realmGet$min_annual_income() != null ? realmGet$min_annual_income() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{education:");
            stringBuilder.append(realmGet$education() != null ? realmGet$education() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{married_time:");
            stringBuilder.append(realmGet$married_time() != null ? realmGet$married_time() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{work_location:");
            stringBuilder.append(realmGet$work_location() != null ? realmGet$work_location() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{household:");
            stringBuilder.append(realmGet$household() != null ? realmGet$household() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{age:");
            stringBuilder.append(realmGet$age() != null ? realmGet$age() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{zodiac:");
            stringBuilder.append(realmGet$zodiac() != null ? realmGet$zodiac() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{race:");
            stringBuilder.append(realmGet$race() != null ? realmGet$race() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{children:");
            stringBuilder.append(realmGet$children() != null ? realmGet$children() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{faith:");
            stringBuilder.append(realmGet$faith() != null ? realmGet$faith() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{drink:");
            stringBuilder.append(realmGet$drink() != null ? realmGet$drink() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{smoking:");
            stringBuilder.append(realmGet$smoking() != null ? realmGet$smoking() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{homerank:");
            stringBuilder.append(realmGet$homerank() != null ? realmGet$homerank() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{family_text:");
            stringBuilder.append(realmGet$family_text() != null ? realmGet$family_text() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{career_planning:");
            stringBuilder.append(realmGet$career_planning() != null ? realmGet$career_planning() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{emotional_experience:");
            stringBuilder.append(realmGet$emotional_experience() != null ? realmGet$emotional_experience() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{home_province:");
            stringBuilder.append(realmGet$home_province() != null ? realmGet$home_province() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{home_city:");
            stringBuilder.append(realmGet$home_city() != null ? realmGet$home_city() : "null");
            stringBuilder.append("}");
        }
        // Closes the list after home_city. Each field is wrapped in its own braces inside the
        // brackets.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the native column key of each of the 24 fields for one table. Every proxy of this
     * table and every static insert or copy method reads these keys instead of looking columns up
     * by name on each access.
     */
    public static final class ExtensionColumnInfo extends ColumnInfo {
        /**
         * Column key values come from the schema at runtime and should be treated as opaque
         * handles, not as positions.
         */
        public long professionColKey;
        public long heightColKey;
        public long weightColKey;
        public long bodily_formColKey;
        public long marriageColKey;
        public long annual_incomeColKey;
        public long min_annual_incomeColKey;
        public long educationColKey;
        public long married_timeColKey;
        public long work_locationColKey;
        public long householdColKey;
        public long ageColKey;
        public long zodiacColKey;
        public long raceColKey;
        public long childrenColKey;
        public long faithColKey;
        public long drinkColKey;
        public long smokingColKey;
        public long homerankColKey;
        public long family_textColKey;
        public long career_planningColKey;
        public long emotional_experienceColKey;
        public long home_provinceColKey;
        public long home_cityColKey;

        /**
         * Looks up the "Extension" table in schemaInfo and resolves every field name to its column
         * key. The 24 passed to super is the number of columns recorded below.
         */
        public ExtensionColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Extension");
            // The first argument is the Java field name and the second is the column name in the
            // table. They are the same for every field here.
            this.professionColKey = addColumnDetails("profession", "profession", objectSchemaInfo);
            this.heightColKey = addColumnDetails("height", "height", objectSchemaInfo);
            this.weightColKey = addColumnDetails("weight", "weight", objectSchemaInfo);
            this.bodily_formColKey = addColumnDetails("bodily_form", "bodily_form", objectSchemaInfo);
            this.marriageColKey = addColumnDetails("marriage", "marriage", objectSchemaInfo);
            this.annual_incomeColKey = addColumnDetails("annual_income", "annual_income", objectSchemaInfo);
            this.min_annual_incomeColKey = addColumnDetails("min_annual_income", "min_annual_income", objectSchemaInfo);
            this.educationColKey = addColumnDetails("education", "education", objectSchemaInfo);
            this.married_timeColKey = addColumnDetails("married_time", "married_time", objectSchemaInfo);
            this.work_locationColKey = addColumnDetails("work_location", "work_location", objectSchemaInfo);
            this.householdColKey = addColumnDetails("household", "household", objectSchemaInfo);
            this.ageColKey = addColumnDetails("age", "age", objectSchemaInfo);
            this.zodiacColKey = addColumnDetails("zodiac", "zodiac", objectSchemaInfo);
            this.raceColKey = addColumnDetails("race", "race", objectSchemaInfo);
            this.childrenColKey = addColumnDetails("children", "children", objectSchemaInfo);
            this.faithColKey = addColumnDetails("faith", "faith", objectSchemaInfo);
            this.drinkColKey = addColumnDetails("drink", "drink", objectSchemaInfo);
            this.smokingColKey = addColumnDetails("smoking", "smoking", objectSchemaInfo);
            this.homerankColKey = addColumnDetails("homerank", "homerank", objectSchemaInfo);
            this.family_textColKey = addColumnDetails("family_text", "family_text", objectSchemaInfo);
            this.career_planningColKey = addColumnDetails("career_planning", "career_planning", objectSchemaInfo);
            this.emotional_experienceColKey = addColumnDetails("emotional_experience", "emotional_experience", objectSchemaInfo);
            this.home_provinceColKey = addColumnDetails("home_province", "home_province", objectSchemaInfo);
            this.home_cityColKey = addColumnDetails("home_city", "home_city", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the given mutability. All 24 keys are then copied field by
         * field, because the superclass constructor does not know this subclass's fields.
         */
        public ExtensionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used where a separate ColumnInfo instance is needed. The result copies every key, so
         * later changes to either instance do not affect the other.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new ExtensionColumnInfo(this, mutable);
        }

        /**
         * Copies all 24 keys from rawSrc into rawDst. Both must be ExtensionColumnInfo, or the
         * casts throw ClassCastException. Any field added to this class must also be added here,
         * or its key would be lost on copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExtensionColumnInfo src = (ExtensionColumnInfo) rawSrc;
            final ExtensionColumnInfo dst = (ExtensionColumnInfo) rawDst;
            dst.professionColKey = src.professionColKey;
            dst.heightColKey = src.heightColKey;
            dst.weightColKey = src.weightColKey;
            dst.bodily_formColKey = src.bodily_formColKey;
            dst.marriageColKey = src.marriageColKey;
            dst.annual_incomeColKey = src.annual_incomeColKey;
            dst.min_annual_incomeColKey = src.min_annual_incomeColKey;
            dst.educationColKey = src.educationColKey;
            dst.married_timeColKey = src.married_timeColKey;
            dst.work_locationColKey = src.work_locationColKey;
            dst.householdColKey = src.householdColKey;
            dst.ageColKey = src.ageColKey;
            dst.zodiacColKey = src.zodiacColKey;
            dst.raceColKey = src.raceColKey;
            dst.childrenColKey = src.childrenColKey;
            dst.faithColKey = src.faithColKey;
            dst.drinkColKey = src.drinkColKey;
            dst.smokingColKey = src.smokingColKey;
            dst.homerankColKey = src.homerankColKey;
            dst.family_textColKey = src.family_textColKey;
            dst.career_planningColKey = src.career_planningColKey;
            dst.emotional_experienceColKey = src.emotional_experienceColKey;
            dst.home_provinceColKey = src.home_provinceColKey;
            dst.home_cityColKey = src.home_cityColKey;
        }
    }
}
