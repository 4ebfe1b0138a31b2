/*
 * Drives the photo viewer and the album tile adapter under Robolectric, and checks them only
 * through their views. The first test starts the viewer with an intent that carries a JSON item
 * list and a start position, then reads the pager and its index label. The second loads a video
 * cover through the shared loader and checks a later Glide request on the same application
 * context. The third binds three items to the tile adapter inside a laid-out list. Each test
 * builds its own activity, so no screen state passes between them.
 */
package com.rallarix.lm.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallarix.lm.R;
import com.rallarix.lm.module.mine.adapter.BlogPhotoVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import app.data.model.PlistItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.ImageLoader2;

/** The viewer as the album and chat photos open it: a JSON list of items and a start position; and the album's tiles. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void pagesTheListFromThePositionAndATapCloses() {
        // Three items with position 1 start the pager on the middle one, so the label should read
        // "2/3": the pager counts from zero and the label counts from one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("type", 2).putExtra("position", 1).putExtra("isMe", false)
                .putExtra("dataList", "[{\"src\":\"a.jpg\"},{\"src\":\"b.jpg\"},{\"src\":\"c.jpg\"}]");
        // setup() runs create, start and resume, so the pager and the label are filled before the
        // first assertion.
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_photo);
        TextView index = activity.findViewById(R.id.tv_photo_index);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        // No looper step follows, so the label must already show the new page when it is read.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
        // The click goes to the pager's last child view, and the test expects that click to finish
        // the activity.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
    }

    /** the video-cover loader's options (a frame, centre-inside) are its own: a later load on the same (application) manager does not take them */
    @Test
    public void theCoverLoadLeavesLaterLoadsOptionsAlone() {
        Context app = RuntimeEnvironment.getApplication();
        // The cover load is given a video path, a target view and a fallback picture, all on the
        // application context.
        ImageLoader2.getInstance().loadWithFallback("v.mp4", new ImageView(app), app, "a.jpg");
        // A new request built from the same application context must carry no transformation; if
        // the cover's options had been applied to the manager's defaults, isTransformationSet()
        // would be true here.
        RequestBuilder<?> later = Glide.with(app).load("b.jpg");
        assertFalse(later.isTransformationSet());
    }

    /** An item with no picture or video leaves the tiles, and the next item is drawn in its row. */
    @Test
    public void anItemWithNoMediaLeavesTheTiles() {
        // A bare Activity hosts the list, so only the adapter's own rows are drawn.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<PlistItem> items = new ArrayList<>();
        // The null source in the middle is the item with neither picture nor video, so three items
        // should give two rows.
        for (String src : new String[]{"a.jpg", null, "c.jpg"}) {
            PlistItem item = new PlistItem();
            item.src = src;
            items.add(item);
        }
        BlogPhotoVideoAdapter adapter = new BlogPhotoVideoAdapter();
        adapter.setNewData(items);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Two measure, layout and idle passes let rows bound on the first layout, and any work
        // they post, settle before the rows are counted.
        for (int pass = 0; pass < 2; pass++) {
            // An exact 400 by 4000 size leaves room for every row, so none is left out for lack of
            // space.
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 400, 4000);
            ShadowLooper.idleMainLooper();
        }
        // Two children means the null item got no row and "c.jpg" moved up into its place.
        assertEquals(2, list.getChildCount());
        for (int row = 0; row < 2; row++) {
            // Row 1 now holds "c.jpg", and it must get the same CENTER scale type as row 0.
            ImageView picture = list.getChildAt(row).findViewById(R.id.iv_view_pic);
            assertEquals(ImageView.ScaleType.CENTER, picture.getScaleType());
        }
    }
}
