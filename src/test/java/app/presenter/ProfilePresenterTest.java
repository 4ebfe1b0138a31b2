/*
 * Drives another user's profile two ways: first BlacklistPresenter alone, with a GiftUserView that
 * puts each callback into one queue, then the real FriendDetailsActivity built by Robolectric.
 * Each test gets a fresh LoggedInServer from setUp, and tearDown stops it. Presenter results are
 * checked in the order they arrive by taking them from the queue with next(). Screen tests instead
 * poll with LoggedInServer.waitFor until the view shows what a reply changed, then inspect the
 * started intents, dialogs and fragments.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.rallarix.baselibs.base.BaseApplication;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;
import com.rallarix.lm.module.blogs.BlogDetailActivity;
import com.rallarix.lm.module.blogs.BlogOtherActivity;
import com.rallarix.lm.module.blogs.PostImgDynamicActivity;
import com.rallarix.lm.module.home.FriendDetailsActivity;
import com.rallarix.lm.module.mine.PhotoViewActivity;
import com.rallarix.lm.module.mine.guard.GuardDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.call.api.UserRepository2;
import app.util.GsonUtils;
import app.data.model.GiftInfo;
import app.data.model.UserIdHolder;
import app.view.GiftUserView;
import app.data.model.UserInfo2;
import cn.valtaren.tim_lib.avchat.DraviNoSelectDialog;
import cn.valtaren.tim_lib.avchat.Microphone;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;
import io.reactivex.Single;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile: BlacklistPresenter as FriendDetailsActivity drives it, then the screen itself, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = Microphone.class)
public class ProfilePresenterTest {
    /**
     * Created anew in setUp and stopped in tearDown, so each test talks to its own instance.
     */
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

    /**
     * Hands the shared queue to LoggedInServer.next and returns what it yields, so each call
     * consumes one callback in arrival order.
     */
    private Object next() throws InterruptedException {
        return LoggedInServer.next(seen);
    }

    /**
     * Records each result-bearing callback into seen. Users and gift lists go in as objects;
     * follow, block, tip and error go in as tagged strings so assertEquals can tell them apart.
     * Balance, empty list, unblock and resource-id tips record nothing, so they can never be read
     * through next.
     */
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
            // The follow step of the presenter test waits for this tag, because followUser's
            // success arrives through this callback.
            seen.add("followed");
        }

        @Override
        public void blockedSuccess() {
            seen.add("blocked");
        }

        @Override
        public void onTipMsg(String msg) {
            // The prefix keeps a tip apart from the bare tags above; the report step compares
            // against the prefix plus the server's text.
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

    /**
     * One presenter goes through load, follow, greet, report and block for 30002. Each step's
     * output is read before the next call, so the queue never holds more than one step at a time.
     */
    @Test
    public void profileLoadsWithItsGiftsThenFollowGreetReportAndBlock() throws Exception {
        BlacklistPresenter presenter = new BlacklistPresenter(profileView);
        presenter.loadFriends("30002", true);
        // loadFriends yields two callbacks, the user first and then the gift list. If their order
        // swapped, the casts here and on the next line would fail.
        assertEquals("小雨2", ((UserInfo2) next()).realmGet$nickname());
        List<?> gifts = (List<?>) next();
        // The gift list for 30002 has two entries, and the first has a num of 3.
        assertEquals(2, gifts.size());
        assertEquals(3, ((GiftInfo) gifts.get(0)).num);

        presenter.followUser("30002");
        assertEquals("followed", next());
        // loadUserSettings answers through showGift; the Gift's tips field carries the text of the
        // greet step.
        presenter.loadUserSettings("30002");
        assertEquals("打招呼成功", ((Gift) next()).tips);
        presenter.startReport("30002", 1);
        assertEquals("tip 举报成功", next());
        presenter.addToBlack("30002");
        assertEquals("blocked", next());
    }

    /** a request's answer (it comes on the main looper) */
    private static <T> T await(Single<T> request) {
        List<T> done = new ArrayList<>();
        // An error fails the test as an AssertionError whose cause is the request's exception.
        request.subscribe(done::add, e -> { throw new AssertionError(e); });
        LoggedInServer.waitFor(() -> !done.isEmpty());
        return done.get(0);
    }

    /** the profile screen of friendid, once it shows the user */
    private static FriendDetailsActivity open(String friendid, String nickname) {
        FriendDetailsActivity profile = Robolectric.buildActivity(FriendDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class).putExtra("friendid", friendid)).setup().get();
        // contentEquals compares against the CharSequence that getText returns, which need not be
        // a String.
        LoggedInServer.waitFor(() -> nickname.contentEquals(profile.iv_name.getText()));
        return profile;
    }

    /**
     * Waits until the fragment manager holds a fragment of the given type, then returns the first
     * one; this is how dialogs shown as fragments are found.
     */
    private static Fragment shown(FriendDetailsActivity profile, Class<?> type) {
        LoggedInServer.waitFor(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return profile.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /**
     * Viewing 10002 must not replace the session: once that screen has loaded, the repository's
     * current user is still 10001.
     */
    @Test
    public void openingAnotherUsersProfileKeepsTheLoggedInUser() {
        open("10002", "阿悦");
        assertEquals("10001", UserRepository2.getCurrentUser().realmGet$userid());
    }

    @Test
    public void theProfilesPostsAndAlbumOpen() {
        // 10001 (one post) puts a photo in the album; 10002 opens 10001's profile
        await(UserRepository2.setAlbumPhotos("[{\"url\":\"https://files.app.example/a.jpg\",\"order\":\"1\",\"status\":\"1\"}]"));
        // saveLogin runs inside flatMap before refreshUser, so the refresh is made under the new
        // account. The album photo above was set first, while the session was still 10001's.
        await(UserRepository2.loginByPassword("13800000002", "", "pass1234", "").flatMap(login -> {
            UserRepository2.saveLogin(login);
            return UserRepository2.refreshUser(login.userid);
        }));
        FriendDetailsActivity profile = open("10001", "小林");

        // Tapping the posts row brings up rv_dynamic; the wait covers the time until that view
        // exists.
        profile.rl_dynamic.performClick();
        LoggedInServer.waitFor(() -> profile.findViewById(R.id.rv_dynamic) != null);
        RecyclerView list = profile.findViewById(R.id.rv_dynamic);
        // The list holds exactly the one post of 10001.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // a tap on the post opens it once its detail has come
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent queued, so the getNext call that follows removes exactly this
        // one.
        LoggedInServer.waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent detail = shadowOf(profile).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the post as JSON in the data extra, and that JSON contains
        // 5001.
        assertTrue(detail.getStringExtra("data").contains("5001"));
        // what the detail hands back (a new comment count here) replaces the post in the list
        DynamicModel seen = GsonUtils.fromJson(detail.getStringExtra("data"), DynamicModel.class);
        seen.comments = "7";
        // receiveResult delivers the result to the profile as if the detail screen had finished
        // with RESULT_OK, passing from_tag 0 and the edited JSON. The next line shows item 0 now
        // has 7 comments.
        shadowOf(profile).receiveResult(detail, Activity.RESULT_OK,
                new Intent().putExtra("from_tag", 0).putExtra("data", GsonUtils.toJson(seen)));
        assertEquals("7", ((DynamicModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).comments);
        // The later taps are read right after the click, without waiting on the server.
        profile.findViewById(R.id.ll_blogs).performClick();
        Intent posts = shadowOf(profile).getNextStartedActivity();
        assertEquals(BlogOtherActivity.class.getName(), posts.getComponent().getClassName());
        assertTrue(posts.getStringExtra("data").contains("5001"));
        profile.findViewById(R.id.ll_album).performClick();
        Intent album = shadowOf(profile).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), album.getComponent().getClassName());
        // The album screen receives the photo list in the dataList extra, and it holds the address
        // set at the top of the test.
        assertTrue(album.getStringExtra("dataList").contains("https://files.app.example/a.jpg"));
    }

    /**
     * The follow button's text flips to the followed label after the first tap and back after the
     * second.
     */
    @Test
    public void aSecondTapOnFollowUnfollows() {
        FriendDetailsActivity profile = open("10002", "阿悦");
        profile.mBtnFollow.performClick();
        LoggedInServer.waitFor(() -> "已关注".contentEquals(profile.mBtnFollow.getText()));
        profile.mBtnFollow.performClick();
        LoggedInServer.waitFor(() -> "关注".contentEquals(profile.mBtnFollow.getText()));
        // The follow state is read back from the server rather than the screen, which shows the
        // unfollow reached it.
        assertEquals(0, await(UserRepository2.getUserInfo("10002")).realmGet$isfollowed());
    }

    @Test
    public void theTitleBarsMoreEntryReportsTheUser() {
        FriendDetailsActivity profile = open("10002", "阿悦");
        View more = profile.findViewById(R.id.tv_title_right);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        items.getChildAt(1).performClick();
        LoggedInServer.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The sheet's two entries show 30002's per-minute rates for video and voice.
     */
    @Test
    public void theVideoButtonCallsTheUserAtTheUsersRates() {
        // a user of the home list
        FriendDetailsActivity profile = open("30002", "小雨2");
        profile.btn_video_loog.performClick();
        DraviNoSelectDialog sheet = (DraviNoSelectDialog) shown(profile, DraviNoSelectDialog.class);
        // The dialog's views can appear after the fragment is added, so the test waits for tvVideo
        // before reading it.
        LoggedInServer.waitFor(() -> sheet.tvVideo != null);
        assertEquals("视频通话（50金币/分钟）", sheet.tvVideo.getText().toString());
        assertEquals("语音通话（20金币/分钟）", sheet.tvAudio.getText().toString());
        // Both permissions are granted before the tap, so the video entry finds them in place when
        // it starts VideoCallActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        sheet.tvVideo.performClick();
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
    }

    @Test
    public void theGuardRowOpensTheGuardGiftDialog() {
        FriendDetailsActivity profile = open("10002", "阿悦");
        profile.guard_layout.performClick();
        shown(profile, GuardDialog.class);
    }

    @Test
    public void ownProfilePostsWithTheFirstCommitsPostType() {
        FriendDetailsActivity profile = open("10001", "小林");
        profile.ll_blog_send.performClick();
        Intent post = shadowOf(profile).getNextStartedActivity();
        assertEquals(PostImgDynamicActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getIntExtra("type", 0));
    }
}
