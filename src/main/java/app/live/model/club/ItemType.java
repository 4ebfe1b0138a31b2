/*
 * Pairs an int type with a title; FollowType supplies codes 1 to 3 and the follow and fans labels.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class ItemType {
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;

    /**
     * The arguments come in the order type, then title, which is the reverse of the field order.
     */
    public ItemType(int type, String title) {
        this.type = type;
        this.title = title;
    }


    public static interface FollowType {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        public String LABEL_FOLLOW = "关注";
        public String LABEL_FANS = "粉丝";
    }
}
