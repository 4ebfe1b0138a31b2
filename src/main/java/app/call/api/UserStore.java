/*
 * Keeps FriendMsgCount records in the in-memory Realm from RealmManager. getUser finds one by its
 * userid field and returns a detached copy or null. saveUser inserts or replaces it
 * asynchronously, and deleteUser calls the record's own cascadeDelete.
 */
package app.call.api;

import androidx.annotation.NonNull;

import app.data.model.FriendMsgCount;

import app.call.model.delete.RealmManager;

import io.realm.Realm;

/**
 * 已存储的用户信息
 */
public class UserStore {

    public static FriendMsgCount getUser(String userId) {
        Realm realm = RealmManager.getInMemRealm();
        FriendMsgCount profile = realm.where(FriendMsgCount.class)
                .equalTo("userid", userId).findFirst();
        if (profile != null) {
            return realm.copyFromRealm(profile);
        }
        return profile;
    }

    /**
     * 异步存储
     */
    public static void saveUser(@NonNull final FriendMsgCount user) {
        // The write is asynchronous, so a getUser call made right after it may not see the change
        // yet.
        RealmManager.getInMemRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(user);
            }
        });
    }

    /**
     * 级联删除用户信息
     */
    public static void deleteUser(@NonNull FriendMsgCount user) {
        user.cascadeDelete();
    }

}
