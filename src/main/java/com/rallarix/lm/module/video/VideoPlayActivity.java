/*
 * Runs a full-screen vertical pager that plays person videos, one per page. It starts from a list
 * shared through DataCache and a start position passed in the Intent. initData builds the adapter
 * on that list. A page callback then plays the selected page and asks for the next 20 records when
 * the user nears the end. Loaded results are appended to the same list object the adapter holds,
 * and offset advances by 20 for each non-empty page. onStop stops and mutes the player for the
 * page at currentPosition, and onDestroy releases it.
 */
package com.rallarix.lm.module.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.friend.FriendVideoView;

import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.call.api.ApiRepository;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.SearchResult;
import app.data.model.UserInfo2;
import e.v.a.b.d.multiitem.MultiItem;
import api.rx.SafeSubscriber;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.view_pager2)
    public ViewPager2 viewPager2;

    /**
     * videoList is the same list object the adapter reads, so appending to it in requestVideos
     * grows the pager.
     */
    private VideoPlayAdapter adapter;
    private List<MultiItem> videoList;
    private int currentPosition;
    /**
     * Stays true until the first onPageSelected, which comes from the initial setCurrentItem and
     * is handled differently.
     */
    private boolean autoPlay = true;
    private UserInfo2 user;
    /**
     * Paging cursor sent to the server. It starts from the Intent value (default 20) and grows by
     * 20 for each page that returns items.
     */
    private int offset;

    private String province = "";
    private String city = "";
    private String verified = "";

    private String ageRange = "";
    private String tabName;

    private void initData() {
        user = UserRepository2.getCurrentUser();
        Intent intent = getIntent();
        int startPosition = intent.getIntExtra("VideoPlayposition", 0);
        offset = intent.getIntExtra("offset", 20);
        tabName = intent.getStringExtra("tabname");
        videoList = DataCache.getInstance().getVideoList();
        // 是否开启筛选
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false)) {
            // The saved filters are read here and sent with every further page in requestVideos.
            ageRange = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MIN_AGE, 18) + "~" + PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MAX_AGE, 99);
            province = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_PROVINCE, province);
            city = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_CITY, city);
            // When the filter is on but this flag was never saved, video verification defaults to
            // required ("1").
            if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true)) {
                verified = "1";
            } else {
                verified = "0";
            }
        } else {
            // 重置值
            ageRange = "";
            province = "";
            city = "";
            verified = "";
        }

        adapter = new VideoPlayAdapter(this, videoList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(adapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // lastPage follows the page being scrolled, and dragStartPage remembers where a drag
            // began. An idle state on the same page therefore means the drag could not move past
            // an edge.
            private int lastPage;
            private int dragStartPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    dragStartPage = lastPage;
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (lastPage == dragStartPage) {
                        // Page 0 shows the top notice and the last page shows the end notice; a
                        // one-item list shows only the top notice.
                        if (lastPage == 0) {
                            ToastUtil2.show("已经到顶了");
                        } else if (lastPage == videoList.size() - 1) {
                            ToastUtil2.show("没有更多了");
                        }
                    }
                }
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                lastPage = position;
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    currentPosition = position;
                } else {
                    currentPosition = position;
                }
                // The first selection comes from setCurrentItem in initData, and its playback is
                // left to the delayed runnable. Later selections play right away.
                if (!autoPlay) {
                    playVideoAt(position);
                    // Loading needs at least 20 items. After the first selection, it fires only
                    // when the user lands exactly three from the end, for example position 17 of
                    // 20. On the first selection, any position in the last three triggers it.
                    if (videoList.size() >= 20) {
                        if (position == videoList.size() - 3) {
                            requestVideos();
                        }
                    }
                } else {
                    if (videoList.size() >= 20) {
                        if (position >= videoList.size() - 3) {
                            requestVideos();
                        }
                    }
                }

                autoPlay = false;
            }
        });
        int finalCurrentPosition = startPosition;
        viewPager2.setCurrentItem(startPosition, false);

        // Delayed by 100 ms so the pager has time to create the holder; playVideoAt does nothing
        // when no holder exists for the position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideoAt(finalCurrentPosition);
            }
        }, 100);


    }

    private void requestVideos() {
        // Asks for 20 records starting at offset, using the current user's gender and verification
        // state and the filters set in initData.
        ApiRepository.fetchCachedRecords(tabName, user.realmGet$gender(), user.realmGet$videoVerified(),
                0, 0, offset, 0, 20, false, ageRange, province, city, verified
        ).subscribeWith(new SafeSubscriber<SearchResult>() {
            @Override
            public void onNext(SearchResult searchResult) {
                super.onNext(searchResult);
                List<MultiItem> friendList = new ArrayList<>();
                if (searchResult != null && searchResult.realmGet$friendList() != null) {
                    for (int i = 0; i < searchResult.realmGet$friendList().size(); i++) {
                        MultiItem multiItem = new MultiItem();
                        // Each loaded item takes the current user's gender as its item type.
                        multiItem.itemType = user.realmGet$gender();
                        multiItem.content = searchResult.realmGet$friendList().get(i);
                        friendList.add(multiItem);
                    }
                }
                // An empty or failed page leaves the list and offset unchanged, so the next
                // trigger asks for the same offset again.
                if (friendList.size() > 0) {
                    videoList.addAll(friendList);
                    // setNewData only swaps the adapter's list reference, here to the very same
                    // list.
                    adapter.setNewData(videoList);
                    offset += 20;
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }
        });
    }

    /**
     * 自动播放当前位置视频
     */
    private void playVideoAt(int index) {
        // The first child of ViewPager2 is its internal RecyclerView, which is where holders for
        // adapter positions are found. The cast holds because the adapter creates only
        // RecyclerItemNormalHolder.
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(index);
        if (viewHolder != null) {
            RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder) viewHolder;
            // Plays only when the index is inside the list and the item has a video URL; the
            // values 100 and true are passed on to the player.
            if (videoList.size() > index && !TextUtils.isEmpty(videoList.get(index).content.realmGet$avatar_video())) {
                holder.startPlaying();
                FriendVideoView videoView = holder.getGsyVideoPlayer();
                if (videoView != null) {
                    videoView.startVideoWithMode(videoList.get(index).content.realmGet$avatar_video(),
                            100, true);
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        // Sets light status bar text and, on Lollipop and later, makes the bar transparent before
        // returning the layout id.
        isStatusBarTextBlack = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setColor(VideoPlayActivity.this, Color.TRANSPARENT);
        }
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        initData();
    }

    @Override
    public void onDestroy() {
        try {
            // Releases the player for the page at currentPosition; any exception is printed, and
            // destruction continues to super.onDestroy.
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(currentPosition);
            if (viewHolder != null) {
                RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder) viewHolder;
                if (holder != null) {
                    FriendVideoView videoView = holder.getGsyVideoPlayer();
                    if (videoView != null) {
                        videoView.releaseView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }


    @Override
    public void onStop() {
        try {
            // Stops and mutes the current page's player when the screen stops; exceptions are
            // printed so that super.onStop still runs.
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(currentPosition);
            if (viewHolder != null) {
                RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder) viewHolder;
                if (holder != null) {
                    holder.stopPlaying();
                    FriendVideoView videoView = holder.getGsyVideoPlayer();
                    if (videoView != null) {
                        videoView.setMuted(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
