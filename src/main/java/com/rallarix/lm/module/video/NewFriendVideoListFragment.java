/*
 * Shows one tab of a friend video feed as a paged grid with pull-to-refresh, banner and web
 * headers, and auto-plays videos as the list scrolls. FriendListPresenter loads the data and calls
 * back through the GiftListView methods: showGiftPanel delivers the first page plus header
 * banners, showGiftList appends later pages, and onGiftSelectDone reports failures. dataOffset,
 * lastRefreshTime and skipRefresh are shared between these callbacks and the visibility hooks
 * (onLazyLoad, onHiddenChanged, onResume), which call refreshOnVisible to reload once data is
 * older than three minutes. Web headers are released whenever the tab is hidden or stopped, and
 * they are reloaded from the kept BannerInfo items when it shows again.
 */
package com.rallarix.lm.module.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.DraviNoSelectDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.baselibs.pagerfragment.BasePagerFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.rallarix.lm.module.home.floatad.FloatAdView;
import com.rallarix.lm.web.BrowserView;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.dalretec.torvatix.data.model.gift.Gift;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.youth.banner.listener.OnBannerClickListener;
import app.log.AppLog;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.presenter.FriendListPresenter;
import app.view.GiftListView;
import app.friend.floatad.FloatAdController;
import app.scheme.SchemeRouter;
import video.player.VideoScrollHelper;
import app.data.model.BannerGalleryItem;
import app.data.model.BannerInfo;
import app.data.model.CallLogItem;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;
import app.data.model.UserInfo2;
import e.v.a.b.d.multiitem.MultiItem;
import app.call.model.delete.DataCache;
import app.call.model.delete.RealmManager;
import app.call.api.UserRepository2;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewFriendVideoListFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GiftListView, BaseQuickAdapter.OnItemChildClickListener {
    private static final int DEFAULT_SPAN_COUNT = 2;
    private static final int DEFAULT_POSITION = 1;
    private static final int DEFAULT_COLUMN_COUNT = 2;
    private static final String KEY_TAB_NAME = "tabName";
    private static final String KEY_SPAN_COUNT = "spanCount";
    private static final String KEY_POS = "pos";
    private String type;
    private VideoListAdapter adapter;
    /**
     * Column count for the grid and the value passed to loadFriends. onCreate sets it from the
     * arguments, then initView replaces it based on the current user's gender.
     */
    private int spanCount = DEFAULT_SPAN_COUNT;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    /**
     * Number of items already requested, used as the paging offset. showGiftPanel sets it to 20
     * after the first page and each non-empty appended page adds 20, so the third page is
     * requested at offset 40.
     */
    private int dataOffset;
    /**
     * Time of the last load request; refreshOnVisible compares it with the three-minute threshold.
     */
    private long lastRefreshTime;
    private int position = DEFAULT_POSITION;
    private GridSpacingItemDecoration spacingDecoration;
    private boolean viewInitialized;

    private FriendListPresenter feedPresenter;
    @BindView(R.id.rv_list)
    public RecyclerView mFriendRecycleView;
    public static VideoScrollHelper autoPlayHelperOf(NewFriendVideoListFragment instance) {
        return instance.autoPlayHelper;
    }

    private VideoScrollHelper autoPlayHelper;
    private boolean visibleToUser;

    // Allows at most one click per second.
    public static boolean canClick() {
        // lastClickTime is static, so the one-second gate is shared by every instance and by both
        // item taps and the say-hello button.
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public static VideoListAdapter adapterOf(NewFriendVideoListFragment instance) {
        return instance.adapter;
    }

    private UserInfo2 currentUser;
    /**
     * Sets the flag that makes refreshOnVisible skip its next stale-data reload once.
     */
    public static boolean setSkipRefresh(NewFriendVideoListFragment instance, boolean skipRefresh) {
        instance.skipRefresh = skipRefresh;
        return skipRefresh;
    }

    public static String typeOf(NewFriendVideoListFragment instance) {
        return instance.type;
    }


    public static int offsetOf(NewFriendVideoListFragment instance) {
        return instance.dataOffset;
    }

    /**
     * Handles taps on list items, gated by canClick. The whole list is stored in DataCache and the
     * tapped friend is written to the in-memory Realm before the video player opens at that
     * position with this tab's type and offset. Items with itemType 0 or no content are ignored.
     */
    private  OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            FragmentActivity activity = NewFriendVideoListFragment.this.getActivity();
            if (canClick()) {
                if (activity == null) {
                    return;
                }
                List<MultiItem> data = adapterOf(NewFriendVideoListFragment.this).getData();
                MultiItem item = adapterOf(NewFriendVideoListFragment.this).getItem(position);
                DataCache.getInstance().setVideoList(data);
                if (item != null && item.content != null && item.itemType != 0) {
                    // Set before leaving for the player so that the next stale-time check does not
                    // reload the list, which would replace the data and scroll back to the top.
                    setSkipRefresh(NewFriendVideoListFragment.this, true);
                    final Friend friend = item.content;
                    RealmManager.getInMemRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.insert(friend);
                        }
                    });
                    // Both cases open the same video list.
                    if (!TextUtils.isEmpty(friend.realmGet$target())) {
                        Navigator.startVideoPlay(activity, position, typeOf(NewFriendVideoListFragment.this),
                                offsetOf(NewFriendVideoListFragment.this));
                    } else {
                        Navigator.startVideoPlay(activity, position, typeOf(NewFriendVideoListFragment.this),
                                offsetOf(NewFriendVideoListFragment.this));
                    }
                }
            }
        }
    };

    @BindView(R.id.fl_ad)
    public FloatAdView floatAdView;
    private FloatAdController floatAdController;

    @Override
    public void showGiftList(List<MultiItem> list) {
        if (list != null) {
            adapter.addData(list);
            if (list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                dataOffset += 20;
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showSelectedGift(Gift gift) {
    }

    @Override
    public void showGiftSelectError(String error) {

    }

    /**
     * Failure callback: shows the message, then clears whichever indicator the failed request
     * used, either the refresh spinner for a reload or the load-more footer for a page.
     */
    @Override
    public void onGiftSelectDone(String error, boolean isRefresh) {
        ToastUtil2.showToast(error);
        if (isRefresh) {
            mRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    public void setFloatAd(FloatAdInfo info) {
        if (floatAdView != null)
            floatAdView.setData(info);
    }

    @Override
    public void onTipMsg(int resId) {

    }

    private boolean firstShow = true;

    @Override
    public void onTipMsg(String tip) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_list;
    }

    private String pageType;

    private boolean skipRefresh = false;

    /**
     * Keeps the bundle's type in pageType; the load requests use type, which onCreate reads from
     * the arguments.
     */
    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        pageType = bundle.getString("type");
    }

    /**
     * Builds the list once, guarded by viewInitialized. Gender 1, or no logged-in user, gives a
     * two-column grid with the item2 and item3 spacings. Any other gender gives one column with
     * space_friend_list_item and zero for the other spacing values; for example, a user with
     * gender 2 gets spanCount 1.
     */
    @Override
    public void initView() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }
        if (!viewInitialized) {
            this.feedPresenter = new FriendListPresenter(this);
            UserInfo2 user2 = UserRepository2.getCurrentUser();
            currentUser = user2;
            int finalSpanCount = 1;
            int sex = user2 != null ? user2.realmGet$gender() : 1;
            finalSpanCount = sex == 1 ? DEFAULT_SPAN_COUNT : 1;
            spanCount = finalSpanCount;

            int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
            int verticalSpace = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item2);
            int verticalSpace2 = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item3);
            int verticalSpace3 = getResources().getDimensionPixelSize(R.dimen.space_12);
            int horizontalSpace2 = getResources().getDimensionPixelSize(R.dimen.space_16);
            if (sex == 1) {
                spacingDecoration = new GridSpacingItemDecoration(spanCount, verticalSpace, verticalSpace2, verticalSpace, verticalSpace2, true);
            } else {

                spacingDecoration = new GridSpacingItemDecoration(spanCount, horizontalSpace, 0, horizontalSpace, 0, true);
            }
            mFriendRecycleView.addItemDecoration(spacingDecoration);
            mFriendRecycleView.setClipToPadding(false);
            mFriendRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridLayoutManager layoutManager = new GridLayoutManager(fragmentActivity, finalSpanCount);
            mFriendRecycleView.setLayoutManager(layoutManager);
            VideoListAdapter adapter = new VideoListAdapter(new ArrayList<MultiItem>());
            this.adapter = adapter;
            adapter.setOnLoadMoreListener(this, mFriendRecycleView);
            mFriendRecycleView.setAdapter(adapter);
            // Item taps go through itemClickListener as a touch listener; taps on child views such
            // as the call and message buttons go to onItemChildClick.
            mFriendRecycleView.addOnItemTouchListener(itemClickListener);
            ((SimpleItemAnimator) mFriendRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.setOnItemChildClickListener(this);
            mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(fragmentActivity, R.color.blue_57aef5));
            mRefreshLayout.setOnRefreshListener(this);
            viewInitialized = true;
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
            spanCount = args.getInt(KEY_SPAN_COUNT, DEFAULT_SPAN_COUNT);
            position = args.getInt(KEY_POS, DEFAULT_POSITION);
        }
        // A spanCount of 0 from the arguments falls back to 2.
        int innerInt = spanCount;
        this.spanCount = innerInt != 0 ? spanCount : DEFAULT_SPAN_COUNT;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Returns the current local date as year-month-day. onItemChildClick stores it as the day of
     * the last greeting.
     */
    public String todayDate() {
        SimpleDateFormat format = null;
        format = new SimpleDateFormat("yyyy-MM-dd");
        Date mydate = new Date(System.currentTimeMillis());
        String time = format.format(mydate);
        Log.d("wwwdd", "getdate: " + time);
        return time;
    }

    private String province = "";
    private String city = "";
    private String verified = "";
    private String ageRange = "";

    /**
     * Rebuilds the header views from the gallery entries. Old headers are removed first, and an
     * empty list leaves none. Otherwise existing web views are released and one header is added
     * for each entry whose container is "image" with a non-empty gallery (a Banner carousel) or
     * "webview" (a 60 dp FrameLayout holding a BrowserView); other entries add nothing. The final
     * header count is then passed to the spacing decoration.
     */
    private void bindHeaderItems(final List<BannerInfo> versionGalleryData) {
        if (adapter != null) {
            adapter.removeAllHeaderView();
        }
        if (versionGalleryData.isEmpty()) {
            return;
        }
        releaseWebViews();
        if (headerLayouts != null) {
            headerLayouts.clear();
        }
        // Marked loaded because each web header below starts loading as soon as it is created.
        webViewsLoaded = true;
        // webItems and headerLayouts grow together, one entry per web header, so refreshOnVisible
        // can pair them by index.
        webItems = new ArrayList<>();
        for (final BannerInfo info : versionGalleryData) {
            View barView = null;
            if ("image".equals(info.realmGet$container()) && info.realmGet$gallery() != null && !info.realmGet$gallery().isEmpty()) {

                barView = LayoutInflater.from(getContext()).inflate(R.layout.header_friend_list_banner_image, mFriendRecycleView, false);
                Banner header_banner = (Banner) barView;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) header_banner.getLayoutParams();
                int vert = getResources().getDimensionPixelSize(R.dimen.space_12);
                int hor = getResources().getDimensionPixelSize(R.dimen.space_16);
                layoutParams.setMargins(hor, vert, hor, 0);

                header_banner.setIndicatorGravity(6).setBannerStyle(1).setImages(info.realmGet$gallery()).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object imageUrl, ImageView imageView) {
                        BannerGalleryItem item = (BannerGalleryItem) imageUrl;
                        ImageLoader2.getInstance().loadRounded(item.realmGet$src(),
                                imageView, 5);
                    }
                }).start()
                        .setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The click position is shifted down by one before indexing the
                                // gallery, and results outside the gallery are ignored.
                                // skipRefresh is set so that returning from the routed page does
                                // not reload the list.
                                skipRefresh = true;
                                int pos = position - 1;
                                if (pos < info.realmGet$gallery().size() && pos >= 0) {
                                    BannerGalleryItem galleryInfo = info.realmGet$gallery().get(pos);
                                    if (galleryInfo == null) {
                                        return;
                                    }
                                    String url = galleryInfo.realmGet$href();
                                    SchemeRouter.route(getActivity(), url);
                                }
                            }
                        });
            } else if ("webview".equals(info.realmGet$container())) {
                webItems.add(info);
                if (this.headerLayouts == null) this.headerLayouts = new ArrayList<>();
                FrameLayout webContainer = new FrameLayout(getActivity());
                barView = webContainer;
                webContainer.setPadding(ScreenUtils.dpToPx(16), 0, ScreenUtils.dpToPx(16), 0);
                webContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60)));
                headerLayouts.add(webContainer);

                loadWebItem(webContainer, info);
            }
            if (barView != null) {
                adapter.addHeaderView(barView);
                adapter.notifyDataSetChanged();
            }
        }
        spacingDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
    }

    private List<FrameLayout> headerLayouts;
    private List<BrowserView> browserViews;
    private List<BannerInfo> webItems;
    /**
     * Releases every BrowserView and empties their containers, but keeps headerLayouts and
     * webItems so refreshOnVisible can load them again. Clearing webViewsLoaded is what allows
     * that reload. Called when the tab is hidden, stopped, made invisible or destroyed.
     */
    private void releaseWebViews() {
        webViewsLoaded = false;
        if (browserViews != null && !browserViews.isEmpty()) {
            for (int i = 0; i < browserViews.size(); i++) {
                browserViews.get(i).release();
            }
            for (int i = 0; i < headerLayouts.size(); i++) {
                headerLayouts.get(i).removeAllViews();
            }
            browserViews.clear();
        }
    }

    /**
     * Creates the auto-play helper on first use and feeds it scroll events. Changes in scroll
     * state go to onScrollIdle, and each scroll passes the range of completely visible data
     * positions.
     */
    private void attachScrollListener() {
        if (autoPlayHelper == null) {
            this.autoPlayHelper = new VideoScrollHelper(mFriendRecycleView, R.id.videoView);
        }
        mFriendRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean headerCountLoaded;
            private int headerCount;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                autoPlayHelperOf(NewFriendVideoListFragment.this).onScrollIdle(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // The header count is read once, on the first scroll, and reused afterwards.
                if (!headerCountLoaded) {
                    this.headerCount = adapterOf(NewFriendVideoListFragment.this).getHeaderLayoutCount();
                    headerCountLoaded = true;
                }
                // Adapter positions include the headers, so they are shifted to data positions and
                // clamped at zero. With 2 headers, position 5 becomes 3 and position 1 becomes 0.
                firstVisibleItemPosition = firstVisibleItemPosition - headerCount > 0 ? firstVisibleItemPosition - headerCount : 0;
                lastVisibleItemPosition = lastVisibleItemPosition - headerCount > 0 ? lastVisibleItemPosition - headerCount : 0;
                autoPlayHelperOf(NewFriendVideoListFragment.this).setRange(firstVisibleItemPosition, lastVisibleItemPosition);
            }
        });
    }

    /**
     * Runs whenever the tab becomes visible again. If more than three minutes (180000 ms) have
     * passed since the last load, the list reloads; if skipRefresh is set, the flag is cleared
     * instead and nothing reloads. Otherwise, if the web headers were released, each stored web
     * item is loaded back into the container at the same index, stopping at the first index that
     * has no container.
     */
    private void refreshOnVisible() {
        if (System.currentTimeMillis() - lastRefreshTime > 1000 * 3 * 60) {
            if (skipRefresh) {
                skipRefresh = false;
                return;
            }
            AppLog.info("onRefresh onRefresh " + type);
            onRefresh();
        } else if (!webViewsLoaded) {
            AppLog.info("onRefresh initWebView " + type);
            if (headerLayouts == null || headerLayouts.isEmpty()) {
                return;
            }
            if (webItems != null) {
                webViewsLoaded = true;
                for (int i = 0; i < webItems.size(); i++) {
                    if (i >= headerLayouts.size()) {
                        return;
                    }
                    BannerInfo info = webItems.get(i);
                    FrameLayout container = headerLayouts.get(i);
                    if ("webview".equals(info.realmGet$container())) {
                        loadWebItem(container, info);
                    }
                }
            }
        }
    }

    private boolean webViewsLoaded;
    /**
     * Creates a fresh BrowserView for the item's URL, replaces whatever the container held, and
     * tracks the new view in browserViews so releaseWebViews can free it.
     */
    private void loadWebItem(FrameLayout container, BannerInfo info) {
        if (browserViews == null) {
            browserViews = new ArrayList<>();
        }
        Context script2 = getActivity();
        BrowserView browserView = new BrowserView(new WeakReference<>(script2));
        browserView.setBackgroundResource(R.drawable.common_bg_gray_round_sp);
        browserView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        browserView.loadSonicUrl(info.realmGet$url());
        container.removeAllViews();
        container.addView(browserView);
        browserViews.add(browserView);
    }

    /**
     * Visibility hook from the pager. Becoming invisible releases the web headers and pauses
     * video. On the first visible call, the scroll listener is attached and the first page is
     * requested, reading the cache if READ_CACHE allows (default true). Later visible calls go
     * through refreshOnVisible. Nothing loads while the views are not bound.
     */
    @Override
    public void onLazyLoad(boolean firstVisible, boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
        if (!visibleToUser) {
            releaseWebViews();
        } else if (mRefreshLayout == null) {
            return;
        } else if (visibleToUser) {
            if (firstVisible) {
                lastRefreshTime = System.currentTimeMillis();
                mRefreshLayout.setRefreshing(true);
                attachScrollListener();
                feedPresenter.loadHomeContent(type, PropertiesUtil.d().a(PropertiesUtil.SpKey.READ_CACHE, true), currentUser, 0, position, false, ageRange, province, city, verified);
            } else {
                AppLog.info("autoRefresh onRefresh onRealVisible " + type);
                refreshOnVisible();
            }
        }

        if (autoPlayHelper != null) {
            if (visibleToUser) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the helper is handed the idle state as
                // if scrolling had just stopped.
                autoPlayHelper.onScrollIdle(0);
            } else {
                autoPlayHelper.pauseVideo();
            }
        }
    }

    /**
     * With reset true, reads the stored filter: the age range as "min~max" (the defaults give
     * "18~99"), province and city (with the current values as defaults), and verified as "1" or
     * "0". With false, all four are cleared. Either way the list reloads from offset 0 without the
     * cache, and onRefresh and onLoadMoreRequested then send the same fields.
     */
    public void applyFilter(boolean reset) {
        if (reset) {
            ageRange = PropertiesUtil.d().e(PropertiesUtil.SpKey.MIN_AGE, 18)
                    + "~" + PropertiesUtil.d().e(PropertiesUtil.SpKey.MAX_AGE, 99);
            province = PropertiesUtil.d().i(PropertiesUtil.SpKey.SCREEN_PROVINCE, province);
            city = PropertiesUtil.d().i(PropertiesUtil.SpKey.SCREEN_CITY, city);
            if (PropertiesUtil.d().a(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true)) {
                verified = "1";
            } else {
                verified = "0";
            }
        } else {
            province = "";
            city = "";
            verified = "";
            ageRange = "";
        }
        mRefreshLayout.setRefreshing(true);
        dataOffset = 0;
        lastRefreshTime = System.currentTimeMillis();
        if (feedPresenter != null) {
            feedPresenter.loadHomeContent(type, false, currentUser, 0, position, false, ageRange, province, city, verified);
        }
    }

    /**
     * Releases the web views, detaches the presenter, and drops the view references and the
     * auto-play helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebViews();
        if (feedPresenter != null) {
            feedPresenter.detachView();
        }
        if (mFriendRecycleView != null) {
            mFriendRecycleView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout = null;
        }
        if (autoPlayHelper != null) {
            autoPlayHelper.clearReferences();
            autoPlayHelper = null;
        }
    }

    /**
     * Showing the fragment again checks for stale data; hiding it releases the web headers.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            firstShow = false;
            AppLog.info("autoRefresh onHiddenChanged " + type);
            refreshOnVisible();
        } else {
            releaseWebViews();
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
        switch (view.getId()) {
            case R.id.iv_video_audio_call:
                UserInfo2 me = UserRepository2.getCurrentUser();
                if (me != null && 1 == me.realmGet$setinfo()) {
                    CompleteinfoDialog dialog = new CompleteinfoDialog();
                    dialog.show(getFragmentManager(), null);
                    return;
                }
                try {
                    CallLogItem info = new CallLogItem();
                    info.realmSet$userid(friend.realmGet$userid());
                    info.realmSet$video_rate_text(friend.realmGet$videoRateText());
                    info.realmSet$audio_rate_text(friend.realmGet$audio_rate_text());
                    info.realmSet$videoRate(friend.realmGet$videoRate());
                    info.realmSet$audioRate(friend.realmGet$audioRate());
                    DraviNoSelectDialog dialog = new DraviNoSelectDialog();
                    dialog.setCallInfo(info).show(getFragmentManager(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.say_hello_layout:
            case R.id.say_hello_lay:
                if (!canClick()) {
                    return;
                }
                feedPresenter.loadUserCard(friend.realmGet$userid());
                String hasSayHelloDates = todayDate();
                PropertiesUtil.d().u(friend.realmGet$userid() + PropertiesUtil.SpKey.HAS_SAY_HELLO, hasSayHelloDates);
                // With a header layout, the adapter puts one slot before the data, so data
                // position p is redrawn at p + 1; for p = 3 that is slot 4.
                if (adapter.getHeaderLayout() != null) {
                    if (position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position + 1);
                    }
                } else if (position <= adapter.getItemCount()) {
                    adapter.notifyItemChanged(position);
                }
                break;
            case R.id.send_message_layout:
            case R.id.send_message_lay:
                Navigator.startChat(friend.realmGet$userid(), friend.realmGet$nickname());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Skipped while a refresh is running, so a page request does not overlap a reload that
        // resets dataOffset.
        if (!mRefreshLayout.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            feedPresenter.loadFriends(type, dataOffset, currentUser, spanCount, ageRange, province, city, verified);
        }
    }

    /**
     * Resets paging and reloads the first page without the cache. The result arrives in
     * showGiftPanel.
     */
    @Override
    public void onRefresh() {
        dataOffset = 0;
        lastRefreshTime = System.currentTimeMillis();
        if (feedPresenter != null)
            feedPresenter.loadHomeContent(type, false, currentUser, 0, position, false, ageRange, province, city, verified);
    }

    /**
     * Checks for stale data only when the fragment is shown and the pager last reported it
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible() && visibleToUser) {
            AppLog.info("autoRefresh onResume " + type);
            refreshOnVisible();
        }
    }

    /**
     * Frees the web headers while the screen is stopped. refreshOnVisible reloads them later.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseWebViews();
    }

    /**
     * First-page callback: stops the spinner, sets dataOffset to 20 for the next page, rebuilds
     * the headers when a gallery is given, replaces the list and scrolls to the top. A null list
     * only stops the spinner.
     */
    @Override
    public void showGiftPanel(List<MultiItem> list, List<BannerInfo> gallery, List<Friend> friends, FloatAdInfo adInfo) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (list == null) {
            return;
        }
        dataOffset = 20;
        if (gallery != null) {
            bindHeaderItems(gallery);
        }
        adapter.setNewData(list);
        mFriendRecycleView.scrollToPosition(0);
    }

    /**
     * Shared by all instances; canClick reads and updates it.
     */
    private static long lastClickTime;

}
