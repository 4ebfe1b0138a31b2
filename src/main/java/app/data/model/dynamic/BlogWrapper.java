/*
 * Wraps a single DynamicModel that the JSON delivers under the "blog" key.
 */
package app.data.model.dynamic;

import com.dalretec.torvatix.data.model.dynamic.DynamicModel;

import com.google.gson.annotations.SerializedName;

public class BlogWrapper {

    @SerializedName(value = "blog")
    public DynamicModel blog;
}
