package com.rallarix.lm.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallarix.lm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ImageLoader2;

/** The viewer as the album and chat photos open it: a JSON list of items and a start position. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void pagesTheListFromThePositionAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("type", 2).putExtra("position", 1).putExtra("isMe", false)
                .putExtra("dataList", "[{\"src\":\"a.jpg\"},{\"src\":\"b.jpg\"},{\"src\":\"c.jpg\"}]");
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_photo);
        TextView index = activity.findViewById(R.id.tv_photo_index);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
    }

    /** the video-cover loader's options (a frame, centre-inside) are its own: a later load on the same (application) manager does not take them */
    @Test
    public void theCoverLoadLeavesLaterLoadsOptionsAlone() {
        Context app = RuntimeEnvironment.getApplication();
        ImageLoader2.getInstance().loadWithFallback("v.mp4", new ImageView(app), app, "a.jpg");
        RequestBuilder<?> later = Glide.with(app).load("b.jpg");
        assertFalse(later.isTransformationSet());
    }
}
