/*
 * Gson-mapped VIP recharge data: three activited_* color strings and a titlebg value for styling,
 * plus a list of VipList offers.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipRecharge implements Serializable {

    @SerializedName("activited_color")
    public String activited_color;
    @SerializedName("activited_bgcolor")
    public String activited_bgcolor;
    @SerializedName("activited_border_color")
    public String activited_border_color;
    @SerializedName("viplist")
    public List<VipList> viplist;
    @SerializedName("titlebg")
    public String titlebg;

    /**
     * One offer. price and price_text are both strings and are stored independently, with no
     * conversion between them, and title_color pairs with title.
     */
    public static class VipList implements Serializable {

        @SerializedName("icon")
        public String icon;
        @SerializedName("title")
        public String title;
        @SerializedName("title_color")
        public String title_color;
        @SerializedName("target")
        public String target;
        @SerializedName("price_text")
        public String price_text;
        @SerializedName("price")
        public String price;
        @SerializedName("description")
        public String description;

    }
}
