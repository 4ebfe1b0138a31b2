/*
 * Shows one tab of home content as a grid of rows inside a pull-to-refresh container, with
 * optional image-banner or web-page headers above the rows. A full load starts from onLazyLoad,
 * onRefresh or refreshIfStale and goes to presenter.loadHomeContent; its answer returns through
 * showGiftPanel, which rebuilds the headers and replaces every row. Reaching the list end calls
 * onLoadMoreRequested, and that page returns through showGiftList, which appends rows. The load
 * paths share loadOffset, which grows by 20 per returned batch, and lastRefreshTime, which
 * refreshIfStale checks against a three-minute window. Web headers are released when the tab is
 * hidden, stopped or destroyed, and videoScrollHelper is given the fully visible row range while
 * the list scrolls.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.baselibs.pagerfragment.BasePagerFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.HomListAdapter;
import com.rallarix.lm.web.BrowserView;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import app.log.AppLog;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.util.ImageLoader2;
import app.view.GiftListView;
import app.presenter.FriendListPresenter;
import video.player.VideoScrollHelper;
import app.scheme.SchemeRouter;
import app.call.api.UserRepository2;
import app.call.model.delete.RealmManager;
import app.data.model.BannerInfo;
import app.data.model.BannerGalleryItem;
import e.v.a.b.d.multiitem.MultiItem;
import app.data.model.UserInfo2;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;
import com.youth.banner.listener.OnBannerClickListener;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FriendListFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GiftListView {

    /**
     * Bundle keys written by newArguments and read back in onCreate.
     */
    private static final String TAB_NAME_KEY = "tabName";
    private static final String SPAN_COUNT_KEY = "spanCount";
    private static final String POS_KEY = "pos";
    /**
     * Used when the argument is missing or zero; getContentView later replaces spanCount with a
     * value derived from the current user's gender.
     */
    private static final int DEFAULT_SPAN_COUNT = 2;
    private static final int DEFAULT_POS = 1;

    private String tabName;
    private int spanCount = DEFAULT_SPAN_COUNT;
    /**
     * Passed unchanged as the position argument of every presenter.loadHomeContent call.
     */
    private int position = DEFAULT_POS;
    private FriendListPresenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private HomListAdapter adapter;
    //分页量，默认是0
    private int loadOffset;
    /**
     * Containers for web-view headers, index-aligned with webHeaderItems, so refreshIfStale can
     * pair each container with its banner again after the browser views were released.
     */
    private List<FrameLayout> headerLayouts;
    /**
     * True while browser views are attached to the header containers; releaseWebViews clears it so
     * the next refreshIfStale inside the three-minute window rebuilds them.
     */
    private boolean webViewsReady;
    private List<BannerInfo> webHeaderItems;
    private List<BrowserView> browserViews;
    private UserInfo2 currentUser;
    /**
     * Keeps getContentView from building a second view tree for the same view lifecycle;
     * onDestroyView resets it.
     */
    private boolean viewCreated;
    private GridSpacingItemDecoration itemDecoration;
    /**
     * Wall-clock milliseconds of the last load request; every full or paged load sets it.
     */
    private long lastRefreshTime;
    private VideoScrollHelper videoScrollHelper;
    /**
     * Last visibility reported through onLazyLoad; onResume requires both this flag and the
     * framework's isVisible().
     */
    private boolean isVisible;

    /**
     * Static accessors let the anonymous listeners below reach private state through the enclosing
     * instance.
     */
    public static VideoScrollHelper getVideoScrollHelper(FriendListFragment fragment) {
        return fragment.videoScrollHelper;
    }

    public static HomListAdapter getListAdapter(FriendListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the value it was given, so callers can use it inline.
     */
    public static boolean setClickPending(FriendListFragment fragment, boolean clickPending) {
        fragment.clickPending = clickPending;
        return clickPending;
    }

    /**
     * Creates the video helper only when none exists, then adds a listener that forwards scroll
     * state and the fully visible data range to it.
     */
    private void initScrollListener() {
        if (videoScrollHelper == null) {
            videoScrollHelper = new VideoScrollHelper(recyclerView, R.id.videoView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int headerCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                getVideoScrollHelper(FriendListFragment.this).onScrollIdle(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The grid manager set in getContentView extends LinearLayoutManager, so this cast
                // holds for it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                headerCount = getListAdapter(FriendListFragment.this).getHeaderLayoutCount();
                // Adapter positions become data indices by subtracting the header rows, and
                // negatives clamp to 0. Example: with 2 headers and fully visible positions 3 to
                // 6, the range is 1 to 4; when nothing is fully visible (-1), both ends become 0.
                firstCompletelyPosition -= headerCount;
                lastCompletelyPosition -= headerCount;
                firstCompletelyPosition = firstCompletelyPosition > 0 ? firstCompletelyPosition : 0;
                lastCompletelyPosition = lastCompletelyPosition > 0 ? lastCompletelyPosition : 0;
                getVideoScrollHelper(FriendListFragment.this).setRange(firstCompletelyPosition, lastCompletelyPosition);
            }
        });
    }

    private boolean firstShow = true;

    /**
     * Set when a banner image or a row is tapped; the next stale check consumes it and skips one
     * reload, leaving lastRefreshTime unchanged so the check after that reloads.
     */
    private boolean clickPending = false;

    /**
     * More than 180000 ms (three minutes) since the last load means a full refresh unless a click
     * is pending. Example: a load 200 s ago gives 200000 > 180000, so onRefresh runs. Inside the
     * window, only web headers released earlier are rebuilt.
     */
    private void refreshIfStale() {
        long elapsed = System.currentTimeMillis() - lastRefreshTime;
        boolean isOutdated = elapsed > 180000L;
        if (isOutdated) {
            if (clickPending) {
                clickPending = false;
                return;
            }
            AppLog.log("onRefresh " + "onRefresh" + " " + tabName);
            onRefresh();
        } else {
            if (webViewsReady) {
                return;
            }
            AppLog.log("onRefresh " + "initWebView" + " " + tabName);
            // Without containers and items from the last renderHeaders there is nothing to
            // rebuild.
            if (headerLayouts == null || headerLayouts.isEmpty() || webHeaderItems == null) {
                return;
            }
            webViewsReady = true;
            // Bounded by the shorter list, so a mismatch in size cannot index past either one.
            for (int i = 0; i < webHeaderItems.size() && i < headerLayouts.size(); i++) {
                BannerInfo bannerInfo = webHeaderItems.get(i);
                FrameLayout layout = headerLayouts.get(i);
                if ("webview".equals(bannerInfo.realmGet$container())) {
                    initWebView(layout, bannerInfo);
                }
            }
        }
    }

    /**
     * Replaces whatever the container holds with a new full-size browser view (-1 is MATCH_PARENT)
     * that loads the banner's url. Adding it to browserViews lets releaseWebViews release it
     * later.
     */
    private void initWebView(FrameLayout layout, BannerInfo info) {
        if (browserViews == null) {
            browserViews = new ArrayList<>();
        }

        Context context = getActivity();
        BrowserView browserView = new BrowserView(new WeakReference<>(context));
        browserView.setBackgroundResource(R.drawable.common_bg_gray_round_sp);
        browserView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        browserView.loadSonicUrl(info.realmGet$url());
        layout.removeAllViews();
        layout.addView(browserView);
        browserViews.add(browserView);
    }

    /**
     * Builds the arguments onCreate reads; a spanCount of 0 is later replaced by the default.
     */
    public static Bundle newArguments(String channel, int spanCount, int pos) {
        Bundle arguments = new Bundle();
        arguments.putString(TAB_NAME_KEY, channel);
        arguments.putInt(SPAN_COUNT_KEY, spanCount);
        arguments.putInt(POS_KEY, pos);
        return arguments;
    }

    /**
     * Existing headers are removed even when the new list is empty, so an empty list leaves the
     * tab without headers. An "image" container with a non-empty gallery becomes a Banner, and a
     * "webview" container becomes a 50 dp FrameLayout with 10 dp side padding. Any other container
     * adds no header.
     */
    private void renderHeaders(List<BannerInfo> list) {
        if (this.adapter != null) {
            this.adapter.removeAllHeaderView();
        }
        if (list.isEmpty()) {
            return;
        }
        // Old browser views are released before the containers are dropped, so none stays loaded
        // outside the list.
        releaseWebViews();
        if (headerLayouts != null) {
            headerLayouts.clear();
        }

        // Set up front because each web header below gets its browser view at once.
        webViewsReady = true;
        webHeaderItems = new ArrayList<>();
        for (BannerInfo bannerInfo : list) {
            View headerView = null;
            if ("image".equals(bannerInfo.realmGet$container()) && bannerInfo.realmGet$gallery() != null && !bannerInfo.realmGet$gallery().isEmpty()) {
                headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_friend_list_banner_image, recyclerView, false);
                final BannerInfo item = bannerInfo;
                Banner banner = (Banner) headerView;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                int space = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
                marginLayoutParams.setMargins(space, space, space, 0);
                // Each gallery entry is handed to the loader as an Object and cast back to
                // BannerGalleryItem to load its src.
                banner.setIndicatorGravity(6).setBannerStyle(1).setImages(item.realmGet$gallery()).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object o, ImageView imageView) {
                        BannerGalleryItem bannerGalleryItem = (BannerGalleryItem) o;
                        ImageLoader2.getInstance().loadRounded(bannerGalleryItem.realmGet$src(), imageView, 5);
                    }
                }).start().setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Marked even for an out-of-range tap, so the next stale check skips its
                        // reload either way.
                        setClickPending(FriendListFragment.this, true);
                        // The reported position is lowered by one before indexing: a reported 1
                        // selects gallery item 0, and anything outside 0 to size-1 is ignored.
                        position -= 1;
                        if (position >= item.realmGet$gallery().size() || position < 0) {
                            return;
                        }
                        BannerGalleryItem galleryItem = item.realmGet$gallery().get(position);
                        if (galleryItem == null) {
                            return;
                        }
                        String href = galleryItem.realmGet$href();
                        SchemeRouter.route(getActivity(), href);
                    }
                });
            } else if ("webview".equals(bannerInfo.realmGet$container())) {
                webHeaderItems.add(bannerInfo);
                if (headerLayouts == null) {
                    headerLayouts = new ArrayList<>();
                }
                {
                    headerView = new FrameLayout(getActivity());
                    headerView.setPadding(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
                    headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtils.dpToPx(50.0F)));
                    headerLayouts.add((FrameLayout) headerView);
                    initWebView((FrameLayout) headerView, bannerInfo);
                }
            }
            if (headerView != null) {
                this.adapter.addHeaderView(headerView);
                this.adapter.notifyDataSetChanged();
            }
        }
        // The decoration receives the final header count after every header has been added.
        itemDecoration.setHeaderCount(this.adapter.getHeaderLayoutCount());
    }

    /**
     * The ready flag drops even when nothing is attached. Each browser view is released and each
     * container emptied, but headerLayouts itself is kept so refreshIfStale can refill the same
     * containers.
     */
    private void releaseWebViews() {
        webViewsReady = false;
        if (browserViews == null || browserViews.isEmpty()) {
            return;
        }
        for (int i = 0; i < browserViews.size(); i++) {
            BrowserView browserView = browserViews.get(i);
            browserView.release();
        }
        for (int i = 0; i < headerLayouts.size(); i++) {
            FrameLayout layout = headerLayouts.get(i);
            layout.removeAllViews();
        }
        browserViews.clear();
    }

    /**
     * Rows with no content or with itemType 0 are ignored. For other rows a click is marked
     * pending and the Friend is inserted into the in-memory Realm inside a transaction. The app
     * then routes to new_target only when that target is non-empty.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            MultiItem reportInfoMultiItem = getListAdapter(FriendListFragment.this).getItem(position);
            if (reportInfoMultiItem == null || reportInfoMultiItem.content == null || reportInfoMultiItem.itemType == 0) {
                return;
            }
            setClickPending(FriendListFragment.this, true);
            Friend reportInfo = reportInfoMultiItem.content;
            Realm inMemRealm = RealmManager.getInMemRealm();
            inMemRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(reportInfo);
                }
            });
            if (!TextUtils.isEmpty(reportInfo.realmGet$new_target())) {
                SchemeRouter.route(activity, reportInfo.realmGet$new_target());
            }
        }
    };

    /**
     * Appends one page. An empty page ends load-more, a non-empty one completes it, and a null
     * list changes neither the rows nor the load-more state. The offset grows by 20 even for an
     * empty page.
     */
    @Override
    public void showGiftList(List<MultiItem> list) {
        if (list != null) {
            this.adapter.addData(list);
            if (list.size() == 0) {
                this.adapter.loadMoreEnd();
            } else {
                this.adapter.loadMoreComplete();
            }
            loadOffset += 20;
        }
    }

    @Override
    public void showSelectedGift(Gift gift) {

    }

    @Override
    public void showGiftSelectError(String msg) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int tipMsgRes) {

    }

    /**
     * When rightScrollDirection is true, a full load runs at offset 0, and the cache preference
     * (default true) decides whether cached content may be read. Otherwise the tab only ensures a
     * scroll listener and reloads if stale. A hidden tab releases its web headers.
     */
    @Override
    public void onLazyLoad(boolean rightScrollDirection, boolean visible) {
        isVisible = visible;
        if (visible) {
            if (swipeRefreshLayout == null) {
                return;
            }
            if (rightScrollDirection) {
                lastRefreshTime = System.currentTimeMillis();
                swipeRefreshLayout.setRefreshing(true);
                initScrollListener();
                presenter.loadHomeContent(tabName, PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, true), currentUser, 0, position, false, "", "", "", "");
            } else {
                AppLog.log("autoRefresh " + "onRefresh" + " " + "onRealVisible" + " " + tabName);
                // A view rebuilt after onDestroyView needs its scroll listener again.
                if (videoScrollHelper == null) {
                    initScrollListener();
                }
                refreshIfStale();
            }
        } else {
            releaseWebViews();
        }

        if (videoScrollHelper != null) {
            if (visible) {
                // Passing 0 (RecyclerView.SCROLL_STATE_IDLE) tells the helper that scrolling has
                // settled, as if a scroll had just stopped.
                videoScrollHelper.onScrollIdle(0);
            } else {
                videoScrollHelper.pauseVideo();
            }
        }
    }

    /**
     * The toast always shows; isSelectGift true ends the pull-to-refresh spinner, and false marks
     * the pending page load as failed.
     */
    @Override
    public void onGiftSelectDone(String statusDesc, boolean isSelectGift) {
        ToastUtil2.show(statusDesc);
        if (isSelectGift) {
            this.swipeRefreshLayout.setRefreshing(false);
        } else {
            this.adapter.loadMoreFail();
        }
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    /**
     * The view is built once per onCreateView with the current activity (onDestroyView drops it, so
     * the instance setRetainInstance keeps holds no destroyed activity); the presenter and the rows
     * carry over.
     */
    @Nullable
    @Override
    public View getContentView() {
        Context context = getActivity();
        if (context == null) {
            return null;
        }
        if (!viewCreated) {
            // The presenter is kept across view rebuilds, so a request started before the rebuild
            // still calls back into this fragment.
            presenter = presenter != null ? presenter : new FriendListPresenter(this);

            // With no current user the gender stays 1, which gives two columns; any other gender
            // gives one column with a different spacing decoration.
            int gender = 1;
            currentUser = UserRepository2.getCurrentUser();
            if (currentUser != null) {
                gender = currentUser.realmGet$gender();
            }
            spanCount = gender == 1 ? 2 : 1;
            recyclerView = new RecyclerView(context);
            recyclerView.setBackgroundColor(Color.WHITE);

            int space = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
            if (gender == 1) {
                itemDecoration = new GridSpacingItemDecoration(spanCount, space, true);
            } else {
                itemDecoration = new GridSpacingItemDecoration(spanCount, space, 0, space, 0, true);
            }
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setClipToPadding(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The new adapter wraps the old adapter's data, so the rows already loaded survive a
            // rebuilt view.
            adapter = new HomListAdapter(adapter != null ? adapter.getData() : new ArrayList());

            adapter.setOnLoadMoreListener(this, recyclerView);

            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(itemClickListener);
            swipeRefreshLayout = new SwipeRefreshLayout(context);
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.blue_57aef5));
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.addView(recyclerView);
            viewCreated = true;
        }
        return swipeRefreshLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps loaded data, the offset and the presenter across
        // configuration changes.
        setRetainInstance(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            this.tabName = arguments.getString(TAB_NAME_KEY);
            this.spanCount = arguments.getInt(SPAN_COUNT_KEY, DEFAULT_SPAN_COUNT);
            this.position = arguments.getInt(POS_KEY, DEFAULT_POS);
        }
        // A stored span count of 0 is treated as missing.
        this.spanCount = this.spanCount != 0 ? this.spanCount : DEFAULT_SPAN_COUNT;
    }

    /**
     * Releases web views, detaches the presenter from this view and drops the list, adapter,
     * container and video helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebViews();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        this.recyclerView = null;
        this.adapter = null;
        this.swipeRefreshLayout = null;
        if (videoScrollHelper != null) {
            videoScrollHelper.clearReferences();
            videoScrollHelper = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views were built with the activity that is going; the next onCreateView builds them anew.
        viewCreated = false;
        // The containers belonged to the old view tree; renderHeaders creates new ones.
        headerLayouts = null;
        if (videoScrollHelper != null) {
            videoScrollHelper.clearReferences();
            videoScrollHelper = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the tab is shown again it reloads if stale; when it is hidden its web headers are
        // released.
        if (!hidden) {
            firstShow = false;
            AppLog.log("autoRefresh " + "onHiddenChanged" + " " + tabName);
            refreshIfStale();
        } else {
            releaseWebViews();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Skipped while a pull refresh runs, so a page load and a full reload are not in flight
        // together; the page starts at the current loadOffset.
        if (!swipeRefreshLayout.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            //这个是上拉刷新调用发生在列表swipeRefreshLayout没有刷新时
            presenter.loadFriends(tabName, loadOffset, currentUser, spanCount, "", "", "", "");
        }
    }

    @Override
    public void onRefresh() {
        // Paging restarts from 0, and this full load passes false for the cache flag.
        loadOffset = 0;
        lastRefreshTime = System.currentTimeMillis();
        //发生在下拉刷新中
        if (presenter != null) {
            presenter.loadHomeContent(tabName, false, currentUser, 0, position, false, "", "", "", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the framework's visibility and the pager's last reported visibility must be true
        // before a resumed tab reloads.
        if (isVisible() && isVisible) {
            AppLog.log("autoRefresh " + "onResume" + " " + tabName);
            refreshIfStale();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseWebViews();
    }

    @Override
    public void showGiftPanel(List<MultiItem> result, List<BannerInfo> headers, List<Friend> headerLoopList, FloatAdInfo floatAdInfo) {
        // The spinner stops even when the result is null, so a failed load does not leave it
        // running.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (result == null) {
            return;
        }
        // After a refresh the offset goes 0 to 20, so the next page asks from 20, and each later
        // page advances it to 40, 60 and so on.
        loadOffset += 20;
        if (headers != null) {
            renderHeaders(headers);
        }
        // Replaces all rows, and the list scrolls back to the top.
        adapter.setNewData(result);
        recyclerView.scrollToPosition(0);
    }
}
