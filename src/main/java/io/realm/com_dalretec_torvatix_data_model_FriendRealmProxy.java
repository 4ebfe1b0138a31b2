/*
 * Backs the Friend model with a row in a Realm table: this proxy subclass reads and writes each of
 * 34 persisted columns through a ProxyState (realm plus row) and a FriendColumnInfo that maps
 * property names to column keys. Static helpers bring data in: createOrUpdateUsingJsonObject and
 * createUsingJsonStream parse JSON, copyOrUpdate and copy build a managed copy of a plain object
 * graph, and insert and insertOrUpdate write rows directly with native Table calls.
 * createDetachedCopy moves data out into plain objects up to a depth limit. Linked UserLabelInfo,
 * IconInfo and LiveRoomInfo objects are handed to their own proxy classes, with the same identity
 * cache passed along so an object reached twice maps to one result. Setters take a separate path
 * while a proxy is under construction, and newProxyInstance switches default values off for that
 * phase.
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
 * Stands for one stored Friend row; the realmGet$ and realmSet$ accessors go through proxyState
 * and columnInfo, which realm$injectObjectContext fills, and the three list fields hold list
 * wrappers that are built the first time they are read.
 */
public class com_dalretec_torvatix_data_model_FriendRealmProxy extends app.data.model.Friend
    implements RealmObjectProxy, com_dalretec_torvatix_data_model_FriendRealmProxyInterface {

    /**
     * Holds the column key of each Friend property in this Realm's table. The keys are looked up
     * by name once and then reused by the getters, setters and insert paths, so a property added
     * to the model needs a field here, a line in the schema constructor and a line in copy(src,
     * dst).
     */
    public static final class FriendColumnInfo extends ColumnInfo {
        /**
         * Column keys, one per persisted property, in the same order as the schema builder; each
         * value is read from the Friend table's schema and belongs to that table.
         */
        public long useridColKey;
        public long usernameColKey;
        public long nicknameColKey;
        public long avatarColKey;
        public long genderColKey;
        public long ageColKey;
        public long signtextColKey;
        public long videoverifyColKey;
        public long isliveingColKey;
        public long goldcoinColKey;
        public long lastloginColKey;
        public long distanceColKey;
        public long tuhaoColKey;
        public long charmColKey;
        public long vipColKey;
        public long targetColKey;
        public long videoRateTextColKey;
        public long audio_rate_textColKey;
        public long tagsColKey;
        public long tags_nameColKey;
        public long liveColKey;
        public long new_targetColKey;
        public long onlineColKey;
        public long avatar_video_picturesColKey;
        public long avatar_videoColKey;
        public long tags_siftColKey;
        public long city_onlineColKey;
        public long cityColKey;
        public long hellobtColKey;
        public long say_helloColKey;
        public long heightColKey;
        public long videoRateColKey;
        public long audioRateColKey;
        public long spanCountColKey;

        /**
         * Resolves the column key of every Friend property from the schema of the opened Realm.
         */
        public FriendColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 34 to the ColumnInfo base, matching the 34 addColumnDetails calls below.
            super(34);
            // Looks the class up under its internal name "Friend", the same name returned by
            // getSimpleClassName and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Friend");
            // addColumnDetails is given the same string for the Java name and the column name, and
            // its return value is the key that the getters and setters later pass to Row and
            // Table.
            this.useridColKey = addColumnDetails("userid", "userid", objectSchemaInfo);
            this.usernameColKey = addColumnDetails("username", "username", objectSchemaInfo);
            this.nicknameColKey = addColumnDetails("nickname", "nickname", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.ageColKey = addColumnDetails("age", "age", objectSchemaInfo);
            this.signtextColKey = addColumnDetails("signtext", "signtext", objectSchemaInfo);
            this.videoverifyColKey = addColumnDetails("videoverify", "videoverify", objectSchemaInfo);
            this.isliveingColKey = addColumnDetails("isliveing", "isliveing", objectSchemaInfo);
            this.goldcoinColKey = addColumnDetails("goldcoin", "goldcoin", objectSchemaInfo);
            this.lastloginColKey = addColumnDetails("lastlogin", "lastlogin", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.tuhaoColKey = addColumnDetails("tuhao", "tuhao", objectSchemaInfo);
            this.charmColKey = addColumnDetails("charm", "charm", objectSchemaInfo);
            this.vipColKey = addColumnDetails("vip", "vip", objectSchemaInfo);
            this.targetColKey = addColumnDetails("target", "target", objectSchemaInfo);
            this.videoRateTextColKey = addColumnDetails("videoRateText", "videoRateText", objectSchemaInfo);
            this.audio_rate_textColKey = addColumnDetails("audio_rate_text", "audio_rate_text", objectSchemaInfo);
            this.tagsColKey = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.tags_nameColKey = addColumnDetails("tags_name", "tags_name", objectSchemaInfo);
            this.liveColKey = addColumnDetails("live", "live", objectSchemaInfo);
            this.new_targetColKey = addColumnDetails("new_target", "new_target", objectSchemaInfo);
            this.onlineColKey = addColumnDetails("online", "online", objectSchemaInfo);
            this.avatar_video_picturesColKey = addColumnDetails("avatar_video_pictures", "avatar_video_pictures", objectSchemaInfo);
            this.avatar_videoColKey = addColumnDetails("avatar_video", "avatar_video", objectSchemaInfo);
            this.tags_siftColKey = addColumnDetails("tags_sift", "tags_sift", objectSchemaInfo);
            this.city_onlineColKey = addColumnDetails("city_online", "city_online", objectSchemaInfo);
            this.cityColKey = addColumnDetails("city", "city", objectSchemaInfo);
            this.hellobtColKey = addColumnDetails("hellobt", "hellobt", objectSchemaInfo);
            this.say_helloColKey = addColumnDetails("say_hello", "say_hello", objectSchemaInfo);
            this.heightColKey = addColumnDetails("height", "height", objectSchemaInfo);
            this.videoRateColKey = addColumnDetails("videoRate", "videoRate", objectSchemaInfo);
            this.audioRateColKey = addColumnDetails("audioRate", "audioRate", objectSchemaInfo);
            this.spanCountColKey = addColumnDetails("spanCount", "spanCount", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor receives src and the
         * mutable flag, then copy(src, this) duplicates the 34 key fields.
         */
        public FriendColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new FriendColumnInfo holding the same keys, built through the copy constructor
         * with the given mutable flag.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new FriendColumnInfo(this, mutable);
        }

        /**
         * Copies all 34 column keys from src to dst field by field; both arguments are cast to
         * FriendColumnInfo, so column info of another class fails here with a ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FriendColumnInfo src = (FriendColumnInfo) rawSrc;
            final FriendColumnInfo dst = (FriendColumnInfo) rawDst;
            dst.useridColKey = src.useridColKey;
            dst.usernameColKey = src.usernameColKey;
            dst.nicknameColKey = src.nicknameColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.genderColKey = src.genderColKey;
            dst.ageColKey = src.ageColKey;
            dst.signtextColKey = src.signtextColKey;
            dst.videoverifyColKey = src.videoverifyColKey;
            dst.isliveingColKey = src.isliveingColKey;
            dst.goldcoinColKey = src.goldcoinColKey;
            dst.lastloginColKey = src.lastloginColKey;
            dst.distanceColKey = src.distanceColKey;
            dst.tuhaoColKey = src.tuhaoColKey;
            dst.charmColKey = src.charmColKey;
            dst.vipColKey = src.vipColKey;
            dst.targetColKey = src.targetColKey;
            dst.videoRateTextColKey = src.videoRateTextColKey;
            dst.audio_rate_textColKey = src.audio_rate_textColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.tags_nameColKey = src.tags_nameColKey;
            dst.liveColKey = src.liveColKey;
            dst.new_targetColKey = src.new_targetColKey;
            dst.onlineColKey = src.onlineColKey;
            dst.avatar_video_picturesColKey = src.avatar_video_picturesColKey;
            dst.avatar_videoColKey = src.avatar_videoColKey;
            dst.tags_siftColKey = src.tags_siftColKey;
            dst.city_onlineColKey = src.city_onlineColKey;
            dst.cityColKey = src.cityColKey;
            dst.hellobtColKey = src.hellobtColKey;
            dst.say_helloColKey = src.say_helloColKey;
            dst.heightColKey = src.heightColKey;
            dst.videoRateColKey = src.videoRateColKey;
            dst.audioRateColKey = src.audioRateColKey;
            dst.spanCountColKey = src.spanCountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, by createExpectedObjectSchemaInfo, and handed out
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table this proxy's row lives in; assigned by realm$injectObjectContext
     * from the thread-local object context.
     */
    private FriendColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded field names of this proxy; it is null until
     * realm$injectObjectContext runs, and every getter and setter dereferences it.
     */
    private ProxyState<app.data.model.Friend> proxyState;
    /**
     * Wrapper around the tags link list, created on the first realmGet$tags and then reused; it
     * views the same row column that realmSet$tags rewrites, so later writes show through it.
     */
    private RealmList<app.data.model.IconInfo> tagsRealmList;
    /**
     * Wrapper around the tags_name link list, created on first read and reused in the same way as
     * tagsRealmList.
     */
    private RealmList<app.data.model.IconInfo> tags_nameRealmList;
    /**
     * Wrapper around the tags_sift string list, created on first read; unlike the two fields above
     * its items are plain strings, not linked objects.
     */
    private RealmList<String> tags_siftRealmList;

    /**
     * Marks construction as finished, after which setters write through the row instead of taking
     * the default-value branch; proxyState must already be assigned when this body runs, and
     * realm$injectObjectContext is where the shown code assigns it.
     */
    public com_dalretec_torvatix_data_model_FriendRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded field names from the
     * thread-local BaseRealm.objectContext into a new ProxyState. The early return keeps a second
     * call from replacing state that is already set. newProxyInstance and
     * createOrUpdateUsingJsonObject rely on the context being filled just before a proxy is
     * constructed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects column info for the Friend class; newProxyInstance supplies it from
        // getColumnInfo(Friend.class).
        this.columnInfo = (FriendColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<app.data.model.Friend>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so a read on an unusable Realm fails early; the
     * userid column is a nullable string and an empty cell comes back as null.
     */
    @Override
    public String realmGet$userid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.useridColKey);
    }

    /**
     * Two paths. While the proxy is under construction the value counts as a default: it is
     * dropped unless default values are accepted, and otherwise written through the Table with the
     * row's object key. After construction the Realm is checked and the row written directly. In
     * both paths null turns into setNull, since userid is a nullable column.
     */
    @Override
    public void realmSet$userid(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance turns default values off, so a write made while a proxy for an
            // existing row is being built returns here and leaves that row as stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value for the Table call.
                row.getTable().setNull(columnInfo.useridColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.useridColKey, row.getObjectKey(), value, true);
            }
        } else {
            // Once construction is finished a write needs a valid Realm, so the check comes before
            // the row setter.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.useridColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.useridColKey, value);
            }
        }
    }

    /**
     * Reads the nullable username string; null when the cell holds no value.
     */
    @Override
    public String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usernameColKey);
    }

    /**
     * Same two-path write as realmSet$userid, applied to the nullable username column.
     */
    @Override
    public void realmSet$username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usernameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.usernameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.usernameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.usernameColKey, value);
            }
        }
    }

    /**
     * Reads the nullable nickname string from this proxy's row.
     */
    @Override
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nicknameColKey);
    }

    /**
     * Writes nickname as a default during construction (only when defaults are accepted) or
     * directly afterwards; null clears the cell.
     */
    @Override
    public void realmSet$nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nicknameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nicknameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nicknameColKey, value);
            }
        }
    }

    /**
     * Reads the avatar text column; a missing value returns null.
     */
    @Override
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * Two-path write for avatar; the construction branch goes through row.getTable() with the
     * object key, the later branch through the row after checkIfValid.
     */
    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
            }
        }
    }

    /**
     * gender is stored in an INTEGER column as a long and narrowed to int here; a stored value
     * outside the int range keeps only its low 32 bits, e.g. 4294967297 reads back as 1.
     */
    @Override
    public int realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderColKey);
    }

    /**
     * Widens the int to long before writing; there's no null branch because the property is a
     * primitive int and the JSON readers reject null for it.
     */
    @Override
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            // Skipping the write when defaults are not accepted keeps an existing row's gender
            // from being reset while its proxy is constructed.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.genderColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.genderColKey, (long) value);
        }
    }

    /**
     * Reads age as a long and narrows it to int, with the same truncation as realmGet$gender for
     * out-of-range values.
     */
    @Override
    public int realmGet$age() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ageColKey);
    }

    /**
     * Writes age as a long; during construction it is written only when defaults are accepted.
     */
    @Override
    public void realmSet$age(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ageColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ageColKey, (long) value);
        }
    }

    /**
     * Reads the nullable signtext string.
     */
    @Override
    public String realmGet$signtext() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signtextColKey);
    }

    /**
     * Two-path write for signtext; a null value clears the column in either path.
     */
    @Override
    public void realmSet$signtext(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signtextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.signtextColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.signtextColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.signtextColKey, value);
            }
        }
    }

    /**
     * Reads videoverify from its INTEGER column and casts it to int.
     */
    @Override
    public int realmGet$videoverify() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoverifyColKey);
    }

    /**
     * Writes videoverify; like the other int setters it has no null handling because the value is
     * primitive.
     */
    @Override
    public void realmSet$videoverify(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoverifyColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.videoverifyColKey, (long) value);
        }
    }

    /**
     * Reads isliveing as an int cast from the stored long.
     */
    @Override
    public int realmGet$isliveing() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isliveingColKey);
    }

    /**
     * Writes isliveing through the Table during construction or through the row afterwards.
     */
    @Override
    public void realmSet$isliveing(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isliveingColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isliveingColKey, (long) value);
        }
    }

    /**
     * goldcoin is kept as a nullable string column, so the stored text comes back unchanged rather
     * than as a number.
     */
    @Override
    public String realmGet$goldcoin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.goldcoinColKey);
    }

    /**
     * Two-path write for the goldcoin string; null clears it.
     */
    @Override
    public void realmSet$goldcoin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.goldcoinColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.goldcoinColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.goldcoinColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.goldcoinColKey, value);
            }
        }
    }

    /**
     * Reads lastlogin, which the schema stores as a nullable string.
     */
    @Override
    public String realmGet$lastlogin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastloginColKey);
    }

    /**
     * Writes lastlogin as text; a null value becomes an empty cell through setNull.
     */
    @Override
    public void realmSet$lastlogin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastloginColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastloginColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastloginColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastloginColKey, value);
            }
        }
    }

    /**
     * distance is stored as a nullable string and returned as stored.
     */
    @Override
    public String realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.distanceColKey);
    }

    /**
     * Two-path write for distance; null clears the cell.
     */
    @Override
    public void realmSet$distance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.distanceColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.distanceColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.distanceColKey, value);
            }
        }
    }

    /**
     * Returns null when the tuhao link is empty; otherwise asks the Realm for the UserLabelInfo at
     * the linked object key, passing false and an empty list of excluded fields.
     */
    @Override
    public app.data.model.UserLabelInfo realmGet$tuhao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.tuhaoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(app.data.model.UserLabelInfo.class, proxyState.getRow$realm().getLink(columnInfo.tuhaoColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links tuhao to a UserLabelInfo row or clears the link. During construction the write is
     * skipped when defaults aren't accepted or when "tuhao" is excluded, and an unmanaged value is
     * copied into this Realm first. After construction no copy is made: the value must already be
     * a managed proxy, because its object key is read through a RealmObjectProxy cast.
     */
    @Override
    public void realmSet$tuhao(app.data.model.UserLabelInfo value) {
        // The Realm is cast before the branches; it is needed only to copy an unmanaged value
        // during construction.
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "tuhao" to the exclude list when the JSON carries
            // it, so the default isn't written and the JSON value is set afterwards.
            if (proxyState.getExcludeFields$realm().contains("tuhao")) {
                return;
            }
            // An unmanaged object has no row key yet, so it is copied into this Realm and the
            // managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.tuhaoColKey);
            } else {
                // checkValidObject is asked about the value before its row's object key is read
                // and stored as the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.tuhaoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Direct path after construction; note there's no copyToRealm here, so passing a plain
            // UserLabelInfo fails at the RealmObjectProxy cast.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.tuhaoColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.tuhaoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the charm link the same way as realmGet$tuhao; an empty link gives null.
     */
    @Override
    public app.data.model.UserLabelInfo realmGet$charm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.charmColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(app.data.model.UserLabelInfo.class, proxyState.getRow$realm().getLink(columnInfo.charmColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$tuhao for the charm link, with "charm" as the excluded-field name
     * checked during construction.
     */
    @Override
    public void realmSet$charm(app.data.model.UserLabelInfo value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("charm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.charmColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.charmColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.charmColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.charmColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads vip as an int narrowed from the stored long.
     */
    @Override
    public int realmGet$vip() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.vipColKey);
    }

    /**
     * Writes vip as a long; during construction only when defaults are accepted.
     */
    @Override
    public void realmSet$vip(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vipColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.vipColKey, (long) value);
        }
    }

    /**
     * Reads the nullable target string.
     */
    @Override
    public String realmGet$target() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetColKey);
    }

    /**
     * Two-path write for target; null clears the column.
     */
    @Override
    public void realmSet$target(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.targetColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.targetColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.targetColKey, value);
            }
        }
    }

    /**
     * Reads the nullable videoRateText string.
     */
    @Override
    public String realmGet$videoRateText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoRateTextColKey);
    }

    /**
     * Two-path write for videoRateText; the construction branch marks the write as a default.
     */
    @Override
    public void realmSet$videoRateText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoRateTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.videoRateTextColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.videoRateTextColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.videoRateTextColKey, value);
            }
        }
    }

    /**
     * Reads the nullable audio_rate_text string.
     */
    @Override
    public String realmGet$audio_rate_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.audio_rate_textColKey);
    }

    /**
     * Two-path write for audio_rate_text; null clears it.
     */
    @Override
    public void realmSet$audio_rate_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audio_rate_textColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.audio_rate_textColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.audio_rate_textColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.audio_rate_textColKey, value);
            }
        }
    }

    /**
     * Checks the Realm, then returns the cached wrapper or, on the first call, wraps the row's
     * link list column in a RealmList of IconInfo; later calls get the same instance.
     */
    @Override
    public RealmList<app.data.model.IconInfo> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            // getModelList opens the tags column of this row as a native list of links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
            tagsRealmList = new RealmList<app.data.model.IconInfo>(app.data.model.IconInfo.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Replaces the contents of the tags link list. During construction the write is skipped when
     * defaults aren't accepted or "tags" is excluded, and an unmanaged list is rebuilt with its
     * objects copied into this Realm. Both paths then rewrite the stored list, in place when
     * lengths match and by clearing and appending otherwise.
     */
    @Override
    public void realmSet$tags(RealmList<app.data.model.IconInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // Null items and already managed items are kept as they are, unmanaged IconInfo
            // objects are copied in, so the loops below can read an object key from each non-null
            // item.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<app.data.model.IconInfo> original = value;
                value = new RealmList<app.data.model.IconInfo>();
                for (app.data.model.IconInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths meet here; even during construction the Realm is checked before the list is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
        // objects is 0 for a null value, but a null value can't take the in-place branch because
        // of the value != null test.
        int objects = (value == null) ? 0 : value.size();
        // Example: the stored list has 2 links and value holds 2, so rows 0 and 1 are overwritten
        // with setRow; with 3 items the stored list is emptied and 3 keys appended; with null it
        // is emptied and left empty.
        if (value != null && objects == osList.size()) {
            // Same length: overwrite the rows in place
            int i = 0;
            for (app.data.model.IconInfo linkedObject : value) {
                // Each item must be a managed proxy of this Realm when it gets here, because its
                // object key is read through a RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (app.data.model.IconInfo linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the cached tags_name wrapper or builds it from the row's link list column on first
     * use.
     */
    @Override
    public RealmList<app.data.model.IconInfo> realmGet$tags_name() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tags_nameRealmList != null) {
            return tags_nameRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tags_nameColKey);
            tags_nameRealmList = new RealmList<app.data.model.IconInfo>(app.data.model.IconInfo.class, osList, proxyState.getRealm$realm());
            return tags_nameRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$tags for the tags_name column, with "tags_name" as the
     * excluded-field name.
     */
    @Override
    public void realmSet$tags_name(RealmList<app.data.model.IconInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags_name")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<app.data.model.IconInfo> original = value;
                value = new RealmList<app.data.model.IconInfo>();
                for (app.data.model.IconInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tags_nameColKey);
        int objects = (value == null) ? 0 : value.size();
        // Equal lengths overwrite by index; any other length clears the list and appends the new
        // keys in order.
        if (value != null && objects == osList.size()) {
            // Same length: overwrite the rows in place
            int i = 0;
            for (app.data.model.IconInfo linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (app.data.model.IconInfo linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns null for an empty live link; otherwise the linked row is fetched as
     * app.data.model.LiveRoomInfo, while the schema line for this property names the target class
     * "UserInfo_Live".
     */
    @Override
    public app.data.model.LiveRoomInfo realmGet$live() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.liveColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(app.data.model.LiveRoomInfo.class, proxyState.getRow$realm().getLink(columnInfo.liveColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links live to a LiveRoomInfo row or clears it, with the same construction rules as
     * realmSet$tuhao and "live" as the excluded-field name.
     */
    @Override
    public void realmSet$live(app.data.model.LiveRoomInfo value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("live")) {
                return;
            }
            // During construction an unmanaged LiveRoomInfo is copied into this Realm so there is
            // a row key to link.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.liveColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.liveColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction the value must already be a managed proxy of this Realm; null
            // clears the link.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.liveColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.liveColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the nullable new_target string.
     */
    @Override
    public String realmGet$new_target() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.new_targetColKey);
    }

    /**
     * Two-path write for new_target; null clears the column.
     */
    @Override
    public void realmSet$new_target(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.new_targetColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.new_targetColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.new_targetColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.new_targetColKey, value);
            }
        }
    }

    /**
     * Reads online as an int cast from the stored long.
     */
    @Override
    public int realmGet$online() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.onlineColKey);
    }

    /**
     * Writes online as a long; during construction only when defaults are accepted.
     */
    @Override
    public void realmSet$online(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.onlineColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.onlineColKey, (long) value);
        }
    }

    /**
     * Reads the nullable avatar_video_pictures string.
     */
    @Override
    public String realmGet$avatar_video_pictures() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatar_video_picturesColKey);
    }

    /**
     * Two-path write for avatar_video_pictures; null clears the cell.
     */
    @Override
    public void realmSet$avatar_video_pictures(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatar_video_picturesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.avatar_video_picturesColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.avatar_video_picturesColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.avatar_video_picturesColKey, value);
            }
        }
    }

    /**
     * Reads the nullable avatar_video string.
     */
    @Override
    public String realmGet$avatar_video() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatar_videoColKey);
    }

    /**
     * Two-path write for avatar_video; null clears the cell.
     */
    @Override
    public void realmSet$avatar_video(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatar_videoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.avatar_videoColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.avatar_videoColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.avatar_videoColKey, value);
            }
        }
    }

    /**
     * Wraps the row's STRING_LIST column in a cached RealmList<String>; unlike tags it's a value
     * list, so items are strings held in the row rather than links.
     */
    @Override
    public RealmList<String> realmGet$tags_sift() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tags_siftRealmList != null) {
            return tags_siftRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tags_siftColKey, RealmFieldType.STRING_LIST);
            tags_siftRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return tags_siftRealmList;
        }
    }

    /**
     * Once past the construction checks, the stored strings are cleared and the new ones appended
     * in order; there's no same-length shortcut as in the link lists. A null value leaves the list
     * empty, and null items are stored as nulls.
     */
    @Override
    public void realmSet$tags_sift(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags_sift")) {
                return;
            }
        }

        // The Realm is checked in both paths before the list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tags_siftColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            }
            else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Reads the nullable city_online string.
     */
    @Override
    public String realmGet$city_online() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_onlineColKey);
    }

    /**
     * Two-path write for city_online; null clears the column.
     */
    @Override
    public void realmSet$city_online(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_onlineColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.city_onlineColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.city_onlineColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.city_onlineColKey, value);
            }
        }
    }

    /**
     * Reads the nullable city string.
     */
    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityColKey);
    }

    /**
     * Two-path write for city; null clears the column.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cityColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cityColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cityColKey, value);
            }
        }
    }

    /**
     * Reads the nullable hellobt string.
     */
    @Override
    public String realmGet$hellobt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hellobtColKey);
    }

    /**
     * Two-path write for hellobt; null clears the column.
     */
    @Override
    public void realmSet$hellobt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hellobtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.hellobtColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.hellobtColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.hellobtColKey, value);
            }
        }
    }

    /**
     * Reads say_hello as an int narrowed from the stored long.
     */
    @Override
    public int realmGet$say_hello() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.say_helloColKey);
    }

    /**
     * Writes say_hello as a long; during construction only when defaults are accepted.
     */
    @Override
    public void realmSet$say_hello(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.say_helloColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.say_helloColKey, (long) value);
        }
    }

    /**
     * height is stored as a nullable string and returned as text.
     */
    @Override
    public String realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.heightColKey);
    }

    /**
     * Two-path write for the height string; null clears it.
     */
    @Override
    public void realmSet$height(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heightColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.heightColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.heightColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.heightColKey, value);
            }
        }
    }

    /**
     * Reads videoRate as an int cast from the stored long.
     */
    @Override
    public int realmGet$videoRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoRateColKey);
    }

    /**
     * Writes videoRate; the construction branch marks it as a default value.
     */
    @Override
    public void realmSet$videoRate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoRateColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.videoRateColKey, (long) value);
        }
    }

    /**
     * Reads audioRate as an int cast from the stored long.
     */
    @Override
    public int realmGet$audioRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioRateColKey);
    }

    /**
     * Writes audioRate; during construction only when defaults are accepted.
     */
    @Override
    public void realmSet$audioRate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioRateColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.audioRateColKey, (long) value);
        }
    }

    /**
     * Reads spanCount as an int cast from the stored long.
     */
    @Override
    public int realmGet$spanCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.spanCountColKey);
    }

    /**
     * Writes spanCount as a long, through the Table during construction or the row afterwards.
     */
    @Override
    public void realmSet$spanCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.spanCountColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.spanCountColKey, (long) value);
        }
    }

    /**
     * Describes the Friend table as the Realm should hold it: the 34 passed to the builder matches
     * the 34 properties added, in the same order as the column key fields. Strings are added with
     * all three flags false; integers have the last flag true, which fits the int properties whose
     * JSON readers reject null. Links and lists of links go through addPersistedLinkProperty with
     * the name of the target class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Friend", false, 34, 0);
        builder.addPersistedProperty("", "userid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "username", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nickname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gender", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "age", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "signtext", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "videoverify", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isliveing", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "goldcoin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastlogin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "distance", RealmFieldType.STRING, false, false, false);
        // tuhao and charm each link to a single UserLabelInfo object.
        builder.addPersistedLinkProperty("", "tuhao", RealmFieldType.OBJECT, "UserLabelInfo");
        builder.addPersistedLinkProperty("", "charm", RealmFieldType.OBJECT, "UserLabelInfo");
        builder.addPersistedProperty("", "vip", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "target", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "videoRateText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "audio_rate_text", RealmFieldType.STRING, false, false, false);
        // tags and tags_name are lists of links to IconInfo objects.
        builder.addPersistedLinkProperty("", "tags", RealmFieldType.LIST, "IconInfo");
        builder.addPersistedLinkProperty("", "tags_name", RealmFieldType.LIST, "IconInfo");
        // live targets the class named "UserInfo_Live", which is also the name toString prints for
        // this link.
        builder.addPersistedLinkProperty("", "live", RealmFieldType.OBJECT, "UserInfo_Live");
        builder.addPersistedProperty("", "new_target", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "online", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "avatar_video_pictures", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatar_video", RealmFieldType.STRING, false, false, false);
        // tags_sift is a list of strings rather than links; its false flag fits the setters, which
        // store null items with addNull.
        builder.addPersistedValueListProperty("", "tags_sift", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "city_online", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hellobt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "say_hello", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "height", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "videoRate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "audioRate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "spanCount", RealmFieldType.INTEGER, false, false, true);
        // The built schema is what expectedObjectSchemaInfo holds for the life of the class.
        return builder.build();
    }

    /**
     * Returns the schema description built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a FriendColumnInfo whose keys come from the given schema.
     */
    public static FriendColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FriendColumnInfo(schemaInfo);
    }

    /**
     * Returns "Friend", the internal class name also used for the schema lookup.
     */
    public static String getSimpleClassName() {
        return "Friend";
    }

    /**
     * Exposes the internal name "Friend" as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Friend";
    }

    /**
     * Creates a new managed Friend and copies each property present in the JSON object onto it;
     * keys absent from the JSON keep whatever the new object got at creation. A JSON null clears a
     * string or link, but a null for an int property throws IllegalArgumentException. The update
     * flag is passed to the nested creators of UserLabelInfo, IconInfo and LiveRoomInfo.
     */
    public static app.data.model.Friend createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists the relational properties present in the JSON so object creation skips writing
        // their defaults; they are set from the JSON further down. The initial capacity 6 equals
        // the number of such properties checked.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("tuhao")) {
            excludeFields.add("tuhao");
        }
        if (json.has("charm")) {
            excludeFields.add("charm");
        }
        if (json.has("tags")) {
            excludeFields.add("tags");
        }
        if (json.has("tags_name")) {
            excludeFields.add("tags_name");
        }
        if (json.has("live")) {
            excludeFields.add("live");
        }
        if (json.has("tags_sift")) {
            excludeFields.add("tags_sift");
        }
        // createObjectInternal builds the row with those exclusions; the proxy it returns has
        // finished construction, so the setters below write directly to the row.
        app.data.model.Friend obj = realm.createObjectInternal(app.data.model.Friend.class, true, excludeFields);

        final com_dalretec_torvatix_data_model_FriendRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_FriendRealmProxyInterface) obj;
        // Each property follows one pattern: has() decides whether to touch it at all, and
        // isNull() chooses clearing over setting.
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                objProxy.realmSet$userid(null);
            } else {
                objProxy.realmSet$userid((String) json.getString("userid"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                objProxy.realmSet$username(null);
            } else {
                objProxy.realmSet$username((String) json.getString("username"));
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                objProxy.realmSet$nickname(null);
            } else {
                objProxy.realmSet$nickname((String) json.getString("nickname"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                // gender has no null form, so a JSON null ends the import here; properties handled
                // earlier in this method are already written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                objProxy.realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("age")) {
            if (json.isNull("age")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
            } else {
                objProxy.realmSet$age((int) json.getInt("age"));
            }
        }
        if (json.has("signtext")) {
            if (json.isNull("signtext")) {
                objProxy.realmSet$signtext(null);
            } else {
                objProxy.realmSet$signtext((String) json.getString("signtext"));
            }
        }
        if (json.has("videoverify")) {
            if (json.isNull("videoverify")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoverify' to null.");
            } else {
                objProxy.realmSet$videoverify((int) json.getInt("videoverify"));
            }
        }
        if (json.has("isliveing")) {
            if (json.isNull("isliveing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isliveing' to null.");
            } else {
                objProxy.realmSet$isliveing((int) json.getInt("isliveing"));
            }
        }
        if (json.has("goldcoin")) {
            if (json.isNull("goldcoin")) {
                objProxy.realmSet$goldcoin(null);
            } else {
                objProxy.realmSet$goldcoin((String) json.getString("goldcoin"));
            }
        }
        if (json.has("lastlogin")) {
            if (json.isNull("lastlogin")) {
                objProxy.realmSet$lastlogin(null);
            } else {
                objProxy.realmSet$lastlogin((String) json.getString("lastlogin"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                objProxy.realmSet$distance(null);
            } else {
                objProxy.realmSet$distance((String) json.getString("distance"));
            }
        }
        if (json.has("tuhao")) {
            if (json.isNull("tuhao")) {
                objProxy.realmSet$tuhao(null);
            } else {
                // The nested UserLabelInfo is created or updated by its own proxy first and then
                // linked; realmSet$tuhao takes its direct setLink path because construction is
                // over.
                app.data.model.UserLabelInfo tuhaoObj = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tuhao"), update);
                objProxy.realmSet$tuhao(tuhaoObj);
            }
        }
        if (json.has("charm")) {
            if (json.isNull("charm")) {
                objProxy.realmSet$charm(null);
            } else {
                // Same as tuhao: the charm object is built from its JSON and then linked.
                app.data.model.UserLabelInfo charmObj = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("charm"), update);
                objProxy.realmSet$charm(charmObj);
            }
        }
        if (json.has("vip")) {
            if (json.isNull("vip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vip' to null.");
            } else {
                objProxy.realmSet$vip((int) json.getInt("vip"));
            }
        }
        if (json.has("target")) {
            if (json.isNull("target")) {
                objProxy.realmSet$target(null);
            } else {
                objProxy.realmSet$target((String) json.getString("target"));
            }
        }
        if (json.has("videoRateText")) {
            if (json.isNull("videoRateText")) {
                objProxy.realmSet$videoRateText(null);
            } else {
                objProxy.realmSet$videoRateText((String) json.getString("videoRateText"));
            }
        }
        if (json.has("audio_rate_text")) {
            if (json.isNull("audio_rate_text")) {
                objProxy.realmSet$audio_rate_text(null);
            } else {
                objProxy.realmSet$audio_rate_text((String) json.getString("audio_rate_text"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                objProxy.realmSet$tags(null);
            } else {
                // The existing list is emptied and refilled item by item, so the JSON array order
                // becomes the stored order; an empty array leaves an empty list.
                objProxy.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; it is turned into a managed
                    // IconInfo before being appended.
                    app.data.model.IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tags().add(item);
                }
            }
        }
        if (json.has("tags_name")) {
            if (json.isNull("tags_name")) {
                objProxy.realmSet$tags_name(null);
            } else {
                // Same clear-and-refill as tags, for the tags_name array.
                objProxy.realmGet$tags_name().clear();
                JSONArray array = json.getJSONArray("tags_name");
                for (int i = 0; i < array.length(); i++) {
                    app.data.model.IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tags_name().add(item);
                }
            }
        }
        if (json.has("live")) {
            if (json.isNull("live")) {
                objProxy.realmSet$live(null);
            } else {
                // The LiveRoomInfo target is built by the UserInfo_Live proxy's JSON reader.
                app.data.model.LiveRoomInfo liveObj = com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("live"), update);
                objProxy.realmSet$live(liveObj);
            }
        }
        if (json.has("new_target")) {
            if (json.isNull("new_target")) {
                objProxy.realmSet$new_target(null);
            } else {
                objProxy.realmSet$new_target((String) json.getString("new_target"));
            }
        }
        if (json.has("online")) {
            if (json.isNull("online")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'online' to null.");
            } else {
                objProxy.realmSet$online((int) json.getInt("online"));
            }
        }
        if (json.has("avatar_video_pictures")) {
            if (json.isNull("avatar_video_pictures")) {
                objProxy.realmSet$avatar_video_pictures(null);
            } else {
                objProxy.realmSet$avatar_video_pictures((String) json.getString("avatar_video_pictures"));
            }
        }
        if (json.has("avatar_video")) {
            if (json.isNull("avatar_video")) {
                objProxy.realmSet$avatar_video(null);
            } else {
                objProxy.realmSet$avatar_video((String) json.getString("avatar_video"));
            }
        }
        // tags_sift is handed to ProxyUtils with the JSON and key name, which decides what to do
        // when the key is absent or null; unlike the other properties there's no has() check here.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$tags_sift(), json, "tags_sift", update);
        if (json.has("city_online")) {
            if (json.isNull("city_online")) {
                objProxy.realmSet$city_online(null);
            } else {
                objProxy.realmSet$city_online((String) json.getString("city_online"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("hellobt")) {
            if (json.isNull("hellobt")) {
                objProxy.realmSet$hellobt(null);
            } else {
                objProxy.realmSet$hellobt((String) json.getString("hellobt"));
            }
        }
        if (json.has("say_hello")) {
            if (json.isNull("say_hello")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'say_hello' to null.");
            } else {
                objProxy.realmSet$say_hello((int) json.getInt("say_hello"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                objProxy.realmSet$height(null);
            } else {
                objProxy.realmSet$height((String) json.getString("height"));
            }
        }
        if (json.has("videoRate")) {
            if (json.isNull("videoRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoRate' to null.");
            } else {
                objProxy.realmSet$videoRate((int) json.getInt("videoRate"));
            }
        }
        if (json.has("audioRate")) {
            if (json.isNull("audioRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioRate' to null.");
            } else {
                objProxy.realmSet$audioRate((int) json.getInt("audioRate"));
            }
        }
        if (json.has("spanCount")) {
            if (json.isNull("spanCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'spanCount' to null.");
            } else {
                objProxy.realmSet$spanCount((int) json.getInt("spanCount"));
            }
        }
        // Returns the managed object with every JSON property present applied.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain Friend, then copies it into the Realm and
     * returns the managed copy. The Friend itself isn't copied until endObject is reached. Unknown
     * keys are skipped; for int properties a JSON null is consumed and then rejected with
     * IllegalArgumentException.
     */
    @TargetApi(11)
    public static app.data.model.Friend createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain Friend, so the realmSet$ calls below go to Friend's own accessors rather
        // than to this proxy's row-backed ones.
        final app.data.model.Friend obj = new app.data.model.Friend();
        final com_dalretec_torvatix_data_model_FriendRealmProxyInterface objProxy = (com_dalretec_torvatix_data_model_FriendRealmProxyInterface) obj;
        reader.beginObject();
        // Loops over the object's keys; each branch must consume exactly one value so the next
        // nextName lines up.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userid")) {
                // peek chooses between reading a string and consuming a null; skipValue moves the
                // reader past the null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userid(null);
                }
            } else if (name.equals("username")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$username((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$username(null);
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nickname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nickname(null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                }
            } else if (name.equals("gender")) {
                // For an int property the null is consumed first and then rejected; e.g. "gender":
                // null ends the read with an IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                } else {
                    objProxy.realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("age")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
                } else {
                    objProxy.realmSet$age((int) reader.nextInt());
                }
            } else if (name.equals("signtext")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signtext((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signtext(null);
                }
            } else if (name.equals("videoverify")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoverify' to null.");
                } else {
                    objProxy.realmSet$videoverify((int) reader.nextInt());
                }
            } else if (name.equals("isliveing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isliveing' to null.");
                } else {
                    objProxy.realmSet$isliveing((int) reader.nextInt());
                }
            } else if (name.equals("goldcoin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$goldcoin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$goldcoin(null);
                }
            } else if (name.equals("lastlogin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastlogin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastlogin(null);
                }
            } else if (name.equals("distance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$distance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$distance(null);
                }
            } else if (name.equals("tuhao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tuhao(null);
                } else {
                    // The nested reader consumes the whole tuhao object from the same stream
                    // before it is set.
                    app.data.model.UserLabelInfo tuhaoObj = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$tuhao(tuhaoObj);
                }
            } else if (name.equals("charm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$charm(null);
                } else {
                    // Same as tuhao: the charm object is read from the stream and set.
                    app.data.model.UserLabelInfo charmObj = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$charm(charmObj);
                }
            } else if (name.equals("vip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vip' to null.");
                } else {
                    objProxy.realmSet$vip((int) reader.nextInt());
                }
            } else if (name.equals("target")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$target((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target(null);
                }
            } else if (name.equals("videoRateText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoRateText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoRateText(null);
                }
            } else if (name.equals("audio_rate_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$audio_rate_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$audio_rate_text(null);
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tags(null);
                } else {
                    // A new plain list is set first so realmGet$tags returns it for the adds
                    // below.
                    objProxy.realmSet$tags(new RealmList<app.data.model.IconInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a full IconInfo object from the same
                        // stream.
                        app.data.model.IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tags_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tags_name(null);
                } else {
                    // Same as tags: a new list is set, then filled from the array.
                    objProxy.realmSet$tags_name(new RealmList<app.data.model.IconInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        app.data.model.IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tags_name().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("live")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$live(null);
                } else {
                    // The live object is read by the UserInfo_Live proxy's stream reader.
                    app.data.model.LiveRoomInfo liveObj = com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$live(liveObj);
                }
            } else if (name.equals("new_target")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$new_target((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$new_target(null);
                }
            } else if (name.equals("online")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'online' to null.");
                } else {
                    objProxy.realmSet$online((int) reader.nextInt());
                }
            } else if (name.equals("avatar_video_pictures")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar_video_pictures((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar_video_pictures(null);
                }
            } else if (name.equals("avatar_video")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar_video((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar_video(null);
                }
            } else if (name.equals("tags_sift")) {
                // ProxyUtils reads the tags_sift value from the stream into a RealmList<String>,
                // which is set as a whole.
                objProxy.realmSet$tags_sift(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("city_online")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city_online((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city_online(null);
                }
            } else if (name.equals("city")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                }
            } else if (name.equals("hellobt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hellobt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hellobt(null);
                }
            } else if (name.equals("say_hello")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'say_hello' to null.");
                } else {
                    objProxy.realmSet$say_hello((int) reader.nextInt());
                }
            } else if (name.equals("height")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$height((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$height(null);
                }
            } else if (name.equals("videoRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoRate' to null.");
                } else {
                    objProxy.realmSet$videoRate((int) reader.nextInt());
                }
            } else if (name.equals("audioRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioRate' to null.");
                } else {
                    objProxy.realmSet$audioRate((int) reader.nextInt());
                }
            } else if (name.equals("spanCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spanCount' to null.");
                } else {
                    objProxy.realmSet$spanCount((int) reader.nextInt());
                }
            } else {
                // Keys not listed above are skipped along with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the plain object into a managed Friend and returns that managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is a live proxy of a Realm at the same path, returns a copy
     * made earlier in this operation when cache has one, and otherwise makes a new managed copy
     * with copy. A live proxy from a Realm on another thread is refused with
     * IllegalArgumentException. Frozen objects skip those checks and go on to the cache lookup and
     * copy.
     */
    public static app.data.model.Friend copyOrUpdate(Realm realm, FriendColumnInfo columnInfo, app.data.model.Friend object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects of a Realm on another thread are refused before any copying starts.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to copies already made in this operation; a hit means this
        // Friend was reached earlier through another link.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (app.data.model.Friend) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the new row's plain values and the string list through one OsObjectBuilder, creates
     * the object, records it in cache, and only then copies the links. Links back to this Friend
     * found while copying children therefore resolve to the new copy instead of starting another.
     * update and flags are passed on to each child's copyOrUpdate.
     */
    public static app.data.model.Friend copy(Realm realm, FriendColumnInfo columnInfo, app.data.model.Friend newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (app.data.model.Friend) cachedRealmObject;
        }

        // flags are given to the builder together with the Friend table.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(app.data.model.Friend.class), flags);

        // Every value is read through the proxy interface, so this works whether newObject is a
        // plain Friend or a proxy from another Realm.
        builder.addString(columnInfo.useridColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$userid());
        builder.addString(columnInfo.usernameColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$username());
        builder.addString(columnInfo.nicknameColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$nickname());
        builder.addString(columnInfo.avatarColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$avatar());
        builder.addInteger(columnInfo.genderColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$gender());
        builder.addInteger(columnInfo.ageColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$age());
        builder.addString(columnInfo.signtextColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$signtext());
        builder.addInteger(columnInfo.videoverifyColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$videoverify());
        builder.addInteger(columnInfo.isliveingColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$isliveing());
        builder.addString(columnInfo.goldcoinColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$goldcoin());
        builder.addString(columnInfo.lastloginColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$lastlogin());
        builder.addString(columnInfo.distanceColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$distance());
        builder.addInteger(columnInfo.vipColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$vip());
        builder.addString(columnInfo.targetColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$target());
        builder.addString(columnInfo.videoRateTextColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$videoRateText());
        builder.addString(columnInfo.audio_rate_textColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$audio_rate_text());
        builder.addString(columnInfo.new_targetColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$new_target());
        builder.addInteger(columnInfo.onlineColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$online());
        builder.addString(columnInfo.avatar_video_picturesColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$avatar_video_pictures());
        builder.addString(columnInfo.avatar_videoColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$avatar_video());
        // tags_sift goes in with the plain values because it holds strings, not links.
        builder.addStringList(columnInfo.tags_siftColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$tags_sift());
        builder.addString(columnInfo.city_onlineColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$city_online());
        builder.addString(columnInfo.cityColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$city());
        builder.addString(columnInfo.hellobtColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$hellobt());
        builder.addInteger(columnInfo.say_helloColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$say_hello());
        builder.addString(columnInfo.heightColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$height());
        builder.addInteger(columnInfo.videoRateColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$videoRate());
        builder.addInteger(columnInfo.audioRateColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$audioRate());
        builder.addInteger(columnInfo.spanCountColKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$spanCount());

        // newProxyInstance wraps the created row with default values off, so constructing the
        // proxy leaves what the builder wrote in place.
        com_dalretec_torvatix_data_model_FriendRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the copy before links are followed is what ends cycles: a child that links
        // back finds this copy in cache.
        cache.put(newObject, realmObjectCopy);

        app.data.model.UserLabelInfo tuhaoObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$tuhao();
        if (tuhaoObj == null) {
            ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$tuhao(null);
        } else {
            // A UserLabelInfo already copied in this operation is reused; otherwise the
            // UserLabelInfo proxy copies it with the same cache and flags.
            app.data.model.UserLabelInfo cachetuhao = (app.data.model.UserLabelInfo) cache.get(tuhaoObj);
            if (cachetuhao != null) {
                ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$tuhao(cachetuhao);
            } else {
                ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$tuhao(com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.UserLabelInfoColumnInfo) realm.getSchema().getColumnInfo(app.data.model.UserLabelInfo.class), tuhaoObj, update, cache, flags));
            }
        }

        app.data.model.UserLabelInfo charmObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$charm();
        if (charmObj == null) {
            ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$charm(null);
        } else {
            // Same lookup-then-copy for charm.
            app.data.model.UserLabelInfo cachecharm = (app.data.model.UserLabelInfo) cache.get(charmObj);
            if (cachecharm != null) {
                ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$charm(cachecharm);
            } else {
                ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$charm(com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.UserLabelInfoColumnInfo) realm.getSchema().getColumnInfo(app.data.model.UserLabelInfo.class), charmObj, update, cache, flags));
            }
        }

        RealmList<app.data.model.IconInfo> tagsList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$tags();
        // A null source list leaves the new object's list as created; otherwise the copy's list is
        // cleared and filled in source order.
        if (tagsList != null) {
            RealmList<app.data.model.IconInfo> tagsRealmList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                app.data.model.IconInfo tagsItem = tagsList.get(i);
                // Each item is looked up in cache first, so an IconInfo the cache already maps is
                // linked again instead of being copied a second time.
                app.data.model.IconInfo cachetags = (app.data.model.IconInfo) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(com_dalretec_torvatix_data_model_IconInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_IconInfoRealmProxy.IconInfoColumnInfo) realm.getSchema().getColumnInfo(app.data.model.IconInfo.class), tagsItem, update, cache, flags));
                }
            }
        }

        RealmList<app.data.model.IconInfo> tags_nameList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$tags_name();
        // Same cached copy of items for tags_name.
        if (tags_nameList != null) {
            RealmList<app.data.model.IconInfo> tags_nameRealmList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmGet$tags_name();
            tags_nameRealmList.clear();
            for (int i = 0; i < tags_nameList.size(); i++) {
                app.data.model.IconInfo tags_nameItem = tags_nameList.get(i);
                app.data.model.IconInfo cachetags_name = (app.data.model.IconInfo) cache.get(tags_nameItem);
                if (cachetags_name != null) {
                    tags_nameRealmList.add(cachetags_name);
                } else {
                    tags_nameRealmList.add(com_dalretec_torvatix_data_model_IconInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_IconInfoRealmProxy.IconInfoColumnInfo) realm.getSchema().getColumnInfo(app.data.model.IconInfo.class), tags_nameItem, update, cache, flags));
                }
            }
        }

        app.data.model.LiveRoomInfo liveObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) newObject).realmGet$live();
        if (liveObj == null) {
            ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$live(null);
        } else {
            // Same lookup-then-copy for live, using the UserInfo_Live proxy.
            app.data.model.LiveRoomInfo cachelive = (app.data.model.LiveRoomInfo) cache.get(liveObj);
            if (cachelive != null) {
                ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$live(cachelive);
            } else {
                ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObjectCopy).realmSet$live(com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.copyOrUpdate(realm, (com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.UserInfo_LiveColumnInfo) realm.getSchema().getColumnInfo(app.data.model.LiveRoomInfo.class), liveObj, update, cache, flags));
            }
        }

        // Returns the managed copy with plain values, string list and links in place.
        return realmObjectCopy;
    }

    /**
     * Writes the Friend directly into a new table row with native setters and returns its object
     * key; an object already belonging to this Realm isn't written again and its existing key is
     * returned. Null strings and null links are skipped, while int properties are written each
     * time. Linked objects are inserted first through their proxies' insert, or taken from cache,
     * and then linked by key.
     */
    public static long insert(Realm realm, app.data.model.Friend object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            // A live proxy of a Realm at the same path already has a row, so its key is returned
            // as is.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(app.data.model.Friend.class);
        // The native pointer and column info are fetched once and reused by every Table.native
        // call below.
        long tableNativePtr = table.getNativePtr();
        FriendColumnInfo columnInfo = (FriendColumnInfo) realm.getSchema().getColumnInfo(app.data.model.Friend.class);
        // The row is cached before links are followed so a child that links back to this Friend
        // gets objKey instead of a second row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$userid = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$userid();
        if (realmGet$userid != null) {
            // A null userid is simply not written; the final false passes the write as not being a
            // default value.
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
        }
        String realmGet$username = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        }
        String realmGet$nickname = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
        }
        String realmGet$avatar = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
        }
        // Int properties have no null case and are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ageColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$age(), false);
        String realmGet$signtext = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$signtext();
        if (realmGet$signtext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signtextColKey, objKey, realmGet$signtext, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoverifyColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoverify(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isliveingColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$isliveing(), false);
        String realmGet$goldcoin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$goldcoin();
        if (realmGet$goldcoin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goldcoinColKey, objKey, realmGet$goldcoin, false);
        }
        String realmGet$lastlogin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$lastlogin();
        if (realmGet$lastlogin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastloginColKey, objKey, realmGet$lastlogin, false);
        }
        String realmGet$distance = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distanceColKey, objKey, realmGet$distance, false);
        }

        app.data.model.UserLabelInfo tuhaoObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tuhao();
        if (tuhaoObj != null) {
            // A UserLabelInfo already inserted in this call chain is linked by its cached key;
            // otherwise it is inserted now and its key used.
            Long cachetuhao = cache.get(tuhaoObj);
            if (cachetuhao == null) {
                cachetuhao = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insert(realm, tuhaoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
        }

        app.data.model.UserLabelInfo charmObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$charm();
        if (charmObj != null) {
            Long cachecharm = cache.get(charmObj);
            if (cachecharm == null) {
                cachecharm = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insert(realm, charmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.vipColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$vip(), false);
        String realmGet$target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
        }
        String realmGet$videoRateText = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRateText();
        if (realmGet$videoRateText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoRateTextColKey, objKey, realmGet$videoRateText, false);
        }
        String realmGet$audio_rate_text = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audio_rate_text();
        if (realmGet$audio_rate_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audio_rate_textColKey, objKey, realmGet$audio_rate_text, false);
        }

        RealmList<app.data.model.IconInfo> tagsList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags();
        if (tagsList != null) {
            // Items are appended to the new row's list in source order; an IconInfo not yet in
            // cache is inserted before its key is appended.
            OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
            for (app.data.model.IconInfo tagsItem : tagsList) {
                Long cacheItemIndex = cache.get(tagsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndex);
            }
        }

        RealmList<app.data.model.IconInfo> tags_nameList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_name();
        if (tags_nameList != null) {
            // Same append-in-order for tags_name.
            OsList tags_nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_nameColKey);
            for (app.data.model.IconInfo tags_nameItem : tags_nameList) {
                Long cacheItemIndex = cache.get(tags_nameItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, tags_nameItem, cache);
                }
                tags_nameOsList.addRow(cacheItemIndex);
            }
        }

        app.data.model.LiveRoomInfo liveObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$live();
        if (liveObj != null) {
            // Same cached-or-insert step for the live link, through the UserInfo_Live proxy.
            Long cachelive = cache.get(liveObj);
            if (cachelive == null) {
                cachelive = com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.insert(realm, liveObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.liveColKey, objKey, cachelive, false);
        }
        String realmGet$new_target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$new_target();
        if (realmGet$new_target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.new_targetColKey, objKey, realmGet$new_target, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$online(), false);
        String realmGet$avatar_video_pictures = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video_pictures();
        if (realmGet$avatar_video_pictures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatar_video_picturesColKey, objKey, realmGet$avatar_video_pictures, false);
        }
        String realmGet$avatar_video = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video();
        if (realmGet$avatar_video != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatar_videoColKey, objKey, realmGet$avatar_video, false);
        }

        RealmList<String> tags_siftList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_sift();
        if (tags_siftList != null) {
            // Strings are appended in order; null entries are stored as nulls.
            OsList tags_siftOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_siftColKey);
            for (String tags_siftItem : tags_siftList) {
                if (tags_siftItem == null) {
                    tags_siftOsList.addNull();
                } else {
                    tags_siftOsList.addString(tags_siftItem);
                }
            }
        }

        String realmGet$city_online = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city_online();
        if (realmGet$city_online != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_onlineColKey, objKey, realmGet$city_online, false);
        }
        String realmGet$city = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
        }
        String realmGet$hellobt = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$hellobt();
        if (realmGet$hellobt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hellobtColKey, objKey, realmGet$hellobt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.say_helloColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$say_hello(), false);
        String realmGet$height = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audioRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.spanCountColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$spanCount(), false);
        // Returns the key of the row just written.
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator, and each Friend not yet in cache gets a row written the same way as the
     * single insert. Objects already in cache are passed over, so a Friend appearing twice in the
     * iterator gets one row. Nothing is returned; keys end up in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(app.data.model.Friend.class);
        long tableNativePtr = table.getNativePtr();
        FriendColumnInfo columnInfo = (FriendColumnInfo) realm.getSchema().getColumnInfo(app.data.model.Friend.class);
        app.data.model.Friend object = null;
        while (objects.hasNext()) {
            object = (app.data.model.Friend) objects.next();
            // Objects already handled, here or through a link from another object, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    // A live proxy of this Realm is recorded with its existing key and skipped;
                    // continue moves on without creating a row.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on the steps match the single-object insert, writing into the new
                // objKey.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$userid = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
                }
                String realmGet$username = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$username();
                if (realmGet$username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
                }
                String realmGet$nickname = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
                }
                String realmGet$avatar = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$gender(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ageColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$age(), false);
                String realmGet$signtext = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$signtext();
                if (realmGet$signtext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signtextColKey, objKey, realmGet$signtext, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoverifyColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoverify(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isliveingColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$isliveing(), false);
                String realmGet$goldcoin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$goldcoin();
                if (realmGet$goldcoin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goldcoinColKey, objKey, realmGet$goldcoin, false);
                }
                String realmGet$lastlogin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$lastlogin();
                if (realmGet$lastlogin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastloginColKey, objKey, realmGet$lastlogin, false);
                }
                String realmGet$distance = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distanceColKey, objKey, realmGet$distance, false);
                }

                app.data.model.UserLabelInfo tuhaoObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tuhao();
                if (tuhaoObj != null) {
                    Long cachetuhao = cache.get(tuhaoObj);
                    // Linked UserLabelInfo objects use the single insert of their proxy with the
                    // same cache.
                    if (cachetuhao == null) {
                        cachetuhao = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insert(realm, tuhaoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
                }

                app.data.model.UserLabelInfo charmObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$charm();
                if (charmObj != null) {
                    Long cachecharm = cache.get(charmObj);
                    if (cachecharm == null) {
                        cachecharm = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insert(realm, charmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.vipColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$vip(), false);
                String realmGet$target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
                }
                String realmGet$videoRateText = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRateText();
                if (realmGet$videoRateText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoRateTextColKey, objKey, realmGet$videoRateText, false);
                }
                String realmGet$audio_rate_text = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audio_rate_text();
                if (realmGet$audio_rate_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audio_rate_textColKey, objKey, realmGet$audio_rate_text, false);
                }

                RealmList<app.data.model.IconInfo> tagsList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null) {
                    OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
                    for (app.data.model.IconInfo tagsItem : tagsList) {
                        // An IconInfo shared by several Friends in the batch is inserted once and
                        // then linked by its cached key.
                        Long cacheItemIndex = cache.get(tagsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndex);
                    }
                }

                RealmList<app.data.model.IconInfo> tags_nameList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_name();
                if (tags_nameList != null) {
                    OsList tags_nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_nameColKey);
                    for (app.data.model.IconInfo tags_nameItem : tags_nameList) {
                        Long cacheItemIndex = cache.get(tags_nameItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insert(realm, tags_nameItem, cache);
                        }
                        tags_nameOsList.addRow(cacheItemIndex);
                    }
                }

                app.data.model.LiveRoomInfo liveObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$live();
                if (liveObj != null) {
                    Long cachelive = cache.get(liveObj);
                    if (cachelive == null) {
                        cachelive = com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.insert(realm, liveObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.liveColKey, objKey, cachelive, false);
                }
                String realmGet$new_target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$new_target();
                if (realmGet$new_target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.new_targetColKey, objKey, realmGet$new_target, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$online(), false);
                String realmGet$avatar_video_pictures = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video_pictures();
                if (realmGet$avatar_video_pictures != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatar_video_picturesColKey, objKey, realmGet$avatar_video_pictures, false);
                }
                String realmGet$avatar_video = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video();
                if (realmGet$avatar_video != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatar_videoColKey, objKey, realmGet$avatar_video, false);
                }

                RealmList<String> tags_siftList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_sift();
                if (tags_siftList != null) {
                    OsList tags_siftOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_siftColKey);
                    for (String tags_siftItem : tags_siftList) {
                        if (tags_siftItem == null) {
                            tags_siftOsList.addNull();
                        } else {
                            tags_siftOsList.addString(tags_siftItem);
                        }
                    }
                }

                String realmGet$city_online = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city_online();
                if (realmGet$city_online != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_onlineColKey, objKey, realmGet$city_online, false);
                }
                String realmGet$city = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
                }
                String realmGet$hellobt = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$hellobt();
                if (realmGet$hellobt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hellobtColKey, objKey, realmGet$hellobt, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.say_helloColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$say_hello(), false);
                String realmGet$height = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audioRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.spanCountColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$spanCount(), false);
            }
        }
    }

    /**
     * Like insert, it creates a new row for an object not already in this Realm and returns the
     * key, but it also writes explicit nulls for null strings, clears null links and replaces the
     * lists, and uses insertOrUpdate for linked objects.
     */
    public static long insertOrUpdate(Realm realm, app.data.model.Friend object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            // A live proxy of a Realm at the same path is returned by key without writing
            // anything.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(app.data.model.Friend.class);
        long tableNativePtr = table.getNativePtr();
        FriendColumnInfo columnInfo = (FriendColumnInfo) realm.getSchema().getColumnInfo(app.data.model.Friend.class);
        // The row is cached before links are followed, as in insert, so links back to this Friend
        // resolve to objKey.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$userid = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
        } else {
            // Null is written explicitly here, where insert would skip the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, objKey, false);
        }
        String realmGet$username = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
        }
        String realmGet$nickname = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColKey, objKey, false);
        }
        String realmGet$avatar = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ageColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$age(), false);
        String realmGet$signtext = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$signtext();
        if (realmGet$signtext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signtextColKey, objKey, realmGet$signtext, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signtextColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoverifyColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoverify(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isliveingColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$isliveing(), false);
        String realmGet$goldcoin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$goldcoin();
        if (realmGet$goldcoin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goldcoinColKey, objKey, realmGet$goldcoin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goldcoinColKey, objKey, false);
        }
        String realmGet$lastlogin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$lastlogin();
        if (realmGet$lastlogin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastloginColKey, objKey, realmGet$lastlogin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastloginColKey, objKey, false);
        }
        String realmGet$distance = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distanceColKey, objKey, realmGet$distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceColKey, objKey, false);
        }

        app.data.model.UserLabelInfo tuhaoObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tuhao();
        if (tuhaoObj != null) {
            Long cachetuhao = cache.get(tuhaoObj);
            if (cachetuhao == null) {
                // Linked objects go through insertOrUpdate of their proxy, sharing the same cache.
                cachetuhao = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insertOrUpdate(realm, tuhaoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
        } else {
            // A null link is cleared with nativeNullifyLink.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tuhaoColKey, objKey);
        }

        app.data.model.UserLabelInfo charmObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$charm();
        if (charmObj != null) {
            Long cachecharm = cache.get(charmObj);
            if (cachecharm == null) {
                cachecharm = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insertOrUpdate(realm, charmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.charmColKey, objKey);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.vipColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$vip(), false);
        String realmGet$target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objKey, false);
        }
        String realmGet$videoRateText = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRateText();
        if (realmGet$videoRateText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoRateTextColKey, objKey, realmGet$videoRateText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoRateTextColKey, objKey, false);
        }
        String realmGet$audio_rate_text = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audio_rate_text();
        if (realmGet$audio_rate_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audio_rate_textColKey, objKey, realmGet$audio_rate_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audio_rate_textColKey, objKey, false);
        }

        // The OsList is opened before the size test so the stored list's length can be compared
        // with the source list.
        OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
        RealmList<app.data.model.IconInfo> tagsList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags();
        // Example: source has 2 tags and the stored list 2, so indexes 0 and 1 are rewritten with
        // setRow; any other length, or a null source, empties the stored list, and a non-null
        // source is then appended item by item.
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            // Replace all items
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                app.data.model.IconInfo tagsItem = tagsList.get(i);
                Long cacheItemIndex = cache.get(tagsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemIndex);
            }
        } else {
            // Replace the whole list
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (app.data.model.IconInfo tagsItem : tagsList) {
                    Long cacheItemIndex = cache.get(tagsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // Same in-place-or-replace handling for tags_name.
        OsList tags_nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_nameColKey);
        RealmList<app.data.model.IconInfo> tags_nameList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_name();
        if (tags_nameList != null && tags_nameList.size() == tags_nameOsList.size()) {
            // Replace all items
            int objects = tags_nameList.size();
            for (int i = 0; i < objects; i++) {
                app.data.model.IconInfo tags_nameItem = tags_nameList.get(i);
                Long cacheItemIndex = cache.get(tags_nameItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tags_nameItem, cache);
                }
                tags_nameOsList.setRow(i, cacheItemIndex);
            }
        } else {
            // Replace the whole list
            tags_nameOsList.removeAll();
            if (tags_nameList != null) {
                for (app.data.model.IconInfo tags_nameItem : tags_nameList) {
                    Long cacheItemIndex = cache.get(tags_nameItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tags_nameItem, cache);
                    }
                    tags_nameOsList.addRow(cacheItemIndex);
                }
            }
        }

        app.data.model.LiveRoomInfo liveObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$live();
        if (liveObj != null) {
            Long cachelive = cache.get(liveObj);
            if (cachelive == null) {
                cachelive = com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.insertOrUpdate(realm, liveObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.liveColKey, objKey, cachelive, false);
        } else {
            // A null live value clears the link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.liveColKey, objKey);
        }
        String realmGet$new_target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$new_target();
        if (realmGet$new_target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.new_targetColKey, objKey, realmGet$new_target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.new_targetColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$online(), false);
        String realmGet$avatar_video_pictures = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video_pictures();
        if (realmGet$avatar_video_pictures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatar_video_picturesColKey, objKey, realmGet$avatar_video_pictures, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatar_video_picturesColKey, objKey, false);
        }
        String realmGet$avatar_video = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video();
        if (realmGet$avatar_video != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatar_videoColKey, objKey, realmGet$avatar_video, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatar_videoColKey, objKey, false);
        }

        // tags_sift is cleared unconditionally before the strings are appended, so a null source
        // leaves it empty.
        OsList tags_siftOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_siftColKey);
        tags_siftOsList.removeAll();
        RealmList<String> tags_siftList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_sift();
        if (tags_siftList != null) {
            for (String tags_siftItem : tags_siftList) {
                if (tags_siftItem == null) {
                    tags_siftOsList.addNull();
                } else {
                    tags_siftOsList.addString(tags_siftItem);
                }
            }
        }
        String realmGet$city_online = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city_online();
        if (realmGet$city_online != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_onlineColKey, objKey, realmGet$city_online, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_onlineColKey, objKey, false);
        }
        String realmGet$city = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, objKey, false);
        }
        String realmGet$hellobt = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$hellobt();
        if (realmGet$hellobt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hellobtColKey, objKey, realmGet$hellobt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hellobtColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.say_helloColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$say_hello(), false);
        String realmGet$height = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$height();
        if (realmGet$height != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heightColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audioRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.spanCountColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$spanCount(), false);
        // Returns the key of the row just written.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: shared table, native pointer and column info, one row per
     * Friend not yet in cache, with explicit nulls, cleared links and replaced lists as in the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(app.data.model.Friend.class);
        long tableNativePtr = table.getNativePtr();
        FriendColumnInfo columnInfo = (FriendColumnInfo) realm.getSchema().getColumnInfo(app.data.model.Friend.class);
        app.data.model.Friend object = null;
        while (objects.hasNext()) {
            object = (app.data.model.Friend) objects.next();
            // A Friend already in cache is passed over, so duplicates in the iterator are written
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    // A live proxy of this Realm is recorded with its existing key instead of
                    // getting a new row.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$userid = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, objKey, realmGet$userid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, objKey, false);
                }
                String realmGet$username = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$username();
                if (realmGet$username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, objKey, realmGet$username, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, objKey, false);
                }
                String realmGet$nickname = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameColKey, objKey, realmGet$nickname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColKey, objKey, false);
                }
                String realmGet$avatar = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, objKey, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$gender(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ageColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$age(), false);
                String realmGet$signtext = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$signtext();
                if (realmGet$signtext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signtextColKey, objKey, realmGet$signtext, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signtextColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoverifyColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoverify(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isliveingColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$isliveing(), false);
                String realmGet$goldcoin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$goldcoin();
                if (realmGet$goldcoin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goldcoinColKey, objKey, realmGet$goldcoin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.goldcoinColKey, objKey, false);
                }
                String realmGet$lastlogin = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$lastlogin();
                if (realmGet$lastlogin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastloginColKey, objKey, realmGet$lastlogin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastloginColKey, objKey, false);
                }
                String realmGet$distance = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distanceColKey, objKey, realmGet$distance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distanceColKey, objKey, false);
                }

                app.data.model.UserLabelInfo tuhaoObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tuhao();
                if (tuhaoObj != null) {
                    Long cachetuhao = cache.get(tuhaoObj);
                    if (cachetuhao == null) {
                        cachetuhao = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insertOrUpdate(realm, tuhaoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tuhaoColKey, objKey, cachetuhao, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.tuhaoColKey, objKey);
                }

                app.data.model.UserLabelInfo charmObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$charm();
                if (charmObj != null) {
                    Long cachecharm = cache.get(charmObj);
                    if (cachecharm == null) {
                        cachecharm = com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.insertOrUpdate(realm, charmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.charmColKey, objKey, cachecharm, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.charmColKey, objKey);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.vipColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$vip(), false);
                String realmGet$target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetColKey, objKey, realmGet$target, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetColKey, objKey, false);
                }
                String realmGet$videoRateText = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRateText();
                if (realmGet$videoRateText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoRateTextColKey, objKey, realmGet$videoRateText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoRateTextColKey, objKey, false);
                }
                String realmGet$audio_rate_text = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audio_rate_text();
                if (realmGet$audio_rate_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audio_rate_textColKey, objKey, realmGet$audio_rate_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audio_rate_textColKey, objKey, false);
                }

                OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
                RealmList<app.data.model.IconInfo> tagsList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags();
                // Equal sizes overwrite by index; otherwise the list is cleared and the source
                // items appended.
                if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                    int objectsSize = tagsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        app.data.model.IconInfo tagsItem = tagsList.get(i);
                        Long cacheItemIndex = cache.get(tagsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    tagsOsList.removeAll();
                    if (tagsList != null) {
                        for (app.data.model.IconInfo tagsItem : tagsList) {
                            Long cacheItemIndex = cache.get(tagsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                            }
                            tagsOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                OsList tags_nameOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_nameColKey);
                RealmList<app.data.model.IconInfo> tags_nameList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_name();
                if (tags_nameList != null && tags_nameList.size() == tags_nameOsList.size()) {
                    int objectsSize = tags_nameList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        app.data.model.IconInfo tags_nameItem = tags_nameList.get(i);
                        Long cacheItemIndex = cache.get(tags_nameItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tags_nameItem, cache);
                        }
                        tags_nameOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    tags_nameOsList.removeAll();
                    if (tags_nameList != null) {
                        for (app.data.model.IconInfo tags_nameItem : tags_nameList) {
                            Long cacheItemIndex = cache.get(tags_nameItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_dalretec_torvatix_data_model_IconInfoRealmProxy.insertOrUpdate(realm, tags_nameItem, cache);
                            }
                            tags_nameOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                app.data.model.LiveRoomInfo liveObj = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$live();
                if (liveObj != null) {
                    Long cachelive = cache.get(liveObj);
                    if (cachelive == null) {
                        cachelive = com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.insertOrUpdate(realm, liveObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.liveColKey, objKey, cachelive, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.liveColKey, objKey);
                }
                String realmGet$new_target = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$new_target();
                if (realmGet$new_target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.new_targetColKey, objKey, realmGet$new_target, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.new_targetColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.onlineColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$online(), false);
                String realmGet$avatar_video_pictures = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video_pictures();
                if (realmGet$avatar_video_pictures != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatar_video_picturesColKey, objKey, realmGet$avatar_video_pictures, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatar_video_picturesColKey, objKey, false);
                }
                String realmGet$avatar_video = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$avatar_video();
                if (realmGet$avatar_video != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatar_videoColKey, objKey, realmGet$avatar_video, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatar_videoColKey, objKey, false);
                }

                // The string list is cleared and rebuilt for every object written.
                OsList tags_siftOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tags_siftColKey);
                tags_siftOsList.removeAll();
                RealmList<String> tags_siftList = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface) object).realmGet$tags_sift();
                if (tags_siftList != null) {
                    for (String tags_siftItem : tags_siftList) {
                        if (tags_siftItem == null) {
                            tags_siftOsList.addNull();
                        } else {
                            tags_siftOsList.addString(tags_siftItem);
                        }
                    }
                }
                String realmGet$city_online = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city_online();
                if (realmGet$city_online != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_onlineColKey, objKey, realmGet$city_online, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.city_onlineColKey, objKey, false);
                }
                String realmGet$city = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, objKey, realmGet$city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, objKey, false);
                }
                String realmGet$hellobt = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$hellobt();
                if (realmGet$hellobt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hellobtColKey, objKey, realmGet$hellobt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hellobtColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.say_helloColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$say_hello(), false);
                String realmGet$height = ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$height();
                if (realmGet$height != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.heightColKey, objKey, realmGet$height, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.heightColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$videoRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioRateColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$audioRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.spanCountColKey, objKey, ((com_dalretec_torvatix_data_model_FriendRealmProxyInterface)object).realmGet$spanCount(), false);
            }
        }
    }

    /**
     * Copies a managed Friend into a plain Friend, following links until the depth passes
     * maxDepth. Results go into cache with the depth they were made at, so shared or cyclic
     * references map to one plain object.
     */
    public static app.data.model.Friend createDetachedCopy(app.data.model.Friend realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, null is returned; the calling link setters store
        // that null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        app.data.model.Friend unmanagedObject;
        // First visit: a new plain Friend is recorded together with the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new app.data.model.Friend();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the earlier copy is at least as
            // complete and is returned. Reached at a smaller depth, the same plain object is
            // refilled and minDepth lowered, so links cut off before get followed. Example with
            // maxDepth 2: first met at depth 2 its lists were set to null; met again at depth 1,
            // it is refilled and its lists copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (app.data.model.Friend)cachedObject.object;
            }
            unmanagedObject = (app.data.model.Friend) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalretec_torvatix_data_model_FriendRealmProxyInterface unmanagedCopy = (com_dalretec_torvatix_data_model_FriendRealmProxyInterface) unmanagedObject;
        com_dalretec_torvatix_data_model_FriendRealmProxyInterface realmSource = (com_dalretec_torvatix_data_model_FriendRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Plain values are copied at any depth because they carry no links.
        unmanagedCopy.realmSet$userid(realmSource.realmGet$userid());
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());
        unmanagedCopy.realmSet$nickname(realmSource.realmGet$nickname());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$age(realmSource.realmGet$age());
        unmanagedCopy.realmSet$signtext(realmSource.realmGet$signtext());
        unmanagedCopy.realmSet$videoverify(realmSource.realmGet$videoverify());
        unmanagedCopy.realmSet$isliveing(realmSource.realmGet$isliveing());
        unmanagedCopy.realmSet$goldcoin(realmSource.realmGet$goldcoin());
        unmanagedCopy.realmSet$lastlogin(realmSource.realmGet$lastlogin());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());

        // Deep copy of tuhao
        unmanagedCopy.realmSet$tuhao(com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.createDetachedCopy(realmSource.realmGet$tuhao(), currentDepth + 1, maxDepth, cache));

        // Deep copy of charm
        unmanagedCopy.realmSet$charm(com_dalretec_torvatix_data_model_UserLabelInfoRealmProxy.createDetachedCopy(realmSource.realmGet$charm(), currentDepth + 1, maxDepth, cache));

        // The remaining plain values are copied straight from the managed getters.
        unmanagedCopy.realmSet$vip(realmSource.realmGet$vip());
        unmanagedCopy.realmSet$target(realmSource.realmGet$target());
        unmanagedCopy.realmSet$videoRateText(realmSource.realmGet$videoRateText());
        unmanagedCopy.realmSet$audio_rate_text(realmSource.realmGet$audio_rate_text());

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<app.data.model.IconInfo> managedtagsList = realmSource.realmGet$tags();
            RealmList<app.data.model.IconInfo> unmanagedtagsList = new RealmList<app.data.model.IconInfo>();
            // The plain list is attached before it is filled; the items are added to that same
            // instance.
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied one level deeper with the shared cache.
                app.data.model.IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

        // Deep copy of tags_name
        if (currentDepth == maxDepth) {
            // Same depth cut-off for tags_name.
            unmanagedCopy.realmSet$tags_name(null);
        } else {
            RealmList<app.data.model.IconInfo> managedtags_nameList = realmSource.realmGet$tags_name();
            RealmList<app.data.model.IconInfo> unmanagedtags_nameList = new RealmList<app.data.model.IconInfo>();
            unmanagedCopy.realmSet$tags_name(unmanagedtags_nameList);
            int nextDepth = currentDepth + 1;
            int size = managedtags_nameList.size();
            for (int i = 0; i < size; i++) {
                // tags_name items are copied one level deeper with the shared cache.
                app.data.model.IconInfo item = com_dalretec_torvatix_data_model_IconInfoRealmProxy.createDetachedCopy(managedtags_nameList.get(i), nextDepth, maxDepth, cache);
                unmanagedtags_nameList.add(item);
            }
        }

        // Deep copy of live
        unmanagedCopy.realmSet$live(com_dalretec_torvatix_data_model_UserInfo_LiveRealmProxy.createDetachedCopy(realmSource.realmGet$live(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$new_target(realmSource.realmGet$new_target());
        unmanagedCopy.realmSet$online(realmSource.realmGet$online());
        unmanagedCopy.realmSet$avatar_video_pictures(realmSource.realmGet$avatar_video_pictures());
        unmanagedCopy.realmSet$avatar_video(realmSource.realmGet$avatar_video());
        // tags_sift is copied in full into a new list at any depth within the limit, since its
        // items are strings rather than objects.
        unmanagedCopy.realmSet$tags_sift(new RealmList<String>());
        unmanagedCopy.realmGet$tags_sift().addAll(realmSource.realmGet$tags_sift());
        unmanagedCopy.realmSet$city_online(realmSource.realmGet$city_online());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$hellobt(realmSource.realmGet$hellobt());
        unmanagedCopy.realmSet$say_hello(realmSource.realmGet$say_hello());
        unmanagedCopy.realmSet$height(realmSource.realmGet$height());
        unmanagedCopy.realmSet$videoRate(realmSource.realmGet$videoRate());
        unmanagedCopy.realmSet$audioRate(realmSource.realmGet$audioRate());
        unmanagedCopy.realmSet$spanCount(realmSource.realmGet$spanCount());

        // Returns the plain object; for a repeat visit at a smaller depth it is the same instance
        // as before, now refilled.
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy: the thread-local object context is filled with the
     * realm, row, Friend column info, a false default-value flag and no excluded fields, the proxy
     * is constructed, and the context is cleared.
     */
    public static com_dalretec_torvatix_data_model_FriendRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is being built
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(app.data.model.Friend.class), false, Collections.<String> emptyList());
        com_dalretec_torvatix_data_model_FriendRealmProxy obj = new com_dalretec_torvatix_data_model_FriendRealmProxy();
        // Cleared right after construction so the values set above apply only to this one proxy.
        objectContext.clear();
        return obj;
    }

    /**
     * Exposes the ProxyState so other proxies' setters and the insert and copy paths can read this
     * object's realm and row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the 17/31 scheme; the 64-bit key is
     * folded to 32 bits by XOR of its halves, e.g. key 5 gives 5 and key 4294967296 gives 1.
     * Frozen state and version are left out, which keeps objects that equals accepts on the same
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of this class pointing at the same object key in the same table,
     * in a Realm with the same path, frozen state and version; field values aren't compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalretec_torvatix_data_model_FriendRealmProxy aFriend = (com_dalretec_torvatix_data_model_FriendRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aFriend.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-aware: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A proxy from a snapshot at another version is not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFriend.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last test; table and Realm must already match.
        if (proxyState.getRow$realm().getObjectKey() != aFriend.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Builds Friend = proxy[{name:value},...] from the getters: a null string prints as null, a
     * link prints its target class name or null, and a list prints its type and size, e.g.
     * RealmList<IconInfo>[3].
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, returns a fixed text instead of
        // reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Friend = proxy[");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{age:");
        stringBuilder.append(realmGet$age());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signtext:");
        stringBuilder.append(realmGet$signtext() != null ? realmGet$signtext() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoverify:");
        stringBuilder.append(realmGet$videoverify());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isliveing:");
        stringBuilder.append(realmGet$isliveing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goldcoin:");
        stringBuilder.append(realmGet$goldcoin() != null ? realmGet$goldcoin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastlogin:");
        stringBuilder.append(realmGet$lastlogin() != null ? realmGet$lastlogin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tuhao:");
        // Only the presence of the link is shown, not the linked object's contents.
        stringBuilder.append(realmGet$tuhao() != null ? "UserLabelInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charm:");
        stringBuilder.append(realmGet$charm() != null ? "UserLabelInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vip:");
        stringBuilder.append(realmGet$vip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRateText:");
        stringBuilder.append(realmGet$videoRateText() != null ? realmGet$videoRateText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audio_rate_text:");
        stringBuilder.append(realmGet$audio_rate_text() != null ? realmGet$audio_rate_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // Lists show their size only, read through the cached wrapper.
        stringBuilder.append("RealmList<IconInfo>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags_name:");
        stringBuilder.append("RealmList<IconInfo>[").append(realmGet$tags_name().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{live:");
        // The live link is labelled UserInfo_Live, the class name used for it in the schema.
        stringBuilder.append(realmGet$live() != null ? "UserInfo_Live" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{new_target:");
        stringBuilder.append(realmGet$new_target() != null ? realmGet$new_target() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online:");
        stringBuilder.append(realmGet$online());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar_video_pictures:");
        stringBuilder.append(realmGet$avatar_video_pictures() != null ? realmGet$avatar_video_pictures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar_video:");
        stringBuilder.append(realmGet$avatar_video() != null ? realmGet$avatar_video() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags_sift:");
        // The string list is shown by size only, like the link lists.
        stringBuilder.append("RealmList<String>[").append(realmGet$tags_sift().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_online:");
        stringBuilder.append(realmGet$city_online() != null ? realmGet$city_online() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hellobt:");
        stringBuilder.append(realmGet$hellobt() != null ? realmGet$hellobt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{say_hello:");
        stringBuilder.append(realmGet$say_hello());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height() != null ? realmGet$height() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRate:");
        stringBuilder.append(realmGet$videoRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioRate:");
        stringBuilder.append(realmGet$audioRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spanCount:");
        stringBuilder.append(realmGet$spanCount());
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
