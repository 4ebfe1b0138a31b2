/*
 * Caches one tab's friend search results in Realm, keyed by tab, with a timestamp, the friend list
 * and a floating ad. cascadeDelete first lets each friend delete its own children, then removes
 * the friend rows, and finally removes this result.
 */
package app.data.model;

import app.call.model.delete.Deletable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SearchResult extends RealmObject implements Deletable {

    /**
     * Gson skips this field when Expose filtering is on; as the primary key, it allows one cached
     * result per tab.
     */
    @Expose(serialize = false, deserialize = false)
    @PrimaryKey
    public String tab;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("data")
    public RealmList<Friend> friendList;

    /**
     * 随机飘屏广告
     */
    @SerializedName("float_ad")
    public FloatAdInfo floatAd;

    public SearchResult() {
    }

    @Override
    public void cascadeDelete() {
        if (friendList != null) {
            // Each friend cascades before deleteAllFromRealm, because after that call the friends
            // can no longer be read; null entries are skipped.
            for (int i = 0; i < friendList.size(); i++) {
                Friend friend = friendList.get(i);
                if (friend != null) {
                    friend.cascadeDelete();
                }
            }
            friendList.deleteAllFromRealm();
        }
        this.deleteFromRealm();
    }

    public FloatAdInfo realmGet$floatAd() {
        return floatAd;
    }

    public RealmList<Friend> realmGet$friendList() {
        return friendList;
    }

    public void realmSet$tab(String tab) {
        this.tab = tab;
    }
}
