/*
 * Shows one home tab as a paged list of friend cards, with banner headers (image carousels or
 * embedded web pages), a floating ad and video playback that follows scrolling. Lazy loading,
 * pull-to-refresh and filter changes call presenter.loadHomeContent at offset 0. The presenter
 * answers through showGiftPanel, which replaces the list, headers and ad. Load-more calls
 * loadFriends at pageOffset, and showGiftList appends each page and moves pageOffset on by 20.
 * initView must run before any callback because it creates the presenter, adapter and spacing
 * decoration. Hiding or stopping the fragment releases the web views, and refreshOnVisible either
 * reloads everything (after three minutes) or refills the web views.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.baselibs.pagerfragment.BasePagerFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.HomListAdapter;
import com.rallarix.lm.module.home.floatad.FloatAdView;
import com.rallarix.lm.web.BrowserView;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.youth.banner.listener.OnBannerClickListener;
import app.log.AppLog;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.util.ImageLoader2;
import app.core.Navigator;
import app.view.GiftListView;
import app.presenter.FriendListPresenter;
import app.call.api.UserRepository2;
import app.call.model.delete.RealmManager;
import app.call.model.delete.DataCache;
import app.data.model.BannerInfo;
import app.data.model.BannerGalleryItem;
import app.data.model.InitConfig;
import e.v.a.b.d.multiitem.MultiItem;
import app.data.model.UserInfo2;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;
import app.friend.floatad.FloatAdController;
import app.scheme.SchemeRouter;
import video.player.VideoScrollHelper;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewFriendListFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GiftListView, BaseQuickAdapter.OnItemChildClickListener {
    //标签名称
    private static final String KEY_TAB_NAME = "tabName";
    /**
     * Bundle keys written by newArguments and read back in onCreate; if the two sides disagree,
     * the field silently keeps its default.
     */
    private static final String KEY_SPAN_COUNT = "spanCount";
    private static final String KEY_POS = "pos";
    //默认列数
    private static final int DEFAULT_SPAN_COUNT = 2;
    /**
     * Used by onCreate when the arguments carry no pos; pos is passed through to every
     * loadHomeContent call.
     */
    private static final int DEFAULT_POS = 1;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mFriendRecycleView;
    //悬浮广告
    @BindView(R.id.fl_ad)
    public FloatAdView floatAdView;
    @BindView(R.id.homenull_hint)
    public LinearLayout homenull_hint;
    /**
     * Created once in initView and detached in onDestroy; methods that call it without a null
     * check assume initView has already run.
     */
    private FriendListPresenter presenter;
    private HomListAdapter adapter;
    private VideoScrollHelper videoPlayHelper;
    // 记录点击时间
    private static long lastClickTime;
    // item分隔线
    private GridSpacingItemDecoration itemDecoration;
    //浮动广告管理
    private FloatAdController adHolder;
    // 列数
    private int spanCount = DEFAULT_GRID_SPAN;
    /**
     * A compile-time constant, so the spanCount initializer above may use it even though it is
     * declared later. initView resets spanCount to 1 before the layout manager is built.
     */
    private static final int DEFAULT_GRID_SPAN = 2;
    private int pos = DEFAULT_POS;
    private String tabName;
    /**
     * 分页偏移量
     */
    private int pageOffset;
    /**
     * Set from the cached InitConfig in initView (limited == 1); while true, every item of type 1
     * is changed to type 2 before it reaches the adapter.
     */
    private boolean limitedConfig = false;

    /**
     * 是否已经初始化
     */
    private boolean initialized;

    /**
     * 用户信息
     */
    private UserInfo2 user;
    /**
     * 上次刷新的时间
     */
    private long lastRefreshTime;
    /**
     * 是否可见
     */
    private boolean visibleToUser;
    /**
     * Filter values sent with every load; an empty string means no filter. Only applyFilters
     * changes them, so pull-to-refresh and load-more keep the last filter.
     */
    private String ageRange = "";
    private String screenProvince = "";
    private String hasVideoVerified = "";
    private String screenCity = "";

    /**
     * @param tabName   标签名称
     * @param spanCount 列数
     * @param pos       位置
     */
    public static Bundle newArguments(String tabName, int spanCount, int pos) {
        // Builds the arguments that onCreate reads; a spanCount of 0 is replaced there by
        // DEFAULT_SPAN_COUNT.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_NAME, tabName);
        bundle.putInt(KEY_SPAN_COUNT, spanCount);
        bundle.putInt(KEY_POS, pos);
        return bundle;
    }

    /**
     * 初始化滑动监听器，用于视频自动播放功能
     * 该方法会判断当前是否需要初始化滚动监听辅助类，若需要则创建新的实例
     * 同时会添加RecyclerView的滚动监听实现
     */
    private void initScrollListener() {
        // 初始化视频播放辅助类，若尚未初始化
        if (videoPlayHelper == null) {
            // The helper is created only once, but every call to this method adds another scroll
            // listener to the list.
            videoPlayHelper = new VideoScrollHelper(mFriendRecycleView, R.id.videoView);
        }

        // 为RecyclerView添加滚动监听器
        mFriendRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The header count is read again on every scroll, so headers added or removed
            // afterwards are taken into account.
            private int headerCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 传递滚动状态给视频播放辅助类处理
                getVideoPlayHelper(NewFriendListFragment.this).onScrollIdle(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 获取当前可见区域的第一个和最后一个完全可见项目的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast holds because the list uses a GridLayoutManager, which extends
                // LinearLayoutManager; the positions include header rows and are -1 when no row is
                // completely visible.
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                // 获取头部计数
                headerCount = getAdapter(NewFriendListFragment.this).getHeaderLayoutCount();

                // 计算实际的首尾索引，去除头部偏移
                firstVisibleItem = firstVisibleItem - headerCount > 0 ?
                        firstVisibleItem - headerCount : 0;
                // Converts adapter positions to data indexes and clamps them at 0. With 2 headers,
                // adapter rows 3..6 become indexes 1..4, while rows 0..2 and -1 all become 0.
                lastVisibleItem = lastVisibleItem - headerCount > 0 ?
                        lastVisibleItem - headerCount : 0;

                // 设置视频播放辅助类的可视范围
                getVideoPlayHelper(NewFriendListFragment.this).setRange(firstVisibleItem, lastVisibleItem);
            }
        });
    }
    /**
     * True while the banner web views hold loaded pages; clearWebViews resets it, and
     * refreshOnVisible uses false as the signal to refill the containers.
     */
    private boolean webViewsReady;
    /**
     * webContainers and webItems are filled in step, so index i of one matches index i of the
     * other; clearWebViews keeps both so the pages can be reloaded later.
     */
    private List<FrameLayout> webContainers;
    private List<BannerInfo> webItems;
    /**
     * Every BrowserView made by loadWebView, kept so that clearWebViews can release them together.
     */
    private List<BrowserView> browserViews;

    /**
     * Rebuilds the list headers from the banner list, in banner order, each time showGiftPanel
     * delivers a non-null banner list.
     */
    private void addHeaderViews(List<BannerInfo> items) {
        if (adapter != null) {
            // Old headers are removed before the empty check, so an empty banner list still clears
            // the previous headers.
            adapter.removeAllHeaderView();
        }

        if (items.isEmpty()) {
            return;
        }
        // Old browsers are released before new containers are made, so pages from the last load do
        // not linger.
        clearWebViews();


        if (webContainers != null) {
            webContainers.clear();
        }
        // Set before the loop because loadWebView below loads each page right away.
        webViewsReady = true;
        webItems = new ArrayList<>();
        for (final BannerInfo info : items) {
            View bannerView = null;
            // An image banner needs a non-empty gallery; any other container value, or an empty
            // gallery, adds no header for that banner.
            if ("image".equals(info.realmGet$container()) && info.realmGet$gallery() != null && !info.realmGet$gallery().isEmpty()) {
                bannerView = LayoutInflater.from(getContext()).inflate(R.layout.header_friend_list_banner_image, mFriendRecycleView, false);
                Banner banner = (Banner) bannerView;
                //修改左右边距，16
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                // The carousel gets a 12-unit top margin and 16-unit side margins from dimension
                // resources, and no bottom margin.
                int mTop = getResources().getDimensionPixelSize(R.dimen.space_12);
                int mLeft = getResources().getDimensionPixelSize(R.dimen.space_16);
                params1.setMargins(mLeft, mTop, mLeft, 0);
                banner.setIndicatorGravity(6).setBannerStyle(1)
                        .setImages(info.realmGet$gallery())// 传递要显示的图片集合
                        .setImageLoader(new ImageLoader() {// 设置自定义的图片加载器
                            @Override
                            public void displayImage(Context context, Object bannerImg, ImageView imageView) {
                                BannerGalleryItem item = (BannerGalleryItem) bannerImg;
                                // Each gallery entry is loaded by its src with rounded corners of
                                // 5.
                                ImageLoader2.getInstance().loadRounded(item.realmGet$src(), imageView, 5);
                            }
                        }).start().setOnBannerClickListener(new OnBannerClickListener() {// 设置点击事件的监听器
                    @Override
                    public void OnBannerClick(int position) {//position 从1开始
                        // Marks that the next refreshOnVisible should skip its reload, so
                        // returning from the routed page does not reset the list.
                        setSkipNextRefresh(NewFriendListFragment.this, true);
                        // Shifts the 1-based position to a list index: a click on the first image
                        // arrives as 1 and reads gallery entry 0, and an index outside the gallery
                        // is ignored.
                        position--;
                        if (position >= info.realmGet$gallery().size() || position < 0) {
                            return;
                        }
                        BannerGalleryItem item = info.realmGet$gallery().get(position);
                        if (item == null) {
                            return;
                        }
                        String url = item.realmGet$href();

                        SchemeRouter.route(getActivity(), url);
                    }
                });
            } else if ("webview".equals(info.realmGet$container())) {
                // Appended in the same order as webContainers so that refreshOnVisible can pair
                // each item with its container by index.
                webItems.add(info);
                if (webContainers == null) {
                    webContainers = new ArrayList<>();
                }
                FrameLayout webContainer = new FrameLayout(getActivity());
                // Each web banner gets 16dp side padding and a fixed height of 60dp; loadWebView
                // fills it with a browser that matches it.
                webContainer.setPadding(ScreenUtils.dp2px(16.0F), 0, ScreenUtils.dp2px(16.0F), 0);
                webContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(60.0F)));
                webContainers.add(webContainer);
                loadWebView(webContainer, info);
                bannerView = webContainer;
            }
            if (bannerView != null) {
                // Headers are added one at a time, with a full data-change notice after each one.
                adapter.addHeaderView(bannerView);
                adapter.notifyDataSetChanged();
            }
        }
        // The decoration needs the header count so that its grid spacing counts only friend rows.
        itemDecoration.setHeaderCount(adapter.getHeaderLayoutCount());

    }

    /**
     * Releases the browsers and empties their containers but keeps webContainers and webItems, so
     * refreshOnVisible can reload the same banners later.
     */
    private void clearWebViews() {
        webViewsReady = false;
        if (browserViews != null && !browserViews.isEmpty()) {
            for (int i = 0; i < browserViews.size(); i++) {
                browserViews.get(i).release();
            }
            for (int i = 0; i < webContainers.size(); i++) {
                webContainers.get(i).removeAllViews();
            }
            browserViews.clear();
        }
    }

    private void refreshOnVisible() {
        // 3 * 60 * 1000 = 180000 ms. A list older than three minutes is reloaded in full, which
        // also rebuilds the headers.
        if (System.currentTimeMillis() - lastRefreshTime > 3 * 60 * 1000) { // 3分钟后
            // The skip flag is only used up here, once the interval has passed; a flag set within
            // the three minutes stays until the next stale check.
            if (skipNextRefresh) {
                skipNextRefresh = false;
                return;
            }
            AppLog.log("onRefresh onRefresh " + tabName);
            onRefresh();
        } else if (!webViewsReady) {
            AppLog.log("onRefresh initWebView " + tabName);
            if (webContainers != null && !webContainers.isEmpty() && webItems != null) {
                webViewsReady = true;
                // Stops at the shorter of the two lists, so a size mismatch cannot run past either
                // one.
                for (int i = 0; i < webItems.size() && i < webContainers.size(); i++) {
                    BannerInfo bannerInfo = webItems.get(i);
                    FrameLayout webContainer = webContainers.get(i);
                    if ("webview".equals(bannerInfo.realmGet$container())) {
                        loadWebView(webContainer, bannerInfo);
                    }
                }
            }
        }
    }

    private void loadWebView(FrameLayout webContainer, BannerInfo info) {
        if (browserViews == null) {
            browserViews = new ArrayList<>();
        }
        // The activity is passed inside a WeakReference, so the browser does not hold a strong
        // reference to it.
        BrowserView browserView = new BrowserView(new WeakReference<Context>(getActivity()));
        browserView.setBackgroundResource(R.drawable.common_bg_gray_round_sp);
        browserView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        browserView.loadSonicUrl(info.realmGet$url());
        // Emptying the container first means it only ever holds the newest browser.
        webContainer.removeAllViews();
        webContainer.addView(browserView);
        browserViews.add(browserView);
    }

    /**
     * Static accessor used by the scroll listener; it returns null after onDestroy.
     */
    public static VideoScrollHelper getVideoPlayHelper(NewFriendListFragment fragment) {
        return fragment.videoPlayHelper;
    }

    /**
     * Static accessor used by the listeners; it returns null after onDestroy.
     */
    public static HomListAdapter getAdapter(NewFriendListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * 判断当前是否允许执行点击操作
     * 防止用户短时间内多次点击
     * @return 如果当前点击有效则返回true，否则返回false
     */
    public static boolean isClickAllowed() {
        // 获取当前系统时间
        long currentTime = System.currentTimeMillis();

        // 判断距离上次点击是否超过1秒，超过则允许本次点击
        if (currentTime - lastClickTime >= 1000) {
            // 更新最后点击时间为当前时间
            lastClickTime = System.currentTimeMillis();
            // lastClickTime is static, so this one-second window is shared by every instance and
            // by both item clicks and say-hello clicks. A click at t is allowed, one at t+999 is
            // refused, and one at t+1000 is allowed.
            return true;
        } else {
            // 距离上次点击不足1秒，不允许本次点击
            return false;
        }
    }


    /**
     * Registered in initView as an item touch listener on the RecyclerView; it handles taps on a
     * whole card.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            FragmentActivity activity = getActivity();

            // The throttle check runs before the activity check, so a tap made with no activity
            // still starts the one-second window.
            if (!isClickAllowed()) {
                return;
            }
            if (activity == null) {
                return;
            }

            MultiItem multiItem = getAdapter(NewFriendListFragment.this).getItem(position);
            // Rows of type 0 and rows without a Friend do nothing when tapped.
            if (multiItem == null || multiItem.content == null || multiItem.itemType == 0) {
                return;
            }

            // Set before navigating, so coming back to this tab does not start a reload.
            setSkipNextRefresh(NewFriendListFragment.this, true);

            final Friend item = multiItem.content;

            // The tapped Friend is written into the in-memory Realm inside a transaction before
            // navigation starts.
            RealmManager.getInMemRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(item);
                }
            });

            // A non-empty target scheme wins; otherwise the details page opens by userid.
            if (!TextUtils.isEmpty(item.realmGet$target())) {
                SchemeRouter.route(activity, item.realmGet$target());
            } else {
                Navigator.startFriendDetails(activity, item.realmGet$userid());
            }

        }
    };


    private boolean firstShow = true;
    /**
     * Set by banner and item clicks and used up by refreshOnVisible; see the rule there.
     */
    private boolean skipNextRefresh = false;

    /**
     * Returns the value it just assigned.
     */
    public static boolean setSkipNextRefresh(NewFriendListFragment newFriendListFragment, boolean skipNextRefresh) {
        return newFriendListFragment.skipNextRefresh = skipNextRefresh;
    }

    @Override
    public void showGiftPanel(List<MultiItem> items, List<BannerInfo> imageUrls, List<Friend> semantics, FloatAdInfo floatAdInfo) {
        // The spinner is stopped first, so even a null result ends the refresh animation.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (items == null) {
            return;
        }
        // A first page is counted as 20 items, so the next load-more asks from offset 20 whatever
        // the real size.
        pageOffset = 20;
        if (imageUrls != null) {
            addHeaderViews(imageUrls);
        }
        setFloatAd(floatAdInfo);
        // Same type-1 to type-2 change as in showGiftList, made before the adapter sees the items.
        if (limitedConfig) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).itemType == 1) {
                    items.get(i).itemType = 2;
                }
            }
        }
        adapter.setNewData(items);
        // After the list is replaced it scrolls back to the top, and the empty hint then follows
        // the adapter's data.
        mFriendRecycleView.scrollToPosition(0);
        List<MultiItem> data = adapter.getData();
        if (data == null || data.size() == 0) {
            homenull_hint.setVisibility(View.VISIBLE);
        } else {
            homenull_hint.setVisibility(View.GONE);
        }

    }


    @Override
    public void showGiftList(List<MultiItem> items) {
        // A null page changes nothing, so the adapter's load-more state is left as it is.
        if (items != null) {
            if (limitedConfig) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).itemType == 1) {
                        items.get(i).itemType = 2;
                    }
                }
            }
            adapter.addData(items);
            // An empty page ends load-more for good. Otherwise the offset grows by 20: after the
            // first panel it is 20, and after two more non-empty pages it is 60.
            if (items.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                pageOffset += 20;
                adapter.loadMoreComplete();
            }
            List<MultiItem> data = adapter.getData();
            if (data == null || data.size() == 0) {
                homenull_hint.setVisibility(View.VISIBLE);
            } else {
                homenull_hint.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showSelectedGift(Gift gifts) {

    }

    @Override
    public void showGiftSelectError(String message) {

    }



    public void startRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    /**
     * 懒加载，只有可见后才加载
     *
     * @param isVisibleToUser 是否可见
     * @param isRealVisible   是否对用户真的可见
     */
    @Override
    public void onLazyLoad(boolean isVisibleToUser, boolean isRealVisible) {
        // Kept so that onResume only refreshes when the tab was last really visible.
        visibleToUser = isRealVisible;
        if (isRealVisible) {
            if (mRefreshLayout == null) {
                return;
            }
            // When both flags are true, a full load runs at offset 0 and uses the READ_CACHE
            // setting (default true). Really visible alone only goes through the three-minute
            // check in refreshOnVisible.
            if (isVisibleToUser) {
                lastRefreshTime = System.currentTimeMillis();
                mRefreshLayout.setRefreshing(true);
                initScrollListener();
                presenter.loadHomeContent(tabName, PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, true), user, 0, pos, false, ageRange, screenProvince, screenCity, hasVideoVerified);
            } else {
                AppLog.log("autoRefresh onRefresh onRealVisible " + tabName);
                refreshOnVisible();
            }
        } else {
            // A tab that is not really visible drops its web views; refreshOnVisible refills them
            // later.
            clearWebViews();
        }

        // Reporting an idle state lets the helper resume playback for the current range; leaving
        // the tab pauses it.
        if (videoPlayHelper != null) {
            if (isRealVisible) {
                videoPlayHelper.onScrollIdle(RecyclerView.SCROLL_STATE_IDLE);
            } else {
                videoPlayHelper.pauseVideo();
            }
        }
    }

    /**
     * 应用筛选条件到数据查询中
     * 此方法用于在用户选择了筛选条件后，更新查询参数并重新加载数据
     *
     * @param isFilter 是否应用筛选条件如果为false，则清空所有筛选条件
     *                 如果为true，则根据当前保存的偏好设置应用筛选条件
     */
    public void applyFilters(boolean isFilter) {
        // With the default settings, ageRange becomes "18~99" and hasVideoVerified becomes "1".
        // Province and city keep their current values when no setting is stored.
        if (isFilter) {
            // 构造年龄范围字符串，使用用户设置的最小和最大年龄
            ageRange = String.valueOf(PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MIN_AGE, 18)) + "~" + PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MAX_AGE, 99);

            // 设置屏幕省份信息，若未设置则保持原值
            screenProvince = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_PROVINCE, screenProvince);

            // 设置屏幕城市信息，若未设置则保持原值
            screenCity = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_CITY, screenCity);

            // 设置是否筛选视频认证用户标识
            if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true)) {
                hasVideoVerified = "1";
            } else {
                hasVideoVerified = "0";
            }
        } else {
            // 不应用筛选条件，清空所有筛选参数
            ageRange = "";
            screenProvince = "";
            screenCity = "";
            hasVideoVerified = "";
        }
        // The reload starts at offset 0 with the cache off, so the filtered results replace the
        // list through showGiftPanel.
        mRefreshLayout.setRefreshing(true);
        pageOffset = 0;
        lastRefreshTime = System.currentTimeMillis();
        if (presenter != null) {
            presenter.loadHomeContent(tabName, false, user, 0, pos, false, ageRange, screenProvince, screenCity, hasVideoVerified);
        }
    }

    @Override
    public void onGiftSelectDone(String message, boolean success) {
        // The message is always shown. Success only stops the spinner, while failure marks the
        // pending load-more as failed so it can be retried.
        ToastUtil2.showToast(message);
        if (success) {
            mRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // limitedConfig is read again on every initView, even after the one-time setup below is
        // done.
        InitConfig config = DataCache.getInstance().getMsgIconInfo();
        if (config != null) {
            limitedConfig = config.realmGet$config().realmGet$limited() == 1 ? true : false;
        }
        // The initialized flag keeps repeated initView calls from adding a second decoration,
        // adapter or set of listeners.
        if (!initialized) {
            presenter = new FriendListPresenter(this);
            user = UserRepository2.getCurrentUser();
            // 用户性别，无用户时按1处理
            int gender = user != null ? user.realmGet$gender() : 1;
            // 初始化为1列
            spanCount = 1;
            // item边距
            int edgeSpace = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
            // Gender 1, which includes having no user, uses the second spacing value as well;
            // every other gender gets 0 there.
            int edgeSpace2 = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item2);
            // 初始化分隔线
            if (gender == 1) {
                itemDecoration = new GridSpacingItemDecoration(spanCount, edgeSpace, edgeSpace2, edgeSpace, edgeSpace2, true);
            } else {
                itemDecoration = new GridSpacingItemDecoration(spanCount, edgeSpace, 0, edgeSpace, 0, true);
            }
            mFriendRecycleView.addItemDecoration(itemDecoration);
            mFriendRecycleView.setClipToPadding(false);
            mFriendRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // A single-column grid; the same spanCount is also sent with every load-more request.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
            mFriendRecycleView.setLayoutManager(layoutManager);
            // 加载更多
            adapter = new HomListAdapter(new ArrayList<MultiItem>());
            // Load-more is tied to this RecyclerView, and onLoadMoreRequested answers it.
            adapter.setOnLoadMoreListener(this, mFriendRecycleView);
            mFriendRecycleView.setAdapter(adapter);
            // Whole-card taps go through the touch listener, while taps on child views go to
            // onItemChildClick.
            mFriendRecycleView.addOnItemTouchListener(itemClickListener);
            ((SimpleItemAnimator) mFriendRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.setOnItemChildClickListener(this);
            // 下拉刷新
            mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.blue_57aef5));
            mRefreshLayout.setOnRefreshListener(this);
            // Set only after all views, adapter and listeners are wired, so a failure above leaves
            // setup to be retried.
            initialized = true;
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, which is why initView guards
        // its setup with the initialized flag.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabName = bundle.getString(KEY_TAB_NAME);
            spanCount = bundle.getInt(KEY_SPAN_COUNT, DEFAULT_SPAN_COUNT);
            pos = bundle.getInt(KEY_POS, DEFAULT_POS);
        }
        // A spanCount of 0, whether passed in or left unset, falls back to DEFAULT_SPAN_COUNT.
        spanCount = spanCount != 0 ? spanCount : DEFAULT_SPAN_COUNT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Web views are released and the presenter detached before the view references are
        // dropped.
        clearWebViews();
        if (presenter != null) {
            presenter.detachView();
        }
        mFriendRecycleView = null;
        adapter = null;
        mRefreshLayout = null;

        if (videoPlayHelper != null) {
            // The helper drops its references before the field is cleared; a later setup would
            // make a new one.
            videoPlayHelper.clearReferences();
            videoPlayHelper = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing again goes through the three-minute check; hiding drops the web views.
        if (!hidden) {
            firstShow = false;
            AppLog.log("autoRefresh onHiddenChanged " + tabName);
            refreshOnVisible();
        } else {
            clearWebViews();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItem item = (MultiItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        Friend friend = item.content;
        if (friend == null) {
            return;
        }
        // Each action has two view ids that do the same thing: both message ids open the chat, and
        // both hello ids send a greeting.
        switch (view.getId()) {
            case R.id.send_message_layout:
                Navigator.startChat(friend.realmGet$userid(), friend.realmGet$nickname());
                break;
            case R.id.send_message_lay:
                Navigator.startChat(friend.realmGet$userid(), friend.realmGet$nickname());
                break;
            case R.id.say_hello_lay:// 打招呼
                // Greetings share the static one-second click throttle.
                if (!isClickAllowed()) {
                    return;
                }
                // After requesting the user card, the row is marked as greeted and redrawn. With 1
                // header, data item 3 is adapter row 4; any exception is caught and printed.
                presenter.loadUserCard(friend.realmGet$userid());
                try {
                    if (position <= adapter.getItemCount()) {
                        ((MultiItem) adapter.getItem(position)).content.realmSet$say_hello(1);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.say_hello_layout:// 打招呼
                if (!isClickAllowed()) {
                    return;
                }
                // Same greeting flow as say_hello_lay: request the user card, set say_hello to 1
                // and redraw the row shifted by the header count.
                presenter.loadUserCard(friend.realmGet$userid());
                try {
                    if (position <= adapter.getItemCount()) {
                        ((MultiItem) adapter.getItem(position)).content.realmSet$say_hello(1);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more is ignored while a refresh spinner is showing, so a page is not appended
        // during a reload.
        if (!mRefreshLayout.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            presenter.loadFriends(tabName, pageOffset, user, spanCount, ageRange, screenProvince, screenCity, hasVideoVerified);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at offset 0 with the cache off; showGiftPanel will set the
        // offset to 20 afterwards.
        pageOffset = 0;
        lastRefreshTime = System.currentTimeMillis();
        if (presenter != null) {
            presenter.loadHomeContent(tabName, false, user, 0, pos, false, ageRange, screenProvince, screenCity, hasVideoVerified);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only if the fragment is visible and the last lazy-load call said it
        // was really visible.
        if (isVisible() && visibleToUser) {
            AppLog.log("autoRefresh onResume " + tabName);
            refreshOnVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment drops the web views; refreshOnVisible reloads them on return
        // within three minutes.
        clearWebViews();
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    public String getCurrentDate() {
        // The date is formatted as year-month-day with the default locale, then logged and
        // returned.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        Log.d("wwwdd", "getdate: " + formatter.format(curDate));
        return formatter.format(curDate);
    }

    public void setFloatAd(FloatAdInfo adInfo) {
        if (floatAdView != null) {
            // Does nothing once the view is unbound; a null adInfo is passed straight to the view.
            floatAdView.setData(adInfo);
        }

    }
}
