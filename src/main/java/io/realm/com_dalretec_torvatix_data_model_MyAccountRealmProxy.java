/*
 * Binds MyAccount objects to rows of the MyAccount table in a Realm database: accessors read and
 * write columns through keys held in MyAccountColumnInfo, and static methods turn unmanaged
 * objects or JSON into managed rows. A proxy gets its realm, row and column info from the
 * thread-local object context, so every constructor call is wrapped in a set of that context and a
 * clear afterwards. copyOrUpdate picks update for an existing primary key and copy otherwise,
 * while insert and insertOrUpdate write through native table calls and return object keys. The
 * withdraw link goes through the WithdrawAccount proxy's matching methods, which share the same
 * cache map, so a source object already handed over is not written twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.MyAccount;
import app.data.model.WithdrawAccount;

import io.realm.exceptions.RealmException;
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

/** Realm proxy class for {@link MyAccount}. */
@SuppressWarnings("all")
public class com_dalretec_torvatix_data_model_MyAccountRealmProxy extends MyAccount
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_MyAccountRealmProxyInterface {

  /**
   * Holds the column key of each of the ten persisted fields; every accessor and static writer
   * below addresses columns only through these keys, so they must match the schema of the open
   * realm.
   */
  public static final class MyAccountColumnInfo extends ColumnInfo {
    /**
     * Each field stores the key returned by addColumnDetails for the column of the same name; the
     * keys are opaque handles and are only passed back to Row and Table calls.
     */
    public long _idColKey;
    public long goldColKey;
    public long jifenColKey;
    public long minmoneyColKey;
    public long usemoneyColKey;
    public long textColKey;
    public long boundColKey;
    public long withdrawColKey;
    public long coupon_textColKey;
    public long targetColKey;

    /**
     * Resolves the keys from the live schema, so a realm whose schema lacks one of these columns
     * fails here rather than at the first read or write.
     */
    public MyAccountColumnInfo(OsSchemaInfo schemaInfo) {
      // The argument sizes the base class for the ten columns registered below; adding a column
      // means raising it and adding a matching addColumnDetails call and copy line.
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyAccount");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.goldColKey = addColumnDetails("gold", "gold", objectSchemaInfo);
      this.jifenColKey = addColumnDetails("jifen", "jifen", objectSchemaInfo);
      this.minmoneyColKey = addColumnDetails("minmoney", "minmoney", objectSchemaInfo);
      this.usemoneyColKey = addColumnDetails("usemoney", "usemoney", objectSchemaInfo);
      this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
      this.boundColKey = addColumnDetails("bound", "bound", objectSchemaInfo);
      this.withdrawColKey = addColumnDetails("withdraw", "withdraw", objectSchemaInfo);
      this.coupon_textColKey = addColumnDetails("coupon_text", "coupon_text", objectSchemaInfo);
      this.targetColKey = addColumnDetails("target", "target", objectSchemaInfo);
    }

    /**
     * Makes a copy of another column info; copy(src, this) transfers every key, and the mutable
     * flag is handled by the base class.
     */
    public MyAccountColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Lets the base class duplicate this info without knowing the concrete type.
     */
    @Override
    public final ColumnInfo copy(boolean mutable) {
      return new MyAccountColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to MyAccountColumnInfo, so passing column info of another class
     * throws ClassCastException; every key must be listed here or the copy keeps a stale value.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MyAccountColumnInfo src = (MyAccountColumnInfo) rawSrc;
      final MyAccountColumnInfo dst = (MyAccountColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.goldColKey = src.goldColKey;
      dst.jifenColKey = src.jifenColKey;
      dst.minmoneyColKey = src.minmoneyColKey;
      dst.usemoneyColKey = src.usemoneyColKey;
      dst.textColKey = src.textColKey;
      dst.boundColKey = src.boundColKey;
      dst.withdrawColKey = src.withdrawColKey;
      dst.coupon_textColKey = src.coupon_textColKey;
      dst.targetColKey = src.targetColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Set by realm$injectObjectContext from the thread-local context; it is null until then, so no
   * accessor may run before injection.
   */
  private MyAccountColumnInfo columnInfo;
  /**
   * Holds the realm, row, default-value flag and excluded fields for this proxy; a null value is
   * how realm$injectObjectContext tells that injection has not yet happened.
   */
  private ProxyState<MyAccount> proxyState;
  /**
   * Built once at class initialisation and returned by getExpectedObjectSchemaInfo, so every
   * caller sees the same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * proxyState must already have been filled by realm$injectObjectContext before this line runs,
   * otherwise the call throws NullPointerException; marking construction finished switches the
   * setters from the construction branch to the normal write path.
   */
  public com_dalretec_torvatix_data_model_MyAccountRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies what the caller placed in BaseRealm.objectContext into this proxy; the early return
   * makes a second call a no-op, so an already injected proxy is never rebound to another row.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread, which is why callers such as newProxyInstance set it immediately
    // before construction and clear it right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (MyAccountColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<MyAccount>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Every getter first calls checkIfValid on the realm so reads on a closed realm fail before
   * touching the row.
   */
  @Override
  @SuppressWarnings("cast")
  public int realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    // The column is read as a long and narrowed to int; a stored value above Integer.MAX_VALUE,
    // such as 2147483648, would come back as -2147483648.
    return (int) proxyState.getRow$realm().getLong(columnInfo._idColKey);
  }

  /**
   * The primary key can only be given when the row is created, through createObjectInternal or
   * createRowWithPrimaryKey; after construction any call throws, even with the current value.
   */
  @Override
  public void realmSet$_id(int value) {
    if (proxyState.isUnderConstruction()) {
      // The value is ignored while the object is under construction.
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // This is the primary key based object, can't change it.
    throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$gold() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.goldColKey);
  }

  /**
   * Shared setter pattern: during construction, a value is only written when the context allowed
   * defaults, and it is written as a default through the table; afterwards the realm is checked
   * and the value goes straight to the row.
   */
  @Override
  public void realmSet$gold(int value) {
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false, as newProxyInstance sets it, field initialisers run by the
      // model's constructor must not overwrite a row that already holds data.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The trailing true marks the write as a default value rather than an explicit change.
      row.getTable().setLong(columnInfo.goldColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Writes the int widened to a long, matching the getLong read in the getter.
    proxyState.getRow$realm().setLong(columnInfo.goldColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$jifen() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.jifenColKey);
  }

  /**
   * Same construction and normal write paths as realmSet$gold, for the jifen column.
   */
  @Override
  public void realmSet$jifen(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.jifenColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.jifenColKey, value);
  }

  @Override
  public String realmGet$minmoney() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.minmoneyColKey);
  }

  /**
   * String columns are nullable, so a null value becomes setNull in both the construction and the
   * normal path instead of being passed to setString.
   */
  @Override
  public void realmSet$minmoney(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.minmoneyColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.minmoneyColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.minmoneyColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.minmoneyColKey, value);
    }
  }

  @Override
  public String realmGet$usemoney() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.usemoneyColKey);
  }

  /**
   * Same nullable string pattern as realmSet$minmoney, applied to the usemoney column.
   */
  @Override
  public void realmSet$usemoney(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.usemoneyColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.usemoneyColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.usemoneyColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.usemoneyColKey, value);
    }
  }

  @Override
  public String realmGet$text() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.textColKey);
  }

  /**
   * Same nullable string pattern as realmSet$minmoney, applied to the text column.
   */
  @Override
  public void realmSet$text(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.textColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.textColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.textColKey, value);
    }
  }

  @Override
  public String realmGet$bound() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.boundColKey);
  }

  /**
   * Same nullable string pattern as realmSet$minmoney, applied to the bound column.
   */
  @Override
  public void realmSet$bound(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.boundColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.boundColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.boundColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.boundColKey, value);
    }
  }

  /**
   * Returns null for an empty link; otherwise it asks the realm for a WithdrawAccount proxy on the
   * linked object key, without default values and with no excluded fields, so each call yields a
   * fresh proxy for the same row.
   */
  @Override
  public WithdrawAccount realmGet$withdraw() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.withdrawColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(WithdrawAccount.class, proxyState.getRow$realm().getLink(columnInfo.withdrawColKey), false, Collections.<String>emptyList());
  }

  /**
   * Stores a link to a WithdrawAccount row; the construction branch also copies an unmanaged value
   * into the realm first, while the normal branch relies on checkValidObject to accept only a
   * value usable in this realm.
   */
  @Override
  public void realmSet$withdraw(WithdrawAccount value) {
    // The cast requires the proxy's realm to be a Realm, because copyToRealm below is only called
    // on that type.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
          return;
      }
      // createOrUpdateUsingJsonObject adds withdraw to the excluded fields when the JSON carries
      // it, so the constructor does not write a default link that the JSON value would replace
      // right after.
      if (proxyState.getExcludeFields$realm().contains("withdraw")) {
          return;
      }
      // A plain object has no row key yet, so it is copied into the realm before its key can be
      // stored in the link column.
      if (value != null && !RealmObject.isManaged(value)) {
          value = realm.copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
          row.nullifyLink(columnInfo.withdrawColKey);
      } else {
          // Checks the value against this proxy's realm before its object key is read and stored.
          proxyState.checkValidObject(value);
          row.getTable().setLink(columnInfo.withdrawColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // A null value clears the link and returns, so checkValidObject is never handed null.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.withdrawColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.withdrawColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  public String realmGet$coupon_text() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.coupon_textColKey);
  }

  /**
   * Same nullable string pattern as realmSet$minmoney, applied to the coupon_text column.
   */
  @Override
  public void realmSet$coupon_text(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.coupon_textColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.coupon_textColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.coupon_textColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.coupon_textColKey, value);
    }
  }

  @Override
  public String realmGet$target() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.targetColKey);
  }

  /**
   * Same nullable string pattern as realmSet$minmoney, applied to the target column.
   */
  @Override
  public void realmSet$target(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.targetColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.targetColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.targetColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.targetColKey, value);
    }
  }

  /**
   * Wraps an existing row in a new proxy by filling the thread-local context that
   * realm$injectObjectContext reads during construction.
   */
  @SuppressWarnings("cast")
  public static com_dalretec_torvatix_data_model_MyAccountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are ignored for the new proxy.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Passing false for acceptDefaultValue makes the setters ignore any values assigned while the
    // object is being built, so the row's stored data survives.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyAccount.class), false, Collections.<String>emptyList());
    com_dalretec_torvatix_data_model_MyAccountRealmProxy obj = new com_dalretec_torvatix_data_model_MyAccountRealmProxy();
    // Clearing right after construction keeps the next proxy built on this thread from picking up
    // this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Maps a JSONObject onto a managed MyAccount: with update true and a matching _id the existing
   * row is reused, otherwise a new row is created with the JSON's _id; afterwards every key
   * present in the JSON is written through the setters, and absent keys leave the row unchanged.
   */
  public static MyAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    com_dalretec_torvatix_data_model_MyAccountRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(MyAccount.class);
      // The primary key column key is taken from the realm's column info, since there is no proxy
      // instance yet to hold it.
      final long _idColKey = ((MyAccountColumnInfo) realm.getSchema().getColumnInfo(MyAccount.class))._idColKey;
      long objKey = Table.NO_MATCH;
      // A null or missing _id leaves objKey at NO_MATCH, which sends control to the create branch
      // below.
      if (!json.isNull("_id")) {
        objKey = table.findFirstLong(_idColKey, json.getLong("_id"));
      }
      if (objKey != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try/finally clears the context even when construction throws, so a failure cannot
        // leave this row in the thread's context.
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(MyAccount.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_dalretec_torvatix_data_model_MyAccountRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row had the given _id; a new object is created with its
    // primary key in one step because realmSet$_id refuses later changes.
    if (obj == null) {
      if (json.has("withdraw")) {
        excludeFields.add("withdraw");
      }
      if (json.has("_id")) {
        // An explicit JSON null for _id is passed on as a null primary key, and
        // createObjectInternal decides whether that is allowed.
        if (json.isNull("_id")) {
          obj = (io.realm.com_dalretec_torvatix_data_model_MyAccountRealmProxy) realm.createObjectInternal(MyAccount.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_dalretec_torvatix_data_model_MyAccountRealmProxy) realm.createObjectInternal(MyAccount.class, json.getInt("_id"), true, excludeFields);
        }
      } else {
        // With no _id key at all there is no way to create a row, so the whole import stops here
        // before any field is written.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
      }
    }
    if (json.has("gold")) {
      // gold and jifen are required ints, so a JSON null is refused instead of being stored as 0.
      if (json.isNull("gold")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'gold' to null.");
      } else {
        obj.realmSet$gold((int) json.getInt("gold"));
      }
    }
    if (json.has("jifen")) {
      if (json.isNull("jifen")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'jifen' to null.");
      } else {
        obj.realmSet$jifen((int) json.getInt("jifen"));
      }
    }
    if (json.has("minmoney")) {
      if (json.isNull("minmoney")) {
        obj.realmSet$minmoney(null);
      } else {
        obj.realmSet$minmoney((String) json.getString("minmoney"));
      }
    }
    if (json.has("usemoney")) {
      if (json.isNull("usemoney")) {
        obj.realmSet$usemoney(null);
      } else {
        obj.realmSet$usemoney((String) json.getString("usemoney"));
      }
    }
    if (json.has("text")) {
      if (json.isNull("text")) {
        obj.realmSet$text(null);
      } else {
        obj.realmSet$text((String) json.getString("text"));
      }
    }
    if (json.has("bound")) {
      if (json.isNull("bound")) {
        obj.realmSet$bound(null);
      } else {
        obj.realmSet$bound((String) json.getString("bound"));
      }
    }
    // The nested object is created or updated first by the WithdrawAccount proxy with the same
    // update flag, and the returned managed object is then linked.
    if (json.has("withdraw")) {
      if (json.isNull("withdraw")) {
        obj.realmSet$withdraw(null);
      } else {
        WithdrawAccount withdrawObj = com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("withdraw"), update);
        obj.realmSet$withdraw(withdrawObj);
      }
    }
    if (json.has("coupon_text")) {
      if (json.isNull("coupon_text")) {
        obj.realmSet$coupon_text(null);
      } else {
        obj.realmSet$coupon_text((String) json.getString("coupon_text"));
      }
    }
    if (json.has("target")) {
      if (json.isNull("target")) {
        obj.realmSet$target(null);
      } else {
        obj.realmSet$target((String) json.getString("target"));
      }
    }
    // The returned object is always a managed proxy, either bound to the row that was found or to
    // the row just created.
    return obj;
  }

  /**
   * Reads one JSON object from a stream into a plain MyAccount and then copies it into the realm;
   * the stream is read forward only, so the primary key cannot be resolved until the whole object
   * has been consumed.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static MyAccount createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    final MyAccount obj = new MyAccount();
    boolean hasJsonToken = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("_id")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, which leaves the reader positioned past
          // the value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field '_id' to null.");
        } else {
          // On an unmanaged MyAccount these setter calls store into the object itself, not into
          // any row.
          obj.realmSet$_id((int) reader.nextInt());
        }
        // Records that _id was present; the check after endObject turns its absence into an error.
        hasJsonToken = true;
      } else if (name.equals("gold")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'gold' to null.");
        } else {
          obj.realmSet$gold((int) reader.nextInt());
        }
      } else if (name.equals("jifen")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'jifen' to null.");
        } else {
          obj.realmSet$jifen((int) reader.nextInt());
        }
      } else if (name.equals("minmoney")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$minmoney(null);
        } else {
          obj.realmSet$minmoney((String) reader.nextString());
        }
      } else if (name.equals("usemoney")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$usemoney(null);
        } else {
          obj.realmSet$usemoney((String) reader.nextString());
        }
      } else if (name.equals("text")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$text(null);
        } else {
          obj.realmSet$text((String) reader.nextString());
        }
      } else if (name.equals("bound")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$bound(null);
        } else {
          obj.realmSet$bound((String) reader.nextString());
        }
      } else if (name.equals("withdraw")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$withdraw(null);
        } else {
          // The nested WithdrawAccount is read from the same reader, which consumes its whole
          // object before the loop continues with the next name.
          WithdrawAccount withdrawObj = com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.createUsingJsonStream(realm, reader);
          obj.realmSet$withdraw(withdrawObj);
        }
      } else if (name.equals("coupon_text")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$coupon_text(null);
        } else {
          obj.realmSet$coupon_text((String) reader.nextString());
        }
      } else if (name.equals("target")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$target(null);
        } else {
          obj.realmSet$target((String) reader.nextString());
        }
      } else {
        // Unknown names are skipped together with their value, so extra JSON keys are ignored
        // rather than rejected.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Example: input {"gold":5} fills gold, then fails here because no _id was seen, and nothing
    // is written to the realm.
    if (!hasJsonToken) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
    }
    // copyToRealmOrUpdate updates a row with this _id if one exists, otherwise it creates one.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Entry point for copying a MyAccount into this realm: returns managed objects of the same realm
   * as they are, returns cached copies, and otherwise dispatches to update or copy.
   */
  public static MyAccount copyOrUpdate(Realm realm, MyAccountColumnInfo columnInfo, MyAccount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied, since a frozen object cannot be
    // returned as a live object of this realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // Realm objects are bound to their creating thread, so an object from another thread's
        // instance is refused before any row is read.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this realm, so no copy is needed.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed counterparts, so an object reached twice, for
    // example through a link cycle, maps to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MyAccount) cachedRealmObject;
    }
    com_dalretec_torvatix_data_model_MyAccountRealmProxy realmObject = null;
    boolean canUpdate = update;
    // Update is only possible when a row with the same _id exists; if none is found, canUpdate
    // turns false and a new row is copied instead.
    if (canUpdate) {
      Table table = realm.getTable(MyAccount.class);
      long pkColumnKey = columnInfo._idColKey;
      long objKey = table.findFirstLong(pkColumnKey, object.realmGet$_id());
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_dalretec_torvatix_data_model_MyAccountRealmProxy();
          // The proxy is cached before update runs, so links that lead back to this object resolve
          // to the existing row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // The original update flag is still passed to copy, so linked objects copied from there may
    // still be updated by their own primary keys.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged object: scalar columns are collected in an
   * OsObjectBuilder, the row is created in one step, and the withdraw link is set only after the
   * new proxy is cached.
   */
  public static MyAccount copy(Realm realm, MyAccountColumnInfo columnInfo, MyAccount newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MyAccount) cachedRealmObject;
    }

    // The builder gathers values keyed by column and writes them together when createNewObject is
    // called; flags passed in are handed to it unchanged.
    Table table = realm.getTable(MyAccount.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addInteger(columnInfo.goldColKey, newObject.realmGet$gold());
    builder.addInteger(columnInfo.jifenColKey, newObject.realmGet$jifen());
    builder.addString(columnInfo.minmoneyColKey, newObject.realmGet$minmoney());
    builder.addString(columnInfo.usemoneyColKey, newObject.realmGet$usemoney());
    builder.addString(columnInfo.textColKey, newObject.realmGet$text());
    builder.addString(columnInfo.boundColKey, newObject.realmGet$bound());
    builder.addString(columnInfo.coupon_textColKey, newObject.realmGet$coupon_text());
    builder.addString(columnInfo.targetColKey, newObject.realmGet$target());

    // Create the underlying object and cache it before setting the link.
    Row row = builder.createNewObject();
    // The new proxy is created with defaults disabled, so it only reflects what the builder wrote.
    com_dalretec_torvatix_data_model_MyAccountRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Caching the copy before following the link lets a cycle that returns to newObject reuse this
    // row instead of creating another.
    cache.put(newObject, realmObjectCopy);

    // Finally set the link to the withdraw object.
    WithdrawAccount withdrawObj = newObject.realmGet$withdraw();
    if (withdrawObj == null) {
      realmObjectCopy.realmSet$withdraw(null);
    } else {
      // A WithdrawAccount already copied during this operation is linked directly instead of being
      // copied again.
      WithdrawAccount cachewithdraw = (WithdrawAccount) cache.get(withdrawObj);
      if (cachewithdraw != null) {
        realmObjectCopy.realmSet$withdraw(cachewithdraw);
      } else {
        // Otherwise the nested object goes through its own copyOrUpdate with the same cache,
        // update flag and import flags, and the managed result is linked.
        realmObjectCopy.realmSet$withdraw(com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.MyAccount_WithdrawColumnInfo) realm.getSchema().getColumnInfo(WithdrawAccount.class), withdrawObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one object straight into the table through native calls, without creating proxies, and
   * returns the object key; an existing row with the same _id makes it throw.
   */
  public static long insert(Realm realm, MyAccount object, Map<RealmModel,Long> cache) {
    // An object already managed by this realm is not written again; its current object key is
    // returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(MyAccount.class);
    long tableNativePtr = table.getNativePtr();
    MyAccountColumnInfo columnInfo = (MyAccountColumnInfo) realm.getSchema().getColumnInfo(MyAccount.class);
    long pkColumnKey = columnInfo._idColKey;
    long objKey = Table.NO_MATCH;
    Integer primaryKeyValue = object.realmGet$_id();
    if (null != primaryKeyValue) {
      // The int primary key is boxed, so the lookup in the _id column always runs before deciding
      // whether to create a row.
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
    }
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
    } else {
      // insert refuses to overwrite, so a second object with an _id already in the table raises a
      // duplicate primary key exception.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The key is cached before the link is written so that a link cycle reaching this object
    // reuses objKey instead of inserting it again.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, object.realmGet$gold(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.jifenColKey, objKey, object.realmGet$jifen(), false);
    String realmGet$minmoney = object.realmGet$minmoney();
    // A freshly created row already holds the column defaults, so null strings are simply not
    // written here.
    if (realmGet$minmoney != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.minmoneyColKey, objKey, realmGet$minmoney, false);
    }
    String realmGet$usemoney = object.realmGet$usemoney();
    if (realmGet$usemoney != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usemoneyColKey, objKey, realmGet$usemoney, false);
    }
    String realmGet$text = object.realmGet$text();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
    }
    String realmGet$bound = object.realmGet$bound();
    if (realmGet$bound != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boundColKey, objKey, realmGet$bound, false);
    }

    // A linked object is inserted through the WithdrawAccount proxy unless the cache already holds
    // its key, then the link is set to that key.
    WithdrawAccount withdrawObj = object.realmGet$withdraw();
    if (withdrawObj != null) {
      Long cacheWithdraw = cache.get(withdrawObj);
      if (cacheWithdraw == null) {
        cacheWithdraw = com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.insert(realm, withdrawObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.withdrawColKey, objKey, cacheWithdraw, false);
    }

    String realmGet$coupon_text = object.realmGet$coupon_text();
    if (realmGet$coupon_text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coupon_textColKey, objKey, realmGet$coupon_text, false);
    }
    String realmGet$target = object.realmGet$target();
    if (realmGet$target != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
    }
    return objKey;
  }

  /**
   * Bulk form of insert: the table, column info and primary key column are looked up once, and
   * each object not yet in the cache is written as the single insert does.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MyAccount.class);
    long tableNativePtr = table.getNativePtr();
    MyAccountColumnInfo columnInfo = (MyAccountColumnInfo) realm.getSchema().getColumnInfo(MyAccount.class);
    long pkColumnKey = columnInfo._idColKey;
    MyAccount object = null;
    while (objects.hasNext()) {
      object = (MyAccount) objects.next();
      // Objects already in the cache were written earlier in this run, for example as a link
      // target, and are skipped.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Managed objects of this realm only record their existing key, so later links from
          // other objects can point at them.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        long objKey = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$_id();
        if (null != primaryKeyValue) {
          objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
        }
        if (objKey == Table.NO_MATCH) {
          objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
        } else {
          // As in the single insert, a duplicate _id makes the whole call throw; rows written for
          // earlier objects in the iterator are not undone here.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, object.realmGet$gold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.jifenColKey, objKey, object.realmGet$jifen(), false);
        String realmGet$minmoney = object.realmGet$minmoney();
        if (realmGet$minmoney != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.minmoneyColKey, objKey, realmGet$minmoney, false);
        }
        String realmGet$usemoney = object.realmGet$usemoney();
        if (realmGet$usemoney != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.usemoneyColKey, objKey, realmGet$usemoney, false);
        }
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
        }
        String realmGet$bound = object.realmGet$bound();
        if (realmGet$bound != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.boundColKey, objKey, realmGet$bound, false);
        }

        WithdrawAccount withdrawObj = object.realmGet$withdraw();
        if (withdrawObj != null) {
          Long cacheWithdraw = cache.get(withdrawObj);
          if (cacheWithdraw == null) {
            cacheWithdraw = com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.insert(realm, withdrawObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.withdrawColKey, objKey, cacheWithdraw, false);
        }

        String realmGet$coupon_text = object.realmGet$coupon_text();
        if (realmGet$coupon_text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.coupon_textColKey, objKey, realmGet$coupon_text, false);
        }
        String realmGet$target = object.realmGet$target();
        if (realmGet$target != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
        }
      }
    }
  }

  /**
   * Like insert, but an existing row with the same _id is overwritten instead of raising an error,
   * and the key of the written row is returned.
   */
  public static long insertOrUpdate(Realm realm, MyAccount object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(MyAccount.class);
    long tableNativePtr = table.getNativePtr();
    MyAccountColumnInfo columnInfo = (MyAccountColumnInfo) realm.getSchema().getColumnInfo(MyAccount.class);
    long pkColumnKey = columnInfo._idColKey;
    long objKey = Table.NO_MATCH;
    Integer primaryKeyValue = null;
    primaryKeyValue = object.realmGet$_id();
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
    }
    // A row is only created when none matched; otherwise every column of the found row is
    // rewritten below.
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
    }
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, object.realmGet$gold(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.jifenColKey, objKey, object.realmGet$jifen(), false);
    String realmGet$minmoney = object.realmGet$minmoney();
    if (realmGet$minmoney != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.minmoneyColKey, objKey, realmGet$minmoney, false);
    } else {
      // Unlike insert, nulls are written explicitly because the row may be an existing one that
      // still holds an old value.
      Table.nativeSetNull(tableNativePtr, columnInfo.minmoneyColKey, objKey, false);
    }
    String realmGet$usemoney = object.realmGet$usemoney();
    if (realmGet$usemoney != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usemoneyColKey, objKey, realmGet$usemoney, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.usemoneyColKey, objKey, false);
    }
    String realmGet$text = object.realmGet$text();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
    }
    String realmGet$bound = object.realmGet$bound();
    if (realmGet$bound != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.boundColKey, objKey, realmGet$bound, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.boundColKey, objKey, false);
    }

    WithdrawAccount withdrawObj = object.realmGet$withdraw();
    if (withdrawObj != null) {
      Long cacheWithdraw = cache.get(withdrawObj);
      if (cacheWithdraw == null) {
        // The linked object is inserted or updated rather than only inserted, so its own existing
        // row is reused too.
        cacheWithdraw = com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.insertOrUpdate(realm, withdrawObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.withdrawColKey, objKey, cacheWithdraw, false);
    } else {
      // Clearing the link is needed for the same reason as the explicit nulls: an old link on an
      // existing row must not survive.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.withdrawColKey, objKey);
    }

    String realmGet$coupon_text = object.realmGet$coupon_text();
    if (realmGet$coupon_text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coupon_textColKey, objKey, realmGet$coupon_text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.coupon_textColKey, objKey, false);
    }
    String realmGet$target = object.realmGet$target();
    if (realmGet$target != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objKey, false);
    }
    return objKey;
  }

  /**
   * Bulk form of insertOrUpdate, with the table and column info looked up once and cached objects
   * skipped.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MyAccount.class);
    long tableNativePtr = table.getNativePtr();
    MyAccountColumnInfo columnInfo = (MyAccountColumnInfo) realm.getSchema().getColumnInfo(MyAccount.class);
    long pkColumnKey = columnInfo._idColKey;
    MyAccount object = null;
    while (objects.hasNext()) {
      object = (MyAccount) objects.next();
      if(!cache.containsKey(object)) {
        // A managed object of this realm is recorded under its own key and not rewritten.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        long objKey = Table.NO_MATCH;
        Integer primaryKeyValue = null;
        primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
          objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$_id());
        }
        if (objKey == Table.NO_MATCH) {
          // A found row is kept and all its columns are overwritten with the object's values,
          // nulls included.
          objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$_id());
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.goldColKey, objKey, object.realmGet$gold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.jifenColKey, objKey, object.realmGet$jifen(), false);
        String realmGet$minmoney = object.realmGet$minmoney();
        if (realmGet$minmoney != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.minmoneyColKey, objKey, realmGet$minmoney, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.minmoneyColKey, objKey, false);
        }
        String realmGet$usemoney = object.realmGet$usemoney();
        if (realmGet$usemoney != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.usemoneyColKey, objKey, realmGet$usemoney, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.usemoneyColKey, objKey, false);
        }
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
        }
        String realmGet$bound = object.realmGet$bound();
        if (realmGet$bound != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.boundColKey, objKey, realmGet$bound, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.boundColKey, objKey, false);
        }

        WithdrawAccount withdrawObj = object.realmGet$withdraw();
        if (withdrawObj != null) {
          Long cacheWithdraw = cache.get(withdrawObj);
          if (cacheWithdraw == null) {
            cacheWithdraw = com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.insertOrUpdate(realm, withdrawObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.withdrawColKey, objKey, cacheWithdraw, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.withdrawColKey, objKey);
        }

        String realmGet$coupon_text = object.realmGet$coupon_text();
        if (realmGet$coupon_text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.coupon_textColKey, objKey, realmGet$coupon_text, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.coupon_textColKey, objKey, false);
        }
        String realmGet$target = object.realmGet$target();
        if (realmGet$target != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objKey, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed MyAccount, following the withdraw link up to maxDepth;
   * the cache remembers the shallowest depth at which each object was copied.
   */
  public static MyAccount createDetachedCopy(MyAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: with maxDepth 0 the MyAccount at depth 0 is copied, but its withdraw call runs at
    // depth 1, returns null, and the copy gets no linked object.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MyAccount unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MyAccount();
      // The new object is cached before its fields are filled, so a link cycle coming back to
      // realmObject returns this same instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // A copy made at the same or a shallower depth already reached at least as far, so it is
        // reused as it is.
        return (MyAccount)cachedObject.object;
      }
      // Seen again at a shallower depth: the same instance is refilled so its links can reach
      // deeper than the earlier pass allowed.
      unmanagedObject = (MyAccount)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Copy of all plain fields
    unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
    // Plain fields are copied by value; only the link needs a recursive call, with the depth
    // raised by one.
    unmanagedObject.realmSet$gold(realmObject.realmGet$gold());
    unmanagedObject.realmSet$jifen(realmObject.realmGet$jifen());
    unmanagedObject.realmSet$minmoney(realmObject.realmGet$minmoney());
    unmanagedObject.realmSet$usemoney(realmObject.realmGet$usemoney());
    unmanagedObject.realmSet$text(realmObject.realmGet$text());
    unmanagedObject.realmSet$bound(realmObject.realmGet$bound());

    // Deep copy of withdraw
    unmanagedObject.realmSet$withdraw(com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.createDetachedCopy(realmObject.realmGet$withdraw(), currentDepth + 1, maxDepth, cache));

    // The last two string fields are copied after the link, mirroring the column order used in the
    // rest of this file.
    unmanagedObject.realmSet$coupon_text(realmObject.realmGet$coupon_text());
    unmanagedObject.realmSet$target(realmObject.realmGet$target());

    return unmanagedObject;
  }

  /**
   * Prints every field in column order, writing "null" for null strings; an invalid object, such
   * as a deleted one, only yields "Invalid object".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MyAccount = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gold:");
    stringBuilder.append(realmGet$gold());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{jifen:");
    stringBuilder.append(realmGet$jifen());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{minmoney:");
    stringBuilder.append(realmGet$minmoney() != null ? realmGet$minmoney() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{usemoney:");
    stringBuilder.append(realmGet$usemoney() != null ? realmGet$usemoney() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bound:");
    stringBuilder.append(realmGet$bound() != null ? realmGet$bound() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{withdraw:");
    // The linked object is shown only by its internal class name, not its contents, which keeps
    // the output from recursing through links.
    stringBuilder.append(realmGet$withdraw() != null ? "MyAccount_Withdraw" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{coupon_text:");
    stringBuilder.append(realmGet$coupon_text() != null ? realmGet$coupon_text() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{target:");
    stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the state that other proxies and the copy and insert methods use to reach this
   * object's realm and row.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines realm path, table name and object key, the same values equals compares. Example: with
   * both names null and object key 5, the result is 17, then 527, then 16337, then 16337 × 31 + 5
   * = 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its upper half into the lower half before
    // truncation.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they come from the same realm file, the same frozen state and
   * the same realm version, and point at the same table and object key; field values are never
   * compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_dalretec_torvatix_data_model_MyAccountRealmProxy aMyAccount = (com_dalretec_torvatix_data_model_MyAccountRealmProxy)o;

    BaseRealm otherRealm = aMyAccount.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // A frozen proxy and a live proxy of the same row are treated as different objects.
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies taken from different versions of the realm are unequal even when they point at the
    // same row.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName1 = proxyState.getRow$realm().getTable().getName();
    String tableName2 = aMyAccount.proxyState.getRow$realm().getTable().getName();
    if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

    // Object keys are compared as longs; the key is what names the row within its table.
    if (proxyState.getRow$realm().getObjectKey() != aMyAccount.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Returns the class name that the schema and the column info lookup use for this table.
   */
  public static String getSimpleClassName() {
    return "MyAccount";
  }

  /**
   * Holds the same table name as a constant, for use where a compile-time value is needed.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "MyAccount";
  }

  /**
   * Describes the schema this proxy expects: the MyAccount class, not embedded, with ten persisted
   * and no computed properties, added in the same order as MyAccountColumnInfo reads them.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MyAccount", false, 10, 0);
    // The three booleans mark primary key, indexed and required: _id is the required primary key,
    // gold and jifen are required ints, and the string columns are optional.
    builder.addPersistedProperty("", "_id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "gold", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "jifen", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "minmoney", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "usemoney", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "bound", RealmFieldType.STRING, false, false, false);
    // The withdraw link points at the class stored under the name MyAccount_Withdraw, the same
    // name toString prints for it.
    builder.addPersistedLinkProperty("", "withdraw", RealmFieldType.OBJECT, "MyAccount_Withdraw");
    builder.addPersistedProperty("", "coupon_text", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "target", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the shared instance built once when the class was initialised.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh column info from the realm's actual schema, resolving each column key by name.
   */
  public static MyAccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MyAccountColumnInfo(schemaInfo);
  }

  /**
   * Overwrites the row behind realmObject with every value of newObject in one builder pass, then
   * returns realmObject, which stays bound to that row.
   */
  public static MyAccount update(Realm realm, MyAccountColumnInfo columnInfo, MyAccount realmObject, MyAccount newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(MyAccount.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The _id is written again with the value that matched the row, so the row keeps its primary
    // key.
    builder.addInteger(columnInfo._idColKey, newObject.realmGet$_id());
    builder.addInteger(columnInfo.goldColKey, newObject.realmGet$gold());
    builder.addInteger(columnInfo.jifenColKey, newObject.realmGet$jifen());
    builder.addString(columnInfo.minmoneyColKey, newObject.realmGet$minmoney());
    builder.addString(columnInfo.usemoneyColKey, newObject.realmGet$usemoney());
    builder.addString(columnInfo.textColKey, newObject.realmGet$text());
    builder.addString(columnInfo.boundColKey, newObject.realmGet$bound());

    WithdrawAccount withdrawObj = newObject.realmGet$withdraw();
    if (withdrawObj == null) {
      // A null source link is written as null, so an existing link on the row is cleared.
      builder.addNull(columnInfo.withdrawColKey);
    } else {
      WithdrawAccount cachewithdraw = (WithdrawAccount) cache.get(withdrawObj);
      if (cachewithdraw != null) {
        builder.addObject(columnInfo.withdrawColKey, cachewithdraw);
      } else {
        // The nested object is always copied with update set to true, so a WithdrawAccount with a
        // known primary key updates its row instead of adding one.
        builder.addObject(columnInfo.withdrawColKey, com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_MyAccount_WithdrawRealmProxy.MyAccount_WithdrawColumnInfo) realm.getSchema().getColumnInfo(WithdrawAccount.class), withdrawObj, true, cache, flags));
      }
    }

    builder.addString(columnInfo.coupon_textColKey, newObject.realmGet$coupon_text());
    builder.addString(columnInfo.targetColKey, newObject.realmGet$target());
    // All collected values are applied to the existing object found by its primary key; columns
    // are only changed once this call runs.
    builder.updateExistingTopLevelObject();
    // The proxy was already cached by copyOrUpdate, so callers and links see the same instance.
    return realmObject;
  }

}
