/*
 * Gson wrapper, not a Realm object, that holds the JSON data array as PlistItem objects.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemListResponse {

    @SerializedName("data")
    public List<PlistItem> items;
}
