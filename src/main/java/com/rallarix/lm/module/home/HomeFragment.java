/*
 * Runs the home screen: a tab bar over a pager of friend-list pages, a row of banner tags (image
 * carousels or embedded web views), a quick menu, and three notice rows for unset birthday, call
 * acceptance and overlay permission. Tabs come from the cached init config in onCreate, or from
 * getInitData's network fetch when that cache has none, and HomePagerAdapter turns each TabItem
 * into a NewFriendListFragment page. initView wires pager, tabs and presenters, and the
 * ListDataView callbacks then feed renderTagList and the quick menu. Whenever the fragment becomes
 * visible, through onResume or onHiddenChanged, refreshHomeData reloads call settings and
 * recomputes which notice shows. Web views built for tags are tracked in browserViews and released
 * before each re-render and in onDestroy.
 */
package com.rallarix.lm.module.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.pagerfragment.BaseFragmentPagerAdapter;
import com.rallarix.baselibs.pagerfragment.BasePagerFragment;
import com.rallarix.baselibs.pagerfragment.RealVisibleOnPageChangeListener;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.base.BaseMainFragment;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.rallarix.lm.dialog.VideoScreenDialog;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.web.BrowserView;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.google.android.material.tabs.TabLayout;
import com.dalretec.torvatix.data.model.UserUpdateResp;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import app.base.widget.dialog.LiveVideoController;
import app.util.ImageLoader2;
import app.util.PermissionUtil;
import app.util.ScreenUtil;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.presenter.FriendListPresenter;
import app.presenter.BannerPresenter;
import app.view.ListDataView;
import app.core.Navigator;
import app.scheme.SchemeRouter;
import app.ads.DatePickerFactory;
import app.player.VideoPlayer;
import app.call.api.ApiRepository;
import app.call.api.ResourceRepository;
import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.data.model.ChatSession;
import app.data.model.BannerInfo;
import app.data.model.ImageRandomList;
import app.data.model.BannerGalleryItem;
import app.data.model.InitConfig;
import app.data.model.SystemSettings;
import app.data.model.TabItem;
import app.data.model.UserInfo2;
import app.net.ApiEndpoints;
import api.rx.AppSingleton;
import api.rx.DefaultErrorSubscriber;
import api.rx.SingleErrorObserver;
import com.youth.banner.listener.OnBannerClickListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Plays three roles: ListDataView for BannerPresenter, its own tab listener for restyling tab
 * titles, and the VideoScreenDialog.ScreenListener that receives filter changes.
 */
public class HomeFragment extends BaseMainFragment implements TabLayout.BaseOnTabSelectedListener, ListDataView, VideoScreenDialog.ScreenListener {

    /**
     * Age tip row; initView shows it only when the current user's setbirthday flag is 1, and
     * setAgeHide hides it.
     */
    @BindView(R.id.set_age_tip_lay)
    public RelativeLayout set_age_tip_lay;
    @BindView(R.id.set_age_text)
    public TextView set_age_text;
    @BindView(R.id.alert_setting_close_img)
    public ImageView alert_setting_close_img;
    @BindView(R.id.btn_rank)
    public View btnRank;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.rl_alert_setting)
    public RelativeLayout rl_alert_setting;
    @BindView(R.id.rl_video_setting)
    public RelativeLayout rl_video_setting;
    /**
     * Icon reflects whether a filter is active: read from the HAS_SCREEN preference in initView,
     * then updated by screen().
     */
    @BindView(R.id.btn_srceen)
    public ImageButton btn_srceen;
    /**
     * Shown when no tabs could be loaded; a click on it retries getInitData.
     */
    @BindView(R.id.tv_fail_tips)
    public View tv_fail_tips;
    @BindView(R.id.tag_ll)
    public LinearLayout tag_ll;
    /**
     * Quick menu filled by showListItems; hidden entirely when limited is true.
     */
    @BindView(R.id.home_quick_lay)
    public HomeMenuHeadView home_quick_lay;
    /**
     * Latest call/text acceptance settings; initView starts it as an empty SystemSettings so a
     * click before the first load still has an object to read, then each refreshHomeData result
     * replaces it.
     */
    private SystemSettings callSetting;
    private ImageView iconView;

    /**
     * True only when the init config's limited value equals 1; it hides the quick menu and makes
     * updateAlertState return early.
     */
    private boolean limited;

    /**
     * FrameLayouts hosting webview tags; created lazily in renderTagList and emptied of their
     * views by releaseBrowsers.
     */
    private List<FrameLayout> webLayouts;
    private List<BannerInfo> tagList;
    private BannerPresenter homePresenter;
    private FriendListPresenter presenter;
    /**
     * Tab definitions from the cached config (onCreate) or the fetched config (getInitData); null
     * or empty means no pages.
     */
    private List<TabItem> tabs = null;
    private HomePagerAdapter pagerAdapter;
    /**
     * Last hidden state from onHiddenChanged, reused by onResume to decide whether to refresh.
     */
    private boolean hidden;
    /**
     * Set by onTabSelected and used by screen(); pageIndex is the pager-driven counterpart used
     * elsewhere.
     */
    private int selectedTab;

    /**
     * Updated from the pager's onPageSelected; names the page that receives hidden changes and
     * refreshes.
     */
    private int pageIndex;

    /**
     * Every BrowserView created by loadWebView, kept so releaseBrowsers can release them all.
     */
    private List<BrowserView> browserViews;

    /**
     * Shared by getInitData and setCallAccept; each call replaces it with a new instance, so
     * callbacks dismiss whichever was created last.
     */
    private LiveVideoController loadingDialog;
    /**
     * Created in initView, so updateBirthday must not run before initView.
     */
    private LiveVideoController birthdayDialog;
    /**
     * Built by initDatePicker and opened from the age tip's clickable text.
     */
    private DatePicker datePicker;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live;
    }


    @Override
    public void init() {
    }


    /**
     * Delivered by BannerPresenter; the banner tags are rebuilt from scratch on every delivery.
     */
    @Override
    public void showListData(List<BannerInfo> list) {
        renderTagList(list);
    }

    /**
     * Chat sessions for the quick menu row.
     */
    @Override
    public void showListItems(List<ChatSession> items) {
        home_quick_lay.setData(items);
    }


    @Override
    public boolean showTitleBar() {
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before any view exists, so initView can fill the pager without waiting for
        // the network; limited stays false when the nested config is absent.
        InitConfig config = DataCache.getInstance().getMsgIconInfo();
        if (config != null) {
            tabs = config.realmGet$hometab();
            if (config.realmGet$config() != null) {
                limited = config.realmGet$config().realmGet$limited() == 1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the browsers and the list's shared video player here keeps them from outliving the fragment.
        releaseBrowsers();
        VideoPlayer.getInstance().release();
    }


    /**
     * Forwards the new state to the current pager page so it can pause or resume, then refreshes
     * only when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean allowHidden) {
        hidden = allowHidden;
        if (pagerAdapter != null && pagerAdapter.getItem(pageIndex) != null) {
            pagerAdapter.getItem(pageIndex).onHiddenChanged(allowHidden);
        }
        if (!allowHidden) {
            refreshHomeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCache.getInstance().getMsgIconInfo();
        // Re-sends the stored hidden state to the current page, since a resumed fragment may still
        // be hidden behind another tab of the host.
        if (pagerAdapter != null && pagerAdapter.getItem(pageIndex) != null) {
            pagerAdapter.getItem(pageIndex).onHiddenChanged(hidden);
        }
        if (!hidden) {
            refreshHomeData();
        }
    }

    @Override
    public void initView() {
        homePresenter = new BannerPresenter(this);

        // The adapter must be attached before setupWithViewPager so the tab layout can create one
        // tab per page title.
        pagerAdapter = new HomePagerAdapter();
        pagerAdapter.setData(tabs);
        viewPager.setAdapter(pagerAdapter);
        // With no cached tabs the pager stays empty and a network fetch fills it; otherwise the
        // failure hint is hidden at once.
        if (tabs == null || tabs.isEmpty()) {
            getInitData();
        } else {
            tv_fail_tips.setVisibility(View.GONE);
        }
        // RealVisibleOnPageChangeListener keeps the base page-visibility behaviour; the override
        // only records the index.
        viewPager.addOnPageChangeListener(new RealVisibleOnPageChangeListener(pagerAdapter) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageIndex = position;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager because setTabView calls getTabAt for each tab, and those
        // tabs exist only after setup.
        setTabView();
        // The built-in indicator is hidden because each custom tab view shows its own marker icon.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(this);
        // These two listeners keep tab selection and pager position in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        callSetting = new SystemSettings();
        birthdayDialog = new LiveVideoController(getActivity());
        initDatePicker();
        setAgeText();
        // Without LinkMovementMethod the ClickableSpan built by setAgeText would not receive taps.
        set_age_text.setMovementMethod(LinkMovementMethod.getInstance());

        UserInfo2 currentUser = UserRepository2.getCurrentUser();
        // setbirthday == 1 shows the tip; a missing user or any other value hides it.
        if (null != currentUser && 1 == currentUser.realmGet$setbirthday()) {
            set_age_tip_lay.setVisibility(View.VISIBLE);
        } else {
            set_age_tip_lay.setVisibility(View.GONE);
        }

        // The presenter reports back through showListData and showListItems.
        homePresenter.loadBannerList(false, 1);
        homePresenter.loadCategories();

        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false)) {
            btn_srceen.setImageResource(R.mipmap.icon_home_has_srceen);
        } else {
            btn_srceen.setImageResource(R.mipmap.icon_home_srceen);
        }

        if (limited) {
            home_quick_lay.setVisibility(View.GONE);
        } else {
            home_quick_lay.setVisibility(View.VISIBLE);
        }

        subscribeEvents();
    }


    /**
     * Fetches the init config, refills the adapter, restyles the tabs and toggles the failure
     * hint; a loading dialog covers the request and both outcomes dismiss it.
     */
    private void getInitData() {
        loadingDialog = new LiveVideoController(getContext());
        loadingDialog.show();
        ResourceRepository.fetchConfig().subscribe(new SingleErrorObserver<InitConfig>() {
            @Override
            public void onSuccess(InitConfig initConfig) {
                if (initConfig != null) {
                    tabs = initConfig.realmGet$hometab();
                    if (initConfig.realmGet$config() != null) {
                        limited = initConfig.realmGet$config().realmGet$limited() == 1;
                    }
                }
                // A successful response with no tabs is treated like an error, so tv_fail_tips
                // stays available for a retry.
                if (tabs == null || tabs.isEmpty()) {
                    tv_fail_tips.setVisibility(View.VISIBLE);
                } else {
                    // notifyDataSetChanged rebuilds the tabs through setupWithViewPager's
                    // observer, so setTabView must run afterwards to restyle them.
                    pagerAdapter.setData(tabs);
                    pagerAdapter.notifyDataSetChanged();
                    setTabView();
                    tv_fail_tips.setVisibility(View.GONE);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                tv_fail_tips.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Gives every tab a custom view; index 0 gets the selected style (20sp, bold, marker icon
     * visible), all others the unselected style (17sp, regular, icon hidden).
     */
    private void setTabView() {
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Clearing first makes setCustomView inflate a fresh layout instead of keeping the old
            // one.
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.item_home_tab);  //标题
            TextView tabTv = tab.getCustomView().findViewById(R.id.tabName);   //标题名称
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_blog_icon);   //标题底部 线条
            // Index 0 is styled as selected because the pager starts on its first page.
            if (i == 0) {
                String msg = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(msg);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtil.spToPx(getContext(), 20));   //设置字体大小
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black)); //设置颜色
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);    //加粗
                spannableString.setSpan(absoluteSizeSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(foregroundColorSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(styleSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tabTv.setText(spannableString);
                tabIcon.setVisibility(View.VISIBLE);
            } else {
                String msg = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(msg);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtil.spToPx(getContext(), 17));   //设置字体大小

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black)); //设置颜色
                spannableString.setSpan(absoluteSizeSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(foregroundColorSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tabTv.setText(spannableString);
                tabIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates a BrowserView filling the given container and loads the tag's URL; it replaces any
     * earlier child and records the view for later release.
     */
    private void loadWebView(FrameLayout webLayout, BannerInfo bannerInfo) {
        if (browserViews == null) {
            browserViews = new ArrayList<>();
        }
        // The activity is passed through a WeakReference so the browser view does not hold it
        // strongly.
        BrowserView webView = new BrowserView(new WeakReference<Context>(getActivity()));
        webView.setBackgroundResource(R.drawable.common_bg_gray_round_sp);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadSonicUrl(bannerInfo.realmGet$url());
        webLayout.removeAllViews();
        webLayout.addView(webView);
        browserViews.add(webView);
    }

    /**
     * Tells MainActivity to refresh ads while visible, then reloads call settings to choose
     * between the video-setting row and the overlay alert.
     */
    private void refreshHomeData() {
        if (!hidden) {
            notifyMainActivity();
        }

        ShopRepository.observeSettings(false).subscribe(new DefaultErrorSubscriber<SystemSettings>() {
            @Override
            public void onNext(SystemSettings data) {
                callSetting = data;
                if (rl_video_setting != null && callSetting != null) {
                    // callaccept == 2 shows the video-setting row and hides the overlay alert; any
                    // other value hides that row and lets updateAlertState decide.
                    rl_video_setting.setVisibility(callSetting.realmGet$callaccept() == 2 ? View.VISIBLE : View.GONE);
                    if (callSetting.realmGet$callaccept() == 2) {
                        rl_alert_setting.setVisibility(View.GONE);
                    } else {
                        updateAlertState();
                    }
                } else {
                    // When the views are gone or the settings are null, only the overlay alert is
                    // re-evaluated.
                    updateAlertState();
                }
            }

            @Override
            public void onError(String msg) {
                updateAlertState();
            }
        });
    }

    /**
     * Any failure, such as the current page not being a NewFriendListFragment, is printed and
     * ignored.
     */
    public void refreshCurrentFriendList() {
        try {
            NewFriendListFragment friendListFragment = (NewFriendListFragment) pagerAdapter.getItem(pageIndex);
            friendListFragment.startRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings.canDrawOverlays exists only from API 23, hence the SDK check before anything else.
     */
    private void updateAlertState() {
        // 没开悬浮窗并且今天没有关闭过提示
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (rl_alert_setting == null) {
            return;
        }

        if (limited) {
            return;
        }
        // The stored value is the day the alert was closed; when it equals today, visibility is
        // left as it is, so a closed alert stays hidden until the date changes.
        String date = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.CLOSE_ALERT, "");
        if (!getTodayDate().equals(date)) {
            // Visible only while the app lacks overlay permission.
            rl_alert_setting.setVisibility(Settings.canDrawOverlays(getActivity()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Formats the current time as yyyy-MM-dd in the device time zone; the CLOSE_ALERT preference
     * is compared against this exact format.
     */
    public String getTodayDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Saves both acceptance flags with a loading dialog shown; success hides the video-setting row
     * and re-evaluates the overlay alert, failure only shows a toast.
     */
    public void setCallAccept(Integer callaccept, Integer textaccept) {
        loadingDialog = new LiveVideoController(getContext());
        loadingDialog.show();
        ShopRepository.updateSettings(callaccept, textaccept, null, null).subscribe(new SingleErrorObserver<AppSingleton>() {
            @Override
            public void onError(String message) {
                ToastUtil2.show(R.string.set_failed);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(AppSingleton integerStringEntry) {
                ToastUtil2.show(R.string.set_success);
                rl_video_setting.setVisibility(View.GONE);
                updateAlertState();
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Pager adapter over TabItem data; the base class calls createFragment for each page.
     */
    public class HomePagerAdapter extends BaseFragmentPagerAdapter<TabItem> {
        public HomePagerAdapter() {
            // requireNonNull throws when the fragment is not attached, so the adapter can only be
            // built once an activity exists, as in initView.
            super((FragmentActivity) Objects.requireNonNull(HomeFragment.this.getActivity()));
        }

        @Override
        public Fragment createFragment(int position, TabItem tabItem) {
            // Only the first page loads on creation; the others are passed autoLoad false.
            boolean autoLoad = position == 0;
            // Arguments are the tab name, 3 or 2 from the "discovery" name check, and the
            // one-based page number, so position 0 becomes page 1.
            Bundle args = NewFriendListFragment.newArguments(tabItem.realmGet$name(), "discovery".endsWith(tabItem.realmGet$name()) ? 3 : 2, position + 1);
            return BasePagerFragment.newInstance(activity, NewFriendListFragment.class, args, autoLoad);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles feed setupWithViewPager, and setTabView reads them back through
            // tab.getText().
            return ((TabItem) getDataAt(position)).realmGet$title();
        }
    }

    @OnClick({R.id.rl_video_setting, R.id.rl_alert_setting, R.id.btn_srceen, R.id.alert_setting_close_img, R.id.tv_fail_tips, R.id.btn_rank})
    public void onViewClicked(View view) {
        // Single ButterKnife handler for the clickable views listed in @OnClick.
        switch (view.getId()) {
            case R.id.btn_srceen:

                VideoScreenDialog dialog = new VideoScreenDialog();
                dialog.setScreenListener(this);
                dialog.show(getFragmentManager(), "home");
                break;
            case R.id.rl_alert_setting:
                PermissionUtil.requestOverlayPermission(getActivity());
                break;
            case R.id.alert_setting_close_img:
                // Storing today's date hides the alert for the rest of the day, because
                // updateAlertState skips while the dates match.
                PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.CLOSE_ALERT, getTodayDate());
                rl_alert_setting.setVisibility(View.GONE);
                break;
            case R.id.rl_video_setting:
                // Flips both flags together: callaccept 1 sends 2 and 2, any other value sends 1
                // and 1.
                setCallAccept(callSetting.realmGet$callaccept() == 1 ? 2 : 1, callSetting.realmGet$callaccept() == 1 ? 2 : 1);
                break;
            case R.id.tv_fail_tips:
                // Retries the config fetch after a failure.
                getInitData();
                break;
            case R.id.btn_rank:
                // replaceFirst swaps the template host for ApiEndpoints.HOST before opening the
                // page in the app's browser.
                String url = "https://app.example/user/topusers.php".replaceFirst("app.example", ApiEndpoints.HOST);
                Navigator.startBrowser(getContext(), url, null, true);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the tab's custom view in the selected style; any failure is only logged, leaving
     * the tab as it was.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            selectedTab = tab.getPosition();
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.item_home_tab);  //标题
            TextView tabTv = tab.getCustomView().findViewById(R.id.tabName);   //标题名称
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_blog_icon);   //标题底部 线条
            String msg = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(msg);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtil.spToPx(getContext(), 20));   //设置字体大小
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black)); //设置颜色
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);    //加粗
            spannableString.setSpan(absoluteSizeSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(styleSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tabTv.setText(spannableString);
            tabIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            TUIKitLog.w("HomeFragment", e.getMessage());
        }
    }

    /**
     * Mirror of onTabSelected with the unselected style: 17sp, not bold, marker icon hidden.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.item_home_tab);  //标题
            TextView tabTv = tab.getCustomView().findViewById(R.id.tabName);   //标题名称
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_blog_icon);   //标题底部 线条

            String msg = tab.getText().toString().trim();
            SpannableString spannableString = new SpannableString(msg);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtil.spToPx(getContext(), 17));   //设置字体大小

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black)); //设置颜色
            spannableString.setSpan(absoluteSizeSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tabTv.setText(spannableString);
            tabIcon.setVisibility(View.GONE);
        } catch (Exception e) {
            TUIKitLog.w("HomeFragment", e.getMessage());
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTipMsg(String tip) {

    }

    @Override
    public void onTipMsg(int resId) {

    }

    /**
     * Called by VideoScreenDialog: updates the icon, then applies the filter to the page at
     * selectedTab; a cast or lookup failure is printed and ignored.
     */
    @Override
    public void screen(boolean isHasScreen) {
        if (isHasScreen) {
            btn_srceen.setImageResource(R.mipmap.icon_home_has_srceen);
        } else {
            btn_srceen.setImageResource(R.mipmap.icon_home_srceen);
        }

        try {
            NewFriendListFragment friendListFragment = (NewFriendListFragment) pagerAdapter.getItem(selectedTab);
            if (friendListFragment != null) {
                friendListFragment.applyFilters(isHasScreen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public so the host activity can hide the age tip.
     */
    public void setAgeHide() {
        set_age_tip_lay.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the tag row: clears old views, releases old browsers, then adds a carousel for each
     * "image" tag with a non-empty gallery and a web container for each "webview" tag; other
     * container types add nothing.
     */
    private void renderTagList(List<BannerInfo> tagList) {
        //清理之前的标签
        if (tag_ll != null) {
            tag_ll.removeAllViews();
        }
        // A null list still clears the row but leaves existing browsers alive, since
        // releaseBrowsers runs only after this check.
        if (tagList == null) {
            return;
        }
        releaseBrowsers();
        if (webLayouts != null) {
            webLayouts.clear();
        }
        try {
            for (BannerInfo bannerInfo : tagList) {
                View layout = null;
                if ("image".equals(bannerInfo.realmGet$container())) {
                    if (bannerInfo.realmGet$gallery() == null || bannerInfo.realmGet$gallery().isEmpty()) {
                        continue;
                    }
                    // Inflated with attachToRoot false so its MarginLayoutParams exist before the
                    // view is added to tag_ll.
                    layout = LayoutInflater.from(getContext()).inflate(R.layout.header_friend_list_banner_image, tag_ll, false);
                    Banner banner = (Banner) layout;
                    // 设置banner的位置margin
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                    // Margins: 16dp dimension on both sides, 5dp dimension on top, none below.
                    int mTopMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.space_5);
                    int space_left = getActivity().getResources().getDimensionPixelSize(R.dimen.space_16);
                    layoutParams.setMargins(space_left
                            , mTopMargin
                            , space_left
                            , 0);
                    banner.setIndicatorGravity(6).setBannerStyle(1).setImages(bannerInfo.realmGet$gallery()).setImageLoader(new com.youth.banner.loader.ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Each gallery entry is a BannerGalleryItem, loaded with a corner
                            // radius of 5.
                            BannerGalleryItem info = (BannerGalleryItem) path;
                            int cornerRadius = 5;
                            ImageLoader2.getInstance().loadRounded(info.realmGet$src(), imageView, cornerRadius);
                        }
                    }).start().setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // banner positions start at 1
                            if (position - 1 < bannerInfo.realmGet$gallery().size() && position - 1 >= 0) {
                                // With three gallery items, clicks 1 to 3 read indices 0 to 2; the
                                // guard above drops 0 and anything past 3.
                                BannerGalleryItem gallery = (BannerGalleryItem) bannerInfo.realmGet$gallery().get(position - 1);
                                if (gallery == null) {
                                    return;
                                }
                                String url = gallery.realmGet$href();
                                SchemeRouter.route(getActivity(), url);
                            }
                        }
                    });
                } else if ("webview".equals(bannerInfo.realmGet$container())) {
                    // Web tags are fixed at 60dp high with 16dp horizontal padding.
                    if (webLayouts == null) {
                        webLayouts = new ArrayList<>();
                    }
                    FrameLayout webLayout = new FrameLayout(getActivity());
                    layout = webLayout;
                    int space_left = ScreenUtils.dpToPx(16);
                    webLayout.setPadding(space_left, 0, space_left, 0);
                    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60)));
                    webLayouts.add(webLayout);
                    loadWebView(webLayout, bannerInfo);
                }
                // The row is made visible once anything is added; this method never hides it.
                if (layout != null) {
                    tag_ll.addView(layout);
                    tag_ll.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop, so tags after a failing one are not shown.
            e.printStackTrace();
        }

    }

    /**
     * Releases each tracked browser and empties its container; webLayouts itself is cleared by
     * renderTagList.
     */
    private void releaseBrowsers() {
        if (browserViews == null || browserViews.isEmpty()) {
            return;
        }
        for (int i = 0; i < browserViews.size(); i++) {
            browserViews.get(i).release();
        }
        for (int i = 0; i < webLayouts.size(); i++) {
            webLayouts.get(i).removeAllViews();
        }
        browserViews.clear();
    }

    /**
     * Only acts when hosted by MainActivity; any other host or no host is ignored.
     */
    public void notifyMainActivity() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.refreshWebAdIds();
        }
    }

    /**
     * Span for the age tip: opens CompleteinfoDialog when the user's setinfo flag is 1, otherwise
     * the birthday date picker.
     */
    @NonNull
    private ClickableSpan getAgreeClickSpan(@ColorInt int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                if (UserRepository2.getCurrentUser().realmGet$setinfo() == 1) {
                    new CompleteinfoDialog().show(getActivity().getSupportFragmentManager(), null);
                } else {
                    datePicker.show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super keeps the default link styling, such as the underline; only the color is
                // overridden.
                super.updateDrawState(ds);
                ds.setColor(color);
            }

        };
    }

    /**
     * Builds the age tip text as a single clickable span over the fixed label, colored
     * black_333333.
     */
    public void setAgeText() {

        SpannableStringBuilder temp = new SpannableStringBuilder();
        SpannableString content3 = new SpannableString("立即设置");
        content3.setSpan(getAgreeClickSpan(getActivity().getResources().getColor(R.color.black_333333)), 0, content3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        temp.append(content3);

        set_age_text.setText(temp);
    }


    /**
     * Seeds the picker with the user's saved birthday, or a fixed default date string when no user
     * is cached.
     */
    private void initDatePicker() {
        UserInfo2 currentUser = UserRepository2.getCurrentUser();
        if (null != currentUser) {
            datePicker = DatePickerFactory.createDatePicker(getActivity(), currentUser.realmGet$birthday());
        } else {
            String startDate = "1998-02-08";
            datePicker = DatePickerFactory.createDatePicker(getActivity(), startDate);
        }
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Month and day are not zero-padded, so single-digit values are sent as one digit.
                String dateResultStr = String.format("%s-%s-%s", year, month, day);
                updateBirthday(dateResultStr);
                Log.d("wwwdd", "onDatePicked: " + dateResultStr);
            }
        });


    }

    /**
     * Sends the new birthday; on success the cached user's setbirthday becomes 0 and is saved, so
     * initView will hide the tip next time, and MainActivity is asked to refresh it now.
     */
    private void updateBirthday(String birthday) {

        birthdayDialog.show();
        UserRepository2.updateBirthday(birthday).subscribe(new SingleErrorObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp resp) {
                ToastUtil2.show(R.string.update_success);
                UserInfo2 cachedUser = UserRepository2.getCurrentUser();
                cachedUser.realmSet$setbirthday(0);
                UserRepository2.saveUser(cachedUser);
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).refreshAgeHide();
                }
                birthdayDialog.dismiss();

            }

            @Override
            public void onError(String message) {
                ToastUtil2.show(R.string.update_failed);
                birthdayDialog.dismiss();
            }
        });
    }

    /**
     * Subscribes to ApiRepository.fetchCurrentUser through a Reactive Streams Subscriber; called
     * once from initView.
     */
    public void subscribeEvents() {
        ApiRepository.fetchCurrentUser().subscribeWith(new Subscriber<ImageRandomList>() {
            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(ImageRandomList imageRandomList) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
