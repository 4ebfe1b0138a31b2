// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM).
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.ArrayList;

/** The rows a query matched when it ran; asFlowable re-runs the query after each commit. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        // The rows are copied once, so unlike Realm's live results this list never changes after
        // later commits; asFlowable emits a new list instead.
        addAll(query.matches());
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !query.realm.isClosed();
    }

    public boolean deleteAllFromRealm() {
        query.realm.store.checkInTransaction();
        boolean any = !isEmpty();
        for (E row : this) {
            if (row.isValid()) {
                row.deleteFromRealm();
            }
        }
        clear();
        return any;
    }

    /** Emits these rows on a later turn of the caller's looper, as Realm does, and again after each commit. */
    public Flowable<RealmResults<E>> asFlowable() {
        final RealmStore store = query.realm.store;
        Scheduler scheduler = RealmObject.looperScheduler();
        return Flowable.<RealmResults<E>>create(emitter -> {
            Runnable listener = () -> {
                if (!query.realm.isClosed()) {
                    emitter.onNext(new RealmResults<>(query));
                }
            };
            store.addListener(listener);
            emitter.setCancellable(() -> store.removeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST).subscribeOn(scheduler).unsubscribeOn(scheduler);
    }
}
