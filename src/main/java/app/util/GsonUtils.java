/*
 * Converts between JSON text and objects through one shared Gson instance and logs parse errors
 * instead of throwing them. Empty or null input gives an empty list from parseList but null from
 * parseListOfMaps, parseMap and fromJson, so callers must handle both forms of "nothing".
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class GsonUtils {

    private static final String TAG = "GsonUtils";
    
    private static Gson gson = new Gson();
    
    /**
     * Parses a JSON array one element at a time. If an element fails, the error is logged and the
     * elements parsed before it are returned, so the list can be shorter than the array. Input
     * that is not an array gives an empty list.
     */
    public static <T> List<T> parseList(final String json, final Class<T> tClazz) {
        List<T> newInstance = new ArrayList<T>();
        if (gson== null || TextUtils.isEmpty(json)) {
            return newInstance;
        }
        try {
            JsonParser parser = new JsonParser();
            Iterator<JsonElement> it = parser.parse(json)
                .getAsJsonArray()
                .iterator();

            while (it.hasNext()) {
                JsonElement elem = it.next();
                newInstance.add(gson.fromJson(elem, tClazz));
            }
        } catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
        return newInstance;
    }

    public static <T> List<Map<String, T>> parseListOfMaps(final String json) {
        List<Map<String,T>> lstMap = null;
        if (gson == null || TextUtils.isEmpty(json)) {
            return lstMap;
        }
        try {
            // T is erased at runtime, so Gson sees an unknown value type and builds its default
            // Java forms, such as Double for numbers and maps for nested objects.
            lstMap = gson.fromJson(json, new TypeToken<List<Map<String,T>>>() {}.getType());
        } catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
        return lstMap;
    }

    public static <T> Map<String, T> parseMap(final String json) {
        Map<String, T> map = null;
        if (gson == null || TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            // The same erasure as in parseListOfMaps applies to the values of this map; on a parse
            // error the result stays null.
            map = gson.fromJson(json, new TypeToken<Map<String,T>>() {}.getType());
        } catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
        return map;
    }

    public static String toJson(Object src) {
        String content = null;
        if (gson != null) {
            content = gson.toJson(src);
        }
        return content;
    }

    public static <T> T fromJson(final String json, final Class<T> tClazz) {
        T obj = null;
        try {
            if (gson != null && !TextUtils.isEmpty(json)) {
                obj = gson.fromJson(json, tClazz);
            }
        } catch (Exception ex) {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
        return obj;
    }

    public static boolean isJsonEqual(final Object obj1, final Object obj2) {
        String jsonStr1 = toJson(obj1);
        String jsonStr2 = toJson(obj2);
        // Equal here means the same serialized text, so objects of different classes with the same
        // fields compare equal. Gson writes a null object as "null", so two nulls also compare
        // equal.
        return jsonStr1.equals(jsonStr2);
    }
}
