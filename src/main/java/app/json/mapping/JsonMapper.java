/*
 * Builds one shared Gson whose naming strategy reads the JsonField annotation, so models can name
 * their keys without SerializedName. gson() always hands out that single instance; Gson instances
 * are thread-safe, so all callers can share it.
 */
package app.json.mapping;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import app.json.mapping.annotation.JsonField;

/**
 * Reads and writes models whose fields carry {@link JsonField}: each such field is bound to the key
 * the annotation names, other fields to their own name (SerializedName still wins, as in Gson).
 */
public final class JsonMapper {
    private static final FieldNamingStrategy JSON_FIELD_NAMES = new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            // A field without JsonField keeps its Java name, so a field userName maps to the key
            // "userName".
            JsonField key = f.getAnnotation(JsonField.class);
            return key != null ? key.value() : f.getName();
        }
    };

    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(JSON_FIELD_NAMES).create();

    private JsonMapper() {
    }

    /** A Gson that honours JsonField, for parsers and converters to read replies with. */
    public static Gson gson() {
        return GSON;
    }
}
