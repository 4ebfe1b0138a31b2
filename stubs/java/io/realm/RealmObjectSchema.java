// Stand-in for Realm Java (its runtime is native and can't load on a desktop JVM).
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** One class of a schema: its field names and what each holds (a Java type or a linked class). */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Any type is accepted; Realm throws IllegalArgumentException for a field type it cannot
     * store.
     */
    public RealmObjectSchema addField(String name, Class<?> type) {
        return add(name, type);
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema target) {
        return add(name, target);
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema target) {
        return add(name, target);
    }

    public RealmObjectSchema addRealmListField(String name, Class<?> elementType) {
        return add(name, elementType);
    }

    private RealmObjectSchema add(String name, Object type) {
        if (fields.containsKey(name)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + name);
        }
        fields.put(name, type);
        return this;
    }
}
