/*
 * Supplies the layout and view ids that the adapter library's load-more footer uses for its
 * loading and failure states.
 */
package app.friend;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.rallarix.lm.R;

public class FriendLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.friend_top_load_more;
    }

    @Override
    public int getLoadEndViewId() {
        // Returning 0 supplies no load-end view, so the footer shows no separate end state.
        return 0;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }
}
