package app.call.model;

import com.dalretec.torvatix.data.model.Product;

import com.google.gson.annotations.SerializedName;
import app.data.model.BannerInfo;
import app.data.model.MyAccount;

import java.util.List;

/**
 * Fields are bound by the serialized names given in @SerializedName.
 */
public class HomeData {
    @SerializedName("banner")
    public BannerInfo banner;
    @SerializedName("account")
    public MyAccount account;
    @SerializedName("products")
    public List<Product> products;
}
