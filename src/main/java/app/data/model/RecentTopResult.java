/*
 * Stores a response in Realm that pairs the top_list entries with the header entries read from the
 * JSON data key.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecentTopResult extends RealmObject {

    @SerializedName("top_list")
    public RealmList<RecentTopInfo> top_list;

    @SerializedName("data")
    public RealmList<RecentHeaderInfo> headers;

}
