// Stand-in for Realm Java's generated-proxy marker. The in-memory store keeps plain model objects,
// so nothing implements it and `instanceof RealmObjectProxy` is always false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
