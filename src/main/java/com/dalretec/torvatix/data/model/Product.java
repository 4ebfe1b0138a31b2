package com.dalretec.torvatix.data.model;

import androidx.annotation.NonNull;

import app.data.model.ProductInfo;

import e.m.d.a.c_2;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 充值金额 & VIP
 */
public class Product extends RealmObject implements Serializable {
    @c_2("id")
    public String id;

    @c_2("icon")
    public String icon;

    @c_2("appstore_buyid")
    public String appstoreBuyid;

    @c_2("title")
    public String title;

    @c_2("title_color")
    public String titleColor;

    @c_2("subtitle")
    public String subtitle;

    @c_2("subtitle_color")
    public String subtitleColor;

    @c_2("description")
    public String description;

    @c_2("price")
    public String price;

    @c_2("price_text")
    public String priceText;

    @c_2("currency")
    public String currency;

    @c_2("pay_modes")
    public String payModes;

    @c_2("target")
    public String target;

    @c_2("usable")
    public String usable;

    @c_2("cou_id")
    public String cou_id;

    /**
     * Realm and JSON parsing need a no-argument constructor.
     */
    public Product() {
    }

    /**
     * Arguments run id, icon, appstoreBuyid, payModes, then the display fields; payModes comes
     * fourth even though its field is declared later.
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
     * target, usable and cou_id are left null.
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
