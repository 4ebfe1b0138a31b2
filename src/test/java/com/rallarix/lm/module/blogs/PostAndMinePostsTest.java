package com.rallarix.lm.module.blogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.presenter.LoggedInServer;
import com.luck.picture.lib.tools.MediaSelectorUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Posting a picture from one's own post list, which then lists the new post first. */
@RunWith(RobolectricTestRunner.class)
public class PostAndMinePostsTest {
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

    @Test
    public void aPostWithAPictureIsListedFirstAmongMyPosts() throws Exception {
        ActivityController<BlogMineActivity> mineScreen = Robolectric.buildActivity(BlogMineActivity.class).setup();
        BlogMineActivity mine = mineScreen.get();
        mine.onRefresh();
        // the list itself, not the item count (which counts the empty view while the list is loading)
        LoggedInServer.waitFor(() -> ((BlogAdapter) mine.rv_list.getAdapter()).getData().size() > 0);
        int before = ((BlogAdapter) mine.rv_list.getAdapter()).getData().size();

        mine.ll_blog_send.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PostImgDynamicActivity.class.getName(), next.getComponent().getClassName());
        PostImgDynamicActivity post = Robolectric.buildActivity(PostImgDynamicActivity.class, next).setup().get();
        File picture = new File(app.getCacheDir(), "sea.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the sheet's "local pictures" item opens the picker once storage is granted; the user picks one file
        MediaSelectorUtil.selectImg(post, 9, false, new ArrayList<>());
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        post.et_content.setText("海边的早晨");
        post.tv_send.performClick();
        LoggedInServer.waitFor(() -> "发布成功，等待后台审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功，等待后台审核", ShadowToast.getTextOfLatestToast());

        mineScreen.pause().resume();
        LoggedInServer.waitFor(() -> ((BlogAdapter) mine.rv_list.getAdapter()).getData().size() > before);
        BlogAdapter list = (BlogAdapter) mine.rv_list.getAdapter();
        assertEquals(before + 1, list.getData().size());
        assertEquals("海边的早晨", list.getData().get(0).realmGet$description());
        assertEquals(1, list.getData().get(0).realmGet$picturelist().size());
    }
}
