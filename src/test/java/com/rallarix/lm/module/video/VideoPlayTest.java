/*
 * Runs the app from its launcher to the main screen's Dynamic tab against a local server, then
 * checks the video user list, the tab's buttons and the full-screen player. startOnDynamicTab is
 * the shared entry point: it starts StartActivity, takes the intent that activity started, adds
 * the tab position, builds MainActivity, and waits until the list fragment's adapter has data.
 * videoPage looks that fragment up again inside the VideoFragment tab each time it is called. The
 * last test skips the launcher: it seeds the DataCache video list and the saved screening filters,
 * then opens the player on the last cached item.
 */
package com.rallarix.lm.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.StartActivity;
import com.rallarix.lm.module.blogs.BlogNewsActivity;
import com.rallarix.lm.module.blogs.PostImgDynamicActivity;
import com.rallarix.lm.module.home.HomeJobsTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.call.model.delete.DataCache;
import app.data.model.Friend;
import app.player.VideoPlayer;
import app.presenter.LoggedInServer;
import e.v.a.b.d.multiitem.MultiItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Dynamic tab's video list from the app's start: it shows its users, and a tap on a user with a video opens the full-screen player on that video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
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

    /**
     * Looks for the VideoFragment tab among the main activity's fragments, then for the list among
     * that tab's child fragments, and returns null until both exist, so callers poll it.
     */
    private static NewFriendVideoListFragment videoPage(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof VideoFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof NewFriendVideoListFragment) return (NewFriendVideoListFragment) f;
                }
            }
        }
        return null;
    }

    /** the launcher, routed to the main screen, opened on the Dynamic tab (second) once its list has loaded */
    private MainActivity startOnDynamicTab() {
        // The launch intent comes from the package manager, so the app starts the way the launcher
        // would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        // StartActivity starts the next screen later; peek waits for that intent without taking
        // it.
        LoggedInServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity takes that intent, and position 1 selects the second tab.
        Intent toMain = shadowOf(app).getNextStartedActivity().putExtra(MainActivity.EXTRA_TAB_POSITION, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // All three checks are needed, because the fragment can exist before its adapter, and the
        // adapter can exist before any data arrives.
        LoggedInServer.waitFor(() -> videoPage(main) != null && NewFriendVideoListFragment.adapterOf(videoPage(main)) != null
                && !NewFriendVideoListFragment.adapterOf(videoPage(main)).getData().isEmpty());
        return main;
    }

    @Test
    public void theDynamicTabShowsItsUsersAndItsButtonsOpenThePostAndNewsScreens() {
        MainActivity main = startOnDynamicTab();
        View screen = main.getWindow().getDecorView();
        // The whole window is measured and laid out at 1080 by 1920 so that the list and its rows
        // get real heights.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // the list fills the page under the tabs, its first users drawn
        RecyclerView list = videoPage(main).mFriendRecycleView;
        // A height of more than half of 1920 shows the list fills the page under the tabs rather
        // than wrapping its rows.
        assertTrue(list.getHeight() > 960);
        assertTrue(list.getChildCount() > 1 && list.getChildAt(0).getHeight() > 0);

        VideoFragment tab = (VideoFragment) videoPage(main).getParentFragment();
        // Launches recorded so far are cleared, so the next read returns the one the button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        // The clock moves on one second before each click, so the two clicks are a second apart.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tab.btn_send.performClick();
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PostImgDynamicActivity.class.getName(), post.getComponent().getClassName());
        // The post screen must be opened with type 2.
        assertEquals(2, post.getIntExtra("type", -1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tab.ll_news_tips.performClick();
        assertEquals(BlogNewsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnAUsersVideoPlaysItFullScreen() {
        MainActivity main = startOnDynamicTab();
        NewFriendVideoListFragment page = videoPage(main);
        // a list cached by an earlier filtered request shows first; the server's list, with videos, follows
        LoggedInServer.waitFor(() -> NewFriendVideoListFragment.adapterOf(page).getData().stream().anyMatch(user -> user.content.realmGet$avatar_video() != null));
        // waitFor has shown that at least one user has a video, so the loop below stops inside the
        // list at the first such user.
        List<MultiItem> users = NewFriendVideoListFragment.adapterOf(page).getData();
        int row = 0;
        while (users.get(row).content.realmGet$avatar_video() == null) row++;

        // Adapter positions count the header rows first, so the header count is added to the data
        // index to tap the right row.
        HomeJobsTest.tapRow(page.mFriendRecycleView, row + NewFriendVideoListFragment.adapterOf(page).getHeaderLayoutCount());
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The recorded intent is built into a real activity so that its pager can be checked.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // the page starts playing 100 ms after it is laid out
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        LoggedInServer.waitFor(() -> VideoPlayer.getInstance().getPlayer() != null && VideoPlayer.getInstance().getPlayer().isPlaying());
        // The pager opens on the data index without the headers, so the player and the list count
        // items the same way.
        assertEquals(row, player.viewPager2.getCurrentItem());
        assertTrue(VideoPlayer.getInstance().getPlayer().isPlaying());
    }

    @Test
    public void theNextPageKeepsTheSavedScreeningFilters() {
        // Screening is saved as on, video verification as off, and a city is stored; the items
        // fetched later should carry that city.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_SCREEN, true);
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, false);
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_CITY, "上海");
        List<MultiItem> videos = new ArrayList<>();
        // Twenty empty users fill the cache, so position 19 is the last item.
        for (int i = 0; i < 20; i++) {
            MultiItem item = new MultiItem();
            item.content = new Friend();
            videos.add(item);
        }
        // The player reads this same list object from DataCache, so any items it appends show up
        // in videos.
        DataCache.getInstance().setVideoList(videos);
        // the last page of the cached list asks for more, from the start of the server's list
        Robolectric.buildActivity(VideoPlayActivity.class, new Intent(app, VideoPlayActivity.class)
                .putExtra("VideoPlayposition", 19).putExtra("offset", 0).putExtra("tabname", "video")).setup();
        // The test polls until the list grows past the 20 seeded items.
        LoggedInServer.waitFor(() -> videos.size() > 20);
        assertTrue(videos.size() > 20);
        // Only the appended items came from the server, and each must carry the saved city, which
        // shows that the request kept the filter.
        for (MultiItem added : videos.subList(20, videos.size())) {
            assertEquals("上海", added.content.realmGet$city());
        }
    }
}
