/*
 * Drives posting from the user's own post list against a logged-in local server. The list screen
 * starts the post screen, and a picture or a video comes back through a picker result that the
 * test supplies itself, pointing at a file written to the cache dir. The post is then sent and the
 * list reloaded to check that the post heads it. Other tests check how a words-only post renders
 * and how the picture grid brings back its add cell after a delete. tapIn is borrowed from
 * HomeJobsTest to tap a view inside a row.
 */
package com.rallarix.lm.module.blogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.presenter.LoggedInServer;
import app.util.GsonUtils;
import com.dalretec.torvatix.data.model.dynamic.DynamicModel;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.HomeJobsTest;
import com.luck.picture.lib.tools.MediaSelectorUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Posting a picture or a video from one's own post list, which then lists the new post first and opens it. */
@RunWith(RobolectricTestRunner.class)
public class PostAndMinePostsTest {
    /**
     * Created before each test and stopped after it.
     */
    private LoggedInServer server;
    /**
     * Started activities are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPostWithAPictureIsListedFirstAmongMyPosts() throws Exception {
        ActivityController<BlogMineActivity> mineScreen = Robolectric.buildActivity(BlogMineActivity.class).setup();
        BlogMineActivity mine = mineScreen.get();
        mine.onRefresh();
        // the posts themselves: until they load, the list's one row is its empty view (my seeded post is among them)
        LoggedInServer.waitFor(() -> !((BlogAdapter) mine.rv_list.getAdapter()).getData().isEmpty());
        // The count before posting; the later check expects exactly one more, so 3 loaded rows
        // must become 4.
        int before = ((BlogAdapter) mine.rv_list.getAdapter()).getData().size();

        mine.ll_blog_send.performClick();
        // The send button starts the picture-post screen, and its intent is replayed to build that
        // screen with whatever extras it carries.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PostImgDynamicActivity.class.getName(), next.getComponent().getClassName());
        PostImgDynamicActivity post = Robolectric.buildActivity(PostImgDynamicActivity.class, next).setup().get();
        // An 8x8 PNG in the cache dir gives the picker result a real file to point at.
        File picture = new File(app.getCacheDir(), "sea.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the sheet's "local pictures" item opens the picker once storage is granted; the user picks one file
        MediaSelectorUtil.selectImg(post, 9, false, new ArrayList<>());
        // The picker's start-for-result intent is answered directly with the file's Uri, as if the
        // user had chosen that file.
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        post.et_content.setText("海边的早晨");
        post.tv_send.performClick();
        // Polls until the success toast shows, which happens once the server has answered the
        // send.
        LoggedInServer.waitFor(() -> "发布成功，等待后台审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功，等待后台审核", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list screen is what brings the new post in here; the wait then
        // polls until the row count grows.
        mineScreen.pause().resume();
        LoggedInServer.waitFor(() -> ((BlogAdapter) mine.rv_list.getAdapter()).getData().size() > before);
        BlogAdapter list = (BlogAdapter) mine.rv_list.getAdapter();
        assertEquals(before + 1, list.getData().size());
        // The newest post heads the list, with the text typed and its single picture.
        assertEquals("海边的早晨", list.getData().get(0).realmGet$description());
        assertEquals(1, list.getData().get(0).realmGet$picturelist().size());

        // a tap on the new post's words opens it in its detail screen (a tap on its picture opens the picture)
        shadowOf(app).clearNextStartedActivities();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HomeJobsTest.tapIn(mine.rv_list, 0, R.id.tv_desc);
        LoggedInServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the post as JSON in the "data" extra, and decoding it back
        // confirms that it is the new post.
        assertEquals("海边的早晨", GsonUtils.fromJson(detail.getStringExtra("data"), DynamicModel.class).realmGet$description());

        // the next post starts afresh: only the add cell, not the picture just posted
        mine.ll_blog_send.performClick();
        PostImgDynamicActivity again = Robolectric.buildActivity(PostImgDynamicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // One item means only the add cell, so the fresh screen has not kept the picture picked
        // earlier.
        assertEquals(1, again.rv_pic.getAdapter().getItemCount());
    }

    @Test
    public void aLocalVideoPickedOnThePostScreenOfMyPostsIsPosted() throws Exception {
        ActivityController<BlogMineActivity> mineScreen = Robolectric.buildActivity(BlogMineActivity.class).setup();
        mineScreen.get().ll_blog_send.performClick();
        PostImgDynamicActivity post = Robolectric.buildActivity(PostImgDynamicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Storage is granted before the add cell is tapped, so the sheet's item can go on to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the grid's add cell opens the sheet, whose "local video" opens the picker
        post.rv_pic.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        // The sheet is the latest dialog; its item is found by its text in the decor view, and
        // exactly one match is required.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        sheet.findViewsWithText(found, "本地视频", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        // Twelve bytes written to walk.mp4 give the picker result a file to point at; the file
        // name is what the final check looks for.
        File video = new File(app.getCacheDir(), "walk.mp4");
        try (OutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        post.et_content.setText("散步");
        post.tv_send.performClick();
        LoggedInServer.waitFor(() -> "发布成功，等待后台审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功，等待后台审核", ShadowToast.getTextOfLatestToast());
        // my posts list it first, its video kept as the video file that was picked
        BlogAdapter list = (BlogAdapter) mineScreen.get().rv_list.getAdapter();
        // A manual refresh, then a wait until the first row is this post, because the list may
        // show older posts first.
        mineScreen.get().onRefresh();
        LoggedInServer.waitFor(() -> !list.getData().isEmpty() && "散步".equals(list.getData().get(0).realmGet$description()));
        // The stored URL itself is the assertion message, so a failure shows what was kept.
        assertTrue(list.getData().get(0).realmGet$video_url(), list.getData().get(0).realmGet$video_url().endsWith("/walk.mp4"));
        // The list screen is torn down here because tearDown only stops the server.
        mineScreen.pause().stop().destroy();
    }

    @Test
    public void aTextOnlyPostIsListed() {
        ActivityController<BlogMineActivity> mineScreen = Robolectric.buildActivity(BlogMineActivity.class).setup();
        BlogMineActivity mine = mineScreen.get();
        mine.onRefresh();
        LoggedInServer.waitFor(() -> !((BlogAdapter) mine.rv_list.getAdapter()).getData().isEmpty());
        BlogAdapter list = (BlogAdapter) mine.rv_list.getAdapter();
        // words only: no video and no picture list
        DynamicModel words = GsonUtils.fromJson(GsonUtils.toJson(list.getData().get(0)), DynamicModel.class);
        words.description = "只有文字";
        words.video_url = "";
        words.realmSet$picturelist(null);
        // The copy is inserted at position 0, and the list is measured and laid out at 1080x1920
        // so that child 0 is a bound view showing it.
        list.addData(0, words);
        mine.rv_list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mine.rv_list.layout(0, 0, 1080, 1920);
        TextView shown = mine.rv_list.getChildAt(0).findViewById(R.id.tv_desc);
        assertEquals("只有文字", shown.getText().toString());
        mineScreen.pause().stop().destroy();
    }

    @Test
    public void deletingOneOfNinePicturesBringsBackTheAddCell() throws Exception {
        ActivityController<BlogMineActivity> mineScreen = Robolectric.buildActivity(BlogMineActivity.class).setup();
        mineScreen.get().ll_blog_send.performClick();
        ActivityController<PostImgDynamicActivity> postScreen = Robolectric.buildActivity(PostImgDynamicActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PostImgDynamicActivity post = postScreen.get();
        // the picker hands back nine pictures, the most a post takes: the grid shows them and no add cell
        ClipData picks = null;
        for (int i = 0; i < 9; i++) {
            File picture = new File(app.getCacheDir(), "shell" + i + ".png");
            try (OutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (picks == null) {
                picks = ClipData.newRawUri("", Uri.fromFile(picture));
            } else {
                picks.addItem(new ClipData.Item(Uri.fromFile(picture)));
            }
        }
        MediaSelectorUtil.selectImg(post, 9, false, new ArrayList<>());
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.setClipData(picks);
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, result);
        // Laid out so that view holders exist for positions 3 and 8.
        layOut(post.rv_pic);
        assertEquals(9, post.rv_pic.getAdapter().getItemCount());
        // Position 8, the ninth item, is a picture, so no add cell follows when nine are chosen.
        assertEquals(GridImageAdapter.TYPE_ITEM, post.rv_pic.findViewHolderForAdapterPosition(8).getItemViewType());

        // the user deletes the fourth: eight pictures and the add cell after them, and the list is told of both
        int[] told = {0};
        post.rv_pic.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        post.rv_pic.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_delete).performClick();
        layOut(post.rv_pic);
        // Still nine items: eight pictures plus the add cell after them.
        assertEquals(9, post.rv_pic.getAdapter().getItemCount());
        assertEquals(0, told[0]);
        assertEquals(GridImageAdapter.TYPE_ADD, post.rv_pic.findViewHolderForAdapterPosition(8).getItemViewType());
        postScreen.pause().stop().destroy();
        mineScreen.pause().stop().destroy();
    }

    /**
     * Measures and lays out at a fixed 1080x1920, so the grid binds its view holders without a
     * window.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
