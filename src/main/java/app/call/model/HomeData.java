package app.call.model;

import com.dalretec.torvatix.data.model.Product;

import e.m.d.a.c_2;
import app.data.model.BannerInfo;
import app.data.model.MyAccount;

import java.util.List;

/**
 * Fields are bound by the serialized names given in c_2.
 */
public class HomeData {
    @c_2("banner")
    public BannerInfo banner;
    @c_2("account")
    public MyAccount account;
    @c_2("products")
    public List<Product> products;
}
