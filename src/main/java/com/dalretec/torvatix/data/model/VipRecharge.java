package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * VIP recharge list with its colors; the "activited" spelling must match the payload keys.
 */
public class VipRecharge implements Serializable {

    @c_2("activited_color")
    public String activited_color;
    @c_2("activited_bgcolor")
    public String activited_bgcolor;
    @c_2("activited_border_color")
    public String activited_border_color;
    @c_2("viplist")
    public List<VipList> viplist;
    @c_2("titlebg")
    public String titlebg;

    /**
     * One VIP option; prices are kept as strings.
     */
    public static class VipList implements Serializable {

        @c_2("icon")
        public String icon;
        @c_2("title")
        public String title;
        @c_2("title_color")
        public String title_color;
        @c_2("target")
        public String target;
        @c_2("price_text")
        public String price_text;
        @c_2("price")
        public String price;
        @c_2("description")
        public String description;

    }
}
