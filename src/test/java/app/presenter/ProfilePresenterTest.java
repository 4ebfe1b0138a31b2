package app.presenter;

import static org.junit.Assert.assertEquals;

import com.dalretec.torvatix.data.model.gift.Gift;
import com.rallarix.baselibs.base.BaseApplication;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.data.model.GiftInfo;
import app.data.model.UserIdHolder;
import app.view.GiftUserView;
import app.data.model.UserInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Another user's profile as FriendDetailsActivity drives it (BlacklistPresenter), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfilePresenterTest {
    private LoggedInServer server;
    /** what the presenters hand to their views, in order */
    private final LinkedBlockingQueue<Object> seen = new LinkedBlockingQueue<>();
    private UserInfo2 me;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
        me = server.me;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object next() throws InterruptedException {
        return LoggedInServer.next(seen);
    }

    private final GiftUserView profileView = new GiftUserView() {
        @Override
        public void getUserSuccess(UserInfo2 user) {
            seen.add(user);
        }

        @Override
        public void showUserList(List<GiftInfo> giftList) {
            seen.add(giftList);
        }

        @Override
        public void showGift(Gift gift) {
            seen.add(gift);
        }

        @Override
        public void onGiftSent() {
            seen.add("followed");
        }

        @Override
        public void blockedSuccess() {
            seen.add("blocked");
        }

        @Override
        public void onTipMsg(String msg) {
            seen.add("tip " + msg);
        }

        @Override
        public void showGiftBalance(UserIdHolder userIdHolder) {
        }

        @Override
        public void showGiftError(String errorMsg) {
            seen.add("error " + errorMsg);
        }

        @Override
        public void onGiftListEmpty() {
        }

        @Override
        public void unBlockedSuccess() {
        }

        @Override
        public void onTipMsg(int resId) {
        }
    };

    @Test
    public void profileLoadsWithItsGiftsThenFollowGreetReportAndBlock() throws Exception {
        BlacklistPresenter presenter = new BlacklistPresenter(profileView);
        presenter.loadFriends("30002", true);
        assertEquals("小雨2", ((UserInfo2) next()).realmGet$nickname());
        List<?> gifts = (List<?>) next();
        assertEquals(2, gifts.size());
        assertEquals(3, ((GiftInfo) gifts.get(0)).num);

        presenter.followUser("30002");
        assertEquals("followed", next());
        presenter.loadUserSettings("30002");
        assertEquals("打招呼成功", ((Gift) next()).tips);
        presenter.startReport("30002", 1);
        assertEquals("tip 举报成功", next());
        presenter.addToBlack("30002");
        assertEquals("blocked", next());
    }
}
