/*
 * Badge details read by Gson; every field is a String, including level and value, so numbers
 * arrive as text and are null when their key is missing.
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

public class BadgeInfo {

    //勋章名称
    @SerializedName(value = "name")
    public String badgeName;
    //时长
    @SerializedName(value = "value")
    public String badgeValue;
    //等级
    @SerializedName(value = "level")
    public String badgeLevel;
    //图片地址
    @SerializedName(value = "icon")
    public String iconUrl;
    //小图
    @SerializedName(value = "icon_s")
    public String smallIconUrl;
}
