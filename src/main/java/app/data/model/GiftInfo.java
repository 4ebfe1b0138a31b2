/*
 * Gson model of a gift with its count, gift id and a separate id, name, image, integer price,
 * description and tag; it is not stored in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftInfo {

    @SerializedName("num")
    public int num;
    @SerializedName("giftid")
    public String giftId;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("price")
    public int price;
    @SerializedName("desc")
    public String desc;
    @SerializedName("tag")
    public String tag;
}
