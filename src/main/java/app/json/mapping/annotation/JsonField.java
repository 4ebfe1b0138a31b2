/*
 * Marks a field with its JSON key. Runtime retention lets JsonMapper read the annotation by
 * reflection, and the field target keeps it off types and methods.
 */
package app.json.mapping.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key of a field, for the models that are read by {@link app.json.mapping.JsonMapper}
 * rather than through Gson's own SerializedName.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    /**
     * The key itself; it has no default, so every use must give one.
     */
    String value();
}
