// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM).
package io.realm;

/**
 * Names a store and how it is opened. Every store of this stand-in lives in memory and starts empty,
 * so there is never an older schema to migrate: the version and migration are accepted and unused.
 */
public class RealmConfiguration {
    /**
     * Ignored here; Realm refuses synchronous writes on the UI thread unless this is true.
     */
    final String name;
    final boolean inMemory;

    private RealmConfiguration(Builder b) {
        name = b.name;
        inMemory = b.inMemory;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean inMemory;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** The data is dropped once the last instance on this configuration is closed. */
        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder schemaVersion(long version) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
