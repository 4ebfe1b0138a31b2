/*
 * Round-trips the login reply, its init config and the user through DataCache and its Realm store.
 * Each test resets Realm and the cache first. freshCache then nulls the singleton by reflection,
 * so reads come from the store rather than from objects the cache still holds. Saving again must
 * replace single rows, and clearAll must empty both the cache and the store.
 */
package app.call.model.delete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.badge.BadgeManager;
import app.data.model.InitConfig;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import app.data.model.UserLabelInfo;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {
    /**
     * One login reply carrying the user id, a token, and an init config with two home tabs, one
     * icon and one report reason; the test swaps the token text to make a second reply.
     */
    private static final String LOGIN_REPLY = "{\"userid\":\"1001\",\"token\":\"t-1\","
            + "\"sysinit\":{\"config\":{\"livemode\":\"1\"},"
            + "\"hometab\":[{\"name\":\"recommend\",\"title\":\"Recommended\"},{\"name\":\"nearby\",\"title\":\"Nearby\"}],"
            + "\"icons\":{\"vip_1\":{\"url\":\"http://127.0.0.1/vip1.png\",\"w\":20,\"h\":10}},"
            + "\"reportlist\":[{\"content\":\"spam\",\"type\":\"1\"}]}}";

    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        RealmManager.initRealm(RuntimeEnvironment.getApplication());
        // Clears what earlier tests left, so the row counts below start from zero.
        cache().clearAll();
    }

    @Test
    public void loginUserAndConfigAreStoredReadBackReplacedAndCleared() throws Exception {
        LoginInfo login = gson.fromJson(LOGIN_REPLY, LoginInfo.class);
        cache().saveInitConfig(login);
        cache().saveUserInfo(user("Ann", "charm 1"), null);

        // a new cache (as after a restart) reads detached copies from the store
        DataCache fresh = freshCache();
        LoginInfo storedLogin = fresh.getInitConfig();
        // A different object shows the value was read back from the store rather than returned
        // from memory.
        assertNotSame(login, storedLogin);
        assertEquals("t-1", storedLogin.token);
        InitConfig config = fresh.getMsgIconInfo();
        assertEquals(2, config.realmGet$hometab().size());
        assertEquals("Nearby", config.realmGet$hometab().get(1).realmGet$title());
        assertEquals("spam", config.realmGet$reportlists().get(0).realmGet$content());
        // the icon map is not stored, the list built from it is, and it reaches the badge lookup
        config.getIcons();
        assertEquals(20, BadgeManager.getInstance().getIcon("vip_1").realmGet$w());
        assertEquals("Ann", fresh.getUserInfo().realmGet$nickname());

        // saving again replaces the single row (primary key) and drops the old user's children
        cache().saveInitConfig(gson.fromJson(LOGIN_REPLY.replace("t-1", "t-2"), LoginInfo.class));
        cache().saveUserInfo(user("Bob", "charm 2"), null);
        fresh = freshCache();
        assertEquals("t-2", fresh.getInitConfig().token);
        assertEquals("Bob", fresh.getUserInfo().realmGet$nickname());
        // One row per class shows that the primary key made the second saves overwrite. The single
        // label holding charm 2 shows that the first user's charm row was removed.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(LoginInfo.class).findAll().size());
        assertEquals(1, realm.where(InitConfig.class).findAll().size());
        assertEquals(1, realm.where(UserInfo2.class).findAll().size());
        assertEquals(1, realm.where(UserLabelInfo.class).findAll().size());
        assertEquals("charm 2", realm.where(UserLabelInfo.class).findFirst().name);

        // Afterwards even a brand-new cache finds no config, so the store itself was emptied and
        // not just the cache's fields.
        fresh.clearAll();
        assertNull(fresh.getInitConfig());
        assertNull(fresh.getUserInfo());
        assertNull(freshCache().getMsgIconInfo());
        assertEquals(0, realm.where(UserInfo2.class).findAll().size());
        realm.close();
    }

    private UserInfo2 user(String nickname, String charm) {
        // The charm object in this JSON is what the test later finds as the UserLabelInfo row.
        return gson.fromJson("{\"userid\":\"1001\",\"nickname\":\"" + nickname + "\",\"charm\":{\"name\":\""
                + charm + "\",\"level\":2}}", UserInfo2.class);
    }

    private static DataCache cache() {
        return DataCache.getInstance();
    }

    /** The cache as a new process would start it: nothing held, everything read from the store. */
    private static DataCache freshCache() throws Exception {
        // The private static field instance holds the singleton; setting it to null makes the next
        // getInstance build a new cache.
        Field instance = DataCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DataCache.getInstance();
    }
}
