/*
 * Gson model of a tabbed purchase page: a title, a user header, and tabs that each hold a rights
 * section and a goods list. Data goes from the root into TabListDTO. Its LegalRightListDTO entries
 * hold an OpenInfoDTO with an ImageDTO, and its GoodListDTO entries carry prices. Flags such as
 * isVip, defaultCheck and checked stay strings, so callers compare text rather than booleans.
 */
package com.dalretec.torvatix.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipBuyNoInfo implements Serializable {

    @SerializedName("tab_list")
    public List<TabListDTO> tabList;
    @SerializedName("userinfo")
    public UserinfoDTO userinfo;
    @SerializedName("title")
    public String title;

    /**
     * Header user data. isVip is a string, and vipIcon gives the icon image along with its int w
     * and h values.
     */
    public static class UserinfoDTO implements Serializable {

        @SerializedName("userid")
        public String userid;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("username")
        public String username;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("is_vip")
        public String isVip;
        @SerializedName("vip_icon")
        public VipIconDTO vipIcon;

        public static class VipIconDTO implements Serializable {

            @SerializedName("h")
            public int h;
            @SerializedName("w")
            public int w;
            @SerializedName("image")
            public String image;
        }
    }

    /**
     * One tab. defaultCheck is a string flag and legalRightName names the rights list. Either list
     * is null when its key is missing from the JSON.
     */
    public static class TabListDTO implements Serializable {

        @SerializedName("tab_name")
        public String tabName;
        @SerializedName("default_check")
        public String defaultCheck;
        @SerializedName("legal_right_name")
        public String legalRightName;
        @SerializedName("legal_right_list")
        public List<LegalRightListDTO> legalRightList;
        @SerializedName("good_list")
        public List<GoodListDTO> goodList;

        public static class LegalRightListDTO implements Serializable {

            @SerializedName("id")
            public String id;
            @SerializedName("icon")
            public String icon;
            @SerializedName("status")
            public String status;
            @SerializedName("copywriting")
            public String copywriting;
            @SerializedName("open_info")
            public OpenInfoDTO openInfo;

            /**
             * Detail attached to a right: title, describe and extend texts plus an image with an
             * int width and height.
             */
            public static class OpenInfoDTO implements Serializable {

                @SerializedName("title")
                public String title;
                @SerializedName("describe")
                public String describe;
                @SerializedName("extend")
                public String extend;
                @SerializedName("image")
                public ImageDTO image;

                public static class ImageDTO implements Serializable {

                    @SerializedName("url")
                    public String url;
                    @SerializedName("w")
                    public int w;
                    @SerializedName("h")
                    public int h;
                }
            }
        }

        /**
         * One purchasable item. price stays a string, and checked is a string flag rather than a
         * boolean, so its exact text matters when comparing.
         */
        public static class GoodListDTO implements Serializable {

            @SerializedName("id")
            public String id;
            @SerializedName("icon")
            public String icon;
            @SerializedName("title")
            public String title;
            @SerializedName("subtitle")
            public String subtitle;
            @SerializedName("price")
            public String price;
            @SerializedName("target")
            public String target;
            @SerializedName("checked")
            public String checked;
        }
    }
}
