/*
 * Realm-stored, Gson-mapped product offer with every value, price included, held as a string.
 * Instances come from JSON, from the no-argument constructor Realm requires, or from a ProductInfo
 * through from, which merges title and subtitle.
 */
package com.dalretec.torvatix.data.model;

import androidx.annotation.NonNull;

import app.data.model.ProductInfo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 充值金额 & VIP
 */
public class Product extends RealmObject implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("icon")
    public String icon;

    @SerializedName("appstore_buyid")
    public String appstoreBuyid;

    @SerializedName("title")
    public String title;

    @SerializedName("title_color")
    public String titleColor;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("subtitle_color")
    public String subtitleColor;

    @SerializedName("description")
    public String description;

    @SerializedName("price")
    public String price;

    @SerializedName("price_text")
    public String priceText;

    @SerializedName("currency")
    public String currency;

    @SerializedName("pay_modes")
    public String payModes;

    @SerializedName("target")
    public String target;

    @SerializedName("usable")
    public String usable;

    @SerializedName("cou_id")
    public String cou_id;

    /**
     * Realm needs a public no-argument constructor on its model classes, so this one must stay
     * even though it sets nothing.
     */
    public Product() {
    }

    /**
     * payModes is the fourth parameter, ahead of title, which differs from the field order.
     * Callers must match this order. target, usable and cou_id are not set here and stay null.
     */
    public Product(String id, String icon, String appstoreBuyid, String payModes, String title, String titleColor,
                   String subtitle, String subtitleColor, String description, String price, String priceText, String currency) {
        this.id = id;
        this.icon = icon;
        this.appstoreBuyid = appstoreBuyid;
        this.payModes = payModes;
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.description = description;
        this.price = price;
        this.priceText = priceText;
        this.currency = currency;
    }

    /**
     * The title is built by joining title and subtitle, so "Gold" and " x10" give "Gold x10". A
     * null part prints as "null" under String.format. subtitle is also kept in its own field.
     */
    public static Product from(@NonNull ProductInfo productInfo) {
        return new Product(productInfo.id,
                productInfo.icon,
                productInfo.appstoreBuyid,
                productInfo.payModes,
                String.format("%s%s", productInfo.title, productInfo.subtitle),
                productInfo.titleColor,
                productInfo.subtitle,
                productInfo.subtitleColor,
                productInfo.description,
                productInfo.price,
                productInfo.priceText,
                productInfo.currency);
    }
}
