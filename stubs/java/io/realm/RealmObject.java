// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM). A model object is
// either unmanaged (a plain object) or a row of an in-memory store, returned by queries.
package io.realm;

import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class RealmObject {
    transient RealmStore realm$store;
    transient boolean realm$valid = true;

    /** False once the row has been deleted; an unmanaged object is always valid. */
    public boolean isValid() {
        return realm$valid;
    }

    /** Queries run at once here, so every result is loaded. */
    public boolean isLoaded() {
        return true;
    }

    public boolean isManaged() {
        return realm$store != null;
    }

    public void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!realm$valid) {
            throw new IllegalStateException("Object is no longer valid to operate on.");
        }
        realm$store.delete(this);
    }

    /** Emits this object on a later turn of the caller's looper, as Realm does, and again after each commit to its store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> Flowable<E> asFlowable() {
        final RealmStore store = realm$store;
        if (store == null) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged Realm objects");
        }
        Scheduler scheduler = looperScheduler();
        return Flowable.<E>create(emitter -> {
            // Unlike Realm, which notifies only when this object changes, this listener runs after
            // every commit, including ones that touch only other tables.
            Runnable listener = () -> emitter.onNext((E) this);
            store.addListener(listener);
            emitter.setCancellable(() -> store.removeListener(listener));
            emitter.onNext((E) this);
        }, BackpressureStrategy.LATEST).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }

    /** Realm's change streams subscribe on the caller's looper. */
    static Scheduler looperScheduler() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("No looper found");
        }
        return AndroidSchedulers.from(looper);
    }
}
