// Stand-in for Realm Java: its runtime is an AAR of native libraries that can't load on a desktop
// JVM. This keeps each configuration's objects in memory tables (RealmStore) with write
// transactions, field queries, primary-key upsert, delete and change streams. Async transactions run
// at once on the calling thread; change streams deliver on a later turn of the caller's looper.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean closed;
    private boolean writing;

    private Realm(RealmConfiguration config) {
        store = RealmStore.open(config);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        checkInit();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        // A new Realm each call; Realm Java hands back the thread's cached, reference-counted
        // instance.
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        checkInit();
        return new Realm(configuration);
    }

    private static void checkInit() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
    }

    public void close() {
        if (!closed) {
            closed = true;
            // an open write of this instance is dropped, as Realm does on close
            if (writing && store.inTransaction()) {
                store.cancel();
            }
            RealmStore.release(store);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * No thread check; Realm Java throws when an instance is used from a thread other than its
     * own.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void beginTransaction() {
        checkOpen();
        store.begin();
        writing = true;
    }

    private void commitTransaction() {
        checkOpen();
        writing = false;
        store.commit();
    }

    private void cancelTransaction() {
        checkOpen();
        writing = false;
        store.cancel();
    }

    /** Runs the transaction and commits it; on an exception the changes are rolled back. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Realm runs this on a worker with its own instance; here it runs at once, the same way. Started
     * inside a write transaction, it waits for that one to end, as Realm's worker waits for the lock.
     */
    public void executeTransactionAsync(Transaction transaction) {
        checkOpen();
        RealmConfiguration config = store.config;
        Runnable run = () -> {
            Realm worker = new Realm(config);
            try {
                worker.executeTransaction(transaction);
            } finally {
                worker.close();
            }
        };
        if (store.inTransaction()) {
            store.afterWrite.add(run);
        } else {
            run.run();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void insert(RealmObject object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            copyToRealm(object);
        }
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    /** Stores a copy; a row with the same primary key already stored is an error. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        return (E) store.copyIn(object, false, new IdentityHashMap<RealmObject, RealmObject>());
    }

    /** Stores a copy, overwriting the row with the same primary key if there is one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return (E) store.copyIn(object, true, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmObject> E copyFromRealm(E row) {
        checkOpen();
        return RealmStore.copyOut(row);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> rows) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E row : rows) {
            copies.add(RealmStore.copyOut(row));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        store.deleteAll(clazz);
    }
}
