/*
 * Runs the blog presenters against a LoggedInServer whose account is me, through one Views object
 * that implements all three view interfaces and puts what each callback receives on seen. next
 * takes items off seen in order, idling the main looper while it waits. Each test therefore calls
 * a presenter and reads exactly the item it expects; callbacks that add nothing must not be waited
 * for. The tests cover publishing and deleting one's own post, the followed-users badge, and
 * comments, replies and likes on another account's post 5002.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import com.dalretec.torvatix.data.model.dynamic.BlogCommentInfo;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;
import app.data.model.dynamic.BlogWrapper;
import app.view.CommentListView;
import app.view.DynamicListView;
import app.view.PublishView;
import io.realm.RealmList;
import com.rallarix.baselibs.base.BaseApplication;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.call.api.UserRepository2;
import app.chat.ImServer;
import app.common.business.blog.focus.BlogFocusManager;
import app.data.model.UserInfo2;
import com.rallarix.apppublicmodule.msg.custommsg.ToolTipsMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Posting, reading, commenting on, replying to, liking and deleting posts, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BlogPresentersTest {
    /**
     * Built in setUp and stopped in tearDown, so each test runs against its own server and login.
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

    private Object next() throws InterruptedException {
        return LoggedInServer.next(seen);
    }

    /**
     * One instance serves every presenter. Errors from comments, lists and publishing all arrive
     * as "error " plus the text, so a test cannot tell which view reported them.
     */
    private class Views implements CommentListView, DynamicListView, PublishView {
        @Override
        public void showComments(List<BlogCommentInfo> list) {
            seen.add(list);
        }

        @Override
        public void onCommentSent() {
            seen.add("sent");
        }

        @Override
        public void showCommentError(String error) {
            seen.add("error " + error);
        }

        @Override
        public void onLikeSuccess(int position) {
            seen.add("liked");
        }

        @Override
        public void onDeleteSuccess() {
            seen.add("deleted");
        }

        @Override
        public void showDynamicList(RealmList<DynamicModel> list) {
            seen.add(list);
        }

        @Override
        public void showDynamicError(String error) {
            seen.add("error " + error);
        }

        /**
         * Adds nothing, so a like made through the dynamic list must not be followed by next.
         */
        @Override
        public void onDynamicLikeSuccess(int position) {
        }

        @Override
        public void onDynamicDeleteSuccess() {
            seen.add("deleted");
        }

        /**
         * Only the post is queued, not its wrapper or position.
         */
        @Override
        public void showDynamicDetail(BlogWrapper blog, int position) {
            seen.add(blog.blog);
        }

        @Override
        public void onUploadPicFileSuccess(String filePath, int position) {
        }

        @Override
        public void onUploadPicFileFail(String errorMsg, int position) {
        }

        @Override
        public void compressVideoFail(String errorMsg) {
        }

        @Override
        public void uploadVideoFileSuccess(String url, String imgUrl) {
        }

        @Override
        public void postBlogFail(String errorMsg) {
            seen.add("error " + errorMsg);
        }

        @Override
        public void onPublishSuccess() {
            seen.add("published");
        }

        @Override
        public void onTipMsg(String msg) {
            seen.add("tip " + msg);
        }

        @Override
        public void onTipMsg(int resId) {
        }
    }

    private final Views views = new Views();

    @Test
    public void aPostIsListedFirstAndItsAuthorCanDeleteIt() throws Exception {
        // Publishes a picture URL and no video; on success the view queues only "published".
        new MediaUploadPresenter(views).postBlog("周末去海边", "https://files.app.example/blogs/1.jpg", "");
        assertEquals("published", next());
        DynamicPresenter dynamics = new DynamicPresenter(views);
        dynamics.loadDynamicList("blogs", 0);
        // Page 0 of blogs lists the newest first, so the post just made is at index 0 with my
        // userid.
        DynamicModel newest = (DynamicModel) ((List<?>) next()).get(0);
        assertEquals("周末去海边", newest.realmGet$description());
        assertEquals(me.realmGet$userid(), newest.realmGet$userid());

        // deleteComment is given a post id here and removes the post. Afterwards 5002 is first on
        // page 0 again.
        new CommentPresenter(views).deleteComment(newest.realmGet$blogid());
        assertEquals("deleted", next());
        dynamics.loadDynamicList("blogs", 0);
        assertEquals("5002", ((DynamicModel) ((List<?>) next()).get(0)).realmGet$blogid());
    }

    /** The Dynamic tab's badge: the new posts of the users one follows, until the list of all posts has shown them. */
    @Test
    public void theNewPostsBadgeCountsTheFollowedUsersPostsNotYetListed() throws Exception {
        // Following 30002 gives one unread post; registering the callback then reports 1 without a
        // refresh call.
        ImServer.await(UserRepository2.addFollow("30002"));
        BlogFocusManager.getInstance().addCallback(new BlogFocusManager.BlogFocusCallback() {
            @Override
            public void onBlogFocusRefresh() {
            }

            @Override
            public boolean onBlogFocusUnread(int num) {
                // Returns the result of add, which is true for this unbounded queue.
                return seen.add(num);
            }

            @Override
            public void onBlogNewsUnread(ToolTipsMsg tipsMsg) {
            }
        });
        assertEquals(1, next());
        new DynamicPresenter(views).loadDynamicList("blogs", 0);
        // The listed page is taken off the queue unchecked; listing it is what brings the badge to
        // 0 on refresh.
        next();
        BlogFocusManager.getInstance().refreshUnread();
        assertEquals(0, next());
        BlogFocusManager.getInstance().release();
    }

    @Test
    public void commentReplyAndOneLikeCountOnAnothersPost() throws Exception {
        CommentPresenter comments = new CommentPresenter(views);
        // A null reply target makes a top-level comment.
        comments.sendComment("5002", null, "好看");
        assertEquals("sent", next());
        comments.loadComments("5002", 0);
        BlogCommentInfo first = (BlogCommentInfo) ((List<?>) next()).get(0);
        // The reply targets the first comment's replyto_id, then lists second, with
        // replyto_content set to the first comment's text.
        comments.sendComment("5002", first.realmGet$replyto_id(), "同感");
        assertEquals("sent", next());
        comments.loadComments("5002", 0);
        BlogCommentInfo reply = (BlogCommentInfo) ((List<?>) next()).get(1);
        assertEquals("好看", reply.realmGet$replyto_content());

        // Likes post 5002; the 0 is a list position.
        comments.likeComment("5002", 0);
        assertEquals("liked", next());
        // a second like of the same user is refused (the presenter drops the error): it doesn't count
        comments.likeComment("5002", 0);
        // The second like adds nothing to the queue, so the next item is this detail.
        new DynamicPresenter(views).loadDynamicDetail("5002", 0);
        DynamicModel post = (DynamicModel) next();
        assertEquals(1, post.realmGet$praises());
        // praises is 1 because the repeated like did not count. comments is a string in the model,
        // compared with "2" for the comment and its reply.
        assertEquals("2", post.realmGet$comments());

        // someone else's post stays
        comments.deleteComment("5002");
        // The refusal arrives as a tip, not through onDeleteSuccess, so nothing "deleted" is
        // queued.
        assertEquals("tip 只能删除自己的动态", next());
    }
}
