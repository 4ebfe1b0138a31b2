// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM).
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Conditions over the fields of one model class, matched against the rows of its table. */
public class RealmQuery<E extends RealmObject> {
    final Realm realm;
    private final Class<E> clazz;
    private final Map<String, Object> equal = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        equal.put(field, value);
        return this;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        equal.put(field, value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /**
     * Unlike Realm, the query runs now and its results come back already loaded.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first match, or, as Realm does for an empty result, an object that is not valid. */
    public E findFirstAsync() {
        E row = findFirst();
        if (row == null) {
            row = clazz.cast(RealmStore.newInstance(clazz));
            row.realm$store = realm.store;
            row.realm$valid = false;
        }
        return row;
    }

    List<E> matches() {
        realm.checkOpen();
        List<E> result = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            boolean match = true;
            for (Map.Entry<String, Object> e : equal.entrySet()) {
                // An unknown field throws only when a row is tested, so an empty table hides it;
                // Realm throws as soon as equalTo is called.
                match &= same(RealmStore.fieldValue(row, e.getKey()), e.getValue());
            }
            if (match) {
                result.add(clazz.cast(row));
            }
        }
        return result;
    }

    /** Numbers compare by value whatever their boxed type (an int field against an Integer). */
    private static boolean same(Object field, Object value) {
        if (field instanceof Number && value instanceof Number) {
            return ((Number) field).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(field, value);
    }
}
