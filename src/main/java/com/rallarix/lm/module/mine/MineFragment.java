/*
 * Builds the personal-center screen for the signed-in user. bindUserInfo reads the cached current
 * user, then sets labels, visibility and the action grid, with one layout for gender 2 and another
 * for every other value. Each time the fragment is shown again, refreshData re-reads the cached
 * config and reloads settings, the balance, the VIP tip and the social counters. Taps reach either
 * onViewClicked, for bound views, or onMenuClick, for grid entries keyed by the AdEntry tag. Both
 * handlers share userInfo, settings, limited, appConfig and menuTarget. initMenu uses whatever
 * limited and appConfig hold when bindUserInfo runs.
 */
package com.rallarix.lm.module.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.msg.custommsg.UpdateMenuMsg;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.base.BaseMainFragment;
import com.rallarix.lm.module.mine.adapter.MineActionAdapter;
import com.rallarix.lm.module.mine.beauty.BeautySetActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.youth.banner.listener.OnBannerClickListener;
import app.util.ToastUtil2;
import app.ads.TextColorUtils;
import app.base.widget.dialog.LoadingDialog;
import app.call.api.ApiRepository;
import app.call.api.UserRepository;
import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.data.model.SocialCounts;
import app.data.model.IconInfo;
import app.data.model.MyAccount;
import app.data.model.InitConfig;
import app.data.model.SystemSettings;
import app.data.model.StatusContent;
import app.data.model.TotalSummary;
import app.data.model.UserInfo2;
import app.data.model.BannerInfo;
import app.data.model.BannerGalleryItem;
import app.call.model.delete.DataCache;
import api.rx.DefaultErrorSubscriber;
import api.rx.SingleErrorObserver;
import api.rx.AppSingleton;
import app.core.Navigator;
import app.scheme.SchemeRouter;
import app.permission.PermissionHelper;
import app.util.ImageLoader2;
import app.ad.model.AdEntry;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 个人中心
 */
public class MineFragment extends BaseMainFragment {
    /**
     * ButterKnife injects every view field below from fragment_mine, so these fields stay
     * non-private and are null until binding has run.
     */
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.vip_img)
    public ImageView vip_img;
    @BindView(R.id.vip_tip)
    public TextView vip_tip;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.fans_num)
    public TextView fans_num;
    @BindView(R.id.fans_red)
    public TextView fans_red;
    @BindView(R.id.fans_red_num)
    public TextView fans_red_num;
    @BindView(R.id.follow_num)
    public TextView follow_num;
    @BindView(R.id.follow_red)
    public TextView follow_red;
    @BindView(R.id.follow_red_num)
    public TextView follow_red_num;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.bar_base_info)
    public LinearLayout barBaseInfo;
    @BindView(R.id.mine_banner)
    public Banner banner;
    @BindView(R.id.btn_charge)
    public TextView btnCharge;
    @BindView(R.id.my_gold)
    public TextView my_gold;
    @BindView(R.id.btn_settings)
    public TextView btnSettings;
    @BindView(R.id.btn_my_bill)
    public View btn_my_bill;
    @BindView(R.id.btn_share)
    public View btn_share;
    @BindView(R.id.btn_mine_in_come)
    public TextView btn_mine_in_come;
    @BindView(R.id.btn_bug_vip)
    public RelativeLayout btn_bug_vip;
    @BindView(R.id.btn_buy_vip)
    public TextView btn_buy_vip;
    @BindView(R.id.buy_vip_view)
    public View buy_vip_view;
    @BindView(R.id.guard_me_num)
    public TextView guard_me_num;
    @BindView(R.id.guard_me_red)
    public TextView guard_me_red;
    @BindView(R.id.guard_me_red_num)
    public TextView guard_me_red_num;
    @BindView(R.id.action_rv)
    public RecyclerView action_rv;
    @BindView(R.id.btn_my_gold)
    public TextView btn_my_gold;
    @BindView(R.id.mine_edit_info_layout)
    public LinearLayout mine_edit_info_layout;
    @BindView(R.id.btn_price_setting)
    public TextView btnPriceSetting;
    @BindView(R.id.btn_beautyset)
    public TextView btn_beautyset;
    @BindView(R.id.mine_top_bg)
    public RelativeLayout mine_top_bg;

    /**
     * Each counter group (dynamic, visitor, fans, follow, guard) has a number view, a plain red
     * dot (_red) and a red badge with a number (_red_num); the matching update method decides
     * which of the two markers shows.
     */
    @BindView(R.id.dynamic_num)
    public TextView dynamic_num;
    @BindView(R.id.dynamic_red_num)
    public TextView dynamic_red_num;
    @BindView(R.id.dynamic_red)
    public TextView dynamic_red;
    @BindView(R.id.visitor_num)
    public TextView visitor_num;
    @BindView(R.id.visitor_red)
    public TextView visitor_red;
    @BindView(R.id.visitor_red_num)
    public TextView visitor_red_num;
    @BindView(R.id.gold_income_text)
    public TextView gold_income_text;
    @BindView(R.id.dnd_mode)
    public CheckBox dnd_mode;
    @BindView(R.id.dndmode)
    public RelativeLayout dndmode;
    @BindView(R.id.tv_my_bill)
    public TextView tv_my_bill;
    @BindView(R.id.my_gold_img)
    public ImageView my_gold_img;
    @BindView(R.id.my_gold_view)
    public View my_gold_view;
    @BindView(R.id.mine_in_come_view)
    public View mine_in_come_view;
    @BindView(R.id.ic_mine_vip)
    public ImageView ic_mine_vip;

    @BindView(R.id.dnd_view)
    public View dnd_view;
    @BindView(R.id.price_view)
    public View price_view;

    @BindView(R.id.videoVerifyLayout)
    public RelativeLayout videoVerifyLayout;

    @BindView(R.id.verify_view)
    public View verify_view;

    /**
     * ButterKnife calls this for any of the listed ids. An id without its own case falls through
     * to default and does nothing, so a newly listed id also needs a case.
     */
    @OnClick({R.id.bar_base_info, R.id.btn_my_gold, R.id.tv_edit_profile, R.id.btn_dynamic, R.id.btn_fans, R.id.btn_visitor, R.id.btn_bug_vip, R.id.btn_share, R.id.btn_follow,
            R.id.btn_guard_me, R.id.btn_my_bill, R.id.btn_settings, R.id.btn_customer_service, R.id.btn_mine_in_come, R.id.btn_buy_vip, R.id.btn_task_center, R.id.btn_price_setting,
            R.id.dnd_mode, R.id.btn_beautyset, R.id.videoVerifyLayout, R.id.btn_Chat_strategy
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The auth screen opens only while videoVerified is 0; other values and a missing user
            // do nothing here, unlike the grid entry of the same name, which shows a toast.
            case R.id.videoVerifyLayout:
                if (userInfo != null) {
                    if (userInfo.realmGet$videoVerified() == 0) {

                        Navigator.startVideoNameAuth(Objects.requireNonNull(getActivity()));
                    }
                }
                break;
            case R.id.btn_Chat_strategy://聊天攻略
                Navigator.startBrowser(getActivity(), "https://www.app.example/help/new_guide.php ", getString(R.string.chat_strategy), false);
                break;
            // The header bar and the edit link both open the user's own detail page, keyed by
            // userid, and do nothing before a user is loaded.
            case R.id.bar_base_info:
            case R.id.tv_edit_profile:
                if (userInfo == null) {
                    return;
                }
                Navigator.startFriendDetails(getActivity(), userInfo.realmGet$userid());
                break;
            case R.id.btn_my_gold:
                Navigator.startChargeCoin(getActivity());
                break;
            case R.id.btn_dynamic:
                Navigator.startBlogMine(Objects.requireNonNull(getContext()));
                break;
            case R.id.btn_fans:
                Navigator.startBrowser(getActivity(), "https://www.app.example/user/funslist.php ", getString(R.string.fans), false);
                break;
            case R.id.btn_visitor:
                Navigator.startBrowser(getActivity(), "https://www.app.example/user/followlist/viewlist.php", getString(R.string.visitor), false);
                break;
            case R.id.btn_my_bill:
                // Gender 2 gets the points history (type=jifen) and everyone else the gold
                // history, matching the labels chosen in bindUserInfo. The click is ignored
                // until a user is loaded.
                if (userInfo == null) {
                    return;
                }
                if (userInfo.realmGet$gender() == 2) {
                    Navigator.startBrowser(getActivity(), "https://www.app.example/pay/history.php?type=jifen ", "收益明细", false);
                } else {
                    Navigator.startBrowser(getActivity(), "https://www.app.example/pay/history.php?type=gold ", "我的账单", false);
                }
                break;
            case R.id.btn_follow:
                Navigator.startBrowser(getActivity(), "https://www.app.example/user/followlist.php ", getString(R.string.follow), false);
                break;
            case R.id.btn_guard_me:
                Navigator.startBrowser(getActivity(), "https://www.app.example/user/myguardian.php", getString(R.string.guard), true);
                break;
            case R.id.btn_share:
                Navigator.startBrowser(getActivity(), "https://www.app.example/pay/share.php", getString(R.string.share), true);
                break;
            case R.id.btn_buy_vip:
                // The device's Build.MANUFACTURER is appended as the brand query parameter, so the
                // VIP shop page gets the vendor with each open.
                String url = String.format("%s?brand=%s", "https://www.app.example/pay/vipshop.php", Build.MANUFACTURER);
                Navigator.startBrowser(getActivity(), url, null, true);
                break;
            case R.id.btn_bug_vip:
                // Gender 2 opens the earnings page and every other gender opens the coin charge
                // screen. This is the same mapping the grid's charge_rll tag uses.
                if (userInfo.realmGet$gender() == 2) {
                    Navigator.startBrowser(getActivity(), "https://www.app.example/pay/income.php", getString(R.string.my_earnings), true);
                } else {
                    Navigator.startChargeCoin(getActivity());
                }
                break;
            case R.id.btn_settings:
                Navigator.startSettings(Objects.requireNonNull(getActivity()));
                break;
            case R.id.btn_customer_service:
                // Customer service is a chat with the fixed peer id "10000" and no extra argument.
                Navigator.startChat("10000", null);
                break;
            case R.id.btn_mine_in_come:
                Navigator.startBrowser(getActivity(), "https://www.app.example/pay/income.php", getString(R.string.my_earnings), true);
                break;
            case R.id.btn_task_center:
                Navigator.startBrowser(getActivity(), "https://www.app.example/user/task_center.php", getString(R.string.task_center), true);
                break;
            case R.id.btn_price_setting:
                Navigator.startPriceSetting(getActivity());
                break;
            case R.id.dnd_mode:
                // Toggles on the cached callaccept: 1 sends 2, and any other value sends 1. The
                // checkbox is set again only when the server call succeeds.
                setDndMode(settings.realmGet$callaccept() == 1 ? 2 : 1);
                break;
            case R.id.btn_beautyset:
                // A second tap that comes too soon after the first is dropped, so two permission
                // requests or two settings screens can't stack.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The beauty settings screen starts only from the granted-permission callback,
                // after camera and microphone access is given.
                PermissionHelper.requestCameraAndMic(getActivity(), new PermissionHelper.PermissionGrantedListener() {
                    @Override
                    public void onRequestSuccess() {
                        Navigator.startNewTask(getActivity(), BeautySetActivity.class);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * This starts as an empty object so the do-not-disturb toggle can read callaccept before
     * loadSettings delivers. loadSettings replaces the object, and setDndMode updates it in place.
     */
    private SystemSettings settings = new SystemSettings();
    /**
     * True only when the cached config exists, has a config section, and its limited value is
     * exactly 1. initMenu reads it to drop several grid entries.
     */
    private boolean limited;
    private MineActionAdapter actionAdapter;
    /**
     * Null until bindUserInfo finds a current user. refreshGold, bindVip, initMenu and most menu
     * cases read it.
     */
    private UserInfo2 userInfo;
    private LoadingDialog loadingDialog;
    private InitConfig appConfig;
    private FrameLayout frameLayout;

    /**
     * Holds the config's BeautyDefault, or -1 when no init config is cached. The grid's beauty
     * entry does nothing while it is -1.
     */
    private int beautyDefault;

    /**
     * Subscribes to the account stream and shows points (jifen) for gender 2 or gold for other
     * genders. The (int) cast drops any fraction, so 12.9 shows as 12. A null account shows a zero
     * text. Errors are ignored, so the last shown value stays.
     */
    private void refreshGold() {
        UserRepository.observeInfo().subscribe(new DefaultErrorSubscriber<MyAccount>() {
            @Override
            public void onNext(MyAccount myAccount) {
                super.onNext(myAccount);
                if (null != myAccount) {
                    if (userInfo.realmGet$gender() == 2) {
                        my_gold.setText(getString(R.string.my_earnings_num, (int) myAccount.realmGet$jifen()));
                    } else {
                        my_gold.setText(getString(R.string.my_gold_num, (int) myAccount.realmGet$gold()));
                    }
                } else {
                    if (userInfo.realmGet$gender() == 2) {
                        my_gold.setText("0积分");
                    } else {
                        my_gold.setText("0金币");
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Loads the beauty default from the cached init config before bindUserInfo. The field is ready
     * before any grid tap can read it.
     */
    @Override
    public void init() {
        InitConfig initConfig = DataCache.getInstance().getMsgIconInfo();
        beautyDefault = initConfig != null ? initConfig.realmGet$beauty().realmGet$BeautyDefault() : -1;
        bindUserInfo();
    }

    /**
     * Creates the dialog that setDndMode dismisses, and works out limited with the same three-part
     * check that refreshData repeats.
     */
    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(getActivity());
        appConfig = DataCache.getInstance().getMsgIconInfo();
        limited = (appConfig != null && appConfig.realmGet$config() != null && appConfig.realmGet$config().realmGet$limited() == 1);
    }

    /**
     * The same value is sent as both of the first two arguments of updateSettings. On success, the
     * local settings copy and the checkbox change only if callaccept is non-null, and the checkbox
     * is checked only for 1. On failure, a toast shows. The dialog is dismissed either way.
     */
    public void setDndMode(final Integer callaccept) {
        ShopRepository.updateSettings(callaccept, callaccept, null, null)
                .subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onError(String error) {
                        ToastUtil2.show(R.string.set_failed);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(AppSingleton appSingleton) {
                        if (null != callaccept) {
                            settings.realmSet$callaccept(callaccept);
                            dnd_mode.setChecked(callaccept == 1);
                        }
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Reloads data only when the fragment becomes visible again among its siblings. Being hidden
     * triggers nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The config is read again so limited reflects the latest cache. The grid is not rebuilt here,
     * so a new limited value reaches the menu only on the next initMenu call.
     */
    private void refreshData() {
        appConfig = DataCache.getInstance().getMsgIconInfo();
        limited = (appConfig != null && appConfig.realmGet$config() != null && appConfig.realmGet$config().realmGet$limited() == 1);
        loadSettings();
        refreshGold();
        loadVipTip();
        loadCounters();
    }

    /**
     * The tip text comes from StatusContent.content. A null result or an error leaves the previous
     * text, and the subscription is not kept for disposal.
     */
    private void loadVipTip() {
        ApiRepository.fetchTopicList().subscribe(new SingleObserver<StatusContent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(StatusContent statusContent) {
                if (null != statusContent) {
                    vip_tip.setText(statusContent.content);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Builds the sentence from inviteCount and income and asks for both numbers to be coloured
     * -65536, the ARGB value of Color.RED. Each keyword is the number's plain string form, e.g.
     * "5" and "120".
     */
    private void showInviteMessage() {
        UserRepository2.getInviteCredit().subscribe(new DefaultErrorSubscriber<TotalSummary>() {
            @Override
            public void onNext(TotalSummary summary) {
                super.onNext(summary);
                // highlight both numbers in red
                TextColorUtils.spanColorKeywords("已邀请" + summary.inviteCount + "位好友，获得收益" + summary.income + "积分",
                        new String[]{"" + summary.inviteCount, "" + summary.income}, new int[]{-65536, -65536});
            }

            @Override
            public void onError(String error) {
                // An error only goes to the debug log under the tag "wwwdd"; nothing is shown to
                // the user.
                Log.d("wwwdd", "onError: " + error);
            }
        });
    }

    private IMEventListener imListener;

    /**
     * Badge rule: when newFlag is "0", the plain dot shows and the number badge hides; for any
     * other flag, the badge shows and the dot hides. An empty newCount then hides both. For
     * example, flag "1" with count "3" shows badge "3", and flag "1" with "" shows neither.
     */
    private void updateDynamic(SocialCounts socialCounts) {

        dynamic_num.setText(socialCounts.dynamic.count);
        if (TextUtils.equals(socialCounts.dynamic.newFlag, "0")) {
            dynamic_red_num.setVisibility(View.GONE);
        } else {
            dynamic_red_num.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(socialCounts.dynamic.newFlag, "0")) {
            dynamic_red.setVisibility(View.VISIBLE);
        } else {
            dynamic_red.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(socialCounts.dynamic.newCount)) {
            dynamic_red_num.setText(socialCounts.dynamic.newCount);
        } else {
            dynamic_red_num.setVisibility(View.GONE);
            dynamic_red.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same three-step badge rule as updateDynamic to the fans counter.
     */
    private void updateFans(SocialCounts socialCounts) {
        fans_num.setText(socialCounts.fans.count);
        if (TextUtils.equals(socialCounts.fans.newFlag, "0")) {
            fans_red_num.setVisibility(View.GONE);
        } else {
            fans_red_num.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(socialCounts.fans.newFlag, "0")) {
            fans_red.setVisibility(View.VISIBLE);
        } else {
            fans_red.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(socialCounts.fans.newCount)) {
            fans_red_num.setText(socialCounts.fans.newCount);
        } else {
            fans_red_num.setVisibility(View.GONE);
            fans_red.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same three-step badge rule as updateDynamic to the follow counter.
     */
    private void updateFollow(SocialCounts socialCounts) {
        follow_num.setText(socialCounts.follow.count);
        if (TextUtils.equals(socialCounts.follow.newFlag, "0")) {
            follow_red_num.setVisibility(View.GONE);
        } else {
            follow_red_num.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(socialCounts.follow.newFlag, "0")) {
            follow_red.setVisibility(View.VISIBLE);
        } else {
            follow_red.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(socialCounts.follow.newCount)) {
            follow_red_num.setText(socialCounts.follow.newCount);
        } else {
            follow_red_num.setVisibility(View.GONE);
            follow_red.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same three-step badge rule as updateDynamic to the guard counter.
     */
    private void updateGuardMe(SocialCounts socialCounts) {
        guard_me_num.setText(socialCounts.guardMe.count);
        if (TextUtils.equals(socialCounts.guardMe.newFlag, "0")) {
            guard_me_red_num.setVisibility(View.GONE);
        } else {
            guard_me_red_num.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(socialCounts.guardMe.newFlag, "0")) {
            guard_me_red.setVisibility(View.VISIBLE);
        } else {
            guard_me_red.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(socialCounts.guardMe.newCount)) {
            guard_me_red_num.setText(socialCounts.guardMe.newCount);
        } else {
            guard_me_red_num.setVisibility(View.GONE);
            guard_me_red.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same three-step badge rule as updateDynamic to the visitor counter.
     */
    private void updateVisitor(SocialCounts socialCounts) {
        visitor_num.setText(socialCounts.visitor.count);
        if (TextUtils.equals(socialCounts.visitor.newFlag, "0")) {
            visitor_red_num.setVisibility(View.GONE);
        } else {
            visitor_red_num.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(socialCounts.visitor.newFlag, "0")) {
            visitor_red.setVisibility(View.VISIBLE);
        } else {
            visitor_red.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(socialCounts.visitor.newCount)) {
            visitor_red_num.setText(socialCounts.visitor.newCount);
        } else {
            visitor_red_num.setVisibility(View.GONE);
            visitor_red.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when no user is cached. The views then keep their layout state, and
     * actionAdapter and the grid are not set up, so this must succeed before initMenu can run.
     * When a user exists, the adapter is created again on every call.
     */
    private void bindUserInfo() {
        userInfo = UserRepository2.getCurrentUser();
        if (userInfo == null) {
            return;
        }

        // Gender 2 shows earnings labels and the price setting, the do-not-disturb row, and the
        // video verify row while unverified. Other genders hide all three rows and show gold and
        // bill labels. The two branches set the same views, so adding a view to one branch means
        // adding it to the other too.
        if (userInfo.realmGet$gender() == 2) {
            gold_income_text.setText("我的收益");
            btnCharge.setText("立即提现");
            btnPriceSetting.setVisibility(View.VISIBLE);
            price_view.setVisibility(View.VISIBLE);
            dndmode.setVisibility(View.VISIBLE);
            dnd_view.setVisibility(View.VISIBLE);
            tv_my_bill.setText("收益明细");
            my_gold_img.setImageResource(R.mipmap.ic_shouyi);
            btn_mine_in_come.setVisibility(View.GONE);
            btn_buy_vip.setVisibility(View.GONE);
            buy_vip_view.setVisibility(View.GONE);
            btn_my_gold.setVisibility(View.VISIBLE);
            my_gold_view.setVisibility(View.VISIBLE);
            mine_in_come_view.setVisibility(View.GONE);
            // Only an unverified user, with videoVerified 0, sees the verify row together with its
            // divider.
            if (userInfo.realmGet$videoVerified() != 0) {
                videoVerifyLayout.setVisibility(View.GONE);
                verify_view.setVisibility(View.GONE);
            } else {
                videoVerifyLayout.setVisibility(View.VISIBLE);
                verify_view.setVisibility(View.VISIBLE);
            }
        } else {
            btn_my_gold.setVisibility(View.GONE);
            my_gold_view.setVisibility(View.GONE);
            btn_buy_vip.setVisibility(View.GONE);
            buy_vip_view.setVisibility(View.GONE);
            btn_mine_in_come.setVisibility(View.GONE);
            mine_in_come_view.setVisibility(View.GONE);
            btnCharge.setText("立即购买");
            my_gold_img.setImageResource(R.mipmap.ic_mine_bill);
            tv_my_bill.setText("我的账单");
            dndmode.setVisibility(View.GONE);
            dnd_view.setVisibility(View.GONE);
            btnPriceSetting.setVisibility(View.GONE);
            price_view.setVisibility(View.GONE);
            videoVerifyLayout.setVisibility(View.GONE);
            verify_view.setVisibility(View.GONE);
            gold_income_text.setText("我的金币");
        }

        // The super-VIP icon shows only when super_vip is exactly 1; any other value hides it.
        if (userInfo.realmGet$super_vip() == 1) {
            ic_mine_vip.setVisibility(View.VISIBLE);
        } else {
            ic_mine_vip.setVisibility(View.GONE);
        }

        // The avatar is loaded with a rounding value of 10.
        ImageLoader2.getInstance().loadRounded(userInfo.realmGet$avatar(), ivHead, 10);
        tvName.setText(userInfo.realmGet$nickname());
        tvId.setText(getString(R.string.format_id, userInfo.realmGet$username()));
        bindVip(userInfo.realmGet$vip());
        userInfo.realmGet$guardstat();
        // The grid sits inside a scrolling page, so its own nested scrolling and focus are turned
        // off. Without this it would scroll separately and could pull the page scroll when it
        // takes focus.
        action_rv.setNestedScrollingEnabled(false);
        action_rv.setFocusableInTouchMode(false);
        action_rv.setFocusable(false);
        actionAdapter = new MineActionAdapter();
        // The grid lays out four menu entries per row.
        action_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        action_rv.setAdapter(actionAdapter);
        initMenu();
    }

    /**
     * A vip of 0 hides both the VIP text and image. Any other value shows the image only when the
     * user's first tags_vip entry has a non-empty url. tvVip is left as it is in that branch.
     */
    private void bindVip(int vip) {
        if (vip == 0) {
            tvVip.setVisibility(View.GONE);
            vip_img.setVisibility(View.GONE);
        } else {
            RealmList<IconInfo> tagsVip = userInfo.realmGet$tags_vip();
            if (tagsVip != null && !tagsVip.isEmpty() && !TextUtils.isEmpty(tagsVip.get(0).realmGet$url())) {
                vip_img.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().load2(tagsVip.get(0).realmGet$url(), vip_img);
            }
        }
    }

    /**
     * On success, all five counter groups are refreshed from one SocialCounts value. Errors are
     * ignored, so the old numbers stay.
     */
    private void loadCounters() {
        UserRepository2.getGrowth().subscribe(new SingleErrorObserver<SocialCounts>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(SocialCounts socialCounts) {
                super.onSuccess(socialCounts);
                updateGuardMe(socialCounts);
                updateFollow(socialCounts);
                updateFans(socialCounts);
                updateDynamic(socialCounts);
                updateVisitor(socialCounts);

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void loadSettings() {
        // Whether cached settings may be read comes from the READ_CACHE preference, which defaults
        // to false.
        ShopRepository.observeSettings(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new DefaultErrorSubscriber<SystemSettings>() {
                    @Override
                    public void onNext(SystemSettings systemSettings) {
                        // Each emission replaces the whole settings object, so a later toggle
                        // works from the server's latest callaccept.
                        settings = systemSettings;
                        dnd_mode.setChecked(systemSettings.realmGet$callaccept() == 1);
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Loads the banner from cache and then from the remote source. onErrorResumeNext swaps any
     * failure for INVALID_BANNER_INFO, so onNext still runs. A null or empty gallery there hides
     * the banner.
     */
    private void loadBanner(boolean b) {
        UserRepository2.loadCachedThenRemote(102, b)
                .onErrorResumeNext(Flowable.just(BannerInfo.INVALID_BANNER_INFO))
                .subscribe(new DefaultErrorSubscriber<BannerInfo>() {
                    @Override
                    public void onNext(BannerInfo info) {
                        super.onNext(info);
                        if (null != info.realmGet$gallery() && info.realmGet$gallery().size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            // The indicator gravity and banner style are passed as raw library
                            // constants, 6 and 1.
                            banner.setIndicatorGravity(6)
                                    .setBannerStyle(1)
                                    .setImages(info.realmGet$gallery())
                                    .setImageLoader(new ImageLoader() {
                                        @Override
                                        public void displayImage(Context context, Object o, ImageView imageView) {
                                            BannerGalleryItem galleryItem = (BannerGalleryItem) o;
                                            ImageLoader2.getInstance().loadRounded(galleryItem.realmGet$src(), imageView, 5);
                                        }
                                    })
                                    .start()
                                    .setOnBannerClickListener(new OnBannerClickListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            // the banner reports positions starting at 1
                                            position = position - 1;
                                            if (position >= info.realmGet$gallery().size() || position < 0) {
                                                return;
                                            }
                                            BannerGalleryItem item = (BannerGalleryItem) info.realmGet$gallery().get(position);
                                            if (null == item) {
                                                return;
                                            }
                                            String target = item.realmGet$href();
                                            // The item's href goes to SchemeRouter, which decides
                                            // which screen opens.
                                            SchemeRouter.route(getActivity(), target);

                                        }
                                    });
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * The route for the config-driven super_vip grid entry. initMenu fills it from the cached
     * config, and onMenuUpdated replaces it.
     */
    private String menuTarget = "";

    /**
     * Dispatches on the AdEntry tag set in initMenu. Several tags repeat onViewClicked cases with
     * the same targets. Most gender-dependent cases read userInfo.gender and expect a loaded user.
     */
    public void onMenuClick(String t) {
        switch (t) {
            case "btn_guard_me":
                Navigator.startBrowser(getActivity(), "https://www.app.example/user/myguardian.php", getString(R.string.guard), true);
                break;
            case "btn_share":
                Navigator.startBrowser(getActivity(), "https://www.app.example/pay/share.php", getString(R.string.share), true);
                break;
            case "btn_customer_service":
                Navigator.startChat("10000", null);
                break;
            case "btn_bug_vip":
                String url = String.format("%s?brand=%s", "https://www.app.example/pay/vipshop.php", Build.MANUFACTURER);
                Navigator.startBrowser(getActivity(), url, null, true);
                break;
            case "btn_my_bill":
                if (userInfo.realmGet$gender() == 2) {
                    Navigator.startBrowser(getActivity(), "https://www.app.example/pay/history.php?type=jifen ", "收益明细", false);
                } else {
                    Navigator.startBrowser(getActivity(), "https://www.app.example/pay/history.php?type=gold ", "我的账单", false);
                }
                break;
            case "btn_task_center":
                Navigator.startBrowser(getActivity(), "https://www.app.example/user/task_center.php", getString(R.string.task_center), true);
                break;
            case "btn_settings":
                Navigator.startSettings(Objects.requireNonNull(getActivity()));
                break;
            case "super_vip":
                SchemeRouter.route(getActivity(), menuTarget);
                break;
            case "btn_task_hy":
                Navigator.startVipCenter(getActivity());
                break;
            // This tag maps the other way round from charge_rll: gender 2 opens the coin charge
            // screen, and other genders open the earnings page.
            case "btn_my_earnings":
                if (userInfo.realmGet$gender() == 2) {
                    Navigator.startChargeCoin(getActivity());
                } else {
                    Navigator.startBrowser(getActivity(), "https://www.app.example/pay/income.php", getString(R.string.my_earnings), true);
                }
                break;
            case "charge_rll":
                if (userInfo.realmGet$gender() == 2) {
                    Navigator.startBrowser(getActivity(), "https://www.app.example/pay/income.php", getString(R.string.my_earnings), true);
                } else {
                    Navigator.startChargeCoin(getActivity());
                }
                break;
            case "btn_Chat_strategy":
                Navigator.startBrowser(getActivity(), "https://www.app.example/help/new_guide.php ", getString(R.string.chat_strategy), false);
                break;
            case "btn_price_setting":
                Navigator.startPriceSetting(getActivity());
                break;
            case "dnd_mode":
                // Uses the same 1 to 2, otherwise 1 toggle as the do-not-disturb checkbox.
                setDndMode(settings.realmGet$callaccept() == 1 ? 2 : 1);
                break;
            case "btn_beautyset":
                //美颜设置
                if (beautyDefault == -1) {
                    return;
                }
                PermissionHelper.requestCameraAndMic(getActivity(), new PermissionHelper.PermissionGrantedListener() {
                    @Override
                    public void onRequestSuccess() {

                        Navigator.startNewTask(getActivity(), BeautySetActivity.class);
                    }
                });
                break;

            case "videoVerifyLayout":
                if (userInfo != null) {
                    // videoVerified 0 opens the auth screen, 1 shows the verified toast and 2 the
                    // in-progress toast. Any other value does nothing.
                    if (userInfo.realmGet$videoVerified() == 0) {

                        Navigator.startVideoNameAuth(Objects.requireNonNull(getActivity()));
                    } else {
                        if (userInfo != null) {
                            if (userInfo.realmGet$videoVerified() == 1) {
                                ToastUtil.toastShortMessage(getString(R.string.verify_ok));
                            } else if (userInfo.realmGet$videoVerified() == 2) {
                                ToastUtil.toastShortMessage(getString(R.string.verify_now));
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the passed user rather than the field, and only ever turns the icon on; a non-1 value
     * leaves it unchanged. The null check covers a call before ButterKnife has bound the view.
     */
    public void updateSuperVip(UserInfo2 userInfo) {

        if (userInfo.realmGet$super_vip() == 1) {
            if (null != ic_mine_vip) {
                ic_mine_vip.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds a fixed list by gender and replaces the adapter data. Gender 2 gets 9 entries, or 5
     * when limited drops task center, price setting, share and chat guide. Other genders get 7
     * fixed entries plus the optional config entry; when limited, 3 of those are dropped, leaving
     * 4 or 5. List order is grid order.
     */
    public void initMenu() {

        List<AdEntry> items = new ArrayList<>();
        if (userInfo.realmGet$gender() == 2) {
//     写死女的菜单
            items.add(new AdEntry("btn_my_earnings", R.mipmap.icon_mine_in_come, "我的金币", ""));
            items.add(new AdEntry("btn_task_hy", R.mipmap.icon_mine_green, "我的会员", ""));
            if (!limited) {
                items.add(new AdEntry("btn_task_center", R.mipmap.ic_mine_task, getString(R.string.task_center), ""));
                items.add(new AdEntry("btn_price_setting", R.mipmap.ic_price_setting, "收费设置", ""));
                items.add(new AdEntry("btn_share", R.mipmap.ic_share_mine, "邀请赚积分", ""));
                items.add(new AdEntry("btn_Chat_strategy", R.mipmap.ic_im_strategy, "聊天攻略", ""));
            }
            items.add(new AdEntry("videoVerifyLayout", R.mipmap.ic_video_verify, "视频真人认证", ""));

            items.add(new AdEntry("btn_customer_service", R.drawable.ic_mine_customer, "联系客服", ""));
            items.add(new AdEntry("btn_settings", R.mipmap.ic_settings, "更多设置", ""));
            actionAdapter.setNewData(items);
        } else {
//     写死男的菜单
            items.add(new AdEntry("btn_task_hy", R.mipmap.icon_mine_green, "我的会员", ""));
            if (!limited) {
                items.add(new AdEntry("btn_share", R.mipmap.ic_share_mine, "邀请赚积分", ""));
                items.add(new AdEntry("btn_task_center", R.mipmap.ic_mine_task, getString(R.string.task_center), ""));
                items.add(new AdEntry("btn_Chat_strategy", R.mipmap.ic_im_strategy, "聊天攻略", ""));
            }
            // The config menu entry is added only for non-gender-2 users. Its icon url and title
            // go in the last two AdEntry slots with icon resource 0. A null appConfig.config
            // leaves the entry out.
            if (appConfig != null && appConfig.realmGet$config() != null && null != appConfig.realmGet$config().realmGet$menu_list()) {
                menuTarget = appConfig.realmGet$config().realmGet$menu_list().realmGet$target();
                items.add(new AdEntry("super_vip", 0, appConfig.realmGet$config().realmGet$menu_list().realmGet$icon_url(), appConfig.realmGet$config().realmGet$menu_list().realmGet$title()));

            }
            items.add(new AdEntry("btn_my_earnings", R.mipmap.icon_mine_in_come, "我的收益", ""));
            items.add(new AdEntry("btn_customer_service", R.drawable.ic_mine_customer, "联系客服", ""));
            items.add(new AdEntry("btn_settings", R.mipmap.ic_settings, "更多设置", ""));
            actionAdapter.setNewData(items);
        }


        // The listener is set after the data and turns a tapped position into that entry's tag for
        // onMenuClick. Any item that is not an AdEntry would fail this cast.
        actionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onMenuClick((((AdEntry) adapter.getItem(position))).getTag());

            }
        });

    }

    /**
     * Only the route changes. The grid keeps the icon and title it was built with, and if no
     * super_vip entry was added, no entry appears.
     */
    public void onMenuUpdated(UpdateMenuMsg updateMenuMsg) {
        menuTarget = updateMenuMsg.menu.target;
    }
}
