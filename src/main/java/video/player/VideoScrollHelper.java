package video.player;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.mvideoplayer.SingleVideoView;

public class VideoScrollHelper implements VideoPlayerManager.PlaybackListener {
    /**
     * Data position of the item now playing; together with currentVideoView it prevents restarting
     * the same video.
     */
    private int currentPosition;
    private int firstPosition;
    /**
     * Header count from the adapter, refreshed on each idle scroll and added to data positions
     * when finding view holders.
     */
    private int headerCount;
    private BaseQuickAdapter adapter;
    private SingleVideoView currentVideoView;
    private RecyclerView recyclerView;
    private int lastPosition;
    private int itemCount;

    /**
     * Reads the adapter as a BaseQuickAdapter and registers with the shared manager. This replaces
     * any listener registered before, so only the latest helper gets completion and error
     * callbacks.
     */
    public VideoScrollHelper(RecyclerView recyclerView, int resId) {
        this.recyclerView = recyclerView;
        this.videoViewId = resId;
        this.adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        VideoPlayerManager.getInstance().setController(this);
    }

    /**
     * Hides and empties the view but keeps the reference; releaseCurrentVideo also clears it.
     */
    private void removeCurrentVideo() {
        if (currentVideoView != null) {
            currentVideoView.removeAllViews();
            currentVideoView.setVisibility(View.GONE);
        }
    }

    private void playVideoView(SingleVideoView view, String url) {

        if (view == null)
            return;
        // An item without a url is hidden, and the search moves on to the next visible item after
        // firstPosition.
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
            view.removeAllViews();
            playVisibleVideo(firstPosition);
            return;
        }
        removeCurrentVideo();
        currentVideoView = view;
        view.playWithType(url, 0);
        // Only onScrollIdle reaches this, with the first visible item, so that is the position
        // recorded.
        currentPosition = firstPosition;
    }

    private int videoViewId;

    // plays the first item after the given position that has a video url
    private void playVisibleVideo(int position) {
        try {

            // At most itemCount items are tried, starting one past the given position. For
            // example, after setRange(3, 6) itemCount is 4, and playVisibleVideo(3) checks
            // positions 4 to 7.
            for (int i = 0; i < itemCount; i++) {
                position++;
                BaseViewHolder holder = (BaseViewHolder) recyclerView
                    .findViewHolderForAdapterPosition(headerCount + position);
                // Items not laid out on screen have no view holder and are skipped.
                if (holder == null)
                    continue;
                SingleVideoView player = holder.getView(videoViewId);
                if (player == null)
                    continue;
                String url = getVideoUrl(player);
                if (TextUtils.isEmpty(url)) {
                    player.setVisibility(View.GONE);
                    continue;
                }
                // The same view at the same position is already playing, so it is left alone.
                if (currentVideoView != null && currentVideoView == player && currentPosition == position) {
                    return;
                }
                removeCurrentVideo();
                currentVideoView = player;
                player.playWithType(url, 0);
                currentPosition = position;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The url is the tag's string form; an untagged view counts as having no video.
     */
    private String getVideoUrl(SingleVideoView view) {
        if (view.getTag() == null) {
            return "";
        }
        return view.getTag().toString();
    }

    /**
     * After this, onScrollIdle returns early because the adapter and list are null.
     */
    public void clearReferences() {
        currentVideoView = null;
        recyclerView = null;
        adapter = null;

    }

    /**
     * A last position of 0 counts as an empty range; otherwise both ends are inclusive, e.g. (2,
     * 5) gives 4 items.
     */
    public void setRange(int firstVisibleItem, int lastVisibleItem) {
        this.firstPosition = firstVisibleItem;
        this.lastPosition = lastVisibleItem;
        itemCount = lastVisibleItem == 0 ? 0 : (lastVisibleItem - firstVisibleItem) + 1;
    }

    /**
     * Clears the finished video, then searches onward from its position, so playback advances down
     * the visible list.
     */
    private void releaseCurrentVideo() {
        if (currentVideoView != null) {
            currentVideoView.removeAllViews();
            currentVideoView.setVisibility(View.GONE);
            currentVideoView = null;
        }
        playVisibleVideo(currentPosition);
    }

    public void onScrollIdle(int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the choice is made only after scrolling has
        // settled.
        if (newState == 0) {
            try {
                if (adapter == null || recyclerView == null) {
                    return;
                }
                int headerLayoutCount = adapter.getHeaderLayoutCount();
                this.headerCount = headerLayoutCount;
                BaseViewHolder holder = (BaseViewHolder) recyclerView
                    .findViewHolderForAdapterPosition(firstPosition + headerLayoutCount);
                if (holder == null) {
                    return;
                }
                SingleVideoView view = holder.getView(videoViewId);
                if (view == null) {
                    return;
                }
                // Keeps an already playing first item running instead of restarting it on every
                // idle.
                if (currentVideoView != null && currentVideoView == view && currentPosition == firstPosition) {
                    return;
                }
                String url = getVideoUrl(view);
                playVideoView(view, url);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Also clears currentVideoView, so a later resumeVideo has nothing to restart.
     */
    public void pauseVideo() {
        if (currentVideoView != null) {
            currentVideoView.stop();
            currentVideoView = null;
        }
    }

    public void resumeVideo() {
        if (currentVideoView != null) {
            String url = getVideoUrl(currentVideoView);

            if (!TextUtils.isEmpty(url)) {
                // Restarts from offset 0 using the url in the view's tag.
                currentVideoView.startPlayback(url, 0);
            }
        }
    }

    private long savedProgress;

    @Override
    public void savePosition(long progress) {
        // Stores the position the manager reports when it pauses playback.
        savedProgress = progress;
    }

    @Override
    public void onCompletion() {
        // Completion and errors both advance to the next visible item with a video.
        releaseCurrentVideo();
    }

    @Override
    public void onError() {
        releaseCurrentVideo();
    }

    @Override
    public void onPrepared3() {

    }

    @Override
    public void onInfo3() {

    }
}
