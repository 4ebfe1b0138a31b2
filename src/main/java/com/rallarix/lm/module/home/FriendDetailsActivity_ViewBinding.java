/*
 * Binds the views of the friend details screen to fields of a FriendDetailsActivity and connects
 * its clickable views to the activity. The constructor finds each view by id under a source view
 * and stores it on the activity; it throws if a required view is missing or has the wrong type.
 * For fourteen of those views it also installs a debouncing listener that forwards to
 * activity.onClick. Those fourteen views are kept in private fields so that unbind can later
 * detach their listeners. unbind must follow construction exactly once, and because it nulls every
 * bound activity field, the activity must not use those fields afterwards.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.anim.GlobalAnimView;
import com.rallarix.baselibs.widget.TitleLayout;
import com.rallarix.lm.R;
import com.rallarix.lm.module.blogs.HorizontalRecyclerView;
import com.rallarix.lm.module.mine.GrowingItemView;
import com.rallarix.lm.utils.AutoHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 他人资料
 */

public class FriendDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and its null value is
     * what marks the bindings as already cleared.
     */
    private FriendDetailsActivity activity;
    @UiThread
    public FriendDetailsActivity_ViewBinding(FriendDetailsActivity activity) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content. The activity must have set its content view before this runs, or the
        // required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the activity into a local before clearing the field, so the nulling below can
        // still reach it.
        FriendDetailsActivity target = this.activity;
        // A second call finds the field already null and fails loudly instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeat call is rejected even if a later step here
        // throws.
        this.activity = null;
        // Every view field set in the constructor is reset here, including those whose views also
        // have listeners removed below.
        target.mTitleBar = null;
        target.mBtnFollow = null;
        target.mBottomBar = null;
        target.ll_blog_send = null;
        target.ivHead = null;
        target.flVideoCover = null;
        target.tv_age_man = null;
        target.flagLayout = null;
        target.flag_layout_man = null;
        target.tv_age = null;
        target.btnChat = null;
        target.btn_video_loog = null;
        target.collapsing_toolbar = null;
        target.appbar_layout = null;
        target.toolbar = null;
        target.iv_greet_gift = null;
        target.btn_greet = null;
        target.btn_greet_loog = null;
        target.btn_greet_loog_img = null;
        target.btn_greet_loog_layout = null;
        target.v_scroll = null;
        target.ivGuard = null;
        target.ivGuardIcon = null;
        target.guard_layout = null;
        target.guarded_name = null;
        target.ic_guard = null;
        target.guard_tips = null;
        target.guardBar = null;
        target.givRichValue = null;
        target.givCharmValue = null;
        target.givFansValue = null;
        target.v_glob_anim = null;
        target.vp_content = null;
        target.tab_info = null;
        target.line_info = null;
        target.tab_honor = null;
        target.line_honor = null;
        target.tab_dynamic = null;
        target.line_dynamic = null;
        target.rl_info = null;
        target.rl_honor = null;
        target.rl_dynamic = null;
        target.iv_name = null;
        target.iv_sign_text = null;
        target.next_img = null;
        target.horizontalRecyclerView = null;
        target.friendVieorlview = null;
        target.friend_zaixian = null;
        target.rl_gift = null;
        target.tab_gift = null;
        target.line_gift = null;
        target.ic_super_vip = null;
        // Listeners are removed before the view references are dropped. Each anonymous listener
        // captures the activity, so leaving it on the view would keep the activity reachable
        // through that view.
        this.followButtonView.setOnClickListener(null);
        this.followButtonView = null;
        this.blogSendView.setOnClickListener(null);
        this.blogSendView = null;
        this.videoCoverView.setOnClickListener(null);
        this.videoCoverView = null;
        this.chatButtonView.setOnClickListener(null);
        this.chatButtonView = null;
        this.videoLoogView.setOnClickListener(null);
        this.videoLoogView = null;
        this.greetButtonView.setOnClickListener(null);
        this.greetButtonView = null;
        this.greetLoogLayoutView.setOnClickListener(null);
        this.greetLoogLayoutView = null;
        this.richValueView.setOnClickListener(null);
        this.richValueView = null;
        this.charmValueView.setOnClickListener(null);
        this.charmValueView = null;
        this.fansValueView.setOnClickListener(null);
        this.fansValueView = null;
        this.nextImgView.setOnClickListener(null);
        this.nextImgView = null;
        this.titleBackView.setOnClickListener(null);
        this.titleBackView = null;
        this.titleRightView.setOnClickListener(null);
        this.titleRightView = null;
        this.titleRightIconView.setOnClickListener(null);
        this.titleRightIconView = null;
    }

    /**
     * References to the fourteen views that got click listeners, held only so unbind can remove
     * those listeners. The title back, title right text and title right icon views have no
     * activity field at all.
     */
    private View followButtonView;
    private View blogSendView;
    private View videoCoverView;
    private View chatButtonView;
    private View videoLoogView;
    private View greetButtonView;
    private View greetLoogLayoutView;
    private View richValueView;
    private View charmValueView;
    private View fansValueView;
    private View nextImgView;
    private View titleBackView;
    private View titleRightView;
    private View titleRightIconView;

    @UiThread
    public FriendDetailsActivity_ViewBinding(FriendDetailsActivity activity, View source) {
        // Set before any lookup. If a lookup throws, construction fails and no binding object
        // exists to unbind.
        this.activity = activity;
        // findRequiredViewAsType finds and casts in one step, and names the field in the exception
        // message when either step fails.
        activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleLayout.class);
        // A view bound to both a field and onClick is looked up once as a plain View and then cast
        // for the field. The uncast reference is kept for unbind.
        View followButton = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onClick'");
        // castView throws if the found view is not a Button, naming mBtnFollow in the message.
        activity.mBtnFollow = Utils.castView(followButton, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
        this.followButtonView = followButton;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still within its shared reset window. Every listener here forwards to the one
        // activity.onClick, so that method receives the clicked view and is the only place these
        // clicks are told apart.
        followButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        activity.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
        // Assigned to the activity without a cast, so the field holds the view as a plain View.
        View blogSend = Utils.findRequiredView(source, R.id.ll_blog_send, "field 'll_blog_send' and method 'onClick'");
        activity.ll_blog_send = blogSend;
        this.blogSendView = blogSend;
        blogSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        View videoCover = Utils.findRequiredView(source, R.id.fl_video_cover, "field 'flVideoCover' and method 'onClick'");
        activity.flVideoCover = Utils.castView(videoCover, R.id.fl_video_cover, "field 'flVideoCover'", FrameLayout.class);
        this.videoCoverView = videoCover;
        videoCover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tv_age_man = Utils.findRequiredViewAsType(source, R.id.tv_age_man, "field 'tv_age_man'", TextView.class);
        activity.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
        activity.flag_layout_man = Utils.findRequiredViewAsType(source, R.id.flag_layout_man, "field 'flag_layout_man'", LinearLayout.class);
        activity.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        View chatButton = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
        activity.btnChat = Utils.castView(chatButton, R.id.btn_chat, "field 'btnChat'", Button.class);
        this.chatButtonView = chatButton;
        chatButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View videoLoog = Utils.findRequiredView(source, R.id.btn_video_loog, "field 'btn_video_loog' and method 'onClick'");
        // Cast to LinearLayout, so the view under this id must be a LinearLayout or a subclass, or
        // binding fails here.
        activity.btn_video_loog = Utils.castView(videoLoog, R.id.btn_video_loog, "field 'btn_video_loog'", LinearLayout.class);
        this.videoLoogView = videoLoog;
        videoLoog.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        activity.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.iv_greet_gift = Utils.findRequiredViewAsType(source, R.id.iv_greet_gift, "field 'iv_greet_gift'", ImageView.class);
        View greetButton = Utils.findRequiredView(source, R.id.btn_greet, "field 'btn_greet' and method 'onClick'");
        activity.btn_greet = Utils.castView(greetButton, R.id.btn_greet, "field 'btn_greet'", Button.class);
        this.greetButtonView = greetButton;
        greetButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Only the layout at btn_greet_loog_layout gets a listener; this text and the image below
        // are bound without one.
        activity.btn_greet_loog = Utils.findRequiredViewAsType(source, R.id.btn_greet_loog, "field 'btn_greet_loog'", TextView.class);
        activity.btn_greet_loog_img = Utils.findRequiredViewAsType(source, R.id.btn_greet_loog_img, "field 'btn_greet_loog_img'", ImageView.class);
        View greetLoogLayout = Utils.findRequiredView(source, R.id.btn_greet_loog_layout, "field 'btn_greet_loog_layout' and method 'onClick'");
        activity.btn_greet_loog_layout = Utils.castView(greetLoogLayout, R.id.btn_greet_loog_layout, "field 'btn_greet_loog_layout'", LinearLayout.class);
        this.greetLoogLayoutView = greetLoogLayout;
        greetLoogLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // JudgeNestedScrollView resolves from this same package, which is why it has no import.
        activity.v_scroll = Utils.findRequiredViewAsType(source, R.id.v_scroll, "field 'v_scroll'", JudgeNestedScrollView.class);
        activity.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", RoundedImageView.class);
        // The field ivGuardIcon is filled from the id iv_guard_cover, so the field name and the id
        // do not match.
        activity.ivGuardIcon = Utils.findRequiredViewAsType(source, R.id.iv_guard_cover, "field 'ivGuardIcon'", ImageView.class);
        activity.guard_layout = Utils.findRequiredViewAsType(source, R.id.guard_layout, "field 'guard_layout'", RelativeLayout.class);
        activity.guarded_name = Utils.findRequiredViewAsType(source, R.id.guarded_name, "field 'guarded_name'", TextView.class);
        activity.ic_guard = Utils.findRequiredViewAsType(source, R.id.ic_guard, "field 'ic_guard'", ImageView.class);
        activity.guard_tips = Utils.findRequiredViewAsType(source, R.id.guard_tips, "field 'guard_tips'", TextView.class);
        // guardBar, like the line_* dividers below, is bound as a plain View without a type check.
        activity.guardBar = Utils.findRequiredView(source, R.id.guard_bar, "field 'guardBar'");
        // Each of the three GrowingItemView stats gets a listener, so taps on the rich, charm and
        // fans values all reach activity.onClick.
        View richValue = Utils.findRequiredView(source, R.id.giv_rich_value, "field 'givRichValue' and method 'onClick'");
        activity.givRichValue = Utils.castView(richValue, R.id.giv_rich_value, "field 'givRichValue'", GrowingItemView.class);
        this.richValueView = richValue;
        richValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View charmValue = Utils.findRequiredView(source, R.id.giv_charm_value, "field 'givCharmValue' and method 'onClick'");
        activity.givCharmValue = Utils.castView(charmValue, R.id.giv_charm_value, "field 'givCharmValue'", GrowingItemView.class);
        this.charmValueView = charmValue;
        charmValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View fansValue = Utils.findRequiredView(source, R.id.giv_fans_value, "field 'givFansValue' and method 'onClick'");
        activity.givFansValue = Utils.castView(fansValue, R.id.giv_fans_value, "field 'givFansValue'", GrowingItemView.class);
        this.fansValueView = fansValue;
        fansValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.v_glob_anim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'v_glob_anim'", GlobalAnimView.class);
        // vp_content must be an AutoHeightViewPager. The tab_*, line_* and rl_* views below come
        // in matching sets for info, honor, dynamic and, further down, gift.
        activity.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", AutoHeightViewPager.class);
        activity.tab_info = Utils.findRequiredViewAsType(source, R.id.tab_info, "field 'tab_info'", TextView.class);
        activity.line_info = Utils.findRequiredView(source, R.id.line_info, "field 'line_info'");
        activity.tab_honor = Utils.findRequiredViewAsType(source, R.id.tab_honor, "field 'tab_honor'", TextView.class);
        activity.line_honor = Utils.findRequiredView(source, R.id.line_honor, "field 'line_honor'");
        activity.tab_dynamic = Utils.findRequiredViewAsType(source, R.id.tab_dynamic, "field 'tab_dynamic'", TextView.class);
        activity.line_dynamic = Utils.findRequiredView(source, R.id.line_dynamic, "field 'line_dynamic'");
        activity.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
        activity.rl_honor = Utils.findRequiredViewAsType(source, R.id.rl_honor, "field 'rl_honor'", RelativeLayout.class);
        activity.rl_dynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rl_dynamic'", RelativeLayout.class);
        activity.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", TextView.class);
        activity.iv_sign_text = Utils.findRequiredViewAsType(source, R.id.iv_sign_text, "field 'iv_sign_text'", TextView.class);
        View nextImg = Utils.findRequiredView(source, R.id.next_img, "field 'next_img' and method 'onClick'");
        activity.next_img = Utils.castView(nextImg, R.id.next_img, "field 'next_img'", ImageView.class);
        this.nextImgView = nextImg;
        nextImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The field horizontalRecyclerView comes from the generic id recyclerView, while
        // friendVieorlview is typed only as RecyclerView.
        activity.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'horizontalRecyclerView'", HorizontalRecyclerView.class);
        activity.friendVieorlview = Utils.findRequiredViewAsType(source, R.id.friend_vieorlview, "field 'friendVieorlview'", RecyclerView.class);
        activity.friend_zaixian = Utils.findRequiredViewAsType(source, R.id.friend_zaixian, "field 'friend_zaixian'", TextView.class);
        activity.rl_gift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rl_gift'", RelativeLayout.class);
        activity.tab_gift = Utils.findRequiredViewAsType(source, R.id.tab_gift, "field 'tab_gift'", TextView.class);
        activity.line_gift = Utils.findRequiredView(source, R.id.line_gift, "field 'line_gift'");
        activity.ic_super_vip = Utils.findRequiredViewAsType(source, R.id.ic_super_vip, "field 'ic_super_vip'", ImageView.class);
        // Bound for its click only: the description names just the method, and no activity field
        // receives this view.
        View titleBack = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
        this.titleBackView = titleBack;
        titleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View titleRight = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
        this.titleRightView = titleRight;
        titleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Like the other two title views, this one is looked up from source directly, not from
        // within mTitleBar.
        View titleRightIcon = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
        this.titleRightIconView = titleRightIcon;
        titleRightIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });


        // Gender labels are read from the source view's resources, so with the one-argument
        // constructor they come from the activity's own context. They are plain strings, not
        // views, and unbind leaves them set.
        Context context = source.getContext();
        Resources res = context.getResources();
        activity.male = res.getString(R.string.gender_male);
        activity.female = res.getString(R.string.gender_female);
    }
}
