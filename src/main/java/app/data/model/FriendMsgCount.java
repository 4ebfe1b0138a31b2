/*
 * Stores the unread message count per user in Realm, one row per userid key; cascadeDelete just
 * deletes that row.
 */
package app.data.model;

import app.call.model.delete.Deletable;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 消息未读数
 */
public class FriendMsgCount extends RealmObject implements Deletable {

    @PrimaryKey
    public String userid;

    //未读消息数
    public int number;

    @Override
    public void cascadeDelete() {
        deleteFromRealm();
    }

}
