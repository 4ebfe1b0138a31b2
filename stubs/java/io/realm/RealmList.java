// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM).
package io.realm;

import java.util.ArrayList;

/** A list field of a model; in a stored row its model elements are rows of their own tables. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** Deletes the stored elements from their tables and empties the list. */
    public boolean deleteAllFromRealm() {
        // Realm throws for an unmanaged list; here any list is emptied.
        boolean any = !isEmpty();
        for (E element : this) {
            if (element instanceof RealmObject && ((RealmObject) element).isManaged()
                    && ((RealmObject) element).isValid()) {
                ((RealmObject) element).deleteFromRealm();
            }
        }
        clear();
        return any;
    }
}
