/*
 * Gson model of a product page: a count given as text and a list of Product entries.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.Product;

import java.util.List;

public class ProductListResult {
    @SerializedName("count")
    public String count;
    @SerializedName("data")
    public List<Product> data;
}
