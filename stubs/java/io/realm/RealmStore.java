// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM): the in-memory
// tables behind one configuration, and the copying of model objects in and out of them.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final RealmConfiguration config;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    /** async transactions started inside the current write transaction: they run when it ends */
    final List<Runnable> afterWrite = new ArrayList<>();
    private Map<Class<?>, List<RealmObject>> snapshot;
    private int openCount;

    private RealmStore(RealmConfiguration config) {
        this.config = config;
    }

    static synchronized RealmStore open(RealmConfiguration config) {
        // Stores are keyed by name alone, so a second configuration with the same name but other
        // settings shares the first one's store; Realm throws when one file is opened with
        // differing configurations.
        RealmStore store = OPEN.get(config.name);
        if (store == null) {
            store = new RealmStore(config);
            OPEN.put(config.name, store);
        }
        store.openCount++;
        return store;
    }

    /** An in-memory store loses its data when its last instance is closed. */
    static synchronized void release(RealmStore store) {
        // A store that is not inMemory stays in OPEN after its last close, so its rows come back
        // when the same name is opened again in this process, but nothing is written to disk as
        // Realm would.
        if (--store.openCount == 0 && store.config.inMemory) {
            OPEN.remove(store.config.name);
        }
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        // Only the table lists are copied, not the rows in them, so cancel() restores which rows
        // exist but not field values changed on those rows, which Realm does roll back.
        snapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    void commit() {
        checkInTransaction();
        snapshot = null;
        writeLock.unlock();
        // Listeners run here on the committing thread before commit returns; Realm delivers change
        // notifications later, on each listening thread's looper.
        for (Runnable listener : listeners) {
            listener.run();
        }
        runAfterWrite();
    }

    /** Puts back the rows as they were at begin(); rows added since then become invalid. */
    void cancel() {
        checkInTransaction();
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                row.realm$valid = false;
            }
        }
        tables.clear();
        tables.putAll(snapshot);
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                row.realm$valid = true;
            }
        }
        snapshot = null;
        writeLock.unlock();
        runAfterWrite();
    }

    private void runAfterWrite() {
        List<Runnable> waiting = new ArrayList<>(afterWrite);
        afterWrite.clear();
        for (Runnable run : waiting) {
            run.run();
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    // ---- rows ----

    synchronized List<RealmObject> rows(Class<?> clazz) {
        // No thread check is made; Realm throws when an instance or its objects are used off the
        // thread that opened them.
        List<RealmObject> rows = tables.get(clazz);
        return rows == null ? new ArrayList<RealmObject>() : new ArrayList<>(rows);
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkInTransaction();
        List<RealmObject> rows = tables.remove(clazz);
        if (rows != null) {
            for (RealmObject row : rows) {
                row.realm$valid = false;
            }
        }
    }

    synchronized void delete(RealmObject row) {
        checkInTransaction();
        List<RealmObject> rows = tables.get(row.getClass());
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == row) {
                    rows.remove(i);
                    break;
                }
            }
        }
        row.realm$valid = false;
    }

    /**
     * Stores a copy of an unmanaged object, and of the objects it links to, each in its own table.
     * A row with the same primary key is overwritten when update is set, else it is an error.
     */
    synchronized RealmObject copyIn(RealmObject source, boolean update,
                                    Map<RealmObject, RealmObject> done) {
        if (source.realm$store == this) {
            if (!source.realm$valid) {
                throw new IllegalArgumentException("The object has been deleted from the Realm");
            }
            return source;
        }
        RealmObject row = done.get(source);
        if (row != null) {
            return row;
        }
        checkInTransaction();
        Class<?> clazz = source.getClass();
        Field key = primaryKey(clazz);
        if (key != null) {
            Object id = get(key, source);
            for (RealmObject existing : rows(clazz)) {
                if (Objects.equals(get(key, existing), id)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + id
                                + " in " + clazz.getSimpleName());
                    }
                    row = existing;
                    break;
                }
            }
        }
        if (row == null) {
            row = newInstance(clazz);
            row.realm$store = this;
            List<RealmObject> rows = tables.get(clazz);
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(clazz, rows);
            }
            rows.add(row);
        }
        done.put(source, row);
        for (Field f : fields(clazz)) {
            set(f, row, copyValue(this, get(f, source), update, done));
        }
        return row;
    }

    /** A detached deep copy of a stored row. */
    static <E extends RealmObject> E copyOut(E row) {
        if (row.realm$store == null || !row.realm$valid) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copyOut(row, new IdentityHashMap<RealmObject, RealmObject>());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOut(E row, Map<RealmObject, RealmObject> done) {
        RealmObject copy = done.get(row);
        if (copy == null) {
            copy = newInstance(row.getClass());
            done.put(row, copy);
            for (Field f : fields(row.getClass())) {
                set(f, copy, copyValue(null, get(f, row), false, done));
            }
        }
        return (E) copy;
    }

    /** Copies a field value into the store, or out of it when store is null. */
    private static Object copyValue(RealmStore store, Object value, boolean update,
                                    Map<RealmObject, RealmObject> done) {
        if (value instanceof RealmObject) {
            RealmObject o = (RealmObject) value;
            return store != null ? store.copyIn(o, update, done) : copyOut(o, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(store, element, update, done));
            }
            return list;
        }
        return value;
    }

    // ---- reflection ----

    static Object fieldValue(Object row, String name) {
        for (Field f : fields(row.getClass())) {
            if (f.getName().equals(name)) {
                return get(f, row);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + row.getClass().getSimpleName() + "'.");
    }

    /** The stored fields: those declared below RealmObject, less static, transient and @Ignore. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m)
                            && !f.isAnnotationPresent(Ignore.class)) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            // setAccessible lets a non-public no-argument constructor serve, where Realm's
            // annotation processor insists on a public one.
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
