/*
 * Gson reads the JSON key products into the RealmList field data.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ProductListResult2  extends RealmObject {
    @SerializedName("products")
    public RealmList<ProductInfo> data;
}
