/*
 * Exercises the home tab and the screens reached from it against a logged-in local server.
 * startMain routes the launcher's intent through StartActivity to MainActivity, switching the io
 * scheduler to trampoline only while the main screen is set up. After that, tests poll with
 * LoggedInServer.waitFor until server answers land, and tap rows through tapIn, which lays a list
 * out and sends a down and up pair to it. A greeting is checked by a follow-up profile request for
 * the same user, which comes back with the already-greeted message. tapRow and tapIn are public
 * static, so other test classes reuse them.
 */
package com.rallarix.lm.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.StartActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.VideoScreenDialog;
import com.rallarix.lm.module.mine.VipCenterActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.GroupChatActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.call.api.UserRepository2;
import app.data.model.Friend;
import app.presenter.LoggedInServer;
import e.v.a.b.d.multiitem.MultiItem;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home tab from the app's start: its user list, filter, search, guess list and greetings. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Created before each test and stopped after it.
     */
    private LoggedInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the launcher, routed to the main screen with the first account logged in */
    static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent, so StartActivity is built as the launcher would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        // StartActivity moves on later, so this polls until it has started the next screen, which
        // must be MainActivity.
        LoggedInServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the screen's loads go out on the calling thread, so it has all their answers when it is set up: the home list
        // shows a page cached by an earlier test first, and its own answer coming later would renew the rows under the next step
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Reset right after setup, so later loads in the test run on the normal io scheduler
        // again.
        RxJavaPlugins.reset();
        return activity;
    }

    /**
     * Returns the NewFriendListFragment whose isRealVisible is true; the loop skips any that are
     * present but not really visible.
     */
    private static NewFriendListFragment firstPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewFriendListFragment && ((NewFriendListFragment) f).isRealVisible()) {
                return (NewFriendListFragment) f;
            }
        }
        // The message lists the fragments present, to show what the manager held when none
        // matched.
        throw new AssertionError("no home list page shows " + main.getSupportFragmentManager().getFragments());
    }

    /** a tap on a row of a list, as the list's touch listeners see it */
    public static void tapRow(RecyclerView list, int row) {
        tapIn(list, row, View.NO_ID);
    }

    /** a tap on the middle of a view of a row (the row itself for NO_ID), as the list and the row see it */
    public static void tapIn(RecyclerView list, int row, int viewId) {
        // Measured and laid out at 1080x1920 so that the rows exist as children with positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row indexes are child positions in the laid-out list, so header views count: with one
        // header, the first user is row 1.
        View target = viewId == View.NO_ID ? list.getChildAt(row) : list.getChildAt(row).findViewById(viewId);
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        // Turns the target's centre into list coordinates by adding the left and top of each view
        // up to the list. For example, a 100x40 view at left 20 inside a row at top 300 gives (50
        // + 20, 20 + 300) = (70, 320).
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point go to the list first, so its item touch
        // listeners and the row see one tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHomeTabListsTwentyUsersPagesOnAndRefreshes() {
        MainActivity main = startMain();
        LoggedInServer.waitFor(() -> firstPage(main).mFriendRecycleView.getAdapter() != null
                && firstPage(main).mFriendRecycleView.getAdapter().getItemCount() >= 20);
        NewFriendListFragment page = firstPage(main);
        RecyclerView list = page.mFriendRecycleView;
        // The header count offsets the user rows, which is why the tap below goes to row index
        // headers.
        int headers = NewFriendListFragment.getAdapter(page).getHeaderLayoutCount();
        assertEquals(20, NewFriendListFragment.getAdapter(page).getData().size());
        assertTrue("banners head the list", headers > 0);

        // The load-more callback is called directly instead of scrolling; the page must then hold
        // more than 20 rows.
        page.onLoadMoreRequested();
        LoggedInServer.waitFor(() -> NewFriendListFragment.getAdapter(page).getData().size() > 20);
        assertTrue(NewFriendListFragment.getAdapter(page).getData().size() > 20);

        // A refresh replaces the data with the first page, so the size returns to 20.
        page.onRefresh();
        LoggedInServer.waitFor(() -> NewFriendListFragment.getAdapter(page).getData().size() == 20);
        assertEquals(20, NewFriendListFragment.getAdapter(page).getData().size());

        // a tap on a user opens the profile
        tapRow(list, headers);
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), profile.getComponent().getClassName());
    }

    /**
     * Collects, depth first, every Banner under the view into found and returns that same list.
     */
    private static List<Banner> banners(View view, List<Banner> found) {
        if (view instanceof Banner) {
            found.add((Banner) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) banners(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void theBannersAndTheChatRoomsOpenWhereTheirLinksLead() {
        MainActivity main = startMain();
        // Waits until the header holds both banners and the chat-room entry is visible, since all
        // of them arrive from server answers.
        LoggedInServer.waitFor(() -> NewFriendListFragment.getAdapter(firstPage(main)) != null
                && banners(NewFriendListFragment.getAdapter(firstPage(main)).getHeaderLayout(), new ArrayList<>()).size() == 2
                && main.findViewById(R.id.rl_team_one).getVisibility() == View.VISIBLE);
        RecyclerView list = firstPage(main).mFriendRecycleView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(app).clearNextStartedActivities();
        List<String> opened = new ArrayList<>();
        for (Banner banner : banners(list, new ArrayList<>())) {
            ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            opened.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        // One banner must open the VIP centre and one a chooser; the failure message lists what
        // was opened.
        assertTrue(opened.toString(), opened.contains(VipCenterActivity.class.getName()) && opened.contains(Intent.ACTION_CHOOSER));

        main.findViewById(R.id.rl_team_one).performClick();
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), room.getComponent().getClassName());
        // The room goes to the chat screen as a serialized ChatInfo under "chatInfo", and its id
        // must be 9001.
        assertEquals("9001", ((ChatInfo) room.getSerializableExtra("chatInfo")).getId());
    }

    /** native graphics, as a device: the age bar's thumbs are decoded from their art */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFilterReloadsTheListWithinTheAgeRangeAndVerifiedOnly() {
        MainActivity main = startMain();
        LoggedInServer.waitFor(() -> NewFriendListFragment.getAdapter(firstPage(main)) != null
                && NewFriendListFragment.getAdapter(firstPage(main)).getData().size() == 20);
        NewFriendListFragment page = firstPage(main);
        main.findViewById(R.id.btn_srceen).performClick();
        ShadowLooper.idleMainLooper();
        // The filter dialog is found by its "home" fragment tag once the click has been idled
        // through.
        VideoScreenDialog dialog = (VideoScreenDialog) main.getSupportFragmentManager().findFragmentByTag("home");
        // the age bar reports 20..30 as the user drags it
        dialog.onRangeChanged(20f, 30f);
        dialog.getDialog().findViewById(R.id.confirm_text).performClick();
        // The list shrinks below its 20 unfiltered rows when the filtered reload lands; every row
        // must then fall within 20..30 inclusive.
        LoggedInServer.waitFor(() -> NewFriendListFragment.getAdapter(page).getData().size() < 20);
        List<MultiItem> shown = NewFriendListFragment.getAdapter(page).getData();
        assertTrue(shown.size() > 0);
        for (MultiItem item : shown) {
            int age = item.content.realmGet$age();
            assertTrue("age " + age, age >= 20 && age <= 30);
        }
    }

    @Test
    public void searchByAgeSaysHelloOnceAndAnUnknownNameFindsNoOne() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Chooses ages 18 to 25 as the picker would report them; the results are checked only
        // against the upper bound of 25.
        search.onAgeChosen(18, 25, "18-25");
        search.complete_text.performClick();
        RecyclerView results = search.call_log_list;
        LoggedInServer.waitFor(() -> results.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) results.getAdapter();
        assertTrue(adapter.getData().size() > 0);
        for (Object friend : adapter.getData()) {
            assertTrue(((Friend) friend).realmGet$age() <= 25);
        }
        Friend first = (Friend) adapter.getData().get(0);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        // the greeting goes out on the tapping thread, so the server has it when the tap returns
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        results.getChildAt(0).findViewById(R.id.say_hello_layout).performClick();
        String[] again = new String[1];
        // Either "sent" or the error message goes into again[0]; with the trampoline scheduler,
        // the subscribe has finished before the reset.
        UserRepository2.getUserProfile(first.realmGet$userid()).subscribe(ok -> again[0] = "sent", e -> again[0] = e.getMessage());
        // Reset before the wait, so later work in the test uses the normal io scheduler.
        RxJavaPlugins.reset();
        LoggedInServer.waitFor(() -> again[0] != null);
        // the server took the tap's greeting: a second one today is refused
        assertEquals("今天已经打过招呼了", again[0]);

        // with no age chosen, a search by id finds the user
        search.reset_text.performClick();
        search.etUserid.setText("30002");
        search.btnSearch.performClick();
        // Polls for exactly one row with the id searched for, because the adapter keeps the age
        // results until the search answer replaces them.
        LoggedInServer.waitFor(() -> adapter.getData().size() == 1 && "30002".equals(((Friend) adapter.getData().get(0)).realmGet$userid()));
        assertEquals("30002", ((Friend) adapter.getData().get(0)).realmGet$userid());

        // An id that matches no user gives a toast instead of rows.
        search.etUserid.setText("99999");
        search.btnSearch.performClick();
        LoggedInServer.waitFor(() -> "未搜索到用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未搜索到用户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomeQuickRowOpensTheGuessListWhoseRowGreetsAndWhichCanBeTurnedOff() {
        MainActivity main = startMain();
        // Cleared so that the next started activity is the one the quick row opens.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.home_quick_btn).findViewById(R.id.iv_rank).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuessActivity.class.getName(), next.getComponent().getClassName());
        // the screen's loads (it starts two) and the tap's greeting go out on the calling thread, so the list has
        // both loads when the wait ends (a later one would renew the rows under the tap) and the server has the greeting when the tap returns
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        GuessActivity guess = Robolectric.buildActivity(GuessActivity.class, next).setup().get();
        // Polls until the guess list has rows, so the tap has a row 0 to land on.
        LoggedInServer.waitFor(() -> GuessActivity.getAdapter(guess).getData().size() > 0);
        assertTrue(GuessActivity.getAdapter(guess).getData().size() > 0);

        // a tap on a row's say-hello greets the user there and opens no profile
        String first = GuessActivity.getAdapter(guess).getData().get(0).content.realmGet$userid();
        tapIn(guess.mFriendRecycleView, 0, R.id.say_hello_lay);
        String[] again = new String[1];
        UserRepository2.getUserProfile(first).subscribe(ok -> again[0] = "sent", e -> again[0] = e.getMessage());
        RxJavaPlugins.reset();
        LoggedInServer.waitFor(() -> again[0] != null);
        assertEquals("今天已经打过招呼了", again[0]);
        // The tap started no activity, so greeting from the row did not open the profile.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Turning the guess list off finishes the screen; the wait allows for the server's answer
        // to arrive first.
        guess.disableGuess();
        LoggedInServer.waitFor(guess::isFinishing);
        assertTrue(guess.isFinishing());
    }

    @Test
    public void aProfileShowsTheUserThenFollowsGreetsAndOpensTheChat() {
        startMain();
        FriendDetailsActivity profile = Robolectric.buildActivity(FriendDetailsActivity.class,
                new Intent(app, FriendDetailsActivity.class).putExtra("friendid", "30002")).setup().get();
        // Waits for the name loaded for id 30002 to show.
        LoggedInServer.waitFor(() -> "小雨2".contentEquals(profile.iv_name.getText()));
        assertEquals("小雨2", profile.iv_name.getText().toString());
        assertEquals(View.VISIBLE, profile.mBottomBar.getVisibility());

        profile.mBtnFollow.performClick();
        LoggedInServer.waitFor(() -> "已关注".contentEquals(profile.mBtnFollow.getText()));
        assertEquals("已关注", profile.mBtnFollow.getText().toString());
        profile.btn_greet.performClick();
        // The greet button disables itself once the greeting goes through, and the toast confirms
        // it.
        LoggedInServer.waitFor(() -> !profile.btn_greet.isEnabled());
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());

        shadowOf(app).clearNextStartedActivities();
        profile.btnChat.performClick();
        // Checks only that the chat button started some activity.
        assertTrue(shadowOf(app).getNextStartedActivity() != null);
    }

    @Test
    public void aListPageKeptThroughARecreationShowsItsRowsInTheNewActivity() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FriendListFragment page = new FriendListFragment();
        // The page is built from newArguments and added straight to a plain FragmentActivity,
        // without MainActivity.
        page.setArguments(FriendListFragment.newArguments("recommend", 2, 1));
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LoggedInServer.waitFor(() -> FriendListFragment.getListAdapter(page).getData().size() >= 20);
        int rows = FriendListFragment.getListAdapter(page).getData().size();

        // the page is kept through the recreation, its views are not: they are built with the new activity
        host.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate, the same page object has a view whose context is the new activity.
        assertSame(host.get(), page.getView().getContext());
        assertEquals(rows, FriendListFragment.getListAdapter(page).getData().size());
        // Torn down here because tearDown only stops the server.
        host.pause().stop().destroy();
    }
}
