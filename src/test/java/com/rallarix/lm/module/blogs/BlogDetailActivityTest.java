/*
 * Drives the post detail screen under Robolectric against a fake logged-in backend. Each test
 * fetches a post through ApiRepository, turns its blog into JSON for the "data" extra (with
 * from_tag 0) and builds BlogDetailActivity from that intent. One test likes the post and sends a
 * comment, then waits for the counter and the comment list to change. The other removes the post's
 * media and checks that the picture list stays empty. A new LoggedInServer is started before each
 * test and stopped after it, so no server state carries from one test to the next.
 */
package com.rallarix.lm.module.blogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.call.api.ApiRepository;
import app.data.model.dynamic.BlogWrapper;
import app.presenter.LoggedInServer;
import app.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reading another user's post: one like counts, a comment is listed (BlogDetailActivity over CommentPresenter). */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailActivityTest {
    /**
     * Created in setUp and stopped in tearDown; the tests themselves only use its static waitFor.
     */
    private LoggedInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLikeCountsOnceAndACommentIsListed() {
        BlogWrapper[] post = new BlogWrapper[1];
        // The callback fills a one-slot array because a lambda cannot assign a local variable; the
        // wait below ends only once a post has arrived.
        ApiRepository.fetchLocalConfig("5002").subscribe((wrapper, error) -> post[0] = wrapper);
        LoggedInServer.waitFor(() -> post[0] != null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class)
                .putExtra("data", GsonUtils.toJson(post[0].blog)).putExtra("from_tag", 0);
        BlogDetailActivity detail = Robolectric.buildActivity(BlogDetailActivity.class, open).setup().get();
        // The fetched post starts with no likes, so the counter reads "0" before the tap.
        assertEquals("0", detail.tv_praise.getText().toString());

        detail.tv_praise.performClick();
        // The like is answered by the server asynchronously, so the test polls the counter text
        // instead of asserting straight after the click.
        LoggedInServer.waitFor(() -> "1".contentEquals(detail.tv_praise.getText()));
        assertEquals("1", detail.tv_praise.getText().toString());

        // what the comment bar hands on when the user sends a line
        detail.sendComment("好看", null);
        LoggedInServer.waitFor(() -> detail.rv_comment.getAdapter().getItemCount() > 0);
        assertTrue(detail.rv_comment.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aTextOnlyPostOpens() {
        BlogWrapper[] post = new BlogWrapper[1];
        ApiRepository.fetchLocalConfig("5002").subscribe((wrapper, error) -> post[0] = wrapper);
        LoggedInServer.waitFor(() -> post[0] != null);
        // words only: no video and no picture list
        post[0].blog.video_url = "";
        // Clearing both the video URL and the picture list before the post is serialised gives the
        // screen a post with no media at all.
        post[0].blog.realmSet$picturelist(null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class)
                .putExtra("data", GsonUtils.toJson(post[0].blog)).putExtra("from_tag", 0);
        BlogDetailActivity detail = Robolectric.buildActivity(BlogDetailActivity.class, open).setup().get();
        assertEquals(0, detail.rv_list.getAdapter().getItemCount());
    }
}
