// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM).
package io.realm;

/** The schema-level view of a store that a migration works on. */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
