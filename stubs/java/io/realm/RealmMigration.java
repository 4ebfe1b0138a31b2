// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM).
package io.realm;

/** Upgrades a stored schema from one version to the next. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
