/*
 * Reads a count from the JSON key "number"; if that key is absent, count stays 0.
 */
package app.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

public class DynamicCount {

    @SerializedName(value = "number")
    public int count;
}
