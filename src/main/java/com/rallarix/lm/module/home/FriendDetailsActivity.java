/*
 * Shows one user's profile, chosen by the "friendid" extra, and changes its controls when that id
 * belongs to the logged-in user. init() builds a four-page pager (info, honours, posts, gifts)
 * whose tab rows and underlines share the same index order, then asks the presenter to load the
 * user. The presenter answers through the GiftUserView callbacks, which fill the header and hand
 * the user record to each page. The loaded record is kept in user; the click handler reads it for
 * follow state, chat name, call rates and the video cover, and follow and unfollow results update
 * it in place.
 */
package com.rallarix.lm.module.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallarix.apppublicmodule.anim.GlobalAnimView;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.widget.ActionSheetDialog;
import com.rallarix.baselibs.widget.TitleLayout;
import com.rallarix.lm.R;
import com.rallarix.lm.module.blogs.FriendBlogView;
import com.rallarix.lm.module.blogs.HorizontalRecyclerView;
import com.rallarix.lm.module.mine.GrowingItemView;
import com.rallarix.lm.utils.AutoHeightViewPager;
import com.dalretec.torvatix.data.model.gift.Gift;

import java.util.ArrayList;
import java.util.List;

import app.call.api.UserRepository2;
import app.core.Navigator;
import app.data.model.CallLogItem;
import app.data.model.GiftInfo;
import app.data.model.GrowingItem;
import app.data.model.UserIdHolder;
import app.data.model.UserInfo2;
import app.presenter.BlacklistPresenter;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.view.GiftUserView;
import butterknife.BindView;
import cn.valtaren.tim_lib.avchat.DraviNoSelectDialog;
import guard.launcher.GuardMsgHandler;

/**
 * Another user's profile (extra "friendid"): the header (avatar or video cover, name, age, guard,
 * growing values), and four pages (info, honours, posts, gifts) under tabs; follow, chat, greet,
 * video call, block and report. Pages that change what it shows (posting, the album) call
 * setNeedRefresh so that it reloads when it comes back.
 */
public class FriendDetailsActivity extends BaseActivity<BlacklistPresenter> implements GiftUserView {
    @BindView(R.id.title_bar)
    public TitleLayout mTitleBar;
    @BindView(R.id.btn_follow)
    public Button mBtnFollow;
    @BindView(R.id.bottom_bar)
    public View mBottomBar;
    @BindView(R.id.ll_blog_send)
    public View ll_blog_send;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.fl_video_cover)
    public FrameLayout flVideoCover;
    @BindView(R.id.tv_age_man)
    public TextView tv_age_man;
    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;
    @BindView(R.id.flag_layout_man)
    public LinearLayout flag_layout_man;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.btn_chat)
    public Button btnChat;
    @BindView(R.id.btn_video_loog)
    public LinearLayout btn_video_loog;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appbar_layout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_greet_gift)
    public ImageView iv_greet_gift;
    @BindView(R.id.btn_greet)
    public Button btn_greet;
    @BindView(R.id.btn_greet_loog)
    public TextView btn_greet_loog;
    @BindView(R.id.btn_greet_loog_img)
    public ImageView btn_greet_loog_img;
    @BindView(R.id.btn_greet_loog_layout)
    public LinearLayout btn_greet_loog_layout;
    @BindView(R.id.v_scroll)
    public JudgeNestedScrollView v_scroll;
    @BindView(R.id.iv_guard)
    public RoundedImageView ivGuard;
    @BindView(R.id.iv_guard_cover)
    public ImageView ivGuardIcon;
    @BindView(R.id.guard_layout)
    public RelativeLayout guard_layout;
    @BindView(R.id.guarded_name)
    public TextView guarded_name;
    @BindView(R.id.ic_guard)
    public ImageView ic_guard;
    @BindView(R.id.guard_tips)
    public TextView guard_tips;
    @BindView(R.id.guard_bar)
    public View guardBar;
    @BindView(R.id.giv_rich_value)
    public GrowingItemView givRichValue;
    @BindView(R.id.giv_charm_value)
    public GrowingItemView givCharmValue;
    @BindView(R.id.giv_fans_value)
    public GrowingItemView givFansValue;
    @BindView(R.id.v_glob_anim)
    public GlobalAnimView v_glob_anim;
    @BindView(R.id.vp_content)
    public AutoHeightViewPager vp_content;
    @BindView(R.id.tab_info)
    public TextView tab_info;
    @BindView(R.id.line_info)
    public View line_info;
    @BindView(R.id.tab_honor)
    public TextView tab_honor;
    @BindView(R.id.line_honor)
    public View line_honor;
    @BindView(R.id.tab_dynamic)
    public TextView tab_dynamic;
    @BindView(R.id.line_dynamic)
    public View line_dynamic;
    @BindView(R.id.rl_info)
    public RelativeLayout rl_info;
    @BindView(R.id.rl_honor)
    public RelativeLayout rl_honor;
    @BindView(R.id.rl_dynamic)
    public RelativeLayout rl_dynamic;
    @BindView(R.id.iv_name)
    public TextView iv_name;
    @BindView(R.id.iv_sign_text)
    public TextView iv_sign_text;
    @BindView(R.id.next_img)
    public ImageView next_img;
    @BindView(R.id.recyclerView)
    public HorizontalRecyclerView horizontalRecyclerView;
    @BindView(R.id.friend_vieorlview)
    public RecyclerView friendVieorlview;
    @BindView(R.id.friend_zaixian)
    public TextView friend_zaixian;
    @BindView(R.id.rl_gift)
    public RelativeLayout rl_gift;
    @BindView(R.id.tab_gift)
    public TextView tab_gift;
    @BindView(R.id.line_gift)
    public View line_gift;
    @BindView(R.id.ic_super_vip)
    public ImageView ic_super_vip;

    public String male;
    public String female;
    private String friendId;
    /**
     * Null until getUserSuccess runs. The click branches that read it check for null first, so
     * those buttons do nothing before the first load.
     */
    private UserInfo2 user;
    /**
     * True when the current user's id equals friendId. It hides the follow/chat bar and the guard
     * bar, shows the post button, and is passed to the presenter and the pages.
     */
    private boolean isMe;
    /**
     * Set through setNeedRefresh and consumed once by onResume, which then reloads the same user.
     */
    private boolean needRefresh;
    private FriendUserInfoView infoView;
    private FriendInfoView honorView;
    private FriendBlogView blogView;
    private FriendGiftView giftView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initPresenter() {
        presenter = new BlacklistPresenter(this);
    }

    @Override
    public void init() {
        friendId = getIntent().getStringExtra("friendid");
        UserInfo2 me = UserRepository2.getCurrentUser();
        // TextUtils.equals compares by content and accepts nulls; a missing current user makes
        // this false.
        isMe = me != null && TextUtils.equals(me.realmGet$userid(), friendId);
        mBottomBar.setVisibility(isMe ? View.GONE : View.VISIBLE);
        ll_blog_send.setVisibility(isMe ? View.VISIBLE : View.GONE);
        guardBar.setVisibility(isMe ? View.GONE : View.VISIBLE);
        // the title bar's back, and for another user its entry to block and report
        mTitleBar.titleLeftBtn.setVisibility(View.VISIBLE);
        if (!isMe) {
            mTitleBar.rightTextView.setText(R.string.home_more);
            mTitleBar.rightTextView.setVisibility(View.VISIBLE);
            // Only another user's guard area opens the guard dialog; on one's own profile it gets
            // no click action here.
            guard_layout.setOnClickListener(v -> GuardMsgHandler.showGuardDialog(this, friendId));
        }
        infoView = new FriendUserInfoView(this);
        honorView = new FriendInfoView(this);
        blogView = new FriendBlogView(this);
        giftView = new FriendGiftView(this);
        // The order here fixes each page's index. The tab rows and underline views below list the
        // same four in the same order, so an index means the same page for both.
        final View[] pages = {infoView, honorView, blogView, giftView};
        for (int i = 0; i < pages.length; i++) {
            vp_content.addPageView(pages[i], i);
        }
        // The adapter hands out these same four view objects rather than creating new ones.
        // isViewFromObject works because instantiateItem returns the view itself, and destroyItem
        // only detaches it, so a page keeps its state when it comes back.
        vp_content.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Swipes and tab taps both end here: setCurrentItem on a tap fires onPageSelected, which
        // moves the underline, so the tabs never update the underline themselves.
        vp_content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        View[] tabs = {rl_info, rl_honor, rl_dynamic, rl_gift};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> vp_content.setCurrentItem(position));
        }
        // onPageSelected does not fire for the initial page, so the first underline is set by
        // hand.
        selectTab(0);
        // only one's own profile is saved as the current user
        presenter.loadFriends(friendId, isMe);
    }

    private void selectTab(int position) {
        vp_content.setCurrentPosition(position);
        View[] lines = {line_info, line_honor, line_dynamic, line_gift};
        for (int i = 0; i < lines.length; i++) {
            // INVISIBLE rather than GONE keeps each underline's space, so the tab row doesn't
            // shift when the selection moves.
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one setNeedRefresh leads to one request.
        if (needRefresh && presenter != null) {
            needRefresh = false;
            presenter.loadFriends(friendId, isMe);
        }
    }

    @Override
    public void getUserSuccess(UserInfo2 user) {
        this.user = user;
        iv_name.setText(user.realmGet$nickname());
        iv_sign_text.setText(user.realmGet$signtext());
        // one age badge shows, the one of the user's gender (1 = man)
        boolean man = user.realmGet$gender() == 1;
        flag_layout_man.setVisibility(man ? View.VISIBLE : View.GONE);
        flagLayout.setVisibility(man ? View.GONE : View.VISIBLE);
        // male and female are only used as spoken descriptions of the two badges. Both ages are
        // set, so whichever badge is visible is correct.
        flag_layout_man.setContentDescription(male);
        flagLayout.setContentDescription(female);
        tv_age_man.setText(String.valueOf(user.realmGet$age()));
        tv_age.setText(String.valueOf(user.realmGet$age()));
        // online is compared as the string "1", while super_vip and isfollowed are compared as the
        // number 1.
        friend_zaixian.setVisibility("1".equals(user.realmGet$online()) ? View.VISIBLE : View.GONE);
        ic_super_vip.setVisibility(user.realmGet$super_vip() == 1 ? View.VISIBLE : View.GONE);
        ImageLoader2.getInstance().load2(user.realmGet$avatar(), ivHead);
        flVideoCover.setVisibility(TextUtils.isEmpty(user.realmGet$avatar_video()) ? View.GONE : View.VISIBLE);
        // The button text follows isfollowed, which onGiftSent and onGiftListEmpty later change in
        // place.
        mBtnFollow.setText(user.realmGet$isfollowed() == 1 ? R.string.home_followed : R.string.home_follow);
        GrowingItemView[] growingViews = {givRichValue, givCharmValue, givFansValue};
        // Up to three growing values fill the rich, charm and fans views in list order. For
        // example, a list of two shows rich and charm and hides fans, and a null list hides all
        // three.
        List<?> growing = user.realmGet$growing() != null ? user.realmGet$growing() : new ArrayList<>();
        for (int i = 0; i < growingViews.length; i++) {
            growingViews[i].setVisibility(i < growing.size() ? View.VISIBLE : View.GONE);
            if (i < growing.size()) {
                growingViews[i].setGrowing((GrowingItem) growing.get(i));
            }
        }
        // Each page gets the same user: the info page with !isMe, the honours and posts pages with
        // isMe, and the gift page always with true.
        infoView.bindUser(user, !isMe);
        honorView.bindUser(user, isMe);
        blogView.setUserBlogs(user, isMe);
        giftView.bindUserGifts(user, true);
    }

    @Override
    public void showUserList(List<GiftInfo> giftList) {
        giftView.setGiftList(giftList);
        // The honours page gets the total count of received gifts; e.g. entries with num 3 and 5
        // give "8", and an empty list gives "0".
        int sum = 0;
        for (GiftInfo info : giftList) {
            sum += info.num;
        }
        honorView.setGiftSum(String.valueOf(sum));
    }

    /** unfollowed */
    @Override
    public void onGiftListEmpty() {
        if (user != null) {
            // The cached record is updated in place, so the next follow tap takes the follow
            // branch in onClick without a reload.
            user.realmSet$isfollowed(0);
        }
        mBtnFollow.setText(R.string.home_follow);
    }

    /** The greeting (accost) went out: its gift tells what was sent. */
    @Override
    public void showGift(Gift gift) {
        // Both greet controls are disabled, so the greeting can't be sent again from this screen.
        // The gift's tips are toasted when present.
        btn_greet.setEnabled(false);
        btn_greet_loog_layout.setEnabled(false);
        if (gift != null && !TextUtils.isEmpty(gift.tips)) {
            ToastUtil2.show(gift.tips);
        }
    }

    @Override
    public void showGiftBalance(UserIdHolder userIdHolder) {
    }

    @Override
    public void showGiftError(String errorMsg) {
        ToastUtil2.show(errorMsg);
    }

    /** followed */
    @Override
    public void onGiftSent() {
        if (user != null) {
            // Marking the cached record followed makes the next follow tap unfollow.
            user.realmSet$isfollowed(1);
        }
        mBtnFollow.setText(R.string.home_followed);
    }

    @Override
    public void blockedSuccess() {
        ToastUtil2.show(R.string.home_blocked);
    }

    @Override
    public void unBlockedSuccess() {
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int resId) {
        ToastUtil2.show(resId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Branch order matters: a loaded, followed user is unfollowed first, and every other
        // follow tap, including one before the user has loaded, falls through to followUser.
        if (id == R.id.tv_title_back) {
            finish();
        } else if (id == R.id.btn_follow && user != null && user.realmGet$isfollowed() == 1) {
            presenter.unfollowUser(friendId);
        } else if (id == R.id.btn_follow) {
            presenter.followUser(friendId);
        } else if (id == R.id.btn_chat && user != null) {
            Navigator.startChat(friendId, user.realmGet$nickname());
        } else if (id == R.id.btn_greet || id == R.id.btn_greet_loog_layout) {
            // Both greet controls start the same presenter call with the friend's id.
            presenter.loadUserSettings(friendId);
        } else if (id == R.id.btn_video_loog && user != null) {
            // the call sheet, as the chat's call buttons open it
            CallLogItem info = new CallLogItem();
            // The call info is built from the friend's id and the loaded profile's video and audio
            // rates, and the sheet is shown without a fragment tag.
            info.realmSet$userid(friendId);
            info.realmSet$video_rate_text(user.realmGet$videoRateText());
            info.realmSet$audio_rate_text(user.realmGet$audioRateText());
            info.realmSet$videoRate(user.realmGet$videoRate());
            info.realmSet$audioRate(user.realmGet$audioRate());
            new DraviNoSelectDialog().setCallInfo(info).show(getSupportFragmentManager(), null);
        } else if (id == R.id.fl_video_cover && user != null) {
            // The cover is visible only when avatar_video is non-empty, and that value is passed
            // on to the video screen.
            Navigator.startFriendVideo(this, friendId, user.realmGet$avatar_video());
        } else if (id == R.id.ll_blog_send) {
            Navigator.startPostDynamic(this, 2);
        } else if (id == R.id.next_img) {
            // Jumps to page 1, the honours page, which also moves the underline through
            // onPageSelected.
            vp_content.setCurrentItem(1);
        } else if (id == R.id.tv_title_right || id == R.id.iv_title_right) {
            showMoreActions();
        }
    }

    /** Block or report the user. */
    private void showMoreActions() {
        // Each item runs its presenter call for friendId only when tapped; nothing is sent until
        // the user picks one.
        new ActionSheetDialog(this).build()
                .addItem(getString(R.string.home_block), ActionSheetDialog.SheetItemColor.PINK, which -> presenter.addToBlack(friendId))
                .addItem(getString(R.string.home_report), ActionSheetDialog.SheetItemColor.BLUE, which -> presenter.startReport(friendId, 1))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the posts page, whatever its request code; blogView is null
        // only before init() has run.
        if (blogView != null) {
            blogView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The posts page is released and the presenter detached, each only if it was created.
        if (blogView != null) {
            blogView.release();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
