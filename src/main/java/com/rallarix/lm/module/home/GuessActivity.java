/*
 * Shows a one-column list of recommended users with pull-to-refresh and paged loading, driven by a
 * FriendListPresenter that calls back into this class's GiftListView methods. initView builds the
 * list once and then calls onVisibilityChanged, which starts the first load through
 * loadHomeContent. showGiftPanel replaces the data and sets offset to 20; onLoadMoreRequested asks
 * for the next page from offset, and showGiftList appends it and moves offset on by 20. Row taps
 * pass a one-second click gate shared by all instances, then open a link or a detail screen and
 * set skipRefresh so the next stale check is skipped once. A VideoScrollHelper is given the
 * visible data range and scroll state, and is paused when the screen is not really visible.
 */
package com.rallarix.lm.module.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.HomListAdapter;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.dalretec.torvatix.data.model.gift.Gift;

import app.log.AppLog;
import app.base.widget.dialog.ConfirmDialog;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.scheme.SchemeRouter;
import app.view.GiftListView;
import app.presenter.FriendListPresenter;
import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.call.model.delete.RealmManager;
import app.call.model.delete.DataCache;
import app.data.model.UserInfo2;
import app.data.model.FloatAdInfo;
import app.data.model.Friend;
import app.data.model.BannerInfo;
import e.v.a.b.d.multiitem.MultiItem;
import api.rx.SingleErrorObserver;
import api.rx.AppSingleton;
import video.player.VideoScrollHelper;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuessActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GiftListView, BaseQuickAdapter.OnItemChildClickListener {

    private static final int COLUMN_SPAN = 2;
    private static final int COLUMN_SPAN_SINGLE = 1;
    private static final int COLUMN_SPAN_ALT = 2;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mFriendRecycleView;
    /**
     * Starts at 2, but the first initView run sets it to 1 before building the grid, and the same
     * value goes to loadFriends as an argument.
     */
    private int spanCount = COLUMN_SPAN;
    /**
     * Set by a row tap and consumed by refreshIfStale, so coming back from the opened screen does
     * not reload the list once.
     */
    private boolean skipRefresh = false;
    /**
     * Passed to loadHomeContent; the shown code only ever sets it to 1.
     */
    private int pageNum = 1;
    /**
     * Guards the one-time list setup in initView, so later initView calls only reload data.
     */
    private boolean initialized;
    private VideoScrollHelper videoPlayHelper;
    /**
     * Set on every load request; refreshIfStale compares the current time against it.
     */
    private long lastRefreshTime;

    public static VideoScrollHelper getVideoPlayHelper(GuessActivity activity) {
        return activity.videoPlayHelper;
    }

    /**
     * Creates the helper on the first call only, but adds a new scroll listener on every call.
     */
    private void addScrollListener() {
        if (videoPlayHelper == null){
            videoPlayHelper = new VideoScrollHelper(mFriendRecycleView, R.id.videoView);
        }
        mFriendRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Read from the adapter on the first scroll and then cached for the life of this
            // listener.
            private int headerCount;
            private boolean headerCountLoaded;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoPlayHelper.onScrollIdle(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because the GridLayoutManager set in initView extends
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Both positions are -1 when no row is fully visible; the clamp below turns that
                // into 0.
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (!headerCountLoaded){
                    headerCount = adapter.getHeaderLayoutCount();
                    headerCountLoaded = true;
                }
                // Converts adapter positions to data positions by removing header rows, with a
                // floor of 0. For example, with one header, positions 3 and 5 become 2 and 4, and
                // position 0 becomes 0 instead of -1.
                firstVisibleItem = firstVisibleItem - headerCount > 0 ? firstVisibleItem - headerCount : 0;
                lastVisibleItem = lastVisibleItem - headerCount > 0 ? lastVisibleItem - headerCount : 0;
                videoPlayHelper.setRange(firstVisibleItem, lastVisibleItem);
            }
        });
    }

    private void refreshIfStale() {
        // 3 × 60 × 1000 = 180000 ms, which is three minutes.
        long STALE_INTERVAL  = 3 * 60 * 1000;
        boolean shouldRefresh = false;
        if (System.currentTimeMillis() - lastRefreshTime > STALE_INTERVAL) {
            shouldRefresh = true;
        }
    
        if (shouldRefresh){
            // skipRefresh is cleared only when the list is already stale; if the list is fresh,
            // the flag stays set for a later check.
            if (skipRefresh){
                skipRefresh = false;
                return;
            }
            AppLog.debug("onRefresh onRefresh " + guessTabName);
            onRefresh();
        }
    }

    private static long lastClickTime;

    /**
     * Static, so the gate is shared by every instance and by both click paths in this class. An
     * accepted call records its time. For example, clicks at 10000 and 11000 ms pass, while a
     * click at 10600 ms is rejected because 600 < 1000.
     */
    public static boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD >= 1000) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (!isClickAllowed()) return;
            MultiItem friend = getAdapter(GuessActivity.this).getItem(position);
            if (friend == null || friend.content == null) {
                return;
            }
            // Rows with itemType 0 do not open anything.
            if (friend.itemType == 0){
                return;
            }
            skipRefresh = true;
            Friend tmp = friend.content;
            // Inserts the tapped Friend into the in-memory Realm in a synchronous transaction
            // before navigating.
            RealmManager.getInMemRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(tmp);
                }
            });
            // A non-empty target link wins; otherwise the details screen is opened by user id.
            if (!TextUtils.isEmpty(tmp.realmGet$target())) {
                SchemeRouter.route(GuessActivity.this, tmp.realmGet$target());
            } else {
                Navigator.startFriendDetails(GuessActivity.this, tmp.realmGet$userid());
            }
        }
    };
    /**
     * May be null when there is no current user; it is passed to the presenter as is.
     */
    private UserInfo2 userInfo;
    @BindView(R.id.homenull_hint)
    public LinearLayout homenull_hint;
    private HomListAdapter adapter;
    private FriendListPresenter presenter;
    /**
     * Offset for the next load-more request: 0 after onRefresh, 20 after showGiftPanel, and 20
     * more after each non-empty page.
     */
    private int offset;
    /**
     * Name of the first guess tab in DataCache, sent with every load request.
     */
    private String guessTabName;
    private GridSpacingItemDecoration spacingDecoration;


    @Override
    public int getContentViewId() {
        return R.layout.activity_guess;
    }

    @Override
    public void init() {
    	setBack();
        setTitle("猜你喜欢");
        // The right-side title button asks for confirmation before turning the feature off.
        setRemmond(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisableRecommendDialog();
            }
        });
    }
    
    public void showDisableRecommendDialog(){
        // Only the OK button acts; Cancel just closes the dialog.
        ConfirmDialog confirmDialog = ConfirmDialog.create(GuessActivity.this, "提示", "关闭推荐后系统将隐藏“猜你喜欢”功能,您可以在个性化设置中重新打开此功能", true,
                "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        disableGuess();
                    }
                });
        confirmDialog.show();
    }
    

    @Override
    public void initView() {
        // Needs cached message icon info with at least one guess tab, or this line fails before
        // any view is set up.
        guessTabName = DataCache.getInstance().getMsgIconInfo().realmGet$guesstab().get(0).realmGet$name();
        spanCount = COLUMN_SPAN;
        pageNum = 1;
        spanCount = COLUMN_SPAN;
        if (!initialized) {
            presenter = new FriendListPresenter(this);
            userInfo = UserRepository2.getCurrentUser();
            // With no current user, gender 1 is assumed.
            int gender = userInfo != null ? userInfo.realmGet$gender() : 1;
            spanCount = COLUMN_SPAN_SINGLE;
            int space = getResources().getDimensionPixelSize(R.dimen.space_friend_list_item);
            // Gender 1 gets the three-argument spacing; any other value gets the variant that
            // takes explicit side values.
            if (gender == 1) {
                spacingDecoration = new GridSpacingItemDecoration(spanCount, space, true);
            } else {
                spacingDecoration = new GridSpacingItemDecoration(spanCount, space, 0, space, 0, true);
            }
            mFriendRecycleView.addItemDecoration(spacingDecoration);
            mFriendRecycleView.setClipToPadding(false);
            mFriendRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
            mFriendRecycleView.setLayoutManager(layoutManager);
            adapter = new HomListAdapter(new ArrayList<MultiItem>());
            adapter.setOnLoadMoreListener(this, mFriendRecycleView);
            mFriendRecycleView.setAdapter(adapter);
            // Row taps arrive through an item touch listener, while child views inside a row go to
            // onItemChildClick.
            mFriendRecycleView.addOnItemTouchListener(itemClickListener);
            SimpleItemAnimator animator = (SimpleItemAnimator) mFriendRecycleView.getItemAnimator();
            // With change animations off, notifyItemChanged in onItemChildClick redraws the row in
            // place.
            animator.setSupportsChangeAnimations(false);
            adapter.setOnItemChildClickListener(this);
            mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue_57aef5));
            mRefreshLayout.setOnRefreshListener(this);
            initialized = true;
        }
        // Both flags true, so this starts the first load and attaches the scroll listener.
        onVisibilityChanged(true, true);
    }

    public static HomListAdapter getAdapter(GuessActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the value that was passed in, not the previous one.
     */
    public static boolean setSkipRefresh(GuessActivity activity, boolean skipRefresh) {
        activity.skipRefresh = skipRefresh;
        return skipRefresh;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
        // Views and adapter are dropped after the presenter is detached, and the video helper
        // clears its references.
        mFriendRecycleView = null;
        adapter = null;
        mRefreshLayout = null;
        if (videoPlayHelper != null){
            videoPlayHelper.clearReferences();
            videoPlayHelper = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


        // The position is a data index from the adapter.
        MultiItem multiItem = (MultiItem) adapter.getItem(position);
        if (multiItem == null) {
            return;
        }
        Friend friend = multiItem.content;
        if (friend == null ) {
            return;
        }

        switch (view.getId()) {


            case R.id.say_hello_lay:
            case R.id.say_hello_layout:
                if (!isClickAllowed()) return;
                // Requests the user card, then marks the Friend as greeted so the row can redraw
                // in its new state.
                presenter.loadUserCard(friend.realmGet$userid());
                friend.realmSet$say_hello(1);
                // With a header present, the adapter row is one past the data index. For example,
                // data position 3 is redrawn as row 4.
                if (adapter.getHeaderLayout() != null) {
                    if (position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position + 1);
                    }
                } else {
                    if (position <= adapter.getItemCount()) {
                        adapter.notifyItemChanged(position);
                    }
                }
                break;

            case R.id.send_message_lay:
            case R.id.send_message_layout:
                //打开C2C聊天
                Navigator.startChat(friend.realmGet$userid(), friend.realmGet$nickname());
                break;

        }

    }

    public String getCurrentDate(){
        // Uses the default locale and time zone of the device, logs the text and returns it.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
        //Date(long date)
        Date date =new Date(System.currentTimeMillis());
        Log.d("wwwdd", "getdate: "+sdf.format(date));
        return sdf.format(date);
    }

    @Override
    public void onLoadMoreRequested() {
        // Skipped while a full reload is running, so a page request never mixes with the new first
        // page.
        if (!mRefreshLayout.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            // The request starts at offset and uses the current spanCount as an argument.
            presenter.loadFriends(guessTabName, offset, userInfo,
                    spanCount, "", "",
                    "", "");
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging, and passes false where onVisibilityChanged passes the READ_CACHE setting.
        offset = 0;
        lastRefreshTime = System.currentTimeMillis();
        if (null != presenter) {
            presenter.loadHomeContent(guessTabName, false, userInfo, 0,
                    pageNum, false, "", "",
                    "", "");
        }
    }

    @Override
    public void showGiftList(List<MultiItem> data) {
        // Null data leaves both the list and the load-more state as they were.
        if (data != null) {
            adapter.addData(data);
            // An empty page ends paging. Otherwise offset grows by 20 whatever the page size; for
            // example, 20 after showGiftPanel becomes 40 after one page.
            if (data.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                offset += 20;
                adapter.loadMoreComplete();

            }
            List<MultiItem> items = adapter.getData();
            // The empty hint follows the total list, not just this page.
            if (items == null || items.size() == 0) {
                homenull_hint.setVisibility(View.VISIBLE);
            } else {
                homenull_hint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSelectedGift(Gift gift) {

    }
    @Override
    public void showGiftSelectError(String error) {

    }

    @Override
    public void onGiftSelectDone(String content, boolean init) {
        ToastUtil2.showText(content);
        if (init) {
            mRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onTipMsg(int strResId) {

    }


    @Override
    public void onTipMsg(String tipMsg) {

    }

    /**
     * When really visible and visible, it starts a full load, with the cache flag read from the
     * READ_CACHE setting (default true). When really visible but not visible, it only refreshes if
     * the data is stale. Each visible call also adds another scroll listener.
     */
    public void onVisibilityChanged(boolean visible, boolean isReallyVisible) {

        if (isReallyVisible) {

            // This early return also skips the video step below.
            if (mRefreshLayout == null){
                return;
            }
            if (visible){
                lastRefreshTime = System.currentTimeMillis();
                mRefreshLayout.setRefreshing(true);
                addScrollListener();
                presenter.loadHomeContent(guessTabName, PropertiesUtil.d().a(PropertiesUtil.SpKey.READ_CACHE, true),
                        userInfo, 0,
                        pageNum, false, "",
                        "", "", "");
            }else {
                AppLog.debug("autoRefresh onRefresh onRealVisible " + guessTabName);
                refreshIfStale();
            }
        }
        if (videoPlayHelper != null){
            if (isReallyVisible){
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the helper treats the list as settled
                // when the screen shows again.
                videoPlayHelper.onScrollIdle(0);
            }else {
                videoPlayHelper.pauseVideo();
            }
        }
    }

    public void disableGuess() {
        // Passes 2 as the fourth settings value with the first three null. On success the screen
        // closes; on error it stays open with a failure toast.
        ShopRepository.updateSettings(null, null, null, 2).subscribe(new SingleErrorObserver<AppSingleton>() {
            @Override
            public void onError(String errmsg) {
                ToastUtil2.showTextRes(R.string.set_failed);
            }

            @Override
            public void onSuccess(AppSingleton data) {
                ToastUtil2.showTextRes(R.string.set_success);
                GuessActivity.this.finish();
            }
        });
    }
    
    @Override
    public void showGiftPanel(List<MultiItem> friendsList, List<BannerInfo> banners, List<Friend> all_m_list, FloatAdInfo floatheaderlist) {

        // The spinner stops before the null check, so a null list still ends the refresh.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (null == friendsList) {
            return;
        }

        // The first page counts as 20 items, so the next load-more request starts after it.
        offset = 20;
        // The adapter data is replaced only when banners is non-null; with null banners the old
        // rows stay.
        if (null != banners) {
            adapter.setNewData(friendsList);
        }

        // Scrolls back to the top after each full load.
        mFriendRecycleView.scrollToPosition(0);

        List<MultiItem> items = adapter.getData();
        if (items == null || items.size() == 0) {
            homenull_hint.setVisibility(View.VISIBLE);
        } else {
            homenull_hint.setVisibility(View.GONE);
        }
    }
}
