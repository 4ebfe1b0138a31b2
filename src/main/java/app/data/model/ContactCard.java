/*
 * Holds a user's contact card, with qq_number, wx_number, mobile and address, read by Gson from
 * JSON and storable in Realm; every value, including the ids and is_card, is a string.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ContactCard extends RealmObject {
    @SerializedName("id")
    public String id;
    @SerializedName("userid")
    public String userid;
    @SerializedName("qq_number")
    public String qq_number;
    @SerializedName("wx_number")
    public String wx_number;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("address")
    public String address;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("is_card")
    public String is_card;
}
