package com.dalretec.torvatix.data.model;

import e.m.d.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * VIP purchase page holding tabs, the user header and a title.
 */
public class VipBuyNoInfo implements Serializable {

    @c_2("tab_list")
    public List<TabListDTO> tabList;
    @c_2("userinfo")
    public UserinfoDTO userinfo;
    @c_2("title")
    public String title;

    /**
     * Header user data; isVip is a string, not an int flag.
     */
    public static class UserinfoDTO implements Serializable {

        @c_2("userid")
        public String userid;
        @c_2("avatar")
        public String avatar;
        @c_2("username")
        public String username;
        @c_2("nickname")
        public String nickname;
        @c_2("sub_title")
        public String subTitle;
        @c_2("is_vip")
        public String isVip;
        @c_2("vip_icon")
        public VipIconDTO vipIcon;

        /**
         * h and w are ints, read from the "h" and "w" keys.
         */
        public static class VipIconDTO implements Serializable {

            @c_2("h")
            public int h;
            @c_2("w")
            public int w;
            @c_2("image")
            public String image;
        }
    }

    /**
     * One tab with its benefit list and goods list.
     */
    public static class TabListDTO implements Serializable {

        @c_2("tab_name")
        public String tabName;
        /**
         * A string flag; this class does not read or interpret it.
         */
        @c_2("default_check")
        public String defaultCheck;
        @c_2("legal_right_name")
        public String legalRightName;
        @c_2("legal_right_list")
        public List<LegalRightListDTO> legalRightList;
        @c_2("good_list")
        public List<GoodListDTO> goodList;

        /**
         * One benefit; openInfo holds the detail content.
         */
        public static class LegalRightListDTO implements Serializable {

            @c_2("id")
            public String id;
            @c_2("icon")
            public String icon;
            @c_2("status")
            public String status;
            @c_2("copywriting")
            public String copywriting;
            @c_2("open_info")
            public OpenInfoDTO openInfo;

            /**
             * Detail content for one benefit, including an optional image.
             */
            public static class OpenInfoDTO implements Serializable {

                @c_2("title")
                public String title;
                @c_2("describe")
                public String describe;
                @c_2("extend")
                public String extend;
                @c_2("image")
                public ImageDTO image;

                /**
                 * Image url with int w and h values.
                 */
                public static class ImageDTO implements Serializable {

                    @c_2("url")
                    public String url;
                    @c_2("w")
                    public int w;
                    @c_2("h")
                    public int h;
                }
            }
        }

        /**
         * One item to buy; price and checked are strings.
         */
        public static class GoodListDTO implements Serializable {

            @c_2("id")
            public String id;
            @c_2("icon")
            public String icon;
            @c_2("title")
            public String title;
            @c_2("subtitle")
            public String subtitle;
            @c_2("price")
            public String price;
            @c_2("target")
            public String target;
            /**
             * A string flag, like defaultCheck.
             */
            @c_2("checked")
            public String checked;
        }
    }
}
