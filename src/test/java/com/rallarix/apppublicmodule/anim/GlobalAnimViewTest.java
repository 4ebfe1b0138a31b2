/*
 * Checks that a DANMU_GIFT message pushed through an in-process ImServer appears on MainActivity's
 * global animation overlay and later leaves it. The helper logs in on the IM server, starts the
 * main screen, and records every child added to the overlay's barrageView. It then has the server
 * send the message from account 1000 to user 10001 and blocks until a child appears. Each test
 * gets a fresh ImServer, which is stopped afterwards.
 */
package com.rallarix.apppublicmodule.anim;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallarix.lm.R;
import com.rallarix.lm.module.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.chat.ImServer;

/** The main screen's overlay shows the gift barrage that the system account broadcasts, until it has crossed the screen. */
@RunWith(RobolectricTestRunner.class)
public class GlobalAnimViewTest {
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        im.stop();
    }

    @Test
    public void aGiftBarrageCrossesTheMainScreen() throws Exception {
        // A copy-on-write list lets the hierarchy listener add views while ImServer.waitFor polls
        // the same list.
        List<View> shown = new CopyOnWriteArrayList<>();
        // The gift fragment begins with a comma because it is spliced in after the to_userinfo
        // object inside "info". Passing an empty string sends the message with no gift.
        ViewGroup barrage = barrageShown(",\"gift\":{\"name\":\"玫瑰\",\"src\":\"\"}", shown);
        assertEquals("小王", ((TextView) shown.get(0).findViewById(R.id.tv_nick)).getText().toString());
        // The description combines the receiver's nickname from to_userinfo with the gift name in
        // brackets.
        assertEquals("为阿悦送出一个[玫瑰]", ((TextView) shown.get(0).findViewById(R.id.tv_desc)).getText().toString());
        // Advances the main looper seven simulated seconds so the crossing animation runs out.
        // After that, the overlay is expected to have removed the child.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(0, barrage.getChildCount());
    }

    @Test
    public void aBarrageWithoutAGiftStillShowsItsSender() throws Exception {
        List<View> shown = new CopyOnWriteArrayList<>();
        barrageShown("", shown);
        // Only the sender's nickname is checked; the description of a gift-less barrage is not
        // asserted.
        assertEquals("小王", ((TextView) shown.get(0).findViewById(R.id.tv_nick)).getText().toString());
    }

    /** Logs in, opens the main screen and has the server send a gift barrage (gift part given); waits for it. */
    private ViewGroup barrageShown(String gift, List<View> shown) throws Exception {
        im.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup barrage = main.v_glob_anim.barrageView;
        // Views are kept in the list when they are added and are never dropped on removal, so
        // callers can still inspect a child that has already left the screen.
        barrage.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { shown.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        im.serverSends("1000", "10001", "{\"type\":100,\"info\":{\"cmd\":\"DANMU_GIFT\",\"from_userinfo\":{\"nickname\":\"小王\"},"
                + "\"to_userinfo\":{\"nickname\":\"阿悦\"}" + gift + "}}");
        // Blocks until the overlay has at least one child, then returns the container so the
        // caller can watch it empty.
        ImServer.waitFor(() -> !shown.isEmpty());
        return barrage;
    }
}
