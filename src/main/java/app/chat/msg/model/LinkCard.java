/*
 * Gson-bound link card holding title, subtitle, target and icon URL, each filled from its
 * annotated JSON key.
 */
package app.chat.msg.model;

import com.google.gson.annotations.SerializedName;

/**
 * 链接卡片实体类
 */
public class LinkCard {
    @SerializedName("title")
    public String title;
    @SerializedName("target")
    public String target;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("subtitle")
    public String subtitle;
}
