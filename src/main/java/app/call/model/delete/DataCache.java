/*
 * Keeps one in-memory copy each of the stored LoginInfo, UserInfo2, InitConfig and ImageRandomList
 * records, plus a current user and a video list that live only in memory. Each getter fills its
 * field on first use by copying the first stored object out of the default Realm. Each save method
 * sets its field at once and then writes to Realm in an async transaction on a background thread.
 * saveInitConfig and saveUserInfo also store an InitConfig through saveMsgIcons inside that same
 * transaction. RealmManager.initRealm must have installed the default configuration before any of
 * these methods open a Realm.
 */
package app.call.model.delete;

import app.data.model.ImageRandomList;
import app.data.model.InitConfig;
import app.data.model.UserInfo2;
import app.data.model.LoginInfo;
import e.v.a.b.d.multiitem.MultiItem;

import io.realm.Realm;

import java.util.List;

public class DataCache {

    private static DataCache instance;
    /**
     * Holds a LoginInfo; getInitConfig or saveInitConfig fill it, and clearAll resets it to null.
     */
    private LoginInfo initConfig;
    private UserInfo2 userInfo;
    private UserInfo2 currentUser;
    private InitConfig msgIconInfo;
    private List<MultiItem> videoList;
    private ImageRandomList userSetting;

    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                // The second null check runs under the class lock, so two threads that both saw
                // null at once do not each build an instance.
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the stored objects and clears the matching cached copies inside one synchronous
     * transaction; currentUser, videoList and userSetting are left as they are.
     */
    public void clearAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // delete(Class) removes every stored object of that class, so the next getter call
                // finds none and returns null.
                realm.delete(LoginInfo.class);
                realm.delete(UserInfo2.class);
                realm.delete(InitConfig.class);
                initConfig = null;
                userInfo = null;
                msgIconInfo = null;
            }
        });
        realm.close();
    }

    public void setCurrentUser(UserInfo2 user) {
        currentUser = user;
    }

    public UserInfo2 getCurrentUser() {
        return currentUser;
    }

    public void setVideoList(List<MultiItem> videoList) {
        this.videoList = videoList;
    }

    public List<MultiItem> getVideoList() {
        return videoList;
    }

    public ImageRandomList getUserSetting() {
        // A null field means either not loaded yet or nothing stored; while the store is empty,
        // every call queries Realm again.
        if (userSetting == null) {
            Realm realm = Realm.getDefaultInstance();
            ImageRandomList c = realm.where(ImageRandomList.class).findFirst();
            if (c != null) {
                // copyFromRealm gives a detached object that stays readable after realm.close
                // below, whereas the managed result c becomes invalid once the instance closes.
                userSetting = realm.copyFromRealm(c);
            }
            realm.close();
        }
        return userSetting;
    }

    public void saveUserSetting(final ImageRandomList setting) {
        // The cache changes before the async write commits, so getUserSetting returns the new
        // value at once. A null setting clears the cache but leaves the stored row, so a later
        // getUserSetting loads that old row again.
        userSetting = setting;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (setting == null)
                    return;
                ImageRandomList c = realm.where(ImageRandomList.class).findFirst();
                realm.insertOrUpdate(setting);
            }
        });
        // Closing here only releases this thread's instance; the queued transaction runs with its
        // own Realm, the execute parameter.
        realm.close();
    }

    public InitConfig getMsgIconInfo() {
        if (msgIconInfo == null) {
            Realm realm = Realm.getDefaultInstance();
            InitConfig c = realm.where(InitConfig.class).findFirst();
            if (c != null) {
                msgIconInfo = realm.copyFromRealm(c);
            }
            realm.close();
        }
        return msgIconInfo;
    }

    /**
     * Runs no transaction of its own and closes the Realm it opens when done, so it only writes
     * correctly when called from inside a transaction on the same thread.
     */
    private void saveMsgIcons(InitConfig info) {
        msgIconInfo = info;
        Realm realm = Realm.getDefaultInstance();
        InitConfig c = realm.where(InitConfig.class).findFirst();
        if (c != null) {
            c.cascadeDelete();
        }
        if (info != null) {
            info.getIcons();
            realm.insertOrUpdate(info);
        }
        realm.close();
    }

    public void saveMsgIconInfo(final InitConfig info) {
        // Unlike the other save methods, a null info still deletes the stored InitConfig, so both
        // the store and the cache end up empty.
        msgIconInfo = info;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                InitConfig c = realm.where(InitConfig.class).findFirst();
                if (c != null) {
                    c.cascadeDelete();
                }
                if (info != null) {
                    info.getIcons();
                    realm.insertOrUpdate(info);
                }
            }
        });
        realm.close();
    }

    public LoginInfo getInitConfig() {
        if (initConfig == null) {
            Realm realm = Realm.getDefaultInstance();
            LoginInfo c = realm.where(LoginInfo.class).findFirst();
            if (c != null) {
                initConfig = realm.copyFromRealm(c);
            }
            realm.close();
        }
        return initConfig;
    }

    public void saveInitConfig(final LoginInfo config) {
        initConfig = config;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (config == null)
                    return;
                // This runs on the async transaction's background thread, the case the
                // saveMsgIcons comment relies on; it also replaces msgIconInfo with the sysinit
                // object from that thread.
                saveMsgIcons(config.realmGet$sysinit());
                realm.insertOrUpdate(config);
            }
        });
        realm.close();
    }

    public UserInfo2 getUserInfo() {
        if (userInfo == null) {
            Realm realm = Realm.getDefaultInstance();
            UserInfo2 i = realm.where(UserInfo2.class).findFirst();
            if (i != null) {
                userInfo = realm.copyFromRealm(i);
            }
            realm.close();
        }
        return userInfo;
    }

    public void saveUserInfo(final UserInfo2 info, final InitConfig config) {
        userInfo = info;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserInfo2 i = realm.where(UserInfo2.class).findFirst();
                if (i != null) {
                    i.cascadeDelete();
                }
                realm.insertOrUpdate(info);
                // A null config leaves the stored InitConfig and msgIconInfo untouched; only the
                // user row is replaced.
                if (config != null) {
                    saveMsgIcons(config);
                }
            }
        });
        realm.close();
    }

}
