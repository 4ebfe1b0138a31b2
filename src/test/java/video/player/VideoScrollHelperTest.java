/*
 * A Robolectric test that builds a RecyclerView in a plain Activity, with a BaseQuickAdapter whose
 * rows are SingleVideoView slots tagged with their URL, and a header row in front. The list is
 * laid out at 400x800 so its view holders exist. Then VideoScrollHelper gets the list and the slot
 * id, and its idle handler is called directly. The assertions read the slots back by adapter
 * position and compare the child in the played slot with VideoPlayerManager's shared player.
 */
package video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.mvideoplayer.SingleVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoScrollHelperTest {

    /** Rows are found past the list's header; a row without a video is hidden and the next one plays. */
    @Test
    public void idleListPlaysFirstVisibleRowWithVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The layout id 0 is never inflated, because onCreateDefViewHolder builds each row in
        // code.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(0) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(android.view.ViewGroup parent, int viewType) {
                SingleVideoView slot = new SingleVideoView(parent.getContext());
                // The helper below is given this same id, and it finds each row's slot by it.
                slot.setId(android.R.id.primary);
                // A minimum height gives the rows a real size, so they are laid out inside the 800
                // px list.
                slot.setMinimumHeight(100);
                return createBaseViewHolder(slot);
            }

            @Override
            protected void convert(BaseViewHolder helper, String url) {
                // The URL goes in the slot's tag. The empty string marks the row that has no
                // video.
                helper.getView(android.R.id.primary).setTag(url);
            }
        };
        // The header shifts every data row down by one adapter position: "" is at 1, b.mp4 at 2,
        // c.mp4 at 3.
        adapter.addHeaderView(new TextView(activity));
        adapter.setNewData(Arrays.asList("", "/videos/b.mp4", "/videos/c.mp4"));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without this measure and layout, no view holders exist, and
        // findViewHolderForAdapterPosition would give null.
        list.layout(0, 0, 400, 800);

        VideoScrollHelper helper = new VideoScrollHelper(list, android.R.id.primary);
        helper.setRange(0, 2);
        // Called directly with the idle state, as if a scroll had just stopped.
        helper.onScrollIdle(RecyclerView.SCROLL_STATE_IDLE);

        SingleVideoView noVideo = (SingleVideoView) list.findViewHolderForAdapterPosition(1).itemView;
        SingleVideoView second = (SingleVideoView) list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, noVideo.getVisibility());
        assertEquals(1, second.getChildCount());
        // The played slot holds the one player instance that VideoPlayerManager shares.
        assertSame(VideoPlayerManager.getInstance().getPlayer(), second.getChildAt(0));
    }
}
