/*
 * Hosts the video section as a tab strip over a ViewPager, where createFragment builds one list
 * page per TabItem in the shared data list. onCreate reads the cached tab list from the default
 * Realm. initView then builds the adapter, tabs and listeners, and calls getInitData to fetch the
 * config from the network when that list is null or empty. On success the fetch refills data,
 * redraws the tabs and notifies the adapter. The data list is read by the adapter, setTabView and
 * the tab callbacks, which fall back to it for titles. The fragment also shows blog-news tips and
 * unread badges pushed by BlogFocusManager, passes the filter dialog's result to the selected
 * page, and shows a birthday prompt whose link opens a date picker that uploads the picked date.
 */
package com.rallarix.lm.module.video;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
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

import com.rallarix.apppublicmodule.msg.custommsg.ToolTipsMsg;
import com.rallarix.baselibs.pagerfragment.BaseFragmentPagerAdapter;
import com.rallarix.baselibs.pagerfragment.BasePagerFragment;
import com.rallarix.baselibs.pagerfragment.RealVisibleOnPageChangeListener;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.base.BaseMainFragment;
import com.rallarix.lm.dialog.CompleteinfoDialog;
import com.rallarix.lm.dialog.VideoScreenDialog;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.blogs.BlogNewsActivity;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.dalretec.torvatix.data.model.UserUpdateResp;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.common.business.blog.focus.BlogFocusManager;
import app.util.AnimUtils;
import app.util.ScreenUtil;
import app.util.ImageLoader2;
import app.core.Navigator;
import app.ads.DatePickerFactory;
import app.call.api.UserRepository2;
import app.call.api.ResourceRepository;
import app.data.model.InitConfig;
import app.data.model.TabItem;
import app.data.model.UserInfo2;
import api.rx.SingleErrorObserver;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import io.realm.Realm;

import java.util.List;

public class VideoFragment extends BaseMainFragment implements VideoListCallback, BlogFocusManager.BlogFocusCallback, TabLayout.OnTabSelectedListener, VideoScreenDialog.ScreenListener {
    /**
     * Tab entries for the pager. Null until filled from the cached config in onCreate or from the
     * network in getInitData, and read by position in setTabView and the tab callbacks.
     */
    private List<TabItem> data = null;

    @BindView(R.id.tv_fail_tips)
    public View tv_fail_tips;
    @BindView(R.id.btn_send)
    public ImageView btn_send;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.ll_news_tips)
    public LinearLayout ll_news_tips;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_unread)
    public TextView tv_top_unread;
    @BindView(R.id.set_age_tip_lay)
    public RelativeLayout set_age_tip_lay;
    @BindView(R.id.set_age_text)
    public TextView set_age_text;
    private PageAdapter adapter;

    @BindView(R.id.btn_srceen)
    public ImageButton btn_srceen;

    /**
     * Natural width of btn_send, measured in initView; btnHide and btnShow slide the button by
     * this many pixels along X.
     */
    private int measuredWidth;
    /**
     * Position last passed to onTabSelected, starting at 0; screen uses it to pick the page that
     * receives the filter flag.
     */
    private int checkposition;
    /**
     * Mirrors the last onHiddenChanged value. It starts true, so onResume replays
     * onHiddenChanged(false) only after the fragment has once been reported visible.
     */
    private boolean isHidden = true;

    /**
     * Page index last reported by the pager listener set up in initView; onBlogFocusUnread
     * compares it with focusIndex.
     */
    private int currentIndex;
    /**
     * Never assigned in this class, so it stays 0 and onBlogFocusUnread skips the badge while the
     * first page is showing.
     */
    private int focusIndex;
    private TextView tv_unread;
    private boolean shown;
    private ToolTipsMsg tipsMsg;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video2;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads only the first stored InitConfig. copyFromRealm detaches it, so its tab list can
        // still be read after the realm is closed below.
        Realm realm = Realm.getDefaultInstance();
        InitConfig config = realm.where(InitConfig.class).findFirst();
        if (config != null) {
            config = realm.copyFromRealm(config);
        }
        if (config != null) {
            // This reads the videotab list, the same list that getInitData fills data from.
            data = config.realmGet$videotab();
        }
        // Closing is valid here only because the config was copied out first; a managed Realm
        // object cannot be read after its realm is closed.
        realm.close();
    }

    @Override
    public void init() {

    }

    @OnClick({R.id.btn_send, R.id.ll_news_tips, R.id.tv_fail_tips, R.id.btn_srceen})
    public void onViewClicked(View view) {
        // Ignores the click when DoubleUtils flags it as a fast repeat, so a double tap cannot
        // open two dialogs or activities.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send:
                // Refreshes the user field. When setinfo is 1, the CompleteinfoDialog is shown in
                // place of the post screen.
                user =  UserRepository2.getCurrentUser();
                if (user.realmGet$setinfo() == 1){
                    CompleteinfoDialog dialog = new CompleteinfoDialog();
                    dialog.show(getFragmentManager(),null);
                }else {
                    goSendDynamic();
                }
                break;
            case R.id.ll_news_tips:
                // Marks the news read and hides the banner before opening the news list. In this
                // class, only onBlogNewsUnread makes the banner visible again.
                BlogFocusManager.getInstance().markRead();
                ll_news_tips.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), BlogNewsActivity.class));
                break;
            case R.id.tv_fail_tips:
                // The fail tip doubles as a retry target: tapping it fetches the tab config again.
                getInitData();
                break;
            case R.id.btn_srceen:
                // This fragment is the dialog's listener, so the chosen filter comes back through
                // screen().
                VideoScreenDialog dialog1 = new VideoScreenDialog();
                dialog1.setScreenListener(this);
                dialog1.show(getFragmentManager(),"home");
                break;
        }
    }

    @Override
    public void initView() {
        // Measures btn_send with no size limits so its natural width is known before layout has
        // run.
        int p1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int p2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        btn_send.measure(p1, p2);
        measuredWidth = btn_send.getMeasuredWidth();

        adapter = new PageAdapter();
        // The adapter may receive null or an empty list here; getInitData supplies the list later
        // in that case.
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        if (data == null || data.isEmpty()) {
            getInitData();
        } else {
            tv_fail_tips.setVisibility(View.GONE);
        }

        // Extending RealVisibleOnPageChangeListener and calling super keeps the adapter informed
        // of the selected page; the override only adds the currentIndex update.
        viewPager.addOnPageChangeListener(new RealVisibleOnPageChangeListener(adapter) {
            @Override
            public void onPageSelected(int newPage) {
                super.onPageSelected(newPage);
                currentIndex = newPage;
            }
        });

        // setupWithViewPager creates the tabs from the adapter's pages, so setTabView must run
        // after it to have tabs to decorate.
        tabLayout.setupWithViewPager(viewPager);
        setTabView();

        // Tab changes reach onTabSelected and onTabUnselected, which rebuild each tab's custom
        // view in the selected or unselected style.
        tabLayout.addOnTabSelectedListener(this);
        // A zero-height indicator hides the underline, so selection shows only through the custom
        // tab views.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Together with the next line, this links pager swipes and tab taps in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // 初始化dialog
        mLoadingDialog = new LiveVideoController(getActivity());
        // The picker must exist before the age link can be tapped, because the link's click span
        // calls mDatePicker.show().
        initDatePicker();
        // 弹出设置年龄
        setAgeText();
        // Without LinkMovementMethod the ClickableSpan in set_age_text would not react to taps.
        set_age_text.setMovementMethod(LinkMovementMethod.getInstance());
        UserInfo2 user =  UserRepository2.getCurrentUser();
        // The age banner shows only when the current user's setbirthday flag is 1. updateBirthday
        // sets that flag to 0 after a successful upload.
        if (user!=null && 1 ==  user.realmGet$setbirthday()){
            set_age_tip_lay.setVisibility(View.VISIBLE);
        }else {
            set_age_tip_lay.setVisibility(View.GONE);
        }
        // Subscribes to BlogFocusManager, whose callbacks are the onBlog methods below; onDestroy
        // calls release on the same manager.
        BlogFocusManager.getInstance().addCallback(this);


        // Restores the filter icon from the HAS_SCREEN preference, falling back to the plain icon
        // when no value is stored.
        boolean hasScrreen = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN,false);
        if (hasScrreen){
            btn_srceen.setImageResource(R.mipmap.icon_home_has_srceen);
        }else{
            btn_srceen.setImageResource(R.mipmap.icon_home_srceen);
        }
    }


    @Override
    public void screen(boolean screen) {
        if (screen){
            btn_srceen.setImageResource(R.mipmap.icon_home_has_srceen);
        }else {
            btn_srceen.setImageResource(R.mipmap.icon_home_srceen);
        }
        try {
            Fragment item = adapter.getItem(checkposition);
            NewFriendVideoListFragment nea = (NewFriendVideoListFragment) item;
            if (nea!=null)
                nea.applyFilter(screen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBlogFocusRefresh() {
        if (tv_unread!=null){
            tv_unread.setText("");
            tv_unread.setVisibility(View.GONE);
        }

        BlogFocusManager.getInstance().refreshUnread();
    }

    @Override
    public boolean onBlogFocusUnread(int num) {
        if(currentIndex == focusIndex){
            return false;
        }
        try {
            tv_unread.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
            tv_unread.setText(String.valueOf(num));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onBlogNewsUnread(ToolTipsMsg tipsMsg) {
        if (tipsMsg == null) {
            return;
        }
        ll_news_tips.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().loadCircle(tipsMsg.avatar, iv_head);
        tv_tips.setText(tipsMsg.content);
        tv_top_unread.setText(String.valueOf(tipsMsg.number));
    }

    private void goSendDynamic() {
        Navigator.startPostDynamic(getActivity(), 2);
    }

    public void btnHide() {
        // Animates translationX linearly from 0 to measuredWidth, sliding the button out by its
        // own width; btnShow runs the same animation in reverse.
        ObjectAnimator anim = AnimUtils.animate(btn_send, "translationX", 0, measuredWidth, 300, new LinearInterpolator());
        anim.start();
    }

    public void btnShow() {
        ObjectAnimator anim = AnimUtils.animate(btn_send, "translationX", measuredWidth, 0, 300, new LinearInterpolator());
        anim.start();
    }

    /**
     * Pager adapter over TabItem entries. It is built on the child fragment manager, so the page
     * fragments belong to this fragment.
     */
    public class PageAdapter extends BaseFragmentPagerAdapter<TabItem> {

        public PageAdapter() {
            super(getActivity(), getChildFragmentManager());
        }

        @Override
        public Fragment createFragment(int pos, TabItem item) {
            // Only the page at position 0 is created with lazyLoad true; every page receives its
            // tab's name under the key "type".
            boolean lazyLoad = pos == 0;
            Bundle args = new Bundle();
            args.putString("type", item.realmGet$name());
            return BasePagerFragment.newInstance(context, NewFriendVideoListFragment.class, args, lazyLoad);
        }
    }

    private DatePicker mDatePicker;
    private LiveVideoController loadingDialog;
    private LiveVideoController mLoadingDialog;
    private UserInfo2 user;

    private void initDatePicker() {
        // Seeds the picker with the stored birthday, or a fixed default date when no current user
        // is stored.
        final UserInfo2 user = UserRepository2.getCurrentUser();
        if (user != null) {
            mDatePicker = DatePickerFactory.createDatePicker(getActivity(), user.realmGet$birthday());
        } else {
            mDatePicker = DatePickerFactory.createDatePicker(getActivity(), "1998-02-08");
        }
        mDatePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Joins the picker's values with hyphens and no zero padding, so single-digit
                // months and days stay one digit.
                String birthday = String.format("%s-%s-%s", year, month, day);

                updateBirthday(birthday);

                Log.d("wwwdd", "onDatePicked: " + birthday);
            }
        });
    }

    @NonNull
    private ClickableSpan getAgreeClickSpan(@ColorInt final int linkColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (UserRepository2.getCurrentUser().realmGet$setinfo() == 1){
                    CompleteinfoDialog dialog = new CompleteinfoDialog();
                    dialog.show(getActivity().getSupportFragmentManager(),null);
                }else {
                    mDatePicker.show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call applies the default link styling, including the underline, before
                // linkColor replaces the text color.
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        };
    }

    private void getInitData() {
        // Shows a loader for the duration of the fetch; both callbacks dismiss it.
        loadingDialog = new LiveVideoController(getContext());
        loadingDialog.show();

        ResourceRepository
                .fetchConfig()
                .subscribe(new SingleErrorObserver<InitConfig>() {
                    @Override
                    public void onSuccess(InitConfig initConfig) {
                        // A null config leaves the previous data in place, and that data then
                        // decides which branch runs.
                        if (initConfig != null) {
                            data = initConfig.realmGet$videotab();
                        }
                        // Non-empty data hides the fail tip and refreshes the tabs and pages.
                        // Otherwise the fail tip is shown so the user can tap it to retry.
                        if (data != null && !data.isEmpty()) {
                            setTabView();
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                            tv_fail_tips.setVisibility(View.GONE);
                        } else {
                            tv_fail_tips.setVisibility(View.VISIBLE);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String error) {
                        // A failed fetch shows the fail tip and keeps the current tabs.
                        tv_fail_tips.setVisibility(View.VISIBLE);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Gives each tab for data a fresh item_new_blog_tab view. The first tab gets a 20 sp bold
     * title and shows its icon only when there are at least two tabs; later tabs get a 17 sp plain
     * title and no icon. Any exception, such as a missing tab, is printed and ends the loop.
     */
    private void setTabView() {
        try {
            if (data == null) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt.getCustomView() != null) {
                    tabAt.setCustomView(null);
                }
                tabAt.setCustomView(R.layout.item_new_blog_tab);
                TextView tabName = tabAt.getCustomView().findViewById(R.id.tabName);
                ImageView imgIcon = tabAt.getCustomView().findViewById(R.id.tab_blog_icon);
                if (i == 0) {
                    String tabTitle = data.get(i).realmGet$title();
                    SpannableString tabSpan = new SpannableString(tabTitle);
                    // AbsoluteSizeSpan takes pixels with this constructor, so the sp size is
                    // converted first.
                    AbsoluteSizeSpan tabSizeSpan = new AbsoluteSizeSpan(ScreenUtil.sp2px(getContext(), 20));
                    ForegroundColorSpan tabColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black));
                    StyleSpan sizeStyleSpan = new StyleSpan(Typeface.BOLD);
                    // Each span covers the whole title, from 0 to its length.
                    tabSpan.setSpan(tabSizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tabSpan.setSpan(tabColorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tabSpan.setSpan(sizeStyleSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tabName.setText(tabSpan);
                    if (data.size() == 1) {
                        imgIcon.setVisibility(View.GONE);
                    } else {
                        imgIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    String tabTitle = data.get(i).realmGet$title();
                    SpannableString tabSpan = new SpannableString(tabTitle);
                    AbsoluteSizeSpan tabSizeSpan = new AbsoluteSizeSpan(ScreenUtil.sp2px(getContext(), 17));
                    ForegroundColorSpan tabColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black));
                    tabSpan.setSpan(tabSizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tabSpan.setSpan(tabColorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tabName.setText(tabSpan);
                    imgIcon.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBirthday(String birthday) {
        // mLoadingDialog is created in initView, which also sets up the picker whose callback
        // leads here.
        mLoadingDialog.show();
        UserRepository2.updateBirthday(birthday)
                .subscribe(new SingleErrorObserver<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp userUpdateResp) {
                        ToastUtil2.showToast(R.string.update_success);
                        // Sets the local user's setbirthday flag to 0 and saves it, so the age
                        // banner stays hidden the next time initView runs; MainActivity is also
                        // told to hide its age prompt.
                        UserInfo2 user = UserRepository2.getCurrentUser();
                        user.realmSet$setbirthday(0);
                        UserRepository2.saveUser(user);
                        FragmentActivity activity = getActivity();
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).refreshAgeHide();
                        }
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil2.showToast(R.string.update_failed);
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the manager that initView registered this fragment with.
        BlogFocusManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, replays the visible state only when the fragment was last reported as shown.
        if (!isHidden) {
            onHiddenChanged(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Override
    public void onScrollStateChanged(NewFriendVideoListFragment fragment, int state) {
        if (btn_send == null) {
            return;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            checkposition = tab.getPosition();
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.item_home_tab);
            TextView tabName = tab.getCustomView().findViewById(R.id.tabName);
            ImageView imgIcon = tab.getCustomView().findViewById(R.id.tab_blog_icon);

            String tabTitle = tab.getText() == null ? data.get(tab.getPosition()).realmGet$title() : tab.getText().toString().trim();
            SpannableString tabSpan = new SpannableString(tabTitle);
            AbsoluteSizeSpan tabSizeSpan = new AbsoluteSizeSpan(ScreenUtil.sp2px(getContext(), 20));
            ForegroundColorSpan tabColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black));
            StyleSpan sizeStyleSpan = new StyleSpan(Typeface.BOLD);
            tabSpan.setSpan(tabSizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tabSpan.setSpan(tabColorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tabSpan.setSpan(sizeStyleSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tabName.setText(tabSpan);
            imgIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            TUIKitLog.w("HomeFragment", e.getMessage());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            tab.setCustomView(R.layout.item_home_tab);
            TextView tabName = tab.getCustomView().findViewById(R.id.tabName);
            ImageView imgIcon = tab.getCustomView().findViewById(R.id.tab_blog_icon);

            String tabTitle = tab.getText() == null ? data.get(tab.getPosition()).realmGet$title() : tab.getText().toString().trim();
            SpannableString tabSpan = new SpannableString(tabTitle);
            AbsoluteSizeSpan tabSizeSpan = new AbsoluteSizeSpan(ScreenUtil.sp2px(getContext(), 17));
            ForegroundColorSpan tabColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black));
            tabSpan.setSpan(tabSizeSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tabSpan.setSpan(tabColorSpan, 0, tabTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tabName.setText(tabSpan);
            imgIcon.setVisibility(View.GONE);
        } catch (Exception e) {
            TUIKitLog.w("HomeFragment", e.getMessage());
        }
    }

    public void setAgeHide() {
        // Hides the banner without changing the stored setbirthday flag.
        set_age_tip_lay.setVisibility(View.GONE);
    }

    public void setAgeText() {
        // The prompt is the fixed link string alone, colored black_333333 and made clickable
        // through getAgreeClickSpan.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        final String middle = "立即设置";
        SpannableString tintsSpan = new SpannableString(middle);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either end outside the link.
        tintsSpan.setSpan(getAgreeClickSpan(getActivity().getResources().getColor(R.color.black_333333)), 0, tintsSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(tintsSpan);
        set_age_text.setText(builder);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
