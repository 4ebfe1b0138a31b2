/*
 * Groups an inbox reply: a total unread count, kept as a string, and the ChatContact items, all
 * storable in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class MessageBox extends RealmObject {
    @SerializedName("total_unreadmsgnum")
    public String total_unreadmsgnum;
    @SerializedName("items")
    public RealmList<ChatContact> items;
}
