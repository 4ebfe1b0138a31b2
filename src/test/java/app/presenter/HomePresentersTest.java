/*
 * Runs the home presenters against a LoggedInServer, with two anonymous views that put what they
 * receive on seen, read back in order by next. showGiftPanel queues the items and then the
 * banners, so the first page yields two queue entries. The first test pages the recommend list
 * twenty at a time until a page comes back empty. The second searches with filters and greets one
 * match twice.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalretec.torvatix.data.model.gift.Gift;
import com.rallarix.baselibs.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.data.model.BannerInfo;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;
import app.data.model.UserInfo2;
import app.view.GiftListView;
import app.view.GiftSelectView;
import e.v.a.b.d.multiitem.MultiItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home list, its paging and the user search with saying hello, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomePresentersTest {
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

    private final GiftListView listView = new GiftListView() {
        @Override
        public void showGiftPanel(List<MultiItem> items, List<BannerInfo> banners, List<Friend> rank, FloatAdInfo floatAd) {
            seen.add(items);
            seen.add(banners);
        }

        @Override
        public void showGiftList(List<MultiItem> items) {
            seen.add(items);
        }

        // Anything reported here is queued as an "error " string, so the list test's casts fail on
        // it instead of passing.
        @Override
        public void onGiftSelectDone(String message, boolean refresh) {
            seen.add("error " + message);
        }

        @Override
        public void showSelectedGift(Gift gift) {
        }

        @Override
        public void showGiftSelectError(String message) {
        }

        @Override
        public void onTipMsg(String msg) {
        }

        @Override
        public void onTipMsg(int resId) {
        }
    };

    private final GiftSelectView searchView = new GiftSelectView() {
        @Override
        public void showSelectItems(List<Friend> friendList) {
            seen.add(friendList);
        }

        @Override
        public void showSelectGift(Gift gift) {
            // The hello reply arrives as a Gift whose tips carries the server's message.
            seen.add(gift);
        }

        @Override
        public void showSelectError(String errorMsg) {
            seen.add("error " + errorMsg);
        }

        @Override
        public void onSelectFail(String errorMsg) {
            seen.add("fail " + errorMsg);
        }

        @Override
        public void onTipMsg(String msg) {
        }

        @Override
        public void onTipMsg(int resId) {
        }
    };

    @Test
    public void homeListComesTwentyAPageWithItsBannersThenPagesToTheEnd() throws Exception {
        FriendListPresenter presenter = new FriendListPresenter(listView);
        // Offset 0 and tab 1 give the first page; the four empty strings leave the remaining
        // filters unset.
        presenter.loadHomeContent("recommend", false, me, 0, 1, false, "", "", "", "");
        List<?> first = (List<?>) next();
        assertEquals(20, first.size());
        // Each item's type equals my gender value.
        assertEquals(me.realmGet$gender(), ((MultiItem) first.get(0)).itemType);
        // the two banner slots of tab 1 (10 and 1); with the rank strip off they go to the drawer
        assertEquals(2, ((List<?>) next()).size());

        List<String> ids = new ArrayList<>();
        for (Object item : first) {
            ids.add(((MultiItem) item).content.realmGet$userid());
        }
        // Offset 20 continues after the first page. Every id on page two must be new and must not
        // be my own account.
        presenter.loadFriends("recommend", 20, me, 2, "", "", "", "");
        List<?> second = (List<?>) next();
        assertTrue(second.size() > 0 && second.size() < 20);
        for (Object item : second) {
            String id = ((MultiItem) item).content.realmGet$userid();
            assertTrue("page two repeats " + id, !ids.contains(id) && !id.equals(me.realmGet$userid()));
        }
        // 20 plus the second page's size is past the last row, so the list comes back empty, which
        // ends paging.
        presenter.loadFriends("recommend", 20 + second.size(), me, 2, "", "", "", "");
        assertEquals(0, ((List<?>) next()).size());
    }

    @Test
    public void searchWithNoMatchIsEmptyAndHelloGoesOnceADay() throws Exception {
        ListPresenter presenter = new ListPresenter(searchView);
        // The filters 99 and 90 match no seeded user; the list is still delivered, empty.
        presenter.loadPagedList(99, 90, "", "", "", 0, 20);
        assertEquals(0, ((List<?>) next()).size());
        // Every match must be in the given city and no older than 30, the first argument.
        presenter.loadPagedList(30, 18, "", "", "杭州", 0, 20);
        List<?> found = (List<?>) next();
        assertTrue(found.size() > 0);
        for (Object friend : found) {
            assertEquals("杭州", ((Friend) friend).realmGet$city());
            assertTrue(((Friend) friend).realmGet$age() <= 30);
        }

        String to = ((Friend) found.get(0)).realmGet$userid();
        presenter.sayHello(to);
        assertEquals("打招呼成功", ((Gift) next()).tips);
        // A second hello to the same user on the same day is refused through onSelectFail.
        presenter.sayHello(to);
        assertEquals("fail 今天已经打过招呼了", next());
    }
}
